package app.budget;

import android.util.Log;
import android.view.View;

import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import java.util.List;

/**
 * Last step of the chain: combines the budget with its movements and shows the result.
 */
public final class MovementsConsumer implements W4.a_2 {
    public final BudgetState presenter;
    public final DTQueryParms query;
    public final DTPresupuesto budget;
    public final View view;

    public MovementsConsumer(BudgetState presenter, DTQueryParms query, DTPresupuesto budget, View view) {
        this.presenter = presenter;
        this.query = query;
        this.budget = budget;
        this.view = view;
    }

    @Override
    public void accept(Object obj) {
        List movements = (List) obj;
        // Stored before the null check, so a null result also replaces the entry for this
        // position.
        presenter.chartManager.movementsByPosition.put(query.getPosition(), movements);
        if (movements != null) {
            Log.w("LOGTEST", "Se trajeron movimientos para el presupuesto");
            T4.g_2 mergeObservable = new b5.b_2<>(new com.google.firebase.firestore.a_2(presenter, movements))
                    .b(S4.a_2.a())
                    .e(g5.a_2.b);
            // The result is shown with the budget this consumer was built with.
            presenter.combinedSubscription = mergeObservable.c(
                    (W4.a_2<List>) budgets -> presenter.showBudgetMovements(view, budget, budgets),
                    Y4.a_2.d);
        }
    }
}
