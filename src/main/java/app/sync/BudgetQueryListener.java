/*
 * Receives the groups query for a budget that BudgetRepository.loadBudget started. It parses the
 * groups against that budget through BudgetSync, then starts BudgetRepository.fetchGroupBudget at
 * index 0, which fetches the items one group at a time. An empty result or a failed task stops the
 * chain before any items are fetched; only the failure is logged.
 */
package app.sync;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupo;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import java.util.ArrayList;

import app.movements.BudgetSync;

public final class BudgetQueryListener implements OnCompleteListener<QuerySnapshot> {
    public final BudgetRepository repository;
    public final DTPresupuesto budget;
    public final String userId;
    public final DTQueryParms params;

    public BudgetQueryListener(BudgetRepository repository, DTPresupuesto budget, String userId, DTQueryParms params) {
        this.repository = repository;
        this.budget = budget;
        this.userId = userId;
        this.params = params;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            Log.w("LOGTEST", "Se trajeron grupos!.", task.getException());
            ArrayList<DTPresupuestoGrupo> presupuestoGrupos = BudgetSync.parseBudgetGroups(task, this.budget);
            // With no groups the chain never starts, so currentBudget is not re-read from the
            // local store on this path.
            if (presupuestoGrupos.size() > 0) {
                this.repository.fetchGroupBudget(0, this.userId, presupuestoGrupos, this.params);
            }
        } else {
            Log.w("LOGTEST", "Error getting documents.", task.getException());
        }
    }
}
