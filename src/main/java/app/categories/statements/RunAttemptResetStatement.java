package app.categories.statements;

import n0.m_2;
import n0.s_2;

/**
 * Variant 0 targets workspec. Any other value gives the PresupuestoItem delete.
 */
public final class RunAttemptResetStatement extends s_2 {
    // selects the statement returned by c()
    public final int variant;

    public RunAttemptResetStatement(m_2 roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public final String c() {
        switch (this.variant) {
            case 0:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            default:
                // Unlike the two-key delete, this matches every group of the category.
                return "DELETE FROM PresupuestoItem WHERE ItemCategoriaId = ?";
        }
    }
}
