package app.categories.statements;

import n0.m_2;
import n0.s_2;

/**
 * Variant 0 targets workspec. Any value other than 0 or 1 gives the ReconocimientoItemTemp delete.
 */
public final class WorkSpecOutputStatement extends s_2 {
    // selects the statement returned by c()
    public final int variant;

    public WorkSpecOutputStatement(m_2 roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public final String c() {
        switch (this.variant) {
            case 0:
                return "UPDATE workspec SET output=? WHERE id=?";
            case 1:
                // This removes every budget item of a subcategory, whatever its group.
                return "DELETE FROM PresupuestoItem WHERE ItemSubcategoriaId = ?";
            default:
                return "DELETE FROM ReconocimientoItemTemp WHERE ItemTempReconocimientoId = ?";
        }
    }
}
