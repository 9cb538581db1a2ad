/*
 * Room adapter whose SQL and binding depend on kind: kind 0 rewrites all eleven columns of one
 * Presupuesto row keyed by PresupuestoId, and any other kind deletes one TarjetaCierre row by
 * TarjetaCierreId. bind must be given a PresupuestoRow for kind 0 and a CardClosingRecord
 * otherwise, or the cast throws.
 */
package app.finance.dao;

import com.fentavo.expenless.Auxiliares.Converters;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


public final class PresupuestoUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  /**
   * Fixed at construction, the same value picks both the SQL and the binding branch.
   */
  public final int kind;

  public PresupuestoUpdateAdapter(RoomDatabase database, int i) {
    super(database);
    this.kind = i;
  }

  @Override // androidx.room.EntityDeletionOrUpdateAdapter
  public String createQuery() {
    switch (this.kind) {
      case 0:
        // Parameters 1 to 11 follow the SET list and 12 is the WHERE key; bind fills them in
        // exactly this order.
        return "UPDATE OR ABORT `Presupuesto` SET `PresupuestoId` = ?,`PresupuestoDescripcion` = ?,`PresupuestoFechaCreacion` = ?,`PresupuestoGranularidad` = ?,`PresupuestoFecha` = ?,`PresupuestoAnio` = ?,`PresupuesotMes` = ?,`PresupuestoCuenta` = ?,`PresupuestoFSId` = ?,`PresupuestoEstado` = ?,`PresupuestoFechaActualizado` = ? WHERE `PresupuestoId` = ?";
      default:
        return "DELETE FROM `TarjetaCierre` WHERE `TarjetaCierreId` = ?";
    }
  }

  @Override // androidx.room.EntityDeletionOrUpdateAdapter
  public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
    switch (this.kind) {
      case 0:
        PresupuestoRow presupuestoRow = (PresupuestoRow) obj;
        // presupuestoId is bound here as the new value and again at position 12 as the row to
        // match.
        supportSQLiteStatement.bindLong(1, presupuestoRow.presupuestoId);
        if (presupuestoRow.presupuestoDescripcion == null) {
          supportSQLiteStatement.bindNull(2);
        } else {
          supportSQLiteStatement.bindString(2, presupuestoRow.presupuestoDescripcion);
        }
        // Each date goes through Converters.dateToTimestamp; when that returns null, the column
        // gets NULL.
        Long fechaCreacion = Converters.dateToTimestamp(presupuestoRow.presupuestoFechaCreacion);
        if (fechaCreacion == null) {
          supportSQLiteStatement.bindNull(3);
        } else {
          supportSQLiteStatement.bindLong(3, fechaCreacion.longValue());
        }
        supportSQLiteStatement.bindLong(4, presupuestoRow.presupuestoGranularidad);
        Long fecha = Converters.dateToTimestamp(presupuestoRow.presupuestoFecha);
        if (fecha == null) {
          supportSQLiteStatement.bindNull(5);
        } else {
          supportSQLiteStatement.bindLong(5, fecha.longValue());
        }
        supportSQLiteStatement.bindLong(6, presupuestoRow.presupuestoAnio);
        supportSQLiteStatement.bindLong(7, presupuestoRow.presupuestoMes);
        // The presupuestoCuentaId field fills the PresupuestoCuenta column.
        supportSQLiteStatement.bindLong(8, presupuestoRow.presupuestoCuentaId);
        if (presupuestoRow.presupuestoFSId == null) {
          supportSQLiteStatement.bindNull(9);
        } else {
          supportSQLiteStatement.bindString(9, presupuestoRow.presupuestoFSId);
        }
        supportSQLiteStatement.bindLong(10, presupuestoRow.presupuestoEstado);
        Long fechaActualizado = Converters.dateToTimestamp(presupuestoRow.presupuestoFechaActualizado);
        if (fechaActualizado == null) {
          supportSQLiteStatement.bindNull(11);
        } else {
          supportSQLiteStatement.bindLong(11, fechaActualizado.longValue());
        }
        supportSQLiteStatement.bindLong(12, presupuestoRow.presupuestoId);
        return;
      default:
        // The single placeholder takes the record's id.
        supportSQLiteStatement.bindLong(1, ((CardClosingRecord) obj).id);
        return;
    }
  }
}
