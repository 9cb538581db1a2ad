package listeners;

import com.fentavo.expenless.Actividades.ActivityAgregarPresupuesto;

/**
 * Month picked for a monthly budget: becomes the budget's month (1-12) and year.
 */
public final class MonthPickerListener {
    public final ActivityAgregarPresupuesto activity;
    public final ActivityAgregarPresupuesto host;

    public MonthPickerListener(ActivityAgregarPresupuesto activity, ActivityAgregarPresupuesto host) {
        this.activity = activity;
        this.host = host;
    }

    public void onMonthSelected(int month, int year) {
        activity.viewModel.mes = month + 1;
        activity.viewModel.anio = year;
        host.updatePeriodLabel();
    }
}
