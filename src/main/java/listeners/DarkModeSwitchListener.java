package listeners;

import android.content.Context;
import android.widget.CompoundButton;

import com.fentavo.expenless.Actividades.ActivityConfiguracion;

/**
 * Settings switch for the dark theme (preference "DarkMode"); the Application applies it on the
 * next start.
 */
public final class DarkModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityConfiguracion activity;

    public DarkModeSwitchListener(ActivityConfiguracion activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit()
                .putBoolean("DarkMode", isChecked).apply();
    }
}
