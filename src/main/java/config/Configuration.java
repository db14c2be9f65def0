package config;

/**
 * Settings a matching.Provider builds its Matcher from.
 */
public interface Configuration {
}
