/*
 * Builds the map written as an account's Firestore document from a DTCuenta. toMap reads the
 * account again on every call, so changes to the same object show up in the next map. Each call
 * returns a new HashMap.
 */
package serializers;

import com.fentavo.expenless.TiposDatos.DTCuenta;

import java.util.HashMap;
import java.util.Map;

/**
 * Firestore document of an account, with the field names AccountUtils.importAccounts reads back.
 * Amounts travel as strings.
 */
public final class CuentaSerializer {
    public final DTCuenta cuenta;

    public CuentaSerializer(DTCuenta cuenta) {
        this.cuenta = cuenta;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> data = new HashMap<>();
        data.put("CuentaNombre", cuenta.getCuentaNombre());
        data.put("CuentaDescripcion", cuenta.getCuentaDescripcion());
        data.put("CuentaMonedaDescripcion", cuenta.getCuentaMonedaDescripcion());
        data.put("CuentaMonedaId", cuenta.getCuentaMonedaId());
        data.put("CuentaMonedaFSId", cuenta.getCuentaMonedaFSId());
        data.put("CuentaMonedaSimbolo", cuenta.getCuentaMonedaSimbolo());
        data.put("CuentaIconoIsColorful", cuenta.isCuentaIconoIsColorful());
        data.put("CuentaIcono", cuenta.getCuentaIcono());
        data.put("CuentaColor", cuenta.getCuentaColor());
        data.put("CuentaColorLight", cuenta.getCuentaColorLight());
        // The opening balance is stored as its string form, not as a number.
        data.put("CuentaSaldoIni", String.valueOf(cuenta.getCuentaSaldoIni()));
        data.put("CuentaEsTarjeta", cuenta.isCuentaEsTarjeta());
        // A missing closing or payment date is written as 0 instead of null, so readers never find
        // null in these two fields.
        data.put("CuentaFechaCierre", cuenta.getCuentaFechaCierre() == null ? 0 : cuenta.getCuentaFechaCierre());
        data.put("CuentaFechaPago", cuenta.getCuentaFechaPago() == null ? 0 : cuenta.getCuentaFechaPago());
        data.put("CuentaTipoCambioFSId", cuenta.getCuentaTipoCambioFSId());
        // A null credit limit becomes the string "0", and any other limit becomes its toString
        // text.
        data.put("CuentaLimiteCredito", cuenta.getCuentaLimiteCredito() == null ? "0" : cuenta.getCuentaLimiteCredito().toString());
        // Automatic payment is written as true only when the getter returns TRUE; null is written
        // as false.
        data.put("CuentaPagoAutomatico", Boolean.TRUE.equals(cuenta.getCuentaPagoAutomatico()));
        data.put("CuentaTarjetaCreacion", cuenta.getCuentaTarjetaCreacion());
        data.put("CuentaOrden", cuenta.getCuentaOrden());
        data.put("CuentaOcultarSaldo", cuenta.isCuentaOcultarSaldo());
        return data;
    }
}
