/*
 * Declares the Room operations on the MovimientoProgramado table, and Room supplies the
 * implementation from these annotations. Writes take whole entities. Reads select all rows or
 * filter them by id, name, account, enabled flag, sign, subcategory or category, and one query
 * joins through MovimientoProgEtiqueta to Etiqueta to list tag names for export.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.Export.DTExportEtiqueta;
import com.fentavo.expenless.TiposDatos.Export.DTExportMovimientoProgramado;

import java.util.List;

@Dao
public interface MovimientoProgramadoDao {
    /**
     * Uses the default conflict strategy, so inserting a key that already exists aborts and
     * throws.
     */
    @Insert
    void insertAll(MovimientoProgramado... MovimientoProgramado);

    /**
     * Returns the key of the new row.
     */
    @Insert
    long insertMovimientoProgramado (MovimientoProgramado MovimientoProgramado);

    /**
     * Delete and update both locate the row by MovimientoProgramadoId alone. If that key is
     * absent, the call changes nothing.
     */
    @Delete
    void delete(MovimientoProgramado MovimientoProgramado);

    @Update
    void update(MovimientoProgramado MovimientoProgramado);

    @Query("SELECT * FROM MovimientoProgramado")
    List<MovimientoProgramado> getAll();

    /**
     * Same SQL as getAll, but each row is mapped by column name onto the export type instead of
     * the entity.
     */
    @Query("SELECT * FROM MovimientoProgramado")
    List<DTExportMovimientoProgramado> getAllMovimientosProgramados();

    @Query("SELECT * FROM MovimientoProgramado WHERE MovimientoProgramadoCuentaId = :cuentaId")
    List<DTMovimientoProgramado> getAllDTMPByCuenta(int cuentaId);

    @Query("SELECT * FROM MovimientoProgramado WHERE MovimientoProgramadoCuentaId = :cuentaId")
    List<MovimientoProgramado> getAllByCuenta(int cuentaId);

    /**
     * The = 1 test works because the enabled flag is stored as the integer 0 or 1.
     */
    @Query("SELECT * FROM MovimientoProgramado WHERE MovimientoProgramadoHabilitado = 1")
    List<MovimientoProgramado> getAllHabilitados();

    @Query("SELECT * FROM MovimientoProgramado WHERE MovimientoProgramadoHabilitado = 1 AND MovimientoProgramadoCuentaId = :cuentaId")
    List<MovimientoProgramado> getAllHabilitadosByCuenta(int cuentaId);

    @Query("SELECT * FROM MovimientoProgramado WHERE MovimientoProgramadoHabilitado = 1 AND MovimientoProgramadoCuentaId = :cuentaId AND MovimientoProgramadoSigno = :signo")
    List<MovimientoProgramado> getAllHabilitadosByCuentaAndSigno(int cuentaId, int signo);

    /**
     * Each array element becomes its own placeholder inside the IN list.
     */
    @Query("SELECT * FROM MovimientoProgramado WHERE MovimientoProgramadoId IN (:movimientoprogramadoIds)")
    List<MovimientoProgramado> loadAllByIds(int[] movimientoprogramadoIds);

    /**
     * Same query as getMovimientoProgramadosById. It returns null when no row has that id.
     */
    @Query("SELECT * FROM MovimientoProgramado WHERE MovimientoProgramadoId = :movimientoprogramadoId")
    MovimientoProgramado loadById(int movimientoprogramadoId);

    @Query("SELECT * FROM MovimientoProgramado WHERE MovimientoProgramadoSubCategoriaId = :subCategoriaId")
    List<MovimientoProgramado> getAllBySubcategoria (int subCategoriaId);

    /**
     * Selects rows whose subcategory is listed in CategoriaSubCategoria under the given category
     * id.
     */
    @Query("SELECT * FROM MovimientoProgramado WHERE MovimientoProgramadoSubCategoriaId IN (SELECT CategoriaSubCategoriaId FROM CategoriaSubCategoria WHERE CategoriaSubCategoriaCategoriaId = :categoriaId)")
    List<MovimientoProgramado> getAllByCategoria (int categoriaId);

    @Query("SELECT * FROM MovimientoProgramado WHERE MovimientoProgramadoId = :movimientoProgrmadoId")
    MovimientoProgramado getMovimientoProgramadosById(int movimientoProgrmadoId);

    /**
     * If several rows share the name, only one is returned, and the query sets no order that would
     * decide which.
     */
    @Query("SELECT * FROM MovimientoProgramado WHERE MovimientoProgramadoNombre = :name")
    MovimientoProgramado findByName(String name);

    /**
     * Returns one row per tag link, and rows with no tags do not appear. The alias MovimientoId
     * actually carries the tag id MovProgEtiquetaEtiquetaId, while the first column carries the
     * row's own MovimientoProgramadoId.
     */
    @Query("SELECT a.MovimientoProgramadoId, b.MovProgEtiquetaEtiquetaId as MovimientoId, c.EtiquetaNombre as EtiquetaNombre\n" +
            "FROM MovimientoProgramado a\n" +
            "INNER JOIN MovimientoProgEtiqueta b ON a.MovimientoProgramadoId = b.MovEtiquetaMovProgId\n" +
            "INNER JOIN Etiqueta c ON c.EtiquetaId = b.MovProgEtiquetaEtiquetaId")
    List<DTExportEtiqueta> getMovimientosEtiquetaExport();
}
