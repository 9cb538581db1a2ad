/*
 * Carries one transfer between two accounts to and from a single ";"-separated text line: its ids,
 * date, description, the two movements and their amounts, the exchange rate and two optional
 * Integer links. fromString splits a line and fills the fields through the setters. toString(db)
 * writes them back in the same fifteen-field order, escaping text with CountFormat and formatting
 * the date with DateUtils. Writing needs the database because the account names come from the
 * account DAO, not from the stored name fields, so names read from a line are not necessarily the
 * names written.
 */
package com.fentavo.expenless.TiposDatos.Export;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCuenta;

import java.math.BigDecimal;
import java.util.Date;

import app.util.CountFormat;
import app.util.DateUtils;

public class DTExportTransferencia {


    /**
     * Account and movement ids are plain ints that default to 0, while TransferenciaCierreId and
     * TransferenciaMovProgId are Integer so they can stay null when a parsed line is too short to
     * carry them.
     */
    private int CuentaDestinoId;
    private String CuentaDestinoNombre;
    private int CuentaOrigenId;
    private String CuentaOrigenNombre;
    private int MovimientoDestinoId;
    private BigDecimal MovimientoDestinoMonto;
    private int MovimientoOrigenId;
    private BigDecimal MovimientoOrigenMonto;
    private BigDecimal MovimientoTipoCambio;
    private Integer TransferenciaCierreId;
    private String TransferenciaDescripcion;
    private Date TransferenciaFecha;
    private int TransferenciaId;
    public Integer TransferenciaMovProgId;
    /**
     * Stays 0 when parsed from a line with 14 or fewer fields; toString writes it last with no
     * null handling, since it is an int.
     */
    private int MovimientoTipoCambioOperacion;

    /**
     * The line needs at least 12 fields, or fields[11] throws ArrayIndexOutOfBoundsException. A
     * non-numeric id or amount throws NumberFormatException. The description and the account
     * names come escaped, so a ";" in them shifts no field.
     */
    public static DTExportTransferencia fromString(String csvData) {
        DTExportTransferencia dtTransf = new DTExportTransferencia();
        // String.split drops trailing empty strings, so a line ending in ";;" yields fewer fields
        // and the optional trailing fields fall back to null or 0.
        String[] fields = csvData.split(";");
        dtTransf.setTransferenciaId(Integer.valueOf(fields[0]));
        // For a line to round-trip, DateUtils.parseDate here has to accept what
        // DateUtils.formatDate produces in toString.
        dtTransf.setTransferenciaFecha(DateUtils.parseDate(fields[1]));
        dtTransf.setTransferenciaDescripcion(CountFormat.unescape(fields[2]));
        dtTransf.setCuentaOrigenId(Integer.valueOf(fields[3]));
        dtTransf.setCuentaOrigenNombre(CountFormat.unescape(fields[4]));
        dtTransf.setCuentaDestinoId(Integer.valueOf(fields[5]));
        dtTransf.setCuentaDestinoNombre(CountFormat.unescape(fields[6]));
        dtTransf.setMovimientoOrigenId(Integer.valueOf(fields[7]));
        dtTransf.setMovimientoDestinoId(Integer.valueOf(fields[8]));
        // new BigDecimal keeps the scale of the text, so "10.50" stays at scale 2 and toString
        // writes it back as "10.50".
        dtTransf.setMovimientoOrigenMonto(new BigDecimal(fields[9]));
        dtTransf.setMovimientoDestinoMonto(new BigDecimal(fields[10]));
        dtTransf.setMovimientoTipoCambio(new BigDecimal(fields[11]));
        // Fields 12 and 13 are optional: with exactly 12 fields both Integer ids stay null, and
        // with 13 only TransferenciaCierreId is set.
        if (fields.length > 12)
            dtTransf.setTransferenciaCierreId(Integer.valueOf(fields[12]));
        if (fields.length > 13)
            dtTransf.setTransferenciaMovProgId(Integer.valueOf(fields[13]));
        // Lines written before the exchange-rate operation was exported leave it at 0.
        if (fields.length > 14)
            dtTransf.setMovimientoTipoCambioOperacion(Integer.valueOf(fields[14]));
        return dtTransf;

    }


    public int getCuentaDestinoId() {
        return CuentaDestinoId;
    }
    public String getCuentaDestinoNombre() {
        return CuentaDestinoNombre;
    }
    public int getCuentaOrigenId() {
        return CuentaOrigenId;
    }
    public String getCuentaOrigenNombre() {
        return CuentaOrigenNombre;
    }
    public int getMovimientoDestinoId() {
        return MovimientoDestinoId;
    }
    public BigDecimal getMovimientoDestinoMonto() {
        return MovimientoDestinoMonto;
    }
    public int getMovimientoOrigenId() {
        return MovimientoOrigenId;
    }
    public BigDecimal getMovimientoOrigenMonto() {
        return MovimientoOrigenMonto;
    }
    public BigDecimal getMovimientoTipoCambio() {
        return MovimientoTipoCambio;
    }
    public Integer getTransferenciaCierreId() {
        return TransferenciaCierreId;
    }
    public String getTransferenciaDescripcion() {
        return TransferenciaDescripcion;
    }
    public Date getTransferenciaFecha() {
        return TransferenciaFecha;
    }
    public int getTransferenciaId() {
        return TransferenciaId;
    }

    public Integer getTransferenciaMovProgId() {
        return TransferenciaMovProgId;
    }



    public void setCuentaDestinoId(int cuentaDestinoId) {
        this.CuentaDestinoId = cuentaDestinoId;
    }

    public void setCuentaDestinoNombre(String cuentaDestinoNombre) {
        this.CuentaDestinoNombre = cuentaDestinoNombre;
    }

    public void setCuentaOrigenId(int cuentaOrigenId) {
        this.CuentaOrigenId = cuentaOrigenId;
    }

    public void setCuentaOrigenNombre(String cuentaOrigenNombre) {
        this.CuentaOrigenNombre = cuentaOrigenNombre;
    }

    public void setMovimientoDestinoId(int movimientoDestinoId) {
        this.MovimientoDestinoId = movimientoDestinoId;
    }

    public void setMovimientoDestinoMonto(BigDecimal movimientoDestinoMonto) {
        this.MovimientoDestinoMonto = movimientoDestinoMonto;
    }

    public void setMovimientoOrigenId(int movimientoOrigenId) {
        this.MovimientoOrigenId = movimientoOrigenId;
    }

    public void setMovimientoOrigenMonto(BigDecimal movimientoOrigenMonto) {
        this.MovimientoOrigenMonto = movimientoOrigenMonto;
    }

    public void setMovimientoTipoCambio(BigDecimal movimientoTipoCambio) {
        this.MovimientoTipoCambio = movimientoTipoCambio;
    }

    public void setTransferenciaCierreId(Integer transferenciaCierreId) {
        this.TransferenciaCierreId = transferenciaCierreId;
    }

    public void setTransferenciaDescripcion(String transferenciaDescripcion) {
        this.TransferenciaDescripcion = transferenciaDescripcion;
    }

    public void setTransferenciaFecha(Date transferenciaFecha) {
        this.TransferenciaFecha = transferenciaFecha;
    }

    public void setTransferenciaId(int transferenciaId) {
        this.TransferenciaId = transferenciaId;
    }

    public void setTransferenciaMovProgId(Integer transferenciaMovProgId) {
        this.TransferenciaMovProgId = transferenciaMovProgId;
    }

    public int getMovimientoTipoCambioOperacion() {
        return MovimientoTipoCambioOperacion;
    }

    public void setMovimientoTipoCambioOperacion(int movimientoTipoCambioOperacion) {
        this.MovimientoTipoCambioOperacion = movimientoTipoCambioOperacion;
    }


    /**
     * Builds the export line, the inverse of fromString, with fields 0 to 14 in this order: id,
     * date, description, origin account id and name, destination account id and name, origin and
     * destination movement ids, origin and destination amounts, exchange rate,
     * TransferenciaCierreId, TransferenciaMovProgId and the exchange-rate operation. Account names
     * are looked up with db.getCuentaDao().getDtById for CuentaOrigenId and CuentaDestinoId.
     */
    public String toString(FinanzasDataBase db) {
        DTCuenta dtCuentaOrigen = db.getCuentaDao().getDtById(CuentaOrigenId);
        DTCuenta dtCuentaDestino = db.getCuentaDao().getDtById(CuentaDestinoId);
        // A null TransferenciaCierreId or TransferenciaMovProgId is written as 0, so reading the
        // line back gives Integer 0 rather than null. A null description goes through
        // String.valueOf and becomes the text "null". BigDecimal values use their toString, which
        // may write exponent notation such as 1E+3; new BigDecimal in fromString accepts that
        // notation.
        String data = TransferenciaId + ";" +
                DateUtils.formatDate(TransferenciaFecha) + ";" +
                CountFormat.escape(String.valueOf(TransferenciaDescripcion)) + ";" +
                CuentaOrigenId + ";" +
                CountFormat.escape(String.valueOf(dtCuentaOrigen.getCuentaNombre())) + ";" +
                CuentaDestinoId + ";" +
                CountFormat.escape(String.valueOf(dtCuentaDestino.getCuentaNombre())) + ";" +
                MovimientoOrigenId + ";" +
                MovimientoDestinoId + ";" +
                MovimientoOrigenMonto + ";" +
                MovimientoDestinoMonto + ";" +
                MovimientoTipoCambio + ";" +
                String.valueOf(TransferenciaCierreId == null ? 0 : TransferenciaCierreId) + ";" +
                String.valueOf(TransferenciaMovProgId == null ? 0 : TransferenciaMovProgId) + ";" +
                MovimientoTipoCambioOperacion;
        return  data;

    }

}
