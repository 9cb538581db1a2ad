/*
 * Holds a Moneda row: a generated MonedaId, a symbol string and a description string, plus a
 * display label built from the last two.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Moneda {

    @PrimaryKey(autoGenerate = true)
    private int MonedaId;

    private String MonedaSimbolo;

    private String MonedaDescripcion;

    /**
     * MonedaId is left at 0 so the insert generates it; insertMoneda returns the new row id, which
     * can be stored with setMonedaId.
     */
    public Moneda(String monedaSimbolo, String monedaDescripcion) {
        MonedaSimbolo = monedaSimbolo;
        MonedaDescripcion = monedaDescripcion;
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

    public String getMonedaDescripcion() {
        return MonedaDescripcion;
    }

    /**
     * Joins symbol and description with a spaced dash; e.g. € and Euro give "€ - Euro", and a null
     * field appears as the text null.
     */
    public String getMonedaFullDescripcion(){
        return MonedaSimbolo + " - " + MonedaDescripcion;
    }

    public void setMonedaDescripcion(String monedaDescripcion) {
        MonedaDescripcion = monedaDescripcion;
    }
}
