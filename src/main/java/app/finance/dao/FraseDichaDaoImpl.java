/*
 * Reads the latest FraseDicha entries joined with their Frase text, and records new FraseDicha
 * rows. getRecentFrases maps each joined row into a DTFrase and turns the stored long timestamp
 * back into a Date through Converters. insertAll writes all the given rows in one transaction
 * through the insertion adapter.
 */
package app.finance.dao;

import com.fentavo.expenless.Auxiliares.Converters;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTFrase;

import java.util.ArrayList;


public final class FraseDichaDaoImpl implements FraseDichaDao {
   public final FinanzasDataBase_Impl database;
   public final FraseDichaInsertAdapter insertAdapter;

   public FraseDichaDaoImpl(FinanzasDataBase_Impl database) {
      this.database = database;
      this.insertAdapter = new FraseDichaInsertAdapter(database);
      new FraseDeleteAdapter2(database);
   }

   @Override
   public final ArrayList getRecentFrases() {
      // Rows come newest FraseDichaFecha first. A Frase recorded several times appears once per
      // FraseDicha row, and FraseDicha rows whose Frase is missing drop out of the inner join.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT f.FraseId as FraseId, f.FraseDescripcion as FraseDescripcion, f.FraseAutor as FraseAutor, fd.FraseDichaFecha as FraseFecha, f.AutorImagen as FraseIcono FROM FraseDicha fd INNER JOIN Frase f ON fd.ReferenciaFraseId = f.FraseId ORDER BY fd.FraseDichaFecha DESC LIMIT ?", 1);
      // LIMIT is fixed at 10 here, so callers get at most ten entries.
      query.bindLong(1, 10L);
      FinanzasDataBase_Impl db = this.database;
      db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(db, query, false);

      ArrayList result;
      try {
         ArrayList list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            DTFrase frase = new DTFrase();
            // Columns are read by position, so the SELECT list must keep the order id,
            // description, author, date, image.
            frase.setFraseId(cursor.getInt(0));
            boolean flag = cursor.isNull(1);
            String icono = null;
            if (flag) {
               flag = false;
            } else {
               flag = true;
            }

            if (!flag) {
               frase.setFraseDescripcion((String)null);
            } else {
               frase.setFraseDescripcion(cursor.getString(1));
            }

            if (cursor.isNull(2)) {
               frase.setFraseAutor((String)null);
            } else {
               frase.setFraseAutor(cursor.getString(2));
            }

            Long timestamp;
            // A NULL date passes null to Converters.fromTimestamp rather than 0.
            if (cursor.isNull(3)) {
               timestamp = null;
            } else {
               timestamp = cursor.getLong(3);
            }

            frase.setFraseFecha(Converters.fromTimestamp(timestamp));
            if (cursor.isNull(4)) {
               flag = false;
            } else {
               flag = true;
            }

            if (flag) {
               icono = cursor.getString(4);
            }

            frase.setFraseIcono(icono);
            list.add(frase);
         }

         result = list;
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }

   @Override
   public final void insertAll(FraseDicha... frases) {
      FinanzasDataBase_Impl db = this.database;
      db.assertNotSuspendingTransaction();
      db.beginTransaction();

      // One transaction covers every row: if any insert fails, none are kept.
      try {
         this.insertAdapter.insert(frases);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }

   }
}
