/*
 * Stores the settings switch's checked state as the "TipsNotifications" flag in "MisFinanzasPref".
 * The stored value is overwritten on every change, whether the user or code toggled the switch.
 */
package listeners;

import android.content.Context;
import android.widget.CompoundButton;

import com.fentavo.expenless.Actividades.ActivityConfiguracion;

/**
 * Settings switch for the phrase-of-the-day tips (preference "TipsNotifications").
 */
public final class TipsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityConfiguracion activity;

    public TipsSwitchListener(ActivityConfiguracion activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // apply() updates the value in memory at once and writes it to disk in the background.
        activity.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit()
                .putBoolean("TipsNotifications", isChecked).apply();
    }
}
