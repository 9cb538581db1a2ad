/*
 * Holds one scheduled movement as a flat, mutable bean: ids and display values for its account,
 * subcategory and category; the schedule and its end; its enablement and last-movement dates;
 * tags; and the destination account and amounts for a transfer. Each getter returns its field and
 * each setter overwrites it with no checks, so no two fields are kept consistent here. The only
 * derived value is the subcategory circle colour, chosen from two colour fields by the colourful
 * flag. As a Serializable type, every value held must itself be serializable when the object is
 * written.
 */
package com.fentavo.expenless.TiposDatos;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/** A scheduled (recurring) movement with its account, category and transfer data, as the screens show it. */
public class DTMovimientoProgramado implements Serializable {
    /**
     * The int ids start at 0 on a new object, so an id that was never set reads as 0.
     */
    private int MovimientoProgramadoId;
    /**
     * This text id sits beside the int id, and neither setter touches the other. Code that changes
     * one has to change the other itself.
     */
    private String MovimientoProgramadoFSId;
    private String MovimientoProgramadoNombre;
    private String MovimientoProgramadoDescripcion;
    /**
     * The amount, the total and the count are independent. No setter recomputes the total from the
     * amount or the count.
     */
    private BigDecimal MovimientoProgramadoImporte;
    private BigDecimal MovimientoProgramadoMontoTotal;
    private int MovimientoProgramadoCantidad;
    /**
     * The sign is stored as given. Nothing here checks its value or matches it against
     * MovimientoProgramadoCategoriaSigno.
     */
    private int MovimientoProgramadoSigno;
    private String MovimientoProgramadoMoneda;
    /**
     * The Date fields are stored and returned without copying. A caller that changes a Date it
     * passed in or got back changes this movement's date as well.
     */
    private Date MovimientoProgramadoFechaCreacion;
    /**
     * Account, subcategory and category are held as copies of their ids, names and display values.
     * A later change to the source record shows here only once these fields are set again.
     */
    private int MovimientoProgramadoCuentaId;
    private String MovimientoProgramadoCuentaFSId;
    private String MovimientoProgramadoCuentaNombre;
    private int MovimientoProgramadoCuentaMonedaId;
    /**
     * Subcategory and category carry the same set of values in separate fields, and each setter
     * touches only its own side.
     */
    private int MovimientoProgramadoSubCategoriaId;
    private String MovimientoProgramadoSubCategoriaFSId;
    private String MovimientoProgramadoSubCategoriaNombre;
    private String MovimientoProgramadoSubCategoriaIcono;
    private String MovimientoProgramadoSubCategoriaColor;
    private String MovimientoProgramadoSubCategoriaColorLight;
    /**
     * The flag is false on a new object, so the circle colour comes from
     * MovimientoProgramadoSubCategoriaColor until the flag is set true.
     */
    private boolean MovimientoProgramadoSubCategoriaIconIsColorful;
    private int MovimientoProgramadoCategoriaId;
    private String MovimientoProgramadoCategoriaNombre;
    private String MovimientoProgramadoCategoriaIcono;
    private String MovimientoProgramadoCategoriaColor;
    private String MovimientoProgramadoCategoriaColorLight;
    private boolean MovimientoProgramadoCategoriaIconIsColorful;
    private int MovimientoProgramadoCategoriaSigno;
    /**
     * The frequency is an int code stored without any range check.
     */
    private int MovimientoProgramadoFrecuencia;
    /**
     * Year, month, day and weekday are plain ints kept apart from MovimientoProgramadoFecha. No
     * setter derives one from the other, so they disagree if only one side is updated.
     */
    private int MovimientoProgramadoAnio;
    private int MovimientoProgramadoMes;
    private int MovimientoProgramadoDia;
    private int MovimientoProgramadoDiaSemana;
    private Date MovimientoProgramadoFecha;
    /**
     * The end is also held twice, as a Date and as year, month and day ints, with the same lack of
     * syncing as the start fields.
     */
    private Date MovimientoProgramadoFin;
    private int MovimientoProgramadoAnioFin;
    private int MovimientoProgramadoMesFin;
    private int MovimientoProgramadoDiaFin;
    /**
     * The enabled flag and its date are set separately, so switching the flag leaves
     * MovimientoProgramadoFechaHabilitado as it was.
     */
    private boolean MovimientoProgramadoHabilitado;
    private Date MovimientoProgramadoFechaHabilitado;
    private Date MovimientoProgramadoFechaUltimoMov;
    /**
     * This count is boxed, so it can be null, unlike the int count fields. Assigning a null result
     * of getMovimientoProgramadoCantRep to an int throws NullPointerException.
     */
    private Integer MovimientoProgramadoCantRep;
    /**
     * The tag list is null until set and is held by reference.
     */
    private List<DTEtiqueta> MovimientoProgramadoEtiquetas;
    /**
     * The destination account id is boxed, so it can be null, while the destination currency id is
     * a plain int that starts at 0.
     */
    private Integer MovProgTransfCuentaDestinoId;
    private String MovProgTransfCuentaDestinoFSId;
    private int MovProgTransfCuentaDestinoMonedaId;
    /**
     * The origin amount, the destination amount and the exchange-rate value are three separate
     * numbers. None is computed from the others here, so any conversion between them is done by
     * the caller.
     */
    private BigDecimal MovProgTransfOrigenImporte;
    private BigDecimal MovProgTransfDestinoImporte;
    private BigDecimal MovProgTransfTipoCambioImp;
    private int MovProgTransfTipoCambioOperacion;
    /**
     * Both flags start false and are changed only through their setters.
     */
    private boolean MovimientoPendiente;
    /**
     * This flag is never set by setMovimientoProgramadoFechaUltimoMov. A caller that changes the
     * last-movement date sets it separately if it is needed.
     */
    private boolean MovProgSeModificoFechaUltimoMov;

    /** Colour name of the subcategory circle: the light colour for colourful icons. */
    public String getMovimientoSubCategoriaCircleColor() {
        // For example, with the flag true, ColorLight "L" and Color "C", this returns "L". With
        // the flag false it returns "C" even when ColorLight is set. If the chosen field is null,
        // the result is null, with no fallback to the other colour.
        return MovimientoProgramadoSubCategoriaIconIsColorful ? MovimientoProgramadoSubCategoriaColorLight : MovimientoProgramadoSubCategoriaColor;
    }

    public int getMovimientoProgramadoId() {
        return MovimientoProgramadoId;
    }

    public void setMovimientoProgramadoId(int movimientoProgramadoId) {
        this.MovimientoProgramadoId = movimientoProgramadoId;
    }

    public String getMovimientoProgramadoFSId() {
        return MovimientoProgramadoFSId;
    }

    public void setMovimientoProgramadoFSId(String movimientoProgramadoFSId) {
        this.MovimientoProgramadoFSId = movimientoProgramadoFSId;
    }

    public String getMovimientoProgramadoNombre() {
        return MovimientoProgramadoNombre;
    }

    public void setMovimientoProgramadoNombre(String movimientoProgramadoNombre) {
        this.MovimientoProgramadoNombre = movimientoProgramadoNombre;
    }

    public String getMovimientoProgramadoDescripcion() {
        return MovimientoProgramadoDescripcion;
    }

    public void setMovimientoProgramadoDescripcion(String movimientoProgramadoDescripcion) {
        this.MovimientoProgramadoDescripcion = movimientoProgramadoDescripcion;
    }

    public BigDecimal getMovimientoProgramadoImporte() {
        return MovimientoProgramadoImporte;
    }

    public void setMovimientoProgramadoImporte(BigDecimal movimientoProgramadoImporte) {
        this.MovimientoProgramadoImporte = movimientoProgramadoImporte;
    }

    public BigDecimal getMovimientoProgramadoMontoTotal() {
        return MovimientoProgramadoMontoTotal;
    }

    public void setMovimientoProgramadoMontoTotal(BigDecimal movimientoProgramadoMontoTotal) {
        this.MovimientoProgramadoMontoTotal = movimientoProgramadoMontoTotal;
    }

    public int getMovimientoProgramadoCantidad() {
        return MovimientoProgramadoCantidad;
    }

    public void setMovimientoProgramadoCantidad(int movimientoProgramadoCantidad) {
        this.MovimientoProgramadoCantidad = movimientoProgramadoCantidad;
    }

    public int getMovimientoProgramadoSigno() {
        return MovimientoProgramadoSigno;
    }

    public void setMovimientoProgramadoSigno(int movimientoProgramadoSigno) {
        this.MovimientoProgramadoSigno = movimientoProgramadoSigno;
    }

    public String getMovimientoProgramadoMoneda() {
        return MovimientoProgramadoMoneda;
    }

    public void setMovimientoProgramadoMoneda(String movimientoProgramadoMoneda) {
        this.MovimientoProgramadoMoneda = movimientoProgramadoMoneda;
    }

    /**
     * This returns the stored Date itself, so changing it through the result changes this
     * movement's creation date.
     */
    public Date getMovimientoProgramadoFechaCreacion() {
        return MovimientoProgramadoFechaCreacion;
    }

    public void setMovimientoProgramadoFechaCreacion(Date movimientoProgramadoFechaCreacion) {
        this.MovimientoProgramadoFechaCreacion = movimientoProgramadoFechaCreacion;
    }

    public int getMovimientoProgramadoCuentaId() {
        return MovimientoProgramadoCuentaId;
    }

    public void setMovimientoProgramadoCuentaId(int movimientoProgramadoCuentaId) {
        this.MovimientoProgramadoCuentaId = movimientoProgramadoCuentaId;
    }

    public String getMovimientoProgramadoCuentaFSId() {
        return MovimientoProgramadoCuentaFSId;
    }

    public void setMovimientoProgramadoCuentaFSId(String movimientoProgramadoCuentaFSId) {
        this.MovimientoProgramadoCuentaFSId = movimientoProgramadoCuentaFSId;
    }

    public String getMovimientoProgramadoCuentaNombre() {
        return MovimientoProgramadoCuentaNombre;
    }

    public void setMovimientoProgramadoCuentaNombre(String movimientoProgramadoCuentaNombre) {
        this.MovimientoProgramadoCuentaNombre = movimientoProgramadoCuentaNombre;
    }

    public int getMovimientoProgramadoCuentaMonedaId() {
        return MovimientoProgramadoCuentaMonedaId;
    }

    public void setMovimientoProgramadoCuentaMonedaId(int movimientoProgramadoCuentaMonedaId) {
        this.MovimientoProgramadoCuentaMonedaId = movimientoProgramadoCuentaMonedaId;
    }

    public int getMovimientoProgramadoSubCategoriaId() {
        return MovimientoProgramadoSubCategoriaId;
    }

    public void setMovimientoProgramadoSubCategoriaId(int movimientoProgramadoSubCategoriaId) {
        this.MovimientoProgramadoSubCategoriaId = movimientoProgramadoSubCategoriaId;
    }

    public String getMovimientoProgramadoSubCategoriaFSId() {
        return MovimientoProgramadoSubCategoriaFSId;
    }

    public void setMovimientoProgramadoSubCategoriaFSId(String movimientoProgramadoSubCategoriaFSId) {
        this.MovimientoProgramadoSubCategoriaFSId = movimientoProgramadoSubCategoriaFSId;
    }

    public String getMovimientoProgramadoSubCategoriaNombre() {
        return MovimientoProgramadoSubCategoriaNombre;
    }

    public void setMovimientoProgramadoSubCategoriaNombre(String movimientoProgramadoSubCategoriaNombre) {
        this.MovimientoProgramadoSubCategoriaNombre = movimientoProgramadoSubCategoriaNombre;
    }

    public String getMovimientoProgramadoSubCategoriaIcono() {
        return MovimientoProgramadoSubCategoriaIcono;
    }

    public void setMovimientoProgramadoSubCategoriaIcono(String movimientoProgramadoSubCategoriaIcono) {
        this.MovimientoProgramadoSubCategoriaIcono = movimientoProgramadoSubCategoriaIcono;
    }

    public String getMovimientoProgramadoSubCategoriaColor() {
        return MovimientoProgramadoSubCategoriaColor;
    }

    public void setMovimientoProgramadoSubCategoriaColor(String movimientoProgramadoSubCategoriaColor) {
        this.MovimientoProgramadoSubCategoriaColor = movimientoProgramadoSubCategoriaColor;
    }

    public String getMovimientoProgramadoSubCategoriaColorLight() {
        return MovimientoProgramadoSubCategoriaColorLight;
    }

    /**
     * Setting the light colour alone does not change the circle colour; the colourful flag also
     * has to be true.
     */
    public void setMovimientoProgramadoSubCategoriaColorLight(String movimientoProgramadoSubCategoriaColorLight) {
        this.MovimientoProgramadoSubCategoriaColorLight = movimientoProgramadoSubCategoriaColorLight;
    }

    public boolean isMovimientoProgramadoSubCategoriaIconIsColorful() {
        return MovimientoProgramadoSubCategoriaIconIsColorful;
    }

    /**
     * Changing this flag switches which colour field getMovimientoSubCategoriaCircleColor reads.
     */
    public void setMovimientoProgramadoSubCategoriaIconIsColorful(boolean movimientoProgramadoSubCategoriaIconIsColorful) {
        this.MovimientoProgramadoSubCategoriaIconIsColorful = movimientoProgramadoSubCategoriaIconIsColorful;
    }

    public int getMovimientoProgramadoCategoriaId() {
        return MovimientoProgramadoCategoriaId;
    }

    public void setMovimientoProgramadoCategoriaId(int movimientoProgramadoCategoriaId) {
        this.MovimientoProgramadoCategoriaId = movimientoProgramadoCategoriaId;
    }

    public String getMovimientoProgramadoCategoriaNombre() {
        return MovimientoProgramadoCategoriaNombre;
    }

    public void setMovimientoProgramadoCategoriaNombre(String movimientoProgramadoCategoriaNombre) {
        this.MovimientoProgramadoCategoriaNombre = movimientoProgramadoCategoriaNombre;
    }

    public String getMovimientoProgramadoCategoriaIcono() {
        return MovimientoProgramadoCategoriaIcono;
    }

    public void setMovimientoProgramadoCategoriaIcono(String movimientoProgramadoCategoriaIcono) {
        this.MovimientoProgramadoCategoriaIcono = movimientoProgramadoCategoriaIcono;
    }

    public String getMovimientoProgramadoCategoriaColor() {
        return MovimientoProgramadoCategoriaColor;
    }

    public void setMovimientoProgramadoCategoriaColor(String movimientoProgramadoCategoriaColor) {
        this.MovimientoProgramadoCategoriaColor = movimientoProgramadoCategoriaColor;
    }

    public String getMovimientoProgramadoCategoriaColorLight() {
        return MovimientoProgramadoCategoriaColorLight;
    }

    public void setMovimientoProgramadoCategoriaColorLight(String movimientoProgramadoCategoriaColorLight) {
        this.MovimientoProgramadoCategoriaColorLight = movimientoProgramadoCategoriaColorLight;
    }

    public boolean isMovimientoProgramadoCategoriaIconIsColorful() {
        return MovimientoProgramadoCategoriaIconIsColorful;
    }

    public void setMovimientoProgramadoCategoriaIconIsColorful(boolean movimientoProgramadoCategoriaIconIsColorful) {
        this.MovimientoProgramadoCategoriaIconIsColorful = movimientoProgramadoCategoriaIconIsColorful;
    }

    public int getMovimientoProgramadoCategoriaSigno() {
        return MovimientoProgramadoCategoriaSigno;
    }

    public void setMovimientoProgramadoCategoriaSigno(int movimientoProgramadoCategoriaSigno) {
        this.MovimientoProgramadoCategoriaSigno = movimientoProgramadoCategoriaSigno;
    }

    public int getMovimientoProgramadoFrecuencia() {
        return MovimientoProgramadoFrecuencia;
    }

    public void setMovimientoProgramadoFrecuencia(int movimientoProgramadoFrecuencia) {
        this.MovimientoProgramadoFrecuencia = movimientoProgramadoFrecuencia;
    }

    public int getMovimientoProgramadoAnio() {
        return MovimientoProgramadoAnio;
    }

    public void setMovimientoProgramadoAnio(int movimientoProgramadoAnio) {
        this.MovimientoProgramadoAnio = movimientoProgramadoAnio;
    }

    public int getMovimientoProgramadoMes() {
        return MovimientoProgramadoMes;
    }

    public void setMovimientoProgramadoMes(int movimientoProgramadoMes) {
        this.MovimientoProgramadoMes = movimientoProgramadoMes;
    }

    public int getMovimientoProgramadoDia() {
        return MovimientoProgramadoDia;
    }

    public void setMovimientoProgramadoDia(int movimientoProgramadoDia) {
        this.MovimientoProgramadoDia = movimientoProgramadoDia;
    }

    public int getMovimientoProgramadoDiaSemana() {
        return MovimientoProgramadoDiaSemana;
    }

    public void setMovimientoProgramadoDiaSemana(int movimientoProgramadoDiaSemana) {
        this.MovimientoProgramadoDiaSemana = movimientoProgramadoDiaSemana;
    }

    /**
     * This returns the stored start Date itself, not a copy, and it does not update the year,
     * month and day ints.
     */
    public Date getMovimientoProgramadoFecha() {
        return MovimientoProgramadoFecha;
    }

    /**
     * Only the Date field is replaced; MovimientoProgramadoAnio, Mes and Dia keep their old
     * values.
     */
    public void setMovimientoProgramadoFecha(Date movimientoProgramadoFecha) {
        this.MovimientoProgramadoFecha = movimientoProgramadoFecha;
    }

    public Date getMovimientoProgramadoFin() {
        return MovimientoProgramadoFin;
    }

    public void setMovimientoProgramadoFin(Date movimientoProgramadoFin) {
        this.MovimientoProgramadoFin = movimientoProgramadoFin;
    }

    public int getMovimientoProgramadoAnioFin() {
        return MovimientoProgramadoAnioFin;
    }

    public void setMovimientoProgramadoAnioFin(int movimientoProgramadoAnioFin) {
        this.MovimientoProgramadoAnioFin = movimientoProgramadoAnioFin;
    }

    public int getMovimientoProgramadoMesFin() {
        return MovimientoProgramadoMesFin;
    }

    public void setMovimientoProgramadoMesFin(int movimientoProgramadoMesFin) {
        this.MovimientoProgramadoMesFin = movimientoProgramadoMesFin;
    }

    public int getMovimientoProgramadoDiaFin() {
        return MovimientoProgramadoDiaFin;
    }

    public void setMovimientoProgramadoDiaFin(int movimientoProgramadoDiaFin) {
        this.MovimientoProgramadoDiaFin = movimientoProgramadoDiaFin;
    }

    public boolean isMovimientoProgramadoHabilitado() {
        return MovimientoProgramadoHabilitado;
    }

    public void setMovimientoProgramadoHabilitado(boolean movimientoProgramadoHabilitado) {
        this.MovimientoProgramadoHabilitado = movimientoProgramadoHabilitado;
    }

    public Date getMovimientoProgramadoFechaHabilitado() {
        return MovimientoProgramadoFechaHabilitado;
    }

    public void setMovimientoProgramadoFechaHabilitado(Date movimientoProgramadoFechaHabilitado) {
        this.MovimientoProgramadoFechaHabilitado = movimientoProgramadoFechaHabilitado;
    }

    public Date getMovimientoProgramadoFechaUltimoMov() {
        return MovimientoProgramadoFechaUltimoMov;
    }

    /**
     * Only the date is stored here; MovProgSeModificoFechaUltimoMov keeps whatever value it had.
     */
    public void setMovimientoProgramadoFechaUltimoMov(Date movimientoProgramadoFechaUltimoMov) {
        this.MovimientoProgramadoFechaUltimoMov = movimientoProgramadoFechaUltimoMov;
    }

    public Integer getMovimientoProgramadoCantRep() {
        return MovimientoProgramadoCantRep;
    }

    /**
     * Accepts null, which getMovimientoProgramadoCantRep then returns unchanged.
     */
    public void setMovimientoProgramadoCantRep(Integer movimientoProgramadoCantRep) {
        this.MovimientoProgramadoCantRep = movimientoProgramadoCantRep;
    }

    /**
     * This returns the stored list itself, so adding or removing tags through it changes this
     * movement.
     */
    public List<DTEtiqueta> getMovimientoProgramadoEtiquetas() {
        return MovimientoProgramadoEtiquetas;
    }

    public void setMovimientoProgramadoEtiquetas(List<DTEtiqueta> movimientoProgramadoEtiquetas) {
        this.MovimientoProgramadoEtiquetas = movimientoProgramadoEtiquetas;
    }

    public Integer getMovProgTransfCuentaDestinoId() {
        return MovProgTransfCuentaDestinoId;
    }

    /**
     * Accepts null, unlike the int ids, so it can be cleared.
     */
    public void setMovProgTransfCuentaDestinoId(Integer movProgTransfCuentaDestinoId) {
        this.MovProgTransfCuentaDestinoId = movProgTransfCuentaDestinoId;
    }

    public String getMovProgTransfCuentaDestinoFSId() {
        return MovProgTransfCuentaDestinoFSId;
    }

    public void setMovProgTransfCuentaDestinoFSId(String movProgTransfCuentaDestinoFSId) {
        this.MovProgTransfCuentaDestinoFSId = movProgTransfCuentaDestinoFSId;
    }

    public int getMovProgTransfCuentaDestinoMonedaId() {
        return MovProgTransfCuentaDestinoMonedaId;
    }

    public void setMovProgTransfCuentaDestinoMonedaId(int movProgTransfCuentaDestinoMonedaId) {
        this.MovProgTransfCuentaDestinoMonedaId = movProgTransfCuentaDestinoMonedaId;
    }

    public BigDecimal getMovProgTransfOrigenImporte() {
        return MovProgTransfOrigenImporte;
    }

    public void setMovProgTransfOrigenImporte(BigDecimal movProgTransfOrigenImporte) {
        this.MovProgTransfOrigenImporte = movProgTransfOrigenImporte;
    }

    public BigDecimal getMovProgTransfDestinoImporte() {
        return MovProgTransfDestinoImporte;
    }

    public void setMovProgTransfDestinoImporte(BigDecimal movProgTransfDestinoImporte) {
        this.MovProgTransfDestinoImporte = movProgTransfDestinoImporte;
    }

    public BigDecimal getMovProgTransfTipoCambioImp() {
        return MovProgTransfTipoCambioImp;
    }

    public void setMovProgTransfTipoCambioImp(BigDecimal movProgTransfTipoCambioImp) {
        this.MovProgTransfTipoCambioImp = movProgTransfTipoCambioImp;
    }

    public int getMovProgTransfTipoCambioOperacion() {
        return MovProgTransfTipoCambioOperacion;
    }

    /**
     * The operation code is stored as an int without checks. Nothing here applies it to the
     * amounts.
     */
    public void setMovProgTransfTipoCambioOperacion(int movProgTransfTipoCambioOperacion) {
        this.MovProgTransfTipoCambioOperacion = movProgTransfTipoCambioOperacion;
    }

    public boolean isMovimientoPendiente() {
        return MovimientoPendiente;
    }

    public void setMovimientoPendiente(boolean movimientoPendiente) {
        this.MovimientoPendiente = movimientoPendiente;
    }

    public boolean isMovProgSeModificoFechaUltimoMov() {
        return MovProgSeModificoFechaUltimoMov;
    }

    public void setMovProgSeModificoFechaUltimoMov(boolean movProgSeModificoFechaUltimoMov) {
        this.MovProgSeModificoFechaUltimoMov = movProgSeModificoFechaUltimoMov;
    }
}
