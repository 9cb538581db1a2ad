/*
 * Combines the replies of all per-currency rate requests into one list, keeping only the accounts
 * whose rate is set. Each reply is cast to DTCuenta, so an element of any other type throws
 * ClassCastException.
 */
package listeners;

import com.fentavo.expenless.TiposDatos.DTCuenta;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Function;

/**
 * Joins the per-currency replies: the accounts whose rate to the default currency arrived.
 */
public final class ConversionZipper implements Function<Object[], ArrayList<DTCuenta>> {
    public final DTCuenta monedaDefecto;
    public final ArrayList<DTCuenta> cuentasMonedas;

    public ConversionZipper(DTCuenta monedaDefecto, ArrayList<DTCuenta> cuentasMonedas) {
        this.monedaDefecto = monedaDefecto;
        this.cuentasMonedas = cuentasMonedas;
    }

    @Override
    public ArrayList<DTCuenta> apply(Object[] respuestas) {
        ArrayList<DTCuenta> convertidas = new ArrayList<>();
        for (Object respuesta : respuestas) {
            DTCuenta cuenta = (DTCuenta) respuesta;
            // An account whose rate stayed null is dropped. For example, 3 replies with one null
            // rate give a list of 2, and an empty array gives an empty list.
            if (cuenta.getCuentaTipoCambioImp() != null) {
                convertidas.add(cuenta);
            }
        }
        return convertidas;
    }
}
