package listeners;

import android.view.View;

import com.fentavo.expenless.Actividades.ActivityConfiguracion;

import services.AppServices;

/**
 * The automatic budget copy tapped without premium: the premium offer is shown.
 */
public final class CopyBudgetClickListener implements View.OnClickListener {
    public final ActivityConfiguracion activity;

    public CopyBudgetClickListener(ActivityConfiguracion activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppServices.showPremiumOffer(activity, "copy_budget_automatically");
    }
}
