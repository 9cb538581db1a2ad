/*
 * Loads the group items of one budget by its id, caches them in the repository under the query's
 * page position, and emits them once before completing.
 */
package app.budget;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupoItem;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import java.util.List;

import viewmodel.BudgetRepository;

public final class BudgetGroupsLoader implements ObservableOnSubscribe<Object> {
    public final BudgetState presenter;
    public final DTQueryParms query;
    public final DTPresupuesto budget;

    public BudgetGroupsLoader(BudgetState presenter, DTQueryParms query, DTPresupuesto budget) {
        this.presenter = presenter;
        this.query = query;
        this.budget = budget;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        BudgetRepository budgetRepository = presenter.budgetRepository;
        List<DTPresupuestoGrupoItem> items = null;
        if (budget != null) {
            int presId = budget.getPresupuestoId();
            items = budgetRepository.syncRepository.accountDao.findByPresupuesto(presId);
            budgetRepository.groupsByPosition.put(query.getPosition(), items);
            // The emitted list is read back from the position map, so it is whatever that map
            // holds for the position at this point.
            items = budgetRepository.groupsByPosition.get(query.getPosition());
        }
        emitter.onNext(items);
        emitter.onComplete();
    }
}
