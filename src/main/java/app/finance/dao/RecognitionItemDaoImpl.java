/*
 * Stores, changes and reads receipt-recognition items in the ReconocimientoItem table through a
 * Room database, and joins in recognition, movement and subcategory data where a query needs it.
 * Writes use statement objects built once in the constructor and shared by later calls. Each write
 * binds its arguments, runs in a transaction that commits only if the statement returns without
 * throwing, and hands the statement back in a finally block. Reads acquire a fresh RoomSQLiteQuery
 * on each call, look up every needed column by name, and copy each cursor row into a record or
 * data object, turning NULL columns into null. getItemByItemId reuses getItemsByMovimiento, and
 * getReconocimientoInfo hands its query to a LiveData that Room reruns when ReconocimientoItem or
 * Movimiento changes.
 */
package app.finance.dao;

import androidx.lifecycle.LiveData;
import com.fentavo.expenless.Auxiliares.Converters;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.categories.statements.CategoriaClearStatement;
import app.categories.statements.EntityInsertStatement;
import app.categories.statements.EntityUpdateStatement;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;
import com.fentavo.expenless.TiposDatos.Export.DTExportReconocimientoItem;

import java.util.ArrayList;

/**
 * Holds one database and seven statement objects for its whole life. Every public method starts
 * with assertNotSuspendingTransaction, so the DAO refuses to run from inside a suspending Room
 * transaction. Write methods open their own transaction; read methods do not.
 */
public final class RecognitionItemDaoImpl implements ReconocimientoDao2 {
    /**
     * Shared by every method: it opens and ends transactions, runs cursors through DBUtil.query,
     * and supplies the invalidation tracker for getReconocimientoInfo.
     */
    public final FinanzasDataBase_Impl database;
    /**
     * Used only by insert; its insertAndReturnId result is what insert hands back to the caller.
     */
    public final EntityInsertStatement insertAdapter;
    /**
     * Used only by update, through handle, inside update's transaction.
     */
    public final FraseDeleteAdapter upsertAdapter;
    /**
     * Used only by deleteItem. One long argument is bound at position 1 before each run.
     */
    public final DeleteByAccountStatementPool deleteItemStatement;
    /**
     * Used only by deleteReconocimiento, with the recognition id bound at position 1.
     */
    public final ItemDeleteByIdStatement deleteByIdStatement;
    /**
     * Used only by countItems. Whatever number of rows its statement changes becomes countItems'
     * return value.
     */
    public final ItemDeleteCountStatement deleteItemCountStatement;
    /**
     * Used only by updateText, which binds the text (or NULL) at position 1 and the item id at
     * position 2.
     */
    public final EntityUpdateStatement updateFsIdStatement;
    /**
     * Used only by updateMovimientoId, which binds the movement id at position 1 and the item id
     * at position 2.
     */
    public final CategoriaClearStatement updateSubcategoryStatement;

    /**
     * Creates every statement object up front against the database passed in, so each write method
     * reuses the same object instead of building a new one per call. The numeric arguments are
     * passed through to those classes unchanged.
     */
    public RecognitionItemDaoImpl(FinanzasDataBase_Impl databasei) {
        database = databasei;
        insertAdapter = new EntityInsertStatement(databasei, 2);
        upsertAdapter = new FraseDeleteAdapter(databasei, 1);
        deleteItemStatement = new DeleteByAccountStatementPool(databasei, 2);
        deleteByIdStatement = new ItemDeleteByIdStatement(databasei);
        deleteItemCountStatement = new ItemDeleteCountStatement(databasei);
        updateFsIdStatement = new EntityUpdateStatement(databasei, 2);
        updateSubcategoryStatement = new CategoriaClearStatement(databasei, 4);
    }

    @Override
    public final long insert(ReconocimientoRecord item) {
        // Checked before beginTransaction, so a call from inside a suspending transaction fails
        // before this method opens a transaction of its own.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The id is kept in a local so the transaction can be marked successful before
            // returning. The finally block still runs endTransaction after the return value is
            // fixed.
            long insertedId = insertAdapter.insertAndReturnId(item);
            database.setTransactionSuccessful();
            return insertedId;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void update(ReconocimientoRecord item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If handle throws, the transaction is never marked successful, and endTransaction
            // discards whatever handle did.
            upsertAdapter.handle(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteItem(int itemId) {
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement stmt = deleteItemStatement;
        // acquire hands out the statement held by the shared object. It must be bound after
        // acquire, and it is released exactly once in the outer finally.
        SupportSQLiteStatement boundStatement = stmt.acquire();
        // The int id widens to long for bindLong, so for example id 15 binds as 15L with no change
        // in value.
        boundStatement.bindLong(1, itemId);
        try {
            database.beginTransaction();
            try {
                // The changed-row count is dropped here. An id that matches no row changes zero
                // rows, and the transaction still commits without error.
                boundStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            stmt.release(boundStatement);
        }
    }

    @Override
    public final void deleteReconocimiento(int recognitionId) {
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement stmt = deleteByIdStatement;
        // Acquired before the outer try, and released in its finally after the transaction has
        // ended, whichever way the transaction ends.
        SupportSQLiteStatement boundStatement = stmt.acquire();
        boundStatement.bindLong(1, recognitionId);
        try {
            database.beginTransaction();
            try {
                // The transaction wraps just this one statement. Callers who need several deletes
                // to succeed or fail together must combine them themselves.
                boundStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            stmt.release(boundStatement);
        }
    }

    @Override
    public final int countItems(int recognitionId) {
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement stmt = deleteItemCountStatement;
        SupportSQLiteStatement boundStatement = stmt.acquire();
        boundStatement.bindLong(1, recognitionId);
        try {
            database.beginTransaction();
            try {
                // The count is captured before setTransactionSuccessful and returned from inside
                // the inner try. Both finally blocks still run, ending the transaction and
                // releasing the statement, before the caller sees the value.
                int count = boundStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return count;
            } finally {
                database.endTransaction();
            }
        } finally {
            stmt.release(boundStatement);
        }
    }

    @Override
    public final void updateText(int itemId, String text) {
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement stmt = updateFsIdStatement;
        SupportSQLiteStatement boundStatement = stmt.acquire();
        // A null text is bound with bindNull, which stores SQL NULL, instead of being passed to
        // bindString.
        if (text == null) {
            boundStatement.bindNull(1);
        } else {
            boundStatement.bindString(1, text);
        }
        // Bound after the text, at position 2, to match the parameter order the shared statement
        // expects.
        boundStatement.bindLong(2, itemId);
        try {
            database.beginTransaction();
            try {
                // The number of changed rows is not checked. An unknown itemId changes nothing and
                // still commits.
                boundStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            stmt.release(boundStatement);
        }
    }

    @Override
    public final void updateMovimientoId(int itemId, int movimientoId) {
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement stmt = updateSubcategoryStatement;
        SupportSQLiteStatement boundStatement = stmt.acquire();
        // the new value is bound first, the item id second
        boundStatement.bindLong(1, movimientoId);
        boundStatement.bindLong(2, itemId);
        try {
            database.beginTransaction();
            try {
                // Runs with both values bound. If it throws, the transaction is not marked
                // successful and the change is rolled back.
                boundStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            stmt.release(boundStatement);
        }
    }

    @Override
    public final ArrayList getAllItems() {
        // The second argument to acquire is 0 because the SQL has no placeholders, so nothing is
        // bound before the query runs.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ReconocimientoItem", 0);
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow
            // throws if a column is absent, so a renamed column fails here instead of letting the
            // loop read the wrong field.
            int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
            int _cursorIndexOfItemReconocimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoId");
            int _cursorIndexOfItemMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemMovimientoId");
            int _cursorIndexOfItemTexto = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTexto");
            int _cursorIndexOfItemBoxTop = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxTop");
            int _cursorIndexOfItemBoxBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxBottom");
            int _cursorIndexOfItemBoxLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxLeft");
            int _cursorIndexOfItemBoxRight = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxRight");
            int _cursorIndexOfItemPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemPrecio");
            int _cursorIndexOfItemBoxPrecioTop = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioTop");
            int _cursorIndexOfItemBoxPrecioBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioBottom");
            int _cursorIndexOfItemBoxPrecioLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioLeft");
            int _cursorIndexOfItemBoxPrecioRight = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioRight");
            // The list is created with the cursor's row count as its capacity, so adding every row
            // never needs to grow it.
            ArrayList<DTExportReconocimientoItem> _result = new ArrayList<DTExportReconocimientoItem>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // and the loop ends at once when there are no rows.
            while (_cursor.moveToNext()) {
                DTExportReconocimientoItem _item = new DTExportReconocimientoItem();
                int _tmpItemId;
                _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                _item.setItemId(_tmpItemId);
                Integer _tmpItemReconocimientoId;
                // Nullable columns are tested with isNull first, so SQL NULL becomes a null
                // Integer or String instead of 0 or an empty value.
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoId)) {
                    _tmpItemReconocimientoId = null;
                } else {
                    _tmpItemReconocimientoId = _cursor.getInt(_cursorIndexOfItemReconocimientoId);
                }
                _item.setItemReconocimientoId(_tmpItemReconocimientoId);
                Integer _tmpItemMovimientoId;
                if (_cursor.isNull(_cursorIndexOfItemMovimientoId)) {
                    _tmpItemMovimientoId = null;
                } else {
                    _tmpItemMovimientoId = _cursor.getInt(_cursorIndexOfItemMovimientoId);
                }
                _item.setItemMovimientoId(_tmpItemMovimientoId);
                String _tmpItemTexto;
                if (_cursor.isNull(_cursorIndexOfItemTexto)) {
                    _tmpItemTexto = null;
                } else {
                    _tmpItemTexto = _cursor.getString(_cursorIndexOfItemTexto);
                }
                _item.setItemTexto(_tmpItemTexto);
                int _tmpItemBoxTop;
                // The box coordinates are read straight into primitive ints with no isNull check,
                // matching the int setters they feed.
                _tmpItemBoxTop = _cursor.getInt(_cursorIndexOfItemBoxTop);
                _item.setItemBoxTop(_tmpItemBoxTop);
                int _tmpItemBoxBottom;
                _tmpItemBoxBottom = _cursor.getInt(_cursorIndexOfItemBoxBottom);
                _item.setItemBoxBottom(_tmpItemBoxBottom);
                int _tmpItemBoxLeft;
                _tmpItemBoxLeft = _cursor.getInt(_cursorIndexOfItemBoxLeft);
                _item.setItemBoxLeft(_tmpItemBoxLeft);
                int _tmpItemBoxRight;
                _tmpItemBoxRight = _cursor.getInt(_cursorIndexOfItemBoxRight);
                _item.setItemBoxRight(_tmpItemBoxRight);
                String _tmpItemPrecio;
                // ItemPrecio is read as a String, not as a number, so the stored text reaches
                // setItemPrecio unchanged; for example "12,50" stays "12,50".
                if (_cursor.isNull(_cursorIndexOfItemPrecio)) {
                    _tmpItemPrecio = null;
                } else {
                    _tmpItemPrecio = _cursor.getString(_cursorIndexOfItemPrecio);
                }
                _item.setItemPrecio(_tmpItemPrecio);
                int _tmpItemBoxPrecioTop;
                _tmpItemBoxPrecioTop = _cursor.getInt(_cursorIndexOfItemBoxPrecioTop);
                _item.setItemBoxPrecioTop(_tmpItemBoxPrecioTop);
                int _tmpItemBoxPrecioBottom;
                _tmpItemBoxPrecioBottom = _cursor.getInt(_cursorIndexOfItemBoxPrecioBottom);
                _item.setItemBoxPrecioBottom(_tmpItemBoxPrecioBottom);
                int _tmpItemBoxPrecioLeft;
                _tmpItemBoxPrecioLeft = _cursor.getInt(_cursorIndexOfItemBoxPrecioLeft);
                _item.setItemBoxPrecioLeft(_tmpItemBoxPrecioLeft);
                int _tmpItemBoxPrecioRight;
                _tmpItemBoxPrecioRight = _cursor.getInt(_cursorIndexOfItemBoxPrecioRight);
                _item.setItemBoxPrecioRight(_tmpItemBoxPrecioRight);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final ReconocimientoRecord findByFsId(String fsId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ReconocimientoItem WHERE ItemFSId = ? LIMIT 1", 1);
        // A null fsId is bound as NULL. Because "ItemFSId = NULL" is never true in SQL, a null
        // argument always produces a null result.
        if (fsId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, fsId);
        }
        // The assertion runs after binding but before the cursor opens, so a disallowed call never
        // reaches the database.
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
            int _cursorIndexOfItemFsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemFSId");
            int _cursorIndexOfItemReconocimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoId");
            int _cursorIndexOfItemMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemMovimientoId");
            int _cursorIndexOfItemTexto = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTexto");
            int _cursorIndexOfItemBoxTop = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxTop");
            int _cursorIndexOfItemBoxBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxBottom");
            int _cursorIndexOfItemBoxLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxLeft");
            int _cursorIndexOfItemBoxRight = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxRight");
            int _cursorIndexOfItemPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemPrecio");
            int _cursorIndexOfItemBoxPrecioTop = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioTop");
            int _cursorIndexOfItemBoxPrecioBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioBottom");
            int _cursorIndexOfItemBoxPrecioLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioLeft");
            int _cursorIndexOfItemBoxPrecioRight = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioRight");
            // Read from the item table itself, since this query has no join. It is stored in the
            // record's label field, not in a field named after the column.
            int _cursorIndexOfItemReconocimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoFSId");
            int _cursorIndexOfItemReconocimientoSubcategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoSubcategoriaId");
            int _cursorIndexOfItemReconocimientoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoDate");
            ReconocimientoRecord _result = null;
            // moveToFirst returns false on an empty cursor, which leaves _result null. LIMIT 1
            // means at most one row is ever copied.
            if (_cursor.moveToFirst()) {
                _result = new ReconocimientoRecord();
                // ItemId is read with no null check, like the box and price-box coordinates below,
                // because those fields are primitive ints.
                _result.itemId = _cursor.getInt(_cursorIndexOfItemId);
                if (_cursor.isNull(_cursorIndexOfItemFsId)) {
                    _result.fsId = null;
                } else {
                    _result.fsId = _cursor.getString(_cursorIndexOfItemFsId);
                }
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoId)) {
                    _result.reconocimientoId = null;
                } else {
                    _result.reconocimientoId = _cursor.getInt(_cursorIndexOfItemReconocimientoId);
                }
                if (_cursor.isNull(_cursorIndexOfItemMovimientoId)) {
                    _result.movimientoId = null;
                } else {
                    _result.movimientoId = _cursor.getInt(_cursorIndexOfItemMovimientoId);
                }
                if (_cursor.isNull(_cursorIndexOfItemTexto)) {
                    _result.texto = null;
                } else {
                    _result.texto = _cursor.getString(_cursorIndexOfItemTexto);
                }
                _result.boxTop = _cursor.getInt(_cursorIndexOfItemBoxTop);
                _result.boxBottom = _cursor.getInt(_cursorIndexOfItemBoxBottom);
                _result.boxLeft = _cursor.getInt(_cursorIndexOfItemBoxLeft);
                _result.boxRight = _cursor.getInt(_cursorIndexOfItemBoxRight);
                if (_cursor.isNull(_cursorIndexOfItemPrecio)) {
                    _result.precio = null;
                } else {
                    _result.precio = _cursor.getString(_cursorIndexOfItemPrecio);
                }
                _result.boxPrecioTop = _cursor.getInt(_cursorIndexOfItemBoxPrecioTop);
                _result.boxPrecioBottom = _cursor.getInt(_cursorIndexOfItemBoxPrecioBottom);
                _result.boxPrecioLeft = _cursor.getInt(_cursorIndexOfItemBoxPrecioLeft);
                _result.boxPrecioRight = _cursor.getInt(_cursorIndexOfItemBoxPrecioRight);
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoFSId)) {
                    _result.label = null;
                } else {
                    _result.label = _cursor.getString(_cursorIndexOfItemReconocimientoFSId);
                }
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoSubcategoriaId)) {
                    _result.subcategoriaId = null;
                } else {
                    _result.subcategoriaId = _cursor.getInt(_cursorIndexOfItemReconocimientoSubcategoriaId);
                }
                Long _tmp;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfItemReconocimientoDate);
                }
                // The date column is read as a nullable Long, null when the column is NULL, and
                // both cases go through Converters.fromTimestamp before being stored.
                _result.date = Converters.fromTimestamp(_tmp);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final DTReconocimientoItem getItemById(int idMovimiento) {
        // ItemTempProductoOPrecio is not a stored column. The query adds it as the constant 0, so
        // every row carries it and the column lookup below cannot throw.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT *, 0 as ItemTempProductoOPrecio FROM ReconocimientoItem WHERE ItemMovimientoId = ?  LIMIT 1", 1);
        // idMovimiento is bound at the single placeholder as a long.
        _statement.bindLong(1, idMovimiento);
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
            int _cursorIndexOfItemFsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemFSId");
            int _cursorIndexOfItemReconocimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoId");
            int _cursorIndexOfItemMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemMovimientoId");
            int _cursorIndexOfItemTexto = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTexto");
            int _cursorIndexOfItemBoxTop = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxTop");
            int _cursorIndexOfItemBoxBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxBottom");
            int _cursorIndexOfItemBoxLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxLeft");
            int _cursorIndexOfItemBoxRight = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxRight");
            int _cursorIndexOfItemPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemPrecio");
            int _cursorIndexOfItemBoxPrecioTop = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioTop");
            int _cursorIndexOfItemBoxPrecioBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioBottom");
            int _cursorIndexOfItemBoxPrecioLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioLeft");
            int _cursorIndexOfItemBoxPrecioRight = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioRight");
            int _cursorIndexOfItemReconocimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoFSId");
            int _cursorIndexOfItemReconocimientoSubcategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoSubcategoriaId");
            int _cursorIndexOfItemReconocimientoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoDate");
            // This lookup succeeds only because of the constant column in the SELECT. Removing "0
            // as ItemTempProductoOPrecio" would make getColumnIndexOrThrow fail.
            int _cursorIndexOfItemTempProductoOPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempProductoOPrecio");
            DTReconocimientoItem _result = null;
            // At most one row is read because of LIMIT 1. An empty cursor leaves _result null.
            if (_cursor.moveToFirst()) {
                _result = new DTReconocimientoItem();
                int _tmpItemId;
                _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                _result.setItemId(_tmpItemId);
                String _tmpItemFSId;
                if (_cursor.isNull(_cursorIndexOfItemFsId)) {
                    _tmpItemFSId = null;
                } else {
                    _tmpItemFSId = _cursor.getString(_cursorIndexOfItemFsId);
                }
                // ItemFSId is nullable, so it is checked with isNull and set to null rather than
                // read as text when absent.
                _result.setItemFSId(_tmpItemFSId);
                Integer _tmpItemReconocimientoId;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoId)) {
                    _tmpItemReconocimientoId = null;
                } else {
                    _tmpItemReconocimientoId = _cursor.getInt(_cursorIndexOfItemReconocimientoId);
                }
                _result.setItemReconocimientoId(_tmpItemReconocimientoId);
                Integer _tmpItemMovimientoId;
                if (_cursor.isNull(_cursorIndexOfItemMovimientoId)) {
                    _tmpItemMovimientoId = null;
                } else {
                    _tmpItemMovimientoId = _cursor.getInt(_cursorIndexOfItemMovimientoId);
                }
                _result.setItemMovimientoId(_tmpItemMovimientoId);
                String _tmpItemTexto;
                if (_cursor.isNull(_cursorIndexOfItemTexto)) {
                    _tmpItemTexto = null;
                } else {
                    _tmpItemTexto = _cursor.getString(_cursorIndexOfItemTexto);
                }
                _result.setItemTexto(_tmpItemTexto);
                int _tmpItemBoxTop;
                _tmpItemBoxTop = _cursor.getInt(_cursorIndexOfItemBoxTop);
                _result.setItemBoxTop(_tmpItemBoxTop);
                int _tmpItemBoxBottom;
                _tmpItemBoxBottom = _cursor.getInt(_cursorIndexOfItemBoxBottom);
                _result.setItemBoxBottom(_tmpItemBoxBottom);
                int _tmpItemBoxLeft;
                _tmpItemBoxLeft = _cursor.getInt(_cursorIndexOfItemBoxLeft);
                _result.setItemBoxLeft(_tmpItemBoxLeft);
                int _tmpItemBoxRight;
                _tmpItemBoxRight = _cursor.getInt(_cursorIndexOfItemBoxRight);
                _result.setItemBoxRight(_tmpItemBoxRight);
                String _tmpItemPrecio;
                if (_cursor.isNull(_cursorIndexOfItemPrecio)) {
                    _tmpItemPrecio = null;
                } else {
                    _tmpItemPrecio = _cursor.getString(_cursorIndexOfItemPrecio);
                }
                _result.setItemPrecio(_tmpItemPrecio);
                int _tmpItemBoxPrecioTop;
                _tmpItemBoxPrecioTop = _cursor.getInt(_cursorIndexOfItemBoxPrecioTop);
                _result.setItemBoxPrecioTop(_tmpItemBoxPrecioTop);
                int _tmpItemBoxPrecioBottom;
                _tmpItemBoxPrecioBottom = _cursor.getInt(_cursorIndexOfItemBoxPrecioBottom);
                _result.setItemBoxPrecioBottom(_tmpItemBoxPrecioBottom);
                int _tmpItemBoxPrecioLeft;
                _tmpItemBoxPrecioLeft = _cursor.getInt(_cursorIndexOfItemBoxPrecioLeft);
                _result.setItemBoxPrecioLeft(_tmpItemBoxPrecioLeft);
                int _tmpItemBoxPrecioRight;
                _tmpItemBoxPrecioRight = _cursor.getInt(_cursorIndexOfItemBoxPrecioRight);
                _result.setItemBoxPrecioRight(_tmpItemBoxPrecioRight);
                String _tmpItemReconocimientoFSId;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoFSId)) {
                    _tmpItemReconocimientoFSId = null;
                } else {
                    _tmpItemReconocimientoFSId = _cursor.getString(_cursorIndexOfItemReconocimientoFSId);
                }
                // With no join in this query, ItemReconocimientoFSId comes from the item row's own
                // column.
                _result.setItemReconocimientoFSId(_tmpItemReconocimientoFSId);
                Integer _tmpItemReconocimientoSubcategoriaId;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoSubcategoriaId)) {
                    _tmpItemReconocimientoSubcategoriaId = null;
                } else {
                    _tmpItemReconocimientoSubcategoriaId = _cursor.getInt(_cursorIndexOfItemReconocimientoSubcategoriaId);
                }
                _result.setItemReconocimientoSubcategoriaId(_tmpItemReconocimientoSubcategoriaId);
                Long _tmp;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfItemReconocimientoDate);
                }
                // A NULL date is passed to the converter as null. A stored value is first read
                // with getLong.
                _result.setItemReconocimientoDate(Converters.fromTimestamp(_tmp));
                int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfItemTempProductoOPrecio);
                // The comparison turns the constant into a boolean. The query always supplies 0,
                // so this always sets false.
                _result.setItemTempProductoOPrecio(_tmp_1 != 0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /** The item of that ItemId among its receipt's items (getItemsByMovimiento), or null. */
    @Override
    public final DTReconocimientoItem getItemByItemId(int itemId) {
        // Only ItemReconocimientoId is selected, so it sits at cursor index 0 and is read by
        // position rather than by name.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT ItemReconocimientoId FROM ReconocimientoItem WHERE ItemId = ? LIMIT 1", 1);
        _statement.bindLong(1, itemId);
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false);
        int reconocimientoId;
        try {
            // If no item has this itemId, reconocimientoId becomes 0 and the next query runs for
            // recognition 0. The scan then returns the item only if it shows up in that list.
            reconocimientoId = _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            // The cursor is closed and the query released before getItemsByMovimiento runs, so
            // this method never holds two open cursors at once.
            _cursor.close();
            _statement.release();
        }
        // Loads all items of the item's recognition and keeps the one whose ItemId matches. For
        // example, itemId 42 stored under recognition 7 loads every item of recognition 7 and
        // returns the one numbered 42. The returned object also carries the movement FSId and
        // MovimientoImporte that getItemsByMovimiento joins in.
        for (Object item : getItemsByMovimiento(reconocimientoId)) {
            // The list from getItemsByMovimiento holds only DTReconocimientoItem objects, so this
            // cast always succeeds.
            if (((DTReconocimientoItem) item).getItemId() == itemId) {
                return (DTReconocimientoItem) item;
            }
        }
        // Reached when no listed item has the requested ItemId.
        return null;
    }

    @Override
    public final DTReconocimientoItem getItemByReconocimiento(int reconocimientoId) {
        // The alias gives the recognition's own FSId the name ItemReconocimientoFSId, which is the
        // name the mapping below looks up. The constant 0 again supplies the flag column.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT *, rec.ReconocimientoFSId as ItemReconocimientoFSId, 0 as ItemTempProductoOPrecio FROM ReconocimientoItem item INNER JOIN Reconocimiento rec ON item.ItemReconocimientoId = rec.ReconocimientoId WHERE ItemReconocimientoId = ?  LIMIT 1", 1);
        // The id is bound once and compared with ItemReconocimientoId, which the join also equates
        // with rec.ReconocimientoId.
        _statement.bindLong(1, reconocimientoId);
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
            int _cursorIndexOfItemFsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemFSId");
            int _cursorIndexOfItemReconocimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoId");
            int _cursorIndexOfItemMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemMovimientoId");
            int _cursorIndexOfItemTexto = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTexto");
            int _cursorIndexOfItemBoxTop = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxTop");
            int _cursorIndexOfItemBoxBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxBottom");
            int _cursorIndexOfItemBoxLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxLeft");
            int _cursorIndexOfItemBoxRight = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxRight");
            int _cursorIndexOfItemPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemPrecio");
            int _cursorIndexOfItemBoxPrecioTop = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioTop");
            int _cursorIndexOfItemBoxPrecioBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioBottom");
            int _cursorIndexOfItemBoxPrecioLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioLeft");
            int _cursorIndexOfItemBoxPrecioRight = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioRight");
            int _cursorIndexOfItemReconocimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoFSId");
            int _cursorIndexOfItemReconocimientoSubcategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoSubcategoriaId");
            int _cursorIndexOfItemReconocimientoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoDate");
            int _cursorIndexOfItemTempProductoOPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempProductoOPrecio");
            DTReconocimientoItem _result = null;
            // With LIMIT 1 and no ORDER BY, which item of a recognition with several items comes
            // back is left to SQLite.
            if (_cursor.moveToFirst()) {
                _result = new DTReconocimientoItem();
                int _tmpItemId;
                _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                _result.setItemId(_tmpItemId);
                String _tmpItemFSId;
                if (_cursor.isNull(_cursorIndexOfItemFsId)) {
                    _tmpItemFSId = null;
                } else {
                    _tmpItemFSId = _cursor.getString(_cursorIndexOfItemFsId);
                }
                _result.setItemFSId(_tmpItemFSId);
                Integer _tmpItemReconocimientoId;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoId)) {
                    _tmpItemReconocimientoId = null;
                } else {
                    _tmpItemReconocimientoId = _cursor.getInt(_cursorIndexOfItemReconocimientoId);
                }
                _result.setItemReconocimientoId(_tmpItemReconocimientoId);
                Integer _tmpItemMovimientoId;
                if (_cursor.isNull(_cursorIndexOfItemMovimientoId)) {
                    _tmpItemMovimientoId = null;
                } else {
                    _tmpItemMovimientoId = _cursor.getInt(_cursorIndexOfItemMovimientoId);
                }
                _result.setItemMovimientoId(_tmpItemMovimientoId);
                String _tmpItemTexto;
                if (_cursor.isNull(_cursorIndexOfItemTexto)) {
                    _tmpItemTexto = null;
                } else {
                    _tmpItemTexto = _cursor.getString(_cursorIndexOfItemTexto);
                }
                _result.setItemTexto(_tmpItemTexto);
                int _tmpItemBoxTop;
                _tmpItemBoxTop = _cursor.getInt(_cursorIndexOfItemBoxTop);
                _result.setItemBoxTop(_tmpItemBoxTop);
                int _tmpItemBoxBottom;
                _tmpItemBoxBottom = _cursor.getInt(_cursorIndexOfItemBoxBottom);
                _result.setItemBoxBottom(_tmpItemBoxBottom);
                int _tmpItemBoxLeft;
                _tmpItemBoxLeft = _cursor.getInt(_cursorIndexOfItemBoxLeft);
                _result.setItemBoxLeft(_tmpItemBoxLeft);
                int _tmpItemBoxRight;
                _tmpItemBoxRight = _cursor.getInt(_cursorIndexOfItemBoxRight);
                _result.setItemBoxRight(_tmpItemBoxRight);
                String _tmpItemPrecio;
                if (_cursor.isNull(_cursorIndexOfItemPrecio)) {
                    _tmpItemPrecio = null;
                } else {
                    _tmpItemPrecio = _cursor.getString(_cursorIndexOfItemPrecio);
                }
                _result.setItemPrecio(_tmpItemPrecio);
                int _tmpItemBoxPrecioTop;
                _tmpItemBoxPrecioTop = _cursor.getInt(_cursorIndexOfItemBoxPrecioTop);
                _result.setItemBoxPrecioTop(_tmpItemBoxPrecioTop);
                int _tmpItemBoxPrecioBottom;
                _tmpItemBoxPrecioBottom = _cursor.getInt(_cursorIndexOfItemBoxPrecioBottom);
                _result.setItemBoxPrecioBottom(_tmpItemBoxPrecioBottom);
                int _tmpItemBoxPrecioLeft;
                _tmpItemBoxPrecioLeft = _cursor.getInt(_cursorIndexOfItemBoxPrecioLeft);
                _result.setItemBoxPrecioLeft(_tmpItemBoxPrecioLeft);
                int _tmpItemBoxPrecioRight;
                _tmpItemBoxPrecioRight = _cursor.getInt(_cursorIndexOfItemBoxPrecioRight);
                _result.setItemBoxPrecioRight(_tmpItemBoxPrecioRight);
                String _tmpItemReconocimientoFSId;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoFSId)) {
                    _tmpItemReconocimientoFSId = null;
                } else {
                    _tmpItemReconocimientoFSId = _cursor.getString(_cursorIndexOfItemReconocimientoFSId);
                }
                // This value comes from the column named ItemReconocimientoFSId that the lookup
                // above resolved, as the alias in the SELECT provides it.
                _result.setItemReconocimientoFSId(_tmpItemReconocimientoFSId);
                Integer _tmpItemReconocimientoSubcategoriaId;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoSubcategoriaId)) {
                    _tmpItemReconocimientoSubcategoriaId = null;
                } else {
                    _tmpItemReconocimientoSubcategoriaId = _cursor.getInt(_cursorIndexOfItemReconocimientoSubcategoriaId);
                }
                _result.setItemReconocimientoSubcategoriaId(_tmpItemReconocimientoSubcategoriaId);
                Long _tmp;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfItemReconocimientoDate);
                }
                // The recognition date goes through the same nullable Long and
                // Converters.fromTimestamp path as in the other single-item reads.
                _result.setItemReconocimientoDate(Converters.fromTimestamp(_tmp));
                int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfItemTempProductoOPrecio);
                // Always false, because the query's constant column is 0.
                _result.setItemTempProductoOPrecio(_tmp_1 != 0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final ArrayList getItemsByMovimiento(int idReconocimiento) {
        // rItem.* limits the star to item columns, so movement data enters only through the two
        // aliases. The constant 0 supplies the flag column.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT rItem.*, m.MovimientoFSId as ItemMovimientoFSId, 0 as ItemTempProductoOPrecio, m.MovimientoImporte as MovimientoImporte FROM ReconocimientoItem rItem LEFT JOIN Movimiento m ON rItem.ItemMovimientoId = m.MovimientoId WHERE ItemReconocimientoId = ? ", 1);
        _statement.bindLong(1, idReconocimiento);
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
            int _cursorIndexOfItemFsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemFSId");
            int _cursorIndexOfItemReconocimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoId");
            int _cursorIndexOfItemMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemMovimientoId");
            int _cursorIndexOfItemTexto = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTexto");
            int _cursorIndexOfItemBoxTop = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxTop");
            int _cursorIndexOfItemBoxBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxBottom");
            int _cursorIndexOfItemBoxLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxLeft");
            int _cursorIndexOfItemBoxRight = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxRight");
            int _cursorIndexOfItemPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemPrecio");
            int _cursorIndexOfItemBoxPrecioTop = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioTop");
            int _cursorIndexOfItemBoxPrecioBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioBottom");
            int _cursorIndexOfItemBoxPrecioLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioLeft");
            int _cursorIndexOfItemBoxPrecioRight = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioRight");
            int _cursorIndexOfItemReconocimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoFSId");
            int _cursorIndexOfItemReconocimientoSubcategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoSubcategoriaId");
            int _cursorIndexOfItemReconocimientoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoDate");
            // Aliased from m.MovimientoFSId in the SELECT. It is NULL when the LEFT JOIN found no
            // movement.
            int _cursorIndexOfItemMovimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemMovimientoFSId");
            int _cursorIndexOfItemTempProductoOPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempProductoOPrecio");
            // The amount column exists in the cursor only because of the alias
            // "m.MovimientoImporte as MovimientoImporte".
            int _cursorIndexOfMovimientoImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoImporte");
            // Sized from getCount, so a recognition with no items gives an empty list, not null.
            ArrayList<DTReconocimientoItem> _result = new ArrayList<DTReconocimientoItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                DTReconocimientoItem _item = new DTReconocimientoItem();
                int _tmpItemId;
                _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                _item.setItemId(_tmpItemId);
                String _tmpItemFSId;
                if (_cursor.isNull(_cursorIndexOfItemFsId)) {
                    _tmpItemFSId = null;
                } else {
                    _tmpItemFSId = _cursor.getString(_cursorIndexOfItemFsId);
                }
                _item.setItemFSId(_tmpItemFSId);
                Integer _tmpItemReconocimientoId;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoId)) {
                    _tmpItemReconocimientoId = null;
                } else {
                    _tmpItemReconocimientoId = _cursor.getInt(_cursorIndexOfItemReconocimientoId);
                }
                _item.setItemReconocimientoId(_tmpItemReconocimientoId);
                Integer _tmpItemMovimientoId;
                if (_cursor.isNull(_cursorIndexOfItemMovimientoId)) {
                    _tmpItemMovimientoId = null;
                } else {
                    _tmpItemMovimientoId = _cursor.getInt(_cursorIndexOfItemMovimientoId);
                }
                _item.setItemMovimientoId(_tmpItemMovimientoId);
                String _tmpItemTexto;
                if (_cursor.isNull(_cursorIndexOfItemTexto)) {
                    _tmpItemTexto = null;
                } else {
                    _tmpItemTexto = _cursor.getString(_cursorIndexOfItemTexto);
                }
                _item.setItemTexto(_tmpItemTexto);
                int _tmpItemBoxTop;
                _tmpItemBoxTop = _cursor.getInt(_cursorIndexOfItemBoxTop);
                _item.setItemBoxTop(_tmpItemBoxTop);
                int _tmpItemBoxBottom;
                _tmpItemBoxBottom = _cursor.getInt(_cursorIndexOfItemBoxBottom);
                _item.setItemBoxBottom(_tmpItemBoxBottom);
                int _tmpItemBoxLeft;
                _tmpItemBoxLeft = _cursor.getInt(_cursorIndexOfItemBoxLeft);
                _item.setItemBoxLeft(_tmpItemBoxLeft);
                int _tmpItemBoxRight;
                _tmpItemBoxRight = _cursor.getInt(_cursorIndexOfItemBoxRight);
                _item.setItemBoxRight(_tmpItemBoxRight);
                String _tmpItemPrecio;
                if (_cursor.isNull(_cursorIndexOfItemPrecio)) {
                    _tmpItemPrecio = null;
                } else {
                    _tmpItemPrecio = _cursor.getString(_cursorIndexOfItemPrecio);
                }
                _item.setItemPrecio(_tmpItemPrecio);
                int _tmpItemBoxPrecioTop;
                _tmpItemBoxPrecioTop = _cursor.getInt(_cursorIndexOfItemBoxPrecioTop);
                _item.setItemBoxPrecioTop(_tmpItemBoxPrecioTop);
                int _tmpItemBoxPrecioBottom;
                _tmpItemBoxPrecioBottom = _cursor.getInt(_cursorIndexOfItemBoxPrecioBottom);
                _item.setItemBoxPrecioBottom(_tmpItemBoxPrecioBottom);
                int _tmpItemBoxPrecioLeft;
                _tmpItemBoxPrecioLeft = _cursor.getInt(_cursorIndexOfItemBoxPrecioLeft);
                _item.setItemBoxPrecioLeft(_tmpItemBoxPrecioLeft);
                int _tmpItemBoxPrecioRight;
                _tmpItemBoxPrecioRight = _cursor.getInt(_cursorIndexOfItemBoxPrecioRight);
                _item.setItemBoxPrecioRight(_tmpItemBoxPrecioRight);
                String _tmpItemReconocimientoFSId;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoFSId)) {
                    _tmpItemReconocimientoFSId = null;
                } else {
                    _tmpItemReconocimientoFSId = _cursor.getString(_cursorIndexOfItemReconocimientoFSId);
                }
                _item.setItemReconocimientoFSId(_tmpItemReconocimientoFSId);
                // The subcategory id is read from the item row, since this query does not join
                // SubCategoria.
                Integer _tmpItemReconocimientoSubcategoriaId;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoSubcategoriaId)) {
                    _tmpItemReconocimientoSubcategoriaId = null;
                } else {
                    _tmpItemReconocimientoSubcategoriaId = _cursor.getInt(_cursorIndexOfItemReconocimientoSubcategoriaId);
                }
                _item.setItemReconocimientoSubcategoriaId(_tmpItemReconocimientoSubcategoriaId);
                Long _tmp;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfItemReconocimientoDate);
                }
                _item.setItemReconocimientoDate(Converters.fromTimestamp(_tmp));
                String _tmpItemMovimientoFSId;
                if (_cursor.isNull(_cursorIndexOfItemMovimientoFSId)) {
                    _tmpItemMovimientoFSId = null;
                } else {
                    _tmpItemMovimientoFSId = _cursor.getString(_cursorIndexOfItemMovimientoFSId);
                }
                // Null for items whose movement was not found by the LEFT JOIN.
                _item.setItemMovimientoFSId(_tmpItemMovimientoFSId);
                int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfItemTempProductoOPrecio);
                _item.setItemTempProductoOPrecio(_tmp_1 != 0);
                String _tmpMovimientoImporte;
                if (_cursor.isNull(_cursorIndexOfMovimientoImporte)) {
                    _tmpMovimientoImporte = null;
                } else {
                    _tmpMovimientoImporte = _cursor.getString(_cursorIndexOfMovimientoImporte);
                }
                // The amount is read as text and handed to Converters.toBigDecimal. When the
                // column is NULL, null is passed to the converter.
                _item.setMovimientoImporte(Converters.toBigDecimal(_tmpMovimientoImporte));
                // Rows are added in cursor order. The query has no ORDER BY, so SQLite decides
                // that order.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final ArrayList getAllMovimientos() {
        // The INNER JOIN on Reconocimiento drops items without a recognition row. The LEFT JOIN on
        // Movimiento keeps items without a movement, giving them a NULL ItemMovimientoFSId.
        // ItemReconocimientoFSId here is the recognition's ReconocimientoFSId under an alias.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT rItem.*, ReconocimientoFSId as ItemReconocimientoFSId, MovimientoFSId as ItemMovimientoFSId, 0 as ItemTempProductoOPrecio FROM ReconocimientoItem rItem  INNER JOIN Reconocimiento rec ON rec.ReconocimientoId = rItem.ItemReconocimientoId LEFT JOIN Movimiento m ON rItem.ItemMovimientoId = m.MovimientoId  WHERE ItemFSId IS NULL", 0);
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
            int _cursorIndexOfItemFsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemFSId");
            int _cursorIndexOfItemReconocimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoId");
            int _cursorIndexOfItemMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemMovimientoId");
            int _cursorIndexOfItemTexto = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTexto");
            int _cursorIndexOfItemBoxTop = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxTop");
            int _cursorIndexOfItemBoxBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxBottom");
            int _cursorIndexOfItemBoxLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxLeft");
            int _cursorIndexOfItemBoxRight = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxRight");
            int _cursorIndexOfItemPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemPrecio");
            int _cursorIndexOfItemBoxPrecioTop = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioTop");
            int _cursorIndexOfItemBoxPrecioBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioBottom");
            int _cursorIndexOfItemBoxPrecioLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioLeft");
            int _cursorIndexOfItemBoxPrecioRight = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioRight");
            // The name is supplied by the alias in the SELECT, so this value is the recognition's
            // FSId rather than the item's own column.
            int _cursorIndexOfItemReconocimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoFSId");
            int _cursorIndexOfItemReconocimientoSubcategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoSubcategoriaId");
            int _cursorIndexOfItemReconocimientoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoDate");
            int _cursorIndexOfItemMovimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemMovimientoFSId");
            int _cursorIndexOfItemTempProductoOPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempProductoOPrecio");
            // Unlike getItemsByMovimiento, this mapping reads no MovimientoImporte, so that field
            // is left unset on each object.
            ArrayList<DTReconocimientoItem> _result = new ArrayList<DTReconocimientoItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                DTReconocimientoItem _item = new DTReconocimientoItem();
                int _tmpItemId;
                _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                _item.setItemId(_tmpItemId);
                String _tmpItemFSId;
                if (_cursor.isNull(_cursorIndexOfItemFsId)) {
                    _tmpItemFSId = null;
                } else {
                    _tmpItemFSId = _cursor.getString(_cursorIndexOfItemFsId);
                }
                // The WHERE clause makes this column NULL on every row, so the isNull branch sets
                // null each time.
                _item.setItemFSId(_tmpItemFSId);
                Integer _tmpItemReconocimientoId;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoId)) {
                    _tmpItemReconocimientoId = null;
                } else {
                    _tmpItemReconocimientoId = _cursor.getInt(_cursorIndexOfItemReconocimientoId);
                }
                _item.setItemReconocimientoId(_tmpItemReconocimientoId);
                Integer _tmpItemMovimientoId;
                if (_cursor.isNull(_cursorIndexOfItemMovimientoId)) {
                    _tmpItemMovimientoId = null;
                } else {
                    _tmpItemMovimientoId = _cursor.getInt(_cursorIndexOfItemMovimientoId);
                }
                _item.setItemMovimientoId(_tmpItemMovimientoId);
                String _tmpItemTexto;
                if (_cursor.isNull(_cursorIndexOfItemTexto)) {
                    _tmpItemTexto = null;
                } else {
                    _tmpItemTexto = _cursor.getString(_cursorIndexOfItemTexto);
                }
                _item.setItemTexto(_tmpItemTexto);
                int _tmpItemBoxTop;
                _tmpItemBoxTop = _cursor.getInt(_cursorIndexOfItemBoxTop);
                _item.setItemBoxTop(_tmpItemBoxTop);
                int _tmpItemBoxBottom;
                _tmpItemBoxBottom = _cursor.getInt(_cursorIndexOfItemBoxBottom);
                _item.setItemBoxBottom(_tmpItemBoxBottom);
                int _tmpItemBoxLeft;
                _tmpItemBoxLeft = _cursor.getInt(_cursorIndexOfItemBoxLeft);
                _item.setItemBoxLeft(_tmpItemBoxLeft);
                int _tmpItemBoxRight;
                _tmpItemBoxRight = _cursor.getInt(_cursorIndexOfItemBoxRight);
                _item.setItemBoxRight(_tmpItemBoxRight);
                String _tmpItemPrecio;
                if (_cursor.isNull(_cursorIndexOfItemPrecio)) {
                    _tmpItemPrecio = null;
                } else {
                    _tmpItemPrecio = _cursor.getString(_cursorIndexOfItemPrecio);
                }
                _item.setItemPrecio(_tmpItemPrecio);
                int _tmpItemBoxPrecioTop;
                _tmpItemBoxPrecioTop = _cursor.getInt(_cursorIndexOfItemBoxPrecioTop);
                _item.setItemBoxPrecioTop(_tmpItemBoxPrecioTop);
                int _tmpItemBoxPrecioBottom;
                _tmpItemBoxPrecioBottom = _cursor.getInt(_cursorIndexOfItemBoxPrecioBottom);
                _item.setItemBoxPrecioBottom(_tmpItemBoxPrecioBottom);
                int _tmpItemBoxPrecioLeft;
                _tmpItemBoxPrecioLeft = _cursor.getInt(_cursorIndexOfItemBoxPrecioLeft);
                _item.setItemBoxPrecioLeft(_tmpItemBoxPrecioLeft);
                int _tmpItemBoxPrecioRight;
                _tmpItemBoxPrecioRight = _cursor.getInt(_cursorIndexOfItemBoxPrecioRight);
                _item.setItemBoxPrecioRight(_tmpItemBoxPrecioRight);
                String _tmpItemReconocimientoFSId;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoFSId)) {
                    _tmpItemReconocimientoFSId = null;
                } else {
                    _tmpItemReconocimientoFSId = _cursor.getString(_cursorIndexOfItemReconocimientoFSId);
                }
                _item.setItemReconocimientoFSId(_tmpItemReconocimientoFSId);
                Integer _tmpItemReconocimientoSubcategoriaId;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoSubcategoriaId)) {
                    _tmpItemReconocimientoSubcategoriaId = null;
                } else {
                    _tmpItemReconocimientoSubcategoriaId = _cursor.getInt(_cursorIndexOfItemReconocimientoSubcategoriaId);
                }
                _item.setItemReconocimientoSubcategoriaId(_tmpItemReconocimientoSubcategoriaId);
                Long _tmp;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfItemReconocimientoDate);
                }
                _item.setItemReconocimientoDate(Converters.fromTimestamp(_tmp));
                String _tmpItemMovimientoFSId;
                if (_cursor.isNull(_cursorIndexOfItemMovimientoFSId)) {
                    _tmpItemMovimientoFSId = null;
                } else {
                    _tmpItemMovimientoFSId = _cursor.getString(_cursorIndexOfItemMovimientoFSId);
                }
                // Null when the item has no linked movement, because of the LEFT JOIN.
                _item.setItemMovimientoFSId(_tmpItemMovimientoFSId);
                int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfItemTempProductoOPrecio);
                // Always false, since the query supplies the constant 0.
                _item.setItemTempProductoOPrecio(_tmp_1 != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final ArrayList getItemsByReconocimientoId(int idCategoria) {
        // SELECT * also brings in SubCategoria's columns. The mapping below looks up item columns
        // by name only, so those extra columns are ignored.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT *, 0 as ItemTempProductoOPrecio FROM ReconocimientoItem rItem INNER JOIN SubCategoria subcat ON rItem.ItemReconocimientoSubcategoriaId = subcat.SubCategoriaId WHERE subcat.SubCategoriaCategoriaId = ? ", 1);
        // idCategoria is compared with subcat.SubCategoriaCategoriaId, not with any item column.
        _statement.bindLong(1, idCategoria);
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
            int _cursorIndexOfItemFsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemFSId");
            int _cursorIndexOfItemReconocimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoId");
            int _cursorIndexOfItemMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemMovimientoId");
            int _cursorIndexOfItemTexto = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTexto");
            int _cursorIndexOfItemBoxTop = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxTop");
            int _cursorIndexOfItemBoxBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxBottom");
            int _cursorIndexOfItemBoxLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxLeft");
            int _cursorIndexOfItemBoxRight = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxRight");
            int _cursorIndexOfItemPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemPrecio");
            int _cursorIndexOfItemBoxPrecioTop = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioTop");
            int _cursorIndexOfItemBoxPrecioBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioBottom");
            int _cursorIndexOfItemBoxPrecioLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioLeft");
            int _cursorIndexOfItemBoxPrecioRight = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioRight");
            int _cursorIndexOfItemReconocimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoFSId");
            int _cursorIndexOfItemReconocimientoSubcategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoSubcategoriaId");
            int _cursorIndexOfItemReconocimientoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoDate");
            int _cursorIndexOfItemTempProductoOPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempProductoOPrecio");
            // A category with no matching items yields an empty list.
            ArrayList<DTReconocimientoItem> _result = new ArrayList<DTReconocimientoItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                DTReconocimientoItem _item = new DTReconocimientoItem();
                int _tmpItemId;
                _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                _item.setItemId(_tmpItemId);
                String _tmpItemFSId;
                if (_cursor.isNull(_cursorIndexOfItemFsId)) {
                    _tmpItemFSId = null;
                } else {
                    _tmpItemFSId = _cursor.getString(_cursorIndexOfItemFsId);
                }
                _item.setItemFSId(_tmpItemFSId);
                Integer _tmpItemReconocimientoId;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoId)) {
                    _tmpItemReconocimientoId = null;
                } else {
                    _tmpItemReconocimientoId = _cursor.getInt(_cursorIndexOfItemReconocimientoId);
                }
                _item.setItemReconocimientoId(_tmpItemReconocimientoId);
                Integer _tmpItemMovimientoId;
                if (_cursor.isNull(_cursorIndexOfItemMovimientoId)) {
                    _tmpItemMovimientoId = null;
                } else {
                    _tmpItemMovimientoId = _cursor.getInt(_cursorIndexOfItemMovimientoId);
                }
                _item.setItemMovimientoId(_tmpItemMovimientoId);
                String _tmpItemTexto;
                if (_cursor.isNull(_cursorIndexOfItemTexto)) {
                    _tmpItemTexto = null;
                } else {
                    _tmpItemTexto = _cursor.getString(_cursorIndexOfItemTexto);
                }
                _item.setItemTexto(_tmpItemTexto);
                int _tmpItemBoxTop;
                _tmpItemBoxTop = _cursor.getInt(_cursorIndexOfItemBoxTop);
                _item.setItemBoxTop(_tmpItemBoxTop);
                int _tmpItemBoxBottom;
                _tmpItemBoxBottom = _cursor.getInt(_cursorIndexOfItemBoxBottom);
                _item.setItemBoxBottom(_tmpItemBoxBottom);
                int _tmpItemBoxLeft;
                _tmpItemBoxLeft = _cursor.getInt(_cursorIndexOfItemBoxLeft);
                _item.setItemBoxLeft(_tmpItemBoxLeft);
                int _tmpItemBoxRight;
                _tmpItemBoxRight = _cursor.getInt(_cursorIndexOfItemBoxRight);
                _item.setItemBoxRight(_tmpItemBoxRight);
                String _tmpItemPrecio;
                if (_cursor.isNull(_cursorIndexOfItemPrecio)) {
                    _tmpItemPrecio = null;
                } else {
                    _tmpItemPrecio = _cursor.getString(_cursorIndexOfItemPrecio);
                }
                _item.setItemPrecio(_tmpItemPrecio);
                int _tmpItemBoxPrecioTop;
                _tmpItemBoxPrecioTop = _cursor.getInt(_cursorIndexOfItemBoxPrecioTop);
                _item.setItemBoxPrecioTop(_tmpItemBoxPrecioTop);
                int _tmpItemBoxPrecioBottom;
                _tmpItemBoxPrecioBottom = _cursor.getInt(_cursorIndexOfItemBoxPrecioBottom);
                _item.setItemBoxPrecioBottom(_tmpItemBoxPrecioBottom);
                int _tmpItemBoxPrecioLeft;
                _tmpItemBoxPrecioLeft = _cursor.getInt(_cursorIndexOfItemBoxPrecioLeft);
                _item.setItemBoxPrecioLeft(_tmpItemBoxPrecioLeft);
                int _tmpItemBoxPrecioRight;
                _tmpItemBoxPrecioRight = _cursor.getInt(_cursorIndexOfItemBoxPrecioRight);
                _item.setItemBoxPrecioRight(_tmpItemBoxPrecioRight);
                String _tmpItemReconocimientoFSId;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoFSId)) {
                    _tmpItemReconocimientoFSId = null;
                } else {
                    _tmpItemReconocimientoFSId = _cursor.getString(_cursorIndexOfItemReconocimientoFSId);
                }
                // The name is not aliased in this query, so this value comes from the
                // ItemReconocimientoFSId column that the SELECT * returns.
                _item.setItemReconocimientoFSId(_tmpItemReconocimientoFSId);
                Integer _tmpItemReconocimientoSubcategoriaId;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoSubcategoriaId)) {
                    _tmpItemReconocimientoSubcategoriaId = null;
                } else {
                    _tmpItemReconocimientoSubcategoriaId = _cursor.getInt(_cursorIndexOfItemReconocimientoSubcategoriaId);
                }
                // Every returned item has a non-null subcategory id here, because the INNER JOIN
                // drops rows where it is NULL.
                _item.setItemReconocimientoSubcategoriaId(_tmpItemReconocimientoSubcategoriaId);
                Long _tmp;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfItemReconocimientoDate);
                }
                _item.setItemReconocimientoDate(Converters.fromTimestamp(_tmp));
                int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfItemTempProductoOPrecio);
                // Always false, because the query supplies the constant 0.
                _item.setItemTempProductoOPrecio(_tmp_1 != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The items of one recognition, filtered directly on ItemReconocimientoId, with no join.
     */
    @Override
    public final ArrayList getItemsByReconocimiento(int idReconocimiento) {
        // Same filter as getItemsByMovimiento, but without the movement join. ItemMovimientoFSId
        // and MovimientoImporte are therefore never set on these objects.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT *, 0 as ItemTempProductoOPrecio FROM ReconocimientoItem WHERE ItemReconocimientoId = ? ", 1);
        // The recognition id fills the single placeholder.
        _statement.bindLong(1, idReconocimiento);
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
            int _cursorIndexOfItemFsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemFSId");
            int _cursorIndexOfItemReconocimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoId");
            int _cursorIndexOfItemMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemMovimientoId");
            int _cursorIndexOfItemTexto = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTexto");
            int _cursorIndexOfItemBoxTop = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxTop");
            int _cursorIndexOfItemBoxBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxBottom");
            int _cursorIndexOfItemBoxLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxLeft");
            int _cursorIndexOfItemBoxRight = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxRight");
            int _cursorIndexOfItemPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemPrecio");
            int _cursorIndexOfItemBoxPrecioTop = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioTop");
            int _cursorIndexOfItemBoxPrecioBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioBottom");
            int _cursorIndexOfItemBoxPrecioLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioLeft");
            int _cursorIndexOfItemBoxPrecioRight = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemBoxPrecioRight");
            int _cursorIndexOfItemReconocimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoFSId");
            int _cursorIndexOfItemReconocimientoSubcategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoSubcategoriaId");
            int _cursorIndexOfItemReconocimientoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemReconocimientoDate");
            int _cursorIndexOfItemTempProductoOPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempProductoOPrecio");
            // The capacity comes from getCount. A recognition with no items gives an empty list.
            ArrayList<DTReconocimientoItem> _result = new ArrayList<DTReconocimientoItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                DTReconocimientoItem _item = new DTReconocimientoItem();
                int _tmpItemId;
                _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                _item.setItemId(_tmpItemId);
                String _tmpItemFSId;
                if (_cursor.isNull(_cursorIndexOfItemFsId)) {
                    _tmpItemFSId = null;
                } else {
                    _tmpItemFSId = _cursor.getString(_cursorIndexOfItemFsId);
                }
                _item.setItemFSId(_tmpItemFSId);
                Integer _tmpItemReconocimientoId;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoId)) {
                    _tmpItemReconocimientoId = null;
                } else {
                    _tmpItemReconocimientoId = _cursor.getInt(_cursorIndexOfItemReconocimientoId);
                }
                _item.setItemReconocimientoId(_tmpItemReconocimientoId);
                Integer _tmpItemMovimientoId;
                if (_cursor.isNull(_cursorIndexOfItemMovimientoId)) {
                    _tmpItemMovimientoId = null;
                } else {
                    _tmpItemMovimientoId = _cursor.getInt(_cursorIndexOfItemMovimientoId);
                }
                _item.setItemMovimientoId(_tmpItemMovimientoId);
                String _tmpItemTexto;
                if (_cursor.isNull(_cursorIndexOfItemTexto)) {
                    _tmpItemTexto = null;
                } else {
                    _tmpItemTexto = _cursor.getString(_cursorIndexOfItemTexto);
                }
                _item.setItemTexto(_tmpItemTexto);
                int _tmpItemBoxTop;
                _tmpItemBoxTop = _cursor.getInt(_cursorIndexOfItemBoxTop);
                _item.setItemBoxTop(_tmpItemBoxTop);
                int _tmpItemBoxBottom;
                _tmpItemBoxBottom = _cursor.getInt(_cursorIndexOfItemBoxBottom);
                _item.setItemBoxBottom(_tmpItemBoxBottom);
                int _tmpItemBoxLeft;
                _tmpItemBoxLeft = _cursor.getInt(_cursorIndexOfItemBoxLeft);
                _item.setItemBoxLeft(_tmpItemBoxLeft);
                int _tmpItemBoxRight;
                _tmpItemBoxRight = _cursor.getInt(_cursorIndexOfItemBoxRight);
                _item.setItemBoxRight(_tmpItemBoxRight);
                String _tmpItemPrecio;
                if (_cursor.isNull(_cursorIndexOfItemPrecio)) {
                    _tmpItemPrecio = null;
                } else {
                    _tmpItemPrecio = _cursor.getString(_cursorIndexOfItemPrecio);
                }
                _item.setItemPrecio(_tmpItemPrecio);
                int _tmpItemBoxPrecioTop;
                _tmpItemBoxPrecioTop = _cursor.getInt(_cursorIndexOfItemBoxPrecioTop);
                _item.setItemBoxPrecioTop(_tmpItemBoxPrecioTop);
                int _tmpItemBoxPrecioBottom;
                _tmpItemBoxPrecioBottom = _cursor.getInt(_cursorIndexOfItemBoxPrecioBottom);
                _item.setItemBoxPrecioBottom(_tmpItemBoxPrecioBottom);
                int _tmpItemBoxPrecioLeft;
                _tmpItemBoxPrecioLeft = _cursor.getInt(_cursorIndexOfItemBoxPrecioLeft);
                _item.setItemBoxPrecioLeft(_tmpItemBoxPrecioLeft);
                int _tmpItemBoxPrecioRight;
                _tmpItemBoxPrecioRight = _cursor.getInt(_cursorIndexOfItemBoxPrecioRight);
                _item.setItemBoxPrecioRight(_tmpItemBoxPrecioRight);
                String _tmpItemReconocimientoFSId;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoFSId)) {
                    _tmpItemReconocimientoFSId = null;
                } else {
                    _tmpItemReconocimientoFSId = _cursor.getString(_cursorIndexOfItemReconocimientoFSId);
                }
                // Taken from the item row itself, since no Reconocimiento row is joined here.
                _item.setItemReconocimientoFSId(_tmpItemReconocimientoFSId);
                Integer _tmpItemReconocimientoSubcategoriaId;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoSubcategoriaId)) {
                    _tmpItemReconocimientoSubcategoriaId = null;
                } else {
                    _tmpItemReconocimientoSubcategoriaId = _cursor.getInt(_cursorIndexOfItemReconocimientoSubcategoriaId);
                }
                _item.setItemReconocimientoSubcategoriaId(_tmpItemReconocimientoSubcategoriaId);
                Long _tmp;
                if (_cursor.isNull(_cursorIndexOfItemReconocimientoDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfItemReconocimientoDate);
                }
                // NULL dates reach the converter as null. Stored dates are read with getLong
                // first.
                _item.setItemReconocimientoDate(Converters.fromTimestamp(_tmp));
                int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfItemTempProductoOPrecio);
                // The query's constant 0 makes this false for every item.
                _item.setItemTempProductoOPrecio(_tmp_1 != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Does not run the query in this method. The statement and this DAO go into
     * ItemsByReconocimientoCallable, and the result comes back as a LiveData. The LEFT
     * JOIN keeps items with no movement; for those, MovimientoImporte, MovimientoNombre and
     * MovimientoFecha are NULL.
     */
    @Override
    public final LiveData getReconocimientoInfo(int idReconocimiento) {
        // ri.* plus the aliased movement columns and the constant flag make up the row shape that
        // ItemsByReconocimientoCallable reads.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT ri.*,m.MovimientoImporte as MovimientoImporte, m.MovimientoNombre as MovimientoNombre, m.MovimientoFecha as MovimientoFecha, 0 as ItemTempProductoOPrecio FROM ReconocimientoItem ri LEFT JOIN Movimiento m ON ri.ItemMovimientoId = m.MovimientoId WHERE ItemReconocimientoId = ? ", 1);
        // The id is bound now, before the statement is handed over, so the LiveData keeps
        // re-running the query for this same recognition.
        _statement.bindLong(1, idReconocimiento);
        // Room's createLiveData runs the callable when the LiveData has active observers, and runs
        // it again when ReconocimientoItem or Movimiento is invalidated. A change to a movement's
        // amount, name or date therefore also refreshes the result.
        return database.getInvalidationTracker().createLiveData(new String[]{"ReconocimientoItem", "Movimiento"}, new ItemsByReconocimientoCallable(this, _statement, 1));
    }
}
