/*
 * Room entity for an exchange rate between an origin account and a destination account, with the
 * rate and an operation code. It holds only plain accessors. Room builds it through the
 * four-argument constructor and sets the key with setTipoCambioId.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity()
public class TipoCambio {

    /**
     * Values for TipoCambioOperacion; SubCategoriaDao reads that column back as TipoCategoria when
     * it counts transactions.
     */
    public static final int TIPOCAMBIO_COMPRA = 1;
    public static final int TIPOCAMBIO_VENTA = 2;

    @PrimaryKey(autoGenerate=true)
    @ColumnInfo()
    private int TipoCambioId;

    @ColumnInfo()
    private int CuentaIdOrigen;

    @ColumnInfo()
    private int CuentaIdDestino;

    /**
     * The rate itself, stored as a float; the field has the same name as the class.
     */
    @ColumnInfo()
    private float TipoCambio;

    @ColumnInfo()
    private int TipoCambioOperacion;

    /**
     * Ignored by Room, which uses the four-argument constructor when it reads rows.
     */
    @Ignore
    public TipoCambio() {
        super();
    }

    /**
     * The id stays 0 so Room assigns it on insert. TipoCambioOperacion is expected to be one of
     * the TIPOCAMBIO_* constants.
     */
    public TipoCambio(int CuentaIdOrigen, int CuentaIdDestino, float TipoCambio, int TipoCambioOperacion) {
        this.CuentaIdOrigen = CuentaIdOrigen;
        this.CuentaIdDestino = CuentaIdDestino;
        this.TipoCambio = TipoCambio;
        this.TipoCambioOperacion = TipoCambioOperacion;
    }

    public int getTipoCambioId() {
        return TipoCambioId;
    }

    public void setTipoCambioId(int tipoCambioId) {
        this.TipoCambioId = tipoCambioId;
    }

    public int getCuentaIdOrigen() {
        return CuentaIdOrigen;
    }

    public void setCuentaIdOrigen(int cuentaIdOrigen) {
        this.CuentaIdOrigen = cuentaIdOrigen;
    }

    public int getCuentaIdDestino() {
        return CuentaIdDestino;
    }

    public void setCuentaIdDestino(int cuentaIdDestino) {
        this.CuentaIdDestino = cuentaIdDestino;
    }

    public float getTipoCambio() {
        return TipoCambio;
    }

    public void setTipoCambio(float tipoCambio) {
        this.TipoCambio = tipoCambio;
    }

    public int getTipoCambioOperacion() {
        return TipoCambioOperacion;
    }

    public void setTipoCambioOperacion(int tipoCambioOperacion) {
        this.TipoCambioOperacion = tipoCambioOperacion;
    }
}
