/*
 * Success half of one step in the budget deletion chain run by ActivityLoadData. The callable's
 * result is never read: its arrival alone triggers removal of the matching local budget and the
 * advance to index + 1.
 */
package listeners;

import com.fentavo.expenless.Actividades.ActivityLoadData;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.functions.HttpsCallableResult;

import app.movements.BudgetSync;

/**
 * The budget's document tree was deleted remotely: the local budget goes too, then the next one.
 */
public final class PresupuestoDeleteSuccessListener implements OnSuccessListener<HttpsCallableResult> {
    public final ActivityLoadData activity;
    public final DTPresupuesto presupuesto;
    public final int index;

    public PresupuestoDeleteSuccessListener(ActivityLoadData activity, DTPresupuesto presupuesto, int index) {
        this.activity = activity;
        this.presupuesto = presupuesto;
        this.index = index;
    }

    @Override
    public final void onSuccess(HttpsCallableResult result) {
        // The local row is looked up by the budget's cloud id because BudgetSync.deleteLocalBudget
        // works with the local presupuestoId, not the cloud one.
        int presupuestoId = FinanzasDataBase.getDatabase(activity.getApplication()).getPresupuestoDao().findPresupuestoByFSId(presupuesto.getPresupuestoFSId()).presupuestoId;
        BudgetSync.deleteLocalBudget(activity.getApplication(), presupuestoId);
        // Advancing only after the local delete keeps the budgets handled one at a time and in
        // order.
        activity.deletePresupuestosRemote(index + 1);
    }
}
