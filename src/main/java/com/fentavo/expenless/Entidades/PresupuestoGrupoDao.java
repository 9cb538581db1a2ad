/*
 * Room data-access interface for budget groups and for reading what each group covers. Inserts and
 * deletes act on PresupuestoGrupo rows. The three queries join a group to its PresupuestoItem
 * rows, and for two of them on to Categoria or SubCategoria, to list the covered items, categories
 * or subcategories.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PresupuestoGrupoDao {

    /**
     * Removes every group of one budget; their items go too, through the cascade declared on
     * PresupuestoItem.
     */
    @Query("DELETE FROM PresupuestoGrupo WHERE GrupoPresupuestoId = :presupuestoId")
    void deleteByPresupuestoId(int presupuestoId);

    @Insert
    void insert(PresupuestoGrupo presupuestoGrupo);

    /**
     * Same insert as insert, but it returns the new row id.
     */
    @Insert
    long insertGrupo(PresupuestoGrupo presupuestoGrupo);

    @Query("DELETE FROM PresupuestoGrupo WHERE GrupoId = :grupoId")
    void deleteGrupoById(int grupoId);

    @Query("SELECT pi.* FROM PresupuestoGrupo pg " +
            "INNER JOIN PresupuestoItem pi ON pg.GrupoId = pi.ItemGrupoId " +
            "WHERE pg.GrupoId=:grupoId")
    List<PresupuestoItem> getItemsPresupuesto(int grupoId);

    /**
     * The inner join to SubCategoria and the <> 0 test leave out items whose subcategory is NULL
     * or 0, so category-only items never appear here.
     */
    @Query("SELECT sub.* FROM PresupuestoGrupo pg " +
            "INNER JOIN PresupuestoItem pi ON pg.GrupoId = pi.ItemGrupoId " +
            "INNER JOIN SubCategoria sub ON pi.ItemSubcategoriaId = sub.SubCategoriaId " +
            "WHERE pg.GrupoId=:grupoId " +
            "AND pi.ItemSubcategoriaId <> 0")
    List<SubCategoria> getItemsSubcategoriaPresupuesto(int grupoId);


    /**
     * Mirrors the subcategory query; items whose category is NULL or 0 are left out.
     */
    @Query("SELECT cat.* FROM PresupuestoGrupo pg " +
            "INNER JOIN PresupuestoItem pi ON pg.GrupoId = pi.ItemGrupoId " +
            "INNER JOIN Categoria cat ON pi.ItemCategoriaId = cat.CategoriaId " +
            "WHERE pg.GrupoId=:grupoId " +
            "AND pi.ItemCategoriaId <> 0")
    List<Categoria> getItemsCategoriaPresupuesto(int grupoId);

}
