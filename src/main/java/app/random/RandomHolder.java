package app.random;

import java.util.Random;

/**
 * One Random per thread, made on the thread's first get().
 */
public final class RandomHolder extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        // A Random per thread avoids contention on a single shared seed.
        return new Random();
    }
}
