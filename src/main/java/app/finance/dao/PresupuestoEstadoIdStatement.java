/*
 * Shared SQL statement whose text depends on kind: kind 0 sets PresupuestoEstado for one
 * Presupuesto, with estado bound before id, and any other kind deletes every TarjetaCierre row
 * whose TarjetaCierreCuentaId matches.
 */
package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PresupuestoEstadoIdStatement extends SharedSQLiteStatement {
  public final int kind;

  public PresupuestoEstadoIdStatement(RoomDatabase roomDatabase, int i) {
    super(roomDatabase);
    this.kind = i;
  }

  @Override // androidx.room.SharedSQLiteStatement
  public String createQuery() {
    switch (this.kind) {
      case 0:
        return "UPDATE Presupuesto SET PresupuestoEstado = ? WHERE PresupuestoId = ?";
      default:
        return "DELETE FROM TarjetaCierre WHERE TarjetaCierreCuentaId = ?";
    }
  }
}
