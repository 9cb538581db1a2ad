package app.budget;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentavo.expenless.TiposDatos.DTQueryParms;

/**
 * Pull-to-refresh of a report page: loads the page again and ends the refresh indicator.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ReporteMensualFragment owner;
    public final SwipeRefreshLayout refreshLayout;
    public final DTQueryParms query;

    public RefreshListener(ReporteMensualFragment owner, SwipeRefreshLayout refreshLayout, DTQueryParms query) {
        this.owner = owner;
        this.refreshLayout = refreshLayout;
        this.query = query;
    }

    @Override
    public void onRefresh() {
        query.setFromSwipeNeedRefresh(true);
        owner.load(owner.getView());
        refreshLayout.setRefreshing(false);
    }
}
