/*
 * Adds, removes and lists the links between movements and tags. Each write runs in its own
 * transaction. deleteByMovimiento reuses a statement built once per DAO, while deleteByEtiqueta
 * builds a new statement object on every call. getEtiquetasByMovimiento joins the link rows to
 * Etiqueta and maps each joined row to a DTEtiqueta.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.finance.dao.EntityDeleteStatement;
import app.finance.dao.EtiquetaMutationStatement;
import app.finance.dao.IntPair;
import app.finance.dao.MovimientoPresupuestoInsertAdapter;
import app.finance.dao.ReconocimientoLinkDao;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;

import java.util.ArrayList;

/**
 * Data access for the tags of a movement (MovimientoEtiqueta rows joined to Etiqueta).
 */
public final class ReconocimientoLinkDaoImpl implements ReconocimientoLinkDao {
    /**
     * Every method asserts on this database that no transaction is suspended before touching it.
     */
    public final FinanzasDataBase_Impl __db;
    public final MovimientoPresupuestoInsertAdapter __insertionAdapterOfLink;
    public final EtiquetaMutationStatement __preparedStmtOfDeleteByMovimiento;

    public ReconocimientoLinkDaoImpl(FinanzasDataBase_Impl __db) {
        this.__db = __db;
        // Built once and used only by insert.
        this.__insertionAdapterOfLink = new MovimientoPresupuestoInsertAdapter(__db, 0);
        this.__preparedStmtOfDeleteByMovimiento = new EtiquetaMutationStatement(__db, 1);
    }

    @Override
    public void deleteByMovimiento(final int movimientoId) {
        __db.assertNotSuspendingTransaction();
        // Binds before the transaction opens. The outer finally returns the statement to its pool
        // even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMovimiento.acquire();
        _stmt.bindLong(1, movimientoId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByMovimiento.release(_stmt);
        }
    }

    @Override
    public void deleteByEtiqueta(final int etiquetaId) {
        __db.assertNotSuspendingTransaction();
        // A new statement object is made on every call instead of being kept in a field. It is
        // released in the same finally that ends the transaction.
        final EntityDeleteStatement statement = new EntityDeleteStatement(__db, 1);
        final SupportSQLiteStatement _stmt = statement.acquire();
        _stmt.bindLong(1, etiquetaId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            statement.release(_stmt);
        }
    }

    @Override
    public long insert(final IntPair etiquetaMovimiento) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id produced by the insertion adapter. A throw skips
            // setTransactionSuccessful, so the insert rolls back.
            final long _result = __insertionAdapterOfLink.insertAndReturnId(etiquetaMovimiento);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ArrayList<DTEtiqueta> getEtiquetasByMovimiento(final int movimientoId) {
        // Returns a list of tags, not link rows. A movement with no links gives an empty list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT e.* FROM MovimientoEtiqueta me INNER JOIN Etiqueta e ON me.MovEtiquetaEtiquetaId = e.EtiquetaId WHERE me.MovEtiquetaMovId = ?", 1);
        _statement.bindLong(1, movimientoId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The indexes are resolved once before the loop. getColumnIndexOrThrow fails at once
            // if Etiqueta lacks one of these columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaId");
            final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaNombre");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaColor");
            final int _cursorIndexOfFsId = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaFSId");
            final int _cursorIndexOfEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "EtiquetaEstado");
            final ArrayList<DTEtiqueta> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DTEtiqueta _item = new DTEtiqueta();
                _item.setEtiquetaId(_cursor.getInt(_cursorIndexOfId));
                // The three text columns keep NULL as null instead of reading them as strings.
                _item.setEtiquetaNombre(_cursor.isNull(_cursorIndexOfNombre) ? null : _cursor.getString(_cursorIndexOfNombre));
                _item.setEtiquetaColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
                _item.setEtiquetaFSId(_cursor.isNull(_cursorIndexOfFsId) ? null : _cursor.getString(_cursorIndexOfFsId));
                _item.setEtiquetaEstado(_cursor.getInt(_cursorIndexOfEstado));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing returns the query to Room's pool after the cursor is closed.
            _statement.release();
        }
    }
}
