/*
 * Carries one category, optionally joined with one of its subcategories, as a flat Serializable
 * value. It holds category fields, subcategory fields prefixed SubCategoria, and a movement count.
 * The two-argument constructor merges a DTSubCategoria and a DTCategoria into one object, and
 * obtenerDTSubCategoriaFromDT splits the subcategory half back out. The colour getters decide what
 * to draw: getCategoriaColorLight falls back to the main colour, and the two CircleColor getters
 * pick the light or main colour from the matching colourful-icon flag. Every other member is a
 * plain get/set pair with no validation.
 */
package com.fentavo.expenless.TiposDatos;

import java.io.Serializable;

/**
 * Serializable means the whole object, subcategory half included, is written with it, so any field
 * added later must itself be serializable or be marked transient.
 */
public class DTCategoria implements Serializable {
    /**
     * ItemId is separate from CategoriaId and SubCategoriaId, and no constructor sets it, so it
     * stays 0 until setItemId is called.
     */
    private int ItemId;
    private int CategoriaId;
    /**
     * CategoriaTipo and CategoriaSigno are filled only by the merging constructor and their
     * setters; the other constructors leave them at 0.
     */
    private int CategoriaTipo;
    private String CategoriaFSId;
    private String CategoriaNombre;
    private String CategoriaDescripcion;
    private String CategoriaIcono;
    private boolean CategoriaIconIsColorful;
    private String CategoriaColor;
    private String CategoriaColorLight;
    private int CategoriaSigno;
    /**
     * Neither exclude flag is copied by the merging constructor or by obtenerDTSubCategoriaFromDT,
     * so each stays false unless it is set directly.
     */
    private boolean CategoriaExclude;
    //campos de la subcategoria
    private int SubCategoriaId;
    private String SubCategoriaFSId;
    /**
     * Parent category id as stored on the subcategory; nothing here checks that it equals
     * CategoriaId.
     */
    private int SubCategoriaCategoriaId;
    private String SubCategoriaNombre;
    private String SubCategoriaDescripcion;
    private String SubCategoriaIcono;
    private boolean SubCategoriaIconIsColorful;
    private String SubCategoriaColor;
    private String SubCategoriaColorLight;
    private boolean SubCategoriaExclude;

    //campo necesario para saber cuál es la cantidad de movimientos que están asociados a esa categoría.
    private int CantidadMovimientos;

    /**
     * Builds a category-only summary with a movement count; the subcategory fields, description,
     * FS id, sign, type and exclude flag stay null, 0 or false. The parameter order differs from
     * the field order: the colourful flag comes first, then the colour, the light colour, the icon
     * and the name.
     */
    public DTCategoria(int categoriaId, boolean categoriaIconIsColorful, String categoriaColor, String categoriaColorLight, String categoriaIcono, String categoriaNombre, int cantidadMovimientos) {
        CategoriaId = categoriaId;
        CategoriaIconIsColorful = categoriaIconIsColorful;
        CategoriaColor = categoriaColor;
        CategoriaColorLight = categoriaColorLight;
        CategoriaIcono = categoriaIcono;
        CategoriaNombre = categoriaNombre;
        CantidadMovimientos = cantidadMovimientos;
    }

    public DTCategoria() {
    }

    /**
     * Both arguments must be non-null, since a getter is called on each of them. The subcategory
     * half comes from dtx and the category half from dt, copied value by value through the
     * setters. ItemId, both exclude flags and CantidadMovimientos are not copied and keep 0 or
     * false. dt's light colour is read through getCategoriaColorLight, so if dt has no light
     * colour, this object stores dt's main colour as its light colour.
     */
    public DTCategoria(DTSubCategoria dtx, DTCategoria dt) {
        this.setSubCategoriaId(dtx.getSubCategoriaId());
        this.setSubCategoriaNombre(dtx.getSubCategoriaNombre());
        this.setSubCategoriaDescripcion(dtx.getSubCategoriaDescripcion());
        this.setSubCategoriaIcono(dtx.getSubCategoriaIcono());
        this.setSubCategoriaIconIsColorful(dtx.isSubCategoriaIconIsColorful());
        this.setSubCategoriaColor(dtx.getSubCategoriaColor());
        this.setSubCategoriaColorLight(dtx.getSubCategoriaColorLight());
        this.setSubCategoriaCategoriaId(dtx.getSubCategoriaCategoriaId());
        this.setSubCategoriaFSId(dtx.getSubCategoriaFSId());

        this.setCategoriaId(dt.getCategoriaId());
        this.setCategoriaNombre(dt.getCategoriaNombre());
        this.setCategoriaDescripcion(dt.getCategoriaDescripcion());
        this.setCategoriaIcono(dt.getCategoriaIcono());
        this.setCategoriaIconIsColorful(dt.isCategoriaIconIsColorful());
        this.setCategoriaColor(dt.getCategoriaColor());
        this.setCategoriaColorLight(dt.getCategoriaColorLight());
        this.setCategoriaSigno(dt.getCategoriaSigno());
        this.setCategoriaTipo(dt.getCategoriaTipo());
        this.setCategoriaFSId(dt.getCategoriaFSId());
    }

    /**
     * Builds a new DTSubCategoria from the name, description, icon, colourful flag, both colours
     * and FS id of dt's subcategory half. SubCategoriaId, SubCategoriaCategoriaId and the exclude
     * flag are not copied, so they keep whatever DTSubCategoria's no-arg constructor leaves there.
     */
    public static DTSubCategoria obtenerDTSubCategoriaFromDT(DTCategoria dt) {
        DTSubCategoria dtx = new DTSubCategoria();
        dtx.setSubCategoriaNombre(dt.getSubCategoriaNombre());
        dtx.setSubCategoriaDescripcion(dt.getSubCategoriaDescripcion());
        dtx.setSubCategoriaIcono(dt.getSubCategoriaIcono());
        dtx.setSubCategoriaIconIsColorful(dt.isSubCategoriaIconIsColorful());
        dtx.setSubCategoriaColor(dt.getSubCategoriaColor());
        dtx.setSubCategoriaColorLight(dt.getSubCategoriaColorLight());
        dtx.setSubCategoriaFSId(dt.getSubCategoriaFSId());
        return dtx;
    }

    public int getCantidadMovimientos() {
        return CantidadMovimientos;
    }

    public void setCantidadMovimientos(int cantidadMovimientos) {
        CantidadMovimientos = cantidadMovimientos;
    }

    public String getCategoriaColor() {
        return CategoriaColor;
    }

    public void setCategoriaColor(String categoriaColor) {
        CategoriaColor = categoriaColor;
    }

    /**
     * Falls back to the main colour when no light colour is stored: with CategoriaColorLight null
     * and CategoriaColor "#336699", the result is "#336699".
     */
    public String getCategoriaColorLight() {
        if (CategoriaColorLight != null) {
            return CategoriaColorLight;
        }
        return getCategoriaColor();
    }

    public void setCategoriaColorLight(String categoriaColorLight) {
        CategoriaColorLight = categoriaColorLight;
    }

    /**
     * Colourful icons get the light colour and the others get the main colour. It reads the field
     * rather than getCategoriaColorLight, so when the flag is set and no light colour is stored it
     * returns null and does not fall back.
     */
    public String getCategoriaCircleColor() {
        if (this.isCategoriaIconIsColorful()) {
            return CategoriaColorLight;
        } else {
            return CategoriaColor;
        }
    }

    public String getCategoriaDescripcion() {
        return CategoriaDescripcion;
    }

    public void setCategoriaDescripcion(String categoriaDescripcion) {
        CategoriaDescripcion = categoriaDescripcion;
    }

    public boolean isCategoriaExclude() {
        return CategoriaExclude;
    }

    public void setCategoriaExclude(boolean categoriaExclude) {
        CategoriaExclude = categoriaExclude;
    }

    public String getCategoriaFSId() {
        return CategoriaFSId;
    }

    public void setCategoriaFSId(String categoriaFSId) {
        CategoriaFSId = categoriaFSId;
    }

    public boolean isCategoriaIconIsColorful() {
        return CategoriaIconIsColorful;
    }

    public void setCategoriaIconIsColorful(boolean categoriaIconIsColorful) {
        CategoriaIconIsColorful = categoriaIconIsColorful;
    }

    public String getCategoriaIcono() {
        return CategoriaIcono;
    }

    public void setCategoriaIcono(String categoriaIcono) {
        CategoriaIcono = categoriaIcono;
    }

    public int getCategoriaId() {
        return CategoriaId;
    }

    public void setCategoriaId(int categoriaId) {
        CategoriaId = categoriaId;
    }

    public String getCategoriaNombre() {
        return CategoriaNombre;
    }

    public void setCategoriaNombre(String categoriaNombre) {
        CategoriaNombre = categoriaNombre;
    }

    public int getCategoriaSigno() {
        return CategoriaSigno;
    }

    public void setCategoriaSigno(int categoriaSigno) {
        CategoriaSigno = categoriaSigno;
    }

    public int getCategoriaTipo() {
        return CategoriaTipo;
    }

    public void setCategoriaTipo(int categoriaTipo) {
        CategoriaTipo = categoriaTipo;
    }

    public int getItemId() {
        return ItemId;
    }

    public void setItemId(int itemId) {
        ItemId = itemId;
    }

    public int getSubCategoriaCategoriaId() {
        return SubCategoriaCategoriaId;
    }

    public void setSubCategoriaCategoriaId(int subCategoriaCategoriaId) {
        SubCategoriaCategoriaId = subCategoriaCategoriaId;
    }

    public String getSubCategoriaColor() {
        return SubCategoriaColor;
    }

    public void setSubCategoriaColor(String subCategoriaColor) {
        SubCategoriaColor = subCategoriaColor;
    }

    public String getSubCategoriaColorLight() {
        return SubCategoriaColorLight;
    }

    public void setSubCategoriaColorLight(String subCategoriaColorLight) {
        SubCategoriaColorLight = subCategoriaColorLight;
    }

    public String getSubCategoriaDescripcion() {
        return SubCategoriaDescripcion;
    }

    public void setSubCategoriaDescripcion(String subCategoriaDescripcion) {
        SubCategoriaDescripcion = subCategoriaDescripcion;
    }

    public boolean isSubCategoriaExclude() {
        return SubCategoriaExclude;
    }

    public void setSubCategoriaExclude(boolean subCategoriaExclude) {
        SubCategoriaExclude = subCategoriaExclude;
    }

    public String getSubCategoriaFSId() {
        return SubCategoriaFSId;
    }

    public void setSubCategoriaFSId(String subCategoriaFSId) {
        SubCategoriaFSId = subCategoriaFSId;
    }

    public boolean isSubCategoriaIconIsColorful() {
        return SubCategoriaIconIsColorful;
    }

    public void setSubCategoriaIconIsColorful(boolean subCategoriaIconIsColorful) {
        SubCategoriaIconIsColorful = subCategoriaIconIsColorful;
    }

    public String getSubCategoriaIcono() {
        return SubCategoriaIcono;
    }

    public void setSubCategoriaIcono(String subCategoriaIcono) {
        SubCategoriaIcono = subCategoriaIcono;
    }

    public int getSubCategoriaId() {
        return SubCategoriaId;
    }

    public void setSubCategoriaId(int subCategoriaId) {
        SubCategoriaId = subCategoriaId;
    }

    public String getSubCategoriaNombre() {
        return SubCategoriaNombre;
    }

    public void setSubCategoriaNombre(String subCategoriaNombre) {
        SubCategoriaNombre = subCategoriaNombre;
    }

    /**
     * Same choice for the subcategory; getSubCategoriaColorLight has no fallback, so a missing
     * light colour comes back as null when the flag is set.
     */
    public String getSubCategoriaCircleColor() {
        if (this.isSubCategoriaIconIsColorful()) {
            return SubCategoriaColorLight;
        } else {
            return SubCategoriaColor;
        }
    }
}
