package helpers;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCuenta;

import dialogs.SeleccionMonedaDialog;

/**
 * The account whose currency is the default one (preference "MonedaDefecto" holds its id), or
 * null when none is chosen; then a host that takes the choice is shown the default currency
 * picker.
 */
public final class MonedaHelper {

    public static DTCuenta getMonedaDefecto(Activity activity, SharedPreferences prefs) {
        DTCuenta cuenta = FinanzasDataBase.getDatabase(activity).getCuentaDao().getDtById(prefs.getInt("MonedaDefecto", 0));
        if (cuenta == null && activity instanceof SeleccionMonedaDialog.Listener && !activity.isFinishing()) {
            new SeleccionMonedaDialog().show(((FragmentActivity) activity).getSupportFragmentManager(), "moneda_defecto");
        }
        return cuenta;
    }
}
