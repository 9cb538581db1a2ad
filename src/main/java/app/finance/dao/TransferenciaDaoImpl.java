/*
 * Stores transfers between accounts in the Transferencia table and reads them back through Room.
 * Inserts, updates, deletes and the FS id setter each run in their own transaction on the shared
 * FinanzasDataBase_Impl. Each one commits only after its adapter or statement returns, and ends
 * the transaction in a finally block so a thrown exception rolls it back. Reads acquire a pooled
 * RoomSQLiteQuery, bind arguments by position, look up column indexes by name (listTransferencias
 * reads by position), copy each row into a new TransferenciaRow, DTTransferencia, DTMovimiento or
 * DTExportTransferencia, and close the cursor and release the query in finally. Before touching
 * the database, each blocking method asserts that it is not running inside a suspending Room
 * transaction. getTransferenciasLiveDataBetween runs no SQL itself: it hands the bound statement
 * to TransferenciaListQuery through the invalidation tracker, which reruns it when Transferencia,
 * Cuenta or Moneda change.
 */
package app.finance.dao;

import com.fentavo.expenless.Auxiliares.Converters;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.categories.statements.TransferCleanupStatement;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTTransferencia;
import com.fentavo.expenless.TiposDatos.Export.DTExportTransferencia;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import androidx.lifecycle.LiveData;

/**
 * Every field is final and set once in the constructor. Every method except
 * getTransferenciasLiveDataBetween runs its SQL on the calling thread and returns only after its
 * cursor is closed or its transaction has ended, so callers see the result as soon as the call
 * returns.
 */
public final class TransferenciaDaoImpl implements TransferenciaDao {
    /**
     * The database that every query, transaction and invalidation tracker call goes through. The
     * adapters and statements below are built on this same instance, so their writes take part in
     * the transactions this class opens on it.
     */
    public final FinanzasDataBase_Impl transferenciaDatabase;

    /**
     * Used by insertTransferencia, which asks it for the new row id, and by insertTransferencias,
     * which passes the whole varargs array in one call. Both calls run inside a transaction opened
     * by this class.
     */
    public final MovimientoInsertAdapter insertAdapter;

    /**
     * Receives each row passed to updateTransferencia. How that row is matched to a stored record
     * is decided by this adapter, not by code in this class.
     */
    public final MovimientoUpdateAdapter syncaccountAdapter;

    /**
     * Acquired by deleteTransferenciasByCuenta, which binds its cuentaId as the one argument and
     * releases the statement after the transaction ends.
     */
    public final DeleteTransferenciaByIdStatement deleteTransferenciaByIdStatement;

    /**
     * Acquired by deleteTransferencia, which binds the transferenciaId as its only argument. The
     * SQL it runs, and so which rows are removed, is defined inside TransferCleanupStatement.
     */
    public final TransferCleanupStatement deleteTransferenciaByCuentaIdStatement;

    /**
     * Acquired by setTransferenciaFSId, which binds two arguments: the fsId (or NULL) first and
     * the transferenciaId second. That order must match the placeholders of AccountStatement.
     */
    public final AccountStatement setTransferenciaFSIdStatement;

    /**
     * Acquired by deleteTransferenciasByCierre with a single bound argument and released after its
     * transaction ends.
     */
    public final MaintenanceStatement deleteTransferenciaByCierreIdStatement;

    /**
     * Acquired by deleteTransferenciasByEstado, which binds two arguments: the fixed value first
     * and the caller's estado second.
     */
    public final DeleteTransferenciaByCierreStatement deleteTransferenciaByCierreIdAndStateStatement;

    /**
     * Builds each writer and shared statement once, all on the given database, so later calls only
     * acquire, bind, execute and release them. The integer passed to each constructor belongs to
     * that class's own contract and is not read anywhere in this class.
     */
    public TransferenciaDaoImpl(final FinanzasDataBase_Impl __db) {
        this.transferenciaDatabase = __db;
        this.insertAdapter = new MovimientoInsertAdapter(__db, 1);
        // Created but never kept
        this.syncaccountAdapter = new MovimientoUpdateAdapter(__db, 1);
        this.deleteTransferenciaByIdStatement = new DeleteTransferenciaByIdStatement(__db, 3);
        this.deleteTransferenciaByCuentaIdStatement = new TransferCleanupStatement(__db, 3);
        this.setTransferenciaFSIdStatement = new AccountStatement(__db, 3);
        this.deleteTransferenciaByCierreIdStatement = new MaintenanceStatement(__db, 4);
        this.deleteTransferenciaByCierreIdAndStateStatement = new DeleteTransferenciaByCierreStatement(__db, 3);
    }

    /**
     * Inserts one row in its own transaction and returns the id the adapter reports for it. If the
     * adapter throws, setTransactionSuccessful is skipped, endTransaction rolls the insert back,
     * and the caller gets the exception instead of an id.
     */
    @Override
    public long insertTransferencia(final TransferenciaRow transferenciaRow) {
        // Room's check that this blocking call is not made from a coroutine context inherited from
        // a suspending Room transaction. In that case it throws before any SQL runs.
        this.transferenciaDatabase.assertNotSuspendingTransaction();
        // When the caller already holds a transaction, this one nests inside it. The insert then
        // becomes permanent only when the outer transaction is also marked successful and ended.
        this.transferenciaDatabase.beginTransaction();
        try {
            // The id is taken before success is marked, so an insert that throws never reaches
            // setTransactionSuccessful.
            final long _result = this.insertAdapter.insertAndReturnId(transferenciaRow);
            // Marking success only after the insert returned is what makes endTransaction commit.
            // Without this line, endTransaction would roll back even a successful insert.
            this.transferenciaDatabase.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs both on success and on an exception. Without it the connection would stay
            // inside the transaction, and later writes would pile into it.
            this.transferenciaDatabase.endTransaction();
        }
    }

    /**
     * Inserts all the given rows in one transaction, so either all of them are written or, if the
     * adapter throws part-way, none are. An empty varargs array still opens and commits an empty
     * transaction. No ids are returned; callers that need the new key use insertTransferencia.
     */
    @Override
    public void insertTransferencias(final TransferenciaRow... transferenciaRow) {
        this.transferenciaDatabase.assertNotSuspendingTransaction();
        this.transferenciaDatabase.beginTransaction();
        try {
            this.insertAdapter.insert(transferenciaRow);
            this.transferenciaDatabase.setTransactionSuccessful();
        } finally {
            this.transferenciaDatabase.endTransaction();
        }
    }

    /**
     * Passes one row to the update adapter inside its own transaction. A thrown exception rolls
     * back and propagates. The method returns nothing, so the caller cannot tell from here how
     * many rows changed, or whether any did.
     */
    @Override
    public void updateTransferencia(final TransferenciaRow transferenciaRow) {
        this.transferenciaDatabase.assertNotSuspendingTransaction();
        this.transferenciaDatabase.beginTransaction();
        try {
            this.syncaccountAdapter.handle(transferenciaRow);
            this.transferenciaDatabase.setTransactionSuccessful();
        } finally {
            this.transferenciaDatabase.endTransaction();
        }
    }

    /**
     * The bound value is compared with the account columns, not with TransferenciaCierreId. Each
     * transfer whose origin or destination account id equals cierreId is returned as a
     * DTTransferencia carrying the FS ids of its two movements. For example, with cierreId 7 a
     * transfer from account 7 to 3 and one from 3 to 7 both match, while a transfer from 3 to 4
     * does not. No match gives an empty list, not null.
     */
    @Override
    public ArrayList findTransferenciasByCierre(final int cierreId) {
        // The LEFT JOINs keep a transfer even when its origin or destination movement row is
        // missing; that movement's FS id column is then NULL and maps to null. The two currency
        // ids are constant 0 in the select and are not read from any account.
        final String _sql = "SELECT t.*, mOrigen.MovimientoFSId as MovimientoOrigenFSId, mDestino.MovimientoFSId as MovimientoDestinoFSId, 0 as CuentaOrigenMonedaId, 0 as CuentaDestinoMonedaId  FROM Transferencia t LEFT JOIN Movimiento mOrigen ON t.MovimientoOrigenId = mOrigen.MovimientoId LEFT JOIN Movimiento mDestino ON t.MovimientoDestinoId = mDestino.MovimientoId  WHERE t.CuentaOrigenId = ? OR t.CuentaDestinoId = ?";
        // Takes a pooled query sized for the two placeholders. It must be released in the finally
        // block; after that it can be reused by other queries and must not be touched again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Both placeholders get the same value because SQLite binds by position. An unbound
        // placeholder is NULL in SQLite, so dropping either binding would make that side of the OR
        // match nothing.
        _statement.bindLong(_argIndex, cierreId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, cierreId);
        this.transferenciaDatabase.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor into memory. Rows are read from the live
        // cursor, which stays open until the finally block closes it.
        final Cursor _cursor = DBUtil.query(this.transferenciaDatabase, _statement, false);
        try {
            // Indexes are looked up once by name, before the loop. getColumnIndexOrThrow throws
            // when a name is absent, so renaming a column or alias in the SQL without updating
            // these lookups fails on the first call instead of reading the wrong column.
            final int _cursorIndexOfTransferenciaId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaId");
            final int _cursorIndexOfTransferenciaFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFecha");
            final int _cursorIndexOfTransferenciaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaDescripcion");
            final int _cursorIndexOfCuentaOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenId");
            final int _cursorIndexOfCuentaDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoId");
            final int _cursorIndexOfTransferenciaCierreId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaCierreId");
            final int _cursorIndexOfMovimientoOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenId");
            final int _cursorIndexOfMovimientoDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoId");
            final int _cursorIndexOfMovimientoOrigenMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenMonto");
            final int _cursorIndexOfMovimientoDestinoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoMonto");
            final int _cursorIndexOfMovimientoTipoCambioImp = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambioImp");
            final int _cursorIndexOfMovimientoTipoCambioOperacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambioOperacion");
            final int _cursorIndexOfTransferenciaMovProgId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaMovProgId");
            final int _cursorIndexOfTransferenciaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFSId");
            final int _cursorIndexOfTransferenciaEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaEstado");
            final int _cursorIndexOfMovimientoOrigenFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenFSId");
            final int _cursorIndexOfMovimientoDestinoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoFSId");
            final int _cursorIndexOfCuentaOrigenMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenMonedaId");
            final int _cursorIndexOfCuentaDestinoMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoMonedaId");
            // getCount only sets the list's starting capacity. An empty result leaves the loop
            // unexecuted and returns an empty list.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            // The cursor starts before the first row, so each pass of the loop handles exactly one
            // row, and the loop stops after the last one.
            while (_cursor.moveToNext()) {
                final DTTransferencia _item = new DTTransferencia();
                _item.setTransferenciaId(_cursor.getInt(_cursorIndexOfTransferenciaId));
                // The timestamp is passed as a boxed Long, or as null when the column is NULL, so
                // the converter decides how a missing date is represented. A bare getLong would
                // have turned NULL into 0.
                final Date _tmpTransferenciaFecha = Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfTransferenciaFecha) ? null : _cursor.getLong(_cursorIndexOfTransferenciaFecha));
                _item.setTransferenciaFecha(_tmpTransferenciaFecha);
                final String _tmpTransferenciaDescripcion;
                if (_cursor.isNull(_cursorIndexOfTransferenciaDescripcion)) {
                    _tmpTransferenciaDescripcion = null;
                } else {
                    _tmpTransferenciaDescripcion = _cursor.getString(_cursorIndexOfTransferenciaDescripcion);
                }
                _item.setTransferenciaDescripcion(_tmpTransferenciaDescripcion);
                // Account and movement ids are read with getInt and no null check. With Android's
                // SQLite cursor, a NULL in these columns arrives as 0.
                _item.setCuentaOrigenId(_cursor.getInt(_cursorIndexOfCuentaOrigenId));
                _item.setCuentaDestinoId(_cursor.getInt(_cursorIndexOfCuentaDestinoId));
                // TransferenciaCierreId is nullable, so it is checked first and stored as null
                // rather than 0. TransferenciaMovProgId below follows the same pattern.
                final Integer _tmpTransferenciaCierreId;
                if (_cursor.isNull(_cursorIndexOfTransferenciaCierreId)) {
                    _tmpTransferenciaCierreId = null;
                } else {
                    _tmpTransferenciaCierreId = _cursor.getInt(_cursorIndexOfTransferenciaCierreId);
                }
                _item.setTransferenciaCierreId(_tmpTransferenciaCierreId);
                _item.setMovimientoOrigenId(_cursor.getInt(_cursorIndexOfMovimientoOrigenId));
                _item.setMovimientoDestinoId(_cursor.getInt(_cursorIndexOfMovimientoDestinoId));
                // Amounts are read as text and turned into BigDecimal by the converter, which
                // keeps the stored digits. Reading them with getFloat would round: 0.1, for
                // example, becomes 0.100000001490116119384765625 as a float.
                final BigDecimal _tmpMovimientoOrigenMonto = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoOrigenMonto) ? null : _cursor.getString(_cursorIndexOfMovimientoOrigenMonto));
                _item.setMovimientoOrigenMonto(_tmpMovimientoOrigenMonto);
                final BigDecimal _tmpMovimientoDestinoMonto = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoDestinoMonto) ? null : _cursor.getString(_cursorIndexOfMovimientoDestinoMonto));
                _item.setMovimientoDestinoMonto(_tmpMovimientoDestinoMonto);
                final BigDecimal _tmpMovimientoTipoCambioImp = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoTipoCambioImp) ? null : _cursor.getString(_cursorIndexOfMovimientoTipoCambioImp));
                _item.setMovimientoTipoCambioImp(_tmpMovimientoTipoCambioImp);
                _item.setMovimientoTipoCambioOperacion(_cursor.getInt(_cursorIndexOfMovimientoTipoCambioOperacion));
                final Integer _tmpTransferenciaMovProgId;
                if (_cursor.isNull(_cursorIndexOfTransferenciaMovProgId)) {
                    _tmpTransferenciaMovProgId = null;
                } else {
                    _tmpTransferenciaMovProgId = _cursor.getInt(_cursorIndexOfTransferenciaMovProgId);
                }
                _item.setTransferenciaMovProgId(_tmpTransferenciaMovProgId);
                final String _tmpTransferenciaFSId;
                if (_cursor.isNull(_cursorIndexOfTransferenciaFSId)) {
                    _tmpTransferenciaFSId = null;
                } else {
                    _tmpTransferenciaFSId = _cursor.getString(_cursorIndexOfTransferenciaFSId);
                }
                _item.setTransferenciaFSId(_tmpTransferenciaFSId);
                _item.setTransferenciaEstado(_cursor.getInt(_cursorIndexOfTransferenciaEstado));
                final String _tmpMovimientoOrigenFSId;
                if (_cursor.isNull(_cursorIndexOfMovimientoOrigenFSId)) {
                    _tmpMovimientoOrigenFSId = null;
                } else {
                    _tmpMovimientoOrigenFSId = _cursor.getString(_cursorIndexOfMovimientoOrigenFSId);
                }
                _item.setMovimientoOrigenFSId(_tmpMovimientoOrigenFSId);
                final String _tmpMovimientoDestinoFSId;
                if (_cursor.isNull(_cursorIndexOfMovimientoDestinoFSId)) {
                    _tmpMovimientoDestinoFSId = null;
                } else {
                    _tmpMovimientoDestinoFSId = _cursor.getString(_cursorIndexOfMovimientoDestinoFSId);
                }
                _item.setMovimientoDestinoFSId(_tmpMovimientoDestinoFSId);
                // Both values come from the constant 0 columns added in the SQL, not from any
                // account or currency row.
                _item.setCuentaOrigenMonedaId(_cursor.getInt(_cursorIndexOfCuentaOrigenMonedaId));
                _item.setCuentaDestinoMonedaId(_cursor.getInt(_cursorIndexOfCuentaDestinoMonedaId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when a mapping step throws, so a failed read leaves neither the cursor nor
            // the pooled query behind.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The bound tarjetaId is compared with TransferenciaCierreId. Matching rows come back as raw
     * TransferenciaRow records that carry both the float and the BigDecimal copies of the amounts
     * and rate. Rows with a NULL TransferenciaCierreId never match, because = NULL is never true
     * in SQL. No match gives an empty list.
     */
    @Override
    public ArrayList findTransferenciasByCuenta(final int tarjetaId) {
        // SELECT * makes the column set follow the table, and there are no joins or aliases. Every
        // name looked up below must therefore exist in Transferencia itself.
        final String _sql = "SELECT * FROM Transferencia WHERE TransferenciaCierreId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, tarjetaId);
        this.transferenciaDatabase.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.transferenciaDatabase, _statement, false);
        try {
            final int _cursorIndexOfTransferenciaId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaId");
            final int _cursorIndexOfTransferenciaFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFecha");
            final int _cursorIndexOfTransferenciaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaDescripcion");
            final int _cursorIndexOfCuentaOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenId");
            final int _cursorIndexOfCuentaDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoId");
            final int _cursorIndexOfTransferenciaCierreId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaCierreId");
            final int _cursorIndexOfMovimientoOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenId");
            final int _cursorIndexOfMovimientoDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoId");
            final int _cursorIndexOfMovimientoOrigenMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenMonto");
            final int _cursorIndexOfMovimientoDestinoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoMonto");
            // MovimientoTipoCambio, MovimientoOrigenImporte and MovimientoDestinoImporte are
            // looked up only in the two TransferenciaRow readers; the DTTransferencia readers
            // never map them.
            final int _cursorIndexOfMovimientoTipoCambio = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambio");
            final int _cursorIndexOfMovimientoOrigenImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenImporte");
            final int _cursorIndexOfMovimientoDestinoImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoImporte");
            final int _cursorIndexOfMovimientoTipoCambioImp = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambioImp");
            final int _cursorIndexOfMovimientoTipoCambioOperacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambioOperacion");
            final int _cursorIndexOfTransferenciaMovProgId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaMovProgId");
            final int _cursorIndexOfTransferenciaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFSId");
            final int _cursorIndexOfTransferenciaEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaEstado");
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // TransferenciaRow fields are set directly rather than through setters, so the
                // assignments below are the whole mapping. A field added to TransferenciaRow stays
                // at its default unless a line is added both here and in findTransferenciaRowById.
                final TransferenciaRow cuentaRo = new TransferenciaRow();
                cuentaRo.transferenciaId = _cursor.getInt(_cursorIndexOfTransferenciaId);
                final Date _tmpTransferenciaFecha = Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfTransferenciaFecha) ? null : _cursor.getLong(_cursorIndexOfTransferenciaFecha));
                cuentaRo.transferenciaFecha = _tmpTransferenciaFecha;
                final String _tmpTransferenciaDescripcion;
                if (_cursor.isNull(_cursorIndexOfTransferenciaDescripcion)) {
                    _tmpTransferenciaDescripcion = null;
                } else {
                    _tmpTransferenciaDescripcion = _cursor.getString(_cursorIndexOfTransferenciaDescripcion);
                }
                cuentaRo.transferenciaDescripcion = _tmpTransferenciaDescripcion;
                cuentaRo.cuentaOrigenId = _cursor.getInt(_cursorIndexOfCuentaOrigenId);
                cuentaRo.cuentaDestinoId = _cursor.getInt(_cursorIndexOfCuentaDestinoId);
                final Integer _tmpTransferenciaCierreId;
                if (_cursor.isNull(_cursorIndexOfTransferenciaCierreId)) {
                    _tmpTransferenciaCierreId = null;
                } else {
                    _tmpTransferenciaCierreId = _cursor.getInt(_cursorIndexOfTransferenciaCierreId);
                }
                cuentaRo.transferenciaCierreId = _tmpTransferenciaCierreId;
                cuentaRo.movimientoOrigenId = _cursor.getInt(_cursorIndexOfMovimientoOrigenId);
                cuentaRo.movimientoDestinoId = _cursor.getInt(_cursorIndexOfMovimientoDestinoId);
                // These three float fields are read with getFloat. A value such as 0.1 is held as
                // the nearest float, and a NULL becomes 0.0, unlike the BigDecimal fields read
                // just below.
                cuentaRo.movimientoOrigenImporte = _cursor.getFloat(_cursorIndexOfMovimientoOrigenMonto);
                cuentaRo.movimientoDestinoImporte = _cursor.getFloat(_cursorIndexOfMovimientoDestinoMonto);
                cuentaRo.movimientoTipoCambio = _cursor.getFloat(_cursorIndexOfMovimientoTipoCambio);
                // The BigDecimal amounts come from the Importe columns, read as text after a null
                // check, so a NULL reaches the converter as null instead of as 0.
                final BigDecimal _tmpMovimientoOrigenMonto = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoOrigenImporte) ? null : _cursor.getString(_cursorIndexOfMovimientoOrigenImporte));
                cuentaRo.movimientoOrigenMonto = _tmpMovimientoOrigenMonto;
                final BigDecimal _tmpMovimientoDestinoMonto = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoDestinoImporte) ? null : _cursor.getString(_cursorIndexOfMovimientoDestinoImporte));
                cuentaRo.movimientoDestinoMonto = _tmpMovimientoDestinoMonto;
                final BigDecimal _tmpMovimientoTipoCambioImp = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoTipoCambioImp) ? null : _cursor.getString(_cursorIndexOfMovimientoTipoCambioImp));
                cuentaRo.movimientoTipoCambioImp = _tmpMovimientoTipoCambioImp;
                cuentaRo.movimientoTipoCambioOperacion = _cursor.getInt(_cursorIndexOfMovimientoTipoCambioOperacion);
                // transferenciaMovProgId is assigned straight from the cursor, with no temporary
                // variable, but it keeps the same null-for-NULL rule as the other nullable ids.
                if (_cursor.isNull(_cursorIndexOfTransferenciaMovProgId)) {
                    cuentaRo.transferenciaMovProgId = null;
                } else {
                    cuentaRo.transferenciaMovProgId = _cursor.getInt(_cursorIndexOfTransferenciaMovProgId);
                }
                final String _tmpTransferenciaFSId;
                if (_cursor.isNull(_cursorIndexOfTransferenciaFSId)) {
                    _tmpTransferenciaFSId = null;
                } else {
                    _tmpTransferenciaFSId = _cursor.getString(_cursorIndexOfTransferenciaFSId);
                }
                cuentaRo.transferenciaFSId = _tmpTransferenciaFSId;
                // TransferenciaEstado is treated as non-nullable here; a NULL would be read as 0.
                cuentaRo.transferenciaEstado = _cursor.getInt(_cursorIndexOfTransferenciaEstado);
                _result.add(cuentaRo);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the statement held in deleteTransferenciaByIdStatement, with the cuentaId bound, in its
     * own transaction. executeUpdateDelete reports how many rows were affected, but that count is
     * discarded, so deleting nothing is neither reported nor an error.
     */
    @Override
    public void deleteTransferenciasByCuenta(final int cuentaId) {
        this.transferenciaDatabase.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, or a fresh one when the shared one is
        // already in use. The statement is given back in the outer finally, which also covers a
        // failure inside the transaction.
        final SupportSQLiteStatement _stmt = this.deleteTransferenciaByIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cuentaId);
        // The transaction sits inside the try that releases the statement, so on every path the
        // release happens after endTransaction.
        try {
            this.transferenciaDatabase.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // Reached only when executeUpdateDelete did not throw; otherwise endTransaction
                // rolls the delete back.
                this.transferenciaDatabase.setTransactionSuccessful();
            } finally {
                this.transferenciaDatabase.endTransaction();
            }
        } finally {
            this.deleteTransferenciaByIdStatement.release(_stmt);
        }
    }

    /**
     * Follows the same sequence as deleteTransferenciasByCuenta, but with the
     * TransferCleanupStatement and the transferenciaId as its single argument. Which rows are
     * removed is decided by that statement's SQL. The row count is ignored.
     */
    @Override
    public void deleteTransferencia(final int transferenciaId) {
        this.transferenciaDatabase.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteTransferenciaByCuentaIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, transferenciaId);
        try {
            this.transferenciaDatabase.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.transferenciaDatabase.setTransactionSuccessful();
            } finally {
                this.transferenciaDatabase.endTransaction();
            }
        } finally {
            this.deleteTransferenciaByCuentaIdStatement.release(_stmt);
        }
    }

    /**
     * Looks up at most one transfer by its TransferenciaFSId and returns null when none matches. A
     * null fsId is bound as NULL, and because TransferenciaFSId = NULL is never true in SQL, that
     * call always returns null instead of a row whose FS id is NULL. If several rows share an FS
     * id, LIMIT 1 without ORDER BY returns one of them, with no defined choice.
     */
    @Override
    public DTTransferencia findTransferenciaByFSId(final String fsId) {
        // There are no joins, so the movement FS ids are not selected. The returned item's
        // MovimientoOrigenFSId and MovimientoDestinoFSId are therefore never set by this method,
        // and the two currency ids are the constant 0.
        final String _sql = "SELECT *, 0 as CuentaOrigenMonedaId, 0 as CuentaDestinoMonedaId FROM Transferencia WHERE TransferenciaFSId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (fsId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fsId);
        }
        this.transferenciaDatabase.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.transferenciaDatabase, _statement, false);
        try {
            final int _cursorIndexOfTransferenciaId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaId");
            final int _cursorIndexOfTransferenciaFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFecha");
            final int _cursorIndexOfTransferenciaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaDescripcion");
            final int _cursorIndexOfCuentaOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenId");
            final int _cursorIndexOfCuentaDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoId");
            final int _cursorIndexOfTransferenciaCierreId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaCierreId");
            final int _cursorIndexOfMovimientoOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenId");
            final int _cursorIndexOfMovimientoDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoId");
            final int _cursorIndexOfMovimientoOrigenMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenMonto");
            final int _cursorIndexOfMovimientoDestinoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoMonto");
            final int _cursorIndexOfMovimientoTipoCambioImp = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambioImp");
            final int _cursorIndexOfMovimientoTipoCambioOperacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambioOperacion");
            final int _cursorIndexOfTransferenciaMovProgId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaMovProgId");
            final int _cursorIndexOfTransferenciaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFSId");
            final int _cursorIndexOfTransferenciaEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaEstado");
            final int _cursorIndexOfCuentaOrigenMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenMonedaId");
            final int _cursorIndexOfCuentaDestinoMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoMonedaId");
            final DTTransferencia _result;
            // moveToFirst is false on an empty result. That is the only path that returns null;
            // otherwise just the first row is mapped.
            if (_cursor.moveToFirst()) {
                _result = new DTTransferencia();
                _result.setTransferenciaId(_cursor.getInt(_cursorIndexOfTransferenciaId));
                final Date _tmpTransferenciaFecha = Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfTransferenciaFecha) ? null : _cursor.getLong(_cursorIndexOfTransferenciaFecha));
                _result.setTransferenciaFecha(_tmpTransferenciaFecha);
                final String _tmpTransferenciaDescripcion;
                if (_cursor.isNull(_cursorIndexOfTransferenciaDescripcion)) {
                    _tmpTransferenciaDescripcion = null;
                } else {
                    _tmpTransferenciaDescripcion = _cursor.getString(_cursorIndexOfTransferenciaDescripcion);
                }
                _result.setTransferenciaDescripcion(_tmpTransferenciaDescripcion);
                _result.setCuentaOrigenId(_cursor.getInt(_cursorIndexOfCuentaOrigenId));
                _result.setCuentaDestinoId(_cursor.getInt(_cursorIndexOfCuentaDestinoId));
                final Integer _tmpTransferenciaCierreId;
                if (_cursor.isNull(_cursorIndexOfTransferenciaCierreId)) {
                    _tmpTransferenciaCierreId = null;
                } else {
                    _tmpTransferenciaCierreId = _cursor.getInt(_cursorIndexOfTransferenciaCierreId);
                }
                _result.setTransferenciaCierreId(_tmpTransferenciaCierreId);
                _result.setMovimientoOrigenId(_cursor.getInt(_cursorIndexOfMovimientoOrigenId));
                _result.setMovimientoDestinoId(_cursor.getInt(_cursorIndexOfMovimientoDestinoId));
                final BigDecimal _tmpMovimientoOrigenMonto = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoOrigenMonto) ? null : _cursor.getString(_cursorIndexOfMovimientoOrigenMonto));
                _result.setMovimientoOrigenMonto(_tmpMovimientoOrigenMonto);
                final BigDecimal _tmpMovimientoDestinoMonto = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoDestinoMonto) ? null : _cursor.getString(_cursorIndexOfMovimientoDestinoMonto));
                _result.setMovimientoDestinoMonto(_tmpMovimientoDestinoMonto);
                final BigDecimal _tmpMovimientoTipoCambioImp = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoTipoCambioImp) ? null : _cursor.getString(_cursorIndexOfMovimientoTipoCambioImp));
                _result.setMovimientoTipoCambioImp(_tmpMovimientoTipoCambioImp);
                _result.setMovimientoTipoCambioOperacion(_cursor.getInt(_cursorIndexOfMovimientoTipoCambioOperacion));
                final Integer _tmpTransferenciaMovProgId;
                if (_cursor.isNull(_cursorIndexOfTransferenciaMovProgId)) {
                    _tmpTransferenciaMovProgId = null;
                } else {
                    _tmpTransferenciaMovProgId = _cursor.getInt(_cursorIndexOfTransferenciaMovProgId);
                }
                _result.setTransferenciaMovProgId(_tmpTransferenciaMovProgId);
                final String _tmpTransferenciaFSId;
                if (_cursor.isNull(_cursorIndexOfTransferenciaFSId)) {
                    _tmpTransferenciaFSId = null;
                } else {
                    _tmpTransferenciaFSId = _cursor.getString(_cursorIndexOfTransferenciaFSId);
                }
                _result.setTransferenciaFSId(_tmpTransferenciaFSId);
                _result.setTransferenciaEstado(_cursor.getInt(_cursorIndexOfTransferenciaEstado));
                _result.setCuentaOrigenMonedaId(_cursor.getInt(_cursorIndexOfCuentaOrigenMonedaId));
                _result.setCuentaDestinoMonedaId(_cursor.getInt(_cursorIndexOfCuentaDestinoMonedaId));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the transfer with the given TransferenciaId, or null, along with the FS ids of its
     * origin and destination movements, found through LEFT JOINs. A missing movement leaves its FS
     * id null but still returns the transfer. The two currency ids are the constant 0.
     */
    @Override
    public DTTransferencia findTransferenciaById(final int transferenciaId) {
        // SELECT * here covers the transfer and both joined Movimiento rows, so the cursor also
        // holds movement columns. The two movement FS ids are selected again under their own
        // aliases, and those aliases are the names looked up below. The WHERE uses TransferenciaId
        // unqualified; it resolves to the Transferencia column only while Movimiento has no column
        // of that name.
        final String _sql = "SELECT *, movOrigen.MovimientoFSId as MovimientoOrigenFSId, movDestino.MovimientoFSId as MovimientoDestinoFSId,0 as CuentaOrigenMonedaId, 0 as CuentaDestinoMonedaId  FROM Transferencia t  LEFT JOIN Movimiento movOrigen ON movOrigen.MovimientoId = t.MovimientoOrigenId  LEFT JOIN Movimiento movDestino ON movDestino.MovimientoId = t.MovimientoDestinoId  WHERE TransferenciaId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, transferenciaId);
        this.transferenciaDatabase.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.transferenciaDatabase, _statement, false);
        try {
            final int _cursorIndexOfTransferenciaId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaId");
            final int _cursorIndexOfTransferenciaFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFecha");
            final int _cursorIndexOfTransferenciaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaDescripcion");
            final int _cursorIndexOfCuentaOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenId");
            final int _cursorIndexOfCuentaDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoId");
            final int _cursorIndexOfTransferenciaCierreId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaCierreId");
            final int _cursorIndexOfMovimientoOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenId");
            final int _cursorIndexOfMovimientoDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoId");
            final int _cursorIndexOfMovimientoOrigenMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenMonto");
            final int _cursorIndexOfMovimientoDestinoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoMonto");
            final int _cursorIndexOfMovimientoTipoCambioImp = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambioImp");
            final int _cursorIndexOfMovimientoTipoCambioOperacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambioOperacion");
            final int _cursorIndexOfTransferenciaMovProgId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaMovProgId");
            final int _cursorIndexOfTransferenciaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFSId");
            final int _cursorIndexOfTransferenciaEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaEstado");
            final int _cursorIndexOfMovimientoOrigenFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenFSId");
            final int _cursorIndexOfMovimientoDestinoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoFSId");
            final int _cursorIndexOfCuentaOrigenMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenMonedaId");
            final int _cursorIndexOfCuentaDestinoMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoMonedaId");
            final DTTransferencia _result;
            // Only the first row is mapped. LIMIT 1 already caps the result, so an id that matches
            // no row is the one case that gives null.
            if (_cursor.moveToFirst()) {
                _result = new DTTransferencia();
                _result.setTransferenciaId(_cursor.getInt(_cursorIndexOfTransferenciaId));
                final Date _tmpTransferenciaFecha = Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfTransferenciaFecha) ? null : _cursor.getLong(_cursorIndexOfTransferenciaFecha));
                _result.setTransferenciaFecha(_tmpTransferenciaFecha);
                final String _tmpTransferenciaDescripcion;
                if (_cursor.isNull(_cursorIndexOfTransferenciaDescripcion)) {
                    _tmpTransferenciaDescripcion = null;
                } else {
                    _tmpTransferenciaDescripcion = _cursor.getString(_cursorIndexOfTransferenciaDescripcion);
                }
                _result.setTransferenciaDescripcion(_tmpTransferenciaDescripcion);
                _result.setCuentaOrigenId(_cursor.getInt(_cursorIndexOfCuentaOrigenId));
                _result.setCuentaDestinoId(_cursor.getInt(_cursorIndexOfCuentaDestinoId));
                final Integer _tmpTransferenciaCierreId;
                if (_cursor.isNull(_cursorIndexOfTransferenciaCierreId)) {
                    _tmpTransferenciaCierreId = null;
                } else {
                    _tmpTransferenciaCierreId = _cursor.getInt(_cursorIndexOfTransferenciaCierreId);
                }
                _result.setTransferenciaCierreId(_tmpTransferenciaCierreId);
                _result.setMovimientoOrigenId(_cursor.getInt(_cursorIndexOfMovimientoOrigenId));
                _result.setMovimientoDestinoId(_cursor.getInt(_cursorIndexOfMovimientoDestinoId));
                final BigDecimal _tmpMovimientoOrigenMonto = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoOrigenMonto) ? null : _cursor.getString(_cursorIndexOfMovimientoOrigenMonto));
                _result.setMovimientoOrigenMonto(_tmpMovimientoOrigenMonto);
                final BigDecimal _tmpMovimientoDestinoMonto = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoDestinoMonto) ? null : _cursor.getString(_cursorIndexOfMovimientoDestinoMonto));
                _result.setMovimientoDestinoMonto(_tmpMovimientoDestinoMonto);
                final BigDecimal _tmpMovimientoTipoCambioImp = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoTipoCambioImp) ? null : _cursor.getString(_cursorIndexOfMovimientoTipoCambioImp));
                _result.setMovimientoTipoCambioImp(_tmpMovimientoTipoCambioImp);
                _result.setMovimientoTipoCambioOperacion(_cursor.getInt(_cursorIndexOfMovimientoTipoCambioOperacion));
                final Integer _tmpTransferenciaMovProgId;
                if (_cursor.isNull(_cursorIndexOfTransferenciaMovProgId)) {
                    _tmpTransferenciaMovProgId = null;
                } else {
                    _tmpTransferenciaMovProgId = _cursor.getInt(_cursorIndexOfTransferenciaMovProgId);
                }
                _result.setTransferenciaMovProgId(_tmpTransferenciaMovProgId);
                final String _tmpTransferenciaFSId;
                if (_cursor.isNull(_cursorIndexOfTransferenciaFSId)) {
                    _tmpTransferenciaFSId = null;
                } else {
                    _tmpTransferenciaFSId = _cursor.getString(_cursorIndexOfTransferenciaFSId);
                }
                _result.setTransferenciaFSId(_tmpTransferenciaFSId);
                _result.setTransferenciaEstado(_cursor.getInt(_cursorIndexOfTransferenciaEstado));
                final String _tmpMovimientoOrigenFSId;
                if (_cursor.isNull(_cursorIndexOfMovimientoOrigenFSId)) {
                    _tmpMovimientoOrigenFSId = null;
                } else {
                    _tmpMovimientoOrigenFSId = _cursor.getString(_cursorIndexOfMovimientoOrigenFSId);
                }
                _result.setMovimientoOrigenFSId(_tmpMovimientoOrigenFSId);
                final String _tmpMovimientoDestinoFSId;
                if (_cursor.isNull(_cursorIndexOfMovimientoDestinoFSId)) {
                    _tmpMovimientoDestinoFSId = null;
                } else {
                    _tmpMovimientoDestinoFSId = _cursor.getString(_cursorIndexOfMovimientoDestinoFSId);
                }
                _result.setMovimientoDestinoFSId(_tmpMovimientoDestinoFSId);
                _result.setCuentaOrigenMonedaId(_cursor.getInt(_cursorIndexOfCuentaOrigenMonedaId));
                _result.setCuentaDestinoMonedaId(_cursor.getInt(_cursorIndexOfCuentaDestinoMonedaId));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds the transfer a movement belongs to by matching the id against either the origin or the
     * destination movement, and fills in display data for both accounts and their currencies.
     * Accounts and currencies are INNER JOINs, so a transfer whose account or account currency row
     * is missing is skipped, and the method returns null as if no transfer existed. For example,
     * movId 15 matches a transfer whose origin movement is 15 or whose destination movement is 15.
     */
    @Override
    public DTTransferencia findTransferenciaByMovimientoId(final int movId) {
        // Here the currency ids come from the joined Moneda rows, not from constant 0 as in the
        // other DTTransferencia readers, and the two MonedaDescripcion names carry MonedaSimbolo
        // values. LIMIT 1 without ORDER BY means that if one movement id appears in two transfers,
        // which of them is returned is not defined.
        final String _sql = "SELECT t.*, cuentaOrigen.CuentaDescripcion as CuentaOrigenDescripcion, cuentaDestino.CuentaDescripcion as CuentaDestinoDescripcion,cuentaDestino.CuentaIcono as CuentaDestinoIcon,cuentaOrigen.CuentaIcono as CuentaOrigenIcon, cuentaDestino.CuentaColor as CuentaDestinoColor, cuentaOrigen.CuentaColor as CuentaOrigenColor, monedaOrigen.MonedaId as CuentaOrigenMonedaId, monedaDestino.MonedaId as CuentaDestinoMonedaId, monedaOrigen.MonedaSimbolo as CuentaOrigenMonedaDescripcion, monedaDestino.MonedaSimbolo as CuentaDestinoMonedaDescripcion, movOrigen.MovimientoFSId as MovimientoOrigenFSId, movDestino.MovimientoFSId as MovimientoDestinoFSId FROM Transferencia t INNER JOIN Cuenta cuentaOrigen ON t.CuentaOrigenId = cuentaOrigen.CuentaId INNER JOIN Cuenta cuentaDestino ON t.CuentaDestinoId = cuentaDestino.CuentaId INNER JOIN Moneda monedaOrigen ON cuentaOrigen.CuentaMonedaId = monedaOrigen.MonedaId INNER JOIN Moneda monedaDestino ON cuentaDestino.CuentaMonedaId = monedaDestino.MonedaId  LEFT JOIN Movimiento movOrigen ON movOrigen.MovimientoId = t.MovimientoOrigenId  LEFT JOIN Movimiento movDestino ON movDestino.MovimientoId = t.MovimientoDestinoId WHERE t.MovimientoOrigenId = ? OR t.MovimientoDestinoId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The same movId fills both placeholders, one for each side of the OR.
        _statement.bindLong(_argIndex, movId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, movId);
        this.transferenciaDatabase.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.transferenciaDatabase, _statement, false);
        try {
            final int _cursorIndexOfTransferenciaId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaId");
            final int _cursorIndexOfTransferenciaFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFecha");
            final int _cursorIndexOfTransferenciaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaDescripcion");
            final int _cursorIndexOfCuentaOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenId");
            final int _cursorIndexOfCuentaDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoId");
            final int _cursorIndexOfTransferenciaCierreId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaCierreId");
            final int _cursorIndexOfMovimientoOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenId");
            final int _cursorIndexOfMovimientoDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoId");
            final int _cursorIndexOfMovimientoOrigenMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenMonto");
            final int _cursorIndexOfMovimientoDestinoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoMonto");
            final int _cursorIndexOfMovimientoTipoCambioImp = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambioImp");
            final int _cursorIndexOfMovimientoTipoCambioOperacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambioOperacion");
            final int _cursorIndexOfTransferenciaMovProgId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaMovProgId");
            final int _cursorIndexOfTransferenciaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFSId");
            final int _cursorIndexOfTransferenciaEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaEstado");
            // The account display columns are aliased in the SQL. Each name here must match one of
            // those aliases, or getColumnIndexOrThrow fails the whole call.
            final int _cursorIndexOfCuentaOrigenDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenDescripcion");
            final int _cursorIndexOfCuentaDestinoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoDescripcion");
            final int _cursorIndexOfCuentaDestinoIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoIcon");
            final int _cursorIndexOfCuentaOrigenIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenIcon");
            final int _cursorIndexOfCuentaDestinoColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoColor");
            final int _cursorIndexOfCuentaOrigenColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenColor");
            final int _cursorIndexOfCuentaOrigenMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenMonedaId");
            final int _cursorIndexOfCuentaDestinoMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoMonedaId");
            final int _cursorIndexOfCuentaOrigenMonedaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenMonedaDescripcion");
            final int _cursorIndexOfCuentaDestinoMonedaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoMonedaDescripcion");
            final int _cursorIndexOfMovimientoOrigenFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenFSId");
            final int _cursorIndexOfMovimientoDestinoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoFSId");
            final DTTransferencia _result;
            if (_cursor.moveToFirst()) {
                _result = new DTTransferencia();
                _result.setTransferenciaId(_cursor.getInt(_cursorIndexOfTransferenciaId));
                final Date _tmpTransferenciaFecha = Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfTransferenciaFecha) ? null : _cursor.getLong(_cursorIndexOfTransferenciaFecha));
                _result.setTransferenciaFecha(_tmpTransferenciaFecha);
                final String _tmpTransferenciaDescripcion;
                if (_cursor.isNull(_cursorIndexOfTransferenciaDescripcion)) {
                    _tmpTransferenciaDescripcion = null;
                } else {
                    _tmpTransferenciaDescripcion = _cursor.getString(_cursorIndexOfTransferenciaDescripcion);
                }
                _result.setTransferenciaDescripcion(_tmpTransferenciaDescripcion);
                _result.setCuentaOrigenId(_cursor.getInt(_cursorIndexOfCuentaOrigenId));
                _result.setCuentaDestinoId(_cursor.getInt(_cursorIndexOfCuentaDestinoId));
                final Integer _tmpTransferenciaCierreId;
                if (_cursor.isNull(_cursorIndexOfTransferenciaCierreId)) {
                    _tmpTransferenciaCierreId = null;
                } else {
                    _tmpTransferenciaCierreId = _cursor.getInt(_cursorIndexOfTransferenciaCierreId);
                }
                _result.setTransferenciaCierreId(_tmpTransferenciaCierreId);
                _result.setMovimientoOrigenId(_cursor.getInt(_cursorIndexOfMovimientoOrigenId));
                _result.setMovimientoDestinoId(_cursor.getInt(_cursorIndexOfMovimientoDestinoId));
                final BigDecimal _tmpMovimientoOrigenMonto = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoOrigenMonto) ? null : _cursor.getString(_cursorIndexOfMovimientoOrigenMonto));
                _result.setMovimientoOrigenMonto(_tmpMovimientoOrigenMonto);
                final BigDecimal _tmpMovimientoDestinoMonto = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoDestinoMonto) ? null : _cursor.getString(_cursorIndexOfMovimientoDestinoMonto));
                _result.setMovimientoDestinoMonto(_tmpMovimientoDestinoMonto);
                final BigDecimal _tmpMovimientoTipoCambioImp = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoTipoCambioImp) ? null : _cursor.getString(_cursorIndexOfMovimientoTipoCambioImp));
                _result.setMovimientoTipoCambioImp(_tmpMovimientoTipoCambioImp);
                _result.setMovimientoTipoCambioOperacion(_cursor.getInt(_cursorIndexOfMovimientoTipoCambioOperacion));
                final Integer _tmpTransferenciaMovProgId;
                if (_cursor.isNull(_cursorIndexOfTransferenciaMovProgId)) {
                    _tmpTransferenciaMovProgId = null;
                } else {
                    _tmpTransferenciaMovProgId = _cursor.getInt(_cursorIndexOfTransferenciaMovProgId);
                }
                _result.setTransferenciaMovProgId(_tmpTransferenciaMovProgId);
                final String _tmpTransferenciaFSId;
                if (_cursor.isNull(_cursorIndexOfTransferenciaFSId)) {
                    _tmpTransferenciaFSId = null;
                } else {
                    _tmpTransferenciaFSId = _cursor.getString(_cursorIndexOfTransferenciaFSId);
                }
                _result.setTransferenciaFSId(_tmpTransferenciaFSId);
                _result.setTransferenciaEstado(_cursor.getInt(_cursorIndexOfTransferenciaEstado));
                final String _tmpCuentaOrigenDescripcion;
                if (_cursor.isNull(_cursorIndexOfCuentaOrigenDescripcion)) {
                    _tmpCuentaOrigenDescripcion = null;
                } else {
                    _tmpCuentaOrigenDescripcion = _cursor.getString(_cursorIndexOfCuentaOrigenDescripcion);
                }
                _result.setCuentaOrigenDescripcion(_tmpCuentaOrigenDescripcion);
                final String _tmpCuentaDestinoDescripcion;
                if (_cursor.isNull(_cursorIndexOfCuentaDestinoDescripcion)) {
                    _tmpCuentaDestinoDescripcion = null;
                } else {
                    _tmpCuentaDestinoDescripcion = _cursor.getString(_cursorIndexOfCuentaDestinoDescripcion);
                }
                _result.setCuentaDestinoDescripcion(_tmpCuentaDestinoDescripcion);
                // Icons and colors are read as strings after a null check, so an account with no
                // icon or color gives null here, not an empty string.
                final String _tmpCuentaDestinoIcon;
                if (_cursor.isNull(_cursorIndexOfCuentaDestinoIcon)) {
                    _tmpCuentaDestinoIcon = null;
                } else {
                    _tmpCuentaDestinoIcon = _cursor.getString(_cursorIndexOfCuentaDestinoIcon);
                }
                _result.setCuentaDestinoIcon(_tmpCuentaDestinoIcon);
                final String _tmpCuentaOrigenIcon;
                if (_cursor.isNull(_cursorIndexOfCuentaOrigenIcon)) {
                    _tmpCuentaOrigenIcon = null;
                } else {
                    _tmpCuentaOrigenIcon = _cursor.getString(_cursorIndexOfCuentaOrigenIcon);
                }
                _result.setCuentaOrigenIcon(_tmpCuentaOrigenIcon);
                final String _tmpCuentaDestinoColor;
                if (_cursor.isNull(_cursorIndexOfCuentaDestinoColor)) {
                    _tmpCuentaDestinoColor = null;
                } else {
                    _tmpCuentaDestinoColor = _cursor.getString(_cursorIndexOfCuentaDestinoColor);
                }
                _result.setCuentaDestinoColor(_tmpCuentaDestinoColor);
                final String _tmpCuentaOrigenColor;
                if (_cursor.isNull(_cursorIndexOfCuentaOrigenColor)) {
                    _tmpCuentaOrigenColor = null;
                } else {
                    _tmpCuentaOrigenColor = _cursor.getString(_cursorIndexOfCuentaOrigenColor);
                }
                _result.setCuentaOrigenColor(_tmpCuentaOrigenColor);
                // These two ids are the joined MonedaId values of the origin and destination
                // accounts' currencies.
                _result.setCuentaOrigenMonedaId(_cursor.getInt(_cursorIndexOfCuentaOrigenMonedaId));
                _result.setCuentaDestinoMonedaId(_cursor.getInt(_cursorIndexOfCuentaDestinoMonedaId));
                final String _tmpCuentaOrigenMonedaDescripcion;
                if (_cursor.isNull(_cursorIndexOfCuentaOrigenMonedaDescripcion)) {
                    _tmpCuentaOrigenMonedaDescripcion = null;
                } else {
                    _tmpCuentaOrigenMonedaDescripcion = _cursor.getString(_cursorIndexOfCuentaOrigenMonedaDescripcion);
                }
                _result.setCuentaOrigenMonedaDescripcion(_tmpCuentaOrigenMonedaDescripcion);
                final String _tmpCuentaDestinoMonedaDescripcion;
                if (_cursor.isNull(_cursorIndexOfCuentaDestinoMonedaDescripcion)) {
                    _tmpCuentaDestinoMonedaDescripcion = null;
                } else {
                    _tmpCuentaDestinoMonedaDescripcion = _cursor.getString(_cursorIndexOfCuentaDestinoMonedaDescripcion);
                }
                _result.setCuentaDestinoMonedaDescripcion(_tmpCuentaDestinoMonedaDescripcion);
                final String _tmpMovimientoOrigenFSId;
                if (_cursor.isNull(_cursorIndexOfMovimientoOrigenFSId)) {
                    _tmpMovimientoOrigenFSId = null;
                } else {
                    _tmpMovimientoOrigenFSId = _cursor.getString(_cursorIndexOfMovimientoOrigenFSId);
                }
                _result.setMovimientoOrigenFSId(_tmpMovimientoOrigenFSId);
                final String _tmpMovimientoDestinoFSId;
                if (_cursor.isNull(_cursorIndexOfMovimientoDestinoFSId)) {
                    _tmpMovimientoDestinoFSId = null;
                } else {
                    _tmpMovimientoDestinoFSId = _cursor.getString(_cursorIndexOfMovimientoDestinoFSId);
                }
                _result.setMovimientoDestinoFSId(_tmpMovimientoDestinoFSId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the destination movements of transfers, as DTMovimiento items, for transfers whose
     * TransferenciaCierreId equals the first argument and whose destination account equals the
     * second. Each movement is joined to its subcategory, category, account and currency, and a
     * missing link drops that transfer from the list. For example, with isActive 5 and cuenta 9, a
     * transfer with TransferenciaCierreId 5 into account 9 contributes its destination movement;
     * one with TransferenciaCierreId 5 into account 8 does not.
     */
    @Override
    public ArrayList findTransferenciasBetweenCuentas(final int isActive,
            final int cuenta) {
        // The join goes through MovimientoDestinoId only, so origin movements are never returned.
        // The account and currency shown come from the movement's own MovimientoCuentaId, not from
        // t.CuentaDestinoId. The unqualified TransferenciaCierreId in the WHERE resolves to the
        // Transferencia column only while none of the other joined tables has a column of that
        // name.
        final String _sql = "SELECT m.*, 0 as MovimientoMonedaId,0 as MovimientoCategoriaId, 0 as MovimientoCuentaMonedaId,0 as MovimientoTipoItem,0 as MovimientoCategroiaIsColorful, 0 as esItemReconocimiento,cuenta.CuentaMonedaId as MovimientoMonedaId,cuenta.CuentaNombre as MovimientoCuentaNombre,cuenta.CuentaDescripcion as MovimientoCuentaDescripcion,mon.MonedaId as MovimientoCuentaMonedaId,mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo,c.CategoriaTipo as MovimientoCategoriaTipo,s.SubcategoriaNombre as MovimientoSubCategoriaNombre, s.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful, s.SubCategoriaColor as MovimientoSubCategoriaColor, s.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, c.CategoriaSigno as MovimientoCategoriaSigno, c.CategoriaExclude as MovimientoCategoriaExclude, s.SubCategoriaExclude as MovimientoSubCategoriaExclude, s.SubCategoriaIcono as MovimientoSubCategoriaIcono FROM Transferencia t INNER JOIN Movimiento m ON t.MovimientoDestinoId = m.MovimientoId INNER JOIN SubCategoria s ON m.MovimientoSubCategoriaId = s.SubCategoriaId INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId INNER JOIN Cuenta cuenta ON m.MovimientoCuentaId = cuenta.CuentaId  INNER JOIN Moneda mon ON cuenta.CuentaMonedaId = mon.MonedaId  WHERE TransferenciaCierreId = ? AND t.CuentaDestinoId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // isActive goes to the TransferenciaCierreId placeholder and cuenta to the destination
        // account placeholder. Swapping these bindings would filter on the wrong columns without
        // raising any error.
        _statement.bindLong(_argIndex, isActive);
        _argIndex = 2;
        _statement.bindLong(_argIndex, cuenta);
        this.transferenciaDatabase.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.transferenciaDatabase, _statement, false);
        try {
            // All names are resolved before the loop. Many of them, such as MovimientoFSId and the
            // three MovimientoAdjuntoPath columns, come from m.*, so they rely on the Movimiento
            // table keeping those columns.
            final int _cursorIndexOfMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoId");
            final int _cursorIndexOfMovimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFSId");
            final int _cursorIndexOfMovimientoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoNombre");
            final int _cursorIndexOfMovimientoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDescripcion");
            final int _cursorIndexOfMovimientoImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoImporte");
            final int _cursorIndexOfMovimientoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSigno");
            final int _cursorIndexOfMovimientoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFecha");
            final int _cursorIndexOfMovimientoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFechaCreacion");
            final int _cursorIndexOfMovimientoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaId");
            final int _cursorIndexOfMovimientoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaId");
            final int _cursorIndexOfMovimientoAdjuntoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath");
            final int _cursorIndexOfMovimientoAdjuntoPath2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath2");
            final int _cursorIndexOfMovimientoAdjuntoPath3 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath3");
            final int _cursorIndexOfMovimientoMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoMovimientoProgramadoId");
            final int _cursorIndexOfMovimientoUsuarioCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoUsuarioCreador");
            final int _cursorIndexOfMovimientoPendiente = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoPendiente");
            final int _cursorIndexOfMovimientoAdelantoMovProg = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdelantoMovProg");
            final int _cursorIndexOfMovimientoByMic = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMic");
            final int _cursorIndexOfMovimientoByMicMensaje = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMicMensaje");
            // MovimientoCategoriaId, MovimientoTipoItem, MovimientoCategroiaIsColorful and
            // esItemReconocimiento are supplied by constant 0 columns in the select, so these
            // lookups succeed without reading any table column.
            final int _cursorIndexOfMovimientoCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaId");
            final int _cursorIndexOfMovimientoCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaId");
            final int _cursorIndexOfMovimientoTipoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoItem");
            final int _cursorIndexOfMovimientoCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategroiaIsColorful");
            final int _cursorIndexOfEsItemReconocimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "esItemReconocimiento");
            final int _cursorIndexOfMovimientoCuentaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaNombre");
            final int _cursorIndexOfMovimientoCuentaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaDescripcion");
            final int _cursorIndexOfMovimientoCuentaMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaSimbolo");
            final int _cursorIndexOfMovimientoCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaTipo");
            final int _cursorIndexOfMovimientoSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaNombre");
            final int _cursorIndexOfMovimientoSubCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategroiaIsColorful");
            final int _cursorIndexOfMovimientoSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColor");
            final int _cursorIndexOfMovimientoSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColorLight");
            final int _cursorIndexOfMovimientoCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaSigno");
            final int _cursorIndexOfMovimientoCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaExclude");
            final int _cursorIndexOfMovimientoSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaExclude");
            final int _cursorIndexOfMovimientoSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaIcono");
            // An empty result, including the case where a join drops every transfer, gives an
            // empty list.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DTMovimiento _item = new DTMovimiento();
                _item.setMovimientoId(_cursor.getInt(_cursorIndexOfMovimientoId));
                final String _tmpMovimientoFSId;
                if (_cursor.isNull(_cursorIndexOfMovimientoFSId)) {
                    _tmpMovimientoFSId = null;
                } else {
                    _tmpMovimientoFSId = _cursor.getString(_cursorIndexOfMovimientoFSId);
                }
                _item.setMovimientoFSId(_tmpMovimientoFSId);
                final String _tmpMovimientoNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoNombre)) {
                    _tmpMovimientoNombre = null;
                } else {
                    _tmpMovimientoNombre = _cursor.getString(_cursorIndexOfMovimientoNombre);
                }
                _item.setMovimientoNombre(_tmpMovimientoNombre);
                final String _tmpMovimientoDescripcion;
                if (_cursor.isNull(_cursorIndexOfMovimientoDescripcion)) {
                    _tmpMovimientoDescripcion = null;
                } else {
                    _tmpMovimientoDescripcion = _cursor.getString(_cursorIndexOfMovimientoDescripcion);
                }
                _item.setMovimientoDescripcion(_tmpMovimientoDescripcion);
                // MovimientoImporte is read as text for the BigDecimal converter, which keeps its
                // digits exact. A NULL reaches the converter as null.
                final BigDecimal _tmpMovimientoImporte = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoImporte) ? null : _cursor.getString(_cursorIndexOfMovimientoImporte));
                _item.setMovimientoImporte(_tmpMovimientoImporte);
                _item.setMovimientoSigno(_cursor.getInt(_cursorIndexOfMovimientoSigno));
                final Date _tmpMovimientoFecha = Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfMovimientoFecha) ? null : _cursor.getLong(_cursorIndexOfMovimientoFecha));
                // Both movement dates go through the same null-aware timestamp conversion as the
                // transfer dates in the other readers, and are assigned as public fields rather
                // than through setters.
                _item.MovimientoFecha = _tmpMovimientoFecha;
                final Date _tmpMovimientoFechaCreacion = Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion) ? null : _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion));
                _item.MovimientoFechaCreacion = _tmpMovimientoFechaCreacion;
                final int _tmpMovimientoCuentaId;
                // This is the movement's own account, the same id the INNER JOIN on Cuenta
                // matched, so it always names an existing Cuenta row.
                _tmpMovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
                _item.MovimientoCuentaId = _tmpMovimientoCuentaId;
                _item.setMovimientoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId));
                final String _tmpMovimientoAdjuntoPath;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath)) {
                    _tmpMovimientoAdjuntoPath = null;
                } else {
                    _tmpMovimientoAdjuntoPath = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath);
                }
                _item.setMovimientoAdjuntoPath(_tmpMovimientoAdjuntoPath);
                final String _tmpMovimientoAdjuntoPath2;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2)) {
                    _tmpMovimientoAdjuntoPath2 = null;
                } else {
                    _tmpMovimientoAdjuntoPath2 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2);
                }
                _item.setMovimientoAdjuntoPath2(_tmpMovimientoAdjuntoPath2);
                final String _tmpMovimientoAdjuntoPath3;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3)) {
                    _tmpMovimientoAdjuntoPath3 = null;
                } else {
                    _tmpMovimientoAdjuntoPath3 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3);
                }
                _item.setMovimientoAdjuntoPath3(_tmpMovimientoAdjuntoPath3);
                final Integer _tmpMovimientoMovimientoProgramadoId;
                if (_cursor.isNull(_cursorIndexOfMovimientoMovimientoProgramadoId)) {
                    _tmpMovimientoMovimientoProgramadoId = null;
                } else {
                    _tmpMovimientoMovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoMovimientoProgramadoId);
                }
                _item.setMovimientoMovimientoProgramadoId(_tmpMovimientoMovimientoProgramadoId);
                final String _tmpMovimientoUsuarioCreador;
                if (_cursor.isNull(_cursorIndexOfMovimientoUsuarioCreador)) {
                    _tmpMovimientoUsuarioCreador = null;
                } else {
                    _tmpMovimientoUsuarioCreador = _cursor.getString(_cursorIndexOfMovimientoUsuarioCreador);
                }
                _item.setMovimientoUsuarioCreador(_tmpMovimientoUsuarioCreador);
                // SQLite has no boolean type, so these flags are integers mapped with != 0. A
                // value of 0 gives false; 1, 2 or -1 all give true. A NULL flag is read as 0 and
                // becomes false.
                _item.setMovimientoPendiente(_cursor.getInt(_cursorIndexOfMovimientoPendiente) != 0);
                _item.setMovimientoAdelantoMovProg(_cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg) != 0);
                _item.setMovimientoByMic(_cursor.getInt(_cursorIndexOfMovimientoByMic) != 0);
                final String _tmpMovimientoByMicMensaje;
                if (_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje)) {
                    _tmpMovimientoByMicMensaje = null;
                } else {
                    _tmpMovimientoByMicMensaje = _cursor.getString(_cursorIndexOfMovimientoByMicMensaje);
                }
                _item.setMovimientoByMicMensaje(_tmpMovimientoByMicMensaje);
                _item.setMovimientoCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoCategoriaId));
                _item.setMovimientoCuentaMonedaId(_cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId));
                _item.setMovimientoTipoItem(_cursor.getInt(_cursorIndexOfMovimientoTipoItem));
                final boolean _tmpMovimientoCategroiaIsColorful;
                // This flag is read from a constant 0 column, so it maps to false. The subcategory
                // flag further down is the one that comes from stored data.
                _tmpMovimientoCategroiaIsColorful = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful) != 0;
                _item.setMovimientoCategroiaIsColorful(_tmpMovimientoCategroiaIsColorful);
                _item.setEsItemReconocimiento(_cursor.getInt(_cursorIndexOfEsItemReconocimiento) != 0);
                final String _tmpMovimientoCuentaNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoCuentaNombre)) {
                    _tmpMovimientoCuentaNombre = null;
                } else {
                    _tmpMovimientoCuentaNombre = _cursor.getString(_cursorIndexOfMovimientoCuentaNombre);
                }
                _item.setMovimientoCuentaNombre(_tmpMovimientoCuentaNombre);
                final String _tmpMovimientoCuentaDescripcion;
                if (_cursor.isNull(_cursorIndexOfMovimientoCuentaDescripcion)) {
                    _tmpMovimientoCuentaDescripcion = null;
                } else {
                    _tmpMovimientoCuentaDescripcion = _cursor.getString(_cursorIndexOfMovimientoCuentaDescripcion);
                }
                _item.MovimientoCuentaDescripcion = _tmpMovimientoCuentaDescripcion;
                final String _tmpMovimientoCuentaMonedaSimbolo;
                if (_cursor.isNull(_cursorIndexOfMovimientoCuentaMonedaSimbolo)) {
                    _tmpMovimientoCuentaMonedaSimbolo = null;
                } else {
                    _tmpMovimientoCuentaMonedaSimbolo = _cursor.getString(_cursorIndexOfMovimientoCuentaMonedaSimbolo);
                }
                _item.setMovimientoCuentaMonedaSimbolo(_tmpMovimientoCuentaMonedaSimbolo);
                // MovimientoCategoriaTipo is the joined category's CategoriaTipo, read as an int
                // with no null check.
                _item.setMovimientoCategoriaTipo(_cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo));
                final String _tmpMovimientoSubCategoriaNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaNombre)) {
                    _tmpMovimientoSubCategoriaNombre = null;
                } else {
                    _tmpMovimientoSubCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaNombre);
                }
                _item.setMovimientoSubCategoriaNombre(_tmpMovimientoSubCategoriaNombre);
                final boolean _tmpMovimientoSubCategroiaIsColorful;
                _tmpMovimientoSubCategroiaIsColorful = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful) != 0;
                _item.setMovimientoSubCategroiaIsColorful(_tmpMovimientoSubCategroiaIsColorful);
                final String _tmpMovimientoSubCategoriaColor;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColor)) {
                    _tmpMovimientoSubCategoriaColor = null;
                } else {
                    _tmpMovimientoSubCategoriaColor = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColor);
                }
                _item.setMovimientoSubCategoriaColor(_tmpMovimientoSubCategoriaColor);
                final String _tmpMovimientoSubCategoriaColorLight;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColorLight)) {
                    _tmpMovimientoSubCategoriaColorLight = null;
                } else {
                    _tmpMovimientoSubCategoriaColorLight = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColorLight);
                }
                _item.setMovimientoSubCategoriaColorLight(_tmpMovimientoSubCategoriaColorLight);
                // The category sign and the two exclude flags come from the joined Categoria and
                // SubCategoria rows. Each item therefore shows those settings as they are when the
                // query runs, not a copy stored on the movement.
                _item.setMovimientoCategoriaSigno(_cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno));
                final boolean _tmpMovimientoCategoriaExclude;
                _tmpMovimientoCategoriaExclude = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude) != 0;
                _item.setMovimientoCategoriaExclude(_tmpMovimientoCategoriaExclude);
                _item.setMovimientoSubCategoriaExclude(_cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude) != 0);
                final String _tmpMovimientoSubCategoriaIcono;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaIcono)) {
                    _tmpMovimientoSubCategoriaIcono = null;
                } else {
                    _tmpMovimientoSubCategoriaIcono = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaIcono);
                }
                _item.setMovimientoSubCategoriaIcono(_tmpMovimientoSubCategoriaIcono);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Takes a movement id, not a transfer id. It returns the raw TransferenciaRow of the first
     * transfer whose origin or destination movement equals that id, or null when there is none.
     * There are no joins, so unlike findTransferenciaByMovimientoId a missing account or currency
     * does not hide the row. For example, movimientoId 15 returns the transfer whose
     * MovimientoOrigenId or MovimientoDestinoId is 15.
     */
    @Override
    public TransferenciaRow findTransferenciaRowById(final int movimientoId) {
        final String _sql = "SELECT * FROM Transferencia WHERE MovimientoOrigenId = ? OR MovimientoDestinoId = ? LIMIT 1";
        // Two placeholders, one for each side of the OR; both are bound to the same id below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, movimientoId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, movimientoId);
        this.transferenciaDatabase.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.transferenciaDatabase, _statement, false);
        try {
            final int _cursorIndexOfTransferenciaId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaId");
            final int _cursorIndexOfTransferenciaFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFecha");
            final int _cursorIndexOfTransferenciaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaDescripcion");
            final int _cursorIndexOfCuentaOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenId");
            final int _cursorIndexOfCuentaDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoId");
            final int _cursorIndexOfTransferenciaCierreId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaCierreId");
            final int _cursorIndexOfMovimientoOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenId");
            final int _cursorIndexOfMovimientoDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoId");
            final int _cursorIndexOfMovimientoOrigenMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenMonto");
            final int _cursorIndexOfMovimientoDestinoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoMonto");
            final int _cursorIndexOfMovimientoTipoCambio = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambio");
            final int _cursorIndexOfMovimientoOrigenImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenImporte");
            final int _cursorIndexOfMovimientoDestinoImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoImporte");
            final int _cursorIndexOfMovimientoTipoCambioImp = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambioImp");
            final int _cursorIndexOfMovimientoTipoCambioOperacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambioOperacion");
            final int _cursorIndexOfTransferenciaMovProgId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaMovProgId");
            final int _cursorIndexOfTransferenciaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFSId");
            final int _cursorIndexOfTransferenciaEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaEstado");
            final TransferenciaRow _result;
            // Only the first matching row is mapped; with no match the method returns null.
            if (_cursor.moveToFirst()) {
                _result = new TransferenciaRow();
                _result.transferenciaId = _cursor.getInt(_cursorIndexOfTransferenciaId);
                final Date _tmpTransferenciaFecha = Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfTransferenciaFecha) ? null : _cursor.getLong(_cursorIndexOfTransferenciaFecha));
                _result.transferenciaFecha = _tmpTransferenciaFecha;
                final String _tmpTransferenciaDescripcion;
                if (_cursor.isNull(_cursorIndexOfTransferenciaDescripcion)) {
                    _tmpTransferenciaDescripcion = null;
                } else {
                    _tmpTransferenciaDescripcion = _cursor.getString(_cursorIndexOfTransferenciaDescripcion);
                }
                _result.transferenciaDescripcion = _tmpTransferenciaDescripcion;
                _result.cuentaOrigenId = _cursor.getInt(_cursorIndexOfCuentaOrigenId);
                _result.cuentaDestinoId = _cursor.getInt(_cursorIndexOfCuentaDestinoId);
                final Integer _tmpTransferenciaCierreId;
                if (_cursor.isNull(_cursorIndexOfTransferenciaCierreId)) {
                    _tmpTransferenciaCierreId = null;
                } else {
                    _tmpTransferenciaCierreId = _cursor.getInt(_cursorIndexOfTransferenciaCierreId);
                }
                _result.transferenciaCierreId = _tmpTransferenciaCierreId;
                _result.movimientoOrigenId = _cursor.getInt(_cursorIndexOfMovimientoOrigenId);
                _result.movimientoDestinoId = _cursor.getInt(_cursorIndexOfMovimientoDestinoId);
                // The float fields are filled with getFloat exactly as in
                // findTransferenciasByCuenta, so both TransferenciaRow readers give the same
                // values for the same row. A change to one mapping needs the same change in the
                // other.
                _result.movimientoOrigenImporte = _cursor.getFloat(_cursorIndexOfMovimientoOrigenMonto);
                _result.movimientoDestinoImporte = _cursor.getFloat(_cursorIndexOfMovimientoDestinoMonto);
                _result.movimientoTipoCambio = _cursor.getFloat(_cursorIndexOfMovimientoTipoCambio);
                final BigDecimal _tmpMovimientoOrigenMonto = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoOrigenImporte) ? null : _cursor.getString(_cursorIndexOfMovimientoOrigenImporte));
                _result.movimientoOrigenMonto = _tmpMovimientoOrigenMonto;
                final BigDecimal _tmpMovimientoDestinoMonto = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoDestinoImporte) ? null : _cursor.getString(_cursorIndexOfMovimientoDestinoImporte));
                _result.movimientoDestinoMonto = _tmpMovimientoDestinoMonto;
                final BigDecimal _tmpMovimientoTipoCambioImp = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoTipoCambioImp) ? null : _cursor.getString(_cursorIndexOfMovimientoTipoCambioImp));
                _result.movimientoTipoCambioImp = _tmpMovimientoTipoCambioImp;
                _result.movimientoTipoCambioOperacion = _cursor.getInt(_cursorIndexOfMovimientoTipoCambioOperacion);
                if (_cursor.isNull(_cursorIndexOfTransferenciaMovProgId)) {
                    _result.transferenciaMovProgId = null;
                } else {
                    _result.transferenciaMovProgId = _cursor.getInt(_cursorIndexOfTransferenciaMovProgId);
                }
                final String _tmpTransferenciaFSId;
                if (_cursor.isNull(_cursorIndexOfTransferenciaFSId)) {
                    _tmpTransferenciaFSId = null;
                } else {
                    _tmpTransferenciaFSId = _cursor.getString(_cursorIndexOfTransferenciaFSId);
                }
                _result.transferenciaFSId = _tmpTransferenciaFSId;
                _result.transferenciaEstado = _cursor.getInt(_cursorIndexOfTransferenciaEstado);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns only the transfers whose TransferenciaFSId is NULL, each as a DTTransferencia with
     * account FS ids, descriptions, icons, colors, currency ids and symbols, plus the FS ids of
     * both movements, of the MovimientoProgramado row and of the TarjetaCierre row. Accounts and
     * currencies are INNER JOINs, so a transfer with a missing account or currency is left out.
     * The movement, MovimientoProgramado and TarjetaCierre links are LEFT JOINs and only leave
     * their FS ids null. No match gives an empty list.
     */
    @Override
    public ArrayList getAllTransferencias() {
        // Only rows still lacking a TransferenciaFSId are selected, and there is no ORDER BY, so
        // the list order is not defined. The aliases are the names looked up below;
        // CuentaOrigenMonedaDescripcion and CuentaDestinoMonedaDescripcion hold MonedaSimbolo
        // values.
        final String _sql = "SELECT t.*, t.TransferenciaId as TransferenciaId, t.CuentaOrigenId as CuentaOrigenId, t.CuentaDestinoId as CuentaDestinoId, cuentaOrigen.CuentaFSId as CuentaOrigenFSId, cuentaOrigen.CuentaDescripcion as CuentaOrigenDescripcion, cuentaDestino.CuentaFSId as CuentaDestinoFSId, cuentaDestino.CuentaDescripcion as CuentaDestinoDescripcion,movProg.MovimientoProgramadoFSId as TransferenciaMovProgFSId,tarjetaCierre.TarjetaCierreId as TransferenciaCierreId, tarjetaCierre.TarjetaCierreFSId as TransferenciaCierreFSId, movOrigen.MovimientoId as MovimientoOrigenId, movDestino.MovimientoId as MovimientoDestinoId, movOrigen.MovimientoFSId as MovimientoOrigenFSId, movDestino.MovimientoFSId as MovimientoDestinoFSId, t.MovimientoOrigenId as MovimientoOrigenId, t.MovimientoDestinoId as MovimientoDestinoId, t.MovimientoOrigenImporte as MovimientoOrigenMonto,t.MovimientoDestinoImporte as MovimientoDestinoMonto, t.TransferenciaFecha as TransferenciaFecha, cuentaDestino.CuentaIcono as CuentaDestinoIcon,cuentaOrigen.CuentaIcono as CuentaOrigenIcon, cuentaDestino.CuentaColor as CuentaDestinoColor, cuentaOrigen.CuentaColor as CuentaOrigenColor, monedaOrigen.MonedaId as CuentaOrigenMonedaId, monedaDestino.MonedaId as CuentaDestinoMonedaId, monedaOrigen.MonedaSimbolo as CuentaOrigenMonedaDescripcion, monedaDestino.MonedaSimbolo as CuentaDestinoMonedaDescripcion,t.MovimientoTipoCambioOperacion as MovimientoTipoCambioOperacion, t.TransferenciaEstado as TransferenciaEstado  FROM Transferencia t INNER JOIN Cuenta cuentaOrigen ON t.CuentaOrigenId = cuentaOrigen.CuentaId INNER JOIN Cuenta cuentaDestino ON t.CuentaDestinoId = cuentaDestino.CuentaId INNER JOIN Moneda monedaOrigen ON cuentaOrigen.CuentaMonedaId = monedaOrigen.MonedaId INNER JOIN Moneda monedaDestino ON cuentaDestino.CuentaMonedaId = monedaDestino.MonedaId LEFT JOIN Movimiento movOrigen ON movOrigen.MovimientoId = t.MovimientoOrigenId LEFT JOIN Movimiento movDestino ON movDestino.MovimientoId = t.MovimientoDestinoId LEFT JOIN MovimientoProgramado movProg ON movProg.MovimientoProgramadoId = t.TransferenciaMovProgId LEFT JOIN TarjetaCierre tarjetaCierre ON tarjetaCierre.TarjetaCierreId = t.TransferenciaCierreId WHERE TransferenciaFSId IS NULL";
        // Zero placeholders: the query takes no arguments but still has to be acquired and
        // released like the others.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.transferenciaDatabase.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.transferenciaDatabase, _statement, false);
        try {
            final int _cursorIndexOfTransferenciaId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaId");
            final int _cursorIndexOfTransferenciaFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFecha");
            final int _cursorIndexOfTransferenciaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaDescripcion");
            final int _cursorIndexOfCuentaOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenId");
            final int _cursorIndexOfCuentaDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoId");
            final int _cursorIndexOfTransferenciaCierreId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaCierreId");
            final int _cursorIndexOfMovimientoOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenId");
            final int _cursorIndexOfMovimientoDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoId");
            final int _cursorIndexOfMovimientoOrigenMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenMonto");
            final int _cursorIndexOfMovimientoDestinoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoMonto");
            final int _cursorIndexOfMovimientoTipoCambioImp = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambioImp");
            final int _cursorIndexOfMovimientoTipoCambioOperacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambioOperacion");
            final int _cursorIndexOfTransferenciaMovProgId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaMovProgId");
            final int _cursorIndexOfTransferenciaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFSId");
            final int _cursorIndexOfTransferenciaEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaEstado");
            final int _cursorIndexOfCuentaOrigenFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenFSId");
            final int _cursorIndexOfCuentaOrigenDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenDescripcion");
            final int _cursorIndexOfCuentaDestinoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoFSId");
            final int _cursorIndexOfCuentaDestinoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoDescripcion");
            // TransferenciaMovProgFSId and TransferenciaCierreFSId exist only through the LEFT
            // JOINs. They are null when the transfer has no linked MovimientoProgramado or
            // TarjetaCierre row.
            final int _cursorIndexOfTransferenciaMovProgFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaMovProgFSId");
            final int _cursorIndexOfTransferenciaCierreFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaCierreFSId");
            final int _cursorIndexOfMovimientoOrigenFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenFSId");
            final int _cursorIndexOfMovimientoDestinoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoFSId");
            final int _cursorIndexOfCuentaDestinoIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoIcon");
            final int _cursorIndexOfCuentaOrigenIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenIcon");
            final int _cursorIndexOfCuentaDestinoColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoColor");
            final int _cursorIndexOfCuentaOrigenColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenColor");
            final int _cursorIndexOfCuentaOrigenMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenMonedaId");
            final int _cursorIndexOfCuentaDestinoMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoMonedaId");
            final int _cursorIndexOfCuentaOrigenMonedaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenMonedaDescripcion");
            final int _cursorIndexOfCuentaDestinoMonedaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoMonedaDescripcion");
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DTTransferencia _item = new DTTransferencia();
                _item.setTransferenciaId(_cursor.getInt(_cursorIndexOfTransferenciaId));
                final Date _tmpTransferenciaFecha = Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfTransferenciaFecha) ? null : _cursor.getLong(_cursorIndexOfTransferenciaFecha));
                _item.setTransferenciaFecha(_tmpTransferenciaFecha);
                final String _tmpTransferenciaDescripcion;
                if (_cursor.isNull(_cursorIndexOfTransferenciaDescripcion)) {
                    _tmpTransferenciaDescripcion = null;
                } else {
                    _tmpTransferenciaDescripcion = _cursor.getString(_cursorIndexOfTransferenciaDescripcion);
                }
                _item.setTransferenciaDescripcion(_tmpTransferenciaDescripcion);
                _item.setCuentaOrigenId(_cursor.getInt(_cursorIndexOfCuentaOrigenId));
                _item.setCuentaDestinoId(_cursor.getInt(_cursorIndexOfCuentaDestinoId));
                final Integer _tmpTransferenciaCierreId;
                if (_cursor.isNull(_cursorIndexOfTransferenciaCierreId)) {
                    _tmpTransferenciaCierreId = null;
                } else {
                    _tmpTransferenciaCierreId = _cursor.getInt(_cursorIndexOfTransferenciaCierreId);
                }
                _item.setTransferenciaCierreId(_tmpTransferenciaCierreId);
                _item.setMovimientoOrigenId(_cursor.getInt(_cursorIndexOfMovimientoOrigenId));
                _item.setMovimientoDestinoId(_cursor.getInt(_cursorIndexOfMovimientoDestinoId));
                final BigDecimal _tmpMovimientoOrigenMonto = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoOrigenMonto) ? null : _cursor.getString(_cursorIndexOfMovimientoOrigenMonto));
                _item.setMovimientoOrigenMonto(_tmpMovimientoOrigenMonto);
                final BigDecimal _tmpMovimientoDestinoMonto = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoDestinoMonto) ? null : _cursor.getString(_cursorIndexOfMovimientoDestinoMonto));
                _item.setMovimientoDestinoMonto(_tmpMovimientoDestinoMonto);
                final BigDecimal _tmpMovimientoTipoCambioImp = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoTipoCambioImp) ? null : _cursor.getString(_cursorIndexOfMovimientoTipoCambioImp));
                _item.setMovimientoTipoCambioImp(_tmpMovimientoTipoCambioImp);
                _item.setMovimientoTipoCambioOperacion(_cursor.getInt(_cursorIndexOfMovimientoTipoCambioOperacion));
                final Integer _tmpTransferenciaMovProgId;
                if (_cursor.isNull(_cursorIndexOfTransferenciaMovProgId)) {
                    _tmpTransferenciaMovProgId = null;
                } else {
                    _tmpTransferenciaMovProgId = _cursor.getInt(_cursorIndexOfTransferenciaMovProgId);
                }
                _item.setTransferenciaMovProgId(_tmpTransferenciaMovProgId);
                final String _tmpTransferenciaFSId;
                if (_cursor.isNull(_cursorIndexOfTransferenciaFSId)) {
                    _tmpTransferenciaFSId = null;
                } else {
                    _tmpTransferenciaFSId = _cursor.getString(_cursorIndexOfTransferenciaFSId);
                }
                _item.setTransferenciaFSId(_tmpTransferenciaFSId);
                _item.setTransferenciaEstado(_cursor.getInt(_cursorIndexOfTransferenciaEstado));
                // Account FS ids come from the INNER-joined Cuenta rows, so both accounts exist.
                // Either FS id can still be NULL when that account has none, and it then maps to
                // null.
                final String _tmpCuentaOrigenFSId;
                if (_cursor.isNull(_cursorIndexOfCuentaOrigenFSId)) {
                    _tmpCuentaOrigenFSId = null;
                } else {
                    _tmpCuentaOrigenFSId = _cursor.getString(_cursorIndexOfCuentaOrigenFSId);
                }
                _item.setCuentaOrigenFSId(_tmpCuentaOrigenFSId);
                final String _tmpCuentaOrigenDescripcion;
                if (_cursor.isNull(_cursorIndexOfCuentaOrigenDescripcion)) {
                    _tmpCuentaOrigenDescripcion = null;
                } else {
                    _tmpCuentaOrigenDescripcion = _cursor.getString(_cursorIndexOfCuentaOrigenDescripcion);
                }
                _item.setCuentaOrigenDescripcion(_tmpCuentaOrigenDescripcion);
                final String _tmpCuentaDestinoFSId;
                if (_cursor.isNull(_cursorIndexOfCuentaDestinoFSId)) {
                    _tmpCuentaDestinoFSId = null;
                } else {
                    _tmpCuentaDestinoFSId = _cursor.getString(_cursorIndexOfCuentaDestinoFSId);
                }
                _item.setCuentaDestinoFSId(_tmpCuentaDestinoFSId);
                final String _tmpCuentaDestinoDescripcion;
                if (_cursor.isNull(_cursorIndexOfCuentaDestinoDescripcion)) {
                    _tmpCuentaDestinoDescripcion = null;
                } else {
                    _tmpCuentaDestinoDescripcion = _cursor.getString(_cursorIndexOfCuentaDestinoDescripcion);
                }
                _item.setCuentaDestinoDescripcion(_tmpCuentaDestinoDescripcion);
                final String _tmpTransferenciaMovProgFSId;
                if (_cursor.isNull(_cursorIndexOfTransferenciaMovProgFSId)) {
                    _tmpTransferenciaMovProgFSId = null;
                } else {
                    _tmpTransferenciaMovProgFSId = _cursor.getString(_cursorIndexOfTransferenciaMovProgFSId);
                }
                _item.setTransferenciaMovProgFSId(_tmpTransferenciaMovProgFSId);
                final String _tmpTransferenciaCierreFSId;
                if (_cursor.isNull(_cursorIndexOfTransferenciaCierreFSId)) {
                    _tmpTransferenciaCierreFSId = null;
                } else {
                    _tmpTransferenciaCierreFSId = _cursor.getString(_cursorIndexOfTransferenciaCierreFSId);
                }
                _item.setTransferenciaCierreFSId(_tmpTransferenciaCierreFSId);
                final String _tmpMovimientoOrigenFSId;
                if (_cursor.isNull(_cursorIndexOfMovimientoOrigenFSId)) {
                    _tmpMovimientoOrigenFSId = null;
                } else {
                    _tmpMovimientoOrigenFSId = _cursor.getString(_cursorIndexOfMovimientoOrigenFSId);
                }
                _item.setMovimientoOrigenFSId(_tmpMovimientoOrigenFSId);
                final String _tmpMovimientoDestinoFSId;
                if (_cursor.isNull(_cursorIndexOfMovimientoDestinoFSId)) {
                    _tmpMovimientoDestinoFSId = null;
                } else {
                    _tmpMovimientoDestinoFSId = _cursor.getString(_cursorIndexOfMovimientoDestinoFSId);
                }
                _item.setMovimientoDestinoFSId(_tmpMovimientoDestinoFSId);
                final String _tmpCuentaDestinoIcon;
                if (_cursor.isNull(_cursorIndexOfCuentaDestinoIcon)) {
                    _tmpCuentaDestinoIcon = null;
                } else {
                    _tmpCuentaDestinoIcon = _cursor.getString(_cursorIndexOfCuentaDestinoIcon);
                }
                _item.setCuentaDestinoIcon(_tmpCuentaDestinoIcon);
                final String _tmpCuentaOrigenIcon;
                if (_cursor.isNull(_cursorIndexOfCuentaOrigenIcon)) {
                    _tmpCuentaOrigenIcon = null;
                } else {
                    _tmpCuentaOrigenIcon = _cursor.getString(_cursorIndexOfCuentaOrigenIcon);
                }
                _item.setCuentaOrigenIcon(_tmpCuentaOrigenIcon);
                final String _tmpCuentaDestinoColor;
                if (_cursor.isNull(_cursorIndexOfCuentaDestinoColor)) {
                    _tmpCuentaDestinoColor = null;
                } else {
                    _tmpCuentaDestinoColor = _cursor.getString(_cursorIndexOfCuentaDestinoColor);
                }
                _item.setCuentaDestinoColor(_tmpCuentaDestinoColor);
                final String _tmpCuentaOrigenColor;
                if (_cursor.isNull(_cursorIndexOfCuentaOrigenColor)) {
                    _tmpCuentaOrigenColor = null;
                } else {
                    _tmpCuentaOrigenColor = _cursor.getString(_cursorIndexOfCuentaOrigenColor);
                }
                _item.setCuentaOrigenColor(_tmpCuentaOrigenColor);
                _item.setCuentaOrigenMonedaId(_cursor.getInt(_cursorIndexOfCuentaOrigenMonedaId));
                _item.setCuentaDestinoMonedaId(_cursor.getInt(_cursorIndexOfCuentaDestinoMonedaId));
                final String _tmpCuentaOrigenMonedaDescripcion;
                if (_cursor.isNull(_cursorIndexOfCuentaOrigenMonedaDescripcion)) {
                    _tmpCuentaOrigenMonedaDescripcion = null;
                } else {
                    _tmpCuentaOrigenMonedaDescripcion = _cursor.getString(_cursorIndexOfCuentaOrigenMonedaDescripcion);
                }
                _item.setCuentaOrigenMonedaDescripcion(_tmpCuentaOrigenMonedaDescripcion);
                final String _tmpCuentaDestinoMonedaDescripcion;
                if (_cursor.isNull(_cursorIndexOfCuentaDestinoMonedaDescripcion)) {
                    _tmpCuentaDestinoMonedaDescripcion = null;
                } else {
                    _tmpCuentaDestinoMonedaDescripcion = _cursor.getString(_cursorIndexOfCuentaDestinoMonedaDescripcion);
                }
                _item.setCuentaDestinoMonedaDescripcion(_tmpCuentaDestinoMonedaDescripcion);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds fsId to the first placeholder and transferenciaId to the second placeholder of the
     * shared AccountStatement, then executes it in its own transaction. A null fsId is bound as
     * SQL NULL, not skipped. The row count is ignored, so an unknown transferenciaId finishes
     * without error.
     */
    @Override
    public void setTransferenciaFSId(final int transferenciaId, final String fsId) {
        this.transferenciaDatabase.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.setTransferenciaFSIdStatement.acquire();
        int _argIndex = 1;
        if (fsId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, fsId);
        }
        _argIndex = 2;
        // Binding follows placeholder position, not parameter order: transferenciaId is the
        // method's first parameter but the second bound value.
        _stmt.bindLong(_argIndex, transferenciaId);
        try {
            this.transferenciaDatabase.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.transferenciaDatabase.setTransactionSuccessful();
            } finally {
                this.transferenciaDatabase.endTransaction();
            }
        } finally {
            this.setTransferenciaFSIdStatement.release(_stmt);
        }
    }

    /**
     * Binds the single argument, named cuentaId here, to the statement held in
     * deleteTransferenciaByCierreIdStatement and executes it in its own transaction. The affected
     * row count is ignored.
     */
    @Override
    public void deleteTransferenciasByCierre(final int cuentaId) {
        this.transferenciaDatabase.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteTransferenciaByCierreIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cuentaId);
        try {
            this.transferenciaDatabase.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.transferenciaDatabase.setTransactionSuccessful();
            } finally {
                this.transferenciaDatabase.endTransaction();
            }
        } finally {
            this.deleteTransferenciaByCierreIdStatement.release(_stmt);
        }
    }

    /**
     * Executes the two-argument statement held in deleteTransferenciaByCierreIdAndStateStatement
     * in its own transaction. The caller chooses only the second value, and the row count is
     * ignored.
     */
    @Override
    public void deleteTransferenciasByEstado(final int estado) {
        this.transferenciaDatabase.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteTransferenciaByCierreIdAndStateStatement.acquire();
        // First argument is always bound to 2
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, 2);
        // The caller's estado is the second bound value.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, estado);
        try {
            this.transferenciaDatabase.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.transferenciaDatabase.setTransactionSuccessful();
            } finally {
                this.transferenciaDatabase.endTransaction();
            }
        } finally {
            this.deleteTransferenciaByCierreIdAndStateStatement.release(_stmt);
        }
    }

    /**
     * Reads every Transferencia row, with no WHERE and no ORDER BY. The order of the list is
     * whatever SQLite returns and is not guaranteed. TransferenciaFSId and TransferenciaEstado are
     * not selected, so exported items never carry them. An empty table gives an empty list.
     */
    @Override
    public ArrayList listTransferencias() {
        // The order of this select list is the contract for the loop below. It reads columns 0 to
        // 12 by position, not by name. Inserting, removing or reordering any item shifts every
        // later read onto another column. For example, adding TransferenciaDescripcion right after
        // TransferenciaFecha would make getInt(2) read the description instead of CuentaOrigenId.
        // Add new columns only at the end, and add the matching read with the next free index.
        final String _sql = "SELECT  TransferenciaId as TransferenciaId , TransferenciaFecha as TransferenciaFecha , CuentaOrigenId as CuentaOrigenId , CuentaDestinoId as CuentaDestinoId , MovimientoOrigenId as MovimientoOrigenId , MovimientoDestinoId as MovimientoDestinoId , MovimientoOrigenImporte as MovimientoOrigenMonto , MovimientoDestinoImporte as MovimientoDestinoMonto , MovimientoTipoCambioImp as MovimientoTipoCambio, TransferenciaCierreId as TransferenciaCierreId, TransferenciaDescripcion, TransferenciaMovProgId, MovimientoTipoCambioOperacion FROM Transferencia";
        // Acquired with zero arguments, and still released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.transferenciaDatabase.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.transferenciaDatabase, _statement, false);
        try {
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DTExportTransferencia _item = new DTExportTransferencia();
                final int _tmpTransferenciaId;
                _tmpTransferenciaId = _cursor.getInt(0);
                _item.setTransferenciaId(_tmpTransferenciaId);
                // Index 1 may be NULL, so the timestamp is passed boxed, or as null, instead of
                // being read as 0 through getLong.
                final Date _tmpTransferenciaFecha = Converters.fromTimestamp(_cursor.isNull(1) ? null : _cursor.getLong(1));
                _item.setTransferenciaFecha(_tmpTransferenciaFecha);
                final int _tmpCuentaOrigenId;
                _tmpCuentaOrigenId = _cursor.getInt(2);
                _item.setCuentaOrigenId(_tmpCuentaOrigenId);
                final int _tmpCuentaDestinoId;
                _tmpCuentaDestinoId = _cursor.getInt(3);
                _item.setCuentaDestinoId(_tmpCuentaDestinoId);
                final int _tmpMovimientoOrigenId;
                _tmpMovimientoOrigenId = _cursor.getInt(4);
                _item.setMovimientoOrigenId(_tmpMovimientoOrigenId);
                final int _tmpMovimientoDestinoId;
                _tmpMovimientoDestinoId = _cursor.getInt(5);
                _item.setMovimientoDestinoId(_tmpMovimientoDestinoId);
                // Indexes 6 and 7 are the table's MovimientoOrigenImporte and
                // MovimientoDestinoImporte under the Monto aliases. They are read as text so the
                // BigDecimal values stay exact.
                final BigDecimal _tmpMovimientoOrigenMonto = Converters.toBigDecimal(_cursor.isNull(6) ? null : _cursor.getString(6));
                _item.setMovimientoOrigenMonto(_tmpMovimientoOrigenMonto);
                final BigDecimal _tmpMovimientoDestinoMonto = Converters.toBigDecimal(_cursor.isNull(7) ? null : _cursor.getString(7));
                _item.setMovimientoDestinoMonto(_tmpMovimientoDestinoMonto);
                // Index 8 is the MovimientoTipoCambioImp column, which the export item stores as
                // its MovimientoTipoCambio.
                final BigDecimal _tmpMovimientoTipoCambio = Converters.toBigDecimal(_cursor.isNull(8) ? null : _cursor.getString(8));
                _item.setMovimientoTipoCambio(_tmpMovimientoTipoCambio);
                final Integer _tmpTransferenciaCierreId;
                // Index 9 may be NULL, and in that case stays null in the export rather than
                // becoming 0.
                if (_cursor.isNull(9)) {
                    _tmpTransferenciaCierreId = null;
                } else {
                    _tmpTransferenciaCierreId = _cursor.getInt(9);
                }
                _item.setTransferenciaCierreId(_tmpTransferenciaCierreId);
                _item.setTransferenciaDescripcion(_cursor.getString(10));
                // Index 11 applies the same null-for-NULL rule inline; index 12 is read as a plain
                // int.
                _item.setTransferenciaMovProgId(_cursor.isNull(11) ? null : _cursor.getInt(11));
                _item.setMovimientoTipoCambioOperacion(_cursor.getInt(12));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns each transfer whose TransferenciaEstado equals 1, the value fixed in the binding
     * below; callers cannot ask for another state. There are no joins, so the movement FS ids stay
     * unset and both currency ids are the constant 0. No match gives an empty list.
     */
    @Override
    public ArrayList getTransferenciasPendientes() {
        final String _sql = "SELECT *, 0 as CuentaOrigenMonedaId, 0 as CuentaDestinoMonedaId  FROM Transferencia WHERE TransferenciaEstado = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The constant is bound through a placeholder rather than written into the SQL text, so
        // changing it here leaves the query string untouched.
        _statement.bindLong(_argIndex, 1);
        this.transferenciaDatabase.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.transferenciaDatabase, _statement, false);
        try {
            final int _cursorIndexOfTransferenciaId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaId");
            final int _cursorIndexOfTransferenciaFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFecha");
            final int _cursorIndexOfTransferenciaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaDescripcion");
            final int _cursorIndexOfCuentaOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenId");
            final int _cursorIndexOfCuentaDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoId");
            final int _cursorIndexOfTransferenciaCierreId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaCierreId");
            final int _cursorIndexOfMovimientoOrigenId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenId");
            final int _cursorIndexOfMovimientoDestinoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoId");
            final int _cursorIndexOfMovimientoOrigenMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoOrigenMonto");
            final int _cursorIndexOfMovimientoDestinoMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDestinoMonto");
            final int _cursorIndexOfMovimientoTipoCambioImp = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambioImp");
            final int _cursorIndexOfMovimientoTipoCambioOperacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoCambioOperacion");
            final int _cursorIndexOfTransferenciaMovProgId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaMovProgId");
            final int _cursorIndexOfTransferenciaFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaFSId");
            final int _cursorIndexOfTransferenciaEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "TransferenciaEstado");
            final int _cursorIndexOfCuentaOrigenMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaOrigenMonedaId");
            final int _cursorIndexOfCuentaDestinoMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaDestinoMonedaId");
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DTTransferencia _item = new DTTransferencia();
                _item.setTransferenciaId(_cursor.getInt(_cursorIndexOfTransferenciaId));
                final Date _tmpTransferenciaFecha = Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfTransferenciaFecha) ? null : _cursor.getLong(_cursorIndexOfTransferenciaFecha));
                _item.setTransferenciaFecha(_tmpTransferenciaFecha);
                final String _tmpTransferenciaDescripcion;
                if (_cursor.isNull(_cursorIndexOfTransferenciaDescripcion)) {
                    _tmpTransferenciaDescripcion = null;
                } else {
                    _tmpTransferenciaDescripcion = _cursor.getString(_cursorIndexOfTransferenciaDescripcion);
                }
                _item.setTransferenciaDescripcion(_tmpTransferenciaDescripcion);
                _item.setCuentaOrigenId(_cursor.getInt(_cursorIndexOfCuentaOrigenId));
                _item.setCuentaDestinoId(_cursor.getInt(_cursorIndexOfCuentaDestinoId));
                final Integer _tmpTransferenciaCierreId;
                if (_cursor.isNull(_cursorIndexOfTransferenciaCierreId)) {
                    _tmpTransferenciaCierreId = null;
                } else {
                    _tmpTransferenciaCierreId = _cursor.getInt(_cursorIndexOfTransferenciaCierreId);
                }
                _item.setTransferenciaCierreId(_tmpTransferenciaCierreId);
                _item.setMovimientoOrigenId(_cursor.getInt(_cursorIndexOfMovimientoOrigenId));
                _item.setMovimientoDestinoId(_cursor.getInt(_cursorIndexOfMovimientoDestinoId));
                final BigDecimal _tmpMovimientoOrigenMonto = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoOrigenMonto) ? null : _cursor.getString(_cursorIndexOfMovimientoOrigenMonto));
                _item.setMovimientoOrigenMonto(_tmpMovimientoOrigenMonto);
                final BigDecimal _tmpMovimientoDestinoMonto = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoDestinoMonto) ? null : _cursor.getString(_cursorIndexOfMovimientoDestinoMonto));
                _item.setMovimientoDestinoMonto(_tmpMovimientoDestinoMonto);
                final BigDecimal _tmpMovimientoTipoCambioImp = Converters.toBigDecimal(_cursor.isNull(_cursorIndexOfMovimientoTipoCambioImp) ? null : _cursor.getString(_cursorIndexOfMovimientoTipoCambioImp));
                _item.setMovimientoTipoCambioImp(_tmpMovimientoTipoCambioImp);
                _item.setMovimientoTipoCambioOperacion(_cursor.getInt(_cursorIndexOfMovimientoTipoCambioOperacion));
                final Integer _tmpTransferenciaMovProgId;
                if (_cursor.isNull(_cursorIndexOfTransferenciaMovProgId)) {
                    _tmpTransferenciaMovProgId = null;
                } else {
                    _tmpTransferenciaMovProgId = _cursor.getInt(_cursorIndexOfTransferenciaMovProgId);
                }
                _item.setTransferenciaMovProgId(_tmpTransferenciaMovProgId);
                final String _tmpTransferenciaFSId;
                if (_cursor.isNull(_cursorIndexOfTransferenciaFSId)) {
                    _tmpTransferenciaFSId = null;
                } else {
                    _tmpTransferenciaFSId = _cursor.getString(_cursorIndexOfTransferenciaFSId);
                }
                _item.setTransferenciaFSId(_tmpTransferenciaFSId);
                _item.setTransferenciaEstado(_cursor.getInt(_cursorIndexOfTransferenciaEstado));
                _item.setCuentaOrigenMonedaId(_cursor.getInt(_cursorIndexOfCuentaOrigenMonedaId));
                _item.setCuentaDestinoMonedaId(_cursor.getInt(_cursorIndexOfCuentaDestinoMonedaId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a LiveData that runs the query when observed and again whenever Room's invalidation
     * tracker sees a change to Transferencia, Cuenta or Moneda. It delivers the transfers dated
     * between the two bounds, newest first. This method only binds the arguments; it runs no SQL
     * itself and returns at once.
     */
    @Override
    public LiveData getTransferenciasLiveDataBetween(final Date sinceDate, final Date untilDate) {
        // BETWEEN includes both ends. If the converter turns the dates into t1 and t2, a row dated
        // exactly t1 or t2 is included, and a reversed range with t1 greater than t2 matches
        // nothing. INNER JOINs on both accounts and their currencies drop transfers whose account
        // or currency row is missing.
        final String _sql = "SELECT t.TransferenciaId as TransferenciaId, t.CuentaOrigenId as CuentaOrigenId, t.CuentaDestinoId as CuentaDestinoId, cuentaOrigen.CuentaDescripcion as CuentaOrigenDescripcion, cuentaDestino.CuentaDescripcion as CuentaDestinoDescripcion,t.MovimientoOrigenId as MovimientoOrigenId, t.MovimientoDestinoId as MovimientoDestinoId, t.MovimientoOrigenImporte as MovimientoOrigenMonto,t.MovimientoDestinoImporte as MovimientoDestinoMonto, t.TransferenciaFecha as TransferenciaFecha, cuentaDestino.CuentaIcono as CuentaDestinoIcon,cuentaOrigen.CuentaIcono as CuentaOrigenIcon, cuentaDestino.CuentaColor as CuentaDestinoColor, cuentaOrigen.CuentaColor as CuentaOrigenColor, monedaOrigen.MonedaId as CuentaOrigenMonedaId, monedaDestino.MonedaId as CuentaDestinoMonedaId, monedaOrigen.MonedaSimbolo as CuentaOrigenMonedaSimbolo, monedaDestino.MonedaSimbolo as CuentaDestinoMonedaSimbolo,t.MovimientoTipoCambioOperacion as MovimientoTipoCambioOperacion, t.TransferenciaEstado as TransferenciaEstado  FROM Transferencia t INNER JOIN Cuenta cuentaOrigen ON t.CuentaOrigenId = cuentaOrigen.CuentaId INNER JOIN Cuenta cuentaDestino ON t.CuentaDestinoId = cuentaDestino.CuentaId INNER JOIN Moneda monedaOrigen ON cuentaOrigen.CuentaMonedaId = monedaOrigen.MonedaId INNER JOIN Moneda monedaDestino ON cuentaDestino.CuentaMonedaId = monedaDestino.MonedaId  WHERE t.TransferenciaFecha BETWEEN ? AND ? ORDER BY t.TransferenciaFecha DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // If the converter gives null, NULL is bound. A BETWEEN with a NULL bound is never true,
        // so the query then matches no row.
        final Long _tmp = Converters.dateToTimestamp(sinceDate);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1 = Converters.dateToTimestamp(untilDate);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        // These table names decide when the query reruns. A change to Movimiento does not trigger
        // it, which matches a query that never reads Movimiento. The bound statement goes to
        // TransferenciaListQuery together with this DAO and is not released in this method.
        return this.transferenciaDatabase.getInvalidationTracker().createLiveData(new String[] {"Transferencia","Cuenta","Moneda"}, new TransferenciaListQuery(this, _statement));
    }
}
