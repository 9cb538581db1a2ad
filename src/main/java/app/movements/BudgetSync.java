package app.movements;

import android.content.Context;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupo;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.fentavo.expenless.TiposDatos.DTTipoCambio;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Budget helpers: the categories of each budget group and the amounts a period's movements put
 * into a budget.
 */
public final class BudgetSync {

    private BudgetSync() {
    }

    /** Loads the categories and subcategories each group covers. */
    public static void prepareGroups(Context context, List grupos) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(context);
        for (Object o : grupos) {
            DTPresupuestoGrupo grupo = (DTPresupuestoGrupo) o;
            grupo.setDTCategorias(db.getTransferenciaDao().getCategoriasByGrupo(grupo.getDTGrupoId()));
            grupo.setDTSubCategorias(db.getTransferenciaDao().getSubcategoriasByGrupo(grupo.getDTGrupoId()));
        }
    }

    /**
     * Spreads the period's expenses over the budget groups: an expense counts for the group that
     * holds its subcategory or its category, once. The budget gets the list shown by the budget
     * page (a summary row, the groups, then the row of expenses outside every group), its total,
     * the amount spent in groups, the rest and the amount outside. Entries with group id 0 (the
     * summary and outside rows of an earlier call) are not groups. With mostrarConvertido the
     * amounts are first converted with tipoCambios to the budget account's currency.
     */
    public static void syncBudget(Context context, List grupos, List movimientos, DTPresupuesto presupuesto,
                                  HashMap<Integer, DTTipoCambio> tipoCambios, boolean mostrarConvertido) {
        ArrayList<DTPresupuestoGrupo> lista = new ArrayList<>();
        lista.add(new DTPresupuestoGrupo(presupuesto.getPresupuestoId(), "", 0, BigDecimal.ZERO, BigDecimal.ZERO));
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal gastado = BigDecimal.ZERO;
        BigDecimal fuera = BigDecimal.ZERO;
        ArrayList<DTPresupuestoGrupo> grupoList = new ArrayList<>();
        for (Object o : grupos) {
            DTPresupuestoGrupo grupo = (DTPresupuestoGrupo) o;
            if (grupo.getDTGrupoId() != 0) {
                grupo.setDTMonto(BigDecimal.ZERO);
                grupoList.add(grupo);
                total = total.add(grupo.getDTPresupuestoMonto());
            }
        }
        int monedaId = 0;
        if (mostrarConvertido && tipoCambios != null) {
            monedaId = FinanzasDataBase.getDatabase(context).getCuentaDao().getDtById(presupuesto.getPresupuestoCuentaId()).getCuentaMonedaId();
        }
        if (movimientos != null) {
            for (Object o : movimientos) {
                DTMovimiento movimiento = (DTMovimiento) o;
                if (movimiento.getMovimientoSigno() != -1 || movimiento.getMovimientoCategoriaTipo() == 1) {
                    continue;
                }
                if (mostrarConvertido && tipoCambios != null) {
                    MovimientoHelper.applyCurrencyConversion(true, movimiento, tipoCambios, monedaId);
                }
                BigDecimal importe = movimiento.getMovimientoImporte();
                DTPresupuestoGrupo destino = null;
                for (DTPresupuestoGrupo grupo : grupoList) {
                    if (contiene(grupo, movimiento)) {
                        destino = grupo;
                        break;
                    }
                }
                if (destino != null) {
                    destino.setDTMonto(destino.getDTMonto().add(importe));
                    gastado = gastado.add(importe);
                } else {
                    fuera = fuera.add(importe);
                }
            }
        }
        lista.addAll(grupoList);
        lista.add(new DTPresupuestoGrupo(presupuesto.getPresupuestoId(), "", 0, BigDecimal.ZERO, fuera));
        presupuesto.setPresupuestoGruposMonto(lista);
        presupuesto.setPresupuestoTotal(total);
        presupuesto.setPresupuestoGastado(gastado);
        presupuesto.setPresupuestoResto(total.subtract(gastado));
        presupuesto.setPresupuestoFuera(fuera);
    }

    private static boolean contiene(DTPresupuestoGrupo grupo, DTMovimiento movimiento) {
        if (grupo.getDTSubCategorias() != null) {
            for (DTSubCategoria subCategoria : grupo.getDTSubCategorias()) {
                if (subCategoria.getSubCategoriaId() == movimiento.getMovimientoSubCategoriaId()) {
                    return true;
                }
            }
        }
        if (grupo.getDTCategorias() != null) {
            for (DTCategoria categoria : grupo.getDTCategorias()) {
                if (categoria.getCategoriaId() == movimiento.getMovimientoCategoriaId()) {
                    return true;
                }
            }
        }
        return false;
    }
}
