package app.movements;

import android.content.Context;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTFSGrupoItems;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupo;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupoItem;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.fentavo.expenless.TiposDatos.DTTipoCambio;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.finance.dao.PresupuestoRow;
import app.util.DateUtils;

/**
 * Budget helpers: the categories of each budget group and the amounts a period's movements put
 * into a budget.
 */
public final class BudgetSync {

    private BudgetSync() {
    }

    /** Deletes a budget with its groups and their items. */
    public static void deleteBudget(Context context, int presupuestoId) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(context);
        for (Object o : db.getPresupuestoDao().getPresupuestosByAnio(presupuestoId)) {
            int grupoId = ((DTPresupuestoGrupo) o).getDTGrupoId();
            db.getTarjetaDao().deleteByGrupo(grupoId);
            db.getTransferenciaDao().deleteById(grupoId);
        }
        db.getPresupuestoDao().deletePresupuesto(presupuestoId);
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

    /** Gives each group the categories and subcategories of its items. */
    public static void assignItemsToGroups(List<DTPresupuestoGrupo> grupos, List<DTPresupuestoGrupoItem> items) {
        for (DTPresupuestoGrupo grupo : grupos) {
            ArrayList<DTCategoria> categorias = new ArrayList<>();
            ArrayList<DTSubCategoria> subCategorias = new ArrayList<>();
            for (DTPresupuestoGrupoItem item : items) {
                if (item.getItemGrupoId() != grupo.getDTGrupoId()) {
                    continue;
                }
                if (item.getItemSubcategoriaId() != null && item.getItemSubcategoriaId() != 0) {
                    DTSubCategoria subCategoria = new DTSubCategoria();
                    subCategoria.setSubCategoriaId(item.getItemSubcategoriaId());
                    subCategoria.setSubCategoriaNombre(item.getSubCategoriaNombre());
                    subCategoria.setItemId(item.getItemId());
                    subCategorias.add(subCategoria);
                } else if (item.getItemCategoriaId() != null) {
                    DTCategoria categoria = new DTCategoria();
                    categoria.setCategoriaId(item.getItemCategoriaId());
                    categoria.setCategoriaNombre(item.getCategoriaNombre());
                    categoria.setItemId(item.getItemId());
                    categorias.add(categoria);
                }
            }
            grupo.setDTCategorias(categorias);
            grupo.setDTSubCategorias(subCategorias);
        }
    }

    /** The stored groups with their stored items, as the budget upload writes them. */
    public static ArrayList<DTFSGrupoItems> collectGrupoItems(Context context, List<DTPresupuestoGrupo> grupos) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(context);
        ArrayList<DTFSGrupoItems> lista = new ArrayList<>();
        for (DTPresupuestoGrupo grupo : grupos) {
            if (grupo.getDTGrupoId() != 0) {
                DTFSGrupoItems grupoItems = new DTFSGrupoItems();
                grupoItems.setGrupoId(grupo.getDTGrupoId());
                grupoItems.setPresupuestoGrupo(grupo);
                grupoItems.setPresupuestoGrupoItems(db.getTarjetaDao().findByGrupoId(grupo.getDTGrupoId()));
                lista.add(grupoItems);
            }
        }
        return lista;
    }

    /**
     * What the account spent per expense category in a budget's period (the stored budget of that
     * account and period), one group per category, largest first.
     */
    public static ArrayList<DTFSGrupoItems> createGrupoItems(Context context, int cuentaId, int granularidad, int anio, int mes,
                                                            List movimientos, DTSubCategoria subCategoria) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(context);
        PresupuestoRow presupuesto = granularidad == 2 ? db.getPresupuestoDao().findPresupuesto(mes, anio, cuentaId)
                : db.getPresupuestoDao().findPresupuestoRowByCuenta(anio, cuentaId);
        int presupuestoId = presupuesto != null ? presupuesto.id : 0;
        HashMap<Integer, DTPresupuestoGrupo> porCategoria = new HashMap<>();
        for (Object o : movimientos) {
            DTMovimiento movimiento = (DTMovimiento) o;
            if (movimiento.getMovimientoSigno() != -1) {
                continue;
            }
            DTPresupuestoGrupo grupo = porCategoria.get(movimiento.getMovimientoCategoriaId());
            if (grupo == null) {
                grupo = new DTPresupuestoGrupo(presupuestoId, movimiento.getMovimientoCategoriaNombre(), 0, BigDecimal.ZERO, BigDecimal.ZERO);
                porCategoria.put(movimiento.getMovimientoCategoriaId(), grupo);
            }
            grupo.setDTPresupuestoMonto(grupo.getDTPresupuestoMonto().add(movimiento.getMovimientoImporte()));
        }
        ArrayList<DTFSGrupoItems> lista = new ArrayList<>();
        for (DTPresupuestoGrupo grupo : porCategoria.values()) {
            DTFSGrupoItems grupoItems = new DTFSGrupoItems();
            grupoItems.setPresupuestoGrupo(grupo);
            grupoItems.setPresupuestoGrupoItems(new ArrayList<>());
            lista.add(grupoItems);
        }
        lista.sort((a, b) -> b.getPresupuestoGrupo().getDTPresupuestoMonto().compareTo(a.getPresupuestoGrupo().getDTPresupuestoMonto()));
        return lista;
    }

    /** Deletes a budget's documents: its items, its groups, then the budget itself. */
    public static void deleteFromFirestore(String uid, String presupuestoFsId, List<DTPresupuestoGrupo> grupos,
                                           List<DTPresupuestoGrupoItem> items, OnCompleteListener<Void> listener) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        DocumentReference usuario = firestore.collection("usuarios").document(uid);
        WriteBatch batch = firestore.batch();
        if (presupuestoFsId != null) {
            DocumentReference presupuesto = usuario.collection("presupuestos").document(presupuestoFsId);
            for (DTPresupuestoGrupoItem item : items) {
                if (item.getItemFSId() != null && item.getItemGrupoFSId() != null) {
                    batch.delete(presupuesto.collection("grupos_presupuesto").document(item.getItemGrupoFSId())
                            .collection("items_presupuesto").document(item.getItemFSId()));
                }
            }
            for (DTPresupuestoGrupo grupo : grupos) {
                if (grupo.getDTGrupoFSId() != null) {
                    batch.delete(presupuesto.collection("grupos_presupuesto").document(grupo.getDTGrupoFSId()));
                }
            }
            batch.delete(presupuesto);
        }
        batch.update(usuario, "lastUpdatePresupuesto", DateUtils.now());
        batch.commit().addOnCompleteListener(listener);
    }
}
