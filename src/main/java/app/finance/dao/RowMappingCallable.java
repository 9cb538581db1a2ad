/*
 * Each subclass passes a database, a query, a result class and a single-row flag. On each run,
 * call matches setters to columns, builds one instance per cursor row through the public
 * no-argument constructor, and fills each matched column through value. Columns with no matching
 * setter are skipped, and a method taking other than one argument is never matched.
 */
package app.finance.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.fentavo.expenless.Auxiliares.Converters;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Runs a LiveData query and copies every result column into the DT setter of the same name
 * (column X into setX), converting the stored value to the setter's type. Gives the list of rows,
 * or the first row (null when none) for a single-row query. The query is owned by this object and
 * released only in finalize.
 */
public abstract class RowMappingCallable implements Callable<Object> {
    public final RoomDatabase db;
    public final RoomSQLiteQuery query;
    public final Class<?> type;
    public final boolean single;

    protected RowMappingCallable(RoomDatabase db, RoomSQLiteQuery query, Class<?> type, boolean single) {
        this.db = db;
        this.query = query;
        this.type = type;
        this.single = single;
    }

    @Override
    public Object call() throws Exception {
        final Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            final String[] columns = cursor.getColumnNames();
            final Method[] setters = new Method[columns.length];
            for (Method m : type.getMethods()) {
                for (int i = 0; i < columns.length; i++) {
                    // Names match without regard to case, so column CuentaId finds setCuentaId or
                    // setcuentaid. When two one-argument methods match, the last one getMethods
                    // lists wins, and that order is not fixed.
                    if (m.getParameterTypes().length == 1 && m.getName().equalsIgnoreCase("set" + columns[i])) {
                        setters[i] = m;
                    }
                }
            }
            final ArrayList<Object> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Object row = type.getConstructor().newInstance();
                for (int i = 0; i < columns.length; i++) {
                    if (setters[i] != null) {
                        setters[i].invoke(row, value(cursor, i, setters[i].getParameterTypes()[0]));
                    }
                }
                rows.add(row);
            }
            // Single mode returns the first row, or null for an empty cursor. List mode returns
            // the list, which is empty when no row matched.
            return single ? (rows.isEmpty() ? null : rows.get(0)) : rows;
        } finally {
            cursor.close();
        }
    }

    static Object value(Cursor cursor, int i, Class<?> t) {
        final boolean isNull = cursor.isNull(i);
        // Primitive targets cannot take null, so a NULL column becomes 0, 0L, false, 0f or 0d,
        // while boxed and object targets get null. A boolean is true for any nonzero int, so 2
        // reads as true.
        if (t == int.class) return isNull ? 0 : cursor.getInt(i);
        if (t == long.class) return isNull ? 0L : cursor.getLong(i);
        if (t == boolean.class) return !isNull && cursor.getInt(i) != 0;
        if (t == float.class) return isNull ? 0f : cursor.getFloat(i);
        if (t == double.class) return isNull ? 0d : cursor.getDouble(i);
        if (isNull) return null;
        if (t == Integer.class) return cursor.getInt(i);
        if (t == Long.class) return cursor.getLong(i);
        if (t == Boolean.class) return cursor.getInt(i) != 0;
        if (t == Float.class) return cursor.getFloat(i);
        if (t == Double.class) return cursor.getDouble(i);
        if (t == Date.class) return Converters.fromTimestamp(cursor.getLong(i));
        if (t == BigDecimal.class) return Converters.toBigDecimal(cursor.getString(i));
        if (t == String.class) return cursor.getString(i);
        // A setter with any other parameter type is called with null.
        return null;
    }

    @Override
    protected void finalize() {
        // The query is released only when this object is collected, so it stays usable for every
        // call until then.
        query.release();
    }
}
