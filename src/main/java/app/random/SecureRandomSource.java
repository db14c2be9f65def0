/*
 * Abstract source of bounded random ints. One shared platform-provided instance is built when the
 * class loads, and the DEFAULT singleton forwards every call to it.
 */
package app.random;

import java.io.Serializable;

public abstract class SecureRandomSource {
    public static final Default DEFAULT = new Default();
    /**
     * Resolved once; getInstance returns this value, and Default uses it through getInstance.
     */
    private static final SecureRandomSource instance = platform.PlatformImplementationsKt.IMPLEMENTATIONS.defaultPlatformRandom();

    public static final SecureRandomSource getInstance() {
        return instance;
    }

    public abstract int nextInt(int n);

    public static final class Default extends SecureRandomSource implements Serializable {
        private Default() {
        }

        @Override
        public int nextInt(int n) {
            return SecureRandomSource.getInstance().nextInt(n);
        }
    }
}
