/*
 * Reads and writes receipt recognition rows in the Reconocimiento table through Room, and maps
 * cursor columns by name into DTReconocimiento, ReceiptRecognition or DTExportReconocimiento
 * objects. Each blocking read acquires a pooled RoomSQLiteQuery, binds its parameters by position
 * and runs it on the calling thread. It then closes the cursor and releases the query in a finally
 * block. Inserts and updates go through adapters, and other writes go through shared statements;
 * all of these are built once in the constructor and run inside a transaction. The two LiveData
 * methods hand their query to a callable that the database's invalidation tracker re-runs whenever
 * any watched table changes.
 */
package app.finance.dao;

import com.fentavo.expenless.Auxiliares.Converters;

import androidx.room.util.StringUtil;

import androidx.lifecycle.LiveData;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.categories.statements.ReconciliationStatusStatement;


import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTReconocimiento;
import com.fentavo.expenless.TiposDatos.Export.DTExportReconocimiento;

import java.util.ArrayList;
import java.util.Date;

/**
 * Every read method looks columns up by name, so the SQL aliases must keep exactly the names the
 * mapping code asks for; getColumnIndexOrThrow throws as soon as one is missing.
 */
public final class ReconocimientoDaoImpl implements ReconocimientoDao {
    /**
     * Database shared by every method: DBUtil.query runs reads on it, its transactions wrap each
     * write, and its invalidation tracker drives the LiveData results.
     */
    public final FinanzasDataBase_Impl db;
    /**
     * Adapter whose insertAndReturnId writes one ReceiptRecognition row; only insert uses it.
     */
    public final ReconocimientoInsertAdapter insertAdapter;
    /**
     * Adapter whose handle call applies a ReceiptRecognition to its stored row; only update uses
     * it.
     */
    public final ReconocimientoUpdateAdapter updateAdapter;
    /**
     * Shared statement reused by deleteById; acquire hands out the compiled statement, and a
     * release must follow each use so the next call can take it again.
     */
    public final DeleteByIdStatement deleteByIdStatement;
    /**
     * Shared statement run only by insertFSId, with the FS id at parameter 1 and the record id at
     * parameter 2.
     */
    public final ReconocimientoStateQuery updateFsIdStatement;
    /**
     * Shared statement run only by countByCuenta, with the account id bound to parameter 1.
     */
    public final ReconocimientoEstadoQuery deleteByCuentaStatement;
    /**
     * Shared statement run only by deleteByCuenta, with the constant 2 at parameter 1 and the
     * account id at parameter 2.
     */
    public final ReconciliationStatusStatement updateEstadoStatement;

    /**
     * Builds every adapter and shared statement once against the same database, so later calls
     * only acquire, bind, execute and release. The integer arguments are passed to those
     * constructors as they stand.
     */
    public ReconocimientoDaoImpl(FinanzasDataBase_Impl database) {
        this.db = database;
        this.insertAdapter = new ReconocimientoInsertAdapter(database);
        new ReconocimientoDeleteAdapter(database);
        this.updateAdapter = new ReconocimientoUpdateAdapter(database);
        this.deleteByIdStatement = new DeleteByIdStatement(database, 1);
        this.updateFsIdStatement = new ReconocimientoStateQuery(database, 0);
        this.deleteByCuentaStatement = new ReconocimientoEstadoQuery(database);
        this.updateEstadoStatement = new ReconciliationStatusStatement(database, 2);
    }

    /**
     * Returns the single recognition whose FSId equals fsId, or null when no row matches. The LEFT
     * JOIN keeps a recognition whose account row is missing and leaves its account FS id null. The
     * literal 0 supplies the movement-count column that the mapping reads, so the count is always
     * 0 here.
     */
    @Override
    public final DTReconocimiento findByFsId(String fsId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT rec.*, 0 as ReconocimientoCantidadMovimientos, c.CuentaFSId as ReconocimientoCuentaFSId  FROM Reconocimiento rec LEFT JOIN Cuenta c ON rec.ReconocimientoCuentaId = c.CuentaId WHERE ReconocimientoFSId = ? LIMIT 1", 1);
        // A null fsId binds SQL NULL, and because a comparison with NULL using = is never true in
        // SQL, that call always returns null.
        if (fsId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, fsId);
        }
        RoomDatabase roomDatabase = this.db;
        // Room's guard, which throws if this blocking call runs inside a suspending transaction.
        roomDatabase.assertNotSuspendingTransaction();
        // This method owns both the cursor and the pooled query, so the finally block closes the
        // one and releases the other even when mapping throws.
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            // Indexes are looked up once, before any row is read; a renamed column or alias makes
            // this throw before any object is built.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoId");
            int productosColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoProductos");
            int preciosColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientosPrecios");
            int coincidenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCoincidenListas");
            int fechaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFecha");
            int fechaTicketColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFechaTicket");
            int ticketColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoTicket");
            int cuentaIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCuentaId");
            int fsIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFSId");
            int estadoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoEstado");
            int fechaActualizadoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFechaActualizado");
            int cantidadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCantidadMovimientos");
            int cuentaFsIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCuentaFSId");
            DTReconocimiento result = null;
            String cuentaFsId = null;
            // moveToFirst returns false on an empty cursor and leaves result null; with LIMIT 1,
            // at most one row exists to read.
            if (cursor.moveToFirst()) {
                DTReconocimiento reconocimiento = new DTReconocimiento();
                reconocimiento.setReconocimientoId(cursor.getInt(idColumn));
                reconocimiento.setReconocimientoProductos(cursor.isNull(productosColumn) ? null : cursor.getString(productosColumn));
                reconocimiento.setReconocimientosPrecios(cursor.isNull(preciosColumn) ? null : cursor.getString(preciosColumn));
                // Any non-zero stored integer maps to true, so both 1 and 2 read as matched.
                reconocimiento.setReconocimientoCoincidenListas(cursor.getInt(coincidenColumn) != 0);
                // Each nullable timestamp is checked with isNull first, so a NULL column reaches
                // Converters.fromTimestamp as a null Long instead of as a number read from the
                // column.
                reconocimiento.setReconocimientoFecha(Converters.fromTimestamp(cursor.isNull(fechaColumn) ? null : Long.valueOf(cursor.getLong(fechaColumn))));
                reconocimiento.setReconocimientoFechaTicket(Converters.fromTimestamp(cursor.isNull(fechaTicketColumn) ? null : Long.valueOf(cursor.getLong(fechaTicketColumn))));
                reconocimiento.setReconocimientoTicket(cursor.isNull(ticketColumn) ? null : cursor.getString(ticketColumn));
                reconocimiento.setReconocimientoCuentaId(cursor.getInt(cuentaIdColumn));
                reconocimiento.setReconocimientoFSId(cursor.isNull(fsIdColumn) ? null : cursor.getString(fsIdColumn));
                reconocimiento.setReconocimientoEstado(cursor.getInt(estadoColumn));
                reconocimiento.setReconocimientoFechaActualizado(Converters.fromTimestamp(cursor.isNull(fechaActualizadoColumn) ? null : Long.valueOf(cursor.getLong(fechaActualizadoColumn))));
                reconocimiento.setReconocimientoCantidadMovimientos(cursor.getInt(cantidadColumn));
                // The account FS id comes from the joined Cuenta row; it stays null when the join
                // found no account or when that account has no FS id.
                if (!cursor.isNull(cuentaFsIdColumn)) {
                    cuentaFsId = cursor.getString(cuentaFsIdColumn);
                }
                reconocimiento.setReconocimientoCuentaFSId(cuentaFsId);
                result = reconocimiento;
            }
            return result;
        } finally {
            cursor.close();
            // Released after the cursor is closed so that a later acquire can reuse the pooled
            // query; it must not be touched afterwards.
            query.release();
        }
    }

    /**
     * Same SELECT and mapping as findByFsId except for the WHERE column, which is the integer id,
     * so the argument has no null case. Returns null when no row has that id.
     */
    @Override
    public final DTReconocimiento findById(int id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT rec.*, 0 as ReconocimientoCantidadMovimientos, c.CuentaFSId as ReconocimientoCuentaFSId FROM Reconocimiento rec LEFT JOIN Cuenta c ON rec.ReconocimientoCuentaId = c.CuentaId WHERE ReconocimientoId = ? LIMIT 1", 1);
        // The int widens to the long that SQLite binds, so id 42 binds as 42L.
        query.bindLong(1, id);
        RoomDatabase roomDatabase = this.db;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoId");
            int productosColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoProductos");
            int preciosColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientosPrecios");
            int coincidenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCoincidenListas");
            int fechaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFecha");
            int fechaTicketColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFechaTicket");
            int ticketColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoTicket");
            int cuentaIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCuentaId");
            int fsIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFSId");
            int estadoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoEstado");
            int fechaActualizadoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFechaActualizado");
            int cantidadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCantidadMovimientos");
            int cuentaFsIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCuentaFSId");
            DTReconocimiento result = null;
            String cuentaFsId = null;
            if (cursor.moveToFirst()) {
                DTReconocimiento reconocimiento = new DTReconocimiento();
                reconocimiento.setReconocimientoId(cursor.getInt(idColumn));
                reconocimiento.setReconocimientoProductos(cursor.isNull(productosColumn) ? null : cursor.getString(productosColumn));
                reconocimiento.setReconocimientosPrecios(cursor.isNull(preciosColumn) ? null : cursor.getString(preciosColumn));
                reconocimiento.setReconocimientoCoincidenListas(cursor.getInt(coincidenColumn) != 0);
                reconocimiento.setReconocimientoFecha(Converters.fromTimestamp(cursor.isNull(fechaColumn) ? null : Long.valueOf(cursor.getLong(fechaColumn))));
                reconocimiento.setReconocimientoFechaTicket(Converters.fromTimestamp(cursor.isNull(fechaTicketColumn) ? null : Long.valueOf(cursor.getLong(fechaTicketColumn))));
                reconocimiento.setReconocimientoTicket(cursor.isNull(ticketColumn) ? null : cursor.getString(ticketColumn));
                reconocimiento.setReconocimientoCuentaId(cursor.getInt(cuentaIdColumn));
                reconocimiento.setReconocimientoFSId(cursor.isNull(fsIdColumn) ? null : cursor.getString(fsIdColumn));
                reconocimiento.setReconocimientoEstado(cursor.getInt(estadoColumn));
                reconocimiento.setReconocimientoFechaActualizado(Converters.fromTimestamp(cursor.isNull(fechaActualizadoColumn) ? null : Long.valueOf(cursor.getLong(fechaActualizadoColumn))));
                reconocimiento.setReconocimientoCantidadMovimientos(cursor.getInt(cantidadColumn));
                if (!cursor.isNull(cuentaFsIdColumn)) {
                    cuentaFsId = cursor.getString(cuentaFsIdColumn);
                }
                reconocimiento.setReconocimientoCuentaFSId(cuentaFsId);
                result = reconocimiento;
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns every recognition that has a matching account, each with the account's description,
     * currency symbol and FS id. Because this is an INNER JOIN, a recognition whose
     * ReconocimientoCuentaId has no Cuenta row is left out, whereas findById would still return it
     * with a null account FS id.
     */
    @Override
    public final ArrayList listAll() {
        // This query reads the currency symbol straight from the Cuenta row, while
        // listByAccountsDates and liveByDates take it from the Moneda table.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT rec.*,  0 as ReconocimientoCantidadMovimientos, cuenta.CuentaDescripcion as CuentaDescripcion, cuenta.CuentaMonedaSimbolo as CuentaMonedaSimbolo, cuenta.cuentaFSId as ReconocimientoCuentaFSId FROM Reconocimiento rec INNER JOIN Cuenta cuenta ON rec.ReconocimientoCuentaId = cuenta.CuentaId", 0);
        RoomDatabase roomDatabase = this.db;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoId");
            int productosColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoProductos");
            int preciosColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientosPrecios");
            int coincidenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCoincidenListas");
            int fechaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFecha");
            int fechaTicketColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFechaTicket");
            int ticketColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoTicket");
            int cuentaIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCuentaId");
            int fsIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFSId");
            int estadoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoEstado");
            int fechaActualizadoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFechaActualizado");
            int cantidadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCantidadMovimientos");
            int descripcionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "CuentaDescripcion");
            int simboloColumn = CursorUtil.getColumnIndexOrThrow(cursor, "CuentaMonedaSimbolo");
            int cuentaFsIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCuentaFSId");
            // getCount sizes the list up front; an empty table gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // The cursor starts before its first row, so moveToNext visits each row once, in
            // whatever order SQLite returns, because no ORDER BY is given.
            while (cursor.moveToNext()) {
                DTReconocimiento reconocimiento = new DTReconocimiento();
                reconocimiento.setReconocimientoId(cursor.getInt(idColumn));
                reconocimiento.setReconocimientoProductos(cursor.isNull(productosColumn) ? null : cursor.getString(productosColumn));
                reconocimiento.setReconocimientosPrecios(cursor.isNull(preciosColumn) ? null : cursor.getString(preciosColumn));
                reconocimiento.setReconocimientoCoincidenListas(cursor.getInt(coincidenColumn) != 0);
                reconocimiento.setReconocimientoFecha(Converters.fromTimestamp(cursor.isNull(fechaColumn) ? null : Long.valueOf(cursor.getLong(fechaColumn))));
                reconocimiento.setReconocimientoFechaTicket(Converters.fromTimestamp(cursor.isNull(fechaTicketColumn) ? null : Long.valueOf(cursor.getLong(fechaTicketColumn))));
                reconocimiento.setReconocimientoTicket(cursor.isNull(ticketColumn) ? null : cursor.getString(ticketColumn));
                reconocimiento.setReconocimientoCuentaId(cursor.getInt(cuentaIdColumn));
                reconocimiento.setReconocimientoFSId(cursor.isNull(fsIdColumn) ? null : cursor.getString(fsIdColumn));
                reconocimiento.setReconocimientoEstado(cursor.getInt(estadoColumn));
                reconocimiento.setReconocimientoFechaActualizado(Converters.fromTimestamp(cursor.isNull(fechaActualizadoColumn) ? null : Long.valueOf(cursor.getLong(fechaActualizadoColumn))));
                reconocimiento.setReconocimientoCantidadMovimientos(cursor.getInt(cantidadColumn));
                reconocimiento.setCuentaDescripcion(cursor.isNull(descripcionColumn) ? null : cursor.getString(descripcionColumn));
                reconocimiento.setCuentaMonedaSimbolo(cursor.isNull(simboloColumn) ? null : cursor.getString(simboloColumn));
                reconocimiento.setReconocimientoCuentaFSId(cursor.isNull(cuentaFsIdColumn) ? null : cursor.getString(cuentaFsIdColumn));
                // The list is a raw ArrayList; every element added here is a DTReconocimiento.
                arrayList.add(reconocimiento);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Runs the shared delete statement for one id inside its own transaction. The inner finally
     * ends the transaction on every path and rolls back when executeUpdateDelete throws, because
     * setTransactionSuccessful was skipped. The outer finally hands the statement back even if
     * beginTransaction fails.
     */
    @Override
    public final void deleteById(int id) {
        RoomDatabase roomDatabase = this.db;
        roomDatabase.assertNotSuspendingTransaction();
        DeleteByIdStatement deleteByIdStatement = this.deleteByIdStatement;
        SupportSQLiteStatement statement = deleteByIdStatement.acquire();
        // The id is bound to parameter 1 before the transaction opens.
        statement.bindLong(1, id);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            deleteByIdStatement.release(statement);
        }
    }

    /**
     * Returns LiveData for one recognition by id, which Room re-queries whenever the
     * Reconocimiento or Cuenta table changes. No thread assertion is made because the query does
     * not run here; it runs later through ReconocimientoByIdQuery.
     */
    @Override
    public final LiveData liveById(int id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT rec.*, 0 as ReconocimientoCantidadMovimientos, c.CuentaFSId as ReconocimientoCuentaFSId FROM Reconocimiento rec LEFT JOIN Cuenta c ON rec.ReconocimientoCuentaId = c.CuentaId WHERE ReconocimientoId = ? LIMIT 1", 1);
        // The binding is fixed when the LiveData is created, so it always follows this one id.
        query.bindLong(1, id);
        RoomDatabase roomDatabase = this.db;
        // Cuenta is listed as well, so a change to the account's FS id also refreshes the result.
        String[] tableNamesList = {"Reconocimiento","Cuenta"};
        // The query is handed to the callable and is not released in this method.
        ReconocimientoByIdQuery callable = new ReconocimientoByIdQuery(this, query);
        return roomDatabase.getInvalidationTracker().createLiveData(tableNamesList, callable);
    }

    /**
     * Returns every recognition whose ReconocimientoEstado equals 1, with the account FS id from a
     * LEFT JOIN and a movement count fixed at 0. The SQL has no DISTINCT clause; the state filter
     * is its only restriction.
     */
    @Override
    public final ArrayList listDistinct() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT rec.*, 0 as ReconocimientoCantidadMovimientos, c.CuentaFSId as ReconocimientoCuentaFSId FROM Reconocimiento rec LEFT JOIN Cuenta c ON rec.ReconocimientoCuentaId = c.CuentaId  WHERE ReconocimientoEstado = ?", 1);
        // The state compared against is the fixed value 1, bound as parameter 1 rather than passed
        // in by the caller.
        query.bindLong(1, 1);
        RoomDatabase roomDatabase = this.db;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoId");
            int productosColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoProductos");
            int preciosColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientosPrecios");
            int coincidenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCoincidenListas");
            int fechaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFecha");
            int fechaTicketColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFechaTicket");
            int ticketColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoTicket");
            int cuentaIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCuentaId");
            int fsIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFSId");
            int estadoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoEstado");
            int fechaActualizadoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFechaActualizado");
            int cantidadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCantidadMovimientos");
            int cuentaFsIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCuentaFSId");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                DTReconocimiento reconocimiento = new DTReconocimiento();
                reconocimiento.setReconocimientoId(cursor.getInt(idColumn));
                reconocimiento.setReconocimientoProductos(cursor.isNull(productosColumn) ? null : cursor.getString(productosColumn));
                reconocimiento.setReconocimientosPrecios(cursor.isNull(preciosColumn) ? null : cursor.getString(preciosColumn));
                reconocimiento.setReconocimientoCoincidenListas(cursor.getInt(coincidenColumn) != 0);
                reconocimiento.setReconocimientoFecha(Converters.fromTimestamp(cursor.isNull(fechaColumn) ? null : Long.valueOf(cursor.getLong(fechaColumn))));
                reconocimiento.setReconocimientoFechaTicket(Converters.fromTimestamp(cursor.isNull(fechaTicketColumn) ? null : Long.valueOf(cursor.getLong(fechaTicketColumn))));
                reconocimiento.setReconocimientoTicket(cursor.isNull(ticketColumn) ? null : cursor.getString(ticketColumn));
                reconocimiento.setReconocimientoCuentaId(cursor.getInt(cuentaIdColumn));
                reconocimiento.setReconocimientoFSId(cursor.isNull(fsIdColumn) ? null : cursor.getString(fsIdColumn));
                reconocimiento.setReconocimientoEstado(cursor.getInt(estadoColumn));
                reconocimiento.setReconocimientoFechaActualizado(Converters.fromTimestamp(cursor.isNull(fechaActualizadoColumn) ? null : Long.valueOf(cursor.getLong(fechaActualizadoColumn))));
                reconocimiento.setReconocimientoCantidadMovimientos(cursor.getInt(cantidadColumn));
                reconocimiento.setReconocimientoCuentaFSId(cursor.isNull(cuentaFsIdColumn) ? null : cursor.getString(cuentaFsIdColumn));
                arrayList.add(reconocimiento);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the rows of one account as ReceiptRecognition entities, with no joins and no derived
     * columns. SELECT * yields only the table's own columns, so this mapping reads neither a
     * movement count nor any account fields. An account with no recognitions gives an empty list.
     */
    @Override
    public final ArrayList listByCuenta(int cuentaId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Reconocimiento WHERE ReconocimientoCuentaId = ?", 1);
        query.bindLong(1, cuentaId);
        RoomDatabase roomDatabase = this.db;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoId");
            int productosColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoProductos");
            int preciosColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientosPrecios");
            int coincidenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCoincidenListas");
            int fechaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFecha");
            int fechaTicketColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFechaTicket");
            int ticketColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoTicket");
            int cuentaIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCuentaId");
            int fsIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFSId");
            int estadoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoEstado");
            int fechaActualizadoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFechaActualizado");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String productos = cursor.isNull(productosColumn) ? null : cursor.getString(productosColumn);
                String precios = cursor.isNull(preciosColumn) ? null : cursor.getString(preciosColumn);
                // The flag starts true and flips only when the stored value is exactly 0, so any
                // non-zero value counts as matched.
                boolean coincidenListas = true;
                if (cursor.getInt(coincidenColumn) == 0) {
                    coincidenListas = false;
                }
                Date fecha = Converters.fromTimestamp(cursor.isNull(fechaColumn) ? null : Long.valueOf(cursor.getLong(fechaColumn)));
                String ticket = cursor.isNull(ticketColumn) ? null : cursor.getString(ticketColumn);
                // Values are assigned directly to the entity's fields rather than through setters.
                ReceiptRecognition receiptRecognition = new ReceiptRecognition();
                receiptRecognition.products = productos;
                receiptRecognition.prices = precios;
                receiptRecognition.listsMatched = coincidenListas;
                receiptRecognition.date = fecha;
                receiptRecognition.ticket = ticket;
                receiptRecognition.id = cursor.getInt(idColumn);
                receiptRecognition.ticketDate = Converters.fromTimestamp(cursor.isNull(fechaTicketColumn) ? null : Long.valueOf(cursor.getLong(fechaTicketColumn)));
                receiptRecognition.accountId = cursor.getInt(cuentaIdColumn);
                receiptRecognition.fsId = cursor.isNull(fsIdColumn) ? null : cursor.getString(fsIdColumn);
                receiptRecognition.state = cursor.getInt(estadoColumn);
                receiptRecognition.updatedDate = Converters.fromTimestamp(cursor.isNull(fechaActualizadoColumn) ? null : Long.valueOf(cursor.getLong(fechaActualizadoColumn)));
                // Every element in this list is a ReceiptRecognition, not a DTReconocimiento as in
                // the other list methods.
                arrayList.add(receiptRecognition);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts one recognition inside a transaction and returns the row id that the adapter
     * reports. If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
     * the insert back before the exception leaves.
     */
    @Override
    public final long insert(ReceiptRecognition receiptRecognition) {
        RoomDatabase roomDatabase = this.db;
        // The guard runs before beginTransaction, so a call from the wrong context fails before
        // any transaction is opened.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            ReconocimientoInsertAdapter insertAdapter = this.insertAdapter;
            long rowId = insertAdapter.insertAndReturnId(receiptRecognition);
            roomDatabase.setTransactionSuccessful();
            return rowId;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Runs the shared statement in its own transaction, with fsId at parameter 1 and the record id
     * at parameter 2. A null fsId is bound as SQL NULL rather than rejected.
     */
    @Override
    public final void insertFSId(int id, String fsId) {
        RoomDatabase roomDatabase = this.db;
        roomDatabase.assertNotSuspendingTransaction();
        ReconocimientoStateQuery updateFsIdStatement = this.updateFsIdStatement;
        SupportSQLiteStatement statement = updateFsIdStatement.acquire();
        if (fsId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, fsId);
        }
        statement.bindLong(2, id);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // Released in the outer finally so that the statement returns to its owner even when
            // the transaction fails to begin.
            updateFsIdStatement.release(statement);
        }
    }

    /**
     * Returns the recognitions of the given accounts whose ReconocimientoFecha lies between the
     * two dates, newest first. Each carries its account's FS id and description and the currency
     * symbol from Moneda. The SQL is built on each call because the IN list needs one placeholder
     * per account id.
     */
    @Override
    public final ArrayList listByAccountsDates(int[] cuentaIds, Date startDate, Date endDate) {
        StringBuilder builder = new StringBuilder("SELECT rec.*, 0 as ReconocimientoCantidadMovimientos , cuenta.CuentaFSId as ReconocimientoCuentaFSId , cuenta.CuentaDescripcion as CuentaDescripcion, moneda.MonedaSimbolo as CuentaMonedaSimbolo  FROM Reconocimiento rec INNER JOIN Cuenta cuenta ON rec.ReconocimientoCuentaId = cuenta.CuentaId INNER JOIN Moneda moneda ON cuenta.CuentaMonedaId = moneda.MonedaId  WHERE ReconocimientoCuentaId IN (");
        // A null array still gets one placeholder, bound to NULL below, so the SQL stays well
        // formed; since IN (NULL) matches nothing, the result is then empty.
        int length = cuentaIds == null ? 1 : cuentaIds.length;
        // For cuentaIds {4, 7}, length is 2 and the clause becomes IN (?,?).
        StringUtil.appendPlaceholders(builder, length);
        // BETWEEN is inclusive at both ends, so rows stamped exactly at startDate or endDate are
        // included.
        builder.append(") AND ReconocimientoFecha BETWEEN ");
        builder.append("?");
        builder.append(" AND ");
        String sql = builder.append("?").append(" ORDER BY ReconocimientoFecha DESC").toString();
        // The two date arguments follow the account id placeholders
        int endIndex = length + 2;
        // The query needs length + 2 bind slots: with two accounts, the ids take slots 1 and 2,
        // the start date slot 3 and the end date slot 4.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, endIndex);
        int argIndex = 1;
        if (cuentaIds == null) {
            query.bindNull(1);
        } else {
            // argIndex starts at 1 and advances once per id, so the ids fill slots 1 through
            // length in array order.
            for (int cuentaId : cuentaIds) {
                query.bindLong(argIndex, cuentaId);
                argIndex++;
            }
        }
        // The start date takes the slot right after the last account id.
        int startIndex = length + 1;
        Long startTimestamp = Converters.dateToTimestamp(startDate);
        // A null date binds NULL, and BETWEEN with a NULL bound never evaluates true, so the list
        // is then empty.
        if (startTimestamp == null) {
            query.bindNull(startIndex);
        } else {
            query.bindLong(startIndex, startTimestamp.longValue());
        }
        Long endTimestamp = Converters.dateToTimestamp(endDate);
        if (endTimestamp == null) {
            query.bindNull(endIndex);
        } else {
            query.bindLong(endIndex, endTimestamp.longValue());
        }
        RoomDatabase roomDatabase = this.db;
        roomDatabase.assertNotSuspendingTransaction();
        // Both INNER JOINs drop a recognition whose account row, or whose account's currency row,
        // is missing.
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoId");
            int productosColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoProductos");
            int preciosColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientosPrecios");
            int coincidenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCoincidenListas");
            int fechaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFecha");
            int fechaTicketColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFechaTicket");
            int ticketColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoTicket");
            int cuentaIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCuentaId");
            int fsIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFSId");
            int estadoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoEstado");
            int fechaActualizadoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFechaActualizado");
            int cantidadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCantidadMovimientos");
            int cuentaFsIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCuentaFSId");
            int descripcionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "CuentaDescripcion");
            int simboloColumn = CursorUtil.getColumnIndexOrThrow(cursor, "CuentaMonedaSimbolo");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                DTReconocimiento reconocimiento = new DTReconocimiento();
                reconocimiento.setReconocimientoId(cursor.getInt(idColumn));
                reconocimiento.setReconocimientoProductos(cursor.isNull(productosColumn) ? null : cursor.getString(productosColumn));
                reconocimiento.setReconocimientosPrecios(cursor.isNull(preciosColumn) ? null : cursor.getString(preciosColumn));
                reconocimiento.setReconocimientoCoincidenListas(cursor.getInt(coincidenColumn) != 0);
                reconocimiento.setReconocimientoFecha(Converters.fromTimestamp(cursor.isNull(fechaColumn) ? null : Long.valueOf(cursor.getLong(fechaColumn))));
                reconocimiento.setReconocimientoFechaTicket(Converters.fromTimestamp(cursor.isNull(fechaTicketColumn) ? null : Long.valueOf(cursor.getLong(fechaTicketColumn))));
                reconocimiento.setReconocimientoTicket(cursor.isNull(ticketColumn) ? null : cursor.getString(ticketColumn));
                reconocimiento.setReconocimientoCuentaId(cursor.getInt(cuentaIdColumn));
                reconocimiento.setReconocimientoFSId(cursor.isNull(fsIdColumn) ? null : cursor.getString(fsIdColumn));
                reconocimiento.setReconocimientoEstado(cursor.getInt(estadoColumn));
                reconocimiento.setReconocimientoFechaActualizado(Converters.fromTimestamp(cursor.isNull(fechaActualizadoColumn) ? null : Long.valueOf(cursor.getLong(fechaActualizadoColumn))));
                reconocimiento.setReconocimientoCantidadMovimientos(cursor.getInt(cantidadColumn));
                reconocimiento.setReconocimientoCuentaFSId(cursor.isNull(cuentaFsIdColumn) ? null : cursor.getString(cuentaFsIdColumn));
                reconocimiento.setCuentaDescripcion(cursor.isNull(descripcionColumn) ? null : cursor.getString(descripcionColumn));
                reconocimiento.setCuentaMonedaSimbolo(cursor.isNull(simboloColumn) ? null : cursor.getString(simboloColumn));
                arrayList.add(reconocimiento);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Applies one ReceiptRecognition through the update adapter inside a transaction; nothing from
     * handle is passed back to the caller. As in insert, a throw from the adapter skips
     * setTransactionSuccessful, so the change is rolled back.
     */
    @Override
    public final void update(ReceiptRecognition receiptRecognition) {
        RoomDatabase roomDatabase = this.db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            ReconocimientoUpdateAdapter updateAdapter = this.updateAdapter;
            updateAdapter.handle(receiptRecognition);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Returns LiveData over the recognitions dated between the two bounds, newest first, each with
     * account description, currency symbol and an item count from ReconocimientoItem. Four tables
     * are watched, so adding or removing an item refreshes the counts as well.
     */
    @Override
    public final LiveData liveByDates(Date startDate, Date endDate) {
        // Each recognition is joined to its items. Grouping by both the recognition id and the
        // item recognition id still leaves one row per recognition, because the join makes the two
        // ids equal or leaves the item side NULL. The count therefore equals the number of items,
        // because only non-NULL item ids are counted, so a recognition with no items reports 0.
        // For example, 3 items give 3 and 0 items give 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT rec.*, count(rItem.ItemReconocimientoId) as ReconocimientoCantidadMovimientos, cuenta.CuentaDescripcion as CuentaDescripcion, moneda.MonedaSimbolo as CuentaMonedaSimbolo  FROM Reconocimiento rec INNER JOIN Cuenta cuenta ON rec.ReconocimientoCuentaId = cuenta.CuentaId INNER JOIN Moneda moneda ON cuenta.CuentaMonedaId = moneda.MonedaId  LEFT JOIN ReconocimientoItem rItem ON rec.ReconocimientoId = rItem.ItemReconocimientoId  WHERE ReconocimientoFecha BETWEEN ? AND ?  GROUP BY rec.ReconocimientoId, rItem.ItemReconocimientoId ORDER BY ReconocimientoFecha DESC", 2);
        // The dates are converted and bound before the LiveData exists, so the window stays fixed
        // for its lifetime; a null date binds NULL, and the BETWEEN test is then never true.
        Long startTimestamp = Converters.dateToTimestamp(startDate);
        if (startTimestamp == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, startTimestamp.longValue());
        }
        Long endTimestamp = Converters.dateToTimestamp(endDate);
        if (endTimestamp == null) {
            query.bindNull(2);
        } else {
            query.bindLong(2, endTimestamp.longValue());
        }
        RoomDatabase roomDatabase = this.db;
        String[] tableNamesList = {"Reconocimiento","Cuenta","Moneda","ReconocimientoItem"};
        // The tracker-backed LiveData calls this callable each time it refreshes, so the same
        // bound query is run again on every change.
        ReconocimientoRangeQuery callable = new ReconocimientoRangeQuery(this, query);
        return roomDatabase.getInvalidationTracker().createLiveData(tableNamesList, callable);
    }

    /**
     * Runs the statement held in updateEstadoStatement for one account inside a transaction. It
     * binds the fixed value 2 to parameter 1 and the account id to parameter 2. The statement
     * executed is the one stored as updateEstadoStatement, whatever the method name suggests.
     */
    @Override
    public final void deleteByCuenta(int id) {
        RoomDatabase roomDatabase = this.db;
        roomDatabase.assertNotSuspendingTransaction();
        ReconciliationStatusStatement updateEstadoStatement = this.updateEstadoStatement;
        SupportSQLiteStatement statement = updateEstadoStatement.acquire();
        // The value 2 is a constant in this method, not taken from the caller.
        statement.bindLong(1, 2);
        statement.bindLong(2, id);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            updateEstadoStatement.release(statement);
        }
    }

    /**
     * Executes the shared statement stored as deleteByCuentaStatement, with the account id at
     * parameter 1, inside a transaction. It returns nothing and reads no rows back.
     */
    @Override
    public final void countByCuenta(int id) {
        RoomDatabase roomDatabase = this.db;
        roomDatabase.assertNotSuspendingTransaction();
        ReconocimientoEstadoQuery deleteByCuentaStatement = this.deleteByCuentaStatement;
        SupportSQLiteStatement statement = deleteByCuentaStatement.acquire();
        statement.bindLong(1, id);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // Released in the outer finally so that the statement is handed back even if the
            // transaction cannot begin.
            deleteByCuentaStatement.release(statement);
        }
    }

    /**
     * Returns the recognitions that have an account row but no FS id yet, with the same account
     * description, currency symbol and account FS id as listAll. A row is excluded when
     * ReconocimientoFSId is set and also when the INNER JOIN finds no account.
     */
    @Override
    public final ArrayList listPending() {
        // IS NULL is required here; writing = NULL would match no row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT rec.*,  0 as ReconocimientoCantidadMovimientos, cuenta.CuentaDescripcion as CuentaDescripcion, cuenta.CuentaMonedaSimbolo as CuentaMonedaSimbolo, cuenta.cuentaFSId as ReconocimientoCuentaFSId FROM Reconocimiento rec INNER JOIN Cuenta cuenta ON rec.ReconocimientoCuentaId = cuenta.CuentaId WHERE ReconocimientoFSId IS NULL", 0);
        RoomDatabase roomDatabase = this.db;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoId");
            int productosColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoProductos");
            int preciosColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientosPrecios");
            int coincidenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCoincidenListas");
            int fechaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFecha");
            int fechaTicketColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFechaTicket");
            int ticketColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoTicket");
            int cuentaIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCuentaId");
            int fsIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFSId");
            int estadoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoEstado");
            int fechaActualizadoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFechaActualizado");
            int cantidadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCantidadMovimientos");
            int descripcionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "CuentaDescripcion");
            int simboloColumn = CursorUtil.getColumnIndexOrThrow(cursor, "CuentaMonedaSimbolo");
            int cuentaFsIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCuentaFSId");
            // An empty result gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                DTReconocimiento reconocimiento = new DTReconocimiento();
                reconocimiento.setReconocimientoId(cursor.getInt(idColumn));
                reconocimiento.setReconocimientoProductos(cursor.isNull(productosColumn) ? null : cursor.getString(productosColumn));
                reconocimiento.setReconocimientosPrecios(cursor.isNull(preciosColumn) ? null : cursor.getString(preciosColumn));
                reconocimiento.setReconocimientoCoincidenListas(cursor.getInt(coincidenColumn) != 0);
                reconocimiento.setReconocimientoFecha(Converters.fromTimestamp(cursor.isNull(fechaColumn) ? null : Long.valueOf(cursor.getLong(fechaColumn))));
                reconocimiento.setReconocimientoFechaTicket(Converters.fromTimestamp(cursor.isNull(fechaTicketColumn) ? null : Long.valueOf(cursor.getLong(fechaTicketColumn))));
                reconocimiento.setReconocimientoTicket(cursor.isNull(ticketColumn) ? null : cursor.getString(ticketColumn));
                reconocimiento.setReconocimientoCuentaId(cursor.getInt(cuentaIdColumn));
                reconocimiento.setReconocimientoFSId(cursor.isNull(fsIdColumn) ? null : cursor.getString(fsIdColumn));
                reconocimiento.setReconocimientoEstado(cursor.getInt(estadoColumn));
                reconocimiento.setReconocimientoFechaActualizado(Converters.fromTimestamp(cursor.isNull(fechaActualizadoColumn) ? null : Long.valueOf(cursor.getLong(fechaActualizadoColumn))));
                reconocimiento.setReconocimientoCantidadMovimientos(cursor.getInt(cantidadColumn));
                reconocimiento.setCuentaDescripcion(cursor.isNull(descripcionColumn) ? null : cursor.getString(descripcionColumn));
                reconocimiento.setCuentaMonedaSimbolo(cursor.isNull(simboloColumn) ? null : cursor.getString(simboloColumn));
                reconocimiento.setReconocimientoCuentaFSId(cursor.isNull(cuentaFsIdColumn) ? null : cursor.getString(cuentaFsIdColumn));
                arrayList.add(reconocimiento);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns every recognition as a DTExportReconocimiento, filled only with id, match flag, the
     * two dates, ticket and account id. No join or ORDER BY is used, so rows come back in the
     * order SQLite reads them. Products, prices, FS id, state and update date are not read into
     * the exported objects.
     */
    @Override
    public final ArrayList listOrdered() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT rec.*, 0 as ReconocimientoCantidadMovimientos FROM Reconocimiento rec", 0);
        RoomDatabase roomDatabase = this.db;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoId");
            int coincidenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCoincidenListas");
            int fechaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFecha");
            int fechaTicketColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoFechaTicket");
            int ticketColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoTicket");
            int cuentaIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReconocimientoCuentaId");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                DTExportReconocimiento exportReconocimiento = new DTExportReconocimiento();
                exportReconocimiento.setReconocimientoId(cursor.getInt(idColumn));
                // Same rule as in listByCuenta: only a stored 0 yields false.
                boolean coincidenListas = true;
                if (cursor.getInt(coincidenColumn) == 0) {
                    coincidenListas = false;
                }
                exportReconocimiento.setReconocimientoCoincidenListas(coincidenListas);
                exportReconocimiento.setReconocimientoFecha(Converters.fromTimestamp(cursor.isNull(fechaColumn) ? null : Long.valueOf(cursor.getLong(fechaColumn))));
                exportReconocimiento.setReconocimientoFechaTicket(Converters.fromTimestamp(cursor.isNull(fechaTicketColumn) ? null : Long.valueOf(cursor.getLong(fechaTicketColumn))));
                exportReconocimiento.setReconocimientoTicket(cursor.isNull(ticketColumn) ? null : cursor.getString(ticketColumn));
                exportReconocimiento.setReconocimientoCuentaId(cursor.getInt(cuentaIdColumn));
                // Every element in this list is a DTExportReconocimiento.
                arrayList.add(exportReconocimiento);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
