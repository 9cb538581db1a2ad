/*
 * Contract for reading a long stored under a key and for writing a Preference.
 */
package app.categories.statements;

public interface PreferenceDao {
    Long getLongValue(String str);

    void insert(Preference preference);
}
