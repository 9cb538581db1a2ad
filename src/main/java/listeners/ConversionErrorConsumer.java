/*
 * Handles a failed fetch of the rates for the selected accounts' currencies. On the UI thread it
 * shows a short toast and asks the main screen to reload its accounts, so the selection appears
 * without conversion.
 */
package listeners;

import android.widget.Toast;

import com.fentavo.expenless.Actividades.ActivityMain;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The rates could not be fetched: the user is told and the main screen shows the selection
 * without conversion.
 */
public final class ConversionErrorConsumer implements Consumer<Throwable> {
    public final ActivityMain activity;
    public final ArrayList<DTCuenta> cuentasMonedas;
    public final DTCuenta monedaDefecto;

    public ConversionErrorConsumer(ActivityMain activity, ArrayList<DTCuenta> cuentasMonedas, DTCuenta monedaDefecto) {
        this.activity = activity;
        this.cuentasMonedas = cuentasMonedas;
        this.monedaDefecto = monedaDefecto;
    }

    @Override
    public void accept(Throwable error) {
        // The error can arrive on whatever thread the stream ran on. runOnUiThread moves the toast
        // and the reload onto the main thread, where views may be touched.
        activity.runOnUiThread(() -> {
            Toast.makeText(activity, R.string.toast_no_cuentas_con_moneda, Toast.LENGTH_SHORT).show();
            activity.actualizarCuentas();
        });
    }
}
