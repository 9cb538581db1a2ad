/*
 * Budgets: each Presupuesto owns groups that have an amount, and each group holds items that point
 * either to one subcategory or to one whole category. Budgets are inserted, their groups are read
 * back with color and icon resource ids, and their movements are listed. A budget covers its month
 * when its granularity is 2 and its whole year otherwise. Movements are counted either by a
 * group's subcategories or by everything outside all groups. The import rebuilds budgets from flat
 * export rows, replacing a budget that already covers the same period and account. Deletion
 * removes items, then groups, then the budget.
 */
package com.fentavo.expenless.Auxiliares;

import com.fentavo.expenless.Entidades.FinanzasDataBase;

import android.content.Context;

import com.fentavo.expenless.Entidades.Categoria;
import com.fentavo.expenless.Entidades.Cuenta;
import com.fentavo.expenless.Entidades.CuentaDao;
import com.fentavo.expenless.Entidades.Presupuesto;
import com.fentavo.expenless.Entidades.PresupuestoGrupo;
import com.fentavo.expenless.Entidades.PresupuestoItem;
import com.fentavo.expenless.Entidades.SubCategoria;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTGrupoMonto;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.Export.DTExportPresupuesto;
import com.fentavo.expenless.TiposDatos.Export.DTImportPresupuesto;
import com.fentavo.expenless.TiposDatos.Export.DTImportPresupuestoGrupo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagerPresupuesto {


    /**
     * Returns the new budget id. A group with no subcategories and no categories is not inserted.
     * Each item sets exactly one of the subcategory id or the category id and leaves the other
     * null.
     */
    public static int insertarPresupuesto(Context context, Presupuesto presupuesto, List<DTGrupoMonto> nuevosgruposMontos){

        int idPresupuesto;

        FinanzasDataBase db = FinanzasDataBase.getInstance(context);

        idPresupuesto = (int) db.getPresupuestoDao().insertPresupuesto(presupuesto);

        for (DTGrupoMonto item:nuevosgruposMontos) {
            PresupuestoGrupo grupo = new PresupuestoGrupo(idPresupuesto, item.getDTPresupuestoMonto(), item.getDTPresupuestoDescripcion());

            if (item.getDTSubCategorias().size()>0 || item.getDTCategorias().size()>0){
                int idPresuGrupo = (int) db.getPresupuestoGrupoDao().insertGrupo(grupo);

                for (SubCategoria subcat: item.getDTSubCategorias()) {

                    PresupuestoItem presupuestoItem = new PresupuestoItem(idPresuGrupo, subcat.getSubCategoriaId(),null);
                    db.getPresupuestoItemDao().insert(presupuestoItem);
                }

                for (Categoria cat: item.getDTCategorias()) {

                    PresupuestoItem presupuestoItem = new PresupuestoItem(idPresuGrupo,null, cat.getCategoriaId());
                    db.getPresupuestoItemDao().insert(presupuestoItem);
                }
            }
        }


        return idPresupuesto;
    }

    /**
     * Each group gets its subcategory items, then its category items. The colores and iconos lists
     * are parallel and follow that same order, so position i in both refers to the same entry.
     * Android's getIdentifier returns 0 for a name with no matching resource.
     */
    public static List<DTGrupoMonto> obtenerGruposPresupuesto(Context context, int presupuestoId){

        FinanzasDataBase db = FinanzasDataBase.getInstance(context);

        List<DTGrupoMonto> grupoMontos = db.getPresupuestoDao().getGruposPresupuesto(presupuestoId);

        for (DTGrupoMonto item: grupoMontos) {
            List<SubCategoria> itemsGrupo = db.getPresupuestoGrupoDao().getItemsSubcategoriaPresupuesto(item.getDTGrupoId());

            ArrayList<Integer> colores = new ArrayList<>();
            ArrayList<Integer> iconos = new ArrayList<>();

            for (SubCategoria subCategoria: itemsGrupo) {
                int idcolor = context.getResources().getIdentifier(subCategoria.getSubCategoriaColor(), "color", context.getPackageName());
                colores.add(idcolor);
                int iconoId = context.getResources().getIdentifier(subCategoria.getSubCategoriaIcono(), "drawable", context.getPackageName());
                iconos.add(iconoId);
            }

            item.setDTSubCategorias(itemsGrupo);

            List<Categoria> itemsCatGrupo = db.getPresupuestoGrupoDao().getItemsCategoriaPresupuesto(item.getDTGrupoId());

            for (Categoria categoria: itemsCatGrupo) {
                int idcolor = context.getResources().getIdentifier(categoria.getCategoriaColor(), "color", context.getPackageName());
                colores.add(idcolor);
                int iconoId = context.getResources().getIdentifier(categoria.getCategoriaIcono(), "drawable", context.getPackageName());
                iconos.add(iconoId);
            }

            item.setColores(colores);
            item.setIconos(iconos);

            item.setDTCategorias(itemsCatGrupo);
        }

        return grupoMontos;
    }

    /**
     * Collects the subcategories of every group, with each category expanded into all of its
     * subcategories, and returns the movements of the budget's account within the budget period
     * that fall outside those subcategories. The same id can be added twice; nothing removes
     * duplicates.
     */
    public static List<DTMovimiento> obtenerMovimientosFueraPresupuesto(Context context, int presupuestoId){

        FinanzasDataBase db = FinanzasDataBase.getInstance(context);

        //Obtengo el grupo de montos para el presupuesto.
        Presupuesto presupuesto = db.getPresupuestoDao().findById(presupuestoId);
        List<DTGrupoMonto> grupoMontos = obtenerGruposPresupuesto(context, presupuesto.getPresupuestoId());

        //Hago una lista con todos las subcategorias.
        List<Integer> subcategoriaIds = new ArrayList<>();
        for (DTGrupoMonto item: grupoMontos) {

            for (SubCategoria subCategoria: item.getDTSubCategorias()) {
                subcategoriaIds.add(subCategoria.getSubCategoriaId());
            }

            for (Categoria categoria: item.getDTCategorias()) {

                List<SubCategoria> subCategorias = db.getSubCategoriaDao().findByCategoria(categoria.getCategoriaId());

                //Almacenamos aqui todas los subcategoria de las categoria.
                for (SubCategoria subCat: subCategorias
                ) {
                    subcategoriaIds.add(subCat.getSubCategoriaId());
                }
            }
        }

        // Converts the list to the primitive int array that the DAO query takes.
        int[] subCategorias = new int[subcategoriaIds.size()];

        int index=0;
        for (Integer item:subcategoriaIds) {
            subCategorias[index]=item;
            index++;
        }


        //Obtengo los dt de los movimientos que se necesitan.
        int tipo_mov = -1;


        // The window starts on the first day of the budget's month and ends at 00:00 of the day
        // after the month's last day, so that last day lies entirely before the end. Example:
        // March 14 gives March 1 to April 1 00:00. For non-monthly budgets it becomes January 1 to
        // January 1 of the next year.
        Date firs_date = FuncionesFecha.getFirstDateOfMonth(presupuesto.getPresupuestoFecha(), context);
        Date last_date = FuncionesFecha.getZeroTimeDate(FuncionesFecha.addDay(FuncionesFecha.getLastDateOfMonth(presupuesto.getPresupuestoFecha(),context),1));

        if (presupuesto.getPresupuestoGranularidad() != 2){
            firs_date = FuncionesFecha.getFirstDateOfMonth(FuncionesFecha.getFirstDateOfYear(presupuesto.getPresupuestoFecha()), context);
            last_date = FuncionesFecha.getZeroTimeDate(FuncionesFecha.addDay(FuncionesFecha.getLastDateOfMonth(FuncionesFecha.getLastDateOfYear(presupuesto.getPresupuestoFecha()),context),1));
        }

        List<DTMovimiento> dtMovimientos = db.getMovimientoDao().getMovimientosDTBetweenDatesExludeSubs(presupuesto.getPresupuestoCuenta(), tipo_mov, firs_date, last_date, subCategorias);

        return dtMovimientos;
    }

    /**
     * Same window as the method above, limited to one group and keeping only the movements in its
     * subcategories. grupoId is not checked against presupuestoId.
     */
    public static List<DTMovimiento> obtenerMovimientosGrupoPresupuesto(Context context, int presupuestoId, int grupoId) {

        FinanzasDataBase db = FinanzasDataBase.getInstance(context);

        //Obtengo el presupuesto.
        Presupuesto presupuesto = db.getPresupuestoDao().findById(presupuestoId);

        //Hago una lista con todos las subcategorias.
        List<Integer> subcategoriaIds = new ArrayList<>();

        for (SubCategoria subCategoria: db.getPresupuestoGrupoDao().getItemsSubcategoriaPresupuesto(grupoId)){
            subcategoriaIds.add(subCategoria.getSubCategoriaId());
        }

        for (Categoria categoria: db.getPresupuestoGrupoDao().getItemsCategoriaPresupuesto(grupoId)) {

            List<SubCategoria> subCategorias = db.getSubCategoriaDao().findByCategoria(categoria.getCategoriaId());

            //Almacenamos aqui todas los subcategoria de las categoria.
            for (SubCategoria subCat : subCategorias
            ) {
                subcategoriaIds.add(subCat.getSubCategoriaId());
            }
        }

        int[] subCategorias = new int[subcategoriaIds.size()];

        int index=0;
        for (Integer item:subcategoriaIds) {
            subCategorias[index]=item;
            index++;
        }


        //Obtengo los dt de los movimientos que se necesitan.
        int tipo_mov = -1;

        Date firs_date = FuncionesFecha.getFirstDateOfMonth(presupuesto.getPresupuestoFecha(), context);
        Date last_date = FuncionesFecha.getZeroTimeDate(FuncionesFecha.addDay(FuncionesFecha.getLastDateOfMonth(presupuesto.getPresupuestoFecha(),context),1));

        if (presupuesto.getPresupuestoGranularidad() != 2){
            firs_date = FuncionesFecha.getFirstDateOfMonth(FuncionesFecha.getFirstDateOfYear(presupuesto.getPresupuestoFecha()), context);
            last_date = FuncionesFecha.getZeroTimeDate(FuncionesFecha.addDay(FuncionesFecha.getLastDateOfMonth(FuncionesFecha.getLastDateOfYear(presupuesto.getPresupuestoFecha()),context),1));
        }

        List<DTMovimiento> dtMovimientos = db.getMovimientoDao().getMovimientosDTBetweenDatesIncludeSubs(presupuesto.getPresupuestoCuenta(), tipo_mov, firs_date, last_date, subCategorias);

        return dtMovimientos;
    }

    /**
     * Each export row holds one budget, one group and at most one item. The rows are merged in two
     * steps: by exported budget id into one entry, then by group id into that entry's groups.
     * Example: rows (P1, G1, category), (P1, G1, subcategory) and (P1, G2, category) become one
     * budget with two groups. Budgets are inserted in HashMap order, not in input order.
     */
    public static void importarPresupuestos(Context context, List<DTExportPresupuesto> presupuestos){

        FinanzasDataBase db = FinanzasDataBase.getInstance(context);
        CuentaDao cuentadao = db.getCuentaDao();

        Map<Integer, DTImportPresupuesto> dtimportPresupuestos = new HashMap<>();// para un id tendremos una lista de grupos.

        for (DTExportPresupuesto item: presupuestos) {

            // The account must already exist under this name; no account is created here.
            Cuenta cuenta = cuentadao.findByName(item.getDTPresupuestoCuentaDescripcion());

            DTImportPresupuesto importPresupuesto = dtimportPresupuestos.get(item.getDTPresupuestoId());

            if (importPresupuesto == null){
                importPresupuesto = new DTImportPresupuesto(cuenta.getCuentaId(), item.getDTPresupuestoDescripcion(), item.getDTPresupuestoFechaCreacion(), item.getDTPresupuestoFrecuencia(), item.getDTPresupuestoFecha(),item.getDTPresupuestoAnio(),item.getDTPresupuesotMes());
                dtimportPresupuestos.put(item.getDTPresupuestoId(), importPresupuesto);
            }

            DTImportPresupuestoGrupo importPresupuestoGrupo = importPresupuesto.getGrupos().get(item.getDTGrupoId());

            if (importPresupuestoGrupo == null){
                importPresupuestoGrupo = new DTImportPresupuestoGrupo(item.getDTGrupoMonto());
                importPresupuesto.getGrupos().put(item.getDTGrupoId(), importPresupuestoGrupo);
            }

            // A category id of 0 means the row has no category item. The category is then looked
            // up by name in the target database, and the exported id is not used.
            if (item.getDTGrupoItemCategoriaId() != 0){
                importPresupuestoGrupo.getDTCategorias().add(dtCategoria(db.getCategoriaDao().findByName(item.getDTGrupoItemCategoriaNombre())));
            }

            if (item.getDTGrupoItemSubcategoriaId() != 0){
                importPresupuestoGrupo.getDTSubCategorias().add(dtSubCategoria(db.getSubCategoriaDao().findByName(item.getDTGrupoItemSubcategoriaNombre())));
            }
        }

        for (Map.Entry<Integer, DTImportPresupuesto> importPresupuesto: dtimportPresupuestos.entrySet()) {

            DTImportPresupuesto dtImport = importPresupuesto.getValue();

            Presupuesto presupuesto = new Presupuesto(dtImport.getDTPresupuestoDescripcion(),dtImport.getDTPresupuestoFechaCreacion(),dtImport.getDTPresupuestoFrecuencia(),dtImport.getDTPresupuestoFecha(),dtImport.getDTPresupuestoCuentaId(),dtImport.getDTPresupuesotMes(),dtImport.getDTPresupuestoAnio());
            //Si ya existe un presupuesto para el mismo periodo y cuenta, se reemplaza.
            Presupuesto existe;
            // Frequency 2 matches an existing budget by month, year and account. Any other
            // frequency matches by year and account only.
            if(dtImport.getDTPresupuestoFrecuencia() == 2){

                existe = db.getPresupuestoDao().findByMesAnio(dtImport.getDTPresupuesotMes(), dtImport.getDTPresupuestoAnio(), dtImport.getDTPresupuestoCuentaId());

            }else{
                existe = db.getPresupuestoDao().findByAnio(dtImport.getDTPresupuestoAnio(), dtImport.getDTPresupuestoCuentaId());
            }

            if (existe != null){
                // The existing budget, together with its groups and items, is removed before the
                // imported one is inserted, so only one budget per period and account remains.
                ManagerPresupuesto.deletePresupuesto(context, existe.getPresupuestoId());
            }

            int idPresupuesto = (int) db.getPresupuestoDao().insertPresupuesto(presupuesto);

            for (Map.Entry<Integer, DTImportPresupuestoGrupo> importGroup: dtImport.getGrupos().entrySet()) {

                DTImportPresupuestoGrupo importGroup2 = importGroup.getValue();

                // Imported groups get a single space as their description.
                PresupuestoGrupo grupoPresu = new PresupuestoGrupo(idPresupuesto, importGroup2.getDTPresupuestoMonto().floatValue(), " ");

                int idPresupuestoGrupo = (int) db.getPresupuestoGrupoDao().insertGrupo(grupoPresu);

                for (DTSubCategoria subcat: importGroup2.getDTSubCategorias()) {

                    PresupuestoItem item = new PresupuestoItem(idPresupuestoGrupo, subcat.getSubCategoriaId(),null);
                    db.getPresupuestoItemDao().insert(item);
                }

                for (DTCategoria cat: importGroup2.getDTCategorias()) {

                    PresupuestoItem item = new PresupuestoItem(idPresupuestoGrupo,null, cat.getCategoriaId());
                    db.getPresupuestoItemDao().insert(item);
                }

            }
        }
    }

    /**
     * Items are deleted before their groups, and groups before the budget, so no deleted row is
     * left pointing at the rows deleted after it.
     */
    public static void deletePresupuesto(Context context, int presupuestoId) {

        FinanzasDataBase db = FinanzasDataBase.getInstance(context);

        List<DTGrupoMonto> gruposMontos = db.getPresupuestoDao().getGruposPresupuesto(presupuestoId);

        for (DTGrupoMonto item : gruposMontos) {

            db.getPresupuestoItemDao().deleteAllByGrupoId(item.getDTGrupoId());

        }

        db.getPresupuestoGrupoDao().deleteByPresupuestoId(presupuestoId);

        db.getPresupuestoDao().deleteById(presupuestoId);

    }

    /** The id and name of a category found by name, as the import's groups hold them. */
    private static DTCategoria dtCategoria(Categoria categoria) {
        DTCategoria dt = new DTCategoria();
        dt.setCategoriaId(categoria.getCategoriaId());
        dt.setCategoriaNombre(categoria.getCategoriaNombre());
        return dt;
    }

    /**
     * The id and name of a subcategory found by name, in the form the import's groups hold them.
     */
    private static DTSubCategoria dtSubCategoria(SubCategoria subCategoria) {
        DTSubCategoria dt = new DTSubCategoria();
        dt.setSubCategoriaId(subCategoria.getSubCategoriaId());
        dt.setSubCategoriaNombre(subCategoria.getSubCategoriaNombre());
        return dt;
    }
}
