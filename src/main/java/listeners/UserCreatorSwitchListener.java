/*
 * Saves the settings switch's checked state as the "showUserCreator" flag in "MisFinanzasPref".
 * Every toggle, by the user or by code, overwrites the flag.
 */
package listeners;

import android.content.Context;
import android.widget.CompoundButton;

import com.fentavo.expenless.Actividades.ActivityConfiguracion;

/**
 * Settings switch for showing who created each movement (preference "showUserCreator").
 */
public final class UserCreatorSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityConfiguracion activity;

    public UserCreatorSwitchListener(ActivityConfiguracion activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // apply() updates memory at once and saves to disk asynchronously, so the UI thread is not
        // held up.
        activity.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit()
                .putBoolean("showUserCreator", isChecked).apply();
    }
}
