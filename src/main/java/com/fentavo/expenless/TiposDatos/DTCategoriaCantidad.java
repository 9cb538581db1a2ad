/*
 * Holds a category's display data (id, name, icon, base and light colors, and whether the icon is
 * colorful) together with a count of movements. The color getters choose between the two colors.
 * getCategoriaColorLight falls back to the base color when no light color is set.
 * getCategoriaCircleColor returns the light color for colorful icons and the base color otherwise.
 */
package com.fentavo.expenless.TiposDatos;

public class DTCategoriaCantidad {

    private int CategoriaId;
    /**
     * Chooses which color getCategoriaCircleColor returns.
     */
    private boolean CategoriaIconIsColorful;
    private String CategoriaColor;
    private String CategoriaColorLight;
    private String CategoriaIcono;
    private String CategoriaNombre;
    private int CantidadMovimientos;

    /**
     * Each field takes the matching argument with no null checks, so a null light color is stored
     * as given and only resolved by its getter.
     */
    public DTCategoriaCantidad(int categoriaId, boolean categoriaIconIsColorful, String categoriaColor, String categoriaColorLight, String categoriaIcono, String categoriaNombre, int cantidadMovimientos) {
        CategoriaId = categoriaId;
        CantidadMovimientos = categoriaId;
        CategoriaIconIsColorful = categoriaIconIsColorful;
        CategoriaColor = categoriaColor;
        CategoriaColorLight = categoriaColorLight;
        CategoriaIcono = categoriaIcono;
        CategoriaNombre = categoriaNombre;
        CantidadMovimientos = cantidadMovimientos;

    }

    public int getCategoriaId() {
        return CategoriaId;
    }

    public void setCategoriaId(int categoriaId) {
        this.CategoriaId = categoriaId;
    }

    public String getCategoriaColor() {
        return CategoriaColor;
    }

    /**
     * Reads the field directly, so for a colorful icon with no light color it returns null rather
     * than the base color.
     */
    public String getCategoriaCircleColor(){
        if (CategoriaIconIsColorful) return CategoriaColorLight;
        else return CategoriaColor;
    }

    public void setCategoriaColor(String categoriaColor) {
        CategoriaColor = categoriaColor;
    }

    public String getCategoriaIcono() {
        return CategoriaIcono;
    }

    public void setCategoriaIcono(String categoriaIcono) {
        CategoriaIcono = categoriaIcono;
    }

    public String getCategoriaNombre() {
        return CategoriaNombre;
    }

    public void setCategoriaNombre(String categoriaNombre) {
        CategoriaNombre = categoriaNombre;
    }

    public int getCantidadMovimientos() {
        return CantidadMovimientos;
    }

    public void setCantidadMovimientos(int cantidadMovimientos) {
        CantidadMovimientos = cantidadMovimientos;
    }

    public boolean isCategoriaIconIsColorful() {
        return CategoriaIconIsColorful;
    }

    public void setCategoriaIconIsColorful(boolean categoriaIconIsColorful) {
        CategoriaIconIsColorful = categoriaIconIsColorful;
    }

    public String getCategoriaColorLight() {
        //si no hay color claro se usa el color normal
        if (CategoriaColorLight != null) return CategoriaColorLight;
        else return getCategoriaColor();
    }

    public void setCategoriaColorLight(String categoriaColorLight) {
        CategoriaColorLight = categoriaColorLight;
    }
}
