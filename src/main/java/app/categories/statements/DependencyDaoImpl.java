/*
 * Reads and writes the dependency table, which links a work_spec_id to a prerequisite_id, through
 * a WorkDatabase_Impl. Each query method acquires a pooled RoomSQLiteQuery, binds its single id
 * (SQL NULL when the argument is null), and runs it with DBUtil.query. In finally, it closes the
 * cursor and releases the query. Inserts go through DependencyInsertAdapter inside a transaction.
 * The query and insert methods cast the two stored fields to WorkDatabase_Impl and
 * DependencyInsertAdapter, so they rely on an instance built by the WorkDatabase_Impl constructor.
 */
package app.categories.statements;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase_Impl;

import background.BackgroundTask;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public final class DependencyDaoImpl implements DependencyDao {
    public final Object database;
    public final Object insertAdapter;

    public DependencyDaoImpl(ExecutorService executorService, BackgroundTask backgroundTask) {
        this.database = executorService;
        this.insertAdapter = backgroundTask;
    }

    /**
     * The adapter is built on the same database object, so inserts and queries share one Room
     * database and its transactions.
     */
    public DependencyDaoImpl(WorkDatabase_Impl workDatabase_Impl) {
        this.database = workDatabase_Impl;
        this.insertAdapter = new DependencyInsertAdapter(workDatabase_Impl);
    }

    @Override
    public ArrayList getDependentWorkSpecIds(String str) {
        // Returns every work_spec_id that names str as its prerequisite, that is, the rows
        // depending on str.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        RoomDatabase roomDatabase = (WorkDatabase_Impl) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, acquire, false);
        try {
            // The list is sized from the cursor count before copying. A NULL column is kept as a
            // null entry, not skipped, so the list length always equals the row count.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            // release hands the query back to RoomSQLiteQuery's shared pool. Doing it in finally
            // returns it even when reading the cursor throws.
            acquire.release();
        }
    }

    @Override
    public boolean hasUnfinishedPrerequisites(String str) {
        // Returns true when no dependency row for str points at a workspec whose state is not 2.
        // For example, with two prerequisites in states 2 and 0, the subquery matches one,
        // COUNT(*) is 1, 1=0 yields 0, and the method returns false.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        RoomDatabase roomDatabase = (WorkDatabase_Impl) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        boolean result = false;
        Cursor cursor = DBUtil.query(roomDatabase, acquire, false);
        try {
            // COUNT(*) always yields one row, so moveToFirst succeeds and the result follows the
            // 0/1 value of that row.
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) != 0) {
                    result = true;
                }
            }
            return result;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    @Override
    public void insert(Dependency dependency) {
        RoomDatabase roomDatabase = (WorkDatabase_Impl) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // The adapter's write only commits when setTransactionSuccessful runs before
        // endTransaction. If the adapter throws, finally still ends the transaction and the insert
        // is rolled back.
        roomDatabase.beginTransaction();
        try {
            ((DependencyInsertAdapter) this.insertAdapter).f(dependency);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public boolean hasDependents(String str) {
        // True when at least one dependency row lists str as its prerequisite. For example, two
        // matching rows give COUNT 2, the comparison yields 1, and the method returns true.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        RoomDatabase roomDatabase = (WorkDatabase_Impl) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        boolean result = false;
        Cursor cursor = DBUtil.query(roomDatabase, acquire, false);
        try {
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) != 0) {
                    result = true;
                }
            }
            return result;
        } finally {
            cursor.close();
            acquire.release();
        }
    }
}
