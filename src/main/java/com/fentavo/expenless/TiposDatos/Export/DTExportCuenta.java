package com.fentavo.expenless.TiposDatos.Export;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import app.util.CountFormat;
import app.util.DateUtils;

/**
 * Modelo de Datos con la informacion para exportar los datos de las cuentas.
 *
 */
public class DTExportCuenta {
    /**
     * Holds one account for export. The card fields use boxed types so that CuentaCuentaPagoId and
     * CuentaTipoCambioId can stay null.
     */
    private String CuentaColor;
    private String CuentaColorLight;
    private String CuentaDescripcion;
    private int CuentaId;
    private String CuentaMonedaSimbolo;
    private String CuentaMonedaDescripcion;
    private int CuentaMonedaId;
    private BigDecimal CuentaSaldoIni;
    private boolean CuentaIconoIsColorful;
    private String CuentaIcono;
    private String CuentaNombre;
    private Boolean CuentaEsTarjeta;
    private Integer CuentaFechaCierre;
    private Integer CuentaFechaPago;
    private Integer CuentaCuentaPagoId;
    private BigDecimal CuentaLimiteCredito;
    private Boolean CuentaPagoAutomatico;
    private Date CuentaTarjetaCreacion;
    private Integer CuentaTipoCambioId;

    public DTExportCuenta(){
        // This runs first so that an account read from a line without the card fields still has
        // non-null card values.
        inicializarDatosTarjeta();
    }

    /**
     * Inicializa los datos de la cuenta con valores por defecto para las cuentas de tipo tarjeta.
     */
    private void inicializarDatosTarjeta(){
        // The defaults are: not a card, no automatic payment, closing 1, payment 10, credit limit
        // 0 and creation time now. CuentaCuentaPagoId and CuentaTipoCambioId stay null.
        CuentaEsTarjeta = CuentaPagoAutomatico = false;
        CuentaFechaCierre = 1;
        CuentaFechaPago = 10;
        CuentaLimiteCredito = BigDecimal.ZERO;
        CuentaTarjetaCreacion = (Calendar.getInstance()).getTime();
    }

    /**
     *metodo para devolver un string en caso de que el campo se encuentre sin un valor valido.
     * @param value cadena con el evento de un campo a revisar.
     * @return la revisi贸n de la cadena.
     */
    public String campoToString(String value){
        // Returns "" for null, empty or the literal "null", which is how toString writes a null
        // field. Any other value comes back unchanged, so "Banco" stays "Banco".
        String resultado = "";
        if (value != null) {
            if (!value.isEmpty()) {
                if (!value.equals("null")){
                    resultado = value;
                }
            }
        }
        return resultado;
    }

    /** @return color a mostrar para la cuenta.*/
    public String getCuentaColor() {
        return CuentaColor;
    }

    /** @return color light a mostrar para la cuenta.*/
    public String getCuentaColorLight() {
        return CuentaColorLight;
    }

    public Integer getCuentaCuentaPagoId() {
        return CuentaCuentaPagoId;
    }

    /**@return descripci贸n de la cuenta.*/
    public String getCuentaDescripcion() {
        return CuentaDescripcion;
    }

    public Boolean getCuentaEsTarjeta() {
        return CuentaEsTarjeta;
    }

    public Integer getCuentaFechaCierre() { return CuentaFechaCierre; }

    public Integer getCuentaFechaPago() {
        return CuentaFechaPago;
    }

    /**@return identificador del icono de la cuenta.*/
    public String getCuentaIcono() {
        return CuentaIcono;
    }

    /**@return identificador de la cuenta.*/
    public int getCuentaId() {
        return CuentaId;
    }

    public BigDecimal getCuentaLimiteCredito() {
        return CuentaLimiteCredito;
    }

    /**@return descripci贸n de la moneda de la cuenta.*/
    public String getCuentaMonedaDescripcion() {
        return CuentaMonedaDescripcion;
    }

    /**@return id de la moneda de la cuenta.*/
    public int getCuentaMonedaId() {
        return CuentaMonedaId;
    }

    /**@return simbolo de la moneda de la cuenta.*/
    public String getCuentaMonedaSimbolo() {
        return CuentaMonedaSimbolo;
    }

    /**@return nombre de la cuenta.*/
    public String getCuentaNombre() {
        return CuentaNombre;
    }

    public Boolean getCuentaPagoAutomatico() {
        return CuentaPagoAutomatico;
    }

    /**@return cantidad inicial que tiene asociada la cuenta.*/
    public BigDecimal getCuentaSaldoIni() {
        return CuentaSaldoIni;
    }

    /**@return fecha de creacion de la tarjeta.*/
    public Date getCuentaTarjetaCreacion() {
        return CuentaTarjetaCreacion;
    }

    public Integer getCuentaTipoCambioId() {
        return CuentaTipoCambioId;
    }

    /**@return true si el icono de la cuenta se muestra a color.*/
    public boolean isCuentaIconoIsColorful() {
        return CuentaIconoIsColorful;
    }

    /**
     * Establece la string con el color de la cuenta.
     * @param cuentaColor color de la cuenta.
     */
    public void setCuentaColor(String cuentaColor) {
        CuentaColor = cuentaColor;
    }

    /**
     * Define la version light del color de la cuenta.
     * @param cuentaColorLight el valor del color light.
     */
    public void setCuentaColorLight(String cuentaColorLight) {
        CuentaColorLight = cuentaColorLight;
    }

    public void setCuentaCuentaPagoId(Integer cuentaCuentaPagoId) {
        CuentaCuentaPagoId = cuentaCuentaPagoId;
    }

    /**
     * Define la descripcion de la cuenta.
     *
     * @param cuentaDescripcion texto de la descrpci贸n.
     */
    public void setCuentaDescripcion(String cuentaDescripcion) {
        CuentaDescripcion = cuentaDescripcion;
    }

    public void setCuentaEsTarjeta(Boolean cuentaEsTarjeta) {
        CuentaEsTarjeta = cuentaEsTarjeta;
    }

    public void setCuentaFechaCierre(Integer cuentaFechaCierre) { CuentaFechaCierre = cuentaFechaCierre; }

    public void setCuentaFechaPago(Integer cuentaFechaPago) {
        CuentaFechaPago = cuentaFechaPago;
    }

    /**
     *Define el valor del icono de la cuenta.
     *
     * @param cuentaIcono el valor del iccono.
     */
    public void setCuentaIcono(String cuentaIcono) {
        CuentaIcono = cuentaIcono;
    }

    /** Define si el icono de la cuenta se muestra a color.
     * @param cuentaIconoIsColorful true si el icono se muestra a color.*/
    public void setCuentaIconoIsColorful(boolean cuentaIconoIsColorful) {
        CuentaIconoIsColorful = cuentaIconoIsColorful;
    }

    @SuppressWarnings("WeakerAccess")
    public void setCuentaId(int cuentaId) {
        CuentaId = cuentaId;
    }

    public void setCuentaLimiteCredito(BigDecimal cuentaLimiteCredito) {
        CuentaLimiteCredito = cuentaLimiteCredito;
    }

    /**
     * Define la descripcion de la moneda de la cuenta.
     *
     * @param cuentaMonedaDescripcion texto de la descrpci贸n.
     */
    public void setCuentaMonedaDescripcion(String cuentaMonedaDescripcion) {
        CuentaMonedaDescripcion = cuentaMonedaDescripcion;
    }

    /**
     * Define la id de la moneda de la cuenta.
     *
     * @param cuentaMonedaId el id de la moneda.
     */
    public void setCuentaMonedaId(int cuentaMonedaId) {
        CuentaMonedaId = cuentaMonedaId;
    }

    /**
     * Define el simbolo de la moneda de la cuenta.
     *
     * @param cuentaMonedaSimbolo el simbolo real de la moneda.
     */
    public void setCuentaMonedaSimbolo(String cuentaMonedaSimbolo) {
        CuentaMonedaSimbolo = cuentaMonedaSimbolo;
    }

    /**
     * Define el nombre de la cuenta.
     *
     * @param cuentaNombre texto del nombre de la cuenta.
     */
    public void setCuentaNombre(String cuentaNombre) {
        CuentaNombre = cuentaNombre;
    }

    public void setCuentaPagoAutomatico(Boolean cuentaPagoAutomatico) {
        CuentaPagoAutomatico = cuentaPagoAutomatico;
    }

    /**
     * Define la cantidad inicial que tendra la cuenta.
     *
     * @param cuentaSaldoIni saldo inicial de la cuenta.
     */
    public void setCuentaSaldoIni(BigDecimal cuentaSaldoIni) {
        CuentaSaldoIni = cuentaSaldoIni;
    }

    public void setCuentaTarjetaCreacion(Date cuentaTarjetaCreacion) {
        CuentaTarjetaCreacion = cuentaTarjetaCreacion;
    }

    public void setCuentaTipoCambioId(Integer cuentaTipoCambioId) { CuentaTipoCambioId = cuentaTipoCambioId;}

    /**
     * Obtiene los valores de la cuenta en forma de un string.
     * @return los valores de la cuenta en una string.
     */
    @Override
    public String toString() {
        // The field order differs from the declaration order and must match the indexes read in
        // fromString. Null boxed fields are written as "null", which fromString recognises at
        // indexes 14, 15 and 18.
        return      CuentaId + ";" +
                CountFormat.escape(String.valueOf(CuentaNombre)) + ";" +
                CountFormat.escape(String.valueOf(CuentaDescripcion)) + ";" +
                CuentaMonedaSimbolo+ ";" +
                CuentaMonedaId + ";" +
                CuentaSaldoIni + ";" +
                CuentaIconoIsColorful + ";" +
                CuentaIcono + ";" +
                CuentaColor + ";" +
                CuentaColorLight+ ";" +
                CuentaMonedaDescripcion + ";" +
                CuentaEsTarjeta + ";" +
                CuentaFechaCierre + ";" +
                CuentaFechaPago + ";" +
                CuentaCuentaPagoId+ ";" +
                CuentaTipoCambioId + ";" +
                CuentaLimiteCredito + ";" +
                CuentaPagoAutomatico + ";" +
                DateUtils.formatDate(CuentaTarjetaCreacion);
    }

    /**
     * Toma los valores de una cadena de caracteres y la utiliza para cargar la cuenta con estos datos.
     * @return la cuenta cargada con los datos extraidos de la cadena.
     */
    public static DTExportCuenta fromString(String datos){
        DTExportCuenta result = new DTExportCuenta();
        // Indexes 0 to 9 are required, and fewer parts throws ArrayIndexOutOfBoundsException. The
        // name and description come escaped, so a ';' in them shifts no field.
        String arr[] = datos.split(";");
        result.setCuentaId(Integer.valueOf(arr[0]));
        result.setCuentaNombre(CountFormat.unescape(arr[1]));
        result.setCuentaDescripcion(CountFormat.unescape(arr[2]));
        result.setCuentaMonedaSimbolo(arr[3]);
        result.setCuentaMonedaId(Integer.valueOf(arr[4]));
        // new BigDecimal accepts the output of BigDecimal.toString, including exponent forms such
        // as "1E+3".
        result.setCuentaSaldoIni(new BigDecimal(arr[5]));
        result.setCuentaIconoIsColorful(arr[6].compareTo("true") == 0);
        result.setCuentaIcono(arr[7]);
        result.setCuentaColor(arr[8]);
        result.setCuentaColorLight(arr[9]);
        // Shorter lines have no currency description. split drops trailing empty strings, so an
        // empty description at the end of a line also lands in the else branch and becomes "".
        if (arr.length>10) {
            result.setCuentaMonedaDescripcion(arr[10]);
        }else{ result.setCuentaMonedaDescripcion("");}

        // Once index 11 exists, indexes 12 to 17 must all be present. A line with 12 to 17 parts
        // throws ArrayIndexOutOfBoundsException. Without index 11, the card defaults from the
        // constructor remain.
        if (arr.length>11) {
            //Datos de control de las tarjetas.
            result.setCuentaEsTarjeta(arr[11].compareTo("true") == 0);
            result.setCuentaFechaCierre(Integer.valueOf(arr[12]));
            result.setCuentaFechaPago(Integer.valueOf(arr[13]));
            // The word "null" leaves the id null instead of failing in Integer.valueOf.
            if (arr[14].compareTo("null") != 0) {
                result.setCuentaCuentaPagoId(Integer.valueOf(arr[14]));
            }
            if (arr[15].compareTo("null") != 0) {
                result.setCuentaTipoCambioId(Integer.valueOf(arr[15]));
            }
            result.setCuentaLimiteCredito(new BigDecimal(arr[16]));
            result.setCuentaPagoAutomatico((arr[17].compareTo("true") == 0));
            // Index 18 is optional. When it is absent or "null", the creation date set by the
            // constructor (the time of parsing) is kept.
            if (arr.length > 18) {
                if (arr[18].compareTo("null") != 0) {
                    result.setCuentaTarjetaCreacion(DateUtils.parseDate(arr[18]));
                }
            }
        }
        return  result;
    }
}
