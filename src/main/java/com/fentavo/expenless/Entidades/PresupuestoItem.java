/*
 * Room entity linking a budget group to a category and/or a subcategory. ItemGrupoId is a
 * cascading foreign key to PresupuestoGrupo, so items are removed along with their group. The two
 * target ids are nullable Integers, and the budget DAO queries treat NULL and 0 alike as unset.
 */
package com.fentavo.expenless.Entidades;

import static androidx.room.ForeignKey.CASCADE;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

@Entity(tableName = "PresupuestoItem",
        foreignKeys = {@ForeignKey(entity = PresupuestoGrupo.class,
                parentColumns = "GrupoId",
                childColumns = "ItemGrupoId",
                onDelete = CASCADE)
        }
)
public class PresupuestoItem {

    @PrimaryKey(autoGenerate = true)

    private int ItemId;
    // Indexed foreign key, used by the group joins and by the cascade delete.
    @ColumnInfo(index = true)
    private int ItemGrupoId;

    // Boxed so that a missing subcategory can be stored as NULL rather than 0.
    @ColumnInfo
    private Integer ItemSubcategoriaId;
    @ColumnInfo
    private Integer ItemCategoriaId;

    public PresupuestoItem(int itemGrupoId, Integer itemSubcategoriaId, Integer itemCategoriaId) {
        ItemGrupoId = itemGrupoId;
        ItemSubcategoriaId = itemSubcategoriaId;
        ItemCategoriaId = itemCategoriaId;
    }

    public int getItemId() {
        return ItemId;
    }

    public void setItemId(int itemId) {
        ItemId = itemId;
    }

    public int getItemGrupoId() {
        return ItemGrupoId;
    }

    public void setItemGrupoId(int itemGrupoId) {
        ItemGrupoId = itemGrupoId;
    }

    public Integer getItemSubcategoriaId() {
        return ItemSubcategoriaId;
    }

    public void setItemSubcategoriaId(Integer itemSubcategoriaId) {
        ItemSubcategoriaId = itemSubcategoriaId;
    }

    public Integer getItemCategoriaId() {
        return ItemCategoriaId;
    }

    public void setItemCategoriaId(Integer itemCategoriaId) {
        ItemCategoriaId = itemCategoriaId;
    }
}
