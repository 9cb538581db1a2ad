/*
 * Holds one category's total amount in one currency, along with the icon and colour data used to
 * show it, as a plain get/set value with no validation. Unlike DTCategoria, it has no subcategory
 * fields, is not Serializable, and its light-colour getter returns the stored value unchanged.
 */
package com.fentavo.expenless.TiposDatos;

import java.math.BigDecimal;

public class DTCategoriaMonto {
    private int CategoriaId;
    private String CategoriaIcono;
    private boolean CategoriaIconIsColorful;
    private String CategoriaColor;
    private String CategoriaColorLight;
    /**
     * BigDecimal keeps the amount exact; it stays null until setCategoriaMonto is called, so code
     * that sums or formats it must handle null.
     */
    private BigDecimal CategoriaMonto;
    private String CategoriaNombre;
    /**
     * MonedaSimbolo and MonedaId describe the currency of CategoriaMonto, but nothing here keeps
     * them consistent with each other or converts between currencies.
     */
    private String MonedaSimbolo;
    private int MonedaId;
    private boolean CategoriaExclude;

    /**
     * Number of movements behind the amount; it is 0 until set.
     */
    private int CantidadMovimientos;

    public DTCategoriaMonto() {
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
     * No fallback here: a null light colour stays null, unlike in
     * DTCategoria.getCategoriaColorLight.
     */
    public String getCategoriaColorLight() {
        return CategoriaColorLight;
    }

    public void setCategoriaColorLight(String categoriaColorLight) {
        CategoriaColorLight = categoriaColorLight;
    }

    /**
     * Returns the light colour for colourful icons and the main colour otherwise, so when the flag
     * is set and no light colour is stored it returns null.
     */
    public String getCategoriaCircleColor() {
        if (this.isCategoriaIconIsColorful()) {
            return CategoriaColorLight;
        } else {
            return CategoriaColor;
        }
    }

    public boolean isCategoriaExclude() {
        return CategoriaExclude;
    }

    public void setCategoriaExclude(boolean categoriaExclude) {
        CategoriaExclude = categoriaExclude;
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

    public BigDecimal getCategoriaMonto() {
        return CategoriaMonto;
    }

    public void setCategoriaMonto(BigDecimal categoriaMonto) {
        CategoriaMonto = categoriaMonto;
    }

    public String getCategoriaNombre() {
        return CategoriaNombre;
    }

    public void setCategoriaNombre(String categoriaNombre) {
        CategoriaNombre = categoriaNombre;
    }

    public int getMonedaId() {
        return MonedaId;
    }

    public void setMonedaId(int monedaId) {
        MonedaId = monedaId;
    }

    public String getMonedaSimbolo() {
        return MonedaSimbolo;
    }

    public void setMonedaSimbolo(String monedaSimbolo) {
        MonedaSimbolo = monedaSimbolo;
    }
}
