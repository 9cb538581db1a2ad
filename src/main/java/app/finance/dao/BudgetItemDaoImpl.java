/*
 * Data access for budget items in the PresupuestoItem table, joined where needed with
 * PresupuestoGrupo, Presupuesto, Categoria and SubCategoria. Writes use statement adapters created
 * once in the constructor: acquire a statement, bind its parameters, run it inside a transaction,
 * then release it. Reads acquire a RoomSQLiteQuery, bind it, open a cursor through DBUtil, map
 * rows by column position or name, and close the cursor and release the query in a finally block.
 * findItemById is the one read that returns LiveData: it hands its query to
 * BudgetGroupItemCallable, which re-runs whenever any of five tables changes. Every method except
 * findItemById first calls assertNotSuspendingTransaction.
 */
package app.finance.dao;

import app.categories.statements.BudgetCleanupStatement;
import app.categories.statements.EnqueueTimeStatement;
import app.categories.statements.EntityUpdateStatement;
import app.categories.statements.RunAttemptIncrementStatement;
import app.categories.statements.RunAttemptResetStatement;
import app.categories.statements.WorkSpecOutputStatement;

import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupo;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupoItem;

import java.util.ArrayList;

public final class BudgetItemDaoImpl implements PresupuestoItemDao {
    /**
     * Shared by every method here and by BudgetGroupItemCallable, which reads it to run the
     * observed query.
     */
    public final FinanzasDataBase_Impl database;
    /**
     * Used only by insert.
     */
    public final PresupuestoItemInsertAdapter insertAdapter;
    /**
     * Despite its name, this holds the statement deleteById runs, which has one bound long at
     * position 1.
     */
    public final EntityUpdateStatement updateAdapter;
    /**
     * Holds the statement updateCategoria runs, which has two bound longs.
     */
    public final RunAttemptIncrementStatement deleteAdapter;
    /**
     * Holds the statement updateSubcategoria runs, which has two bound longs.
     */
    public final EnqueueTimeStatement updateCategoryAdapter;
    /**
     * Holds the statement updateFsId runs: a string or NULL at position 1 and an int at position
     * 2.
     */
    public final AccountDeleteAdapter updateFsIdAdapter;
    /**
     * Holds the statement deleteByGrupo runs, which has the group id at position 1.
     */
    public final BudgetCleanupStatement deleteByGroupAdapter;

    /**
     * All adapters are tied to the same database instance, so their statements run inside the
     * transactions that the methods below open on it.
     */
    public BudgetItemDaoImpl(FinanzasDataBase_Impl finanzasDataBaseImpl) {
        this.database = finanzasDataBaseImpl;
        this.insertAdapter = new PresupuestoItemInsertAdapter(finanzasDataBaseImpl);
        this.updateAdapter = new EntityUpdateStatement(finanzasDataBaseImpl, 1);
        // Built but never kept in a field.
        new RunAttemptResetStatement(finanzasDataBaseImpl, 1);
        this.deleteAdapter = new RunAttemptIncrementStatement(finanzasDataBaseImpl, 1);
        this.updateCategoryAdapter = new EnqueueTimeStatement(finanzasDataBaseImpl, 1);
        // Built but never kept in a field.
        new WorkSpecOutputStatement(finanzasDataBaseImpl, 1);
        this.updateFsIdAdapter = new AccountDeleteAdapter(finanzasDataBaseImpl, 1);
        this.deleteByGroupAdapter = new BudgetCleanupStatement(finanzasDataBaseImpl, 1);
    }

    @Override
    public final long insert(PresupuestoItem item) {
        // This is Room's guard against running the blocking call inside a suspending transaction;
        // it runs before the transaction begins.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long insertAndReturnId = this.insertAdapter.insertAndReturnId(item);
            // The transaction is marked successful only after the insert returns, so an exception
            // skips this step and endTransaction rolls the insert back.
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Binds i at position 1 and i2 at position 2; which one is the key and which the new value
     * depends on the SQL inside updateCategoryAdapter, so callers must follow that order.
     */
    @Override
    public final void updateSubcategoria(int i, int i2) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateCategoryAdapter.acquire();
        statement.bindLong(1, i);
        statement.bindLong(2, i2);
        try {
            // The order is acquire, bind, begin, execute, mark successful, end, release; the outer
            // finally returns the statement to the adapter for reuse even if the update fails.
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.updateCategoryAdapter.release(statement);
        }
    }

    /**
     * Runs the statement held in updateAdapter with the item id bound at position 1, inside its
     * own transaction.
     */
    @Override
    public final void deleteById(int i) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateAdapter.acquire();
        statement.bindLong(1, i);
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.updateAdapter.release(statement);
        }
    }

    /**
     * Runs the statement held in deleteByGroupAdapter with the group id at position 1, in the same
     * transaction pattern as the other writes.
     */
    @Override
    public final void deleteByGrupo(int i) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteByGroupAdapter.acquire();
        statement.bindLong(1, i);
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteByGroupAdapter.release(statement);
        }
    }

    /**
     * Runs the statement held in deleteAdapter with i at position 1 and i2 at position 2, in the
     * same transaction pattern as updateSubcategoria.
     */
    @Override
    public final void updateCategoria(int i, int i2) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteAdapter.acquire();
        statement.bindLong(1, i);
        statement.bindLong(2, i2);
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAdapter.release(statement);
        }
    }

    @Override
    public final void updateFsId(int i, String str) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateFsIdAdapter.acquire();
        // A null FS id is bound as SQL NULL because bindString does not accept null.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        statement.bindLong(2, i);
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.updateFsIdAdapter.release(statement);
        }
    }

    /**
     * The INNER JOIN with GROUP BY gives one row for a group that has items and no row for a group
     * with none. For example, group 5 with three items returns 3, while an empty or unknown group
     * gives no row, so moveToFirst fails and 0 is returned.
     */
    @Override
    public final int countByGrupo(int i) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(*) FROM PresupuestoItem pi INNER JOIN PresupuestoGrupo pg ON pi.ItemGrupoId = pg.GrupoId WHERE pg.GrupoId = ? GROUP BY pg.GrupoId", 1);
        query.bindLong(1, i);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // The cursor is closed before the query is released, and both happen even if reading
            // the count throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the ids of the groups that contain subcategory i, each id once. With the subcategory
     * fixed, grouping by group and subcategory collapses duplicates: group 7 holding two items of
     * subcategory 3 gives a single 7.
     */
    @Override
    public final ArrayList<Integer> findBySubcategoria(int i) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT pg.GrupoId FROM PresupuestoItem pi INNER JOIN PresupuestoGrupo pg ON pi.ItemGrupoId = pg.GrupoId WHERE ItemSubcategoriaId = ? GROUP BY pg.GrupoId,pi.ItemSubcategoriaId", 1);
        query.bindLong(1, i);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            ArrayList<Integer> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL id would be added as a null element rather than skipped.
                list.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Filters on ItemCategoriaId = i and returns one DTPresupuestoGrupo per group that holds
     * category i, pairing the group id with its budget id.
     */
    @Override
    public final ArrayList<DTPresupuestoGrupo> findAllByGrupo(int i) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT pg.GrupoId as DTGrupoId, pg.GrupoPresupuestoId as DTPresupuestoId FROM PresupuestoItem pi INNER JOIN PresupuestoGrupo pg ON pi.ItemGrupoId = pg.GrupoId WHERE ItemCategoriaId = ? GROUP BY pg.GrupoId,pi.ItemCategoriaId", 1);
        query.bindLong(1, i);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            ArrayList<DTPresupuestoGrupo> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                DTPresupuestoGrupo grupo = new DTPresupuestoGrupo();
                grupo.setDTGrupoId(cursor.getInt(0));
                grupo.setDTPresupuestoId(cursor.getInt(1));
                list.add(grupo);
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Filters on the category reached through each item's subcategory, so items without a
     * subcategory are dropped by the INNER JOIN. Columns are looked up by name, so the mapping
     * does not depend on the order of pi.*, and a missing column makes getColumnIndexOrThrow
     * throw.
     */
    @Override
    public final ArrayList<PresupuestoItem> findBySubcategoriaId(int i) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT pi.* FROM PresupuestoItem pi INNER JOIN SubCategoria s ON pi.ItemSubcategoriaId = s.SubCategoriaId INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId WHERE c.CategoriaId = ?", 1);
        query.bindLong(1, i);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            int index1 = CursorUtil.getColumnIndexOrThrow(cursor, "ItemId");
            int index2 = CursorUtil.getColumnIndexOrThrow(cursor, "ItemFSId");
            int index3 = CursorUtil.getColumnIndexOrThrow(cursor, "ItemGrupoId");
            int index4 = CursorUtil.getColumnIndexOrThrow(cursor, "ItemSubcategoriaId");
            int index5 = CursorUtil.getColumnIndexOrThrow(cursor, "ItemCategoriaId");
            ArrayList<PresupuestoItem> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                PresupuestoItem presupuestoItem = new PresupuestoItem();
                presupuestoItem.itemId = cursor.getInt(index1);
                presupuestoItem.fsId = cursor.isNull(index2) ? null : cursor.getString(index2);
                presupuestoItem.grupoId = cursor.getInt(index3);
                // Subcategory and category ids stay null when the column is NULL instead of
                // turning into 0.
                presupuestoItem.subcategoriaId = cursor.isNull(index4) ? null : Integer.valueOf(cursor.getInt(index4));
                presupuestoItem.categoriaId = cursor.isNull(index5) ? null : Integer.valueOf(cursor.getInt(index5));
                list.add(presupuestoItem);
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns every item of budget i, with category and subcategory display data. The LEFT JOINs
     * keep items that lack either one, and their names come back null. Ownership of the query
     * passes to BudgetGroupItemCallable, so it is not released here. The invalidation tracker
     * re-runs the callable whenever any of the five listed tables changes, so the list stays
     * current.
     */
    @Override
    public final LiveData findItemById(int i) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT pi.ItemId as ItemId,    g.GrupoId as ItemGrupoId,   pi.ItemSubCategoriaId as  ItemSubcategoriaId,   pi.ItemCategoriaId as ItemCategoriaId,   '' as ItemCategoriaFSId,   pi.ItemFSId as ItemFSId,   g.GrupoFSId ItemGrupoFSId,   p.PresupuestoFSId as ItemPresupuestoFSId,   p.PresupuestoId as ItemPresupuestoId,   subcat.SubCategoriaNombre as SubCategoriaNombre,   subcat.SubCategoriaColor as SubCategoriaColor,   subcat.SubCategoriaColorLight as SubCategoriaColorLight,   subcat.SubCategoriaIcono as SubCategoriaIcono,   cat.CategoriaNombre as CategoriaNombre,   cat.CategoriaColor as CategoriaColor,   cat.CategoriaColorLight as CategoriaColorLight,   cat.CategoriaIcono as CategoriaIcono,   subcat.SubCategoriaIconIsColorful as SubCategoriaIconIsColorful,   cat.CategoriaIconIsColorful as CategoriaIconIsColorful FROM PresupuestoItem pi  INNER JOIN PresupuestoGrupo g ON g.GrupoId = pi.ItemGrupoId INNER JOIN Presupuesto p ON p.PresupuestoId = g.GrupoPresupuestoId LEFT JOIN Categoria cat ON cat.CategoriaId = pi.ItemCategoriaId LEFT JOIN SubCategoria subcat ON subcat.SubCategoriaId = pi.ItemSubcategoriaId  WHERE p.PresupuestoId = ?", 1);
        query.bindLong(1, i);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"PresupuestoItem", "PresupuestoGrupo", "Presupuesto", "Categoria", "SubCategoria"}, new BudgetGroupItemCallable(this, query));
    }

    /**
     * Filters on ItemSubcategoriaId = i and returns a synchronous list. Both icon flags are the
     * literal 0 in the select list, so they always read false. Items without a subcategory cannot
     * match because of the INNER JOIN on SubCategoria.
     */
    @Override
    public final ArrayList<DTPresupuestoGrupoItem> findByPresupuesto(int i) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT pi.ItemId as ItemId,    g.GrupoId as ItemGrupoId,   pi.ItemSubCategoriaId as  ItemSubcategoriaId,   pi.ItemCategoriaId as ItemCategoriaId,   s.SubCategoriaFSId as ItemSubcategoriaFSId,   '' as ItemCategoriaFSId,   pi.ItemFSId as ItemFSId,   g.GrupoFSId ItemGrupoFSId,   p.PresupuestoFSId as ItemPresupuestoFSId,   p.PresupuestoId as ItemPresupuestoId,    0 as SubCategoriaIconIsColorful,   0 as CategoriaIconIsColorful FROM PresupuestoItem pi INNER JOIN SubCategoria s ON pi.ItemSubcategoriaId = s.SubCategoriaId INNER JOIN PresupuestoGrupo g ON g.GrupoId = pi.ItemGrupoId INNER JOIN Presupuesto p ON p.PresupuestoId = g.GrupoPresupuestoId  WHERE pi.ItemSubcategoriaId = ?", 1);
        query.bindLong(1, i);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            ArrayList<DTPresupuestoGrupoItem> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                DTPresupuestoGrupoItem dTPresupuestoGrupoItem = new DTPresupuestoGrupoItem();
                dTPresupuestoGrupoItem.setItemId(cursor.getInt(0));
                dTPresupuestoGrupoItem.setItemGrupoId(cursor.getInt(1));
                dTPresupuestoGrupoItem.setItemSubcategoriaId(cursor.isNull(2) ? null : Integer.valueOf(cursor.getInt(2)));
                dTPresupuestoGrupoItem.setItemCategoriaId(cursor.isNull(3) ? null : Integer.valueOf(cursor.getInt(3)));
                // Position 4 here is the subcategory FS id, so from this point the indexes run one
                // higher than in BudgetGroupItemCallable.
                dTPresupuestoGrupoItem.setItemSubcategoriaFSId(cursor.isNull(4) ? null : cursor.getString(4));
                dTPresupuestoGrupoItem.setItemCategoriaFSId(cursor.isNull(5) ? null : cursor.getString(5));
                dTPresupuestoGrupoItem.setItemFSId(cursor.isNull(6) ? null : cursor.getString(6));
                dTPresupuestoGrupoItem.setItemGrupoFSId(cursor.isNull(7) ? null : cursor.getString(7));
                dTPresupuestoGrupoItem.setItemPresupuestoFSId(cursor.isNull(8) ? null : cursor.getString(8));
                dTPresupuestoGrupoItem.setItemPresupuestoId(cursor.getInt(9));
                dTPresupuestoGrupoItem.setSubCategoriaIconIsColorful(cursor.getInt(10) != 0);
                dTPresupuestoGrupoItem.setCategoriaIconIsColorful(cursor.getInt(11) != 0);
                list.add(dTPresupuestoGrupoItem);
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Filters on p.PresupuestoId = i and returns a one-time list of the same rows findItemById
     * observes. The select list places SubCategoriaIconIsColorful at position 13, not 17, so this
     * mapping is not interchangeable with BudgetGroupItemCallable.
     */
    @Override
    public final ArrayList<DTPresupuestoGrupoItem> findByCategoria(int i) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT pi.ItemId as ItemId,    g.GrupoId as ItemGrupoId,   pi.ItemSubCategoriaId as  ItemSubcategoriaId,   pi.ItemCategoriaId as ItemCategoriaId,   '' as ItemCategoriaFSId,   pi.ItemFSId as ItemFSId,   g.GrupoFSId ItemGrupoFSId,   p.PresupuestoFSId as ItemPresupuestoFSId,   p.PresupuestoId as ItemPresupuestoId,   subcat.SubCategoriaNombre as SubCategoriaNombre,   subcat.SubCategoriaColor as SubCategoriaColor,   subcat.SubCategoriaColorLight as SubCategoriaColorLight,   subcat.SubCategoriaIcono as SubCategoriaIcono,   subcat.SubCategoriaIconIsColorful as SubCategoriaIconIsColorful,   cat.CategoriaNombre as CategoriaNombre,   cat.CategoriaColor as CategoriaColor,   cat.CategoriaColorLight as CategoriaColorLight,   cat.CategoriaIcono as CategoriaIcono,   cat.CategoriaIconIsColorful as CategoriaIconIsColorful FROM PresupuestoItem pi  INNER JOIN PresupuestoGrupo g ON g.GrupoId = pi.ItemGrupoId INNER JOIN Presupuesto p ON p.PresupuestoId = g.GrupoPresupuestoId LEFT JOIN Categoria cat ON cat.CategoriaId = pi.ItemCategoriaId LEFT JOIN SubCategoria subcat ON subcat.SubCategoriaId = pi.ItemSubcategoriaId  WHERE p.PresupuestoId = ?", 1);
        query.bindLong(1, i);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            ArrayList<DTPresupuestoGrupoItem> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                DTPresupuestoGrupoItem dTPresupuestoGrupoItem = new DTPresupuestoGrupoItem();
                dTPresupuestoGrupoItem.setItemId(cursor.getInt(0));
                dTPresupuestoGrupoItem.setItemGrupoId(cursor.getInt(1));
                dTPresupuestoGrupoItem.setItemSubcategoriaId(cursor.isNull(2) ? null : Integer.valueOf(cursor.getInt(2)));
                dTPresupuestoGrupoItem.setItemCategoriaId(cursor.isNull(3) ? null : Integer.valueOf(cursor.getInt(3)));
                dTPresupuestoGrupoItem.setItemCategoriaFSId(cursor.isNull(4) ? null : cursor.getString(4));
                dTPresupuestoGrupoItem.setItemFSId(cursor.isNull(5) ? null : cursor.getString(5));
                dTPresupuestoGrupoItem.setItemGrupoFSId(cursor.isNull(6) ? null : cursor.getString(6));
                dTPresupuestoGrupoItem.setItemPresupuestoFSId(cursor.isNull(7) ? null : cursor.getString(7));
                dTPresupuestoGrupoItem.setItemPresupuestoId(cursor.getInt(8));
                dTPresupuestoGrupoItem.setSubCategoriaNombre(cursor.isNull(9) ? null : cursor.getString(9));
                dTPresupuestoGrupoItem.setSubCategoriaColor(cursor.isNull(10) ? null : cursor.getString(10));
                dTPresupuestoGrupoItem.setSubCategoriaColorLight(cursor.isNull(11) ? null : cursor.getString(11));
                dTPresupuestoGrupoItem.setSubCategoriaIcono(cursor.isNull(12) ? null : cursor.getString(12));
                // Position 13 is the subcategory flag in this select list; the category columns
                // follow it at positions 14 to 18.
                dTPresupuestoGrupoItem.setSubCategoriaIconIsColorful(cursor.getInt(13) != 0);
                dTPresupuestoGrupoItem.setCategoriaNombre(cursor.isNull(14) ? null : cursor.getString(14));
                dTPresupuestoGrupoItem.setCategoriaColor(cursor.isNull(15) ? null : cursor.getString(15));
                dTPresupuestoGrupoItem.setCategoriaColorLight(cursor.isNull(16) ? null : cursor.getString(16));
                dTPresupuestoGrupoItem.setCategoriaIcono(cursor.isNull(17) ? null : cursor.getString(17));
                dTPresupuestoGrupoItem.setCategoriaIconIsColorful(cursor.getInt(18) != 0);
                list.add(dTPresupuestoGrupoItem);
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final ArrayList<DTPresupuestoGrupoItem> findByGrupoId(int i) {
        // Both placeholders take the same value, so an item matches if its subcategory belongs to
        // category i or if its own ItemCategoriaId is i. For example, with i = 2, an item whose
        // subcategory sits under category 2 matches even if its ItemCategoriaId is null. An item
        // with ItemCategoriaId 2 but no subcategory is still dropped by the INNER JOIN on
        // SubCategoria.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT pi.ItemId as ItemId,    g.GrupoId as ItemGrupoId,   pi.ItemSubCategoriaId as  ItemSubcategoriaId,   pi.ItemCategoriaId as ItemCategoriaId,   s.SubCategoriaFSId as ItemSubcategoriaFSId,   c.CategoriaFSId as ItemCategoriaFSId,   pi.ItemFSId as ItemFSId,   g.GrupoFSId ItemGrupoFSId,   p.PresupuestoFSId as ItemPresupuestoFSId,   p.PresupuestoId as ItemPresupuestoId,   s.SubCategoriaIconIsColorful as SubCategoriaIconIsColorful,   c.CategoriaIconIsColorful as CategoriaIconIsColorful FROM PresupuestoItem pi INNER JOIN SubCategoria s ON pi.ItemSubcategoriaId = s.SubCategoriaId INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId INNER JOIN PresupuestoGrupo g ON g.GrupoId = pi.ItemGrupoId INNER JOIN Presupuesto p ON p.PresupuestoId = g.GrupoPresupuestoId  WHERE c.CategoriaId = ? OR pi.ItemCategoriaId =?", 2);
        query.bindLong(1, i);
        query.bindLong(2, i);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            ArrayList<DTPresupuestoGrupoItem> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                DTPresupuestoGrupoItem dTPresupuestoGrupoItem = new DTPresupuestoGrupoItem();
                dTPresupuestoGrupoItem.setItemId(cursor.getInt(0));
                dTPresupuestoGrupoItem.setItemGrupoId(cursor.getInt(1));
                dTPresupuestoGrupoItem.setItemSubcategoriaId(cursor.isNull(2) ? null : Integer.valueOf(cursor.getInt(2)));
                dTPresupuestoGrupoItem.setItemCategoriaId(cursor.isNull(3) ? null : Integer.valueOf(cursor.getInt(3)));
                dTPresupuestoGrupoItem.setItemSubcategoriaFSId(cursor.isNull(4) ? null : cursor.getString(4));
                dTPresupuestoGrupoItem.setItemCategoriaFSId(cursor.isNull(5) ? null : cursor.getString(5));
                dTPresupuestoGrupoItem.setItemFSId(cursor.isNull(6) ? null : cursor.getString(6));
                dTPresupuestoGrupoItem.setItemGrupoFSId(cursor.isNull(7) ? null : cursor.getString(7));
                dTPresupuestoGrupoItem.setItemPresupuestoFSId(cursor.isNull(8) ? null : cursor.getString(8));
                dTPresupuestoGrupoItem.setItemPresupuestoId(cursor.getInt(9));
                // Unlike findByPresupuesto, these flags come from the joined subcategory and
                // category rows, so they can be true.
                dTPresupuestoGrupoItem.setSubCategoriaIconIsColorful(cursor.getInt(10) != 0);
                dTPresupuestoGrupoItem.setCategoriaIconIsColorful(cursor.getInt(11) != 0);
                list.add(dTPresupuestoGrupoItem);
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
