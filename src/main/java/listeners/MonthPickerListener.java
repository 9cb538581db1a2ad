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
        // A budget generated from movements (mode 5) proposes one group per category of the month
        // before the chosen one.
        if (activity.viewModel.modo == 5) {
            java.util.Date anterior = app.util.DateUtils.addMonths(-1, app.util.DateUtils.createMonthDate(month + 1, year));
            activity.loadDefaultGroups(activity, app.util.DateUtils.getYear(anterior), app.util.DateUtils.getMonth(anterior) + 1, null);
        }
    }
}
