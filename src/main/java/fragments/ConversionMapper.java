package fragments;

import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.google.gson.JsonObject;

import java.util.Locale;

import io.reactivex.rxjava3.functions.Function;

/**
 * Takes from the API reply the rate of the account's currency to the default currency and keeps
 * it on the account.
 */
public final class ConversionMapper implements Function<JsonObject, DTCuenta> {
    public final String fecha;
    public final DTCuenta cuenta;
    public final String codigo;
    public final DTCuenta monedaDefecto;

    public ConversionMapper(String fecha, DTCuenta cuenta, String codigo, DTCuenta monedaDefecto) {
        this.fecha = fecha;
        this.cuenta = cuenta;
        this.codigo = codigo;
        this.monedaDefecto = monedaDefecto;
    }

    @Override
    public DTCuenta apply(JsonObject respuesta) {
        String destino = monedaDefecto.getCuentaMonedaCodigo().toLowerCase(Locale.ROOT);
        cuenta.setCuentaTipoCambioImp(respuesta.getAsJsonObject(codigo).get(destino).getAsBigDecimal().toPlainString());
        return cuenta;
    }
}
