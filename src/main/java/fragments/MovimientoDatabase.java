package fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTBalance;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.adapters.MovementsAdapter;
import app.util.DateUtils;
import app.util.FinanzasUtil;

/**
 * Movements of one subcategory (param4) in one period (param5 to param9, dd/MM/yyyy HH:mm:ss) on
 * the accounts of param8 ("[1, 2]"), newest first. The host is the MovementsAdapter listener that
 * opens the editors from the rows; the list is read again each time the host comes back.
 */
public class MovimientoDatabase extends Fragment {

    public interface Listener {
    }

    public RecyclerView lista;

    /** The movements of the subcategory that fall in the period and accounts of the arguments. */
    public static List<DTMovimiento> enPeriodo(Context context, int subCategoriaId, Bundle args) {
        Date desde = DateUtils.startOfDay(DateUtils.parseDate(args.getString("param5")));
        Date hasta = DateUtils.endOfDay(DateUtils.parseDate(args.getString("param9")));
        int[] cuentas = FinanzasUtil.parseIntArray(args.getString("param8"));
        List<DTMovimiento> movimientos = new ArrayList<>();
        for (Object o : FinanzasDataBase.getDatabase(context).getReconocimientoItemTempDao().getMovimientosSubCategoria(subCategoriaId)) {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        lista = new RecyclerView(requireContext());
        lista.setLayoutManager(new LinearLayoutManager(requireContext()));
        return lista;
    }

    @Override
    public void onResume() {
        super.onResume();
        DTBalance balance = new DTBalance();
        balance.setMovimientos(enPeriodo(requireContext(), requireArguments().getInt("param4"), requireArguments()));
        balance.setMonedaSimbolo("");
        balance.setShowCuentaNombre(true);
        lista.setAdapter(new MovementsAdapter(requireActivity(), balance));
    }
}
