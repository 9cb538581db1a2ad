/*
 * Serves two DAO interfaces from one class, reading and writing either scheduled movements or
 * exchange rates. The variant field picks the table for the methods that branch on it. Reads
 * append a WHERE clause to one of the two base SELECT strings, build a RoomSQLiteQuery through
 * query or queryIn, and map the cursor with programados or tiposCambio. Writes go through write,
 * runStatement or handle, and each of those opens and commits its own transaction. The LiveData
 * methods re-run a copied query whenever one of the listed tables changes.
 */
package dao;

import static app.finance.dao.AccountDaoImpl.bindArgs;
import static app.finance.dao.AccountDaoImpl.date;
import static app.finance.dao.AccountDaoImpl.first;
import static app.finance.dao.AccountDaoImpl.integer;
import static app.finance.dao.AccountDaoImpl.query;
import static app.finance.dao.AccountDaoImpl.queryIn;
import static app.finance.dao.AccountDaoImpl.string;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.categories.statements.BudgetCleanupStatement;
import app.categories.statements.FinanceRecordStatement;
import app.categories.statements.FinanceStateStatement;
import app.finance.dao.EntityUpdater;
import app.finance.dao.ScheduledMovement;
import app.finance.dao.ScheduledMovementDao;
import app.finance.dao.TipoCambioDao;
import app.finance.dao.TipoCambioEntity;
import com.fentavo.expenless.Auxiliares.Converters;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.DTTipoCambio;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * One class for two DAOs, chosen by the getter that builds it: scheduled movements
 * (MovimientoProgramado rows, returned as ScheduledMovementDao) and exchange rates (TipoCambio
 * rows, returned as TipoCambioDao). Scheduled-movement lists hold DTMovimientoProgramado and
 * exchange-rate lists DTTipoCambio. Estado 2 marks a row as deleted.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MultiDaoImpl implements ScheduledMovementDao, TipoCambioDao {
    // Every read and write goes through this database. Each write method wraps itself in a
    // transaction here, so a caller needs no outer transaction for a single call.
    public final RoomDatabase __db;
    // Only the methods that branch on it read this: 0 sends them to MovimientoProgramado, and any
    // other value sends them to TipoCambio. Methods without a branch always use their own table.
    // The exceptions are delete and deleteTipoCambio, which pass through deleteById and so follow
    // the variant.
    public final int variant;
    // Applied inside handle by update(ScheduledMovement).
    public final EntityUpdater __updateAdapterOfScheduledMovement;
    // Applied inside handle by updateTipoCambio.
    public final EntityUpdater __updateAdapterOfTipoCambio;
    // This and the next two shared statements are built once per instance. runStatement acquires
    // and releases them on each call instead of compiling new SQL.
    public final FinanceRecordStatement __preparedStmtOfUpdateFechaUltimoMov;
    public final FinanceRecordStatement __preparedStmtOfUpdateEstado;
    public final BudgetCleanupStatement __preparedStmtOfDeleteTipoCambio;

    // Base query; callers add only a WHERE or ORDER BY. The inner joins drop any movement whose
    // account, subcategory or category row is missing. The left joins keep a movement with no
    // Moneda row or no transfer destination and leave those aliased columns NULL. The aliases must
    // match the names programados reads.
    static final String PROGRAMADO = "SELECT mp.*, c.CuentaNombre as CuentaNombre, c.CuentaFSId as CuentaFSId, c.CuentaMonedaId as CuentaMonedaId, s.SubCategoriaFSId as SubCategoriaFSId, s.SubCategoriaNombre as SubCategoriaNombre, s.SubCategoriaIcono as SubCategoriaIcono, s.SubCategoriaColor as SubCategoriaColor, s.SubCategoriaColorLight as SubCategoriaColorLight, s.SubCategoriaIconIsColorful as SubCategoriaIconIsColorful, cat.CategoriaId as CategoriaId, cat.CategoriaNombre as CategoriaNombre, cat.CategoriaIcono as CategoriaIcono, cat.CategoriaColor as CategoriaColor, cat.CategoriaColorLight as CategoriaColorLight, cat.CategoriaIconIsColorful as CategoriaIconIsColorful, cat.CategoriaSigno as CategoriaSigno, d.CuentaFSId as DestinoFSId, d.CuentaMonedaId as DestinoMonedaId, mon.MonedaSimbolo as CuentaMonedaSimbolo FROM MovimientoProgramado mp INNER JOIN Cuenta c ON mp.MovimientoProgramadoCuentaId = c.CuentaId LEFT JOIN Moneda mon ON c.CuentaMonedaId = mon.MonedaId INNER JOIN SubCategoria s ON mp.MovimientoProgramadoSubCategoriaId = s.SubCategoriaId INNER JOIN Categoria cat ON s.SubCategoriaCategoriaId = cat.CategoriaId LEFT JOIN Cuenta d ON mp.MovProgTransfCuentaDestinoId = d.CuentaId";
    // Has 32 columns, and programadoArgs must supply its values in exactly this order. nullif
    // turns an id of 0 into NULL, which leaves the key to the database.
    static final String PROGRAMADO_INSERT = "INSERT OR ABORT INTO `MovimientoProgramado` (`MovimientoProgramadoId`,`MovimientoProgramadoNombre`,`MovimientoProgramadoDescripcion`,`MovimientoProgramadoMonto`,`MovimientoProgramadoImporte`,`MovimientoProgramadoSigno`,`MovimientoProgramadoMoneda`,`MovimientoProgramadoFechaCreacion`,`MovimientoProgramadoCuentaId`,`MovimientoProgramadoSubCategoriaId`,`MovimientoProgramadoFrecuencia`,`MovimientoProgramadoAnio`,`MovimientoProgramadoMes`,`MovimientoProgramadoDia`,`MovimientoProgramadoDiaSemana`,`MovimientoProgramadoFecha`,`MovimientoProgramadoFin`,`MovimientoProgramadoAnioFin`,`MovimientoProgramadoMesFin`,`MovimientoProgramadoDiaFin`,`MovimientoProgramadoCantRep`,`MovimientoProgramadoHabilitado`,`MovimientoProgramadoFechaHabilitado`,`MovProgTransfCuentaDestinoId`,`MovProgTransfOrigenImporte`,`MovProgTransfDestinoImporte`,`MovProgTransfTipoCambioImp`,`MovProgTransfTipoCambioOperacion`,`MovimientoProgramadoFSId`,`MovimientoProgramadoEstado`,`MovimientoProgramadoFechaUltimoMov`,`MovimientoPendiente`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    // Both account joins are inner joins, so a rate whose origin or destination account row is
    // missing is never returned.
    static final String TIPO_CAMBIO = "SELECT tc.*, o.CuentaFSId as CuentaOrigenFSId, d.CuentaFSId as CuentaDestinoFSId, o.CuentaMonedaId as MonedaIdOrigen, d.CuentaMonedaId as MonedaIdDestino FROM TipoCambio tc INNER JOIN Cuenta o ON tc.CuentaIdOrigen = o.CuentaId INNER JOIN Cuenta d ON tc.CuentaIdDestino = d.CuentaId";
    // tipoCambioArgs fills these eight placeholders in column order; an id of 0 goes in as NULL.
    static final String TIPO_CAMBIO_INSERT = "INSERT OR ABORT INTO `TipoCambio` (`TipoCambioId`,`TipoCambioFSId`,`CuentaIdOrigen`,`CuentaIdDestino`,`TipoCambio`,`TipoCambioImp`,`TipoCambioOperacion`,`TipoCambioEstado`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";

    public MultiDaoImpl(RoomDatabase __db, int variant) {
        this.__db = __db;
        this.variant = variant;
        this.__updateAdapterOfScheduledMovement = new EntityUpdater(__db, 1);
        this.__updateAdapterOfTipoCambio = new EntityUpdater(__db, 2);
        this.__preparedStmtOfUpdateFechaUltimoMov = new FinanceRecordStatement(__db, 3);
        this.__preparedStmtOfUpdateEstado = new FinanceRecordStatement(__db, 4);
        this.__preparedStmtOfDeleteTipoCambio = new BudgetCleanupStatement(__db, 2);
    }

    // Compiles a fresh statement for each call and binds args in the order of the SQL's
    // placeholders. Runs it in its own transaction and returns the insert row id or the count of
    // affected rows.
    long write(String sql, Object... args) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
        bindArgs(_stmt, args);
        __db.beginTransaction();
        try {
            // The choice rests only on the SQL prefix. For example, updateFsId with an unknown id
            // returns 0 affected rows, while insert returns the new row id.
            final long _result = sql.startsWith("INSERT") ? _stmt.executeInsert() : _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // If execute throws, setTransactionSuccessful is never reached, so endTransaction
            // rolls back. The statement belongs to this call alone and is closed here; an
            // IOException from close is dropped.
            __db.endTransaction();
            try {
                _stmt.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    // Same transaction pattern as write, but for a pooled shared statement. It runs an update or
    // delete only, so it returns nothing.
    void runStatement(SharedSQLiteStatement statement, Object... args) {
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
            // Sits in the outer finally, so the statement goes back to the pool even when the
            // transaction throws.
            statement.release(_stmt);
        }
    }

    // Lets the entity adapter run its own update SQL inside a transaction opened and committed
    // here.
    void handle(EntityUpdater adapter, Object entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            adapter.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Maps each row of a PROGRAMADO-based query to a DTMovimientoProgramado by column name. It
    // consumes the query: the cursor is closed and the statement released before it returns.
    ArrayList<DTMovimientoProgramado> programados(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Sized to the row count, so an empty result gives an empty list, never null.
            final ArrayList<DTMovimientoProgramado> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DTMovimientoProgramado _item = new DTMovimientoProgramado();
                _item.setMovimientoProgramadoId(integer(_cursor, "MovimientoProgramadoId"));
                _item.setMovimientoProgramadoFSId(string(_cursor, "MovimientoProgramadoFSId"));
                _item.setMovimientoProgramadoNombre(string(_cursor, "MovimientoProgramadoNombre"));
                _item.setMovimientoProgramadoDescripcion(string(_cursor, "MovimientoProgramadoDescripcion"));
                _item.setMovimientoProgramadoImporte(Converters.toBigDecimal(string(_cursor, "MovimientoProgramadoImporte")));
                _item.setMovimientoProgramadoSigno(integer(_cursor, "MovimientoProgramadoSigno"));
                // The account's currency symbol (the transfer editor stores none).
                _item.setMovimientoProgramadoMoneda(string(_cursor, "CuentaMonedaSimbolo"));
                _item.setMovimientoProgramadoFechaCreacion(date(_cursor, "MovimientoProgramadoFechaCreacion"));
                _item.setMovimientoProgramadoCuentaId(integer(_cursor, "MovimientoProgramadoCuentaId"));
                _item.setMovimientoProgramadoCuentaFSId(string(_cursor, "CuentaFSId"));
                _item.setMovimientoProgramadoCuentaNombre(string(_cursor, "CuentaNombre"));
                _item.setMovimientoProgramadoCuentaMonedaId(integer(_cursor, "CuentaMonedaId"));
                _item.setMovimientoProgramadoSubCategoriaId(integer(_cursor, "MovimientoProgramadoSubCategoriaId"));
                _item.setMovimientoProgramadoSubCategoriaFSId(string(_cursor, "SubCategoriaFSId"));
                _item.setMovimientoProgramadoSubCategoriaNombre(string(_cursor, "SubCategoriaNombre"));
                _item.setMovimientoProgramadoSubCategoriaIcono(string(_cursor, "SubCategoriaIcono"));
                _item.setMovimientoProgramadoSubCategoriaColor(string(_cursor, "SubCategoriaColor"));
                _item.setMovimientoProgramadoSubCategoriaColorLight(string(_cursor, "SubCategoriaColorLight"));
                _item.setMovimientoProgramadoSubCategoriaIconIsColorful(integer(_cursor, "SubCategoriaIconIsColorful") == 1);
                _item.setMovimientoProgramadoCategoriaId(integer(_cursor, "CategoriaId"));
                _item.setMovimientoProgramadoCategoriaNombre(string(_cursor, "CategoriaNombre"));
                _item.setMovimientoProgramadoCategoriaIcono(string(_cursor, "CategoriaIcono"));
                _item.setMovimientoProgramadoCategoriaColor(string(_cursor, "CategoriaColor"));
                _item.setMovimientoProgramadoCategoriaColorLight(string(_cursor, "CategoriaColorLight"));
                _item.setMovimientoProgramadoCategoriaIconIsColorful(integer(_cursor, "CategoriaIconIsColorful") == 1);
                _item.setMovimientoProgramadoCategoriaSigno(integer(_cursor, "CategoriaSigno"));
                _item.setMovimientoProgramadoFrecuencia(integer(_cursor, "MovimientoProgramadoFrecuencia"));
                _item.setMovimientoProgramadoAnio(integer(_cursor, "MovimientoProgramadoAnio"));
                _item.setMovimientoProgramadoMes(integer(_cursor, "MovimientoProgramadoMes"));
                _item.setMovimientoProgramadoDia(integer(_cursor, "MovimientoProgramadoDia"));
                _item.setMovimientoProgramadoDiaSemana(integer(_cursor, "MovimientoProgramadoDiaSemana"));
                _item.setMovimientoProgramadoFecha(date(_cursor, "MovimientoProgramadoFecha"));
                _item.setMovimientoProgramadoFin(date(_cursor, "MovimientoProgramadoFin"));
                _item.setMovimientoProgramadoAnioFin(integer(_cursor, "MovimientoProgramadoAnioFin"));
                _item.setMovimientoProgramadoMesFin(integer(_cursor, "MovimientoProgramadoMesFin"));
                _item.setMovimientoProgramadoDiaFin(integer(_cursor, "MovimientoProgramadoDiaFin"));
                _item.setMovimientoProgramadoHabilitado(integer(_cursor, "MovimientoProgramadoHabilitado") == 1);
                _item.setMovimientoProgramadoFechaHabilitado(date(_cursor, "MovimientoProgramadoFechaHabilitado"));
                _item.setMovimientoProgramadoFechaUltimoMov(date(_cursor, "MovimientoProgramadoFechaUltimoMov"));
                _item.setMovimientoProgramadoCantRep(integer(_cursor, "MovimientoProgramadoCantRep"));
                _item.setMovProgTransfCuentaDestinoId(integer(_cursor, "MovProgTransfCuentaDestinoId"));
                _item.setMovProgTransfCuentaDestinoFSId(string(_cursor, "DestinoFSId"));
                // DestinoMonedaId comes from the left join on the destination account. It is NULL
                // for a movement with no transfer destination and is stored as 0.
                final Integer _destinoMonedaId = integer(_cursor, "DestinoMonedaId");
                _item.setMovProgTransfCuentaDestinoMonedaId(_destinoMonedaId == null ? 0 : _destinoMonedaId);
                _item.setMovProgTransfOrigenImporte(Converters.toBigDecimal(string(_cursor, "MovProgTransfOrigenImporte")));
                _item.setMovProgTransfDestinoImporte(Converters.toBigDecimal(string(_cursor, "MovProgTransfDestinoImporte")));
                _item.setMovProgTransfTipoCambioImp(Converters.toBigDecimal(string(_cursor, "MovProgTransfTipoCambioImp")));
                // A NULL operation is stored as 0, as for the destination currency above.
                final Integer _operacion = integer(_cursor, "MovProgTransfTipoCambioOperacion");
                _item.setMovProgTransfTipoCambioOperacion(_operacion == null ? 0 : _operacion);
                _item.setMovimientoPendiente(integer(_cursor, "MovimientoPendiente") == 1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing hands the RoomSQLiteQuery back to Room's pool, so the caller must not run
            // the same object again; programadosCallable copies it for that reason.
            _statement.release();
        }
    }

    // The exchange-rate counterpart of programados. It also consumes its query, closing the cursor
    // and releasing the statement.
    ArrayList<DTTipoCambio> tiposCambio(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return readTiposCambio(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads from the cursor's current position to the end and leaves closing the cursor to the
    // caller. The columns read must include the aliases TIPO_CAMBIO adds.
    static ArrayList<DTTipoCambio> readTiposCambio(Cursor _cursor) {
        final ArrayList<DTTipoCambio> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final DTTipoCambio _item = new DTTipoCambio();
            _item.setTipoCambioId(integer(_cursor, "TipoCambioId"));
            _item.setTipoCambioFSId(string(_cursor, "TipoCambioFSId"));
            _item.setCuentaIdOrigen(integer(_cursor, "CuentaIdOrigen"));
            _item.setCuentaIdDestino(integer(_cursor, "CuentaIdDestino"));
            _item.setCuentaOrigenFSId(string(_cursor, "CuentaOrigenFSId"));
            _item.setCuentaDestinoFSId(string(_cursor, "CuentaDestinoFSId"));
            _item.setMonedaIdOrigen(integer(_cursor, "MonedaIdOrigen"));
            _item.setMonedaIdDestino(integer(_cursor, "MonedaIdDestino"));
            _item.setTipoCambioImp(Converters.toBigDecimal(string(_cursor, "TipoCambioImp")));
            _item.setTipoCambioOperacion(integer(_cursor, "TipoCambioOperacion"));
            _item.setTipoCambioEstado(integer(_cursor, "TipoCambioEstado"));
            _result.add(_item);
        }
        return _result;
    }

    // ---- ScheduledMovementDao ----

    @Override
    public ArrayList getAllOrdered() {
        // Skips rows with estado 1 and sorts them by name.
        return programados(query(PROGRAMADO + " WHERE mp.MovimientoProgramadoEstado != 1 ORDER BY mp.MovimientoProgramadoNombre"));
    }

    @Override
    public ArrayList getByCuentaId(int cuentaId) {
        // For movements, matches the account both as source and as transfer destination, so
        // cuentaId is bound twice. With cuentaId 5, a transfer from 3 to 5 is returned. For rates,
        // the same account is matched as origin or destination.
        return variant == 0
                ? programados(query(PROGRAMADO + " WHERE mp.MovimientoProgramadoCuentaId = ? OR mp.MovProgTransfCuentaDestinoId = ?", cuentaId, cuentaId))
                : tiposCambio(query(TIPO_CAMBIO + " WHERE tc.CuentaIdOrigen = ? OR tc.CuentaIdDestino = ?", cuentaId, cuentaId));
    }

    @Override
    public ArrayList getByCategoria(int catId) {
        // Filters through the subcategory's category, with no estado filter.
        return programados(query(PROGRAMADO + " WHERE cat.CategoriaId = ?", catId));
    }

    @Override
    public ArrayList getAllEnabled() {
        return programados(query(PROGRAMADO + " WHERE mp.MovimientoProgramadoHabilitado = 1 AND mp.MovimientoProgramadoEstado != 1"));
    }

    @Override
    public ArrayList getAllDisabled() {
        return programados(query(PROGRAMADO + " WHERE mp.MovimientoProgramadoHabilitado = 0 AND mp.MovimientoProgramadoEstado != 1"));
    }

    @Override
    public DTMovimientoProgramado getById(int movId) {
        // No estado filter, so a row with estado 1 is still found.
        return first(programados(query(PROGRAMADO + " WHERE mp.MovimientoProgramadoId = ?", movId)));
    }

    @Override
    public ArrayList getBySubCategoriaId(int subCategoriaId) {
        return programados(query(PROGRAMADO + " WHERE mp.MovimientoProgramadoSubCategoriaId = ?", subCategoriaId));
    }

    @Override
    public ArrayList getAll() {
        // Returns every row of the chosen table, with no estado filter.
        return variant == 0 ? programados(query(PROGRAMADO)) : tiposCambio(query(TIPO_CAMBIO));
    }

    @Override
    public ArrayList getPendingMovimientos() {
        return programados(query(PROGRAMADO + " WHERE mp.MovimientoPendiente = 1"));
    }

    @Override
    public DTMovimientoProgramado getByFsId(String fsId) {
        // Matches the remote id and ignores estado.
        return first(programados(query(PROGRAMADO + " WHERE mp.MovimientoProgramadoFSId = ?", fsId)));
    }

    @Override
    public void deleteById(int id) {
        // Movements are deleted with inline SQL, while rates use the shared statement built in the
        // constructor.
        if (variant == 0) {
            write("DELETE FROM MovimientoProgramado WHERE MovimientoProgramadoId = ?", id);
        } else {
            runStatement(__preparedStmtOfDeleteTipoCambio, id);
        }
    }

    @Override
    public void deleteByCuentaId(int cuentaId) {
        // Movements are matched only as source: a transfer whose destination is cuentaId stays.
        // Rates are removed when the account is either origin or destination.
        if (variant == 0) {
            write("DELETE FROM MovimientoProgramado WHERE MovimientoProgramadoCuentaId = ?", cuentaId);
        } else {
            write("DELETE FROM TipoCambio WHERE CuentaIdOrigen = ? OR CuentaIdDestino = ?", cuentaId, cuentaId);
        }
    }

    @Override
    public ArrayList getAllUnsynced() {
        // Rows without a remote id, whatever their estado.
        return programados(query(PROGRAMADO + " WHERE mp.MovimientoProgramadoFSId IS NULL"));
    }

    @Override
    public DTMovimientoProgramado getDetailById(int movId) {
        return getById(movId);
    }

    @Override
    public ArrayList getByIds(int[] ids) {
        // The ids are account ids, not movement ids. This returns the movements of those accounts
        // whose estado is not 1.
        return programados(queryIn(PROGRAMADO + " WHERE mp.MovimientoProgramadoCuentaId IN (", ids, ") AND mp.MovimientoProgramadoEstado != 1"));
    }

    // Order must follow PROGRAMADO_INSERT's 32 columns. importe fills both Monto (as a double, 0.0
    // when null) and Importe. Estado is always inserted as 0.
    static Object[] programadoArgs(ScheduledMovement mp) {
        return new Object[]{mp.id, mp.nombre, mp.descripcion,
                mp.importe == null ? 0.0 : mp.importe.doubleValue(), mp.importe, mp.signo, mp.moneda,
                mp.fechaCreacion, mp.cuentaId, mp.subCategoriaId, mp.frecuencia, mp.anio, mp.mes,
                mp.dia, mp.diaSemana, mp.fecha, mp.fin, mp.anioFin, mp.mesFin, mp.diaFin, mp.cantRep,
                mp.habilitado, mp.fechaHabilitado, mp.cuentaDestinoId, mp.origenImporte,
                mp.destinoImporte, mp.tipoCambioImporte, mp.tipoCambioOperacion, mp.fsId, 0,
                mp.fechaUltimoMov, mp.pendiente};
    }

    @Override
    public long insert(ScheduledMovement mov) {
        // Returns the new row id from executeInsert.
        return write(PROGRAMADO_INSERT, programadoArgs(mov));
    }

    @Override
    public LiveData observeByCuentaId(int cuentaId) {
        // Matches only the source account, unlike getByCuentaId, which also matches the transfer
        // destination.
        final RoomSQLiteQuery _statement = query(PROGRAMADO + " WHERE mp.MovimientoProgramadoCuentaId = ?", cuentaId);
        // The query re-runs whenever any of the four listed tables is changed.
        return __db.getInvalidationTracker().createLiveData(new String[]{"MovimientoProgramado", "Cuenta", "SubCategoria", "Categoria"}, false, programadosCallable(_statement));
    }

    Callable programadosCallable(final RoomSQLiteQuery _statement) {
        // Runs once per invalidation. programados releases whatever it is given, so each run works
        // on a copy and the captured statement stays usable for the next run.
        return () -> {
            final RoomSQLiteQuery _copy = RoomSQLiteQuery.copyFrom(_statement);
            return programados(_copy);
        };
    }

    @Override
    public void updateFechaUltimoMov(int movId, Date fecha) {
        // Binds the date first and the movement id second.
        runStatement(__preparedStmtOfUpdateFechaUltimoMov, fecha, movId);
    }

    @Override
    public void updateFsId(int id, String fsId) {
        if (variant == 0) {
            write("UPDATE MovimientoProgramado SET MovimientoProgramadoFSId = ? WHERE MovimientoProgramadoId = ?", fsId, id);
        } else {
            write("UPDATE TipoCambio SET TipoCambioFSId = ? WHERE TipoCambioId = ?", fsId, id);
        }
    }

    @Override
    public ArrayList getAllActive() {
        return getAllEnabled();
    }

    @Override
    public ArrayList getByPeriodoAndIds(int anio, int mes, int[] ids) {
        // ids are account ids, filtered further by year and month.
        return programados(queryIn(PROGRAMADO + " WHERE mp.MovimientoProgramadoAnio = ? AND mp.MovimientoProgramadoMes = ? AND mp.MovimientoProgramadoCuentaId IN (", ids, ")", anio, mes));
    }

    @Override
    public void update(ScheduledMovement mov) {
        handle(__updateAdapterOfScheduledMovement, mov);
    }

    @Override
    public LiveData observeAll() {
        return __db.getInvalidationTracker().createLiveData(new String[]{"MovimientoProgramado", "Cuenta", "SubCategoria", "Categoria"}, false, programadosCallable(query(PROGRAMADO)));
    }

    @Override
    public void delete(ScheduledMovement mov) {
        // Goes through deleteById, so on an instance whose variant is not 0 this runs the
        // exchange-rate delete with mov.id.
        deleteById(mov.id);
    }

    // ---- TipoCambioDao ----

    static Object[] tipoCambioArgs(TipoCambioEntity tc) {
        // Order must follow TIPO_CAMBIO_INSERT's eight columns. Unlike movements, estado is taken
        // from the entity.
        return new Object[]{tc.id, tc.fsId, tc.cuentaIdOrigen, tc.cuentaIdDestino, tc.tasa, tc.importe, tc.operacion, tc.estado};
    }

    @Override
    public long insert(TipoCambioEntity tipoCambio) {
        return write(TIPO_CAMBIO_INSERT, tipoCambioArgs(tipoCambio));
    }

    @Override
    public void insertTipoCambios(TipoCambioEntity... tipoCambios) {
        // Each insert commits on its own. If one fails, the rates before it stay written. An empty
        // call does nothing.
        for (TipoCambioEntity tipoCambio : tipoCambios) {
            insert(tipoCambio);
        }
    }

    @Override
    public void updateTipoCambio(TipoCambioEntity tipoCambio) {
        handle(__updateAdapterOfTipoCambio, tipoCambio);
    }

    @Override
    public void deleteTipoCambio(TipoCambioEntity tipoCambio) {
        // Like delete(ScheduledMovement): deleteById chooses the table by variant.
        deleteById(tipoCambio.id);
    }

    /** The rate stored between two accounts, found by the accounts' currencies (one rate per currency pair). */
    @Override
    public DTTipoCambio getByCuentas(int idOrigen, int idDestino) {
        return first(tiposCambio(query(TIPO_CAMBIO + " WHERE o.CuentaMonedaId = ? AND d.CuentaMonedaId = ?", idOrigen, idDestino)));
    }

    @Override
    public void updateEstado(int id) {
        // Binds 2 as the estado and the id after it.
        runStatement(__preparedStmtOfUpdateEstado, 2, id);
    }

    @Override
    public LiveData observeByCuentas(int idOrigen, int idDestino) {
        final RoomSQLiteQuery _statement = query(TIPO_CAMBIO + " WHERE o.CuentaMonedaId = ? AND d.CuentaMonedaId = ?", idOrigen, idDestino);
        // Emits first of the matching list each time TipoCambio or Cuenta changes, copying the
        // statement for every run as programadosCallable does.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TipoCambio", "Cuenta"}, false, () -> first(tiposCambio(RoomSQLiteQuery.copyFrom(_statement))));
    }

    @Override
    public DTTipoCambio getTipoCambioByFsId(String fsId) {
        return first(tiposCambio(query(TIPO_CAMBIO + " WHERE tc.TipoCambioFSId = ?", fsId)));
    }

    @Override
    public ArrayList getPendientes() {
        // Rates that have never received a remote id.
        return tiposCambio(query(TIPO_CAMBIO + " WHERE tc.TipoCambioFSId IS NULL"));
    }

    @Override
    public void resetSync(int estado) {
        if (variant == 0) {
            // Changes only rows that already have a remote id; unsynced rows keep their estado.
            write("UPDATE MovimientoProgramado SET MovimientoProgramadoEstado = ? WHERE MovimientoProgramadoFSId IS NOT NULL", estado);
        } else {
            write("UPDATE TipoCambio SET TipoCambioEstado = ? WHERE TipoCambioFSId IS NOT NULL", estado);
        }
    }

    @Override
    public ArrayList listDeleted() {
        // Returns rows with estado 1 that also have a remote id. Rows never synced are left out
        // even when their estado is 1.
        return variant == 0
                ? programados(query(PROGRAMADO + " WHERE mp.MovimientoProgramadoEstado = ? AND mp.MovimientoProgramadoFSId IS NOT NULL", 1))
                : tiposCambio(query(TIPO_CAMBIO + " WHERE tc.TipoCambioEstado = ? AND tc.TipoCambioFSId IS NOT NULL", 1));
    }

    @Override
    public void markSynced(int id) {
        if (variant == 0) {
            // Sets estado to 2 by local id, in the table chosen by the variant.
            write("UPDATE MovimientoProgramado SET MovimientoProgramadoEstado = ? WHERE MovimientoProgramadoId = ?", 2, id);
        } else {
            write("UPDATE TipoCambio SET TipoCambioEstado = ? WHERE TipoCambioId = ?", 2, id);
        }
    }
}
