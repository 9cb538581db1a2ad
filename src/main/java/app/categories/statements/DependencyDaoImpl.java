package app.categories.statements;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase_Impl;

import background.BackgroundTask;
import n0.m_2;
import n0.o_2;
import p0.b_2;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * The query methods cast database to WorkDatabase_Impl and insertAdapter to
 * DependencyInsertAdapter. They work only on an instance built by the WorkDatabase_Impl
 * constructor.
 */
public final class DependencyDaoImpl implements DependencyDao {
    public final Object database;
    public final Object insertAdapter;

    public DependencyDaoImpl(ExecutorService executorService, BackgroundTask backgroundTask) {
        this.database = executorService;
        this.insertAdapter = backgroundTask;
    }

    public DependencyDaoImpl(WorkDatabase_Impl workDatabase_Impl) {
        this.database = workDatabase_Impl;
        this.insertAdapter = new DependencyInsertAdapter(workDatabase_Impl);
    }

    /**
     * This returns ids that name str as their prerequisite, an empty list when there are none. A
     * NULL column becomes a null entry.
     */
    @Override
    public ArrayList getDependentWorkSpecIds(String str) {
        o_2 acquire = o_2.e(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (str == null) {
            acquire.q0(1);
        } else {
            acquire.d0(1, str);
        }
        m_2 roomDatabase = (WorkDatabase_Impl) this.database;
        roomDatabase.b();
        Cursor cursor = b_2.b(roomDatabase, acquire, false);
        try {
            // The list is sized from the row count up front.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    /**
     * The SQL is COUNT(*)=0, so this returns true when no prerequisite is in a state other than 2.
     * That includes having no dependencies at all. For example, prerequisites in states 2 and 0
     * give a count of 1 and so false.
     */
    @Override
    public boolean hasUnfinishedPrerequisites(String str) {
        o_2 acquire = o_2.e(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
        if (str == null) {
            acquire.q0(1);
        } else {
            acquire.d0(1, str);
        }
        m_2 roomDatabase = (WorkDatabase_Impl) this.database;
        roomDatabase.b();
        boolean result = false;
        Cursor cursor = b_2.b(roomDatabase, acquire, false);
        try {
            if (cursor.moveToFirst()) {
                // An empty cursor leaves the result false.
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

    /**
     * The closing call sits in finally, so it runs even if the insert throws. The call after the
     * insert is reached only on success.
     */
    @Override
    public void insert(Dependency dependency) {
        m_2 roomDatabase = (WorkDatabase_Impl) this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            ((DependencyInsertAdapter) this.insertAdapter).f(dependency);
            roomDatabase.n();
        } finally {
            roomDatabase.j();
        }
    }

    /**
     * This returns true when at least one row lists str as a prerequisite.
     */
    @Override
    public boolean hasDependents(String str) {
        o_2 acquire = o_2.e(1, "SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
        if (str == null) {
            acquire.q0(1);
        } else {
            acquire.d0(1, str);
        }
        m_2 roomDatabase = (WorkDatabase_Impl) this.database;
        roomDatabase.b();
        boolean result = false;
        Cursor cursor = b_2.b(roomDatabase, acquire, false);
        try {
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) != 0) {
                    result = true;
                }
            }
            return result;
        } finally {
            // The cursor and query are released on every path, including when reading throws.
            cursor.close();
            acquire.release();
        }
    }
}
