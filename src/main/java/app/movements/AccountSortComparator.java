package app.movements;

import com.fentavo.expenless.TiposDatos.DTCuenta;

import java.util.Comparator;

/** Orders accounts by their saved list position (CuentaOrden). */
public class AccountSortComparator implements Comparator<DTCuenta> {
    @Override
    public int compare(DTCuenta a, DTCuenta b) {
        return Integer.compare(a.getCuentaOrden(), b.getCuentaOrden());
    }
}
