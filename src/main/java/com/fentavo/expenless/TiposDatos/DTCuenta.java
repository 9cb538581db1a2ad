/*
 * Stores one account as plain fields, each with a getter and a setter. Two getters derive values:
 * getCuentaCircleColor picks between the two color strings using the colorful-icon flag, and
 * getCuentaMonedaFullDescripcion joins the symbol and the description. Balances come in pairs:
 * CuentaSaldo goes with CuentaSaldoOrigenMoneda, and CuentaBalance goes with
 * CuentaBalanceOrigenMoneda. They sit next to the Destino currency fields and the exchange-rate
 * fields. The class never converts between the two sides or fills them, so whoever builds the
 * object must supply both values of each pair.
 */
package com.fentavo.expenless.TiposDatos;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

/**
 * Account data as passed between screens and storage: ids, currency, balances, display flags,
 * exchange rate and card settings. Object fields start null and are filled through the setters.
 * Only inicializarDatosTarjeta assigns defaults. It is Serializable, so a dialog can keep its
 * accounts across a re-created screen.
 */
public class DTCuenta implements Serializable {
    /**
     * The numeric id and the string FSId below are independent fields, and setting one never
     * changes the other.
     */
    private int CuentaId;
    private String CuentaFSId;
    private int CuentaMonedaId;
    /**
     * The currency is referenced both by numeric id and by FSId. The code, symbol and description
     * that follow are set on their own and are never looked up from these ids here.
     */
    private String CuentaMonedaFSId;
    private String CuentaMonedaCodigo;
    private String CuentaMonedaSimbolo;
    private String CuentaMonedaDescripcion;
    private String CuentaNombre;
    private String CuentaDescripcion;
    /**
     * Holds the opening balance as given. Nothing in this class adds movements to it, so
     * CuentaBalance and CuentaSaldo have to be set by the caller.
     */
    private BigDecimal CuentaSaldoIni;
    private String CuentaIcono;
    private String CuentaColor;
    /**
     * Returned by getCuentaCircleColor in place of CuentaColor whenever CuentaIconoIsColorful is
     * true.
     */
    private String CuentaColorLight;
    private int CuentaOrden;
    /**
     * A plain int with no range check, so any value passed to setCuentaEstado is kept.
     */
    private int CuentaEstado;
    private BigDecimal CuentaBalance;
    /**
     * This flag and the two after it start as false, like any Java boolean field, and change only
     * through their setters.
     */
    private boolean CuentaIconoIsColorful;
    private boolean CuentaIsSelected;
    private boolean CuentaOcultarSaldo;   //Se oculta el Monto en la lista de Cuentas
    private int CuentaCantMovimientos;
    /**
     * Public, so callers can assign it directly as well as through setCuentaSaldo; both paths
     * write this same field.
     */
    public BigDecimal CuentaSaldo; //Importe Calculado para el Monto de la Cuenta
    /**
     * Package-private, like CuentaIsAllCuentasOption, CuentaTipoCambioImpBD and
     * CuentaTipoCambioImp, so classes in this package can read or write it without the accessors.
     */
    boolean PresupuestoSeleccionado;
    private int CantPresupuestos;
    boolean CuentaIsAllCuentasOption;

    //MULTIMONEDA
    private Integer CuentaTipoCambioId;
    private String CuentaTipoCambioFSId;
    /**
     * The exchange rate is kept twice, once as a BigDecimal and once as a String. Their setters
     * are independent, so a change to one leaves the other at its old value unless the caller sets
     * both.
     */
    BigDecimal CuentaTipoCambioImpBD;
    String CuentaTipoCambioImp;

    /**
     * The destination currency's code, symbol and description are filled separately from the
     * account's own Moneda fields, and nothing here keeps the two sets consistent.
     */
    private String CuentaMonedaDestinoCodigo;
    private String CuentaMonedaDestinoSimbolo;
    private String CuentaMonedaDestinoDescripcion;
    /**
     * Public like CuentaSaldo, so it can be assigned without setCuentaSaldoOrigenMoneda.
     */
    public BigDecimal CuentaSaldoOrigenMoneda;
    private BigDecimal CuentaBalanceOrigenMoneda;

    //TARJETAS
    private Boolean CuentaEsTarjeta;
    /**
     * The boxed card settings stay null until inicializarDatosTarjeta or a setter fills them.
     * Their getters return them unchanged, so any caller that unboxes one has to handle null
     * first.
     */
    private Integer CuentaFechaCierre;
    private Integer CuentaFechaPago;
    private BigDecimal CuentaLimiteCredito;
    private Date CuentaTarjetaCreacion;
    private String CuentaPagoFSId;
    private Boolean CuentaPagoAutomatico;
    private Integer CuentaCuentaPagoId;

//region ***** M E T H O D S *****

    public int getCantPresupuestos() {
        return CantPresupuestos;
    }

    public BigDecimal getCuentaBalance() {
        return CuentaBalance;
    }

    public BigDecimal getCuentaBalanceOrigenMoneda() {
        return CuentaBalanceOrigenMoneda;
    }

    public int getCuentaCantMovimientos() {
        return CuentaCantMovimientos;
    }

    /**
     * Returns CuentaColorLight when the icon is marked colorful, otherwise CuentaColor. For
     * example, with the flag true, light "#EEEEEE" and color "#333333", it returns "#EEEEEE".
     * Either string is null if it was never set.
     */
    public String getCuentaCircleColor() {
        if (isCuentaIconoIsColorful()) {
            return CuentaColorLight;
        } else {
            return CuentaColor;
        }
    }

    public String getCuentaColor() {
        return CuentaColor;
    }

    public String getCuentaColorLight() {
        return CuentaColorLight;
    }

    public Integer getCuentaCuentaPagoId() {
        return CuentaCuentaPagoId;
    }

    public String getCuentaDescripcion() {
        return CuentaDescripcion;
    }

    public int getCuentaEstado() {
        return CuentaEstado;
    }

    public String getCuentaFSId() {
        return CuentaFSId;
    }

    public Integer getCuentaFechaCierre() {
        return CuentaFechaCierre;
    }

    public Integer getCuentaFechaPago() {
        return CuentaFechaPago;
    }

    public String getCuentaIcono() {
        return CuentaIcono;
    }

    public int getCuentaId() {
        return CuentaId;
    }

    public BigDecimal getCuentaLimiteCredito() {
        return CuentaLimiteCredito;
    }

    public String getCuentaMonedaCodigo() {
        return CuentaMonedaCodigo;
    }

    public String getCuentaMonedaDescripcion() {
        return CuentaMonedaDescripcion;
    }

    public String getCuentaMonedaDestinoCodigo() {
        return CuentaMonedaDestinoCodigo;
    }

    public String getCuentaMonedaDestinoDescripcion() {
        return CuentaMonedaDestinoDescripcion;
    }

    public String getCuentaMonedaDestinoSimbolo() {
        return CuentaMonedaDestinoSimbolo;
    }

    public String getCuentaMonedaFSId() {
        return CuentaMonedaFSId;
    }

    /**
     * Joins the symbol and the description with " - ", so symbol "$" and description "Peso" give
     * "$ - Peso". An unset part appears as the text "null", because string concatenation renders a
     * null reference that way.
     */
    public String getCuentaMonedaFullDescripcion() {
        return CuentaMonedaSimbolo + " - " + CuentaMonedaDescripcion;
    }

    public int getCuentaMonedaId() {
        return CuentaMonedaId;
    }

    public String getCuentaMonedaSimbolo() {
        return CuentaMonedaSimbolo;
    }

    public String getCuentaNombre() {
        return CuentaNombre;
    }

    public int getCuentaOrden() {
        return CuentaOrden;
    }

    public Boolean getCuentaPagoAutomatico() {
        return CuentaPagoAutomatico;
    }

    public String getCuentaPagoFSId() {
        return CuentaPagoFSId;
    }

    public BigDecimal getCuentaSaldo() {
        return CuentaSaldo;
    }

    public BigDecimal getCuentaSaldoIni() {
        return CuentaSaldoIni;
    }

    public BigDecimal getCuentaSaldoOrigenMoneda() {
        return CuentaSaldoOrigenMoneda;
    }

    public Date getCuentaTarjetaCreacion() {
        return CuentaTarjetaCreacion;
    }

    public String getCuentaTipoCambioFSId() {
        return CuentaTipoCambioFSId;
    }

    public Integer getCuentaTipoCambioId() {
        return CuentaTipoCambioId;
    }

    public String getCuentaTipoCambioImp() {
        return CuentaTipoCambioImp;
    }

    public BigDecimal getCuentaTipoCambioImpBD() {
        return CuentaTipoCambioImpBD;
    }

    /**
     * Sets six of the eight card fields: not a card, no automatic payment, closing value 1,
     * payment value 10, a zero credit limit and the current time as the creation date.
     * CuentaPagoFSId and CuentaCuentaPagoId keep whatever they held. Calling it again overwrites
     * any card settings chosen earlier.
     */
    public void inicializarDatosTarjeta(){
        CuentaEsTarjeta=false; CuentaPagoAutomatico=false;
        CuentaFechaCierre=1; CuentaFechaPago=10;
        CuentaLimiteCredito=BigDecimal.ZERO;
        // Calendar.getInstance() uses the default time zone and locale, and getTime() captures the
        // instant of this call.
        CuentaTarjetaCreacion= Calendar.getInstance().getTime();
    }

    /**
     * Unboxes the Boolean field, so this throws NullPointerException if neither setCuentaEsTarjeta
     * nor inicializarDatosTarjeta has run on this object.
     */
    public boolean isCuentaEsTarjeta() {
        return CuentaEsTarjeta;
    }

    public boolean isCuentaIconoIsColorful() {
        return CuentaIconoIsColorful;
    }

    public boolean isCuentaIsAllCuentasOption() {
        return CuentaIsAllCuentasOption;
    }

    public boolean isCuentaIsSelected() {
        return CuentaIsSelected;
    }

    public boolean isCuentaOcultarSaldo() {
        return CuentaOcultarSaldo;
    }

    public boolean isPresupuestoSeleccionado() {
        return PresupuestoSeleccionado;
    }

    public void setCantPresupuestos(int cantPresupuestos) {
        CantPresupuestos = cantPresupuestos;
    }

    public void setCuentaBalance(BigDecimal cuentaBalance) {
        CuentaBalance = cuentaBalance;
    }

    public void setCuentaBalanceOrigenMoneda(BigDecimal cuentaBalanceOrigenMoneda) {
        CuentaBalanceOrigenMoneda = cuentaBalanceOrigenMoneda;
    }

    public void setCuentaCantMovimientos(int cuentaCantMovimientos) {
        CuentaCantMovimientos = cuentaCantMovimientos;
    }

    public void setCuentaColor(String cuentaColor) {
        CuentaColor = cuentaColor;
    }

    public void setCuentaColorLight(String cuentaColorLight) {
        CuentaColorLight = cuentaColorLight;
    }

    public void setCuentaCuentaPagoId(Integer cuentaCuentaPagoId) {
        CuentaCuentaPagoId = cuentaCuentaPagoId;
    }

    public void setCuentaDescripcion(String cuentaDescripcion) {
        CuentaDescripcion = cuentaDescripcion;
    }

    /**
     * Takes a primitive boolean, so once this has run the field can no longer be null.
     */
    public void setCuentaEsTarjeta(boolean cuentaEsTarjeta) {
        CuentaEsTarjeta = cuentaEsTarjeta;
    }

    public void setCuentaEstado(int cuentaEstado) {
        CuentaEstado = cuentaEstado;
    }

    public void setCuentaFSId(String cuentaFSId) {
        CuentaFSId = cuentaFSId;
    }

    public void setCuentaFechaCierre(Integer cuentaFechaCierre) {
        CuentaFechaCierre = cuentaFechaCierre;
    }

    public void setCuentaFechaPago(Integer cuentaFechaPago) {
        CuentaFechaPago = cuentaFechaPago;
    }

    public void setCuentaIcono(String cuentaIcono) {
        CuentaIcono = cuentaIcono;
    }

    public void setCuentaIconoIsColorful(boolean cuentaIconoIsColorful) {
        CuentaIconoIsColorful = cuentaIconoIsColorful;
    }

    public void setCuentaId(int cuentaId) {
        CuentaId = cuentaId;
    }

    public void setCuentaIsAllCuentasOption(boolean cuentaIsAllCuentasOption) {
        CuentaIsAllCuentasOption = cuentaIsAllCuentasOption;
    }

    public void setCuentaIsSelected(boolean cuentaIsSelected) {
        CuentaIsSelected = cuentaIsSelected;
    }

    public void setCuentaLimiteCredito(BigDecimal cuentaLimiteCredito) {
        CuentaLimiteCredito = cuentaLimiteCredito;
    }

    public void setCuentaMonedaCodigo(String cuentaMonedaCodigo) {
        CuentaMonedaCodigo = cuentaMonedaCodigo;
    }

    public void setCuentaMonedaDescripcion(String cuentaMonedaDescripcion) {
        CuentaMonedaDescripcion = cuentaMonedaDescripcion;
    }

    public void setCuentaMonedaDestinoCodigo(String cuentaMonedaDestinoCodigo) {
        CuentaMonedaDestinoCodigo = cuentaMonedaDestinoCodigo;
    }

    public void setCuentaMonedaDestinoDescripcion(String cuentaMonedaDestinoDescripcion) {
        CuentaMonedaDestinoDescripcion = cuentaMonedaDestinoDescripcion;
    }

    public void setCuentaMonedaDestinoSimbolo(String cuentaMonedaDestinoSimbolo) {
        CuentaMonedaDestinoSimbolo = cuentaMonedaDestinoSimbolo;
    }

    public void setCuentaMonedaFSId(String cuentaMonedaFSId) {
        CuentaMonedaFSId = cuentaMonedaFSId;
    }

    public void setCuentaMonedaId(int cuentaMonedaId) {
        CuentaMonedaId = cuentaMonedaId;
    }

    public void setCuentaMonedaSimbolo(String cuentaMonedaSimbolo) {
        CuentaMonedaSimbolo = cuentaMonedaSimbolo;
    }

    public void setCuentaNombre(String cuentaNombre) {
        CuentaNombre = cuentaNombre;
    }

    public void setCuentaOcultarSaldo(boolean cuentaOcultarSaldo) {
        CuentaOcultarSaldo = cuentaOcultarSaldo;
    }

    public void setCuentaOrden(int cuentaOrden) {
        CuentaOrden = cuentaOrden;
    }

    /**
     * Unlike setCuentaEsTarjeta this takes a Boolean, so null can be stored and
     * getCuentaPagoAutomatico will return it unchanged.
     */
    public void setCuentaPagoAutomatico(Boolean cuentaPagoAutomatico) {
        CuentaPagoAutomatico = cuentaPagoAutomatico;
    }

    public void setCuentaPagoFSId(String cuentaPagoFSId) {
        CuentaPagoFSId = cuentaPagoFSId;
    }

    /**
     * Writes the same field as the public CuentaSaldo. The value is kept as passed, with no
     * rounding or change of scale.
     */
    public void setCuentaSaldo(BigDecimal cuentaSaldo) {
        CuentaSaldo = cuentaSaldo;
    }

    public void setCuentaSaldoIni(BigDecimal cuentaSaldoIni) {
        CuentaSaldoIni = cuentaSaldoIni;
    }

    public void setCuentaSaldoOrigenMoneda(BigDecimal cuentaSaldoOrigenMoneda) {
        CuentaSaldoOrigenMoneda = cuentaSaldoOrigenMoneda;
    }

    public void setCuentaTarjetaCreacion(Date cuentaTarjetaCreacion) {
        CuentaTarjetaCreacion = cuentaTarjetaCreacion;
    }

    public void setCuentaTipoCambioFSId(String cuentaTipoCambioFSId) {
        CuentaTipoCambioFSId = cuentaTipoCambioFSId;
    }

    /**
     * Accepts null, and getCuentaTipoCambioId returns it as is.
     */
    public void setCuentaTipoCambioId(Integer cuentaTipoCambioId) {
        CuentaTipoCambioId = cuentaTipoCambioId;
    }
    /**
     * Does not touch CuentaTipoCambioImpBD. When the rate changes, call setCuentaTipoCambioImpBD
     * as well so the text and the number stay equal.
     */
    public void setCuentaTipoCambioImp(String cuentaTipoCambioImp) {
        CuentaTipoCambioImp = cuentaTipoCambioImp;
    }

    /**
     * Does not touch the String form CuentaTipoCambioImp, which keeps its previous text until set
     * separately.
     */
    public void setCuentaTipoCambioImpBD(BigDecimal cuentaTipoCambioImpBD) {
        CuentaTipoCambioImpBD = cuentaTipoCambioImpBD;
    }
    public void setPresupuestoSeleccionado(boolean presupuestoSeleccionado) {
        PresupuestoSeleccionado = presupuestoSeleccionado;
    }

//endregion
}
