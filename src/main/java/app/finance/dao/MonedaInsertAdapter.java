package app.finance.dao;

/**
 * Insert statement for Moneda. Placeholders 1 to 5 follow the column list in the SQL, so a new
 * column needs the SQL and the bindings changed together.
 */
public final class MonedaInsertAdapter extends n0.e_2 {
    @Override
    public String c() {
        // nullif turns an id of 0 into NULL, so a Currency left at id 0 is never stored under key
        // 0. OR ABORT stops the statement on a constraint conflict.
        return "INSERT OR ABORT INTO `Moneda` (`MonedaId`,`MonedaSimbolo`,`MonedaDescripcion`,`MonedaFSId`,`MonedaCodigo`) VALUES (nullif(?, 0),?,?,?,?)";
    }
    @Override
    public void e(r0.f_2 statement, Object object) {
        Currency entity = (Currency) object;
        // The id is bound even when it is 0, because the SQL nullif deals with that case.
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
    }
    public MonedaInsertAdapter(n0.m_2 __db) {
        super(__db);
    }
}
