/*
 * Holds one category read during import, with its id, name, description, icon, two colour strings,
 * a colourful flag, sign and type, together with a list of its DTSubCategoria entries. The
 * constructor sets every scalar field and starts the subcategory list empty. From then on the
 * class only stores values and hands them back through getters and setters.
 */
package com.fentavo.expenless.TiposDatos.Export;

import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.util.ArrayList;
import java.util.List;

public class DTImportCategoria {

    private int CategoriaId;
    private String CategoriaNombre;
    private String CategoriaDescripcion;
    private String CategoriaIcono;
    private String CategoriaColor;
    private String CategoriaColorLight;
    private int CategoriaSigno;
    private int CategoriaTipo;
    /**
     * The constructor starts this as an empty ArrayList, so it is null only if setSubCategorias is
     * given null.
     */
    private List<DTSubCategoria> subCategorias;
    private boolean CategoriaColorIsColorful;
    /**
     * The parameter order differs from the field order: colorColorful comes seventh, before signo
     * and tipo.
     */
    public DTImportCategoria(int id, String nombre, String desc, String icono, String color, String colorLight, boolean colorColorful, int signo, int tipo) {
        this.CategoriaId =  id;
        this.CategoriaNombre = nombre;
        this.CategoriaDescripcion = desc;
        this.CategoriaIcono = icono;
        this.CategoriaColor = color;
        this.CategoriaColorLight = colorLight;
        this.CategoriaSigno = signo;
        this.CategoriaTipo = tipo;
        this.subCategorias = new ArrayList<>();
        this.CategoriaColorIsColorful = colorColorful;
    }

    public String getCategoriaColor() {
        return CategoriaColor;
    }

    public String getCategoriaColorLight() {
        return CategoriaColorLight;
    }

    public String getCategoriaDescripcion() {
        return CategoriaDescripcion;
    }

    public String getCategoriaIcono() {
        return CategoriaIcono;
    }

    public int getCategoriaId() {
        return CategoriaId;
    }

    public String getCategoriaNombre() {
        return CategoriaNombre;
    }

    public int getCategoriaSigno() {
        return CategoriaSigno;
    }

    public int getCategoriaTipo() {
        return CategoriaTipo;
    }

    /**
     * Returns the list itself, not a copy, so callers can add subcategories directly and every
     * holder sees the change.
     */
    public List<DTSubCategoria> getSubCategorias() {
        return subCategorias;
    }

    public boolean isCategoriaColorIsColorful() {
        return CategoriaColorIsColorful;
    }

    public void setCategoriaColor(String categoriaColor) {
        CategoriaColor = categoriaColor;
    }

    public void setCategoriaColorIsColorful(boolean categoriaColorIsColorful) {
        CategoriaColorIsColorful = categoriaColorIsColorful;
    }

    public void setCategoriaColorLight(String categoriaColorLight) {
        CategoriaColorLight = categoriaColorLight;
    }

    public void setCategoriaDescripcion(String categoriaDescripcion) {
        CategoriaDescripcion = categoriaDescripcion;
    }

    public void setCategoriaIcono(String categoriaIcono) {
        CategoriaIcono = categoriaIcono;
    }

    public void setCategoriaId(int categoriaId) {
        CategoriaId = categoriaId;
    }

    public void setCategoriaNombre(String categoriaNombre) {
        CategoriaNombre = categoriaNombre;
    }

    public void setCategoriaSigno(int categoriaSigno) {
        CategoriaSigno = categoriaSigno;
    }

    public void setCategoriaTipo(int categoriaTipo) {
        CategoriaTipo = categoriaTipo;
    }

    /**
     * Replaces the list reference; later changes made to the passed list show through
     * getSubCategorias.
     */
    public void setSubCategorias(List<DTSubCategoria> subCategorias) {
        this.subCategorias = subCategorias;
    }
}
