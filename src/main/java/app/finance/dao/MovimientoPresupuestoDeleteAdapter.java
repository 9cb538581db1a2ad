/*
 * Room delete adapter whose SQL and binding both depend on the $id flag set at construction. A
 * nonzero flag deletes a Presupuesto row by a PresupuestoRow's presupuestoId, and zero targets
 * MovimientoEtiqueta.
 */
package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MovimientoPresupuestoDeleteAdapter extends EntityDeletionOrUpdateAdapter {
   public final int $id;

   public MovimientoPresupuestoDeleteAdapter(final RoomDatabase db, final int i) {
      super(db);
      this.$id = i;
   }

   @Override
   public String createQuery() {
      String query;
      if (this.$id != 0) {
         query = "DELETE FROM `Presupuesto` WHERE `PresupuestoId` = ?";
      } else {
         query = "DELETE FROM `MovimientoEtiqueta` WHERE `MovimientoEtiquetaId` = ?";
      }

      return query;
   }

   @Override
   public void bind(final SupportSQLiteStatement statement, final Object value) {
      if (this.$id != 0) {
         statement.bindLong(1, (long)((PresupuestoRow)value).presupuestoId);
      } else {
         // In the zero case the key is always bound as 0, and the value passed in is never read.
         statement.bindLong(1, 0L);
      }

   }
}
