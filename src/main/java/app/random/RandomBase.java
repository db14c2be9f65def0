/*
 * Sends nextInt to whatever Random the subclass returns from getRandom on each call.
 */
package app.random;

import java.util.Random;

public abstract class RandomBase extends SecureRandomSource {

    public abstract Random getRandom();

    @Override
    public int nextInt(final int n) {
        return getRandom().nextInt(n);
    }
}
