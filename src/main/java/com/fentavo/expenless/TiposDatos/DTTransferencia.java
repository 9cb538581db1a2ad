/*
 * Flat, Serializable record of one transfer between two accounts. It holds each account's display
 * data and currency, the id, FS id and amount of the movement on each side, the conversion applied
 * between them, and the transfer's own id, FS id, date, description, state and optional links.
 * Fields come in Origen and Destino groups of identical shape, each with a plain getter and setter
 * that do no checks and derive nothing. No constructor is declared, so a new instance has every
 * int at 0, both boolean flags false, and all references, amounts and the date null.
 */
package com.fentavo.expenless.TiposDatos;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes it, and previously serialized instances then fail to deserialize.
 * Every field type used here (String, int, boolean, Integer, BigDecimal, Date) is itself
 * serializable.
 */
public class DTTransferencia implements Serializable {
    /**
     * Start of the destination account's display fields. The Origen block below repeats the same
     * names and types, so adding a field to one side without its twin breaks that symmetry.
     */
    private String CuentaDestinoColor;

    private String CuentaDestinoColorLigth;

    private String CuentaDestinoDescripcion;

    /**
     * String FS id kept alongside the int CuentaDestinoId. The two are independent fields: an
     * unset FS id is null while an unset int id is 0.
     */
    private String CuentaDestinoFSId;

    private String CuentaDestinoIcon;

    private int CuentaDestinoId;

    private boolean CuentaDestinoIsColorful;

    private String CuentaDestinoMonedaDescripcion;

    /**
     * Currency of the destination account is stored as an int id plus its description and symbol.
     * All three are set separately rather than looked up, so they can disagree if filled from
     * different sources.
     */
    private int CuentaDestinoMonedaId;

    private String CuentaDestinoMonedaSimbolo;

    /**
     * Origin account fields, laid out the same way as the destination block above.
     */
    private String CuentaOrigenColor;

    private String CuentaOrigenColorLigth;

    private String CuentaOrigenDescripcion;

    private String CuentaOrigenFSId;

    private String CuentaOrigenIcon;

    private int CuentaOrigenId;

    private boolean CuentaOrigenIsColorful;

    private String CuentaOrigenMonedaDescripcion;

    private int CuentaOrigenMonedaId;

    private String CuentaOrigenMonedaSimbolo;

    /**
     * Each side of the transfer has its own movement with an FS id, an int id and a BigDecimal
     * amount. The two amounts are separate values, and nothing here computes one from the other or
     * from MovimientoTipoCambioImp.
     */
    private String MovimientoDestinoFSId;

    private int MovimientoDestinoId;

    private BigDecimal MovimientoDestinoMonto;

    private String MovimientoOrigenFSId;

    private int MovimientoOrigenId;

    private BigDecimal MovimientoOrigenMonto;

    /**
     * Conversion applied between the two movements, stored as an FS id, a BigDecimal amount and an
     * int operation code. DTTipoCambio presets its amount to 1, but MovimientoTipoCambioImp starts
     * null here, so code reading it must handle null.
     */
    private String MovimientoTipoCambioFSId;

    private BigDecimal MovimientoTipoCambioImp;

    private int MovimientoTipoCambioOperacion;

    private String TransferenciaCierreFSId;

    /**
     * Boxed Integer so that absence is null rather than 0, unlike the int ids above. Unboxing a
     * null value into an int throws NullPointerException.
     */
    private Integer TransferenciaCierreId;

    private String TransferenciaDescripcion;

    /**
     * State code kept as a bare int. No values are defined or checked here, and an unset transfer
     * carries 0.
     */
    private int TransferenciaEstado;

    private String TransferenciaFSId;

    /**
     * Stored and returned by reference, so the getter hands back the same mutable Date. Changing
     * it through setTime alters this transfer too.
     */
    private Date TransferenciaFecha;

    private int TransferenciaId;

    private String TransferenciaMovProgFSId;

    /**
     * Boxed like TransferenciaCierreId, so null marks no link. TransferenciaMovProgFSId is its
     * string counterpart and is set independently.
     */
    private Integer TransferenciaMovProgId;

    public String getCuentaDestinoColor() {
        return this.CuentaDestinoColor;
    }

    public String getCuentaDestinoColorLigth() {
        return this.CuentaDestinoColorLigth;
    }

    public String getCuentaDestinoDescripcion() {
        return this.CuentaDestinoDescripcion;
    }

    public String getCuentaDestinoFSId() {
        return this.CuentaDestinoFSId;
    }

    public String getCuentaDestinoIcon() {
        return this.CuentaDestinoIcon;
    }

    public int getCuentaDestinoId() {
        return this.CuentaDestinoId;
    }

    /**
     * Boolean getter named with get rather than is. JavaBeans introspection accepts both forms for
     * a boolean property.
     */
    public boolean getCuentaDestinoIsColorful() {
        return this.CuentaDestinoIsColorful;
    }

    public String getCuentaDestinoMonedaDescripcion() {
        return this.CuentaDestinoMonedaDescripcion;
    }

    public int getCuentaDestinoMonedaId() {
        return this.CuentaDestinoMonedaId;
    }

    public String getCuentaDestinoMonedaSimbolo() {
        return this.CuentaDestinoMonedaSimbolo;
    }

    public String getCuentaOrigenColor() {
        return this.CuentaOrigenColor;
    }

    public String getCuentaOrigenColorLigth() {
        return this.CuentaOrigenColorLigth;
    }

    public String getCuentaOrigenDescripcion() {
        return this.CuentaOrigenDescripcion;
    }

    public String getCuentaOrigenFSId() {
        return this.CuentaOrigenFSId;
    }

    public String getCuentaOrigenIcon() {
        return this.CuentaOrigenIcon;
    }

    public int getCuentaOrigenId() {
        return this.CuentaOrigenId;
    }

    public boolean getCuentaOrigenIsColorful() {
        return this.CuentaOrigenIsColorful;
    }

    public String getCuentaOrigenMonedaDescripcion() {
        return this.CuentaOrigenMonedaDescripcion;
    }

    public int getCuentaOrigenMonedaId() {
        return this.CuentaOrigenMonedaId;
    }

    public String getCuentaOrigenMonedaSimbolo() {
        return this.CuentaOrigenMonedaSimbolo;
    }

    public String getMovimientoDestinoFSId() {
        return this.MovimientoDestinoFSId;
    }

    public int getMovimientoDestinoId() {
        return this.MovimientoDestinoId;
    }

    public BigDecimal getMovimientoDestinoMonto() {
        return this.MovimientoDestinoMonto;
    }

    public String getMovimientoOrigenFSId() {
        return this.MovimientoOrigenFSId;
    }

    public int getMovimientoOrigenId() {
        return this.MovimientoOrigenId;
    }

    public BigDecimal getMovimientoOrigenMonto() {
        return this.MovimientoOrigenMonto;
    }

    public String getMovimientoTipoCambioFSId() {
        return this.MovimientoTipoCambioFSId;
    }

    public BigDecimal getMovimientoTipoCambioImp() {
        return this.MovimientoTipoCambioImp;
    }

    public int getMovimientoTipoCambioOperacion() {
        return this.MovimientoTipoCambioOperacion;
    }

    public String getTransferenciaCierreFSId() {
        return this.TransferenciaCierreFSId;
    }

    public Integer getTransferenciaCierreId() {
        return this.TransferenciaCierreId;
    }

    public String getTransferenciaDescripcion() {
        return this.TransferenciaDescripcion;
    }

    public int getTransferenciaEstado() {
        return this.TransferenciaEstado;
    }

    public String getTransferenciaFSId() {
        return this.TransferenciaFSId;
    }

    public Date getTransferenciaFecha() {
        return this.TransferenciaFecha;
    }

    public int getTransferenciaId() {
        return this.TransferenciaId;
    }

    public String getTransferenciaMovProgFSId() {
        return this.TransferenciaMovProgFSId;
    }

    public Integer getTransferenciaMovProgId() {
        return this.TransferenciaMovProgId;
    }

    public void setCuentaDestinoColor(String cuentaDestinoColor) {
        this.CuentaDestinoColor = cuentaDestinoColor;
    }

    public void setCuentaDestinoColorLigth(String cuentaDestinoColorLigth) {
        this.CuentaDestinoColorLigth = cuentaDestinoColorLigth;
    }

    public void setCuentaDestinoDescripcion(String cuentaDestinoDescripcion) {
        this.CuentaDestinoDescripcion = cuentaDestinoDescripcion;
    }

    public void setCuentaDestinoFSId(String cuentaDestinoFSId) {
        this.CuentaDestinoFSId = cuentaDestinoFSId;
    }

    public void setCuentaDestinoIcon(String cuentaDestinoIcon) {
        this.CuentaDestinoIcon = cuentaDestinoIcon;
    }

    public void setCuentaDestinoId(int cuentaDestinoId) {
        this.CuentaDestinoId = cuentaDestinoId;
    }

    public void setCuentaDestinoIsColorful(boolean cuentaDestinoIsColorful) {
        this.CuentaDestinoIsColorful = cuentaDestinoIsColorful;
    }

    public void setCuentaDestinoMonedaDescripcion(String cuentaDestinoMonedaDescripcion) {
        this.CuentaDestinoMonedaDescripcion = cuentaDestinoMonedaDescripcion;
    }

    public void setCuentaDestinoMonedaId(int cuentaDestinoMonedaId) {
        this.CuentaDestinoMonedaId = cuentaDestinoMonedaId;
    }

    public void setCuentaDestinoMonedaSimbolo(String cuentaDestinoMonedaSimbolo) {
        this.CuentaDestinoMonedaSimbolo = cuentaDestinoMonedaSimbolo;
    }

    public void setCuentaOrigenColor(String cuentaOrigenColor) {
        this.CuentaOrigenColor = cuentaOrigenColor;
    }

    public void setCuentaOrigenColorLigth(String cuentaOrigenColorLigth) {
        this.CuentaOrigenColorLigth = cuentaOrigenColorLigth;
    }

    public void setCuentaOrigenDescripcion(String cuentaOrigenDescripcion) {
        this.CuentaOrigenDescripcion = cuentaOrigenDescripcion;
    }

    public void setCuentaOrigenFSId(String cuentaOrigenFSId) {
        this.CuentaOrigenFSId = cuentaOrigenFSId;
    }

    public void setCuentaOrigenIcon(String cuentaOrigenIcon) {
        this.CuentaOrigenIcon = cuentaOrigenIcon;
    }

    public void setCuentaOrigenId(int cuentaOrigenId) {
        this.CuentaOrigenId = cuentaOrigenId;
    }

    public void setCuentaOrigenIsColorful(boolean cuentaOrigenIsColorful) {
        this.CuentaOrigenIsColorful = cuentaOrigenIsColorful;
    }

    public void setCuentaOrigenMonedaDescripcion(String cuentaOrigenMonedaDescripcion) {
        this.CuentaOrigenMonedaDescripcion = cuentaOrigenMonedaDescripcion;
    }

    public void setCuentaOrigenMonedaId(int cuentaOrigenMonedaId) {
        this.CuentaOrigenMonedaId = cuentaOrigenMonedaId;
    }

    public void setCuentaOrigenMonedaSimbolo(String cuentaOrigenMonedaSimbolo) {
        this.CuentaOrigenMonedaSimbolo = cuentaOrigenMonedaSimbolo;
    }

    public void setMovimientoDestinoFSId(String movimientoDestinoFSId) {
        this.MovimientoDestinoFSId = movimientoDestinoFSId;
    }

    public void setMovimientoDestinoId(int movimientoDestinoId) {
        this.MovimientoDestinoId = movimientoDestinoId;
    }

    /**
     * Stores the given BigDecimal as is. BigDecimal is immutable, so the stored value cannot
     * change after this call even though the reference is shared.
     */
    public void setMovimientoDestinoMonto(BigDecimal movimientoDestinoMonto) {
        this.MovimientoDestinoMonto = movimientoDestinoMonto;
    }

    public void setMovimientoOrigenFSId(String movimientoOrigenFSId) {
        this.MovimientoOrigenFSId = movimientoOrigenFSId;
    }

    public void setMovimientoOrigenId(int movimientoOrigenId) {
        this.MovimientoOrigenId = movimientoOrigenId;
    }

    public void setMovimientoOrigenMonto(BigDecimal movimientoOrigenMonto) {
        this.MovimientoOrigenMonto = movimientoOrigenMonto;
    }

    public void setMovimientoTipoCambioFSId(String movimientoTipoCambioFSId) {
        this.MovimientoTipoCambioFSId = movimientoTipoCambioFSId;
    }

    public void setMovimientoTipoCambioImp(BigDecimal movimientoTipoCambioImp) {
        this.MovimientoTipoCambioImp = movimientoTipoCambioImp;
    }

    public void setMovimientoTipoCambioOperacion(int movimientoTipoCambioOperacion) {
        this.MovimientoTipoCambioOperacion = movimientoTipoCambioOperacion;
    }

    public void setTransferenciaCierreFSId(String transferenciaCierreFSId) {
        this.TransferenciaCierreFSId = transferenciaCierreFSId;
    }

    public void setTransferenciaCierreId(Integer transferenciaCierreId) {
        this.TransferenciaCierreId = transferenciaCierreId;
    }

    public void setTransferenciaDescripcion(String transferenciaDescripcion) {
        this.TransferenciaDescripcion = transferenciaDescripcion;
    }

    public void setTransferenciaEstado(int transferenciaEstado) {
        this.TransferenciaEstado = transferenciaEstado;
    }

    public void setTransferenciaFSId(String transferenciaFSId) {
        this.TransferenciaFSId = transferenciaFSId;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that Date show up in
     * this transfer.
     */
    public void setTransferenciaFecha(Date transferenciaFecha) {
        this.TransferenciaFecha = transferenciaFecha;
    }

    public void setTransferenciaId(int transferenciaId) {
        this.TransferenciaId = transferenciaId;
    }

    public void setTransferenciaMovProgFSId(String transferenciaMovProgFSId) {
        this.TransferenciaMovProgFSId = transferenciaMovProgFSId;
    }

    public void setTransferenciaMovProgId(Integer transferenciaMovProgId) {
        this.TransferenciaMovProgId = transferenciaMovProgId;
    }
}
