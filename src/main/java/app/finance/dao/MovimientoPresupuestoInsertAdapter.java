/*
 * Room insert adapter for two tables, chosen by the $id flag given at construction. A nonzero flag
 * inserts a full eleven-column Presupuesto row from a PresupuestoRow, and zero inserts a
 * three-column MovimientoEtiqueta link from an IntPair. createQuery and bind test the same flag,
 * so the placeholders bind fills always match the SQL Room prepared.
 */
package app.finance.dao;

import com.fentavo.expenless.Auxiliares.Converters;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;


public final class MovimientoPresupuestoInsertAdapter extends EntityInsertionAdapter {
   public final int $id;

   public MovimientoPresupuestoInsertAdapter(final RoomDatabase db, final int i) {
      super(db);
      this.$id = i;
   }

   @Override
   public String createQuery() {
      String query;
      if (this.$id != 0) {
         // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next rowid, while any
         // other id is used as given. INSERT OR ABORT makes a duplicate id fail the statement.
         query = "INSERT OR ABORT INTO `Presupuesto` (`PresupuestoId`,`PresupuestoDescripcion`,`PresupuestoFechaCreacion`,`PresupuestoGranularidad`,`PresupuestoFecha`,`PresupuestoAnio`,`PresupuesotMes`,`PresupuestoCuenta`,`PresupuestoFSId`,`PresupuestoEstado`,`PresupuestoFechaActualizado`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      } else {
         query = "INSERT OR ABORT INTO `MovimientoEtiqueta` (`MovimientoEtiquetaId`,`MovEtiquetaMovId`,`MovEtiquetaEtiquetaId`) VALUES (nullif(?, 0),?,?)";
      }

      return query;
   }

   @Override
   public void bind(final SupportSQLiteStatement statement, final Object value) {
      if (this.$id != 0) {
         PresupuestoRow row = (PresupuestoRow)value;
         statement.bindLong(1, row.presupuestoId);
         // Each nullable column is bound as SQL NULL explicitly, because bindString cannot take a
         // null value.
         if (row.presupuestoDescripcion == null) {
            statement.bindNull(2);
         } else {
            statement.bindString(2, row.presupuestoDescripcion);
         }

         // The timestamp from Converters.dateToTimestamp is a nullable Long, so it is checked
         // before bindLong unboxes it.
         Long timestamp = Converters.dateToTimestamp(row.presupuestoFechaCreacion);
         if (timestamp == null) {
            statement.bindNull(3);
         } else {
            statement.bindLong(3, timestamp);
         }

         statement.bindLong(4, (long)row.presupuestoGranularidad);
         timestamp = Converters.dateToTimestamp(row.presupuestoFecha);
         if (timestamp == null) {
            statement.bindNull(5);
         } else {
            statement.bindLong(5, timestamp);
         }

         statement.bindLong(6, (long)row.presupuestoAnio);
         statement.bindLong(7, (long)row.presupuestoMes);
         statement.bindLong(8, (long)row.presupuestoCuentaId);
         if (row.presupuestoFSId == null) {
            statement.bindNull(9);
         } else {
            statement.bindString(9, row.presupuestoFSId);
         }

         statement.bindLong(10, (long)row.presupuestoEstado);
         timestamp = Converters.dateToTimestamp(row.presupuestoFechaActualizado);
         if (timestamp == null) {
            statement.bindNull(11);
         } else {
            statement.bindLong(11, timestamp);
         }
      } else {
         IntPair pair = (IntPair)value;
         // 0 lets nullif() hand the id to the autoincrement.
         statement.bindLong(1, 0L);
         // Note the order: the pair's second goes to the movement-id column and its first to the
         // tag-id column.
         statement.bindLong(2, (long)pair.second);
         statement.bindLong(3, (long)pair.first);
      }
   }
}
