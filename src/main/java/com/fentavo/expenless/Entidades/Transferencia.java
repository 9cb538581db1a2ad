/*
 * Room entity for a transfer between two accounts. Each row links an origin and a destination
 * account and the two movement rows recorded for the transfer, along with each side's amount and
 * the MovimientoTipoCambio and MovimientoTipoCambioOperacion values. An object can be built empty
 * and filled through setters, from the seven core values, or copied from a DTExportTransferencia.
 * TransferenciaDao reads and writes these rows.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.fentavo.expenless.TiposDatos.Export.DTExportTransferencia;

import org.jetbrains.annotations.NotNull;

import java.util.Date;

@Entity
public class Transferencia {
    @NotNull
    @ColumnInfo(name = "MovimientoTipoCambioOperacion")
    private int MovimientoTipoCambioOperacion;

    /**
     * With autoGenerate, an id of 0 marks a row not yet stored, and inserting it makes the
     * database assign a new id.
     */
    @PrimaryKey(autoGenerate = true)
    private int TransferenciaId;

    @NotNull
    @ColumnInfo(name = "TransferenciaFecha")
    private Date TransferenciaFecha;

    @ColumnInfo(name = "TransferenciaDescripcion")
    private String TransferenciaDescripcion;

    @NotNull
    @ColumnInfo(name = "CuentaOrigenId")
    private int CuentaOrigenId;

    @NotNull
    @ColumnInfo(name = "CuentaDestinoId")
    private int CuentaDestinoId;

    @NotNull
    @ColumnInfo(name = "MovimientoOrigenId")
    private int MovimientoOrigenId;

    @NotNull
    @ColumnInfo(name = "MovimientoDestinoId")
    private int MovimientoDestinoId;

    @NotNull
    @ColumnInfo(name = "MovimientoOrigenMonto")
    private float MovimientoOrigenMonto;

    @NotNull
    @ColumnInfo(name = "MovimientoDestinoMonto")
    private float MovimientoDestinoMonto;

    @NotNull
    @ColumnInfo(name = "MovimientoTipoCambio")
    private float MovimientoTipoCambio;

    /**
     * Leaves every field at its default: id 0, date and description null, all numbers 0.
     */
    public Transferencia(){

    }

    /**
     * Sets seven fields. TransferenciaId stays 0 so an insert assigns a new id, and the
     * description stays null. MovimientoTipoCambio and MovimientoTipoCambioOperacion stay 0 unless
     * set afterwards. The parameter named CuentaOrigenId shadows the field, hence the this.
     * prefix.
     */
    public Transferencia(Date transferenciaFecha, int CuentaOrigenId, int cuentaDestinoId, int movimientoOrigenId, int movimientoDestinoId, float movimientoOrigenMonto, float movimientoDestinoMonto) {
        this.TransferenciaFecha = transferenciaFecha;
        this.CuentaOrigenId = CuentaOrigenId;
        this.CuentaDestinoId = cuentaDestinoId;
        this.MovimientoOrigenId = movimientoOrigenId;
        this.MovimientoDestinoId = movimientoDestinoId;
        this.MovimientoOrigenMonto = movimientoOrigenMonto;
        this.MovimientoDestinoMonto = movimientoDestinoMonto;
    }

    public int getTransferenciaId() {
        return TransferenciaId;
    }

    public void setTransferenciaId(int transferenciaId) {
        this.TransferenciaId = transferenciaId;
    }

    public int getCuentaOrigenId() {
        return CuentaOrigenId;
    }

    public void setCuentaOrigenId(int cuentaOrigenId) {
        CuentaOrigenId = cuentaOrigenId;
    }

    public int getCuentaDestinoId() {
        return CuentaDestinoId;
    }

    public void setCuentaDestinoId(int cuentaDestinoId) {
        this.CuentaDestinoId = cuentaDestinoId;
    }

    public int getMovimientoOrigenId() {
        return MovimientoOrigenId;
    }

    public void setMovimientoOrigenId(int movimientoOrigenId) {
        this.MovimientoOrigenId = movimientoOrigenId;
    }

    public int getMovimientoDestinoId() {
        return MovimientoDestinoId;
    }

    public void setMovimientoDestinoId(int movimientoDestinoId) {
        this.MovimientoDestinoId = movimientoDestinoId;
    }

    public float getMovimientoOrigenMonto() {
        return MovimientoOrigenMonto;
    }

    public void setMovimientoOrigenMonto(float movimientoOrigenMonto) {
        MovimientoOrigenMonto = movimientoOrigenMonto;
    }

    public float getMovimientoDestinoMonto() {
        return MovimientoDestinoMonto;
    }

    public void setMovimientoDestinoMonto(float movimientoDestinoMonto) {
        MovimientoDestinoMonto = movimientoDestinoMonto;
    }

    public Date getTransferenciaFecha() {
        return TransferenciaFecha;
    }

    public void setTransferenciaFecha(Date fecha) {
        this.TransferenciaFecha = fecha;
    }

    public float getMovimientoTipoCambio() {
        return MovimientoTipoCambio;
    }

    public void setMovimientoTipoCambio(float movimientoTipoCambio) {
        MovimientoTipoCambio = movimientoTipoCambio;
    }

    public int getMovimientoTipoCambioOperacion() {
        return MovimientoTipoCambioOperacion;
    }

    public void setMovimientoTipoCambioOperacion(int movimientoTipoCambioOperacion) {
        this.MovimientoTipoCambioOperacion = movimientoTipoCambioOperacion;
    }

    public String getTransferenciaDescripcion() {
        return TransferenciaDescripcion;
    }

    public void setTransferenciaDescripcion(String transferenciaDescripcion) {
        TransferenciaDescripcion = transferenciaDescripcion;
    }

    /**
     * Copies every column, including TransferenciaId, so inserting the result keeps that id
     * instead of getting a new one; only an id of 0 is auto-assigned. The two amounts and the rate
     * are narrowed to float through floatValue, and a null one throws NullPointerException.
     */
    public Transferencia(DTExportTransferencia exportTrVM) {
        this.TransferenciaId = exportTrVM.getTransferenciaId();
        this.TransferenciaFecha = exportTrVM.getTransferenciaFecha();
        this.TransferenciaDescripcion = exportTrVM.getTransferenciaDescripcion();
        this.CuentaOrigenId = exportTrVM.getCuentaOrigenId();
        this.CuentaDestinoId = exportTrVM.getCuentaDestinoId();
        this.MovimientoOrigenId = exportTrVM.getMovimientoOrigenId();
        this.MovimientoDestinoId = exportTrVM.getMovimientoDestinoId();
        this.MovimientoOrigenMonto = exportTrVM.getMovimientoOrigenMonto().floatValue();
        this.MovimientoDestinoMonto = exportTrVM.getMovimientoDestinoMonto().floatValue();
        this.MovimientoTipoCambio = exportTrVM.getMovimientoTipoCambio().floatValue();
        this.MovimientoTipoCambioOperacion = exportTrVM.getMovimientoTipoCambioOperacion();
    }
}
