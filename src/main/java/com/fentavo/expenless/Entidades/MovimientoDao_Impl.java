/*
 * Builds SQL by hand for the Movimiento table, runs it on the shared Room database through
 * SimpleSQLiteQuery, and turns the cursor rows into Movimiento, DTMovimiento, DTCategoriaMonto or
 * export objects. Every argument list passes through bind, which turns each Date into its epoch
 * milliseconds so it compares with the stored dates. The row readers find columns by name, so the
 * SELECT fragments and the readers must agree on column names. Writes go through the writable
 * database and then ask Room's invalidation tracker to refresh, so observers of the table see the
 * change. Id arrays become placeholders through marks and arguments through boxed, in the same
 * order.
 */
package com.fentavo.expenless.Entidades;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fentavo.expenless.TiposDatos.DTCategoriaMonto;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.Export.DTExportEtiqueta;
import com.fentavo.expenless.TiposDatos.Export.DTExportMovimiento;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Data access for the Movimiento table in the older screens' terms: amounts as float from
 * MovimientoMonto, one account id per call, rows joined with their account, currency,
 * subcategory and category.
 */
public final class MovimientoDao_Impl implements MovimientoDao {

    /**
     * Queries go through __db.query, and writes through the writable database of its open helper.
     */
    private final RoomDatabase __db;

    // Every DTMovimiento query selects these columns, so readDT finds each one by name.
    private static final String DT_SELECT = "SELECT mov.*, c.CuentaNombre, c.CuentaDescripcion, c.CuentaColor, "
            + "mon.MonedaId, mon.MonedaSimbolo, mon.MonedaDescripcion, sub.SubCategoriaNombre, sub.SubCategoriaIcono, "
            + "sub.SubCategoriaColor, sub.SubCategoriaColorLight, cat.CategoriaId, cat.CategoriaNombre, cat.CategoriaTipo, "
            + "cat.CategoriaIcono, cat.CategoriaColor FROM Movimiento mov "
            + "INNER JOIN Cuenta c ON mov.MovimientoCuentaId = c.CuentaId "
            + "LEFT JOIN Moneda mon ON c.CuentaMonedaId = mon.MonedaId "
            + "INNER JOIN SubCategoria sub ON mov.MovimientoSubCategoriaId = sub.SubCategoriaId "
            + "INNER JOIN Categoria cat ON sub.SubCategoriaCategoriaId = cat.CategoriaId ";

    /**
     * IFNULL turns the sum over no rows into 0 instead of null; the join to SubCategoria lets
     * callers filter by category. Callers append their own WHERE.
     */
    private static final String MONTO_SELECT = "SELECT IFNULL(SUM(mov.MovimientoMonto), 0) FROM Movimiento mov "
            + "INNER JOIN SubCategoria sub ON mov.MovimientoSubCategoriaId = sub.SubCategoriaId ";

    /**
     * Gives one row per category once the caller appends GROUP BY: monto is the sum of the amounts
     * and cantidad the number of movements, both read by montos.
     */
    private static final String CAT_SELECT = "SELECT cat.CategoriaId, cat.CategoriaNombre, cat.CategoriaIcono, cat.CategoriaColor, "
            + "cat.CategoriaColorLight, cat.CategoriaIconIsColorful, SUM(mov.MovimientoMonto) AS monto, COUNT(*) AS cantidad "
            + "FROM Movimiento mov INNER JOIN SubCategoria sub ON mov.MovimientoSubCategoriaId = sub.SubCategoriaId "
            + "INNER JOIN Categoria cat ON sub.SubCategoriaCategoriaId = cat.CategoriaId ";

    /**
     * The subcategory columns are renamed to the category column names, so montos reads this shape
     * and CAT_SELECT's with the same code.
     */
    private static final String SUB_SELECT = "SELECT sub.SubCategoriaId AS CategoriaId, sub.SubCategoriaNombre AS CategoriaNombre, "
            + "sub.SubCategoriaIcono AS CategoriaIcono, sub.SubCategoriaColor AS CategoriaColor, "
            + "sub.SubCategoriaColorLight AS CategoriaColorLight, sub.SubCategoriaIconIsColorful AS CategoriaIconIsColorful, "
            + "SUM(mov.MovimientoMonto) AS monto, COUNT(*) AS cantidad "
            + "FROM Movimiento mov INNER JOIN SubCategoria sub ON mov.MovimientoSubCategoriaId = sub.SubCategoriaId "
            + "INNER JOIN Categoria cat ON sub.SubCategoriaCategoriaId = cat.CategoriaId ";

    /**
     * BETWEEN includes both ends; the leading AND means it must follow a WHERE clause, and its two
     * placeholders take the start and then the end.
     */
    private static final String ENTRE = " AND mov.MovimientoFecha BETWEEN ? AND ?";

    public MovimientoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    // ---- reads of whole movements ----

    @Override
    public List<Movimiento> getAll() {
        // Plain table rows with no joins, so movements are returned whatever their account or
        // subcategory rows hold.
        return movimientos("SELECT * FROM Movimiento");
    }

    @Override
    public List<DTMovimiento> getMovimientosInfo() {
        return dts(DT_SELECT + "ORDER BY mov.MovimientoFecha DESC");
    }

    @Override
    public List<DTMovimiento> getMovimientosByMovProgById(int movProgId) {
        // Every account's movements made from the scheduled movement, newest first.
        return dts(DT_SELECT + "WHERE mov.MovimientoMovimientoProgramadoId = ? ORDER BY mov.MovimientoFecha DESC", movProgId);
    }

    @Override
    public DTMovimiento getMaxMovimientoProgramadosById(int movProgId) {
        // The newest movement made from the scheduled movement, or null when there is none, since
        // first returns null for an empty list.
        return first(dts(DT_SELECT + "WHERE mov.MovimientoMovimientoProgramadoId = ? ORDER BY mov.MovimientoFecha DESC LIMIT 1", movProgId));
    }

    @Override
    public DTMovimiento getMaxMovimientoProgramadosByIdAndDate(int movProgId, Date fechaRef) {
        // The date test includes fechaRef itself and compares milliseconds, so the time of day
        // counts: a movement later on the same day is left out.
        return first(dts(DT_SELECT + "WHERE mov.MovimientoMovimientoProgramadoId = ? AND mov.MovimientoFecha <= ? "
                + "ORDER BY mov.MovimientoFecha DESC LIMIT 1", movProgId, fechaRef));
    }

    @Override
    public int getMovimientosCountByMovProgById(int movProgId) {
        return (int) number("SELECT COUNT(*) FROM Movimiento WHERE MovimientoMovimientoProgramadoId = ?", movProgId);
    }

    @Override
    public List<DTMovimiento> getMovimientosLast(int limitQuantity, int cuentaId) {
        // The account goes first because its placeholder comes before LIMIT; the limit itself is
        // bound like any other value.
        return dts(DT_SELECT + "WHERE mov.MovimientoCuentaId = ? ORDER BY mov.MovimientoFecha DESC LIMIT ?", cuentaId, limitQuantity);
    }

    @Override
    public List<Movimiento> loadAllByIds(int[] movimientosIds) {
        // An empty array gives "IN (NULL)", which matches no row, so the result is an empty list
        // instead of a syntax error.
        return movimientos("SELECT * FROM Movimiento WHERE MovimientoId IN (" + marks(movimientosIds.length) + ")", boxed(movimientosIds));
    }

    @Override
    public Movimiento findByName(String movimientoNombre) {
        // The name is used as a LIKE pattern, so any % or _ in it acts as a wildcard; SQLite's
        // LIKE ignores case for ASCII letters. Only the first match is returned, or null.
        return first(movimientos("SELECT * FROM Movimiento WHERE MovimientoNombre LIKE ? LIMIT 1", movimientoNombre));
    }

    @Override
    public Movimiento getMovimientoById(int idMovimiento) {
        return first(movimientos("SELECT * FROM Movimiento WHERE MovimientoId = ?", idMovimiento));
    }

    @Override
    public List<Movimiento> getMovimientosByCuenta(int cuentaId) {
        return movimientos("SELECT * FROM Movimiento WHERE MovimientoCuentaId = ?", cuentaId);
    }

    @Override
    public List<DTMovimiento> findByQuery(int cuentaId, Date fechaInicio, Date fechaFin, String nombre_filtro) {
        // nombre_filtro is bound twice, once for the name and once for the description; no
        // wildcards are added here, so the caller supplies any % it needs.
        return dts(DT_SELECT + "WHERE mov.MovimientoCuentaId = ?" + ENTRE + " AND (mov.MovimientoNombre LIKE ? OR mov.MovimientoDescripcion LIKE ?) "
                + "ORDER BY mov.MovimientoFecha DESC", cuentaId, fechaInicio, fechaFin, nombre_filtro, nombre_filtro);
    }

    @Override
    public List<DTMovimiento> findByQueryMultipleFiltros(int cuentaId, Date fechaInicio, Date fechaFin, String nombre_filtro, int[] categorias_ids, int[] subcategorias_ids) {
        // Categories and subcategories are both filtered and tags are not, so a row passes when it
        // is in either id list.
        return findByQueryCategoriasFiltros(cuentaId, fechaInicio, fechaFin, nombre_filtro, true, categorias_ids, true, subcategorias_ids, false, new int[0]);
    }

    @Override
    public List<DTMovimiento> findByQuerySubcategoriasFiltros(int cuentaId, Date fechaInicio, Date fechaFin, String nombre_filtro, int[] subcategorias_ids) {
        // Only the subcategory filter is on; the empty category array is never used because its
        // flag is false.
        return findByQueryCategoriasFiltros(cuentaId, fechaInicio, fechaFin, nombre_filtro, false, new int[0], true, subcategorias_ids, false, new int[0]);
    }

    @Override
    public List<DTMovimiento> findByQueryCategoriasFiltros(int cuentaId, Date fechaInicio, Date fechaFin, String nombre_filtro, boolean prop_Categoria, int[] categorias_ids, boolean prop_Subcategoria, int[] subcategorias_ids, boolean prop_Etiquetas, int[] etiquetas_ids) {
        // A filter that is on keeps the rows matching its ids; the filters that are on are or-ed.
        List<Object> args = new ArrayList<>(Arrays.asList(cuentaId, fechaInicio, fechaFin, nombre_filtro, nombre_filtro));
        // Clauses and their ids are added in the same order, so the ids follow the five fixed
        // arguments exactly as their placeholders appear in the SQL.
        List<String> filtros = new ArrayList<>();
        // Example: categories {3, 4} and subcategories {9} give "(cat.CategoriaId IN (?,?) OR
        // sub.SubCategoriaId IN (?))" with arguments 3, 4 and 9 after the fixed five.
        if (prop_Categoria) {
            filtros.add("cat.CategoriaId IN (" + marks(categorias_ids.length) + ")");
            args.addAll(boxed(categorias_ids));
        }
        if (prop_Subcategoria) {
            filtros.add("sub.SubCategoriaId IN (" + marks(subcategorias_ids.length) + ")");
            args.addAll(boxed(subcategorias_ids));
        }
        if (prop_Etiquetas) {
            // EXISTS checks the link table without joining it, so a movement with several matching
            // tags still comes back once.
            filtros.add("EXISTS (SELECT 1 FROM MovimientoEtiqueta me WHERE me.MovEtiquetaMovId = mov.MovimientoId AND me.MovEtiquetaEtiquetaId IN ("
                    + marks(etiquetas_ids.length) + "))");
            args.addAll(boxed(etiquetas_ids));
        }
        String sql = DT_SELECT + "WHERE mov.MovimientoCuentaId = ?" + ENTRE + " AND (mov.MovimientoNombre LIKE ? OR mov.MovimientoDescripcion LIKE ?)";
        // With no filter on, only the account, the dates and the text limit the rows; a filter
        // that is on with no ids adds "IN (NULL)", which matches nothing.
        if (!filtros.isEmpty()) {
            sql += " AND (" + String.join(" OR ", filtros) + ")";
        }
        return dts(sql + " ORDER BY mov.MovimientoFecha DESC", args.toArray());
    }

    @Override
    public List<DTMovimiento> getMovimientosDTBetweenDates(int cuentaId, Date fechaInicio, Date fechaFin) {
        return dts(DT_SELECT + "WHERE mov.MovimientoCuentaId = ?" + ENTRE + " ORDER BY mov.MovimientoFecha DESC", cuentaId, fechaInicio, fechaFin);
    }

    @Override
    public List<DTMovimiento> getMovimientosDTBetweenDates(int cuentaId, Date fechaInicio, Date fechaFin, int signo) {
        // Only movements whose stored sign equals signo are kept.
        return dts(DT_SELECT + "WHERE mov.MovimientoCuentaId = ?" + ENTRE + " AND mov.MovimientoSigno = ? ORDER BY mov.MovimientoFecha DESC",
                cuentaId, fechaInicio, fechaFin, signo);
    }

    @Override
    public List<Movimiento> getMovimientosByEtiquetaId(int etiquetaId) {
        // Rows come from the link table, so only movements linked to this tag are returned.
        return movimientos("SELECT mov.* FROM Movimiento mov INNER JOIN MovimientoEtiqueta me ON me.MovEtiquetaMovId = mov.MovimientoId "
                + "WHERE me.MovEtiquetaEtiquetaId = ?", etiquetaId);
    }

    // ---- writes ----

    @Override
    public void insertAll(Movimiento... movimientos) {
        // Each movement is inserted on its own, with no transaction around the loop, so a failure
        // partway leaves the rows inserted before it; the new ids are not returned.
        for (Movimiento m : movimientos) {
            insertMovimiento(m);
        }
    }

    @Override
    public long insertMovimiento(Movimiento m) {
        SupportSQLiteDatabase db = __db.getOpenHelper().getWritableDatabase();
        // An id of 0 is sent as NULL, leaving the database to choose the id; any other id is
        // written as given. The amount goes in twice: as the float in MovimientoMonto and as
        // decimal text in MovimientoImporte.
        Object[] args = {m.getMovimientoId() == 0 ? null : m.getMovimientoId(), m.getMovimientoNombre(), m.getMovimientoDescripcion(),
                m.getMovimientoMonto(), importe(m.getMovimientoMonto()), m.getMovimientoSigno(), m.getMovimientoMoneda(),
                time(m.getMovimientoFecha()), time(m.getMovimientoFechaCreacion()), m.getMovimientoCuentaId(), m.getMovimientoSubCategoriaId(),
                m.getMovimientoAdjuntoPath(), m.getMovimientoAdjuntoPath2(), m.getMovimientoAdjuntoPath3(), m.getMovimientoMovimientoProgramadoId()};
        // The last three columns are set to 0 in the SQL itself, so the fifteen placeholders match
        // the fifteen entries of args in column order.
        SupportSQLiteStatement statement = db.compileStatement("INSERT INTO Movimiento (MovimientoId, MovimientoNombre, MovimientoDescripcion, MovimientoMonto, MovimientoImporte, "
                + "MovimientoSigno, MovimientoMoneda, MovimientoFecha, MovimientoFechaCreacion, MovimientoCuentaId, MovimientoSubCategoriaId, "
                + "MovimientoAdjuntoPath, MovimientoAdjuntoPath2, MovimientoAdjuntoPath3, MovimientoMovimientoProgramadoId, "
                + "MovimientoPendiente, MovimientoAdelantoMovProg, MovimientoByMic) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0,0,0)");
        long id;
        try {
            // SimpleSQLiteQuery.bind sets each entry by its type, and a null entry binds NULL.
            SimpleSQLiteQuery.bind(statement, args);
            // executeInsert returns the new row's id, or -1 when no row was inserted.
            id = statement.executeInsert();
        } finally {
            // The statement is closed even when the insert throws; an error from closing is
            // dropped, so it cannot hide the insert's own result or exception.
            try {
                statement.close();
            } catch (Exception ignored) {
            }
        }
        // Reached only when the insert did not throw; it lets Room observers of the table query it
        // again.
        __db.getInvalidationTracker().refreshVersionsAsync();
        return id;
    }

    @Override
    public void updateMovimiento(Movimiento m) {
        // Every column set at insert is rewritten from m, except the three columns the insert sets
        // to 0, which keep their values; the id comes last to match the WHERE placeholder.
        execute("UPDATE Movimiento SET MovimientoNombre = ?, MovimientoDescripcion = ?, MovimientoMonto = ?, MovimientoImporte = ?, "
                        + "MovimientoSigno = ?, MovimientoMoneda = ?, MovimientoFecha = ?, MovimientoFechaCreacion = ?, MovimientoCuentaId = ?, "
                        + "MovimientoSubCategoriaId = ?, MovimientoAdjuntoPath = ?, MovimientoAdjuntoPath2 = ?, MovimientoAdjuntoPath3 = ?, "
                        + "MovimientoMovimientoProgramadoId = ? WHERE MovimientoId = ?",
                m.getMovimientoNombre(), m.getMovimientoDescripcion(), m.getMovimientoMonto(), importe(m.getMovimientoMonto()),
                m.getMovimientoSigno(), m.getMovimientoMoneda(), time(m.getMovimientoFecha()), time(m.getMovimientoFechaCreacion()),
                m.getMovimientoCuentaId(), m.getMovimientoSubCategoriaId(), m.getMovimientoAdjuntoPath(), m.getMovimientoAdjuntoPath2(),
                m.getMovimientoAdjuntoPath3(), m.getMovimientoMovimientoProgramadoId(), m.getMovimientoId());
    }

    @Override
    public void delete(Movimiento movimiento) {
        // Only the id is read from the object.
        deleteById(movimiento.getMovimientoId());
    }

    @Override
    public void deleteById(int movimientoId) {
        execute("DELETE FROM Movimiento WHERE MovimientoId = ?", movimientoId);
    }

    @Override
    public void deleteByMovProgId(int idMovProg) {
        // Deletes every movement made from the scheduled movement, whereas deleteMovProgId unlinks
        // a single movement and keeps it.
        execute("DELETE FROM Movimiento WHERE MovimientoMovimientoProgramadoId = ?", idMovProg);
    }

    /**
     * Unlinks one movement from its scheduled movement; the movement stays.
     */
    @Override
    public void deleteMovProgId(int movId) {
        execute("UPDATE Movimiento SET MovimientoMovimientoProgramadoId = NULL WHERE MovimientoId = ?", movId);
    }

    // ---- counts ----

    @Override
    public int getMovimientosCountByCuenta(int cuentaId) {
        return (int) number("SELECT COUNT(*) FROM Movimiento WHERE MovimientoCuentaId = ?", cuentaId);
    }

    @Override
    public int getMovimientosCountBySubCategoria(int subCategoriaId) {
        return (int) number("SELECT COUNT(*) FROM Movimiento WHERE MovimientoSubCategoriaId = ?", subCategoriaId);
    }

    @Override
    public long getCountCategorias(int idCategoria) {
        // A category's movements are found through their subcategories, because a movement stores
        // only its subcategory.
        return number("SELECT COUNT(*) FROM Movimiento mov INNER JOIN SubCategoria sub ON mov.MovimientoSubCategoriaId = sub.SubCategoriaId "
                + "WHERE sub.SubCategoriaCategoriaId = ?", idCategoria);
    }

    @Override
    public int getCountMovimientosBetweenDates(int cuentaId, Date fechaInicio, Date fechaFin) {
        // Both dates are included.
        return (int) number("SELECT COUNT(*) FROM Movimiento mov WHERE mov.MovimientoCuentaId = ?" + ENTRE, cuentaId, fechaInicio, fechaFin);
    }

    @Override
    public int getMovimientosConAdjunto() {
        // IFNULL makes a null path and an empty path both mean no attachment; a movement with
        // several attachments is counted once.
        return (int) number("SELECT COUNT(*) FROM Movimiento WHERE IFNULL(MovimientoAdjuntoPath, '') != '' "
                + "OR IFNULL(MovimientoAdjuntoPath2, '') != '' OR IFNULL(MovimientoAdjuntoPath3, '') != ''");
    }

    @Override
    public int getMovimientosCountByCategoria(int categoriaId) {
        // The count comes back as a long and is narrowed to int.
        return (int) getCountCategorias(categoriaId);
    }

    // ---- amounts ----

    @Override
    public float getMontoBetweenDates(int cuentaId, int signo, Date fechaInicio, Date fechaFin) {
        // Amounts are summed as stored, with no sign applied, so the sign filter decides whether
        // this is income or expense; the double sum is narrowed to float.
        return (float) decimal(MONTO_SELECT + "WHERE mov.MovimientoCuentaId = ? AND mov.MovimientoSigno = ?" + ENTRE, cuentaId, signo, fechaInicio, fechaFin);
    }

    /**
     * The callers pass the sign first and the account second.
     */
    @Override
    public float getMontoBetweenDatesExcludeTransfers(int id, int signo, Date fechaInicio, Date fechaFin, int idCategoriaTransferencia) {
        // The last filter drops movements whose subcategory belongs to the category given as the
        // transfer one.
        return (float) decimal(MONTO_SELECT + "WHERE mov.MovimientoSigno = ? AND mov.MovimientoCuentaId = ?" + ENTRE
                + " AND sub.SubCategoriaCategoriaId != ?", id, signo, fechaInicio, fechaFin, idCategoriaTransferencia);
    }

    @Override
    public float getMontoBetweenDatesByCategoria(int id, int idCuenta, Date fechaInicio, Date fechaFin) {
        // Movements are matched to the category through their subcategory's category id.
        return (float) decimal(MONTO_SELECT + "WHERE sub.SubCategoriaCategoriaId = ? AND mov.MovimientoCuentaId = ?" + ENTRE,
                id, idCuenta, fechaInicio, fechaFin);
    }

    @Override
    public float getMontoBetweenDatesBySubcategoria(int id, int idCuenta, Date fechaInicio, Date fechaFin) {
        return (float) decimal(MONTO_SELECT + "WHERE mov.MovimientoSubCategoriaId = ? AND mov.MovimientoCuentaId = ?" + ENTRE,
                id, idCuenta, fechaInicio, fechaFin);
    }

    @Override
    public float getMontoAhorroBetweenDates(int cuentaId, Date fechaInicio, Date fechaFin) {
        // Each amount is multiplied by its stored sign: an income of 100 with sign 1 and an
        // expense of 40 with sign -1 give 60.
        return (float) decimal("SELECT IFNULL(SUM(mov.MovimientoMonto * mov.MovimientoSigno), 0) FROM Movimiento mov "
                + "WHERE mov.MovimientoCuentaId = ?" + ENTRE, cuentaId, fechaInicio, fechaFin);
    }

    @Override
    public float getMontoAhorroBetweenDatesExcludeTransfers(int id, Date fechaInicio, Date fechaFin, int idCategoriaTransferencia) {
        // The same signed sum, leaving out movements whose subcategory belongs to the transfer
        // category.
        return (float) decimal("SELECT IFNULL(SUM(mov.MovimientoMonto * mov.MovimientoSigno), 0) FROM Movimiento mov "
                + "INNER JOIN SubCategoria sub ON mov.MovimientoSubCategoriaId = sub.SubCategoriaId "
                + "WHERE mov.MovimientoCuentaId = ?" + ENTRE + " AND sub.SubCategoriaCategoriaId != ?", id, fechaInicio, fechaFin, idCategoriaTransferencia);
    }

    @Override
    public float getMontoTotalBetweenDates(int cuentaId, Date fechaInicio, Date fechaFin) {
        // Returns the same signed sum as getMontoAhorroBetweenDates.
        return getMontoAhorroBetweenDates(cuentaId, fechaInicio, fechaFin);
    }

    /**
     * Every movement of the account with its sign; the callers add the opening balance.
     */
    @Override
    public float getMontoTotal(int cuentaId) {
        return (float) decimal("SELECT IFNULL(SUM(MovimientoMonto * MovimientoSigno), 0) FROM Movimiento WHERE MovimientoCuentaId = ?", cuentaId);
    }

    @Override
    public Date getMaxMes(int cuentaId) {
        // MAX over no rows is NULL, which date turns into null for an account with no movements.
        return date("SELECT MAX(MovimientoFecha) FROM Movimiento WHERE MovimientoCuentaId = ?", cuentaId);
    }

    @Override
    public Date getMinMes(int cuentaId) {
        return date("SELECT MIN(MovimientoFecha) FROM Movimiento WHERE MovimientoCuentaId = ?", cuentaId);
    }

    // ---- amounts by category ----

    @Override
    public List<DTCategoriaMonto> getGastosMontoSubCategoriasBetweenDates(int cuentaId, Date fecha_Inicio, Date fecha_Fin) {
        // Only expenses, sign -1, grouped by subcategory with the largest sum first.
        return montos(SUB_SELECT + "WHERE mov.MovimientoCuentaId = ? AND mov.MovimientoSigno = -1" + ENTRE
                + " GROUP BY sub.SubCategoriaId ORDER BY monto DESC", cuentaId, fecha_Inicio, fecha_Fin);
    }

    /**
     * The callers pass the sign first and the account second.
     */
    @Override
    public List<DTCategoriaMonto> getMontoCategoriasBetweenDates(int cuentaId, int signo, Date fecha_Inicio, Date fecha_Fin) {
        // One row per category, with the largest sum first.
        return montos(CAT_SELECT + "WHERE mov.MovimientoSigno = ? AND mov.MovimientoCuentaId = ?" + ENTRE
                + " GROUP BY cat.CategoriaId ORDER BY monto DESC", cuentaId, signo, fecha_Inicio, fecha_Fin);
    }

    @Override
    public List<DTCategoriaMonto> getMontoCategoriasBetweenDatesExcludeTransfer(int id, int signo, Date fechaInicio, Date fechaFin, int idSubCategoriaTransferencia) {
        // This excludes a single subcategory by its id, not a whole category as
        // getMontoBetweenDatesExcludeTransfers does.
        return montos(CAT_SELECT + "WHERE mov.MovimientoSigno = ? AND mov.MovimientoCuentaId = ?" + ENTRE
                + " AND mov.MovimientoSubCategoriaId != ? GROUP BY cat.CategoriaId ORDER BY monto DESC", id, signo, fechaInicio, fechaFin, idSubCategoriaTransferencia);
    }

    @Override
    public List<DTCategoriaMonto> getMontoSubCategoriasByCategoriaBetweenDates(int idCategoria, int idCuenta, Date fechaInicio, Date fechaFin) {
        // The subcategories of one category in one account, each with its sum and count, largest
        // first.
        return montos(SUB_SELECT + "WHERE sub.SubCategoriaCategoriaId = ? AND mov.MovimientoCuentaId = ?" + ENTRE
                + " GROUP BY sub.SubCategoriaId ORDER BY monto DESC", idCategoria, idCuenta, fechaInicio, fechaFin);
    }

    // ---- exports ----

    @Override
    public List<DTExportMovimiento> getAllMovimientos() {
        List<DTExportMovimiento> result = new ArrayList<>();
        // DT_SELECT supplies the account, subcategory and category names; the inner joins leave
        // out a movement whose account, subcategory or category row is not found. Rows come in id
        // order.
        try (Cursor c = __db.query(new SimpleSQLiteQuery(DT_SELECT + "ORDER BY mov.MovimientoId"))) {
            while (c.moveToNext()) {
                DTExportMovimiento e = new DTExportMovimiento();
                e.setMovimientoId(integer(c, "MovimientoId"));
                e.setMovimientoNombre(text(c, "MovimientoNombre"));
                e.setMovimientoDescripcion(text(c, "MovimientoDescripcion"));
                // The export amount is read from MovimientoMonto as a double, not from the
                // MovimientoImporte text.
                e.setMovimientoImporte(BigDecimal.valueOf(c.getDouble(c.getColumnIndexOrThrow("MovimientoMonto"))));
                e.setMovimientoSigno(integer(c, "MovimientoSigno"));
                e.setMovimientoMoneda(text(c, "MovimientoMoneda"));
                e.setMovimientoFecha(fecha(c, "MovimientoFecha"));
                e.setMovimientoFechaCreacion(fecha(c, "MovimientoFechaCreacion"));
                e.setMovimientoCuentaId(integer(c, "MovimientoCuentaId"));
                e.setMovimientoCuentaNombre(text(c, "CuentaNombre"));
                e.setMovimientoSubCategoriaId(integer(c, "MovimientoSubCategoriaId"));
                e.setMovimientoSubCategoriaNombre(text(c, "SubCategoriaNombre"));
                e.setMovimientoCategoriaId(integer(c, "CategoriaId"));
                e.setMovimientoCategoriaNombre(text(c, "CategoriaNombre"));
                e.setMovimientoAdjuntoPath(text(c, "MovimientoAdjuntoPath"));
                // The link is read with isNull so a movement without a scheduled movement exports
                // null rather than the 0 that integer would give.
                int prog = c.getColumnIndexOrThrow("MovimientoMovimientoProgramadoId");
                e.setMovimientoMovimientoProgramadoId(c.isNull(prog) ? null : c.getInt(prog));
                result.add(e);
            }
        }
        return result;
    }

    @Override
    public List<DTExportEtiqueta> getMovimientosEtiquetaExport() {
        List<DTExportEtiqueta> result = new ArrayList<>();
        // The four columns are read below by position, 0 to 3, in this SELECT order.
        try (Cursor c = __db.query(new SimpleSQLiteQuery("SELECT me.MovEtiquetaMovId, et.EtiquetaId, et.EtiquetaNombre, et.EtiquetaColor "
                + "FROM MovimientoEtiqueta me INNER JOIN Etiqueta et ON me.MovEtiquetaEtiquetaId = et.EtiquetaId"))) {
            while (c.moveToNext()) {
                DTExportEtiqueta e = new DTExportEtiqueta();
                e.setMovimientoId(c.getInt(0));
                e.setEtiquetaId(c.getInt(1));
                e.setEtiquetaNombre(c.getString(2));
                e.setEtiquetaColor(c.getString(3));
                result.add(e);
            }
        }
        return result;
    }

    // ---- movements of a category or subcategory ----

    /**
     * The only caller passes the account first and the category second.
     */
    @Override
    public List<DTMovimiento> getMovimientosMovimientosByCategoria(int idCategoria, int idCuenta, Date fechaInicio, Date fechaFin) {
        return dts(DT_SELECT + "WHERE mov.MovimientoCuentaId = ? AND cat.CategoriaId = ?" + ENTRE + " ORDER BY mov.MovimientoFecha DESC",
                idCategoria, idCuenta, fechaInicio, fechaFin);
    }

    @Override
    public List<DTMovimiento> getMovimientosMovimientosBySubCategoriaAndDate(int idCuenta, int idsSubCategorias, Date fechaInicio, Date fechaFin) {
        // Unlike the category lookup above, the account here comes first, in the same order as the
        // placeholders.
        return dts(DT_SELECT + "WHERE mov.MovimientoCuentaId = ? AND mov.MovimientoSubCategoriaId = ?" + ENTRE + " ORDER BY mov.MovimientoFecha DESC",
                idCuenta, idsSubCategorias, fechaInicio, fechaFin);
    }

    @Override
    public List<DTMovimiento> getMovimientosDTBetweenDatesIncludeSubs(int cuentaId, int movimientoSigno, Date fechaInicio, Date fechaFin, int[] subCategoriaIds) {
        // The order is account, sign, start, end, then the subcategory ids, the same order as the
        // placeholders.
        List<Object> args = new ArrayList<>(Arrays.asList(cuentaId, movimientoSigno, fechaInicio, fechaFin));
        args.addAll(boxed(subCategoriaIds));
        // An empty id array gives "IN (NULL)", so no rows are returned.
        return dts(DT_SELECT + "WHERE mov.MovimientoCuentaId = ? AND mov.MovimientoSigno = ?" + ENTRE
                + " AND mov.MovimientoSubCategoriaId IN (" + marks(subCategoriaIds.length) + ") ORDER BY mov.MovimientoFecha DESC", args.toArray());
    }

    @Override
    public List<DTMovimiento> getMovimientosDTBetweenDatesExludeSubs(int cuentaId, int movimientoSigno, Date fechaInicio, Date fechaFin, int[] subCategoriaIds) {
        List<Object> args = new ArrayList<>(Arrays.asList(cuentaId, movimientoSigno, fechaInicio, fechaFin));
        args.addAll(boxed(subCategoriaIds));
        // With no ids the clause is left out, since "NOT IN (NULL)" would match no row; an empty
        // array therefore excludes nothing.
        return dts(DT_SELECT + "WHERE mov.MovimientoCuentaId = ? AND mov.MovimientoSigno = ?" + ENTRE
                + (subCategoriaIds.length == 0 ? "" : " AND mov.MovimientoSubCategoriaId NOT IN (" + marks(subCategoriaIds.length) + ")")
                + " ORDER BY mov.MovimientoFecha DESC", args.toArray());
    }

    @Override
    public List<Movimiento> getMovimientosMovimientosBySubCategoria(int subCategoriaId) {
        // Plain rows of every account and date for the subcategory.
        return movimientos("SELECT * FROM Movimiento WHERE MovimientoSubCategoriaId = ?", subCategoriaId);
    }

    @Override
    public List<DTMovimiento> getMovimientosMovimientosByCategoria(int categoriaId) {
        // Every account and date, matched through the subcategory's category.
        return dts(DT_SELECT + "WHERE cat.CategoriaId = ? ORDER BY mov.MovimientoFecha DESC", categoriaId);
    }

    // ---- helpers ----

    private static Object[] bind(Object... args) {
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            out[i] = args[i] instanceof Date ? time((Date) args[i]) : args[i];
        }
        return out;
    }

    private static Long time(Date d) {
        return d == null ? null : d.getTime();
    }

    /**
     * Float.toString gives the shortest decimal that reads back as the same float, so 0.1f becomes
     * "0.1" and not the long binary expansion that new BigDecimal(0.1f) would give.
     */
    private static String importe(float monto) {
        return new BigDecimal(Float.toString(monto)).toPlainString();
    }

    /**
     * Example: 3 gives "?,?,?". 0 gives "NULL", so an IN list is never left empty, which would be
     * a syntax error.
     */
    private static String marks(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.length() == 0 ? "NULL" : sb.toString();
    }

    /**
     * The ids are boxed so they can join an Object argument list; their order is kept.
     */
    private static List<Object> boxed(int[] ids) {
        List<Object> out = new ArrayList<>();
        for (int id : ids) {
            out.add(id);
        }
        return out;
    }

    /**
     * Null for an empty list; otherwise the first row, which the callers' ORDER BY or LIMIT
     * chooses.
     */
    private static <T> T first(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    private void execute(String sql, Object... args) {
        // Arguments pass through bind first, so Date values are written as milliseconds; the
        // refresh follows the write.
        __db.getOpenHelper().getWritableDatabase().execSQL(sql, bind(args));
        __db.getInvalidationTracker().refreshVersionsAsync();
    }

    private long number(String sql, Object... args) {
        try (Cursor c = __db.query(new SimpleSQLiteQuery(sql, bind(args)))) {
            // The first column of the first row; no row gives 0.
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    private double decimal(String sql, Object... args) {
        try (Cursor c = __db.query(new SimpleSQLiteQuery(sql, bind(args)))) {
            // Same rule as number: no row gives 0, and an SQL NULL reads as 0.
            return c.moveToFirst() ? c.getDouble(0) : 0;
        }
    }

    private Date date(String sql, Object... args) {
        try (Cursor c = __db.query(new SimpleSQLiteQuery(sql, bind(args)))) {
            // A NULL value, such as MAX or MIN over no rows, gives null instead of a date at epoch
            // 0.
            return c.moveToFirst() && !c.isNull(0) ? new Date(c.getLong(0)) : null;
        }
    }

    private static String text(Cursor c, String col) {
        // getColumnIndex returns -1 for a column the query does not select, so an absent column
        // reads as null instead of throwing.
        int i = c.getColumnIndex(col);
        return i < 0 || c.isNull(i) ? null : c.getString(i);
    }

    private static int integer(Cursor c, String col) {
        int i = c.getColumnIndex(col);
        // A missing or NULL column reads as 0.
        return i < 0 || c.isNull(i) ? 0 : c.getInt(i);
    }

    private static Date fecha(Cursor c, String col) {
        int i = c.getColumnIndex(col);
        // A missing or NULL column reads as null; otherwise the stored milliseconds become a Date.
        return i < 0 || c.isNull(i) ? null : new Date(c.getLong(i));
    }

    /**
     * Reads only Movimiento's own columns, so it works with SELECT * and with mov.*;
     * MovimientoMonto and the scheduled movement link are read with getColumnIndexOrThrow, so
     * every query here must select them.
     */
    private List<Movimiento> movimientos(String sql, Object... args) {
        List<Movimiento> result = new ArrayList<>();
        try (Cursor c = __db.query(new SimpleSQLiteQuery(sql, bind(args)))) {
            while (c.moveToNext()) {
                Movimiento m = new Movimiento();
                m.setMovimientoId(integer(c, "MovimientoId"));
                m.setMovimientoNombre(text(c, "MovimientoNombre"));
                m.setMovimientoDescripcion(text(c, "MovimientoDescripcion"));
                // The amount is read as a float, the type Movimiento uses.
                m.setMovimientoMonto(c.getFloat(c.getColumnIndexOrThrow("MovimientoMonto")));
                m.setMovimientoSigno(integer(c, "MovimientoSigno"));
                m.setMovimientoMoneda(text(c, "MovimientoMoneda"));
                m.setMovimientoFecha(fecha(c, "MovimientoFecha"));
                m.setMovimientoFechaCreacion(fecha(c, "MovimientoFechaCreacion"));
                m.setMovimientoCuentaId(integer(c, "MovimientoCuentaId"));
                m.setMovimientoSubCategoriaId(integer(c, "MovimientoSubCategoriaId"));
                m.setMovimientoAdjuntoPath(text(c, "MovimientoAdjuntoPath"));
                m.setMovimientoAdjuntoPath2(text(c, "MovimientoAdjuntoPath2"));
                m.setMovimientoAdjuntoPath3(text(c, "MovimientoAdjuntoPath3"));
                int prog = c.getColumnIndexOrThrow("MovimientoMovimientoProgramadoId");
                // A NULL link stays null instead of becoming 0.
                m.setMovimientoMovimientoProgramadoId(c.isNull(prog) ? null : (Integer) c.getInt(prog));
                result.add(m);
            }
        }
        return result;
    }

    /**
     * Reads the DT_SELECT columns by name; joined columns that a query lacks fall back to null or
     * 0 through text and integer.
     */
    private List<DTMovimiento> dts(String sql, Object... args) {
        List<DTMovimiento> result = new ArrayList<>();
        try (Cursor c = __db.query(new SimpleSQLiteQuery(sql, bind(args)))) {
            while (c.moveToNext()) {
                DTMovimiento m = new DTMovimiento();
                m.setMovimientoId(integer(c, "MovimientoId"));
                // Read by name through text, so a result without this column gives null.
                m.setMovimientoFSId(text(c, "MovimientoFSId"));
                m.setMovimientoNombre(text(c, "MovimientoNombre"));
                m.setMovimientoDescripcion(text(c, "MovimientoDescripcion"));
                // The amount comes from MovimientoMonto as a double, not from the
                // MovimientoImporte text.
                m.setMovimientoImporte(BigDecimal.valueOf(c.getDouble(c.getColumnIndexOrThrow("MovimientoMonto"))));
                m.setMovimientoSigno(integer(c, "MovimientoSigno"));
                m.setMovimientoFecha(fecha(c, "MovimientoFecha"));
                m.setMovimientoFechaCreacion(fecha(c, "MovimientoFechaCreacion"));
                m.setMovimientoCuentaId(integer(c, "MovimientoCuentaId"));
                m.setMovimientoCuentaNombre(text(c, "CuentaNombre"));
                m.setMovimientoCuentaDescripcion(text(c, "CuentaDescripcion"));
                m.setMovimientoCuentaColor(text(c, "CuentaColor"));
                // The currency comes from a LEFT JOIN, so an account without a matching currency
                // row gives 0 here and null for its symbol and description.
                m.setMovimientoCuentaMonedaId(integer(c, "MonedaId"));
                m.setMovimientoCuentaMonedaSimbolo(text(c, "MonedaSimbolo"));
                m.setMovimientoCuentaMonedaDesc(text(c, "MonedaDescripcion"));
                m.setMovimientoSubCategoriaId(integer(c, "MovimientoSubCategoriaId"));
                m.setMovimientoSubCategoriaNombre(text(c, "SubCategoriaNombre"));
                m.setMovimientoSubCategoriaIcono(text(c, "SubCategoriaIcono"));
                m.setMovimientoSubCategoriaColor(text(c, "SubCategoriaColor"));
                m.setMovimientoSubCategoriaColorLight(text(c, "SubCategoriaColorLight"));
                m.setMovimientoCategoriaId(integer(c, "CategoriaId"));
                m.setMovimientoCategoriaNombre(text(c, "CategoriaNombre"));
                m.setMovimientoCategoriaTipo(integer(c, "CategoriaTipo"));
                m.setMovimientoCategoriaIcono(text(c, "CategoriaIcono"));
                m.setMovimientoCategoriaColor(text(c, "CategoriaColor"));
                m.setMovimientoAdjuntoPath(text(c, "MovimientoAdjuntoPath"));
                m.setMovimientoAdjuntoPath2(text(c, "MovimientoAdjuntoPath2"));
                m.setMovimientoAdjuntoPath3(text(c, "MovimientoAdjuntoPath3"));
                int prog = c.getColumnIndexOrThrow("MovimientoMovimientoProgramadoId");
                m.setMovimientoMovimientoProgramadoId(c.isNull(prog) ? null : c.getInt(prog));
                // Any non-zero value counts as pending; a missing column or NULL reads as 0, not
                // pending.
                m.setMovimientoPendiente(integer(c, "MovimientoPendiente") != 0);
                result.add(m);
            }
        }
        return result;
    }

    /**
     * Reads both CAT_SELECT and SUB_SELECT rows, since the subcategory columns are renamed to the
     * category names.
     */
    private List<DTCategoriaMonto> montos(String sql, Object... args) {
        List<DTCategoriaMonto> result = new ArrayList<>();
        try (Cursor c = __db.query(new SimpleSQLiteQuery(sql, bind(args)))) {
            while (c.moveToNext()) {
                DTCategoriaMonto m = new DTCategoriaMonto();
                m.setCategoriaId(integer(c, "CategoriaId"));
                m.setCategoriaNombre(text(c, "CategoriaNombre"));
                m.setCategoriaIcono(text(c, "CategoriaIcono"));
                m.setCategoriaColor(text(c, "CategoriaColor"));
                m.setCategoriaColorLight(text(c, "CategoriaColorLight"));
                // Any non-zero value means the icon is colourful.
                m.setCategoriaIconIsColorful(integer(c, "CategoriaIconIsColorful") != 0);
                // monto is read with getColumnIndexOrThrow, so every grouped query must name its
                // sum monto; the double becomes a BigDecimal.
                m.setCategoriaMonto(BigDecimal.valueOf(c.getDouble(c.getColumnIndexOrThrow("monto"))));
                m.setCantidadMovimientos(integer(c, "cantidad"));
                result.add(m);
            }
        }
        return result;
    }
}
