package listeners;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.fentavo.expenless.Actividades.ActivityConfiguracion;
import com.fentavo.expenless.Actividades.ActivityPassword;

/**
 * Settings switch for the password lock (preference "PasswordEnabled"): turning it on opens the
 * lock screen to set the password (Modo 1), which turns the lock on once it is set.
 */
public final class PasswordSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityConfiguracion activity;

    public PasswordSwitchListener(ActivityConfiguracion activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.startActivity(new Intent(activity, ActivityPassword.class).putExtra("Modo", 1));
        } else {
            activity.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit()
                    .putBoolean("PasswordEnabled", false).apply();
        }
    }
}
