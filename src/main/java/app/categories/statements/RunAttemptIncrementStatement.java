package app.categories.statements;

import n0.m_2;
import n0.s_2;

/**
 * Variant 0 targets workspec. Any other value gives the PresupuestoItem delete.
 */
public final class RunAttemptIncrementStatement extends s_2 {
    // selects the statement returned by c()
    public final int variant;

    public RunAttemptIncrementStatement(m_2 roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public final String c() {
        switch (this.variant) {
            case 0:
                return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
            default:
                // Binding order is category id first, then group id.
                return "DELETE FROM PresupuestoItem WHERE ItemCategoriaId = ? AND ItemGrupoId = ?";
        }
    }
}
