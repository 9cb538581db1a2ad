/*
 * Receives the groups query that BudgetLoadListener started. It parses the groups against
 * localBudget and starts BudgetRepository.processGroups at index 0 with remoteBudget, which
 * fetches each group's items and then saves the budget. On failure it only logs, so the budget is
 * not saved.
 */
package app.sync;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupo;

import java.util.ArrayList;

import app.movements.BudgetSync;

public final class GroupLoadListener implements OnCompleteListener<QuerySnapshot> {
    public final BudgetRepository repository;
    public final DTPresupuesto localBudget;
    public final String userId;
    public final DTPresupuesto remoteBudget;

    public GroupLoadListener(BudgetRepository repository, DTPresupuesto localBudget, String userId, DTPresupuesto remoteBudget) {
        this.repository = repository;
        this.localBudget = localBudget;
        this.userId = userId;
        this.remoteBudget = remoteBudget;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            Log.w("LOGTEST", "Se trajeron grupos!.", task.getException());
            // Groups are parsed against localBudget, while processGroups later saves remoteBudget.
            // BudgetLoadListener passes the same object as both.
            ArrayList<DTPresupuestoGrupo> presupuestoGrupos = BudgetSync.parseBudgetGroups(task, this.localBudget);
            // Even an empty group list is passed on, so processGroups saves the budget right away
            // in that case.
            this.repository.processGroups(this.userId, 0, this.remoteBudget, presupuestoGrupos);
        } else {
            Log.w("LOGTEST", "Error getting documents.", task.getException());
        }
    }
}
