package matching;

/**
 * Decides whether an object matches for a given target.
 */
public interface Matcher {
    /**
     * A matching.Provider builds it from a Configuration; returns true when o matches for
     * matchTarget.
     */
    boolean matches(Object o, MatchTarget matchTarget);
}
