package app.viewmodels;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;

import access.AccessChecker;

/**
 * Activity-scoped session values the home query needs: the cloud user id, whether the premium
 * subscription is active and whether amounts of other currencies are converted.
 */
public class ReceiptsViewModel extends AndroidViewModel {
    public String pulgar;
    public boolean omitirCuentas;
    public boolean convertirImportes;

    public ReceiptsViewModel(Application application) {
        super(application);
        SharedPreferences prefs = application.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        pulgar = prefs.getString("fsUserId", "");
        omitirCuentas = AccessChecker.isPremium();
        convertirImportes = prefs.getBoolean("CuentasDistintaMoneda", false);
    }
}
