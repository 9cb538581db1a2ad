/*
 * Defines the Room table categoria, where each row is one category with a name, a description, an
 * icon, two colour strings, a colourful-icon flag and two integer codes, signo and tipo. Room
 * builds rows from the database through the no-argument constructor and the setters. App code
 * builds new rows with the @Ignore constructor and stores them through CategoriaDao. Field names
 * differ from the stored column names, so queries must use the names given in @ColumnInfo, such as
 * Nombre and tipo.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class Categoria implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private int CategoriaId;

    @ColumnInfo(name = "Nombre")
    private String CategoriaNombre;

    @ColumnInfo(name = "Descripcion")
    private String CategoriaDescripcion;

    @ColumnInfo(name = "Icono")
    private String CategoriaIcono;

    @ColumnInfo(name = "Color")
    private String CategoriaColor;

    /**
     * Selects which colour getCategoriaCircleColor returns. Neither constructor sets it, so a
     * newly built category starts with false.
     */
    @ColumnInfo(name = "IconoColorful")
    private boolean CategoriaIconIsColorful;

    @ColumnInfo(name = "ColorLight")
    private String CategoriaColorLight;

    @ColumnInfo(name = "signo")
    private int CategoriaSigno;

    @ColumnInfo(name = "tipo")
    private int CategoriaTipo;

    public Categoria() {}

    @Ignore
    public Categoria(String categoriaNombre, String categoriaDescripcion, String categoriaIcono, String categoriaColor, String categoriaColorLight, int categoriaSigno, int categoriaTipo) {
        this.CategoriaNombre = categoriaNombre;
        this.CategoriaDescripcion = categoriaDescripcion;
        this.CategoriaIcono = categoriaIcono;
        this.CategoriaColor = categoriaColor;
        this.CategoriaColorLight = categoriaColorLight;
        this.CategoriaSigno = categoriaSigno;
        this.CategoriaTipo = categoriaTipo;
    }

    public int getCategoriaId() {
        return CategoriaId;
    }

    public void setCategoriaId(int categoriaId) {
        this.CategoriaId = categoriaId;
    }

    public String getCategoriaNombre() {
        return CategoriaNombre;
    }

    public void setCategoriaNombre(String categoriaNombre) {
        this.CategoriaNombre = categoriaNombre;
    }

    public String getCategoriaDescripcion() {
        return CategoriaDescripcion;
    }

    public void setCategoriaDescripcion(String categoriaDescripcion) {
        this.CategoriaDescripcion = categoriaDescripcion;
    }

    public String getCategoriaIcono() {
        return CategoriaIcono;
    }

    public void setCategoriaIcono(String categoriaIcono) {
        this.CategoriaIcono = categoriaIcono;
    }

    public String getCategoriaColor() {
        return CategoriaColor;
    }

    /**
     * Returns the colour for the circle behind the icon. When the flag is true it returns
     * CategoriaColorLight, and otherwise it returns CategoriaColor. For example, a category with
     * the flag false gets its main Color even when ColorLight is set. Neither value is checked for
     * null.
     */
    public String getCategoriaCircleColor() {
        if(CategoriaIconIsColorful)
            return CategoriaColorLight;
        else
            return CategoriaColor;
    }

    public void setCategoriaColor(String categoriaColor) {
        this.CategoriaColor = categoriaColor;
    }

    public int getCategoriaSigno() {
        return CategoriaSigno;
    }

    public void setCategoriaSigno(int categoriaSigno) {
        this.CategoriaSigno = categoriaSigno;
    }

    public int getCategoriaTipo() {
        return CategoriaTipo;
    }

    public void setCategoriaTipo(int categoriaTipo) {
        this.CategoriaTipo = categoriaTipo;
    }

    public boolean isCategoriaIconIsColorful() {
        return CategoriaIconIsColorful;
    }

    public void setCategoriaIconIsColorful(boolean categoriaIconIsColorful) {
        this.CategoriaIconIsColorful = categoriaIconIsColorful;
    }

    public String getCategoriaColorLight() {
        return CategoriaColorLight;
    }

    public void setCategoriaColorLight(String categoriaColorLight) {
        this.CategoriaColorLight = categoriaColorLight;
    }
}
