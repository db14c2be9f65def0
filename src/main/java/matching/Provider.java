/*
 * Factory that builds a Matcher from a configuration and a test-scope flag.
 */
package matching;

import config.Configuration;

public interface Provider {
    Matcher create(Configuration configuration, boolean includeTestScope);
}
