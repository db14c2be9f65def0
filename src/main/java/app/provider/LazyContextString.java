/*
 * Supplies a string read from the context through ContextUtils on the first getValue call, then
 * cached.
 */
package app.provider;

import android.content.Context;

import util.ContextUtils;

public class LazyContextString implements StringProvider {
    private final Context context;
    private boolean loaded = false;
    private String cachedValue;

    public LazyContextString(Context context) {
        this.context = context;
    }

    @Override
    public String getValue() {
        // The flag, not a null check, marks loading, so a null result is cached too.
        if (!loaded) {
            cachedValue = ContextUtils.getString(context);
            loaded = true;
        }
        return cachedValue;
    }
}
