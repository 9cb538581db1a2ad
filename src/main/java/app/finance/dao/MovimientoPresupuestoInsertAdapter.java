package app.finance.dao;

import converters.Converters;

/**
 * One adapter serves two tables. A nonzero $id selects the Presupuesto insert, and zero selects
 * MovimientoEtiqueta. c() and e() must test $id the same way, or the bindings will not match the
 * SQL.
 */
public final class MovimientoPresupuestoInsertAdapter extends n0.e_2 {
   public final int $id;

   public MovimientoPresupuestoInsertAdapter(final n0.m_2 db, final int i) {
      super(db);
      this.$id = i;
   }

   @Override
   public final String c() {
      String query;
      if (this.$id != 0) {
         // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new key. Any other id is
         // inserted as given.
         query = "INSERT OR ABORT INTO `Presupuesto` (`PresupuestoId`,`PresupuestoDescripcion`,`PresupuestoFechaCreacion`,`PresupuestoGranularidad`,`PresupuestoFecha`,`PresupuestoAnio`,`PresupuesotMes`,`PresupuestoCuenta`,`PresupuestoFSId`,`PresupuestoEstado`,`PresupuestoFechaActualizado`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      } else {
         query = "INSERT OR ABORT INTO `MovimientoEtiqueta` (`MovimientoEtiquetaId`,`MovEtiquetaMovId`,`MovEtiquetaEtiquetaId`) VALUES (nullif(?, 0),?,?)";
      }

      return query;
   }

   @Override
   public final void e(final r0.f_2 statement, final Object value) {
      if (this.$id != 0) {
         // Bindings 1 to 11 follow the column order of the Presupuesto insert. Null text and null
         // dates take the separate null binding.
         PresupuestoRow row = (PresupuestoRow)value;
         statement.j0(1, row.id);
         if (row.descripcion == null) {
            statement.q0(2);
         } else {
            statement.d0(2, row.descripcion);
         }

         Long timestamp = Converters.dateToTimestamp(row.fechaCreacion);
         if (timestamp == null) {
            statement.q0(3);
         } else {
            statement.j0(3, timestamp);
         }

         statement.j0(4, (long)row.granularidad);
         timestamp = Converters.dateToTimestamp(row.fecha);
         if (timestamp == null) {
            statement.q0(5);
         } else {
            statement.j0(5, timestamp);
         }

         statement.j0(6, (long)row.anio);
         statement.j0(7, (long)row.mes);
         statement.j0(8, (long)row.cuentaId);
         if (row.fsId == null) {
            statement.q0(9);
         } else {
            statement.d0(9, row.fsId);
         }

         statement.j0(10, (long)row.estado);
         timestamp = Converters.dateToTimestamp(row.fechaActualizado);
         if (timestamp == null) {
            statement.q0(11);
         } else {
            statement.j0(11, timestamp);
         }
      } else {
         IntPair pair = (IntPair)value;
         // 0 lets nullif() hand the id to the autoincrement.
         statement.j0(1, 0L);
         statement.j0(2, (long)pair.first);
         statement.j0(3, (long)pair.second);
      }
   }
}
