package app.finance.dao;

import android.database.Cursor;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItemTemp;
import com.fentavo.expenless.TiposDatos.Export.DTExportReconocimientoItemTemp;

import converters.Converters;
import app.categories.statements.EnqueueTimeStatement;
import app.categories.statements.WorkSpecOutputStatement;

import java.util.ArrayList;

/**
 * Data access for the ReconocimientoItemTemp table. Every write pairs c() with n() and j(). n() is
 * reached only when the work before it returned normally. j() sits in a finally block and runs
 * whether or not that work threw.
 */
public final class ReconocimientoItemTempDaoImpl implements ReconciliationDao {
   public final FinanzasDataBase_Impl database;
   public final ReconocimientoItemTempInsertAdapter insertAdapter;
   public final ItemTempUpdater updater;
   public final WorkSpecOutputStatement visitor;
   public final EnqueueTimeStatement updateFsIdStatement;

   /**
    * One database instance backs every adapter and statement built here, so they all share it.
    */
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
      this.database.b();
      this.database.c();
      try {
         long result = this.insertAdapter.h(item);
         this.database.n();
         return result;
      } finally {
         this.database.j();
      }
   }

   @Override
   public final void update(final ItemTemp item) {
      this.database.b();
      this.database.c();
      try {
         this.updater.f(item);
         this.database.n();
      } finally {
         this.database.j();
      }
   }

   @Override
   public final void deleteById(final int id) {
      this.database.b();
      r0.f_2 statement = this.visitor.a();
      statement.j0(1, id);

      try {
         this.database.c();

         try {
            statement.w();
            this.database.n();
         } finally {
            this.database.j();
         }
      } finally {
         // The statement taken from a() goes back through d() even when c(), the write or j()
         // throws.
         this.visitor.d(statement);
      }
   }

   @Override
   public final void updateFsId(final int id, final String fbConfiFsId) {
      this.database.b();
      r0.f_2 statement = this.updateFsIdStatement.a();
      // Null and non-null FS ids take separate binding calls, so the string binder never receives
      // null.
      if (fbConfiFsId == null) {
         statement.q0(1);
      } else {
         statement.d0(1, fbConfiFsId);
      }

      statement.j0(2, id);

      try {
         this.database.c();

         try {
            statement.w();
            this.database.n();
         } finally {
            this.database.j();
         }
      } finally {
         this.updateFsIdStatement.d(statement);
      }
   }

   @Override
   public final ItemTemp findByFsId(final String fsId) {
      n0.o_2 _statement = n0.o_2.e(1, "SELECT * FROM ReconocimientoItemTemp WHERE ItemTempFSId = ? LIMIT 1");
      if (fsId == null) {
         _statement.q0(1);
      } else {
         _statement.d0(1, fsId);
      }

      this.database.b();
      Cursor _cursor = p0.b_2.b(this.database, _statement, false);

      ItemTemp item;
      try {
         int idIndex = p0.a_2.b(_cursor, "ItemTempId");
         int fsIdIndex = p0.a_2.b(_cursor, "ItemTempFSId");
         int reconocimientoIdIndex = p0.a_2.b(_cursor, "ItemTempReconocimientoId");
         int textoIndex = p0.a_2.b(_cursor, "ItemTempTexto");
         int productoOPrecioIndex = p0.a_2.b(_cursor, "ItemTempProductoOPrecio");
         int boxTopIndex = p0.a_2.b(_cursor, "ItemTempBoxTop");
         int boxBottomIndex = p0.a_2.b(_cursor, "ItemTempBoxBottom");
         int boxLeftIndex = p0.a_2.b(_cursor, "ItemTempBoxLeft");
         int boxRightIndex = p0.a_2.b(_cursor, "ItemTempBoxRight");
         int subcategoriaIdIndex = p0.a_2.b(_cursor, "ItemSubcategoriaId");
         int dateIndex = p0.a_2.b(_cursor, "ItemTempDate");
         item = null;
         // LIMIT 1 allows at most one row. An empty cursor leaves item null.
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
            // The flag is stored as an integer, and any nonzero value reads as true.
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

            // A NULL date column reaches the converter as a null Long.
            item.date = Converters.fromTimestamp(timestamp);
         }
      } finally {
         // The cursor is closed and the statement released even when a column read throws.
         _cursor.close();
         _statement.release();
      }

      return item;
   }

   @Override
   public final ArrayList getByReconocimientoId(final int reconocimientoId) {
      n0.o_2 _statement = n0.o_2.e(1, "SELECT * FROM ReconocimientoItemTemp WHERE ItemTempReconocimientoId = ?");
      _statement.j0(1, reconocimientoId);
      this.database.b();
      Cursor _cursor = p0.b_2.b(this.database, _statement, false);

      ArrayList list;
      try {
         int idIndex = p0.a_2.b(_cursor, "ItemTempId");
         int fsIdIndex = p0.a_2.b(_cursor, "ItemTempFSId");
         int reconocimientoIdIndex = p0.a_2.b(_cursor, "ItemTempReconocimientoId");
         int textoIndex = p0.a_2.b(_cursor, "ItemTempTexto");
         int productoOPrecioIndex = p0.a_2.b(_cursor, "ItemTempProductoOPrecio");
         int boxTopIndex = p0.a_2.b(_cursor, "ItemTempBoxTop");
         int boxBottomIndex = p0.a_2.b(_cursor, "ItemTempBoxBottom");
         int boxLeftIndex = p0.a_2.b(_cursor, "ItemTempBoxLeft");
         int boxRightIndex = p0.a_2.b(_cursor, "ItemTempBoxRight");
         int subcategoriaIdIndex = p0.a_2.b(_cursor, "ItemSubcategoriaId");
         int dateIndex = p0.a_2.b(_cursor, "ItemTempDate");
         // Sized to the row count so the list does not regrow while it fills.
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
      n0.o_2 _statement = n0.o_2.e(0, "SELECT ItemTempId as ItemId ,ItemTempReconocimientoId as ItemReconocimientoId, ItemTempTexto as ItemTexto,ItemTempProductoOPrecio as ItemTempProductoOPrecio,ItemTempBoxTop as ItemBoxTop,ItemTempBoxBottom as ItemBoxBottom,ItemTempBoxLeft as ItemBoxLeft,ItemTempBoxRight as ItemBoxRight,0 as ItemBoxPrecioTop,0 as ItemBoxPrecioBottom,0 as ItemBoxPrecioLeft, 0 as ItemBoxPrecioRight,ReconocimientoFSId as ItemReconocimientoFSId FROM ReconocimientoItemTemp itemTemp INNER JOIN Reconocimiento rec ON rec.ReconocimientoId = itemTemp.ItemTempReconocimientoId WHERE ItemTempFSId IS NULL");
      this.database.b();
      Cursor _cursor = p0.b_2.b(this.database, _statement, false);

      ArrayList list;
      try {
         ArrayList _result = new ArrayList(_cursor.getCount());

         // Columns are read by position, 0 to 12, in select-list order. Changing the select list
         // means renumbering these reads.
         while (_cursor.moveToNext()) {
            DTReconocimientoItem item = new DTReconocimientoItem();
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
            // The price box columns are selected as the constant 0, so these four values are
            // always 0.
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
      n0.o_2 _statement = n0.o_2.e(0, "SELECT * FROM ReconocimientoItemTemp");
      this.database.b();
      Cursor _cursor = p0.b_2.b(this.database, _statement, false);

      ArrayList list;
      try {
         int idIndex = p0.a_2.b(_cursor, "ItemTempId");
         int reconocimientoIdIndex = p0.a_2.b(_cursor, "ItemTempReconocimientoId");
         int textoIndex = p0.a_2.b(_cursor, "ItemTempTexto");
         int productoOPrecioIndex = p0.a_2.b(_cursor, "ItemTempProductoOPrecio");
         int boxTopIndex = p0.a_2.b(_cursor, "ItemTempBoxTop");
         int boxBottomIndex = p0.a_2.b(_cursor, "ItemTempBoxBottom");
         int boxLeftIndex = p0.a_2.b(_cursor, "ItemTempBoxLeft");
         int boxRightIndex = p0.a_2.b(_cursor, "ItemTempBoxRight");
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
   public final n0.q_2 getLiveByReconocimientoId(final int reconocimientoId, final boolean productoOPrecio) {
      n0.o_2 _statement = n0.o_2.e(2, "SELECT ItemTempId as ItemId ,ItemTempReconocimientoId as ItemReconocimientoId, ItemTempTexto as ItemTexto,ItemTempProductoOPrecio as ItemTempProductoOPrecio,ItemTempBoxTop as ItemBoxTop,ItemTempBoxBottom as ItemBoxBottom,ItemTempBoxLeft as ItemBoxLeft,ItemTempBoxRight as ItemBoxRight,ItemSubcategoriaId as ItemSubcategoriaId, ItemSubcategoriaId as ItemReconocimientoSubcategoriaId, 0 as ItemBoxPrecioTop,0 as ItemBoxPrecioBottom,0 as ItemBoxPrecioLeft, 0 as ItemBoxPrecioRight,ItemTempDate as ItemReconocimientoDate FROM ReconocimientoItemTemp itemTemp WHERE ItemTempReconocimientoId = ? AND ItemTempProductoOPrecio = ?");
      _statement.j0(1, reconocimientoId);
      // The flag column holds an integer, so true binds 1 and false binds 0 to match the stored
      // values.
      long productoOPrecioValue;
      if (productoOPrecio) {
         productoOPrecioValue = 1;
      } else {
         productoOPrecioValue = 0;
      }

      _statement.j0(2, productoOPrecioValue);
      n0.m_2 db = this.database;
      // Observes the table and reruns the query on every change.
      return db.d.a(new String[]{"ReconocimientoItemTemp"}, new CursorReadTask(this, _statement, 1));
   }
}
