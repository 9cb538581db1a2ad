/*
 * Serves as several unrelated callbacks that share two captured objects, d and e. The we callback
 * passes them and a string to ae.b, invoke routes by selector to a_2 or kn handlers, and accept
 * fills a report fragment's movement list from a loaded DTMovimientoResumen. Each method casts d
 * and e to its own types, so only the methods matching what was captured can run.
 */
package com.applovin.exoplayer2.a;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.c.e_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTMovimientoResumen;
import com.yandex.mobile.ads.impl.ae;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.o91;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.we;
import com.yandex.mobile.ads.impl.x8;
import com.yandex.mobile.ads.impl.ym;
import com.yandex.mobile.ads.impl.zq0;

import app.adapters.MovimientosAdapter;

import app.budget.RefreshListener;

import app.budget.ReportePeriodoFragment;

import callbacks.ResultConsumer;

public final class t_2 implements com.applovin.exoplayer2.l.p_2.a_2, we, r80.a_2, ResultConsumer {

    /**
     * Read only by invoke: 2 and any unlisted value share the kn.j0 branch, and 3 goes to kn.l.
     */
    public final int c;
    public final Object d;
    public final Object e;

    public t_2(int i, Object obj, Object obj2) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
    }

    @Override // com.yandex.mobile.ads.impl.we
    public void a(String str) {
        ae.b((ae) this.d, (o91) this.e, str);
    }

    @Override // callbacks.ResultConsumer
    public void accept(Object obj) {
        ReportePeriodoFragment reportePeriodoFragment = (ReportePeriodoFragment) this.d;
        // getClass on a null fragment throws here, before any view is touched.
        reportePeriodoFragment.getClass();
        View view = (View) this.e;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerMovimientos);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeResumenFrecuente);
        // The refresh listener is installed before the null check below, so pull-to-refresh is
        // wired even when the summary arrives without lists.
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(reportePeriodoFragment, swipeRefreshLayout, view));
        DTMovimientoResumen dTMovimientoResumen = (DTMovimientoResumen) obj;
        // If either list is null, this returns with the shimmer placeholder still visible and the
        // panels unchanged.
        if (dTMovimientoResumen.getMovimientos() == null || dTMovimientoResumen.getMovimientosPendientes() == null) {
            return;
        }
        ((ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_movimientos)).setVisibility(8);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.panel_no_items);
        // The empty panel shows only when both lists are empty; for example, 0 movements and 2
        // pending still shows the list.
        if (dTMovimientoResumen.getMovimientos().size() == 0 && dTMovimientoResumen.getMovimientosPendientes().size() == 0) {
            relativeLayout.setVisibility(0);
            recyclerView.setVisibility(8);
            return;
        }
        relativeLayout.setVisibility(8);
        recyclerView.setVisibility(0);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(reportePeriodoFragment.getContext(), 1, false));
        // The adapter is built from the summary's balance; the two lists were only used to choose
        // between the empty panel and the list.
        recyclerView.setAdapter(new MovimientosAdapter(view.getContext(), dTMovimientoResumen.getBalance()));
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.W((b_2.a_2) this.d, (am) this.e, (b_2) obj);
                return;
            case 1:
                a_2.f((b_2.a_2) this.d, (e_2) this.e, (b_2) obj);
                return;
            case 2:
            default:
                kn.j0((x8.a_2) this.d, (zq0) this.e, (x8) obj);
                return;
            case 3:
                kn.l((x8.a_2) this.d, (ym) this.e, (x8) obj);
                return;
        }
    }
}
