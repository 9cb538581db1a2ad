/*
 * Copies the settings switch's checked state into the "ShowTimeTransactions" flag of
 * "MisFinanzasPref". The flag is rewritten on each change, whether the user or code toggled it.
 */
package listeners;

import android.content.Context;
import android.widget.CompoundButton;

import com.fentavo.expenless.Actividades.ActivityConfiguracion;

/**
 * Settings switch for showing the time of movements (preference "ShowTimeTransactions").
 */
public final class ShowTimeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityConfiguracion activity;

    public ShowTimeSwitchListener(ActivityConfiguracion activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // apply() updates memory immediately and persists in the background, so the switch never
        // blocks the UI thread.
        activity.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit()
                .putBoolean("ShowTimeTransactions", isChecked).apply();
    }
}
