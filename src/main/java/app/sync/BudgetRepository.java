/*
 * Loads the budget that DTQueryParms selects from the local database. For subscribed users with a
 * user id, it also queries Firestore for the matching remote budget. loadBudget returns the local
 * result at once, while the remote path runs in callbacks: parseBudgets, prepareLocalBudget, then
 * a groups query. That query's listener drives fetchGroupBudget, which moves one index per
 * completed request and finally re-reads the local budget into currentBudget. processGroups is a
 * second chain of the same shape, driven by GroupLoadListener and GroupChainListener, that saves
 * the budget after the last group.
 */
package app.sync;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupo;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import java.util.ArrayList;

import app.finance.dao.CategoriaDao;
import app.finance.dao.PresupuestoDao;
import app.finance.dao.PresupuestoItemDao;
import app.finance.dao.PresupuestoRow;
import app.movements.BudgetSync;
import app.util.FinanzasUtil;

public final class BudgetRepository {
    public final PresupuestoDao budgetDao;
    public final CategoriaDao groupDao;
    public final PresupuestoItemDao accountDao;
    /**
     * Latest budget read from the local store. loadBudget sets it at once, and the end of a
     * fetchGroupBudget chain sets it again later, so a reader may see either value.
     */
    public DTPresupuesto currentBudget;
    public final Application application;

    public BudgetRepository(Application application) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(application);
        this.budgetDao = db.getPresupuestoDao();
        this.groupDao = db.getCategoriaDao();
        this.accountDao = db.getPresupuestoItemDao();
        this.application = application;
    }

    /**
     * Returns the local budget right away, or null when none matches. The Firestore query only
     * schedules callbacks and never changes what this call returns.
     */
    public final DTPresupuesto loadBudget(final DTQueryParms queryParms) {
        DTPresupuesto localBudget = findLocalBudget(queryParms);
        this.currentBudget = localBudget;
        boolean budgetExists = localBudget != null;
        // budgetId stays 0 when there is no local budget. It is only passed to deleteLocalBudget
        // under the existe check, so 0 never reaches that call.
        int budgetId = 0;
        if (budgetExists) {
            budgetId = this.currentBudget.getPresupuestoId();
        }

        // Remote sync needs both a pro subscription and a non-empty user id; otherwise only the
        // local lookup runs.
        if (queryParms.isProSuscription() && FinanzasUtil.isNotEmpty(queryParms.getUserUID())) {
            final String authUid = queryParms.getUserUID();
            String presupuestoCuentaFSId = queryParms.getCuentaFSIdPresupuesto();
            // Final copies so the anonymous listener below can capture them.
            final int currentBudgetId = budgetId;
            final boolean existe = budgetExists;
            final int selectedMonth = queryParms.getMesSeleccionado();
            final int selectedAnioForQuery = queryParms.getAnioSeleccionado();
            OnCompleteListener<QuerySnapshot> listener = new OnCompleteListener<QuerySnapshot>() {
                @Override
                public final void onComplete(Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        Log.w("LOGTEST", "Se trajo presupuesto!.", task.getException());
                        ArrayList<DTPresupuesto> presupuestos = BudgetSync.parseBudgets(application, task);
                        if (presupuestos.size() > 0) {
                            DTPresupuesto presupuestoDoc;
                            final DTQueryParms fh = queryParms;
                            // Only the first parsed budget is used, and only when it is flagged as
                            // updated. Otherwise the callback does nothing, even though a remote
                            // budget matched.
                            if (presupuestos.get(0).isPresupuestoActualizado()) {
                                presupuestoDoc = presupuestos.get(0);
                                final String currentAuthUid = fh.getUserUID();
                                PresupuestoRow tarjetaCierreDoc =
                                        FinanzasDataBase.getDatabase(application).getPresupuestoDao().findPresupuestoByFSId(presupuestoDoc.getPresupuestoFSId());
                                presupuestoDoc.setPresupuestoId(tarjetaCierreDoc.presupuestoId);
                                // The local row id is copied onto the remote budget, and
                                // prepareLocalBudget runs on that id, before the groups request is
                                // issued.
                                BudgetSync.prepareLocalBudget(application, tarjetaCierreDoc.presupuestoId);
                                BudgetSync.fetchBudgetGroups(currentAuthUid, presupuestoDoc.getPresupuestoFSId(),
                                                new BudgetQueryListener(BudgetRepository.this, presupuestoDoc, currentAuthUid, fh));
                            }
                        } else if (existe) {
                            BudgetSync.deleteLocalBudget(application, currentBudgetId);
                        }
                    } else {
                        Log.w("LOGTEST", "Error getting documents.", task.getException());
                    }
                }
            };

            FirebaseFirestore db = FirebaseFirestore.getInstance();
            // The query targets the usuarios/{uid}/presupuestos collection of the signed-in user.
            final CollectionReference colRef = db.collection("usuarios").document(authUid).collection("presupuestos");
            Query query = colRef
                    .whereEqualTo("PresupuestoGranularidad", queryParms.getGranularidad())
                    .whereEqualTo("PresupuestoAnio", selectedAnioForQuery)
                    .whereEqualTo("PresupuestoCuentaFSId", presupuestoCuentaFSId);

            // Granularity 2 adds a month filter, matching the year-and-month lookup in
            // findLocalBudget. Any other granularity filters only by granularity, year and
            // account.
            if (queryParms.getGranularidad() == 2) {
                query = query.whereEqualTo("PresupuesotMes", selectedMonth);
            }

            query.get().addOnCompleteListener(listener);
        }

        return this.currentBudget;
    }

    /**
     * Granularity 2 looks up by year, month and account, and granularity 1 by year and account.
     * Any other value returns null, which loadBudget treats as no local budget.
     */
    public final DTPresupuesto findLocalBudget(DTQueryParms queryParms) {
        final PresupuestoDao dao = budgetDao;
        DTPresupuesto doc = null;
        switch (queryParms.getGranularidad()) {
            case 2: {
                int anioSeleccionado = queryParms.getAnioSeleccionado();
                int mesSeleccionado = queryParms.getMesSeleccionado();
                doc = dao.findPresupuestoDetail(anioSeleccionado, mesSeleccionado, queryParms.getCuentaIdPresupuesto());
                break;
            }
            case 1: {
                int anioSeleccionado = queryParms.getAnioSeleccionado();
                doc = dao.findPresupuestoDetailByCuenta(anioSeleccionado, queryParms.getCuentaIdPresupuesto());
                break;
            }
        }

        return doc;
    }

    public final void fetchGroupBudget(final int groupCount, final String authUid, final ArrayList
            presupuestoGrupos, final DTQueryParms queryParms) {
        // End of the chain: once groupCount reaches the list size, the local budget is re-read
        // into currentBudget. For example, with 3 groups, indices 0, 1 and 2 request items and
        // index 3 ends the chain. An empty list ends it at once.
        if (groupCount >= presupuestoGrupos.size()) {
            this.currentBudget = findLocalBudget(queryParms);
            return;
        }

        DTPresupuestoGrupo item = (DTPresupuestoGrupo) presupuestoGrupos.get(groupCount);
        // The listener receives the current index, the whole list and the query params along with
        // the group being fetched.
        OnCompleteListener<QuerySnapshot> listener = new BudgetGroupItemsListener(this,
                item, groupCount, authUid, presupuestoGrupos, queryParms);
        BudgetSync.fetchGroupItems(authUid, item.getDTPresupuestoFSId(), item.getDTGrupoFSId(), listener);
    }

    /**
     * Same shape as fetchGroupBudget, but after the last group it saves the given budget through
     * BudgetSync instead of re-reading it. An empty list saves at once.
     */
    public final void processGroups(String authUid, int index, DTPresupuesto budget, ArrayList
            groups) {
        if (index >= groups.size()) {
            BudgetSync.saveBudget(this.application, budget);
            return;
        }

        // The list is raw, so each element is cast to DTPresupuestoGrupo. Any other element type
        // throws ClassCastException here.
        DTPresupuestoGrupo group = (DTPresupuestoGrupo) groups.get(index);
        OnCompleteListener<QuerySnapshot> listener = new GroupChainListener(this, group, authUid,
                index, budget, groups);
        BudgetSync.fetchGroupItems(authUid, group.getDTPresupuestoFSId(), group.getDTGrupoFSId(), listener);
    }
}
