/*
 * Gives nextInt the Random held by this instance's RandomHolder, fetched anew on each call.
 */
package app.random;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomBase {
    private final RandomHolder threadLocal = new RandomHolder();

    @Override
    public Random getRandom() {
        return threadLocal.get();
    }
}
