package app.finance.dao;

/**
 * Uses the same two-table switch on $id as the insert adapter. A nonzero $id deletes from
 * Presupuesto by PresupuestoId, and zero targets MovimientoEtiqueta.
 */
public final class MovimientoPresupuestoDeleteAdapter extends n0.d_2 {
   public final int $id;

   public MovimientoPresupuestoDeleteAdapter(final n0.m_2 db, final int i) {
      super(db);
      this.$id = i;
   }

   @Override
   public final String c() {
      String query;
      if (this.$id != 0) {
         query = "DELETE FROM `Presupuesto` WHERE `PresupuestoId` = ?";
      } else {
         query = "DELETE FROM `MovimientoEtiqueta` WHERE `MovimientoEtiquetaId` = ?";
      }

      return query;
   }

   @Override
   public final void e(final r0.f_2 statement, final Object value) {
      if (this.$id != 0) {
         statement.j0(1, (long)((PresupuestoRow)value).id);
      } else {
         statement.j0(1, 0L);
      }

   }
}
