/*
 * Declares Room queries for tags, including two that count how often a tag is linked in the
 * etiquetas_gastos table, matched through its IdEtiqueta column.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.fentavo.expenless.TiposDatos.DTEtiqueta;

import java.util.List;

@Dao
public interface EtiquetaDao {
    /*************************************************************
     *  Crear Etiqueta
     ************************************************************/
    @Insert
    public long insertEtiqueta(Etiqueta etiqueta);

    @Update
    public void updateEtiqueta(Etiqueta etiqueta);

    @Query("SELECT * FROM etiqueta")
    List<Etiqueta> getAll();

    /**
     * The left join keeps tags that have no links, and count(IdEtiqueta) skips the null that such
     * a join row carries. So an unused tag reports usado 0, and a tag linked three times reports
     * 3. Grouping by EtiquetaId gives one row per tag.
     */
    @Query("SELECT EtiquetaId,Nombre,Color,count(IdEtiqueta) as usado FROM " +
            "(select * from etiqueta " +
            "left join etiquetas_gastos " +
            "on etiqueta.EtiquetaId = etiquetas_gastos.IdEtiqueta) " +
            "group by EtiquetaId")
    List<DTEtiqueta> getAllEtiquetasDT();

    /**
     * Counts the link rows for one tag. A result of 0 means no row in etiquetas_gastos refers to
     * it.
     */
    @Query("SELECT count(1) as usado FROM etiquetas_gastos where IdEtiqueta = :idetiqueta")
    public long getCountEtiquetas(int idetiqueta);

    @Query("SELECT * FROM etiqueta WHERE EtiquetaId = :idetiqueta ")
    public Etiqueta findById(int idetiqueta);

    @Query("SELECT * FROM etiqueta WHERE Nombre = :EtiquetaNombre ")
    public Etiqueta findByName(String EtiquetaNombre);

    /**
     * LIKE uses the argument exactly as given, so callers must add % themselves. For example,
     * "%ca%" finds every name containing ca, while plain "casa" matches only that name, ignoring
     * case for ASCII letters.
     */
    @Query("SELECT * FROM etiqueta WHERE Nombre like :EtiquetaNombre")
    public List<Etiqueta> findAllByName(String EtiquetaNombre);

    /**
     * Each array element becomes one bound parameter, so an empty array returns an empty list.
     */
    @Query("SELECT * FROM etiqueta where EtiquetaId IN (:categoriaIds)")
    List<Etiqueta> loadAllByIds(int[] categoriaIds);

    @Insert
    public void insertAll(Etiqueta... etiquetas);

    @Delete
    public void delete(Etiqueta etiqueta);
}
