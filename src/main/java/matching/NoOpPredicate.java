/*
 * A Matcher that never matches, with a factory that ignores the configuration and test-scope flag
 * and always returns one shared instance.
 */
package matching;

import config.Configuration;

public class NoOpPredicate implements Matcher {

    static final NoOpPredicate INSTANCE = new NoOpPredicate();

    private static final Provider factory = new NoOpFactory();

    public static Provider getFactory() {
        return factory;
    }

    @Override
    public boolean matches(Object o, MatchTarget matchTarget) {
        return false;
    }

    public static class NoOpFactory implements Provider {
        @Override
        public Matcher create(Configuration configuration, boolean includeTestScope) {
            // The matcher holds no state, so one instance serves every caller.
            return INSTANCE;
        }
    }
}
