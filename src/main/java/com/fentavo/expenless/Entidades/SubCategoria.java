/*
 * Room entity for one subcategory row: name, description, icon, parent category id, a base colour,
 * a lighter colour and a flag for colourful icons. Besides plain accessors, two getters choose
 * between the two colours. One gives the colour to draw behind the icon, and the other gives a
 * light colour that falls back to the base colour.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity()
public class SubCategoria {
    /**
     * Neither constructor gives it a value, so it stays 0 and Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate=true)
    @ColumnInfo()
    private int SubCategoriaId;

    @ColumnInfo()
    private String SubCategoriaNombre;

    @ColumnInfo()
    private String SubCategoriaDescripcion;

    @ColumnInfo()
    private String SubCategoriaIcono;

    /**
     * Holds the CategoriaId of the parent category; the DAO queries join on it, but no constraint
     * on it is declared here.
     */
    @ColumnInfo()
    private int SubCategoriaCategoriaId;

    @ColumnInfo()
    private String SubCategoriaColor;

    @ColumnInfo()
    private String SubCategoriaColorLight;

    /**
     * Neither constructor sets it, so it starts false until setSubCategoriaIconIsColorful is
     * called or Room fills it from the column.
     */
    @ColumnInfo()
    private boolean SubCategoriaIconIsColorful;

    @Ignore
    public SubCategoria() {
        super();
    }

    /**
     * The parameter order differs from the field order: the category id comes third, before the
     * icon.
     */
    public SubCategoria(String SubCategoriaNombre, String SubCategoriaDescripcion, int SubCategoriaCategoriaId, String SubCategoriaIcono, String SubCategoriaColor, String SubCategoriaColorLight) {
        this.SubCategoriaId = SubCategoriaId;
        this.SubCategoriaNombre = SubCategoriaNombre;
        this.SubCategoriaDescripcion = SubCategoriaDescripcion;
        this.SubCategoriaIcono = SubCategoriaIcono;
        this.SubCategoriaCategoriaId = SubCategoriaCategoriaId;
        this.SubCategoriaColor = SubCategoriaColor;
        this.SubCategoriaColorLight = SubCategoriaColorLight;
    }

    public String getSubCategoriaNombre() {
        return SubCategoriaNombre;
    }

    public void setSubCategoriaNombre(String Nombre) {
        this.SubCategoriaNombre = Nombre;
    }

    public int getSubCategoriaId() {
        return SubCategoriaId;
    }

    public void setSubCategoriaId(int SubCategoriaId) {
        this.SubCategoriaId = SubCategoriaId;
    }

    public String getSubCategoriaDescripcion() {
        return SubCategoriaDescripcion;
    }

    public void setSubCategoriaDescripcion(String Descripcion) {
        this.SubCategoriaDescripcion = Descripcion;
    }

    public String getSubCategoriaIcono() {
        return SubCategoriaIcono;
    }

    public void setSubCategoriaIcono(String Icono) {
        this.SubCategoriaIcono = Icono;
    }

    public int getSubCategoriaCategoriaId() {
        return SubCategoriaCategoriaId;
    }

    public void setSubCategoriaCategoriaId(int CategoriaId) {
        this.SubCategoriaCategoriaId = CategoriaId;
    }

    public String getSubCategoriaColor() {
        return SubCategoriaColor;
    }

    /**
     * A colourful icon gets the light colour behind it, any other icon the base colour. This
     * returns the raw light field, so it can be null when no light colour was set.
     */
    public String getSubCategoriaCircleColor() {
        if (SubCategoriaIconIsColorful)
            return SubCategoriaColorLight;
        return SubCategoriaColor;
    }

    public void setSubCategoriaColor(String Color) {
        this.SubCategoriaColor = Color;
    }

    /**
     * Falls back to the base colour when no light colour is stored, so this is null only if both
     * are null.
     */
    public String getSubCategoriaColorLight() {
        if (SubCategoriaColorLight==null)
            return SubCategoriaColor;
        return SubCategoriaColorLight;
    }

    public void setSubCategoriaColorLight(String ColorLight) {
        this.SubCategoriaColorLight = ColorLight;
    }

    public boolean isSubCategoriaIconIsColorful() {
        return SubCategoriaIconIsColorful;
    }

    public void setSubCategoriaIconIsColorful(boolean iconIsColorful) {
        this.SubCategoriaIconIsColorful = iconIsColorful;
    }


}
