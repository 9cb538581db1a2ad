/*
 * Saves the switch for counting transfers in the reports to the "IncluirTransferencias" preference
 * of the "MisFinanzasPref" file on every change.
 */
package listeners;

import android.content.Context;
import android.widget.CompoundButton;

import com.fentavo.expenless.Actividades.ActivityConfiguracion;

/**
 * Settings switch for counting transfers in the reports (preference "IncluirTransferencias").
 */
public final class IncludeTransfersSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityConfiguracion activity;

    public IncludeTransfersSwitchListener(ActivityConfiguracion activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both states are stored, so turning the switch off writes false rather than removing the
        // key.
        activity.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit()
                .putBoolean("IncluirTransferencias", isChecked).apply();
    }
}
