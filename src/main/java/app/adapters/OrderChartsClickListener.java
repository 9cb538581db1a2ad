/*
 * On click, starts ActivityCuentaOrderCharts with an explicit intent built from the context given
 * at construction, with no extras.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fentavo.expenless.Actividades.ActivityCuentaOrderCharts;

public final class OrderChartsClickListener implements View.OnClickListener {
    public final Context context;

    @Override
    public final void onClick(View it) {
        Context context = this.context;
        context.startActivity(new Intent(context, ActivityCuentaOrderCharts.class));
    }

    public OrderChartsClickListener(Context context) {
        this.context = context;
    }
}
