/*
 * Takes the movements loaded for a budget page and caches them by position. It then merges them
 * through the presenter on the io scheduler and shows the merged result together with the budget
 * on the main thread.
 */
package app.budget;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.util.Log;
import android.view.View;

import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import java.util.List;

public final class MovementsConsumer implements Consumer<Object> {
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
        // The cache is written even when the list is null, storing null for that position before
        // the null check stops the chain.
        presenter.chartManager.movementsByPosition.put(query.getPosition(), movements);
        if (movements != null) {
            Log.w("LOGTEST", "Se trajeron movimientos para el presupuesto");
            Observable<Object> mergeObservable = Observable.create(emitter -> {
                        emitter.onNext(presenter.mergeMovements(movements));
                        emitter.onComplete();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
            // This handle is kept on the presenter beside the budget and movements subscriptions.
            presenter.combinedSubscription = mergeObservable.subscribe(
                    budgets -> presenter.showBudgetMovements(view, budget, (List) budgets),
                    Functions.ON_ERROR_MISSING);
        }
    }
}
