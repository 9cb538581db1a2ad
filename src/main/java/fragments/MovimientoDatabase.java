package fragments;

import com.fentavo.expenless.R;

import budget.MovimientoQueryCallable;

/**
 * Pager of the trend pages of one subcategory (param4): one ReporteTendenciaFragment
 * (FinanzasUtil.createFragmentos screen 6) per period, with the arguments and paging of
 * MovimientoQueryCallable. The host is the MovementsAdapter listener that opens the editors from
 * the rows.
 */
public class MovimientoDatabase extends MovimientoQueryCallable {

    public interface Listener {
    }

    public MovimientoDatabase() {
        pantalla = 6;
        layout = R.layout.fragment_resumen_subcategoria_pager;
        pagerId = R.id.viewpagerResumenSubCategoria;
    }
}
