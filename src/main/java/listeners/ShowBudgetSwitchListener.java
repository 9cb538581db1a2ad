/*
 * Mirrors the settings switch into the "ShowBudget" flag of "MisFinanzasPref". Every change of the
 * checked state, by the user or by code, overwrites the stored value.
 */
package listeners;

import android.content.Context;
import android.widget.CompoundButton;

import com.fentavo.expenless.Actividades.ActivityConfiguracion;

/**
 * Settings switch for the budget hint in the movement editor (preference "ShowBudget").
 */
public final class ShowBudgetSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityConfiguracion activity;

    public ShowBudgetSwitchListener(ActivityConfiguracion activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // apply() makes the new value visible to readers at once and writes it to disk
        // asynchronously.
        activity.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit()
                .putBoolean("ShowBudget", isChecked).apply();
    }
}
