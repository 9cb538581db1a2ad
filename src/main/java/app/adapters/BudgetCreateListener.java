package app.adapters;

import android.content.Context;
import android.view.View;

/**
 * "Add" button of the home budget card when there is no budget: asks the host to add one.
 */
public final class BudgetCreateListener implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final Context context;

    public BudgetCreateListener(HomeAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        adapter.callbacks.onAgregarPresupuesto();
    }
}
