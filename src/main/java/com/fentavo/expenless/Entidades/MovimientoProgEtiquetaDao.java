/*
 * Room DAO for the links between scheduled movements and tags. It inserts and deletes link rows,
 * clears every link of one scheduled movement or one tag, and reads links by key or as the tags of
 * one scheduled movement, joined with Etiqueta.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.fentavo.expenless.TiposDatos.DTEtiqueta;

import java.util.List;

@Dao
public interface MovimientoProgEtiquetaDao {

    //Insercion de Datos
    @Insert
    void insertAll(MovimientoProgEtiqueta... movEtiqueta);

    /**
     * Returns the rowid of the inserted row, which is the assigned key when the object's id was 0.
     */
    @Insert
    long insertMovimientoEtiqueta(MovimientoProgEtiqueta movEtiqueta);
    //ELIMINACION DE DATOS
    @Delete
    void delete(MovimientoProgEtiqueta movEtiqueta);
    /**
     * Every matching row is removed, so a scheduled movement with several tags loses all of them,
     * and an id with no links deletes nothing.
     */
    @Query("DELETE FROM MovimientoProgEtiqueta WHERE MovEtiquetaMovProgId = :movId")
    void deleteByMovimiento(int movId);//Borra la etiqueta-movimientoProgramado segun Id movimiento
    @Query("DELETE FROM MovimientoProgEtiqueta WHERE MovProgEtiquetaEtiquetaId = :etiId")
    void deleteByEtiqueta(int etiId);//Borra la etiqueta-movimientoProgramado segun Id etiqueta
    //Consultas SQL
    @Query("SELECT * FROM MovimientoProgEtiqueta")
    List<MovimientoProgEtiqueta> getAll();
    /**
     * Matches the link's own key, not the scheduled movement id, and :movIds expands into one
     * placeholder per array element.
     */
    @Query("SELECT * FROM MovimientoProgEtiqueta WHERE MovimientoProgEtiquetaId IN (:movIds)")
    List<MovimientoProgEtiqueta> loadAllByIds(int[] movIds);
    /**
     * Returns null when no row has that key.
     */
    @Query("SELECT * FROM MovimientoProgEtiqueta WHERE MovimientoProgEtiquetaId = :movId")
    MovimientoProgEtiqueta findById(int movId);
    /**
     * The inner join omits links whose tag is missing from Etiqueta. The aliases map each column
     * onto the DTEtiqueta field of the same name.
     */
    @Query("SELECT e.EtiquetaId as EtiquetaId, e.EtiquetaNombre as EtiquetaNombre, e.EtiquetaColor as EtiquetaColor FROM MovimientoProgEtiqueta me INNER JOIN Etiqueta e ON me.MovProgEtiquetaEtiquetaId = e.EtiquetaId WHERE MovEtiquetaMovProgId = :movId")
    List<DTEtiqueta> findByMovimentoId(int movId);
}
