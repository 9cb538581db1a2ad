package app.finance.dao;

public final class MonedaDeleteAdapter extends n0.d_2 {

    @Override
    public String c() {
        return "DELETE FROM `Moneda` WHERE `MonedaId` = ?";
    }

    @Override
    public void e(r0.f_2 statement, Object object) {
        Currency entity = (Currency) object;
        // Only the id is read. The other Currency fields play no part in the delete.
        statement.j0(1, entity.id);
    }

    public MonedaDeleteAdapter(n0.m_2 __db) {
        super(__db);
    }
}
