/*
 * Shared SQL statement whose text depends on kind: kind 0 sets PresupuestoEstado on every
 * Presupuesto that has an FSId, and any other kind deletes one TarjetaCierre row by id.
 */
package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PresupuestoEstadoFsStatement extends SharedSQLiteStatement {
  public final int kind;

  public PresupuestoEstadoFsStatement(RoomDatabase roomDatabase, int i) {
    super(roomDatabase);
    this.kind = i;
  }

  @Override // androidx.room.SharedSQLiteStatement
  public String createQuery() {
    switch (this.kind) {
      case 0:
        return "UPDATE Presupuesto SET PresupuestoEstado = ? WHERE PresupuestoFSId IS NOT NULL";
      default:
        return "DELETE FROM TarjetaCierre WHERE TarjetaCierreId = ?";
    }
  }
}
