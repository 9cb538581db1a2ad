package app.finance.dao;

import converters.Converters;

public final class CardClosingInsertAdapter extends n0.e_2 {
    @Override
    public final String c() {
        // nullif(?, 0) sends an id of 0 as NULL, so an unsaved record does not insert key 0. OR
        // ABORT stops the statement on a constraint conflict.
        return "INSERT OR ABORT INTO `TarjetaCierre` (`TarjetaCierreId`,`TarjetaCierreFechaIni`,`TarjetaCierreFechaFin`,`TarjetaCierreCuentaId`,`TarjetaCierreFSId`,`TarjetaCierreEstado`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final void e(r0.f_2 statement, Object o) {
        CardClosingRecord entity = (CardClosingRecord) o;
        statement.j0(1, entity.id);
        // Null dates bind as NULL. Indices 1 to 6 follow the order of the column list.
        Long fechaIni = Converters.dateToTimestamp(entity.fechaIni);
        if (fechaIni == null) {
            statement.q0(2);
        } else {
            statement.j0(2, fechaIni);
        }
        Long fechaFin = Converters.dateToTimestamp(entity.fechaFin);
        if (fechaFin == null) {
            statement.q0(3);
        } else {
            statement.j0(3, fechaFin);
        }
        statement.j0(4, entity.cuentaId);
        if (entity.fsId == null) {
            statement.q0(5);
        } else {
            statement.d0(5, entity.fsId);
        }
        statement.j0(6, entity.estado);
    }

    public CardClosingInsertAdapter(n0.m_2 database) {
        super(database);
    }
}
