/*
 * One step of BudgetRepository.processGroups. When the items query for a group completes, it saves
 * the items against that group if the query succeeded. It then always calls processGroups with the
 * next index. Because it moves on after a failure too, one failed group does not stop the
 * remaining groups or the final budget save.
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

public final class GroupChainListener implements OnCompleteListener<QuerySnapshot> {
    public final BudgetRepository repository;
    public final DTPresupuestoGrupo group;
    public final String userId;
    public final int index;
    public final DTPresupuesto budget;
    public final ArrayList groups;

    public GroupChainListener(BudgetRepository repository, DTPresupuestoGrupo group, String userId,
                              int index, DTPresupuesto budget, ArrayList groups) {
        this.repository = repository;
        this.group = group;
        this.userId = userId;
        this.index = index;
        this.budget = budget;
        this.groups = groups;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            BudgetSync.saveGroupItems(this.repository.application, task, this.group);
        } else {
            Log.w("LOGTEST", "Error getting documents.", task.getException());
        }

        // For example, with 3 groups, completing index 1 calls processGroups with index 2, and the
        // call with index 3 saves the budget.
        this.repository.processGroups(this.userId, this.index + 1, this.budget, this.groups);
    }
}
