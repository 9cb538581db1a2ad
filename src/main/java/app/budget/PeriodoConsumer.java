package app.budget;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTMovimientoResumen;

import app.adapters.MovimientosAdapter;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shows a period's DTMovimientoResumen in its ReportePeriodoFragment page: the app role of the
 * first commit's com.applovin.exoplayer2.a.t_2 (its accept), which stays outside the build with
 * the player and ads internals it is merged with. The balance's rows go to MovimientosAdapter,
 * whose listener is the host activity.
 */
public final class PeriodoConsumer implements Consumer<Object> {
    public final ReportePeriodoFragment fragment;
    public final View view;

    public PeriodoConsumer(ReportePeriodoFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void accept(Object obj) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerMovimientos);
        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipeResumenFrecuente);
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(fragment, swipeRefreshLayout, view));
        DTMovimientoResumen resumen = (DTMovimientoResumen) obj;
        // With either list missing the shimmer stays and the panels keep their state.
        if (resumen.getMovimientos() == null || resumen.getMovimientosPendientes() == null) {
            return;
        }
        ((ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_movimientos)).setVisibility(View.GONE);
        RelativeLayout vacio = view.findViewById(R.id.panel_no_items);
        // The empty panel shows only when both lists are empty; one pending movement shows the list.
        if (resumen.getMovimientos().size() == 0 && resumen.getMovimientosPendientes().size() == 0) {
            vacio.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        vacio.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new MovimientosAdapter(view.getContext(), resumen.getBalance()));
    }
}
