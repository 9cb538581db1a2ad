/*
 * Handles the Firestore query for one budget group's items. On success it stores the items through
 * BudgetSync and inserts a row for the group. It keeps the id returned by that insert on the
 * group, then inserts one PresupuestoItem per parsed item. It then asks the BudgetRepository to
 * fetch the group at index + 1, so the groups of the list are handled one after another. A failed
 * query only logs, and the chain stops at that group.
 */
package app.sync;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupo;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupoItem;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import java.util.ArrayList;

import app.finance.dao.PresupuestoGrupoRow;
import app.finance.dao.PresupuestoItem;
import app.movements.BudgetSync;

public final class BudgetGroupItemsListener implements OnCompleteListener<QuerySnapshot> {
	public final BudgetRepository syncer;
	public final DTPresupuestoGrupo group;
	public final int index;
	public final String userId;
	public final ArrayList list;
	public final DTQueryParms parms;
	public BudgetGroupItemsListener(BudgetRepository syncer, DTPresupuestoGrupo group, int index, final String userId, final ArrayList lpresupuestos, final DTQueryParms dtParms) {
	    this.syncer = syncer;
		this.group = group;
		this.index = index;
        this.userId = userId;
        this.list = lpresupuestos;
        this.parms = dtParms;
	}
	
	@Override
	public final void onComplete(Task<QuerySnapshot> task) {
		if (task.isSuccessful()) {
			Log.w("LOGTEST", "Se trajo items!.", task.getException());

		    BudgetSync.saveBudgetItems(syncer.application, task, group);
            FinanzasDataBase db = FinanzasDataBase.getDatabase(syncer.application);
		    PresupuestoGrupoRow row = new PresupuestoGrupoRow(group);
		    // The insert's return value is cast to int and set on the group before
		    // parseBudgetItems receives the same group object.
		    group.setDTGrupoId((int) db.getCategoriaDao().insert(row));

		    ArrayList<DTPresupuestoGrupoItem> lista = BudgetSync.parseBudgetItems(syncer.application, task, group);
		    for(DTPresupuestoGrupoItem item : lista){
		        PresupuestoItem pri = new PresupuestoItem(item);
		        db.getPresupuestoItemDao().insert(pri);
            }

		    // This runs only on success, so a failed items query leaves every later group in the
		    // list unfetched.
		    syncer.fetchGroupBudget(index + 1, userId, list, parms);
		}else {
		    Log.w("LOGTEST", "Error getting documents.", task.getException());
		}
	}
}
