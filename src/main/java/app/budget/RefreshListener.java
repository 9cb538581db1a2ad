/*
 * Either constructor fills one page and leaves the other page's fields null, and onRefresh picks
 * its branch by whether periodo is set. The monthly branch flags its query as a swipe refresh
 * before reloading.
 */
package app.budget;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentavo.expenless.TiposDatos.DTQueryParms;

/**
 * Pull-to-refresh of a report page (the monthly report or the period's movements): loads the page
 * again and ends the refresh indicator.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ReporteMensualFragment owner;
    public final SwipeRefreshLayout refreshLayout;
    public final DTQueryParms query;
    public final ReportePeriodoFragment periodo;
    public final View view;

    public RefreshListener(ReporteMensualFragment owner, SwipeRefreshLayout refreshLayout, DTQueryParms query) {
        this.owner = owner;
        this.refreshLayout = refreshLayout;
        this.query = query;
        this.periodo = null;
        this.view = null;
    }

    public RefreshListener(ReportePeriodoFragment periodo, SwipeRefreshLayout refreshLayout, View view) {
        this.owner = null;
        this.refreshLayout = refreshLayout;
        this.query = null;
        this.periodo = periodo;
        this.view = view;
    }

    @Override
    public void onRefresh() {
        if (periodo != null) {
            periodo.load(view);
        } else {
            // The flag is set on the shared query object before the load reads it.
            query.setFromSwipeNeedRefresh(true);
            owner.load(owner.getView());
        }
        // Cleared at once: both load methods only start an RxJava subscription, so the indicator
        // stops before the new data arrives.
        refreshLayout.setRefreshing(false);
    }
}
