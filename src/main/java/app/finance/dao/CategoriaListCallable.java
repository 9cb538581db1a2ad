/*
 * Executes a category query and converts the result cursor into DTCategoria objects. call builds a
 * list from every row, while the static read maps only the current row and is shared with the
 * single-row callable. Each call opens a fresh cursor and closes it in finally, so the same query
 * can run again on every call.
 */
package app.finance.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.fentavo.expenless.TiposDatos.DTCategoria;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs a Categoria query of CategoriaDao2 for its LiveData and maps each row into a DTCategoria.
 * The query is owned by this object and released only in finalize.
 */
public final class CategoriaListCallable implements Callable<ArrayList<DTCategoria>> {
    public final CategoriaDao2 dao;
    public final RoomSQLiteQuery query;

    public CategoriaListCallable(CategoriaDao2 dao, RoomSQLiteQuery query, int type) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public ArrayList<DTCategoria> call() {
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // The row count presizes the list; an empty result returns an empty list, never null.
            final ArrayList<DTCategoria> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(read(cursor));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads from the cursor's current position, so the caller must already have moved it onto a
     * row. getColumnIndexOrThrow throws if a named column is absent, so any query passed in must
     * select all eleven columns read here.
     */
    static DTCategoria read(Cursor cursor) {
        final DTCategoria obj = new DTCategoria();
        obj.setCategoriaId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaId")));
        obj.setCategoriaNombre(AccountDaoImpl.string(cursor, "CategoriaNombre"));
        obj.setCategoriaDescripcion(AccountDaoImpl.string(cursor, "CategoriaDescripcion"));
        obj.setCategoriaIcono(AccountDaoImpl.string(cursor, "CategoriaIcono"));
        // Integer flags map to true for any non-zero value.
        obj.setCategoriaIconIsColorful(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaIconIsColorful")) != 0);
        obj.setCategoriaColor(AccountDaoImpl.string(cursor, "CategoriaColor"));
        obj.setCategoriaColorLight(AccountDaoImpl.string(cursor, "CategoriaColorLight"));
        obj.setCategoriaSigno(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaSigno")));
        obj.setCategoriaTipo(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaTipo")));
        obj.setCategoriaFSId(AccountDaoImpl.string(cursor, "CategoriaFSId"));
        obj.setCategoriaExclude(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaExclude")) != 0);
        return obj;
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
