/*
 * Implements CategoriaDao on a FinanzasDataBase_Impl. Each of the three read methods runs one
 * fixed SQL join, binds a single id and copies every cursor row into a new DTO list. Each read
 * closes the cursor and releases the pooled query in a finally block. The write methods either
 * call the insertion adapter or acquire one of the shared statements built once in the
 * constructor, bind the parameters and execute inside their own transaction, then release the
 * statement. Every public method first asserts that no suspending transaction is active on the
 * calling thread.
 */
package app.finance.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupoItem;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.util.ArrayList;

import app.categories.statements.CategoriaClearStatement;
import app.categories.statements.CategoriaDeleteStatement;
import app.categories.statements.EntityUpdateStatement;
import app.categories.statements.UpdateFsIdStatement;

/**
 * Apart from the adapters it holds no state. A shared statement hands out a fresh statement when
 * its cached one is already in use, so concurrent calls do not share a bound statement.
 */
public final class CategoriaDaoImpl implements CategoriaDao {
   /**
    * Every read and write goes through this database. It is also passed to each adapter so that
    * their statements are compiled against it.
    */
   public final FinanzasDataBase_Impl database;
   /**
    * Used only by insert, which returns the id that insertAndReturnId reports for the new row.
    */
   public final CategoriaInsertAdapter insertAdapter;
   /**
    * Shared statement run by deleteById, with the grupo id as its only parameter.
    */
   public final CategoriaDeleteStatement deleteAdapter;
   /**
    * Shared statement run by deleteItemById, with the item id as its only parameter.
    */
   public final EntityUpdateStatement deleteItemAdapter;
   /**
    * Shared statement run by updateFsId. It binds the FSId, or NULL, at position 1 and the grupo
    * id at position 2.
    */
   public final CategoriaClearStatement updateFsIdAdapter;
   /**
    * Shared statement run by deleteByGrupo, with the grupo id as its only parameter.
    */
   public final UpdateFsIdStatement deleteByGrupoAdapter;

   public CategoriaDaoImpl(FinanzasDataBase_Impl database) {
      this.database = database;
      // Each adapter is created once here and reused on every call, so its SQL is compiled once
      // rather than on each operation.
      this.insertAdapter = new CategoriaInsertAdapter(database, 2);
      this.deleteAdapter = new CategoriaDeleteStatement(database, 1);
      this.deleteItemAdapter = new EntityUpdateStatement(database, 1);
      this.updateFsIdAdapter = new CategoriaClearStatement(database, 3);
      this.deleteByGrupoAdapter = new UpdateFsIdStatement(database, 3);
   }

   @Override
   public final ArrayList getSubcategoriasByGrupo(int grupoId) {
      // Joins each PresupuestoItem of the grupo to its SubCategoria. Items whose
      // ItemSubcategoriaId is 0 or NULL drop out, because NULL <> 0 is not true and the inner join
      // needs a match anyway. The Categoria columns are constant 0 and ItemId comes from the item
      // row, which gives exactly the column set DTSubCategoria is filled from below. There is no
      // ORDER BY, so the rows come back in whatever order SQLite returns them.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT sub.*, 0 as CategoriaId,0 as CategoriaIconIsColorful,0 as CategoriaSigno,0 as CategoriaTipo,pi.ItemId as ItemId,0 as CategoriaExclude FROM PresupuestoGrupo pg INNER JOIN PresupuestoItem pi ON pg.GrupoId = pi.ItemGrupoId INNER JOIN SubCategoria sub ON pi.ItemSubcategoriaId = sub.SubCategoriaId WHERE pg.GrupoId=? AND pi.ItemSubcategoriaId <> 0", 1);
      // Binds the grupo id to the single placeholder. The acquire call above reserved exactly one
      // argument slot.
      query.bindLong(1, (long)grupoId);
      FinanzasDataBase_Impl db = this.database;
      // Throws before any query runs if a suspending transaction is active on this thread.
      db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(db, query, false);

      ArrayList result;
      try {
         // Each index is looked up by name once, before the loop. A missing column throws
         // IllegalArgumentException, and the finally block still closes the cursor.
         int idxSubCategoriaId = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaId");
         int idxNombre = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaNombre");
         int idxDescripcion = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaDescripcion");
         int idxIcono = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaIcono");
         int idxIconIsColorful = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaIconIsColorful");
         int idxColor = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaColor");
         int idxColorLight = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaColorLight");
         int idxSubCategoriaCategoriaId = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaCategoriaId");
         int idxFSId = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaFSId");
         int idxExclude = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaExclude");
         int idxCategoriaId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaId");
         int idxCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaIconIsColorful");
         int idxCategoriaSigno = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaSigno");
         int idxCategoriaTipo = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaTipo");
         int idxItemId = CursorUtil.getColumnIndexOrThrow(cursor, "ItemId");
         int idxCategoriaExclude = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaExclude");
         // Sized to the row count so the list does not grow while it fills. An empty result gives
         // an empty list, never null.
         ArrayList list = new ArrayList(cursor.getCount());

         // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
         // loop ends after the last row.
         while(cursor.moveToNext()) {
            DTSubCategoria item = new DTSubCategoria();
            item.setSubCategoriaId(cursor.getInt(idxSubCategoriaId));
            String text;
            // Text columns go through an explicit isNull check so that SQL NULL stays Java null.
            if (cursor.isNull(idxNombre)) {
               text = null;
            } else {
               text = cursor.getString(idxNombre);
            }

            item.setSubCategoriaNombre(text);
            if (cursor.isNull(idxDescripcion)) {
               text = null;
            } else {
               text = cursor.getString(idxDescripcion);
            }

            item.setSubCategoriaDescripcion(text);
            if (cursor.isNull(idxIcono)) {
               text = null;
            } else {
               text = cursor.getString(idxIcono);
            }

            item.setSubCategoriaIcono(text);
            boolean flag;
            // Integer columns become booleans: any nonzero value is true, so 1 or 2 both give true
            // and only 0 gives false.
            if (cursor.getInt(idxIconIsColorful) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            item.setSubCategoriaIconIsColorful(flag);
            if (cursor.isNull(idxColor)) {
               text = null;
            } else {
               text = cursor.getString(idxColor);
            }

            item.setSubCategoriaColor(text);
            if (cursor.isNull(idxColorLight)) {
               text = null;
            } else {
               text = cursor.getString(idxColorLight);
            }

            item.setSubCategoriaColorLight(text);
            item.setSubCategoriaCategoriaId(cursor.getInt(idxSubCategoriaCategoriaId));
            if (cursor.isNull(idxFSId)) {
               text = null;
            } else {
               text = cursor.getString(idxFSId);
            }

            item.setSubCategoriaFSId(text);
            if (cursor.getInt(idxExclude) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            item.setSubCategoriaExclude(flag);
            // Always 0, because the SELECT supplies CategoriaId as a constant. In the same way
            // CategoriaIconIsColorful and CategoriaExclude read false, and CategoriaSigno and
            // CategoriaTipo read 0.
            item.setCategoriaId(cursor.getInt(idxCategoriaId));
            if (cursor.getInt(idxCategoriaIconIsColorful) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            item.setCategoriaIconIsColorful(flag);
            item.setCategoriaSigno(cursor.getInt(idxCategoriaSigno));
            item.setCategoriaTipo(cursor.getInt(idxCategoriaTipo));
            // ItemId is pi.ItemId from the join, the same key that deleteItemById takes.
            item.setItemId(cursor.getInt(idxItemId));
            if (cursor.getInt(idxCategoriaExclude) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            item.setCategoriaExclude(flag);
            list.add(item);
         }

         result = list;
      } finally {
         // Runs on success and on any exception. It closes the cursor and returns the
         // RoomSQLiteQuery to its pool, so the query must not be used after this.
         cursor.close();
         query.release();
      }

      return result;
   }

   @Override
   public final long insert(PresupuestoGrupoRow row) {
      FinanzasDataBase_Impl db = this.database;
      db.assertNotSuspendingTransaction();
      db.beginTransaction();

      long id;
      try {
         // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
         // write back and the exception propagates to the caller.
         id = this.insertAdapter.insertAndReturnId(row);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }

      return id;
   }

   @Override
   public final void updateFsId(int grupoId, String fsId) {
      FinanzasDataBase_Impl db = this.database;
      db.assertNotSuspendingTransaction();
      // The statement acquired here must go back to the shared adapter, which the outer finally
      // does whatever happens during execution.
      SharedSQLiteStatement shared = this.updateFsIdAdapter;
      SupportSQLiteStatement stmt = shared.acquire();
      // A null fsId is bound as SQL NULL, because bindString does not accept null.
      if (fsId == null) {
         stmt.bindNull(1);
      } else {
         stmt.bindString(1, fsId);
      }

      // Binding order follows the adapter's SQL: the FSId first and the grupo id second.
      stmt.bindLong(2, (long)grupoId);

      try {
         // The transaction begins inside the outer try, so the statement is released even if
         // beginTransaction fails.
         db.beginTransaction();

         try {
            // The affected-row count is discarded, so an id with no matching row is not an error.
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }
      } finally {
         shared.release(stmt);
      }

   }

   @Override
   public final void deleteById(int grupoId) {
      FinanzasDataBase_Impl db = this.database;
      db.assertNotSuspendingTransaction();
      SharedSQLiteStatement shared = this.deleteAdapter;
      SupportSQLiteStatement stmt = shared.acquire();
      stmt.bindLong(1, (long)grupoId);

      try {
         db.beginTransaction();

         try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }
      } finally {
         shared.release(stmt);
      }

   }

   @Override
   public final ArrayList getItemsByPresupuesto(int presupuestoId) {
      // Walks Presupuesto, then PresupuestoGrupo, then PresupuestoItem for one presupuesto id,
      // returning every item of every grupo whose GrupoPresupuestoId matches. Each row carries the
      // item's own columns plus the presupuesto FSId and id and the grupo FSId, aliased with an
      // Item prefix so they map onto DTPresupuestoGrupoItem. Both IconIsColorful columns are
      // constant 0.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT pi.*, p.PresupuestoFSId as ItemPresupuestoFSId, p.PresupuestoId as ItemPresupuestoId, pg.GrupoFSId as ItemGrupoFSId,0 as SubCategoriaIconIsColorful,0 as CategoriaIconIsColorful FROM PresupuestoGrupo pg INNER JOIN PresupuestoItem pi ON pg.GrupoId = pi.ItemGrupoId INNER JOIN Presupuesto p ON pg.GrupoPresupuestoId = p.PresupuestoId WHERE p.PresupuestoId = ?", 1);
      query.bindLong(1, (long)presupuestoId);
      FinanzasDataBase_Impl db = this.database;
      db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(db, query, false);

      ArrayList result;
      try {
         // Same one-time lookup of column indexes as in getSubcategoriasByGrupo. A missing alias
         // throws before any row is read.
         int idxItemId = CursorUtil.getColumnIndexOrThrow(cursor, "ItemId");
         int idxFSId = CursorUtil.getColumnIndexOrThrow(cursor, "ItemFSId");
         int idxGrupoId = CursorUtil.getColumnIndexOrThrow(cursor, "ItemGrupoId");
         int idxSubcategoriaId = CursorUtil.getColumnIndexOrThrow(cursor, "ItemSubcategoriaId");
         int idxCategoriaId = CursorUtil.getColumnIndexOrThrow(cursor, "ItemCategoriaId");
         int idxPresupuestoFSId = CursorUtil.getColumnIndexOrThrow(cursor, "ItemPresupuestoFSId");
         int idxPresupuestoId = CursorUtil.getColumnIndexOrThrow(cursor, "ItemPresupuestoId");
         int idxGrupoFSId = CursorUtil.getColumnIndexOrThrow(cursor, "ItemGrupoFSId");
         int idxSubCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaIconIsColorful");
         int idxCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaIconIsColorful");
         ArrayList list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            DTPresupuestoGrupoItem item = new DTPresupuestoGrupoItem();
            item.setItemId(cursor.getInt(idxItemId));
            String text;
            if (cursor.isNull(idxFSId)) {
               text = null;
            } else {
               text = cursor.getString(idxFSId);
            }

            item.setItemFSId(text);
            item.setItemGrupoId(cursor.getInt(idxGrupoId));
            Integer number;
            // The subcategoria and categoria ids are nullable, so they go through Integer rather
            // than int. A stored NULL yields null, while a stored 0 yields 0.
            if (cursor.isNull(idxSubcategoriaId)) {
               number = null;
            } else {
               number = cursor.getInt(idxSubcategoriaId);
            }

            item.setItemSubcategoriaId(number);
            if (cursor.isNull(idxCategoriaId)) {
               number = null;
            } else {
               number = cursor.getInt(idxCategoriaId);
            }

            item.setItemCategoriaId(number);
            if (cursor.isNull(idxPresupuestoFSId)) {
               text = null;
            } else {
               text = cursor.getString(idxPresupuestoFSId);
            }

            item.setItemPresupuestoFSId(text);
            // Always equal to presupuestoId, because the WHERE clause fixes p.PresupuestoId.
            item.setItemPresupuestoId(cursor.getInt(idxPresupuestoId));
            if (cursor.isNull(idxGrupoFSId)) {
               text = null;
            } else {
               text = cursor.getString(idxGrupoFSId);
            }

            item.setItemGrupoFSId(text);
            boolean flag;
            // Constant 0 in the SELECT, so this flag and the next one are always false.
            if (cursor.getInt(idxSubCategoriaIconIsColorful) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            item.setSubCategoriaIconIsColorful(flag);
            if (cursor.getInt(idxCategoriaIconIsColorful) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            item.setCategoriaIconIsColorful(flag);
            list.add(item);
         }

         result = list;
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }

   @Override
   public final ArrayList getCategoriasByGrupo(int grupoId) {
      // Mirrors getSubcategoriasByGrupo for categories. Items whose ItemCategoriaId is 0 or NULL
      // are excluded, the SubCategoria columns are constant 0, and ItemId comes from the item row.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT cat.*, 0 as SubCategoriaId,0 as SubCategoriaIconIsColorful,0 as SubCategoriaCategoriaId, pi.ItemId as ItemId,0 as SubCategoriaExclude  FROM PresupuestoGrupo pg INNER JOIN PresupuestoItem pi ON pg.GrupoId = pi.ItemGrupoId INNER JOIN Categoria cat ON pi.ItemCategoriaId = cat.CategoriaId WHERE pg.GrupoId=? AND pi.ItemCategoriaId <> 0 ", 1);
      query.bindLong(1, (long)grupoId);
      FinanzasDataBase_Impl db = this.database;
      db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(db, query, false);

      ArrayList result;
      try {
         // Column indexes are resolved once per query. cat.* must supply every Categoria name
         // listed here or the lookup throws.
         int idxCategoriaId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaId");
         int idxNombre = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaNombre");
         int idxDescripcion = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaDescripcion");
         int idxIcono = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaIcono");
         int idxIconIsColorful = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaIconIsColorful");
         int idxColor = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaColor");
         int idxColorLight = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaColorLight");
         int idxSigno = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaSigno");
         int idxTipo = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaTipo");
         int idxFSId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaFSId");
         int idxExclude = CursorUtil.getColumnIndexOrThrow(cursor, "CategoriaExclude");
         int idxSubCategoriaId = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaId");
         int idxSubCategoriaIconIsColorful = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaIconIsColorful");
         int idxSubCategoriaCategoriaId = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaCategoriaId");
         int idxItemId = CursorUtil.getColumnIndexOrThrow(cursor, "ItemId");
         int idxSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoriaExclude");
         ArrayList list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            DTCategoria item = new DTCategoria();
            item.setCategoriaId(cursor.getInt(idxCategoriaId));
            String text;
            if (cursor.isNull(idxNombre)) {
               text = null;
            } else {
               text = cursor.getString(idxNombre);
            }

            item.setCategoriaNombre(text);
            if (cursor.isNull(idxDescripcion)) {
               text = null;
            } else {
               text = cursor.getString(idxDescripcion);
            }

            item.setCategoriaDescripcion(text);
            if (cursor.isNull(idxIcono)) {
               text = null;
            } else {
               text = cursor.getString(idxIcono);
            }

            item.setCategoriaIcono(text);
            boolean flag;
            if (cursor.getInt(idxIconIsColorful) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            item.setCategoriaIconIsColorful(flag);
            if (cursor.isNull(idxColor)) {
               text = null;
            } else {
               text = cursor.getString(idxColor);
            }

            item.setCategoriaColor(text);
            if (cursor.isNull(idxColorLight)) {
               text = null;
            } else {
               text = cursor.getString(idxColorLight);
            }

            item.setCategoriaColorLight(text);
            // Signo and Tipo are copied as raw ints without any interpretation.
            item.setCategoriaSigno(cursor.getInt(idxSigno));
            item.setCategoriaTipo(cursor.getInt(idxTipo));
            if (cursor.isNull(idxFSId)) {
               text = null;
            } else {
               text = cursor.getString(idxFSId);
            }

            item.setCategoriaFSId(text);
            if (cursor.getInt(idxExclude) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            item.setCategoriaExclude(flag);
            // The SubCategoria fields come from constants in the SELECT, so both ids read 0 and
            // both flags read false.
            item.setSubCategoriaId(cursor.getInt(idxSubCategoriaId));
            if (cursor.getInt(idxSubCategoriaIconIsColorful) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            item.setSubCategoriaIconIsColorful(flag);
            item.setSubCategoriaCategoriaId(cursor.getInt(idxSubCategoriaCategoriaId));
            item.setItemId(cursor.getInt(idxItemId));
            if (cursor.getInt(idxSubCategoriaExclude) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            item.setSubCategoriaExclude(flag);
            list.add(item);
         }

         result = list;
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }

   @Override
   public final void deleteByGrupo(int grupoId) {
      FinanzasDataBase_Impl db = this.database;
      db.assertNotSuspendingTransaction();
      SharedSQLiteStatement shared = this.deleteByGrupoAdapter;
      SupportSQLiteStatement stmt = shared.acquire();
      stmt.bindLong(1, (long)grupoId);

      try {
         db.beginTransaction();

         try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }
      } finally {
         shared.release(stmt);
      }

   }

   @Override
   public final void deleteItemById(int itemId) {
      FinanzasDataBase_Impl db = this.database;
      db.assertNotSuspendingTransaction();
      SharedSQLiteStatement shared = this.deleteItemAdapter;
      SupportSQLiteStatement stmt = shared.acquire();
      stmt.bindLong(1, (long)itemId);

      try {
         db.beginTransaction();

         try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }
      } finally {
         shared.release(stmt);
      }

   }
}
