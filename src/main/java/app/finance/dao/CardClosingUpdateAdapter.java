package app.finance.dao;

import converters.Converters;

public final class CardClosingUpdateAdapter extends n0.d_2 {
    @Override
    public final String c() {
        // Seven parameters: the six SET values in column order, then the key for WHERE.
        return "UPDATE OR ABORT `TarjetaCierre` SET `TarjetaCierreId` = ?,`TarjetaCierreFechaIni` = ?,`TarjetaCierreFechaFin` = ?,`TarjetaCierreCuentaId` = ?,`TarjetaCierreFSId` = ?,`TarjetaCierreEstado` = ? WHERE `TarjetaCierreId` = ?";
    }

    @Override
    public final void e(r0.f_2 statement, Object o) {
        CardClosingRecord entity = (CardClosingRecord) o;
        statement.j0(1, entity.id);
        Long fechaIni = Converters.dateToTimestamp(entity.fechaIni);
        if (fechaIni == null) {
            statement.q0(2);
        } else {
            statement.j0(2,fechaIni);
        }
        Long fechaFin = Converters.dateToTimestamp(entity.fechaFin);
        if (fechaFin == null) {
            statement.q0(3);
        } else {
            statement.j0(3,fechaFin);
        }
        statement.j0(4, entity.cuentaId);
        if (entity.fsId == null) {
            statement.q0(5);
        } else {
            statement.d0(5, entity.fsId);
        }
        statement.j0(6, entity.estado);
        // The WHERE key is the same id written at index 1, so the row keeps its key. An id with no
        // row updates nothing.
        statement.j0(7, entity.id);
    }

    public CardClosingUpdateAdapter(n0.m_2 database) {
        super(database);
    }
}
