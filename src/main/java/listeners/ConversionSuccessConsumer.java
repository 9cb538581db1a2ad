/*
 * Saves the rates that arrived for the selected accounts' currencies, then refreshes the main
 * screen. For each converted account it looks up the stored rate from that currency to the default
 * one, starts from that row or a new one, sets origin, destination, amount and operation 2, then
 * updates or inserts to match. The database work runs on the calling thread, and only the toast
 * and the reload are posted to the UI thread.
 */
package listeners;

import android.widget.Toast;

import com.fentavo.expenless.Actividades.ActivityMain;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTTipoCambio;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.finance.dao.TipoCambioDao;
import app.finance.dao.TipoCambioEntity;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Stores each fetched rate as the exchange rate from the account's currency to the default
 * currency (operation 2 = multiply), then the main screen reloads the selection. A currency whose
 * rate did not arrive is told to the user.
 */
public final class ConversionSuccessConsumer implements Consumer<ArrayList<DTCuenta>> {
    public final ActivityMain activity;
    public final ArrayList<DTCuenta> cuentasMonedas;
    /**
     * Target of every stored rate: its currency id is used for the lookup, and its account id
     * becomes the destination.
     */
    public final DTCuenta monedaDefecto;

    public ConversionSuccessConsumer(ActivityMain activity, ArrayList<DTCuenta> cuentasMonedas, DTCuenta monedaDefecto) {
        this.activity = activity;
        this.cuentasMonedas = cuentasMonedas;
        this.monedaDefecto = monedaDefecto;
    }

    @Override
    public void accept(ArrayList<DTCuenta> convertidas) {
        TipoCambioDao tipoCambioDao = FinanzasDataBase.getDatabase(activity).getTipoCambioDao();
        for (DTCuenta cuenta : convertidas) {
            // The lookup goes by currency ids, while the row written below is filled with account
            // ids.
            DTTipoCambio actual = tipoCambioDao.getByCuentas(cuenta.getCuentaMonedaId(), monedaDefecto.getCuentaMonedaId());
            // Starting from the stored row when there is one lets updateTipoCambio write over it.
            // Otherwise a fresh row is inserted, so the lookup result also picks insert or update
            // below.
            TipoCambioEntity tipoCambio = actual == null ? new TipoCambioEntity() : new TipoCambioEntity(actual);
            tipoCambio.cuentaIdOrigen = cuenta.getCuentaId();
            tipoCambio.cuentaIdDestino = monedaDefecto.getCuentaId();
            tipoCambio.importe = new BigDecimal(cuenta.getCuentaTipoCambioImp());
            tipoCambio.operacion = 2;
            if (actual == null) {
                tipoCambioDao.insert(tipoCambio);
            } else {
                tipoCambioDao.updateTipoCambio(tipoCambio);
            }
        }
        activity.runOnUiThread(() -> {
            // Fewer converted accounts than requested means at least one currency got no rate. For
            // example, 3 requested and 2 converted shows the toast, yet the 2 rates above are
            // already saved.
            if (convertidas.size() < cuentasMonedas.size()) {
                Toast.makeText(activity, R.string.toast_no_cuentas_con_moneda, Toast.LENGTH_SHORT).show();
            }
            activity.actualizarCuentas();
        });
    }
}
