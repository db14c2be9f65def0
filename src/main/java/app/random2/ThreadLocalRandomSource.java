/*
 * Supplies RandomBase with the calling thread's ThreadLocalRandom rather than a shared Random
 * instance.
 */
package app.random2;

import app.random.RandomBase;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomBase {
    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
