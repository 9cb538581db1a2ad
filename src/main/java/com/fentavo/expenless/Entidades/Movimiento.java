/*
 * Holds one money movement: amount, sign, currency symbol, dates, account and subcategory ids,
 * three attachment path slots and an optional link id. The amount and sign are kept apart, and
 * getMovimientoMontoConSigno joins them. Instances are either built empty, built from core values,
 * filled from a DTMovimiento or built from a DTExportMovimiento.
 */
package com.fentavo.expenless.Entidades;

import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.Export.DTExportMovimiento;

import java.util.Date;

public class Movimiento {

    /**
     * Public and defaults to 0 when not set; the DTExportMovimiento constructor leaves it there.
     */
    public int MovimientoId;

    private String MovimientoNombre;

    private String MovimientoDescripcion;

    private float MovimientoMonto;

    private int MovimientoSigno;

    private String MovimientoMoneda;

    private Date MovimientoFecha;

    private Date MovimientoFechaCreacion;

    private int MovimientoCuentaId;

    private int MovimientoSubCategoriaId;

    private String MovimientoAdjuntoPath;

    private String MovimientoAdjuntoPath2;

    private String MovimientoAdjuntoPath3;

    /**
     * Boxed Integer so it can hold null. The DTExportMovimiento constructor leaves it null when
     * the exported value is 0.
     */
    public Integer MovimientoMovimientoProgramadoId;

    public Movimiento() {
    }

    /**
     * Name, description, currency and attachment paths stay null with this constructor.
     */
    public Movimiento(int cuentaId, float monto, int signo, int categoriaId, Date fecha, Date fecha_creacion) {
        this.MovimientoCuentaId = cuentaId;
        this.MovimientoMonto = monto;
        this.MovimientoSigno = signo;
        this.MovimientoSubCategoriaId = categoriaId;
        this.MovimientoFecha = fecha;
        this.MovimientoFechaCreacion = fecha_creacion;
    }

    public int getMovimientoId() {
        return MovimientoId;
    }

    public void setMovimientoId(int movimientoId) {
        this.MovimientoId = movimientoId;
    }

    public String getMovimientoNombre() {
        return MovimientoNombre;
    }

    public void setMovimientoNombre(String movimientoNombre) {
        this.MovimientoNombre = movimientoNombre;
    }

    public String getMovimientoDescripcion() {
        return MovimientoDescripcion;
    }

    public void setMovimientoDescripcion(String movimientoDescripcion) {
        this.MovimientoDescripcion = movimientoDescripcion;
    }

    public float getMovimientoMonto() {
        return MovimientoMonto;
    }

    public void setMovimientoMonto(float movimientoMonto) {
        this.MovimientoMonto = movimientoMonto;
    }

    public String getMovimientoMoneda() {
        return MovimientoMoneda;
    }

    public void setMovimientoMoneda(String movimientoMoneda) {
        this.MovimientoMoneda = movimientoMoneda;
    }

    public Date getMovimientoFecha() {
        return MovimientoFecha;
    }

    public void setMovimientoFecha(Date movimientoFecha) {
        this.MovimientoFecha = movimientoFecha;
    }

    public int getMovimientoCuentaId() {
        return MovimientoCuentaId;
    }

    public void setMovimientoCuentaId(int movimientoCuentaId) {
        this.MovimientoCuentaId = movimientoCuentaId;
    }

    public int getMovimientoSubCategoriaId() {
        return MovimientoSubCategoriaId;
    }

    public void setMovimientoSubCategoriaId(int movimientoSubCategoriaId) {
        this.MovimientoSubCategoriaId = movimientoSubCategoriaId;
    }

    /**
     * With the Integer overload below, a plain int argument picks this version and a possibly-null
     * Integer picks that one; both just assign the field.
     */
    public void setMovimientoMovimientoProgramadoId(int movProgId) {
        this.MovimientoMovimientoProgramadoId = movProgId;
    }

    public int getMovimientoSigno() {
        return MovimientoSigno;
    }

    public void setMovimientoSigno(int movimientoSigno) {
        this.MovimientoSigno = movimientoSigno;
    }

    public void setMovimientoMovimientoProgramadoId(Integer movimientoMovimientoProgramadoId) {
        this.MovimientoMovimientoProgramadoId = movimientoMovimientoProgramadoId;
    }

    public Integer getMovimientoMovimientoProgramadoId() {
        return this.MovimientoMovimientoProgramadoId;
    }

    /**
     * Only a sign of exactly -1 negates the amount; any other sign value returns it unchanged.
     * Example: amount 25.5 with sign -1 gives -25.5, while sign 1 or 0 gives 25.5.
     */
    public float getMovimientoMontoConSigno() {
        if (MovimientoSigno == -1)
            return MovimientoMonto * MovimientoSigno;
        else
            return MovimientoMonto;
    }

    public String getMovimientoAdjuntoPath() {
        return MovimientoAdjuntoPath;
    }

    public void setMovimientoAdjuntoPath(String movimientoAdjuntoPath) {
        this.MovimientoAdjuntoPath = movimientoAdjuntoPath;
    }

    public String getMovimientoAdjuntoPath2() {
        return MovimientoAdjuntoPath2;
    }

    public void setMovimientoAdjuntoPath2(String movimientoAdjuntoPath2) {
        this.MovimientoAdjuntoPath2 = movimientoAdjuntoPath2;
    }

    public String getMovimientoAdjuntoPath3() {
        return MovimientoAdjuntoPath3;
    }

    public void setMovimientoAdjuntoPath3(String movimientoAdjuntoPath3) {
        this.MovimientoAdjuntoPath3 = movimientoAdjuntoPath3;
    }

    public Date getMovimientoFechaCreacion() {
        return MovimientoFechaCreacion;
    }

    public void setMovimientoFechaCreacion(Date movimientoFechaCreacion) {
        this.MovimientoFechaCreacion = movimientoFechaCreacion;
    }

    /**
     * Slots are numbered 1 to 3; any other number leaves every slot untouched without error.
     */
    public void setMovimientoAdjuntoPathX(int numero, String path) {
        switch (numero) {
            case 1:
                this.MovimientoAdjuntoPath = path;
                break;
            case 2:
                this.MovimientoAdjuntoPath2 = path;
                break;
            case 3:
                this.MovimientoAdjuntoPath3 = path;
                break;
        }
    }

    public String getMovimientoAdjuntoPathX(int numero) {
        switch (numero) {
            case 1:
                return this.MovimientoAdjuntoPath;
            case 2:
                return this.MovimientoAdjuntoPath2;
            case 3:
                return this.MovimientoAdjuntoPath3;
            // Out-of-range numbers return "" rather than null, though slots 1 to 3 may themselves
            // hold null.
            default:
                return "";
        }
    }

    /**
     * Copies every core field including the id, but leaves the three attachment paths as they
     * were. The importe is narrowed with floatValue, so precision beyond float is lost. The
     * currency comes from the account's currency symbol.
     */
    public void setFieldsMovimiento(DTMovimiento dtMovimiento) {
        this.MovimientoId = dtMovimiento.getMovimientoId();
        this.MovimientoNombre = dtMovimiento.getMovimientoNombre();
        this.MovimientoDescripcion = dtMovimiento.getMovimientoDescripcion();
        this.MovimientoMonto = dtMovimiento.getMovimientoImporte().floatValue();
        this.MovimientoSigno = dtMovimiento.getMovimientoSigno();
        this.MovimientoMoneda = dtMovimiento.getMovimientoCuentaMonedaSimbolo();
        this.MovimientoFecha = dtMovimiento.getMovimientoFecha();
        this.MovimientoFechaCreacion = dtMovimiento.getMovimientoFechaCreacion();
        this.MovimientoCuentaId = dtMovimiento.getMovimientoCuentaId();
        this.MovimientoSubCategoriaId = dtMovimiento.getMovimientoSubCategoriaId();
        this.MovimientoMovimientoProgramadoId = dtMovimiento.getMovimientoMovimientoProgramadoId();
    }

    /**
     * Sets everything but the id, which stays 0, and also copies all three attachment paths.
     */
    public Movimiento(DTExportMovimiento dtMovimiento) {
        this.MovimientoNombre = dtMovimiento.getMovimientoNombre();
        this.MovimientoDescripcion = dtMovimiento.getMovimientoDescripcion();
        this.MovimientoMonto = dtMovimiento.getMovimientoImporte().floatValue();
        this.MovimientoSigno = dtMovimiento.getMovimientoSigno();
        this.MovimientoMoneda = dtMovimiento.getMovimientoMoneda();
        this.MovimientoFecha = dtMovimiento.getMovimientoFecha();
        this.MovimientoFechaCreacion = dtMovimiento.getMovimientoFechaCreacion();
        this.MovimientoCuentaId = dtMovimiento.getMovimientoCuentaId();
        this.MovimientoSubCategoriaId = dtMovimiento.getMovimientoSubCategoriaId();
        this.MovimientoAdjuntoPath = dtMovimiento.getMovimientoAdjuntoPath();
        this.MovimientoAdjuntoPath2 = dtMovimiento.getMovimientoAdjuntoPath2();
        this.MovimientoAdjuntoPath3 = dtMovimiento.getMovimientoAdjuntoPath3();
        if (dtMovimiento.getMovimientoMovimientoProgramadoId() != 0)
            this.MovimientoMovimientoProgramadoId = dtMovimiento.getMovimientoMovimientoProgramadoId();
    }
}
