package listeners;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.fentavo.expenless.Actividades.ActivityConfiguracion;

import access.AccessChecker;

/**
 * Settings switch for copying the budget to the next period automatically (preference
 * "CopiarPresupuestoAutomatico"): a premium feature, so without premium the switch goes back off.
 */
public final class CopyBudgetSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityConfiguracion activity;
    public final Switch copyBudgetSwitch;

    public CopyBudgetSwitchListener(ActivityConfiguracion activity, Switch copyBudgetSwitch) {
        this.activity = activity;
        this.copyBudgetSwitch = copyBudgetSwitch;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && !AccessChecker.isPremium()) {
            copyBudgetSwitch.setChecked(false);
            return;
        }
        activity.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit()
                .putBoolean("CopiarPresupuestoAutomatico", isChecked).apply();
    }
}
