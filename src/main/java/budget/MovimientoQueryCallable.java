package budget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTFragmentos;
import com.fentavo.expenless.TiposDatos.DTPagina;
import com.google.android.material.tabs.TabLayout;

import java.util.Date;

import app.adapters.TabsPagerAdapter;
import app.util.DateUtils;
import app.util.FinanzasUtil;

/**
 * Pager of the period pages of one category (param4): one ReporteCategoriaPeriodoFragment
 * (FinanzasUtil.createFragmentos screen 5) per period of the granularity param1, opened on the
 * period that starts at param5 (a custom range, granularity 4, pages in blocks of its days, param5
 * to param9). Accounts param8 ("[1, 2]"), user param10, conversion flag param11; the tabs take the
 * colour named by param7.
 */
public class MovimientoQueryCallable extends Fragment {

    public interface Listener {
    }

    /** The createFragmentos screen, the layout and its pager, for the pages this pager shows. */
    public int pantalla = 5;
    public int layout = R.layout.fragment_resumen_categoria_pager;
    public int pagerId = R.id.viewpagerResumenCategoria;
    public DTFragmentos paginas;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vista = inflater.inflate(layout, container, false);
        Bundle args = requireArguments();
        int granularidad = args.getInt("param1");
        int[] cuentas = FinanzasUtil.parseIntArray(args.getString("param8"));
        Date desde = DateUtils.startOfDay(DateUtils.parseDate(args.getString("param5")));
        int dias = (int) DateUtils.daysBetween(desde, DateUtils.parseDate(args.getString("param9"))) + 1;
        DTPagina pagina = FinanzasUtil.createPagina(requireContext(), cuentas, desde, granularidad, dias, desde);
        pagina.setCategoriaId(args.getInt("param4"));
        paginas = FinanzasUtil.createFragmentos(requireContext(), cuentas, pantalla, pagina, granularidad,
                args.getString("param10"), args.getBoolean("param11"));
        ViewPager pager = vista.findViewById(pagerId);
        pager.setAdapter(new TabsPagerAdapter(getChildFragmentManager(), paginas.getmFragmentList(), paginas.getmFragmentTitleList()));
        pager.setCurrentItem(pagina.getPaginaActual());
        TabLayout tabs = vista.findViewById(R.id.tab_layout);
        tabs.setupWithViewPager(pager);
        tabs.setBackgroundColor(getResources().getColor(getResources().getIdentifier(args.getString("param7"), "color", requireContext().getPackageName())));
        return vista;
    }
}
