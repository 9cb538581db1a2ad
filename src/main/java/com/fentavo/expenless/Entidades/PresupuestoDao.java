/*
 * Room data-access interface for the Presupuesto table, plus two read-only joins over
 * PresupuestoGrupo, PresupuestoItem, Categoria and SubCategoria. Most lookups are scoped by
 * PresupuestoCuentaId. Each returns either a list ordered by PresupuestoId descending, so the
 * newest ids come first, or a single row, which Room returns as null when nothing matches. Budgets
 * are written with insertPresupuesto, updatePresupuesto or insertAll and removed with delete or
 * deleteById. The cascading foreign keys declared on PresupuestoGrupo and PresupuestoItem carry a
 * removal on to the budget's groups and their items. Two queries project into DTGrupoMonto and
 * DTExportPresupuesto through column aliases.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fentavo.expenless.TiposDatos.DTGrupoMonto;
import com.fentavo.expenless.TiposDatos.Export.DTExportPresupuesto;

import java.util.Date;
import java.util.List;

@Dao
public interface PresupuestoDao {

    @Query("SELECT * FROM Presupuesto WHERE PresupuestoCuentaId = :idCuenta ORDER BY PresupuestoId DESC")
    List<Presupuesto> findPresupuestosByCuenta(int idCuenta);

    @Query("SELECT * FROM Presupuesto WHERE PresupuestoId = :id")
    Presupuesto findById(int id);

    /**
     * Matches on PresupuestoCodigo across every account; with a single-object return, Room yields
     * the first matching row or null.
     */
    @Query("SELECT * FROM Presupuesto WHERE PresupuestoCodigo = :codigo")
    Presupuesto findByName(String codigo);

    @Query("SELECT * FROM Presupuesto")
    List<Presupuesto> getAll();

    @Query("SELECT count(PresupuestoId) FROM Presupuesto")
    int getAllCount();

    /**
     * Room expands the int array into the IN list, and each value is compared with
     * PresupuestoCodigo; an empty array matches no rows.
     */
    @Query("SELECT * FROM Presupuesto WHERE PresupuestoCodigo IN (:codigoIds)")
    List<Presupuesto> loadAllByIds(int[] codigoIds);

    @Query("DELETE FROM Presupuesto WHERE PresupuestoId = :id")
    void deleteById(int id);

    /**
     * Returns the row id Room reports for the inserted budget.
     */
    @Insert
    long insertPresupuesto(Presupuesto presupuesto);

    @Update
    void updatePresupuesto(Presupuesto presupuesto);

    /**
     * A budget whose primary key already exists replaces the stored row instead of making the
     * insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Presupuesto... presupuestos);

    @Delete
    void delete(Presupuesto presupuesto);

    /**
     * No PresupuestoTypeCode filter is applied here, so a budget of any type with this code in the
     * account can be returned.
     */
    @Query("SELECT * FROM Presupuesto " +
            "WHERE PresupuestoCodigo = :codigo " +
            "AND PresupuestoCuentaId = :idCuenta")
    Presupuesto findByYear(int codigo, int idCuenta);

    /**
     * Uses the separate PresupuestoAnio and PresupuestoMes columns, not PresupuestoCodigo.
     */
    @Query("SELECT * FROM Presupuesto p " +
            "WHERE p.PresupuestoAnio = :anio " +
            "AND p.PresupuestoMes = :mes " +
            "AND p.PresupuestoCuentaId = :idCuenta")
    Presupuesto findByYearMonth(int anio, int mes, int idCuenta);

    /**
     * The anio argument is compared with PresupuestoCodigo, and the row must also have
     * PresupuestoTypeCode 9.
     */
    @Query("SELECT * FROM Presupuesto " +
            "WHERE PresupuestoCodigo = :anio " +
            "AND PresupuestoTypeCode = 9" +
            " AND PresupuestoCuentaId = :idCuenta")
    Presupuesto findByAnio(int anio, int idCuenta);

    /**
     * The year is matched through PresupuestoCodigo and the month through PresupuestoMes, and
     * PresupuestoTypeCode must be 1.
     */
    @Query("SELECT * FROM Presupuesto " +
            "WHERE PresupuestoCodigo = :anio " +
            "AND PresupuestoMes = :mes " +
            "AND PresupuestoTypeCode = 1 " +
            "AND PresupuestoCuentaId = :idCuenta")
    Presupuesto findByMesAnio(int anio, int mes, int idCuenta);

    /**
     * MIN yields NULL when the account has no budgets, so callers must handle a null Date.
     */
    @Query("SELECT MIN(PresupuestoFecha) FROM Presupuesto " +
            "WHERE PresupuestoCuentaId = :idCuenta")
    Date findMinDatePresupuesto(int idCuenta);


    /**
     * Not scoped by account, and BETWEEN includes both ends; when several budgets fall in the
     * range, only the first row read is returned.
     */
    @Query("SELECT * FROM Presupuesto WHERE PresupuestoFecha BETWEEN :startDate AND :endDate")
    Presupuesto findByYearDate(Date startDate, Date endDate);

    /**
     * A candidate is either a row with PresupuestoTypeCode 0 and PresupuestoTypeDate 0, or a row
     * whose nonzero PresupuestoTypeDate lies inside the range, both ends included. Among all
     * candidates for the account the highest PresupuestoId wins, so a newer row of either kind
     * beats an older one.
     */
    @Query("SELECT * FROM Presupuesto " +
            "WHERE ( " +
            "   ( PresupuestoTypeCode = 0 AND PresupuestoTypeDate = 0 )" +
            "   OR (PresupuestoTypeDate != 0 AND PresupuestoTypeDate >= :startDate AND PresupuestoTypeDate <= :endDate)" +
            ") " +
            "AND PresupuestoCuentaId = :idCuenta " +
            "ORDER BY PresupuestoId DESC " +
            "LIMIT 1" )
    Presupuesto findByMonthYearDate(Date startDate, Date endDate, int idCuenta);

    /**
     * The aliases Id, Descripcion and Monto are what Room maps onto DTGrupoMonto.
     */
    @Query("SELECT pg.GrupoId AS Id, pg.GrupoDescripcion AS Descripcion, pg.PresupuestoMonto AS Monto " +
            "FROM PresupuestoGrupo pg  " +
            "WHERE pg.GrupoPresupuestoId = :presupuestoId")
    List<DTGrupoMonto> getGruposPresupuesto(int presupuestoId);

    /**
     * A budget qualifies at three levels: (year, month), (year, 0) or (0, 0). Sorting by year and
     * then month, both descending, ranks them in that order; for month 3, rows (Y,3), (Y,0) and
     * (0,0) sort from first to last. An item category or subcategory of 0 or NULL acts as a
     * wildcard. LIMIT 1 keeps at most one element in the list.
     */
    @Query("SELECT pg.GrupoId AS Id, pg.GrupoDescripcion AS Descripcion, pg.PresupuestoMonto AS Monto, pres.PresupuestoId AS PresupuestoId " +
            "FROM PresupuestoGrupo pg  " +
            "INNER JOIN Presupuesto pres ON pres.PresupuestoId = pg.GrupoPresupuestoId " +
            "INNER JOIN PresupuestoItem pi ON pi.ItemGrupoId = pg.GrupoId " +
            "WHERE ( (pres.PresupuestoAnio=:year AND pres.PresupuestoMes=:month) OR (pres.PresupuestoAnio=:year AND pres.PresupuestoMes=0) OR (pres.PresupuestoAnio=0 AND pres.PresupuestoMes=0) ) " +
            "AND pres.PresupuestoCuentaId = :idCuenta " +
            "AND ( pi.ItemCategoriaId=:categoriaId OR pi.ItemCategoriaId = 0 OR pi.ItemCategoriaId IS NULL ) " +
            "AND ( pi.ItemSubcategoriaId=:subCategoriaId OR pi.ItemSubcategoriaId = 0 OR pi.ItemSubcategoriaId IS NULL ) " +
            "ORDER BY pres.PresupuestoAnio DESC, pres.PresupuestoMes DESC " +
            "LIMIT 1")
    List<DTGrupoMonto> getGruposPresupuestoMesBySucategoria(int year, int month, int categoriaId, int subCategoriaId, int idCuenta);




    /**
     * Produces one export row per budget item. The inner joins drop budgets without groups and
     * groups without items; the left joins keep items whose category or subcategory has no
     * matching row, leaving those names null.
     */
    @Query("SELECT " +
            "pr.PresupuestoId AS PresupuestoId, " +
            "pr.PresupuestoCuentaId AS Cuenta, " +
            "pr.PresupuestoCodigo AS AniMes, " +
            "pr.PresupuestoTypeCode AS Tipo, " +
            "pr.PresupuestoFecha AS Fecha, " +
            "pr.PresupuestoMes AS MesReal, " +
            "pr.PresupuestoAnio AS AnioReal, " +
            "pg.PresupuestoMonto AS Monto, " +
            "pg.GrupoDescripcion AS Grupo, " +
            "ct.CategoriaNombre AS Categoria, " +
            "sc.SubCategoriaNombre AS SubCategoria" +
            " FROM " +
            "Presupuesto pr " +
            "INNER JOIN PresupuestoGrupo pg ON pr.PresupuestoId = pg.GrupoPresupuestoId " +
            "INNER JOIN PresupuestoItem pi ON pg.GrupoId = pi.ItemGrupoId " +
            "LEFT JOIN Categoria ct ON ct.CategoriaId = pi.ItemCategoriaId " +
            "LEFT JOIN SubCategoria sc ON sc.SubCategoriaId = pi.ItemSubcategoriaId " +
            "ORDER BY" +
            " pr.PresupuestoId DESC")
    List<DTExportPresupuesto> getAllPresupuestosExport();

    /**
     * frecuenciaId filters on PresupuestoTypeCode within the account, newest id first.
     */
    @Query("SELECT * from Presupuesto WHERE PresupuestoCuentaId = :idCuenta AND PresupuestoTypeCode = :frecuenciaId ORDER BY PresupuestoId DESC")
    List<Presupuesto> findPresupuestosByFrecuencua(int frecuenciaId, int idCuenta);
}
