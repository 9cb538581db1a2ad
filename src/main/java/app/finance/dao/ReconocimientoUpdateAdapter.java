package app.finance.dao;

import util.Converters;

/**
 * Writes every column of a Reconocimiento row, matched by its current id. Fields left null on the
 * entity overwrite the stored values with NULL.
 */
public final class ReconocimientoUpdateAdapter extends n0.d_2 {

    @Override
    public String c() {
        // ReconocimientoId is set to the value the WHERE clause matches, so the key never changes.
        // OR ABORT stops the statement on a constraint conflict.
        return "UPDATE OR ABORT `Reconocimiento` SET `ReconocimientoId` = ?,`ReconocimientoProductos` = ?,`ReconocimientosPrecios` = ?,`ReconocimientoCoincidenListas` = ?,`ReconocimientoFecha` = ?,`ReconocimientoFechaTicket` = ?,`ReconocimientoTicket` = ?,`ReconocimientoCuentaId` = ?,`ReconocimientoFSId` = ?,`ReconocimientoEstado` = ?,`ReconocimientoFechaActualizado` = ? WHERE `ReconocimientoId` = ?";
    }

    @Override
    public void e(r0.f_2 statement, Object object) {
        ReceiptRecognition entity = (ReceiptRecognition) object;
        statement.j0(1, entity.id);
        String products = entity.products;
        if (products == null) {
            statement.q0(2);
        } else {
            statement.d0(2, products);
        }
        String prices = entity.prices;
        if (prices == null) {
            statement.q0(3);
        } else {
            statement.d0(3, prices);
        }
        // Stored as 1 for true and 0 for false.
        statement.j0(4, entity.listsMatched ? 1 : 0);
        // Dates that convert to null are written as NULL.
        Long date = Converters.toTimestamp(entity.date);
        if (date == null) {
            statement.q0(5);
        } else {
            statement.j0(5, date);
        }
        Long ticketDate = Converters.toTimestamp(entity.ticketDate);
        if (ticketDate == null) {
            statement.q0(6);
        } else {
            statement.j0(6, ticketDate);
        }
        String ticket = entity.ticket;
        if (ticket == null) {
            statement.q0(7);
        } else {
            statement.d0(7, ticket);
        }
        statement.j0(8, entity.accountId);
        String fsId = entity.fsId;
        if (fsId == null) {
            statement.q0(9);
        } else {
            statement.d0(9, fsId);
        }
        statement.j0(10, entity.state);
        Long updatedDate = Converters.toTimestamp(entity.updatedDate);
        if (updatedDate == null) {
            statement.q0(11);
        } else {
            statement.j0(11, updatedDate);
        }
        // Index 12 feeds the WHERE clause and must equal the id bound at index 1.
        statement.j0(12, entity.id);
    }

    public ReconocimientoUpdateAdapter(n0.m_2 __db) {
        super(__db);
    }

}
