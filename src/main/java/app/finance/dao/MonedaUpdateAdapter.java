package app.finance.dao;

public final class MonedaUpdateAdapter extends n0.d_2 {
    @Override
    public String c() {
        // MonedaId is set to the same id that the WHERE clause matches, so the key itself never
        // changes. If no row has that id, nothing is updated.
        return "UPDATE OR ABORT `Moneda` SET `MonedaId` = ?,`MonedaSimbolo` = ?,`MonedaDescripcion` = ?,`MonedaFSId` = ?,`MonedaCodigo` = ? WHERE `MonedaId` = ?";
    }

    @Override
    public void e(r0.f_2 statement, Object object) {
        Currency entity = (Currency) object;
        statement.j0(1, entity.id);
        String symbol = entity.symbol;
        if (symbol == null) {
            statement.q0(2);
        } else {
            statement.d0(2, symbol);
        }
        String description = entity.description;
        if (description == null) {
            statement.q0(3);
        } else {
            statement.d0(3, description);
        }
        String fsId = entity.fsId;
        if (fsId == null) {
            statement.q0(4);
        } else {
            statement.d0(4, fsId);
        }
        String code = entity.code;
        if (code == null) {
            statement.q0(5);
        } else {
            statement.d0(5, code);
        }
        // Index 6 feeds the WHERE clause and must receive the same id as index 1.
        statement.j0(6, entity.id);
    }

    public MonedaUpdateAdapter(n0.m_2 __db) {
        super(__db);
    }

}
