/*
 * Tap handler holding a dashboard panel and a DTParams; every click, whatever view fired it,
 * becomes a call to DashboardAdapter.openMovements(panel, 1, params).
 */
package app.adapters;

import android.view.View;

import com.fentavo.expenless.TiposDatos.DTParams;

public final class ChartParamsClickListenerThird implements View.OnClickListener {
    public final DTParams params;
    public final DashboardAdapter panel;

    public ChartParamsClickListenerThird(DashboardAdapter panel, DTParams params) {
        this.panel = panel;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {
        DashboardAdapter.openMovements(panel, 1, params);
    }
}
