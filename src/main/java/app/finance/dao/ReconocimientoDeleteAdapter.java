package app.finance.dao;

public final class ReconocimientoDeleteAdapter extends n0.d_2 {
    @Override
    public String c() {
        return "DELETE FROM `Reconocimiento` WHERE `ReconocimientoId` = ?";
    }
    @Override
    public void e(r0.f_2 statement, Object object) {
        // Only the id picks the row. For example, id 7 deletes the row whose ReconocimientoId is
        // 7.
        ReceiptRecognition entity = (ReceiptRecognition) object;
        statement.j0(1, entity.id);
    }
    public ReconocimientoDeleteAdapter(n0.m_2 roomDatabase) {
        super(roomDatabase);
    }

}
