/*
 * Saves the fingerprint lock switch state to the "FingerPrintEnabled" preference each time it
 * changes, without checking or scheduling anything else.
 */
package listeners;

import android.content.Context;
import android.widget.CompoundButton;

import com.fentavo.expenless.Actividades.ActivityConfiguracion;

/**
 * Settings switch for the fingerprint lock (preference "FingerPrintEnabled").
 */
public final class FingerprintSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityConfiguracion activity;

    public FingerprintSwitchListener(ActivityConfiguracion activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        activity.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit()
                .putBoolean("FingerPrintEnabled", isChecked).apply();
    }
}
