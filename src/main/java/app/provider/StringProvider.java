package app.provider;

/**
 * Supplies one string, possibly null.
 */
public interface StringProvider {
    String getValue();
}
