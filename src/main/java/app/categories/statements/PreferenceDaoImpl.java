/*
 * Stores and reads long values keyed by string in the Preference table of a WorkDatabase_Impl.
 * insert hands the entity to a PreferenceLabelInsertAdapter in variant 0, whose INSERT OR REPLACE
 * keeps one row per key. getLongValue reads that value back through a pooled RoomSQLiteQuery.
 */
package app.categories.statements;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase_Impl;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class PreferenceDaoImpl implements PreferenceDao {
    public final WorkDatabase_Impl database;
    public final PreferenceLabelInsertAdapter insertAdapter;

    public PreferenceDaoImpl(WorkDatabase_Impl workDatabase_Impl) {
        this.database = workDatabase_Impl;
        // Variant 0 selects the Preference statement; any other variant would make the adapter
        // expect an EtiquetaEntity.
        this.insertAdapter = new PreferenceLabelInsertAdapter(workDatabase_Impl, 0);
    }

    @Override
    public final void insert(Preference preference) {
        WorkDatabase_Impl workDatabase_Impl = this.database;
        workDatabase_Impl.b();
        workDatabase_Impl.c();
        try {
            // j() sits in finally, so it runs whether or not the insert throws, while n() is
            // reached only when insert returns normally.
            this.insertAdapter.insert(preference);
            workDatabase_Impl.n();
        } finally {
            workDatabase_Impl.j();
        }
    }

    @Override
    public final Long getLongValue(String str) {
        // Returns null in two cases: no row has the key, or the row's long_value is NULL. For
        // example, a stored 42 comes back as Long 42.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        acquire.bindString(1, str);
        WorkDatabase_Impl workDatabase_Impl = this.database;
        workDatabase_Impl.b();
        Long value = null;
        Cursor cursor = DBUtil.query(workDatabase_Impl, acquire, false);
        try {
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    value = Long.valueOf(cursor.getLong(0));
                }
            }
            return value;
        } finally {
            cursor.close();
            // Closing the cursor and releasing the pooled query happen even when reading throws.
            acquire.release();
        }
    }
}
