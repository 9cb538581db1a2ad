package app.movements;

import com.fentavo.expenless.TiposDatos.DTCuenta;

import java.util.Comparator;

/**
 * Orders accounts by their position (CuentaOrden), smallest first.
 */
public final class AccountSortComparator implements Comparator<DTCuenta> {
    @Override
    public int compare(DTCuenta a, DTCuenta b) {
        return Integer.compare(a.getCuentaOrden(), b.getCuentaOrden());
    }
}
