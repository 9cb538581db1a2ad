/*
 * Defines the Room table cuenta, where each row is one account with a name, a description, a
 * currency id and symbol, an opening balance, and icon and colour settings like those of
 * Categoria. Room reads rows back through the no-argument constructor and the setters. New
 * accounts are built with the nine-argument constructor, and imported ones with the constructor
 * that copies a DTExportCuenta. Neither of those constructors sets CuentaId, so a Cuenta built by
 * either one keeps id 0 and gets a fresh id when CuentaDao inserts it.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.fentavo.expenless.TiposDatos.Export.DTExportCuenta;

@Entity
public class Cuenta {
    /**
     * An id of 0 is treated as unset on insert, and CuentaDao.insertCuenta returns the id that was
     * assigned.
     */
    @PrimaryKey(autoGenerate = true)
    private int CuentaId;

    @ColumnInfo(name = "Nombre")
    private String CuentaNombre;

    @ColumnInfo(name = "Descripcion")
    private String CuentaDescripcion;

    /**
     * The currency is stored here as an id and again as a symbol in MonedaSimbolo, so changing an
     * account's currency means setting both fields.
     */
    @ColumnInfo(name = "MonedaId")
    private int CuentaMonedaId;

    @ColumnInfo(name = "MonedaSimbolo")
    private String CuentaMonedaSimbolo;

    /**
     * The opening balance is held as a float, so stored amounts carry only float precision.
     */
    @ColumnInfo(name = "SaldoInicial")
    private float CuentaSaldoInicial;

    @ColumnInfo(name = "IconoColorful")
    private boolean CuentaIconoIsColorful;

    @ColumnInfo(name = "Icono")
    private String CuentaIcono;

    @ColumnInfo(name = "Color")
    private String CuentaColor;

    @ColumnInfo(name = "ColorLight")
    private String CuentaColorLight;


    public Cuenta() {}

    /**
     * Used to create a new account from every stored value except the id.
     */
    public Cuenta(
            String cuentaNombre,
            String cuentaDescripcion,
            int cuentaMonedaId,
            String cuentaMonedaSimbolo,
            float cuentaSaldoInicial,
            boolean isCuentaIconoIsColorful,
            String cuentaIcono,
            String cuentaColor,
            String cuentaColorLight
    ) {
        CuentaNombre = cuentaNombre;
        CuentaDescripcion = cuentaDescripcion;
        CuentaMonedaId = cuentaMonedaId;
        CuentaMonedaSimbolo = cuentaMonedaSimbolo;
        CuentaSaldoInicial = cuentaSaldoInicial;
        CuentaIconoIsColorful = isCuentaIconoIsColorful;
        CuentaIcono = cuentaIcono;
        CuentaColor = cuentaColor;
        CuentaColorLight = cuentaColorLight;
    }

    public int getCuentaId() {
        return CuentaId;
    }

    public String getCuentaNombre() {
        return CuentaNombre;
    }

    public String getCuentaDescripcion() {
        return CuentaDescripcion;
    }

    /**
     * Returns the same field as getCuentaMonedaId.
     */
    public int getCuentaMoneda() {
        return CuentaMonedaId;
    }

    public float getCuentaSaldoInicial() {
        return CuentaSaldoInicial;
    }

    public void setCuentaId(int id) {
        this.CuentaId = id;
    }

    public void setCuentaNombre(String cuentaNombre) {
        this.CuentaNombre = cuentaNombre;
    }

    public void setCuentaDescripcion(String cuentaDescripcion) {
        this.CuentaDescripcion = cuentaDescripcion;
    }

    public void setCuentaSaldoInicial(float cuentaSaldoInicial) {
        this.CuentaSaldoInicial = cuentaSaldoInicial;
    }

    public int getCuentaMonedaId() {
        return CuentaMonedaId;
    }

    public void setCuentaMonedaId(int cuentaMonedaId) {
        this.CuentaMonedaId = cuentaMonedaId;
    }

    public String getCuentaMonedaSimbolo() {
        return CuentaMonedaSimbolo;
    }

    public void setCuentaMonedaSimbolo(String cuentaMonedaSimbolo) {
        this.CuentaMonedaSimbolo = cuentaMonedaSimbolo;
    }

    public String getCuentaIcono() {
        return CuentaIcono;
    }

    public void setCuentaIcono(String cuentaIcono) {
        this.CuentaIcono = cuentaIcono;
    }

    public String getCuentaColor() {
        return CuentaColor;
    }

    /**
     * Returns the colour for the circle behind the icon. When the colourful flag is true it
     * returns CuentaColorLight, and otherwise it returns CuentaColor. For example, an account with
     * the flag false gets its main Color even when ColorLight is set.
     */
    public String getCuentaCircleColor() {
        if(CuentaIconoIsColorful)
            return CuentaColorLight;
        else
            return CuentaColor;
    }

    public void setCuentaColor(String cuentaColor) {
        this.CuentaColor = cuentaColor;
    }

    public boolean isCuentaIconoIsColorful() {
        return CuentaIconoIsColorful;
    }

    public void setCuentaIconoIsColorful(boolean cuentaIconoIsColorful) {
        this.CuentaIconoIsColorful = cuentaIconoIsColorful;
    }

    public String getCuentaColorLight() {
        return CuentaColorLight;
    }

    public void setCuentaColorLight(String cuentaColorLight) {
        this.CuentaColorLight = cuentaColorLight;
    }

    /**
     * Rebuilds an account from exported data and copies every field except the id, so an imported
     * account gets a new CuentaId on insert instead of the exported one. The balance is converted
     * with floatValue, so a null balance throws a NullPointerException and any extra precision is
     * cut down to a float.
     */
    @Ignore
    public Cuenta(DTExportCuenta cuenta) {
        CuentaNombre = cuenta.getCuentaNombre();
        CuentaDescripcion = cuenta.getCuentaDescripcion();
        CuentaMonedaId = cuenta.getCuentaMonedaId();
        CuentaMonedaSimbolo = cuenta.getCuentaMonedaSimbolo();
        CuentaSaldoInicial = cuenta.getCuentaSaldoIni().floatValue();
        CuentaIconoIsColorful = cuenta.isCuentaIconoIsColorful();
        CuentaIcono = cuenta.getCuentaIcono();
        CuentaColor = cuenta.getCuentaColor();
        CuentaColorLight = cuenta.getCuentaColorLight();
    }
}
