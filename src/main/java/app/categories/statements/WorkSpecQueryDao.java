/*
 * Declares a lookup that runs a caller-built SupportSQLiteQuery and returns the matching work
 * specs.
 */
package app.categories.statements;

import java.util.ArrayList;

import androidx.sqlite.db.SupportSQLiteQuery;

public interface WorkSpecQueryDao {
    ArrayList getWorkSpecsByQuery(SupportSQLiteQuery supportSQLiteQuery);
}
