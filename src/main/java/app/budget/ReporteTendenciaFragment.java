package app.budget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTBalance;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.adapters.MovementsAdapter;
import app.movements.MovimientoHelper;
import app.util.DateUtils;
import app.util.FinanzasUtil;

/**
 * Movements of one subcategory (param5) in one period (param1 to param2, dd/MM/yyyy HH:mm:ss) on
 * the accounts of param4 ("[1, 2]"), newest first under day headers with each day's totals (month
 * headers for granularity param3 1), shown as the subcategory's trend page. The host activity must
 * implement Listener and MovementsAdapter.MovementListener (the rows open the editors); the list is
 * read again each time the page shows and on pull to refresh.
 */
public class ReporteTendenciaFragment extends Fragment {
    public Listener listener;

    public interface Listener {
    }

    public ReporteTendenciaFragment() {
    }

    /** The movements of the subcategory on those accounts between the two dates, newest first. */
    public static List<DTMovimiento> movimientos(Context context, int subCategoriaId, int[] cuentas, Date desde, Date hasta) {
        List<DTMovimiento> movimientos = new ArrayList<>();
        for (Object o : FinanzasDataBase.getDatabase(context).getMovimientoDao().getMovimientosSubCategoria(subCategoriaId)) {
            DTMovimiento m = (DTMovimiento) o;
            boolean enCuentas = false;
            for (int cuenta : cuentas) {
                enCuentas |= cuenta == m.getMovimientoCuentaId();
            }
            if (enCuentas && !m.getMovimientoFecha().before(desde) && !m.getMovimientoFecha().after(hasta)) {
                movimientos.add(m);
            }
        }
        return movimientos;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            listener = (Listener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement Listener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reporte_periodo, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        cargar(getView());
    }

    public void cargar(View view) {
        Bundle args = requireArguments();
        int[] cuentas = FinanzasUtil.parseIntArray(args.getString("param4"));
        List<DTMovimiento> movimientos = movimientos(view.getContext(), args.getInt("param5"), cuentas,
                DateUtils.parseDate(args.getString("param1")), DateUtils.endOfDay(DateUtils.parseDate(args.getString("param2"))));
        DTBalance balance = new DTBalance();
        balance.setMonedaSimbolo(movimientos.isEmpty() ? "" : movimientos.get(0).getMovimientoCuentaMonedaSimbolo());
        balance.setMovimientos(MovimientoHelper.groupByDate(args.getInt("param3"), movimientos,
                view.getContext().getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).getBoolean("IncluirTransferencias", false)));
        balance.setCuentaIds(cuentas);
        balance.setShowCuentaNombre(cuentas.length > 1);
        RecyclerView lista = view.findViewById(R.id.recyclerMovimientos);
        lista.setLayoutManager(new LinearLayoutManager(view.getContext()));
        lista.setAdapter(new MovementsAdapter(requireActivity(), balance));
        mostrar(view, movimientos.isEmpty(), () -> cargar(view));
    }

    /** Shows the page's list, or its empty panel, in place of the loading shimmer; pull to refresh loads it again. */
    static void mostrar(View view, boolean vacia, Runnable recargar) {
        view.findViewById(R.id.shimmer_view_movimientos).setVisibility(View.GONE);
        view.findViewById(R.id.panel_no_items).setVisibility(vacia ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.recyclerMovimientos).setVisibility(vacia ? View.GONE : View.VISIBLE);
        SwipeRefreshLayout refresh = view.findViewById(R.id.swipeResumenFrecuente);
        refresh.setOnRefreshListener(() -> {
            recargar.run();
            refresh.setRefreshing(false);
        });
    }
}
