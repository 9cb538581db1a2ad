/*
 * Implements ReconciliationDao over the ReconocimientoItemTemp table of FinanzasDataBase_Impl.
 * Each write (insert, update, delete by id, cloud-id update) runs in its own transaction, which
 * commits only if the work returns normally. The last two writes borrow shared prepared statements
 * that are acquired, bound, executed and released. The four cursor reads build a RoomSQLiteQuery,
 * run it with DBUtil.query and map rows into ItemTemp or one of three DT types, closing the cursor
 * and releasing the query in finally. getLiveByReconocimientoId runs nothing itself and hands its
 * query to Room's invalidation tracker.
 */
package app.finance.dao;

import com.fentavo.expenless.Auxiliares.Converters;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItemTemp;
import com.fentavo.expenless.TiposDatos.Export.DTExportReconocimientoItemTemp;

import app.categories.statements.EnqueueTimeStatement;
import app.categories.statements.WorkSpecOutputStatement;

import java.util.ArrayList;

public final class ReconocimientoItemTempDaoImpl implements ReconciliationDao {
   public final FinanzasDataBase_Impl database;
   public final ReconocimientoItemTempInsertAdapter insertAdapter;
   /**
    * Performs the row update inside update's transaction.
    */
   public final ItemTempUpdater updater;
   /**
    * Shared prepared statement that deleteById binds with the item id and executes.
    */
   public final WorkSpecOutputStatement visitor;
   /**
    * Shared prepared statement that updateFsId binds with the cloud id and the row id.
    */
   public final EnqueueTimeStatement updateFsIdStatement;

   public ReconocimientoItemTempDaoImpl(final FinanzasDataBase_Impl db) {
      this.database = db;
      this.insertAdapter = new ReconocimientoItemTempInsertAdapter(db);
      // The deletion adapter is built but not kept.
      new ItemTempDeleter(db);
      this.updater = new ItemTempUpdater(db);
      this.visitor = new WorkSpecOutputStatement(db, 2);
      this.updateFsIdStatement = new EnqueueTimeStatement(db, 2);
   }

   @Override
   public final long insert(final ItemTemp item) {
      // Room check run before any database work. Without setTransactionSuccessful the
      // endTransaction in finally rolls back, so an exception from the adapter leaves the table
      // unchanged.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         // The new row's id as reported by Room's insertion adapter.
         long result = this.insertAdapter.insertAndReturnId(item);
         this.database.setTransactionSuccessful();
         return result;
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public final void update(final ItemTemp item) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         this.updater.handle(item);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public final void deleteById(final int id) {
      this.database.assertNotSuspendingTransaction();
      // The acquired statement is shared, so the outer finally releases it for reuse even when
      // executing throws.
      SupportSQLiteStatement statement = this.visitor.acquire();
      // Only the id is bound; the SQL text comes from WorkSpecOutputStatement.
      statement.bindLong(1, id);

      try {
         this.database.beginTransaction();

         try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         this.visitor.release(statement);
      }
   }

   @Override
   public final void updateFsId(final int id, final String fbConfiFsId) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.updateFsIdStatement.acquire();
      // A null cloud id is bound as SQL NULL, because bindString cannot take null.
      if (fbConfiFsId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, fbConfiFsId);
      }

      // The row id fills the second placeholder, after the cloud id.
      statement.bindLong(2, id);

      try {
         this.database.beginTransaction();

         try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         this.updateFsIdStatement.release(statement);
      }
   }

   @Override
   public final ItemTemp findByFsId(final String fsId) {
      // LIMIT 1 keeps at most one row if several share a cloud id. A null fsId is bound as NULL,
      // and since "= NULL" never matches in SQL, the lookup then returns null.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ReconocimientoItemTemp WHERE ItemTempFSId = ? LIMIT 1", 1);
      if (fsId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, fsId);
      }

      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.database, _statement, false);

      ItemTemp item;
      try {
         // Each index is resolved by name once before any row is read, so a missing column throws
         // before mapping starts.
         int idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempId");
         int fsIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempFSId");
         int reconocimientoIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempReconocimientoId");
         int textoIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempTexto");
         int productoOPrecioIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempProductoOPrecio");
         int boxTopIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempBoxTop");
         int boxBottomIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempBoxBottom");
         int boxLeftIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempBoxLeft");
         int boxRightIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempBoxRight");
         int subcategoriaIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemSubcategoriaId");
         int dateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempDate");
         // Remains null when the cursor is empty, which is the not-found result.
         item = null;
         if (_cursor.moveToFirst()) {
            item = new ItemTemp();
            item.id = _cursor.getInt(idIndex);
            String text;
            if (_cursor.isNull(fsIdIndex)) {
               text = null;
            } else {
               text = _cursor.getString(fsIdIndex);
            }

            item.fsId = text;
            Integer number;
            if (_cursor.isNull(reconocimientoIdIndex)) {
               number = null;
            } else {
               number = _cursor.getInt(reconocimientoIdIndex);
            }

            item.reconocimientoId = number;
            if (_cursor.isNull(textoIndex)) {
               text = null;
            } else {
               text = _cursor.getString(textoIndex);
            }

            item.texto = text;
            // The flag is stored as an integer: any nonzero value reads as true and 0 as false.
            item.productoOPrecio = _cursor.getInt(productoOPrecioIndex) != 0;
            item.boxTop = _cursor.getInt(boxTopIndex);
            item.boxBottom = _cursor.getInt(boxBottomIndex);
            item.boxLeft = _cursor.getInt(boxLeftIndex);
            item.boxRight = _cursor.getInt(boxRightIndex);
            if (_cursor.isNull(subcategoriaIdIndex)) {
               number = null;
            } else {
               number = _cursor.getInt(subcategoriaIdIndex);
            }

            item.subcategoriaId = number;
            Long timestamp;
            if (_cursor.isNull(dateIndex)) {
               timestamp = null;
            } else {
               timestamp = _cursor.getLong(dateIndex);
            }

            // A NULL column reaches Converters.fromTimestamp as a null Long rather than 0.
            item.date = Converters.fromTimestamp(timestamp);
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return item;
   }

   @Override
   public final ArrayList getByReconocimientoId(final int reconocimientoId) {
      // Rows for one recognition in the order SQLite returns them, as there is no ORDER BY. Each
      // row becomes a DTReconocimientoItemTemp that includes its cloud id, subcategory and date.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ReconocimientoItemTemp WHERE ItemTempReconocimientoId = ?", 1);
      _statement.bindLong(1, reconocimientoId);
      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.database, _statement, false);

      ArrayList list;
      try {
         int idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempId");
         int fsIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempFSId");
         int reconocimientoIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempReconocimientoId");
         int textoIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempTexto");
         int productoOPrecioIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempProductoOPrecio");
         int boxTopIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempBoxTop");
         int boxBottomIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempBoxBottom");
         int boxLeftIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempBoxLeft");
         int boxRightIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempBoxRight");
         int subcategoriaIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemSubcategoriaId");
         int dateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempDate");
         // Pre-sized to the row count, since every row becomes one element.
         ArrayList _result = new ArrayList(_cursor.getCount());

         while (_cursor.moveToNext()) {
            DTReconocimientoItemTemp temp = new DTReconocimientoItemTemp();
            temp.setItemTempId(_cursor.getInt(idIndex));
            String text;
            if (_cursor.isNull(fsIdIndex)) {
               text = null;
            } else {
               text = _cursor.getString(fsIdIndex);
            }

            temp.setItemTempFSId(text);
            Integer number;
            if (_cursor.isNull(reconocimientoIdIndex)) {
               number = null;
            } else {
               number = _cursor.getInt(reconocimientoIdIndex);
            }

            temp.setItemTempReconocimientoId(number);
            if (_cursor.isNull(textoIndex)) {
               text = null;
            } else {
               text = _cursor.getString(textoIndex);
            }

            temp.setItemTempTexto(text);
            boolean productoOPrecio;
            if (_cursor.getInt(productoOPrecioIndex) != 0) {
               productoOPrecio = true;
            } else {
               productoOPrecio = false;
            }

            temp.setItemTempProductoOPrecio(productoOPrecio);
            temp.setItemTempBoxTop(_cursor.getInt(boxTopIndex));
            temp.setItemTempBoxBottom(_cursor.getInt(boxBottomIndex));
            temp.setItemTempBoxLeft(_cursor.getInt(boxLeftIndex));
            temp.setItemTempBoxRight(_cursor.getInt(boxRightIndex));
            // Read with getInt and no isNull check, unlike the other nullable columns in this
            // loop.
            temp.setItemSubcategoriaId(_cursor.getInt(subcategoriaIdIndex));
            Long timestamp;
            if (_cursor.isNull(dateIndex)) {
               timestamp = null;
            } else {
               timestamp = _cursor.getLong(dateIndex);
            }

            temp.setItemTempDate(Converters.fromTimestamp(timestamp));
            _result.add(temp);
         }

         list = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return list;
   }

   @Override
   public final ArrayList getPending() {
      // Lists items with no cloud id yet, joined to their Reconocimiento to pick up its cloud id.
      // The inner join drops items whose recognition row is absent, and the four price-box columns
      // are the constant 0.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT ItemTempId as ItemId ,ItemTempReconocimientoId as ItemReconocimientoId, ItemTempTexto as ItemTexto,ItemTempProductoOPrecio as ItemTempProductoOPrecio,ItemTempBoxTop as ItemBoxTop,ItemTempBoxBottom as ItemBoxBottom,ItemTempBoxLeft as ItemBoxLeft,ItemTempBoxRight as ItemBoxRight,0 as ItemBoxPrecioTop,0 as ItemBoxPrecioBottom,0 as ItemBoxPrecioLeft, 0 as ItemBoxPrecioRight,ReconocimientoFSId as ItemReconocimientoFSId FROM ReconocimientoItemTemp itemTemp INNER JOIN Reconocimiento rec ON rec.ReconocimientoId = itemTemp.ItemTempReconocimientoId WHERE ItemTempFSId IS NULL", 0);
      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.database, _statement, false);

      ArrayList list;
      try {
         ArrayList _result = new ArrayList(_cursor.getCount());

         while (_cursor.moveToNext()) {
            DTReconocimientoItem item = new DTReconocimientoItem();
            // Columns are read by position in SELECT-list order: 0 item id, 1 recognition id, 2
            // text, 3 flag, 4–7 box edges, 8–11 the zero price box, and 12 the recognition's cloud
            // id.
            item.setItemId(_cursor.getInt(0));
            Integer reconocimientoId;
            if (_cursor.isNull(1)) {
               reconocimientoId = null;
            } else {
               reconocimientoId = _cursor.getInt(1);
            }

            item.setItemReconocimientoId(reconocimientoId);
            String text;
            if (_cursor.isNull(2)) {
               text = null;
            } else {
               text = _cursor.getString(2);
            }

            item.setItemTexto(text);
            boolean productoOPrecio;
            if (_cursor.getInt(3) != 0) {
               productoOPrecio = true;
            } else {
               productoOPrecio = false;
            }

            item.setItemTempProductoOPrecio(productoOPrecio);
            item.setItemBoxTop(_cursor.getInt(4));
            item.setItemBoxBottom(_cursor.getInt(5));
            item.setItemBoxLeft(_cursor.getInt(6));
            item.setItemBoxRight(_cursor.getInt(7));
            item.setItemBoxPrecioTop(_cursor.getInt(8));
            item.setItemBoxPrecioBottom(_cursor.getInt(9));
            item.setItemBoxPrecioLeft(_cursor.getInt(10));
            item.setItemBoxPrecioRight(_cursor.getInt(11));
            if (_cursor.isNull(12)) {
               text = null;
            } else {
               text = _cursor.getString(12);
            }

            item.setItemReconocimientoFSId(text);
            _result.add(item);
         }

         list = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return list;
   }

   @Override
   public final ArrayList getAll() {
      // Export listing of every row. Only id, recognition id, text, flag and box edges are mapped,
      // so the cloud id, subcategory and date never reach DTExportReconocimientoItemTemp.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ReconocimientoItemTemp", 0);
      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.database, _statement, false);

      ArrayList list;
      try {
         int idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempId");
         int reconocimientoIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempReconocimientoId");
         int textoIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempTexto");
         int productoOPrecioIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempProductoOPrecio");
         int boxTopIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempBoxTop");
         int boxBottomIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempBoxBottom");
         int boxLeftIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempBoxLeft");
         int boxRightIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTempBoxRight");
         ArrayList _result = new ArrayList(_cursor.getCount());

         while (_cursor.moveToNext()) {
            DTExportReconocimientoItemTemp temp = new DTExportReconocimientoItemTemp();
            temp.setItemTempId(_cursor.getInt(idIndex));
            Integer reconocimientoId;
            if (_cursor.isNull(reconocimientoIdIndex)) {
               reconocimientoId = null;
            } else {
               reconocimientoId = _cursor.getInt(reconocimientoIdIndex);
            }

            temp.setItemTempReconocimientoId(reconocimientoId);
            String texto;
            if (_cursor.isNull(textoIndex)) {
               texto = null;
            } else {
               texto = _cursor.getString(textoIndex);
            }

            temp.setItemTempTexto(texto);
            boolean productoOPrecio;
            if (_cursor.getInt(productoOPrecioIndex) != 0) {
               productoOPrecio = true;
            } else {
               productoOPrecio = false;
            }

            temp.setItemTempProductoOPrecio(productoOPrecio);
            temp.setItemTempBoxTop(_cursor.getInt(boxTopIndex));
            temp.setItemTempBoxBottom(_cursor.getInt(boxBottomIndex));
            temp.setItemTempBoxLeft(_cursor.getInt(boxLeftIndex));
            temp.setItemTempBoxRight(_cursor.getInt(boxRightIndex));
            _result.add(temp);
         }

         list = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return list;
   }

   @Override
   public final LiveData getLiveByReconocimientoId(final int reconocimientoId, final boolean productoOPrecio) {
      // Filters by recognition and by the product-or-price flag. ItemSubcategoriaId is selected
      // twice under two aliases, and the price box is the constant 0.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT ItemTempId as ItemId ,ItemTempReconocimientoId as ItemReconocimientoId, ItemTempTexto as ItemTexto,ItemTempProductoOPrecio as ItemTempProductoOPrecio,ItemTempBoxTop as ItemBoxTop,ItemTempBoxBottom as ItemBoxBottom,ItemTempBoxLeft as ItemBoxLeft,ItemTempBoxRight as ItemBoxRight,ItemSubcategoriaId as ItemSubcategoriaId, ItemSubcategoriaId as ItemReconocimientoSubcategoriaId, 0 as ItemBoxPrecioTop,0 as ItemBoxPrecioBottom,0 as ItemBoxPrecioLeft, 0 as ItemBoxPrecioRight,ItemTempDate as ItemReconocimientoDate FROM ReconocimientoItemTemp itemTemp WHERE ItemTempReconocimientoId = ? AND ItemTempProductoOPrecio = ?", 2);
      _statement.bindLong(1, reconocimientoId);
      long productoOPrecioValue;
      // The boolean is bound as 1 or 0, the same encoding the readers above decode, so true
      // matches rows whose flag is stored as 1.
      if (productoOPrecio) {
         productoOPrecioValue = 1;
      } else {
         productoOPrecioValue = 0;
      }

      _statement.bindLong(2, productoOPrecioValue);
      // Nothing is queried here: the acquired query goes to CursorReadTask and, unlike the direct
      // reads above, is not released by this method.
      RoomDatabase db = this.database;
      // Observes the table and reruns the query on every change.
      return db.getInvalidationTracker().createLiveData(new String[]{"ReconocimientoItemTemp"}, new CursorReadTask(this, _statement, 1));
   }
}
