package budget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCategoriaMonto;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.adapters.CategoryAmountAdapter;
import app.util.DateUtils;
import app.util.FinanzasUtil;
import fragments.MovimientoDatabase;

/**
 * Report of one category (param4) for a period, with the arguments of MovimientoDatabase: each
 * subcategory that has movements in it, with their count and total. A row opens the movements of
 * that subcategory (ActivitySubCategoriaScrolling, through CategoryAmountAdapter's subcategory
 * rows); param1 (the granularity) goes along.
 */
public class MovimientoQueryCallable extends Fragment {

    public interface Listener {
    }

    public RecyclerView lista;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        lista = new RecyclerView(requireContext());
        lista.setLayoutManager(new LinearLayoutManager(requireContext()));
        return lista;
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle args = requireArguments();
        ArrayList<DTCategoriaMonto> filas = new ArrayList<>();
        String simbolo = "";
        for (Object o : FinanzasDataBase.getDatabase(requireContext()).getMonedaDao().listByCategoryIdOrdered(args.getInt("param4"))) {
            DTSubCategoria sub = (DTSubCategoria) o;
            List<DTMovimiento> movimientos = MovimientoDatabase.enPeriodo(requireContext(), sub.getSubCategoriaId(), args);
            if (movimientos.isEmpty()) {
                continue;
            }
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
            fila.setCantidadMovimientos(movimientos.size());
            filas.add(fila);
        }
        lista.setAdapter(new CategoryAmountAdapter(requireContext(), FinanzasUtil.parseIntArray(args.getString("param8")),
                args.getInt("param1"), filas, false, DateUtils.parseDate(args.getString("param5")),
                DateUtils.parseDate(args.getString("param9")), simbolo, args.getBoolean("param11"), false));
    }
}
