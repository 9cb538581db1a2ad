/*
 * Reads and writes Frase rows through a FinanzasDataBase_Impl. Both fields are typed Object and
 * cast back on each use, so those casts only succeed for the objects the constructor stores.
 * insert goes through the FraseInsertAdapter held in deleteAdapter, inside a transaction. findById
 * and count2 each run a pooled one-shot query.
 */
package app.finance.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;


public final class FraseDaoImpl implements FraseDao {
   public final Object database;
   public final Object deleteAdapter;

   public FraseDaoImpl(FinanzasDataBase_Impl database) {
      this.database = database;
      // deleteAdapter holds the insertion adapter, and insert casts it back to FraseInsertAdapter.
      this.deleteAdapter = new FraseInsertAdapter(database);
      new FraseDeleteAdapter(database, 0);
   }

   @Override
   public void insert(Frase... frases) {
      FinanzasDataBase_Impl db = (FinanzasDataBase_Impl)this.database;
      db.assertNotSuspendingTransaction();
      db.beginTransaction();

      // All the varargs rows share one transaction. If the adapter fails, setTransactionSuccessful
      // is skipped and none of them are kept.
      try {
         ((FraseInsertAdapter)this.deleteAdapter).insert(frases);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }
   }

   @Override
   public Frase findById(int fraseId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Frase WHERE FraseId = ?", 1);
      query.bindLong(1, (long)fraseId);
      FinanzasDataBase_Impl db = (FinanzasDataBase_Impl)this.database;
      db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(db, query, false);

      Frase frase;
      try {
         int idxFraseId = CursorUtil.getColumnIndexOrThrow(cursor, "FraseId");
         int idxIdiomaId = CursorUtil.getColumnIndexOrThrow(cursor, "IdiomaId");
         int idxDescripcion = CursorUtil.getColumnIndexOrThrow(cursor, "FraseDescripcion");
         int idxAutor = CursorUtil.getColumnIndexOrThrow(cursor, "FraseAutor");
         int idxAutorImagen = CursorUtil.getColumnIndexOrThrow(cursor, "AutorImagen");
         // Only the first row is read. No matching row yields null, which callers must handle.
         boolean found = cursor.moveToFirst();
         frase = null;
         if (found) {
            frase = new Frase();
            // fraseId and idiomaId are read without a NULL check. The three text columns keep NULL
            // as null.
            frase.fraseId = cursor.getInt(idxFraseId);
            frase.idiomaId = cursor.getInt(idxIdiomaId);
            if (cursor.isNull(idxDescripcion)) {
               frase.descripcion = null;
            } else {
               frase.descripcion = cursor.getString(idxDescripcion);
            }

            if (cursor.isNull(idxAutor)) {
               frase.autor = null;
            } else {
               frase.autor = cursor.getString(idxAutor);
            }

            if (cursor.isNull(idxAutorImagen)) {
               frase.autorImagen = null;
            } else {
               frase.autorImagen = cursor.getString(idxAutorImagen);
            }
         }
      } finally {
         cursor.close();
         query.release();
      }

      return frase;
   }

   @Override
   public int count2() {
      // count(*) without GROUP BY returns exactly one row, so the zero fallback below only covers
      // an empty cursor.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(*) FROM frase", 0);
      FinanzasDataBase_Impl db = (FinanzasDataBase_Impl)this.database;
      db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(db, query, false);

      int count;
      try {
         if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
         } else {
            count = 0;
         }
      } finally {
         cursor.close();
         query.release();
      }

      return count;
   }
}
