package app.categories.statements;

/**
 * A Preference row: a key with a long value.
 */
public final class Preference {
    public String key;
    public Long longValue;
}
