package app.categories.statements;

import java.util.ArrayList;

import r0.a_2;

/**
 * This runs a caller-built query and returns the matching work specs.
 */
public interface WorkSpecQueryDao {
    ArrayList getWorkSpecsByQuery(a_2 supportSQLiteQuery);
}
