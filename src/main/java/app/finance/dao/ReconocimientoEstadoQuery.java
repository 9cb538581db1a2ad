package app.finance.dao;

public final class ReconocimientoEstadoQuery extends n0.s_2 {
    @Override
    public String c() {
        // Changes every row that has an FS id, not a single row. Only the new state is bound.
        return "UPDATE Reconocimiento SET ReconocimientoEstado = ? WHERE ReconocimientoFSId IS NOT NULL";
    }

    public ReconocimientoEstadoQuery(n0.m_2 __db) {
        super(__db);
    }

}
