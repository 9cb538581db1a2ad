/*
 * Renders one DTMovimientoResumen into a report view. It wires pull-to-refresh, hides the loading
 * shimmer once both movement lists are present, and then shows either the empty-state box or a
 * one-column list with swipe handling. When either list is null, nothing past the refresh listener
 * changes, so the shimmer stays visible.
 */
package app.budget;

import io.reactivex.rxjava3.functions.Consumer;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTMovimientoResumen;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import app.adapters.DashboardAdapter;
import app.util.AdapterSwipeCallback;

public final class ResumenConsumer implements Consumer<Object> {
        public final ReporteMensualFragment owner;
        public final DTQueryParms queryParams;
        public final View rootView;

        public ResumenConsumer(ReporteMensualFragment owner, DTQueryParms queryParams, View
                rootView) {
            this.owner = owner;
            this.queryParams = queryParams;
            this.rootView = rootView;
        }

        @Override
        public void accept(Object obj) {
            DTMovimientoResumen resumen = (DTMovimientoResumen) obj;
            ReporteMensualFragment owner = this.owner;
            View root = this.rootView;
            RecyclerView recyclerView = root.findViewById(R.id.rvMain);
            SwipeRefreshLayout refreshLayout = root.findViewById(R.id.swipe_refresh);
            // Each emission replaces the refresh listener with a new one that carries the same
            // owner and query parameters.
            refreshLayout.setOnRefreshListener(new RefreshListener(owner, refreshLayout,
                    this.queryParams));
            if (resumen.getMovimientos() != null && resumen.getMovimientosPendientes() != null) {
                View emptyLayout = (RelativeLayout) root.findViewById(R.id.rlCajaMovimientosVacia);
                ((ShimmerFrameLayout) root.findViewById(R.id.shimmerMainLayout)).setVisibility(android.view.View.GONE);
                // The view counts as empty only when both the regular and the pending movements
                // have no entries; one non-empty list is enough to show the list.
                if (resumen.getMovimientos().size() == 0 && resumen.getMovimientosPendientes().size() == 0) {
                    emptyLayout.setVisibility(android.view.View.VISIBLE);
                    recyclerView.setVisibility(android.view.View.GONE);
                    return;
                }
                Context context = root.getContext();
                recyclerView.setVisibility(android.view.View.VISIBLE);
                emptyLayout.setVisibility(android.view.View.GONE);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
                DashboardAdapter adapter = new DashboardAdapter(resumen, root.getContext());
                recyclerView.setAdapter(adapter);
                // Existing ItemTouchHelpers are detached first so the previous adapter's swipe
                // handler does not stay attached after a re-render. The loop runs backwards
                // because detaching removes the decoration and shifts later indices.
                for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
                    RecyclerView.ItemDecoration decoration = recyclerView.getItemDecorationAt(i);
                    if (decoration instanceof ItemTouchHelper) {
                        ((ItemTouchHelper) decoration).attachToRecyclerView(null);
                    }
                }
                // The new swipe callback is bound to the adapter that was just set.
                AdapterSwipeCallback callback = new AdapterSwipeCallback(adapter);
                new ItemTouchHelper(callback).attachToRecyclerView(recyclerView);
            }
        }
    }
