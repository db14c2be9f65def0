package app.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

/**
 * Each thread reads its own Random from RandomHolder, avoiding shared-instance contention between
 * threads.
 */
public final class ThreadLocalRandomSource extends RandomBase {
    private final RandomHolder threadLocal = new RandomHolder();

    @Override
    public Random getRandom() {
        Random random = threadLocal.get();
        // The holder is expected to always yield a value; null raises immediately.
        Intrinsics.checkNotNullExpressionValue(random, "get(...)");
        return random;
    }
}
