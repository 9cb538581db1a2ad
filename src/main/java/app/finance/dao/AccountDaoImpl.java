/*
 * Serves both DAO interfaces from SQL text built in place: every method binds its arguments
 * through bindArgs and runs either as a read, through query and then cuentas, exclusiones or
 * scalar, or as a write, through write or runStatement, each in its own transaction. All account
 * reads start from CUENTA_DT, so results carry currency fields of the joined Moneda row. The
 * variant field, fixed at construction, picks the table for listDt, listDeleted and markSynced: 0
 * means accounts and any other value exclusions.
 */
package app.finance.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.categories.statements.TransferCleanupStatement;
import com.fentavo.expenless.Auxiliares.Converters;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMPExclusion;


import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One class for two DAOs, chosen by the getter that builds it: accounts (Cuenta rows, returned as
 * CuentaDao) and scheduled-movement exclusions (MovimientoProgramadoExclusion rows, returned as
 * ExclusionDao). Account lists hold DTCuenta; exclusion lists hold ExclusionEntity, and the
 * export lists (listDt, getAllExclusions) hold DTMPExclusion.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AccountDaoImpl implements CuentaDao, ExclusionDao {
    public final RoomDatabase __db;
    // 0 selects accounts in the methods that branch on it; any other value selects exclusions.
    // Methods that do not branch ignore it.
    public final int variant;
    // Exclusion inserts and updates go through these adapters instead of SQL built in this class.
    public final MovimientoInsertAdapter __insertionAdapterOfExclusion;
    public final MovimientoUpdateAdapter __updateAdapterOfExclusion;
    // Shared statements run through runStatement, which binds arguments in the order the caller
    // passes them.
    public final AccountStatement __preparedStmtOfSetExclusionFSId;
    public final MaintenanceStatement __preparedStmtOfUpdateOrden;
    public final TransferCleanupStatement __preparedStmtOfDeleteExclusionsByMovimiento;

    // The inner join drops any account whose CuentaMonedaId has no Moneda row from every account
    // read; the Moneda columns are aliased with a Cuenta prefix so they read as account fields.
    static final String CUENTA_DT = "SELECT c.*, m.MonedaFSId as CuentaMonedaFSId, m.MonedaDescripcion as CuentaMonedaDescripcion, m.MonedaCodigo as CuentaMonedaCodigo FROM Cuenta c INNER JOIN Moneda m ON c.CuentaMonedaId = m.MonedaId";
    // nullif turns an id of 0 into NULL, so SQLite assigns a new CuentaId; any other id is
    // inserted as given. The 23 placeholders follow cuentaArgs in order.
    static final String CUENTA_INSERT = "INSERT OR ABORT INTO `Cuenta` (`CuentaId`,`CuentaNombre`,`CuentaDescripcion`,`CuentaMonedaSimbolo`,`CuentaMonedaId`,`CuentaSaldoInicial`,`CuentaSaldoIni`,`CuentaIconoIsColorful`,`CuentaIcono`,`CuentaColor`,`CuentaColorLight`,`CuentaEsTarjeta`,`CuentaFechaCierre`,`CuentaFechaPago`,`CuentaCuentaPagoId`,`CuentaTipoCambioId`,`CuentaLimiteCredito`,`CuentaPagoAutomatico`,`CuentaTarjetaCreacion`,`CuentaFSId`,`CuentaEstado`,`CuentaOrden`,`CuentaOcultarSaldo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    // Same 23 values as the insert, plus a 24th for the WHERE; CuentaId is also set to itself.
    static final String CUENTA_UPDATE = "UPDATE OR ABORT `Cuenta` SET `CuentaId` = ?,`CuentaNombre` = ?,`CuentaDescripcion` = ?,`CuentaMonedaSimbolo` = ?,`CuentaMonedaId` = ?,`CuentaSaldoInicial` = ?,`CuentaSaldoIni` = ?,`CuentaIconoIsColorful` = ?,`CuentaIcono` = ?,`CuentaColor` = ?,`CuentaColorLight` = ?,`CuentaEsTarjeta` = ?,`CuentaFechaCierre` = ?,`CuentaFechaPago` = ?,`CuentaCuentaPagoId` = ?,`CuentaTipoCambioId` = ?,`CuentaLimiteCredito` = ?,`CuentaPagoAutomatico` = ?,`CuentaTarjetaCreacion` = ?,`CuentaFSId` = ?,`CuentaEstado` = ?,`CuentaOrden` = ?,`CuentaOcultarSaldo` = ? WHERE `CuentaId` = ?";
    static final String EXCLUSION = "SELECT * FROM MovimientoProgramadoExclusion";

    // Each instance builds its own adapters and shared statements over the given database.
    public AccountDaoImpl(RoomDatabase __db, int variant) {
        this.__db = __db;
        this.variant = variant;
        this.__insertionAdapterOfExclusion = new MovimientoInsertAdapter(__db, 0);
        this.__updateAdapterOfExclusion = new MovimientoUpdateAdapter(__db, 0);
        this.__preparedStmtOfSetExclusionFSId = new AccountStatement(__db, 2);
        this.__preparedStmtOfUpdateOrden = new MaintenanceStatement(__db, 0);
        this.__preparedStmtOfDeleteExclusionsByMovimiento = new TransferCleanupStatement(__db, 2);
    }

    // Binds each value at its position, starting at 1: null as NULL, numbers, flags and dates as
    // integers, amounts as text.
    public static void bindArgs(SupportSQLiteProgram _stmt, Object... args) {
        for (int i = 0; i < args.length; i++) {
            final Object a = args[i];
            if (a == null) {
                _stmt.bindNull(i + 1);
            } else if (a instanceof Boolean) {
                _stmt.bindLong(i + 1, ((Boolean) a) ? 1 : 0);
            } else if (a instanceof Date) {
                _stmt.bindLong(i + 1, Converters.dateToTimestamp((Date) a));
            } else if (a instanceof BigDecimal) {
                // BigDecimal is tested before the Number catch-all because it is a Number too: as
                // a long, 12.75 would bind as 12; as text it keeps the decimals.
                _stmt.bindString(i + 1, Converters.bigDecimalToString((BigDecimal) a));
            } else if (a instanceof Float || a instanceof Double) {
                // Float and Double are tested before Number for the same reason; other Number
                // types fall through to a long.
                _stmt.bindDouble(i + 1, ((Number) a).doubleValue());
            } else if (a instanceof Number) {
                _stmt.bindLong(i + 1, ((Number) a).longValue());
            } else {
                // Anything else, including String, binds its toString text.
                _stmt.bindString(i + 1, a.toString());
            }
        }
    }

    // Runs one write in its own transaction; returns the new row id for an INSERT.
    long write(String sql, Object... args) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
        bindArgs(_stmt, args);
        __db.beginTransaction();
        try {
            // The prefix test is case-sensitive. UPDATE and DELETE return the count of changed
            // rows, which the update and delete methods here discard.
            final long _result = sql.startsWith("INSERT") ? _stmt.executeInsert() : _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // The transaction ends and the statement closes even when execution throws; a failure
            // to close is ignored.
            __db.endTransaction();
            try {
                _stmt.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    // Like write, but on a shared statement that is acquired here and always released, even when
    // execution throws; it returns nothing.
    void runStatement(androidx.room.SharedSQLiteStatement statement, Object... args) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = statement.acquire();
        bindArgs(_stmt, args);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            statement.release(_stmt);
        }
    }

    // The caller gets the acquired query; scalar and exclusiones release it in their finally
    // blocks.
    public static RoomSQLiteQuery query(String sql, Object... args) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
        bindArgs(_statement, args);
        return _statement;
    }

    // sql ending in "IN (" gets one placeholder per id, then the tail.
    public static RoomSQLiteQuery queryIn(String sql, int[] ids, String tail, Object... before) {
        final StringBuilder _stringBuilder = new StringBuilder(sql);
        StringUtil.appendPlaceholders(_stringBuilder, ids.length);
        _stringBuilder.append(tail);
        // Leading arguments bind first, then the ids: before (7, d) and ids {4, 9} bind [7, d, 4,
        // 9] against IN (?,?) plus the tail, so the before placeholders must come earlier in sql.
        final Object[] args = new Object[before.length + ids.length];
        System.arraycopy(before, 0, args, 0, before.length);
        for (int i = 0; i < ids.length; i++) {
            args[before.length + i] = ids[i];
        }
        return query(_stringBuilder.toString(), args);
    }

    // Runtime exceptions from the callable pass through unchanged; checked ones are wrapped in
    // RuntimeException so callers need no throws clause.
    ArrayList<DTCuenta> cuentas(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        try {
            return new ArrayList<>(new CuentaQueryCallable(this, _statement).call());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Null on an empty list; with several rows, the first in query order.
    public static <T> T first(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    // Reads column 0 of the first row as an int; a result with no rows gives 0.
    int scalar(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Maps each row to a DTMPExclusion by column name, so the query must select every column read
    // here; getColumnIndexOrThrow throws IllegalArgumentException otherwise.
    ArrayList<DTMPExclusion> exclusiones(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final ArrayList<DTMPExclusion> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DTMPExclusion _item = new DTMPExclusion();
                // Columns read with getInt become primitives; the string, integer and date helpers
                // keep SQL NULL as null.
                _item.setExclusionId(_cursor.getInt(_cursor.getColumnIndexOrThrow("ExclusionId")));
                _item.setExclusionFSId(string(_cursor, "ExclusionFSId"));
                _item.setExclusionMovimientoProgramadoId(_cursor.getInt(_cursor.getColumnIndexOrThrow("ExclusionMovimientoProgramadoId")));
                _item.setExclusionDate(date(_cursor, "ExclusionDate"));
                _item.setExclusionAccion(_cursor.getInt(_cursor.getColumnIndexOrThrow("ExclusionAccion")));
                _item.setExclusionEstado(_cursor.getInt(_cursor.getColumnIndexOrThrow("ExclusionEstado")));
                // Amounts are stored as text and parsed back to BigDecimal by the converter.
                _item.setExclusionImporte(Converters.toBigDecimal(string(_cursor, "ExclusionImporte")));
                _item.setExclusionSubcategoriaId(integer(_cursor, "ExclusionSubcategoriaId"));
                _item.setExclusionCuentaId(integer(_cursor, "ExclusionCuentaId"));
                _item.setExclusionDescripcion(string(_cursor, "ExclusionDescripcion"));
                _item.setExclusionTransfCuentaDestinoId(integer(_cursor, "ExclusionTransfCuentaDestinoId"));
                _item.setExclusionTransfImporteDestino(Converters.toBigDecimal(string(_cursor, "ExclusionTransfImporteDestino")));
                _item.setTipoCambioImp(Converters.toBigDecimal(string(_cursor, "TipoCambioImp")));
                _item.setTipoCambioOperacion(_cursor.getInt(_cursor.getColumnIndexOrThrow("TipoCambioOperacion")));
                _item.setExclusionHora(date(_cursor, "ExclusionHora"));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Same rows as exclusiones, each wrapped in an ExclusionEntity.
    ArrayList<ExclusionEntity> entidades(RoomSQLiteQuery _statement) {
        final ArrayList<ExclusionEntity> _result = new ArrayList<>();
        for (DTMPExclusion ex : exclusiones(_statement)) {
            _result.add(new ExclusionEntity(ex));
        }
        return _result;
    }

    // Like the two helpers below, it throws IllegalArgumentException when the column is absent and
    // returns null for SQL NULL.
    public static String string(Cursor c, String column) {
        final int i = c.getColumnIndexOrThrow(column);
        return c.isNull(i) ? null : c.getString(i);
    }

    public static Integer integer(Cursor c, String column) {
        final int i = c.getColumnIndexOrThrow(column);
        return c.isNull(i) ? null : c.getInt(i);
    }

    // The column holds a timestamp, matching how bindArgs writes dates; NULL passes to the
    // converter as null.
    public static Date date(Cursor c, String column) {
        final int i = c.getColumnIndexOrThrow(column);
        return Converters.fromTimestamp(c.isNull(i) ? null : c.getLong(i));
    }

    // SaldoInicial gets the balance as a double, 0.0 when null, while SaldoIni gets the same
    // BigDecimal bound as text.
    static Object[] cuentaArgs(Cuenta c) {
        return new Object[]{c.cuentaId, c.nombre, c.descripcion, c.monedaSimbolo, c.monedaId,
                c.saldoIni == null ? 0.0 : c.saldoIni.doubleValue(), c.saldoIni, c.iconIsColorful,
                c.icono, c.color, c.colorLight, c.esTarjeta, c.fechaCierre, c.fechaPago,
                c.cuentaPagoId, c.tipoCambioId, c.limiteCredito, c.pagoAutomatico,
                c.tarjetaCreacion, c.fsId, c.estado, c.orden, c.ocultarSaldo};
    }

    // ---- CuentaDao ----

    @Override
    public long insert(Cuenta cuenta) {
        return write(CUENTA_INSERT, cuentaArgs(cuenta));
    }

    @Override
    public void insertAll(Cuenta... cuentas) {
        // Each insert runs in its own transaction, so a failure leaves earlier accounts inserted
        // and skips later ones.
        for (Cuenta cuenta : cuentas) {
            insert(cuenta);
        }
    }

    @Override
    public void update(Cuenta cuenta) {
        final Object[] args = cuentaArgs(cuenta);
        final Object[] all = new Object[args.length + 1];
        System.arraycopy(args, 0, all, 0, args.length);
        // The id goes last to fill the WHERE placeholder after the 23 SET values.
        all[args.length] = cuenta.cuentaId;
        write(CUENTA_UPDATE, all);
    }

    @Override
    public void delete(Cuenta cuenta) {
        deleteById(cuenta.cuentaId);
    }

    @Override
    public void deleteById(int cuentaId) {
        write("DELETE FROM Cuenta WHERE CuentaId = ?", cuentaId);
    }

    @Override
    public DTCuenta getDtById(int cuentaId) {
        return first(cuentas(query(CUENTA_DT + " WHERE c.CuentaId = ?", cuentaId)));
    }

    @Override
    public Cuenta getByFsId(String fsId) {
        // A DTCuenta found by FSId is converted to a Cuenta; null when none matches.
        final DTCuenta dt = getDtByFsId(fsId);
        return dt == null ? null : new Cuenta(dt);
    }

    @Override
    public DTCuenta getDtByFsId(String fsId) {
        return first(cuentas(query(CUENTA_DT + " WHERE c.CuentaFSId = ?", fsId)));
    }

    @Override
    public ArrayList listAllDt() {
        return cuentas(query(CUENTA_DT));
    }

    @Override
    public LiveData getLiveAll() {
        // The LiveData re-runs the ordered query whenever Cuenta or Moneda changes; false means
        // the query does not run inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Cuenta", "Moneda"}, false,
                new CuentaQueryCallable(this, query(CUENTA_DT + " ORDER BY c.CuentaOrden")));
    }

    @Override
    public int count3() {
        return scalar(query("SELECT COUNT(*) FROM Cuenta"));
    }

    @Override
    public int getMaxId() {
        return scalar(query("SELECT MAX(CuentaId) FROM Cuenta"));
    }

    @Override
    public DTCuenta getDtByName(String nombre) {
        return first(cuentas(query(CUENTA_DT + " WHERE c.CuentaNombre = ?", nombre)));
    }

    @Override
    public ArrayList getAll() {
        return cuentas(query(CUENTA_DT));
    }

    @Override
    public ArrayList listByMoneda(int monedaId) {
        return cuentas(query(CUENTA_DT + " WHERE c.CuentaMonedaId = ?", monedaId));
    }

    @Override
    public ArrayList listByMonedaId(int monedaId) {
        return listByMoneda(monedaId);
    }

    @Override
    public ArrayList listOrdered() {
        // Same result as listDt with variant 0: all accounts ordered by CuentaOrden.
        return listDtCuentas();
    }

    @Override
    public void updateFsId(int id, String fbConfiFsId) {
        write("UPDATE Cuenta SET CuentaFSId = ? WHERE CuentaId = ?", fbConfiFsId, id);
    }

    @Override
    public void updateOrden(int id, int ord) {
        // ord binds first and id second, so the shared statement must place them in that order.
        runStatement(__preparedStmtOfUpdateOrden, ord, id);
    }

    @Override
    public void deleteByMonedaId(int monedaId) {
        write("DELETE FROM Cuenta WHERE CuentaMonedaId = ?", monedaId);
    }

    @Override
    public ArrayList listVisible() {
        // Only accounts with CuentaOcultarSaldo 0, ordered by CuentaOrden.
        return cuentas(query(CUENTA_DT + " WHERE c.CuentaOcultarSaldo = 0 ORDER BY c.CuentaOrden"));
    }

    @Override
    public ArrayList getByIds(int[] ids) {
        // Results follow CuentaOrden, not the order of ids; unknown ids are simply absent.
        return cuentas(queryIn(CUENTA_DT + " WHERE c.CuentaId IN (", ids, ") ORDER BY c.CuentaOrden"));
    }

    @Override
    public ArrayList getDtByIds(int[] ids) {
        return getByIds(ids);
    }

    @Override
    public ArrayList listAllCuentas() {
        return getAll();
    }

    @Override
    public DTCuenta getDtByIdAlt(int cuentaId) {
        return getDtById(cuentaId);
    }

    // ---- ExclusionDao ----

    @Override
    public ArrayList listDt() {
        // Variant 0 returns DTCuenta rows ordered by CuentaOrden, any other variant DTMPExclusion
        // rows ordered by date, so callers must know which variant they hold.
        return variant == 0 ? listDtCuentas() : exclusiones(query(EXCLUSION + " ORDER BY ExclusionDate"));
    }

    @Override
    public ArrayList findExclusionsByFecha(int movimientoProgramadoId, Date fecha, int[] acciones) {
        // Dates bind as timestamps, so ExclusionDate must equal fecha to the millisecond; acciones
        // fills the IN list after the id and date.
        return entidades(queryIn(EXCLUSION + " WHERE ExclusionMovimientoProgramadoId = ? AND ExclusionDate = ? AND ExclusionAccion IN (", acciones, ")", movimientoProgramadoId, fecha));
    }

    @Override
    public ArrayList findExclusionsInRange(int movimientoProgramadoId, Date desde, Date hasta, int[] acciones) {
        return entidades(queryIn(EXCLUSION + " WHERE ExclusionMovimientoProgramadoId = ? AND ExclusionDate BETWEEN ? AND ? AND ExclusionAccion IN (", acciones, ") ORDER BY ExclusionDate", movimientoProgramadoId, desde, hasta));
    }

    @Override
    public ExclusionEntity findExclusionByFSId(String fsId) {
        return first(entidades(query(EXCLUSION + " WHERE ExclusionFSId = ?", fsId)));
    }

    @Override
    public ExclusionEntity findExclusionById(int exclusionId) {
        return first(entidades(query(EXCLUSION + " WHERE ExclusionId = ?", exclusionId)));
    }

    @Override
    public ArrayList listExclusionsOrdered() {
        return entidades(query(EXCLUSION + " ORDER BY ExclusionDate"));
    }

    @Override
    public ArrayList findExclusionsBetween(int idmovimiento, Date fechaDesde, Date fechaHasta) {
        // BETWEEN includes both ends; given the start and end of one day, as ScheduledInsertHelper
        // passes, it returns that day's exclusions in date order.
        return entidades(query(EXCLUSION + " WHERE ExclusionMovimientoProgramadoId = ? AND ExclusionDate BETWEEN ? AND ? ORDER BY ExclusionDate", idmovimiento, fechaDesde, fechaHasta));
    }

    @Override
    public void deleteAllExclusions() {
        write("DELETE FROM MovimientoProgramadoExclusion");
    }

    @Override
    public ArrayList findExclusionsByCuenta(int cuentaId) {
        return entidades(query(EXCLUSION + " WHERE ExclusionCuentaId = ?", cuentaId));
    }

    @Override
    public long insertExclusionId(ExclusionEntity exclusion) {
        // The adapter's insert runs inside its own transaction and the new id is returned.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfExclusion.insertAndReturnId(exclusion);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertExclusion(ExclusionEntity exclusion) {
        // Same insert, with the id discarded.
        insertExclusionId(exclusion);
    }

    @Override
    public void updateExclusion(ExclusionEntity exclusion) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Update through the adapter, committed in its own transaction.
            __updateAdapterOfExclusion.handle(exclusion);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void setExclusionFSId(int exclusionId, String fsId) {
        // fsId binds first, then the id.
        runStatement(__preparedStmtOfSetExclusionFSId, fsId, exclusionId);
    }

    @Override
    public void deleteExclusion(int exclusionId) {
        write("DELETE FROM MovimientoProgramadoExclusion WHERE ExclusionId = ?", exclusionId);
    }

    @Override
    public void deleteExclusionsByMovimiento(int movimientoProgramadoId) {
        runStatement(__preparedStmtOfDeleteExclusionsByMovimiento, movimientoProgramadoId);
    }

    @Override
    public void deleteExclusionsByCuenta(int cuentaId) {
        write("DELETE FROM MovimientoProgramadoExclusion WHERE ExclusionCuentaId = ?", cuentaId);
    }

    @Override
    public ArrayList getAllExclusions() {
        // No ORDER BY, so rows come in the database's order.
        return exclusiones(query(EXCLUSION));
    }

    ArrayList listDtCuentas() {
        return cuentas(query(CUENTA_DT + " ORDER BY c.CuentaOrden"));
    }

    @Override
    public ArrayList listTarjetas() {
        return cuentas(query(CUENTA_DT + " WHERE c.CuentaEsTarjeta = 1 ORDER BY c.CuentaOrden"));
    }

    @Override
    public ArrayList listDeleted() {
        // Rows with state 1 that already have an FSId; the element type depends on variant,
        // DTCuenta or ExclusionEntity.
        return variant == 0 ? cuentas(query(CUENTA_DT + " WHERE c.CuentaEstado = ? AND c.CuentaFSId IS NOT NULL", 1))
                : entidades(query(EXCLUSION + " WHERE ExclusionEstado = ? AND ExclusionFSId IS NOT NULL", 1));
    }

    @Override
    public void markSynced(int id) {
        // Sets state 2 on the row of the variant's table.
        if (variant == 0) {
            write("UPDATE Cuenta SET CuentaEstado = ? WHERE CuentaId = ?", 2, id);
        } else {
            write("UPDATE MovimientoProgramadoExclusion SET ExclusionEstado = ? WHERE ExclusionId = ?", 2, id);
        }
    }

    @Override
    public void resetSync(int estado) {
        // A fresh TransferCleanupStatement is built on each call; estado is its only bound
        // argument.
        runStatement(new TransferCleanupStatement(__db, 1), estado);
    }
}
