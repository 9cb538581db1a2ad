package listeners;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.fentavo.expenless.Actividades.ActivityConfiguracion;

/**
 * Settings switch for the automatic backup: on goes through the backup action (premium and
 * permissions checked there), off clears preference "AutoBackup".
 */
public final class AutoBackupSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityConfiguracion activity;
    public final Switch autoBackupSwitch;

    public AutoBackupSwitchListener(ActivityConfiguracion activity, Switch autoBackupSwitch) {
        this.activity = activity;
        this.autoBackupSwitch = autoBackupSwitch;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.setPendingAction(3);
            ActivityConfiguracion.Companion.runWithPermissions(activity);
        } else {
            activity.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit()
                    .putBoolean("AutoBackup", false).apply();
        }
    }
}
