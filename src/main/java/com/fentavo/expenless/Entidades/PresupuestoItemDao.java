/*
 * Room data-access interface for the rows that tie budget groups to categories and subcategories.
 * Inserts add links, and the lookups return the items or groups that reference a given category or
 * subcategory. The deletes remove links by category, subcategory, group, or a category or
 * subcategory paired with a group. getGruposItemCount reports how many links a group has.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PresupuestoItemDao {
    @Insert
    void insert(PresupuestoItem presupuestoItem);

    @Insert
    long insertItem(PresupuestoItem presupuestoItem);

    /**
     * Matches every item with this category, including items that also name a subcategory.
     */
    @Query("SELECT * FROM PresupuestoItem WHERE ItemCategoriaId = :categoriaId")
    List<PresupuestoItem> getAllByCategoriaId(int categoriaId);

    /**
     * Removes every link to the category across all groups, whatever subcategory each link names.
     */
    @Query("DELETE FROM PresupuestoItem WHERE ItemCategoriaId = :categoriaId")
    void deleteAllByCategoriaId(int categoriaId);

    @Query("DELETE FROM PresupuestoItem WHERE ItemSubcategoriaId = :subCategoriaId")
    void deleteAllBySubCategoriaId(int subCategoriaId);

    /**
     * Counts only category-wide links, those whose subcategory is NULL or 0. There is no DISTINCT,
     * so a group with two such items appears twice.
     */
    @Query("SELECT pi.ItemGrupoId from PresupuestoItem pi WHERE pi.ItemCategoriaId = :categoriaId AND ( pi.ItemSubcategoriaId IS NULL OR pi.ItemSubcategoriaId = 0 )")
    List<Integer> getGruposByCategoriaId(int categoriaId);

    /**
     * Same filter as getGruposByCategoriaId, but it returns the whole items.
     */
    @Query("SELECT pi.* from PresupuestoItem pi WHERE pi.ItemCategoriaId = :categoriaId AND ( pi.ItemSubcategoriaId IS NULL OR pi.ItemSubcategoriaId = 0 )")
    List<PresupuestoItem> getGruposByCategoriaOnSubCategoria(int categoriaId);


    @Query("SELECT pi.ItemGrupoId from PresupuestoItem pi WHERE pi.ItemSubcategoriaId = :subCategoriaId")
    List<Integer> getGruposBySubCategoriaId(int subCategoriaId);

    @Query("DELETE FROM PresupuestoItem WHERE ItemGrupoId = :grupoId")
    void deleteAllByGrupoId(int grupoId);

    /**
     * Both conditions must hold, so other groups' links to the same category survive.
     */
    @Query("DELETE FROM PresupuestoItem WHERE ItemCategoriaId = :categoriaId AND ItemGrupoId = :grupoId")
    void deleteAllByCategoriaGrupoId(int categoriaId, int grupoId);

    @Query("DELETE FROM PresupuestoItem WHERE ItemSubcategoriaId = :subCategoriaId AND ItemGrupoId = :grupoId")
    void deleteAllBySubCategoriaGrupoId(int subCategoriaId, int grupoId);

    /**
     * COUNT gives 0 for a group with no items and for an unknown group id.
     */
    @Query("SELECT COUNT(ItemId) FROM PresupuestoItem WHERE ItemGrupoId = :grupoId")
    int getGruposItemCount(int grupoId);
}
