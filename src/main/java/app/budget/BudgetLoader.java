/*
 * Loads the budget matching a query, records it as the repository's current budget, and emits it
 * once.
 */
package app.budget;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import viewmodel.BudgetRepository;

public final class BudgetLoader implements ObservableOnSubscribe<Object> {
    public final BudgetState presenter;
    public final DTQueryParms query;

    public BudgetLoader(BudgetState presenter, DTQueryParms query) {
        this.presenter = presenter;
        this.query = query;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        BudgetRepository budgetRepository = presenter.budgetRepository;
        DTPresupuesto budgetX = budgetRepository.syncRepository.loadBudget(query);
        budgetRepository.budget = budgetX;
        // RxJava 3 rejects null items, so a missing budget is replaced by an empty one with id 0,
        // which BudgetConsumer reads as no budget; the repository then holds that placeholder too.
        if (budgetX == null) {
            budgetX = new DTPresupuesto();
            budgetRepository.budget = budgetX;
            budgetX.setPresupuestoId(0);
        }
        DTPresupuesto budget = budgetX;
        emitter.onNext(budget);
        emitter.onComplete();
    }
}
