/*
 * A serializable holder for one provisional recognized item. It stores text, String ids, an int
 * id, a nullable Integer id, four int box edges, a subcategory id, a flag and a date. Every member
 * is a plain getter or setter, with no validation or derived value.
 */
package com.fentavo.expenless.TiposDatos;

import java.io.Serializable;
import java.util.Date;

public class DTReconocimientoItemTemp implements Serializable {
    private String ItemTempTexto, ItemTempFSId, ItemTempReconocimientoFSId;
    private int ItemTempId;
    /**
     * Integer, so it can be null to mean "not set". Reading it into an int while null throws
     * NullPointerException.
     */
    private Integer ItemTempReconocimientoId;
    /**
     * ItemSubcategoriaId is a primitive int here, defaulting to 0. In DTReconocimientoItem the
     * same name is a nullable Integer, so copying a null from there into this setter throws when
     * it unboxes.
     */
    private int ItemTempBoxBottom, ItemTempBoxLeft, ItemTempBoxRight, ItemTempBoxTop, ItemSubcategoriaId;
    /**
     * Starts false until setItemTempProductoOPrecio is called.
     */
    private boolean ItemTempProductoOPrecio;
    private Date ItemTempDate;

    public int getItemSubcategoriaId() {
        return ItemSubcategoriaId;
    }

    public int getItemTempBoxBottom() {
        return ItemTempBoxBottom;
    }

    public int getItemTempBoxLeft() {
        return ItemTempBoxLeft;
    }

    public int getItemTempBoxRight() {
        return ItemTempBoxRight;
    }

    public int getItemTempBoxTop() {
        return ItemTempBoxTop;
    }

    public Date getItemTempDate() {
        return ItemTempDate;
    }

    public String getItemTempFSId() {return ItemTempFSId;}

    public int getItemTempId() {
        return ItemTempId;
    }

    public String getItemTempReconocimientoFSId() {return ItemTempReconocimientoFSId;}

    public Integer getItemTempReconocimientoId() {

        return ItemTempReconocimientoId;
    }

    public String getItemTempTexto() {
        return ItemTempTexto;
    }

    public boolean isItemTempProductoOPrecio() {

        return ItemTempProductoOPrecio;
    }

    public void setItemSubcategoriaId(int itemSubcategoriaId) {
        ItemSubcategoriaId = itemSubcategoriaId;
    }

    public void setItemTempBoxBottom(int itemTempBoxBottom) {
        ItemTempBoxBottom = itemTempBoxBottom;
    }

    public void setItemTempBoxLeft(int itemTempBoxLeft) {
        ItemTempBoxLeft = itemTempBoxLeft;
    }

    public void setItemTempBoxRight(int itemTempBoxRight) {
        ItemTempBoxRight = itemTempBoxRight;
    }

    public void setItemTempBoxTop(int itemTempBoxTop) {
        ItemTempBoxTop = itemTempBoxTop;
    }

    public void setItemTempDate(Date itemTempDate) {
        ItemTempDate = itemTempDate;
    }

    public void setItemTempFSId(String itemTempFSId) {
        ItemTempFSId = itemTempFSId;
    }

    public void setItemTempId(int itemTempId) {
        ItemTempId = itemTempId;
    }

    public void setItemTempProductoOPrecio(boolean itemTempProductoOPrecio) {
        ItemTempProductoOPrecio = itemTempProductoOPrecio;
    }

    public void setItemTempReconocimientoFSId(String itemTempReconocimientoFSId) {ItemTempReconocimientoFSId = itemTempReconocimientoFSId;}

    public void setItemTempReconocimientoId(Integer itemTempReconocimientoId) {
        ItemTempReconocimientoId = itemTempReconocimientoId;
    }

    public void setItemTempTexto(String itemTempTexto) {
        ItemTempTexto = itemTempTexto;
    }
}
