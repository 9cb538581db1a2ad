package app.categories.statements;

import n0.m_2;
import n0.s_2;

/**
 * Variant 0 targets SystemIdInfo. Any value of 2 or more gives the Reconocimiento update.
 */
public final class ReconciliationStatusStatement extends s_2 {
    // selects the statement returned by c()
    public final int variant;

    public ReconciliationStatusStatement(m_2 roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public final String c() {
        switch (this.variant) {
            case 0:
                // This deletes only the row of one generation. The work spec id and generation
                // must both be bound.
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 1:
                return "UPDATE Etiqueta SET EtiquetaFSId = ? WHERE EtiquetaId = ?";
            default:
                return "UPDATE Reconocimiento SET ReconocimientoEstado = ? WHERE ReconocimientoId = ?";
        }
    }
}
