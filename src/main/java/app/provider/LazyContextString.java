package app.provider;

import android.content.Context;

import util.ContextUtils;

/**
 * Caches the first result of ContextUtils.getString, including null; the loaded flag keeps a null
 * result from being fetched again. Not synchronized, so concurrent first calls may each fetch.
 */
public class LazyContextString implements StringProvider {
    private final Context context;  // Контекст, передаётся при создании
    private boolean loaded = false;  // Флаг, сигнализирующий, загружено ли значение
    private String cachedValue;      // Кэшированное значение строки

    // Конструктор, сохраняющий переданный контекст
    public LazyContextString(Context context) {
        this.context = context;
    }

    // Переопределение метода getValue() из интерфейса StringProvider
    @Override
    public String getValue() {
        // Если значение ещё не было загружено, загружаем его
        if (!loaded) {
            // Вызов статического метода ContextUtils.getString() для получения строки на основе контекста
            cachedValue = ContextUtils.getString(context);
            // Set after the assignment so a throwing fetch leaves the provider unloaded and
            // retried on the next call.
            loaded = true;  // Помечаем, что строка загружена
        }
        // Возвращаем кэшированное значение
        return cachedValue != null ? cachedValue : null;
    }
}
