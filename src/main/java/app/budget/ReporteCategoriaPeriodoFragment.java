/*
 * Rows are built synchronously on the calling thread by cargar. It walks the category's
 * subcategories in the DAO's order and filters each one's movements through
 * ReporteTendenciaFragment.movimientos. A new adapter then replaces the old one, and
 * ReporteTendenciaFragment.mostrar switches between list and empty panel and hooks pull to refresh
 * back to cargar with the same view. Nothing from a previous load is kept: each call rereads the
 * arguments and the database.
 */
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

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoriaMonto;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.adapters.CategoryAmountAdapter;
import app.util.DateUtils;
import app.util.FinanzasUtil;

/**
 * One period (param1 to param2, dd/MM/yyyy HH:mm:ss) of one category (param5) on the accounts of
 * param4 ("[1, 2]"): each subcategory that has movements in it, with their count and total. A row
 * opens that subcategory's movements (ActivitySubCategoriaScrolling, through CategoryAmountAdapter's
 * subcategory rows) with the granularity param3. The host activity must implement Listener; the
 * rows are read again each time the page shows and on pull to refresh.
 */
public class ReporteCategoriaPeriodoFragment extends Fragment {
    public Listener listener;

    public interface Listener {
    }

    public ReporteCategoriaPeriodoFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Attaching to a host that lacks Listener fails at once with a RuntimeException.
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
        // onCreateView has already run by onResume, so getView returns the inflated page here.
        cargar(getView());
    }

    public void cargar(View view) {
        Bundle args = requireArguments();
        Context context = view.getContext();
        int[] cuentas = FinanzasUtil.parseIntArray(args.getString("param4"));
        Date desde = DateUtils.parseDate(args.getString("param1"));
        // The end date is moved to the end of its day because movimientos compares both ends
        // inclusively, so a period ending at a day's 00:00:00 still includes that day's later
        // movements.
        Date hasta = DateUtils.endOfDay(DateUtils.parseDate(args.getString("param2")));
        ArrayList<DTCategoriaMonto> filas = new ArrayList<>();
        // Overwritten by every summed movement, so all rows share the symbol of the last movement
        // of the last non-empty subcategory; it stays empty when there are no rows.
        String simbolo = "";
        for (Object o : FinanzasDataBase.getDatabase(context).getSubCategoriaDao().listByCategoryIdOrdered(args.getInt("param5"))) {
            DTSubCategoria sub = (DTSubCategoria) o;
            List<DTMovimiento> movimientos = ReporteTendenciaFragment.movimientos(context, sub.getSubCategoriaId(), cuentas, desde, hasta);
            // A subcategory with no movements in the period and accounts gets no row.
            if (movimientos.isEmpty()) {
                continue;
            }
            // Summed in BigDecimal, so 10.50 plus 4.25 gives exactly 14.75 with no floating-point
            // rounding.
            BigDecimal total = BigDecimal.ZERO;
            for (DTMovimiento m : movimientos) {
                total = total.add(m.getMovimientoImporte());
                simbolo = m.getMovimientoCuentaMonedaSimbolo();
            }
            DTCategoriaMonto fila = new DTCategoriaMonto();
            fila.setCategoriaId(sub.getSubCategoriaId());
            fila.setCategoriaNombre(sub.getSubCategoriaNombre());
            fila.setCategoriaIcono(sub.getSubCategoriaIcono());
            fila.setCategoriaColor(sub.getSubCategoriaColor());
            fila.setCategoriaColorLight(sub.getSubCategoriaColorLight());
            fila.setCategoriaIconIsColorful(sub.isSubCategoriaIconIsColorful());
            fila.setCategoriaExclude(sub.isSubCategoriaExclude());
            fila.setCategoriaMonto(total);
            // The row carries the movement count beside the total.
            fila.setCantidadMovimientos(movimientos.size());
            filas.add(fila);
        }
        RecyclerView lista = view.findViewById(R.id.recyclerMovimientos);
        lista.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the parsed accounts, the granularity from param3 and the same
        // inclusive dates, so an opened subcategory shows the same period.
        lista.setAdapter(new CategoryAmountAdapter(context, cuentas, args.getInt("param3"), filas, false, desde, hasta,
                simbolo, args.getBoolean("param7"), false));
        // The refresh callback reruns cargar on this same view, which rebuilds every row and sets
        // the adapter again.
        ReporteTendenciaFragment.mostrar(view, filas.isEmpty(), () -> cargar(view));
    }
}
