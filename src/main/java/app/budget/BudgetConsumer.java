/*
 * Handles the budget loaded for one page position. A saved budget is cached, and its group items
 * are loaded off the main thread and passed to GroupItemsConsumer, which goes on to load
 * movements. A missing budget either starts the automatic copy through AutoCopyObserver or shows
 * the empty state, depending on a shared preference.
 */
package app.budget;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Context;
import android.view.View;

import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import java.util.Date;

import app.util.DateUtils;

public final class BudgetConsumer implements Consumer<Object> {
    public final BudgetState presenter;
    public final DTQueryParms query;
    public final View view;

    public BudgetConsumer(BudgetState presenter, DTQueryParms query, View view) {
        this.presenter = presenter;
        this.query = query;
        this.view = view;
    }

    @Override
    public void accept(Object o) {
        DTPresupuesto budget = (DTPresupuesto) o;
        if (budget == null) {
            return;
        }
        // An id of 0 is the placeholder BudgetLoader emits when no budget is stored.
        if (budget.getPresupuestoId() != 0) {
            presenter.budgetRepository.budgetsByPosition.put(query.getPosition(), budget);
            // The group query runs on the io scheduler, and its result arrives on the main thread.
            // The subscription handle is kept on the presenter.
            Observable<Object> subscribeOn = Observable.create(new BudgetGroupsLoader(presenter, query, budget))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
            GroupItemsConsumer observer = new GroupItemsConsumer(presenter, query, view, budget);
            presenter.budgetSubscription = subscribeOn.subscribe(observer, Functions.ON_ERROR_MISSING);
            return;
        }
        // Month and year come from the presenter's own query, not this consumer's query; date is
        // the first day of that month.
        int month = presenter.query.getMesSeleccionado();
        int year = presenter.query.getAnioSeleccionado();
        Date date = DateUtils.createDate(1, month, year);
        Context applicationContext = view.getContext();
        // The auto-copy preference defaults to false, so without a stored value the empty state is
        // shown.
        boolean copyAutomatically = applicationContext.getSharedPreferences("MisFinanzasPref", 0).getBoolean("CopiarPresupuestoAutomatico", false);
        if (copyAutomatically) {
            presenter.chartManager.getBudgetLiveData(query).observe(presenter.getViewLifecycleOwner(), new AutoCopyObserver(presenter, view, month, year, date));
        } else {
            presenter.showNoBudget(view);
        }
    }
}
