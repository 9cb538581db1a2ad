package app.finance.dao;

public final class ReconocimientoStateQuery extends n0.s_2 {
    public final int statementKind;

    public ReconocimientoStateQuery(n0.m_2 database, int i) {
        super(database);
        this.statementKind = i;
    }

    @Override
    public String c() {
        // Only kind 0 updates Reconocimiento. Every other value, negatives included, updates
        // SubCategoria. Both statements take the new value first and the row id second.
        switch (statementKind) {
            case 0:
                return "UPDATE Reconocimiento SET ReconocimientoFSId = ? WHERE ReconocimientoId = ?";
            default:
                return "UPDATE SubCategoria SET SubCategoriaEstado = ? WHERE SubCategoriaId = ?";
        }
    }

}
