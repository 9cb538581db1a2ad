package app.finance.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.fentavo.expenless.TiposDatos.DTCategoria;

import java.util.concurrent.Callable;

/**
 * Runs the single-category query of CategoriaDao2.observeById; null when no row matches. The query
 * is owned by this object and released only in finalize.
 */
public final class CategoriaCallable implements Callable<DTCategoria> {
    public final CategoriaDao2 dao;
    public final RoomSQLiteQuery query;

    public CategoriaCallable(CategoriaDao2 dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public DTCategoria call() {
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            return cursor.moveToFirst() ? CategoriaListCallable.read(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
