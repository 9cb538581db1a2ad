package helpers;

import android.app.Activity;
import android.content.SharedPreferences;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCuenta;

/**
 * The account whose currency is the default one (preference "MonedaDefecto" holds its id), or
 * null when none is chosen.
 */
public final class MonedaHelper {

    public static DTCuenta getMonedaDefecto(Activity activity, SharedPreferences prefs) {
        return FinanzasDataBase.getDatabase(activity).getCuentaDao().getDtById(prefs.getInt("MonedaDefecto", 0));
    }
}
