/*
 * Static helpers that work on budgets, their groups and the items tying a group to categories or
 * subcategories, both in the local database (through FinanzasDataBase) and in Firestore. A pull
 * runs in stages that must keep this order: parseBudgets stores or marks each budget, saveBudget
 * fixes its local id, and fetchBudgetGroups with parseBudgetGroups reads the groups under that id.
 * Then, for each group, saveBudgetItems removes the old local copy before saveGroupItems inserts
 * the group and then its items under the group's new id. For display, prepareGroups or
 * assignItemsToGroups fill each group's category and subcategory lists, which syncBudget and
 * collectGrupoItems then read. Every delete removes items before their group and groups before the
 * budget, both locally and in Firestore.
 */
package app.movements;

import android.app.Application;
import android.content.Context;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTFSGrupoItems;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupo;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupoItem;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupoItem;
import com.fentavo.expenless.TiposDatos.DTTipoCambio;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.finance.dao.PresupuestoRow;
import firestore.CollectionRefs;

import app.finance.dao.PresupuestoRow;
import app.util.DateUtils;

/**
 * Budget helpers: the categories of each budget group, the amounts a period's movements put into a
 * budget, and the pull of budgets from Firestore (usuarios/{uid}/presupuestos/{id}, its
 * grupos_presupuesto and their items_presupuesto, with the field names the upload writes).
 */
public final class BudgetSync {

    /**
     * There are no instances; every member is static.
     */
    private BudgetSync() {
    }

    /** Deletes a budget with its groups and their items. */
    public static void deleteBudget(Context context, int presupuestoId) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(context);
        // getPresupuestosByAnio is given the budget id here and its rows are cast to
        // DTPresupuestoGrupo, so the loop walks the budget's groups. Each group's items are
        // deleted before the group row, so no item is left holding a removed group id.
        for (Object o : db.getPresupuestoDao().getPresupuestosByAnio(presupuestoId)) {
            int grupoId = ((DTPresupuestoGrupo) o).getDTGrupoId();
            db.getPresupuestoItemDao().deleteByGrupo(grupoId);
            db.getCategoriaDao().deleteById(grupoId);
        }
        // The budget row goes only after all its groups, the same children-first order that
        // deleteFromFirestore keeps.
        db.getPresupuestoDao().deletePresupuesto(presupuestoId);
    }

    /** Loads the categories and subcategories each group covers. */
    public static void prepareGroups(Context context, List grupos) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(context);
        // The groups in the list are changed in place, with two queries each. syncBudget (through
        // contiene) and collectGrupoItems read the lists set here.
        for (Object o : grupos) {
            DTPresupuestoGrupo grupo = (DTPresupuestoGrupo) o;
            grupo.setDTCategorias(db.getCategoriaDao().getCategoriasByGrupo(grupo.getDTGrupoId()));
            grupo.setDTSubCategorias(db.getCategoriaDao().getSubcategoriasByGrupo(grupo.getDTGrupoId()));
        }
    }

    /**
     * Spreads the period's expenses over the budget groups: an expense counts for the group that
     * holds its subcategory or its category, once. The budget gets the list shown by the budget
     * page (a summary row, the groups, then the row of expenses outside every group), its total,
     * the amount spent in groups, the rest and the amount outside. Entries with group id 0 (the
     * summary and outside rows of an earlier call) are not groups. Amounts are taken as stored: the
     * callers ask for no conversion (tipoCambios null, mostrarConvertido false).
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
            // Each real group's spent amount restarts at zero, so calling again on the same groups
            // does not count an expense twice. total adds up what each group budgets.
            if (grupo.getDTGrupoId() != 0) {
                grupo.setDTMonto(BigDecimal.ZERO);
                grupoList.add(grupo);
                total = total.add(grupo.getDTPresupuestoMonto());
            }
        }
        // With no movements, every group stays at zero, gastado and fuera are zero, and resto
        // equals total.
        if (movimientos != null) {
            for (Object o : movimientos) {
                DTMovimiento movimiento = (DTMovimiento) o;
                // Only expenses pass: sign -1 with a category type other than 1. An income with
                // sign 1 is skipped, and so is a sign -1 movement whose category type is 1.
                if (movimiento.getMovimientoSigno() != -1 || movimiento.getMovimientoCategoriaTipo() == 1) {
                    continue;
                }
                BigDecimal importe = movimiento.getMovimientoImporte();
                DTPresupuestoGrupo destino = null;
                // Groups are tried in list order and the first match takes the expense. An expense
                // whose subcategory sits in one group and whose category sits in another counts
                // only for the earlier group.
                for (DTPresupuestoGrupo grupo : grupoList) {
                    if (contiene(grupo, movimiento)) {
                        destino = grupo;
                        break;
                    }
                }
                // Every counted expense lands in exactly one of gastado and fuera, so their sum is
                // the period's total expense.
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
        // resto can go negative. Example: groups budgeting 500 and 300, with 650 spent inside them
        // and 40 elsewhere, give total 800, gastado 650, resto 150 and fuera 40.
        presupuesto.setPresupuestoResto(total.subtract(gastado));
        presupuesto.setPresupuestoFuera(fuera);
    }

    /**
     * Returns at once. The listener gets the finished query over every group document of the
     * budget, which parseBudgetGroups turns into groups.
     */
    public static void fetchBudgetGroups(String uid, String presupuestoFSId, OnCompleteListener<QuerySnapshot> listener) {
        CollectionRefs.subcollection(FirebaseFirestore.getInstance(), "usuarios", uid, "presupuestos")
                .document(presupuestoFSId).collection("grupos_presupuesto").get().addOnCompleteListener(listener);
    }

    /**
     * The same asynchronous read one level down, over the items of one group, for parseBudgetItems
     * through saveGroupItems.
     */
    public static void fetchGroupItems(String uid, String presupuestoFSId, String grupoFSId, OnCompleteListener<QuerySnapshot> listener) {
        CollectionRefs.subcollection(FirebaseFirestore.getInstance(), "usuarios", uid, "presupuestos")
                .document(presupuestoFSId).collection("grupos_presupuesto").document(grupoFSId)
                .collection("items_presupuesto").get().addOnCompleteListener(listener);
    }

    /**
     * Budgets of a budget query. A budget that is new locally, or changed remotely after the local
     * copy, is stored and marked as updated, so its groups are pulled next; any other is marked
     * seen (estado 2), so the start's purge of synced budgets left at estado 1 (gone remotely)
     * passes it over. A budget without local groups is pulled again too: each start's upload ends
     * by deleting every budget's local groups (ActivityLoadData.deleteOrphanedItems), so the page
     * brings them back from the cloud.
     */
    public static ArrayList<DTPresupuesto> parseBudgets(Application application, Task<QuerySnapshot> task) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(application);
        ArrayList<DTPresupuesto> presupuestos = new ArrayList<>();
        // getResult is read straight away, so this must run on a completed, successful task; a
        // failed task throws here.
        for (QueryDocumentSnapshot doc : task.getResult()) {
            Map<String, Object> data = doc.getData();
            // toInt turns a missing number into 0, and toDate accepts a Timestamp or a Date. The
            // month is read from the key PresupuesotMes, spelled exactly so.
            DTPresupuesto p = new DTPresupuesto((String) data.get("PresupuestoDescripcion"), toDate(data.get("PresupuestoFechaCreacion")),
                    toInt(data.get("PresupuestoGranularidad")), toDate(data.get("PresupuestoFecha")), 0,
                    toInt(data.get("PresupuesotMes")), toInt(data.get("PresupuestoAnio")));
            p.setPresupuestoFSId(doc.getId());
            p.setPresupuestoCuentaFSId((String) data.get("PresupuestoCuentaFSId"));
            p.setPresupuestoFechaActualizado(toDate(data.get("PresupuestoLastUpdate")));
            // Estado 3 marks a budget deleted on another device; the start removes only those.
            p.setPresupuestoEstado(toInt(data.get("PresupuestoEstado")));
            // The account is matched by its FS id; when no local account has that id, the account
            // id is left unset.
            com.fentavo.expenless.TiposDatos.DTCuenta cuenta = db.getCuentaDao().getDtByFsId(p.getPresupuestoCuentaFSId());
            if (cuenta != null) {
                p.setPresupuestoCuentaId(cuenta.getCuentaId());
            }
            // Three outcomes. No local row with this FS id: insert. A local row with no groups, or
            // a remote update date later than the local one (or a null local date): update.
            // Otherwise: deactivatePresupuesto. Example: a remote date of the 10th, a local date
            // of the 8th and groups present give an update; both on the 8th give the last branch.
            // A null remote date with groups present always takes the last branch.
            PresupuestoRow local = db.getPresupuestoDao().findPresupuestoByFSId(doc.getId());
            if (local == null) {
                // The insert's new id is not copied onto the returned budget; saveBudget later
                // finds the row by FS id and gives the budget its stored id.
                db.getPresupuestoDao().insertPresupuesto(new PresupuestoRow(p));
                p.setPresupuestoActualizado(true);
            } else if (db.getPresupuestoDao().getPresupuestosByAnio(local.presupuestoId).isEmpty()
                    || p.getPresupuestoFechaActualizado() != null && (local.presupuestoFechaActualizado == null
                    || p.getPresupuestoFechaActualizado().after(local.presupuestoFechaActualizado))) {
                // Taking the local id makes the update rewrite the existing row.
                p.setPresupuestoId(local.presupuestoId);
                PresupuestoRow row = new PresupuestoRow(p);
                db.getPresupuestoDao().updatePresupuesto(row);
                p.setPresupuestoActualizado(true);
            } else {
                db.getPresupuestoDao().deactivatePresupuesto(local.presupuestoId);
            }
            presupuestos.add(p);
        }
        return presupuestos;
    }

    /** Stores a pulled budget: a new row, or the row with the same FS id updated. */
    public static void saveBudget(Application application, DTPresupuesto presupuesto) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(application);
        // Matching on FS id makes repeated pulls rewrite one row instead of adding copies. Either
        // way the budget ends up with its local id, which parseBudgetGroups puts on every group.
        PresupuestoRow local = db.getPresupuestoDao().findPresupuestoByFSId(presupuesto.getPresupuestoFSId());
        if (local == null) {
            presupuesto.setPresupuestoId((int) db.getPresupuestoDao().insertPresupuesto(new PresupuestoRow(presupuesto)));
        } else {
            presupuesto.setPresupuestoId(local.presupuestoId);
            db.getPresupuestoDao().updatePresupuesto(new PresupuestoRow(presupuesto));
        }
    }

    /** Deletes the local groups and items of a budget whose groups are pulled again. */
    public static void prepareLocalBudget(Application application, int presupuestoId) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(application);
        // Same loop as deleteBudget, but the budget row stays, so its local id and FS id remain
        // for the groups pulled again.
        for (Object o : db.getPresupuestoDao().getPresupuestosByAnio(presupuestoId)) {
            int grupoId = ((DTPresupuestoGrupo) o).getDTGrupoId();
            db.getPresupuestoItemDao().deleteByGrupo(grupoId);
            db.getCategoriaDao().deleteById(grupoId);
        }
    }

    /** Deletes a local budget that no longer exists remotely. */
    public static void deleteLocalBudget(Application application, int presupuestoId) {
        // Takes the full delete path: items, then groups, then the budget row.
        deleteBudget(application, presupuestoId);
    }

    public static ArrayList<DTPresupuestoGrupo> parseBudgetGroups(Task<QuerySnapshot> task, DTPresupuesto presupuesto) {
        ArrayList<DTPresupuestoGrupo> grupos = new ArrayList<>();
        for (QueryDocumentSnapshot doc : task.getResult()) {
            Map<String, Object> data = doc.getData();
            // GrupoImporte may be any number type or text. Going through toString keeps the digits
            // the value prints, so 250.5 becomes BigDecimal 250.5. A missing value gives zero, and
            // text that is not a number throws NumberFormatException.
            Object importe = data.get("GrupoImporte");
            DTPresupuestoGrupo grupo = new DTPresupuestoGrupo(presupuesto.getPresupuestoId(), (String) data.get("GrupoDescripcion"), 0,
                    importe == null ? BigDecimal.ZERO : new BigDecimal(importe.toString()), BigDecimal.ZERO);
            // Both FS ids stay on the group: saveBudgetItems matches on the group's own, and
            // parseBudgetItems copies both onto each item.
            grupo.setDTGrupoFSId(doc.getId());
            grupo.setDTPresupuestoFSId(presupuesto.getPresupuestoFSId());
            grupos.add(grupo);
        }
        return grupos;
    }

    /** Removes a local copy of the group before it is stored again with its items. */
    public static void saveBudgetItems(Application application, Task<QuerySnapshot> task, DTPresupuestoGrupo grupo) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(application);
        // grupo must carry an FS id, as parseBudgetGroups gives it, or the equals call throws.
        // Only local groups with the same FS id are removed, items before the group row, and a
        // local group whose FS id is null never matches.
        for (Object o : db.getPresupuestoDao().getPresupuestosByAnio(grupo.getDTPresupuestoId())) {
            DTPresupuestoGrupo local = (DTPresupuestoGrupo) o;
            if (grupo.getDTGrupoFSId().equals(local.getDTGrupoFSId())) {
                db.getPresupuestoItemDao().deleteByGrupo(local.getDTGrupoId());
                db.getCategoriaDao().deleteById(local.getDTGrupoId());
            }
        }
    }

    /** Stores a pulled group and its items under the group's new local id. */
    public static void saveGroupItems(Application application, Task<QuerySnapshot> task, DTPresupuestoGrupo grupo) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(application);
        // The group is inserted first because parseBudgetItems copies grupo's id into each item;
        // inserting after the items would leave them without the new id.
        grupo.setDTGrupoId((int) db.getCategoriaDao().insert(new app.finance.dao.PresupuestoGrupoRow(grupo)));
        for (DTPresupuestoGrupoItem item : parseBudgetItems(application, task, grupo)) {
            // Items whose FS ids match no local category or subcategory have already been left out
            // by parseBudgetItems.
            db.getPresupuestoItemDao().insert(new app.finance.dao.PresupuestoItem(item));
        }
    }

    /** Items of a group, linked to the local category or subcategory with the item's FS id. */
    public static ArrayList<DTPresupuestoGrupoItem> parseBudgetItems(Application application, Task<QuerySnapshot> task, DTPresupuestoGrupo grupo) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(application);
        ArrayList<DTPresupuestoGrupoItem> items = new ArrayList<>();
        for (QueryDocumentSnapshot doc : task.getResult()) {
            Map<String, Object> data = doc.getData();
            DTPresupuestoGrupoItem item = new DTPresupuestoGrupoItem();
            item.setItemFSId(doc.getId());
            item.setItemGrupoId(grupo.getDTGrupoId());
            item.setItemGrupoFSId(grupo.getDTGrupoFSId());
            item.setItemPresupuestoId(grupo.getDTPresupuestoId());
            item.setItemPresupuestoFSId(grupo.getDTPresupuestoFSId());
            String subFSId = (String) data.get("ItemSubcategoriaFSId");
            String catFSId = (String) data.get("ItemCategoriaFSId");
            // Each FS id is looked up locally, and a missing or unmatched one leaves its local id
            // null. An item is kept when at least one side matches: one naming only an unknown
            // subcategory is dropped, while one with an unknown subcategory and a known category
            // is kept with the category alone.
            DTSubCategoria sub = subFSId == null ? null : db.getSubCategoriaDao().getByFsId(subFSId);
            DTCategoria cat = catFSId == null ? null : db.getCategoriaDaoContract().findByFsId(catFSId);
            item.setItemSubcategoriaFSId(subFSId);
            item.setItemSubcategoriaId(sub == null ? null : sub.getSubCategoriaId());
            item.setItemCategoriaFSId(catFSId);
            item.setItemCategoriaId(cat == null ? null : cat.getCategoriaId());
            if (sub != null || cat != null) {
                items.add(item);
            }
        }
        return items;
    }

    private static int toInt(Object value) {
        // Firestore gives whole numbers as Long and others as Double, and intValue truncates, so
        // 2.7 gives 2. A value that is not a Number throws ClassCastException.
        return value == null ? 0 : ((Number) value).intValue();
    }

    private static Date toDate(Object value) {
        // Firestore returns dates as Timestamp. A Date or null passes through as is, and any other
        // type throws ClassCastException.
        if (value instanceof Timestamp) {
            return ((Timestamp) value).toDate();
        }
        return (Date) value;
    }

    private static boolean contiene(DTPresupuestoGrupo grupo, DTMovimiento movimiento) {
        // Subcategories are checked before categories, and a null list counts as empty, so a group
        // with neither list set matches nothing.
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
        // Each group's two lists are replaced, not added to, and every item is scanned for every
        // group. A group with no items ends with two empty lists.
        for (DTPresupuestoGrupo grupo : grupos) {
            ArrayList<DTCategoria> categorias = new ArrayList<>();
            ArrayList<DTSubCategoria> subCategorias = new ArrayList<>();
            for (DTPresupuestoGrupoItem item : items) {
                if (item.getItemGrupoId() != grupo.getDTGrupoId()) {
                    continue;
                }
                // A non-null, nonzero subcategory id wins; otherwise the category id is used, and
                // an item with neither adds nothing. Example: subcategory 0 with category 5 gives
                // category 5.
                if (item.getItemSubcategoriaId() != null && item.getItemSubcategoriaId() != 0) {
                    DTSubCategoria subCategoria = new DTSubCategoria();
                    subCategoria.setSubCategoriaId(item.getItemSubcategoriaId());
                    subCategoria.setSubCategoriaNombre(item.getSubCategoriaNombre());
                    subCategoria.setSubCategoriaIcono(item.getSubCategoriaIcono());
                    subCategoria.setSubCategoriaColor(item.getSubCategoriaColor());
                    // The item id is carried along so collectGrupoItems can write the same item
                    // back.
                    subCategoria.setItemId(item.getItemId());
                    subCategorias.add(subCategoria);
                } else if (item.getItemCategoriaId() != null) {
                    DTCategoria categoria = new DTCategoria();
                    categoria.setCategoriaId(item.getItemCategoriaId());
                    categoria.setCategoriaNombre(item.getCategoriaNombre());
                    categoria.setCategoriaIcono(item.getCategoriaIcono());
                    categoria.setCategoriaColor(item.getCategoriaColor());
                    categoria.setItemId(item.getItemId());
                    categorias.add(categoria);
                }
            }
            grupo.setDTCategorias(categorias);
            grupo.setDTSubCategorias(subCategorias);
        }
    }

    /**
     * The stored groups with their items, as the budget upload writes them: one item per
     * subcategory and per category the group holds (their item ids as stored, set by the editor's
     * save or by prepareGroups).
     */
    public static ArrayList<DTFSGrupoItems> collectGrupoItems(Context context, List<DTPresupuestoGrupo> grupos) {
        ArrayList<DTFSGrupoItems> lista = new ArrayList<>();
        for (DTPresupuestoGrupo grupo : grupos) {
            // Entries with group id 0, such as the summary and outside rows that syncBudget adds,
            // are skipped.
            if (grupo.getDTGrupoId() != 0) {
                DTFSGrupoItems grupoItems = new DTFSGrupoItems();
                grupoItems.setGrupoId(grupo.getDTGrupoId());
                grupoItems.setPresupuestoGrupo(grupo);
                ArrayList<DTPresupuestoGrupoItem> items = new ArrayList<>();
                // Both lists must be set on each real group, as prepareGroups or
                // assignItemsToGroups set them; a null list throws NullPointerException here.
                for (DTSubCategoria sub : grupo.getDTSubCategorias()) {
                    DTPresupuestoGrupoItem item = new DTPresupuestoGrupoItem();
                    item.setItemId(sub.getItemId());
                    // Each item carries its item id and a single FS id, either subcategory or
                    // category, never both.
                    item.setItemSubcategoriaFSId(sub.getSubCategoriaFSId());
                    items.add(item);
                }
                for (DTCategoria cat : grupo.getDTCategorias()) {
                    DTPresupuestoGrupoItem item = new DTPresupuestoGrupoItem();
                    item.setItemId(cat.getItemId());
                    item.setItemCategoriaFSId(cat.getCategoriaFSId());
                    items.add(item);
                }
                grupoItems.setPresupuestoGrupoItems(items);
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
        // Granularity 2 looks up the month's budget and any other value the year's. With no stored
        // budget, the groups get budget id 0.
        PresupuestoRow presupuesto = granularidad == 2 ? db.getPresupuestoDao().findPresupuesto(mes, anio, cuentaId)
                : db.getPresupuestoDao().findPresupuestoRowByCuenta(anio, cuentaId);
        int presupuestoId = presupuesto != null ? presupuesto.presupuestoId : 0;
        HashMap<Integer, DTPresupuestoGrupo> porCategoria = new HashMap<>();
        for (Object o : movimientos) {
            DTMovimiento movimiento = (DTMovimiento) o;
            // Only sign -1 counts here, and the category type is not checked, unlike in
            // syncBudget.
            if (movimiento.getMovimientoSigno() != -1) {
                continue;
            }
            // Groups are keyed by category id, so all subcategories of one category add into a
            // single group, named after the category name of the first such movement.
            DTPresupuestoGrupo grupo = porCategoria.get(movimiento.getMovimientoCategoriaId());
            if (grupo == null) {
                grupo = new DTPresupuestoGrupo(presupuestoId, movimiento.getMovimientoCategoriaNombre(), 0, BigDecimal.ZERO, BigDecimal.ZERO);
                porCategoria.put(movimiento.getMovimientoCategoriaId(), grupo);
            }
            // The sum goes into the group's presupuesto amount, the value syncBudget adds into
            // total. Example: expenses of 20 and 30 in category 4 give one group with 50.
            grupo.setDTPresupuestoMonto(grupo.getDTPresupuestoMonto().add(movimiento.getMovimientoImporte()));
        }
        ArrayList<DTFSGrupoItems> lista = new ArrayList<>();
        for (DTPresupuestoGrupo grupo : porCategoria.values()) {
            DTFSGrupoItems grupoItems = new DTFSGrupoItems();
            grupoItems.setPresupuestoGrupo(grupo);
            grupoItems.setPresupuestoGrupoItems(new ArrayList<>());
            lista.add(grupoItems);
        }
        // Largest sum first. The HashMap hands the groups over in no set order, so groups with
        // equal sums end up in no fixed order.
        lista.sort((a, b) -> b.getPresupuestoGrupo().getDTPresupuestoMonto().compareTo(a.getPresupuestoGrupo().getDTPresupuestoMonto()));
        return lista;
    }

    /** Deletes a budget's documents: its items, its groups, then the budget itself. */
    public static void deleteFromFirestore(String uid, String presupuestoFsId, List<DTPresupuestoGrupo> grupos,
                                           List<DTPresupuestoGrupoItem> items, OnCompleteListener<Void> listener) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        DocumentReference usuario = firestore.collection("usuarios").document(uid);
        // All the deletes and the timestamp update share one batch, so they are committed together
        // or not at all.
        WriteBatch batch = firestore.batch();
        // With no budget FS id, nothing is deleted, but lastUpdatePresupuesto on the user document
        // is still set.
        if (presupuestoFsId != null) {
            DocumentReference presupuesto = usuario.collection("presupuestos").document(presupuestoFsId);
            for (DTPresupuestoGrupoItem item : items) {
                // Items lacking their own or their group's FS id have no document path and are
                // skipped. Items go before groups, and groups before the budget.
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
        // update needs the user document to exist; if it does not, the commit fails and none of
        // the deletes are applied.
        batch.update(usuario, "lastUpdatePresupuesto", DateUtils.now());
        batch.commit().addOnCompleteListener(listener);
    }
}
