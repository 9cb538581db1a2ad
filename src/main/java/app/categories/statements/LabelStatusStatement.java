package app.categories.statements;

import n0.m_2;
import n0.s_2;

/**
 * Variant 0 targets SystemIdInfo. Any other value gives the Etiqueta bulk update.
 */
public final class LabelStatusStatement extends s_2 {
    // selects the statement returned by c()
    public final int variant;

    public LabelStatusStatement(m_2 roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public final String c() {
        switch (this.variant) {
            case 0:
                // This deletes the rows of every generation of the work spec.
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            default:
                return "UPDATE Etiqueta SET EtiquetaEstado = ? WHERE EtiquetaFSId IS NOT NULL";
        }
    }
}
