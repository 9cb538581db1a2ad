/*
 * Runs one bound query on the DAO's database and turns each row into a DTPresupuestoGrupoItem, as
 * the compute step of the LiveData that BudgetItemDaoImpl.findItemById builds. The callable owns
 * the query: LiveData can invoke call() many times, each run reusing the same bound query, and the
 * query is released only in finalize. Columns are read by position 0 to 18, so the mapping depends
 * on the exact order of the select list written in findItemById.
 */
package app.finance.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupoItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads the budget items of one budget for the observable query; the query is
 * released when this callable is finalized.
 */
public final class BudgetGroupItemCallable implements Callable<ArrayList<DTPresupuestoGrupoItem>> {
    /**
     * Bound once by its creator and executed again on every call, so it must stay alive until
     * finalize.
     */
    public final RoomSQLiteQuery query;
    /**
     * Supplies the database the query runs on.
     */
    public final BudgetItemDaoImpl dao;

    public BudgetGroupItemCallable(BudgetItemDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Releasing here rather than at the end of call keeps the query usable for every later
     * recomputation of the LiveData.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final ArrayList<DTPresupuestoGrupoItem> call() throws Exception {
        // The false flag asks DBUtil not to copy the cursor into memory, so rows are read straight
        // from the live cursor.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // The list is sized from the row count, and a budget with no items gives an empty
            // list, never null.
            ArrayList<DTPresupuestoGrupoItem> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                DTPresupuestoGrupoItem dTPresupuestoGrupoItem = new DTPresupuestoGrupoItem();
                dTPresupuestoGrupoItem.setItemId(cursor.getInt(0));
                dTPresupuestoGrupoItem.setItemGrupoId(cursor.getInt(1));
                // Nullable id columns become a null Integer rather than 0, so callers can tell "no
                // subcategory" apart from id 0.
                dTPresupuestoGrupoItem.setItemSubcategoriaId(cursor.isNull(2) ? null : Integer.valueOf(cursor.getInt(2)));
                dTPresupuestoGrupoItem.setItemCategoriaId(cursor.isNull(3) ? null : Integer.valueOf(cursor.getInt(3)));
                // Position 4 here is ItemCategoriaFSId because the select list has no subcategory
                // FS id column; the indexes below are shifted by one compared with
                // findByPresupuesto and findByGrupoId.
                dTPresupuestoGrupoItem.setItemCategoriaFSId(cursor.isNull(4) ? null : cursor.getString(4));
                dTPresupuestoGrupoItem.setItemFSId(cursor.isNull(5) ? null : cursor.getString(5));
                dTPresupuestoGrupoItem.setItemGrupoFSId(cursor.isNull(6) ? null : cursor.getString(6));
                dTPresupuestoGrupoItem.setItemPresupuestoFSId(cursor.isNull(7) ? null : cursor.getString(7));
                dTPresupuestoGrupoItem.setItemPresupuestoId(cursor.getInt(8));
                dTPresupuestoGrupoItem.setSubCategoriaNombre(cursor.isNull(9) ? null : cursor.getString(9));
                dTPresupuestoGrupoItem.setSubCategoriaColor(cursor.isNull(10) ? null : cursor.getString(10));
                dTPresupuestoGrupoItem.setSubCategoriaColorLight(cursor.isNull(11) ? null : cursor.getString(11));
                dTPresupuestoGrupoItem.setSubCategoriaIcono(cursor.isNull(12) ? null : cursor.getString(12));
                dTPresupuestoGrupoItem.setCategoriaNombre(cursor.isNull(13) ? null : cursor.getString(13));
                dTPresupuestoGrupoItem.setCategoriaColor(cursor.isNull(14) ? null : cursor.getString(14));
                dTPresupuestoGrupoItem.setCategoriaColorLight(cursor.isNull(15) ? null : cursor.getString(15));
                dTPresupuestoGrupoItem.setCategoriaIcono(cursor.isNull(16) ? null : cursor.getString(16));
                // Flags are stored as integers and any non-zero value reads as true; a NULL from
                // the LEFT JOIN reads as 0 and so as false.
                dTPresupuestoGrupoItem.setSubCategoriaIconIsColorful(cursor.getInt(17) != 0);
                dTPresupuestoGrupoItem.setCategoriaIconIsColorful(cursor.getInt(18) != 0);
                list.add(dTPresupuestoGrupoItem);
            }
            return list;
        } finally {
            // Only the cursor is closed here, even when mapping throws; the query itself is kept
            // for the next call.
            cursor.close();
        }
    }
}
