package matching;

/**
 * What a Matcher is asked to match against.
 */
public interface MatchTarget {
}
