package app.finance.dao;

import util.Converters;

/**
 * Placeholders 1 to 11 follow the column order in the SQL. The price column is spelled
 * ReconocimientosPrecios, with an s, and index 3 is bound to it.
 */
public final class ReconocimientoInsertAdapter extends n0.e_2 {
    @Override
    public String c() {
        // nullif maps an id of 0 to NULL, so a new entity is not inserted under key 0.
        return "INSERT OR ABORT INTO `Reconocimiento` (`ReconocimientoId`,`ReconocimientoProductos`,`ReconocimientosPrecios`,`ReconocimientoCoincidenListas`,`ReconocimientoFecha`,`ReconocimientoFechaTicket`,`ReconocimientoTicket`,`ReconocimientoCuentaId`,`ReconocimientoFSId`,`ReconocimientoEstado`,`ReconocimientoFechaActualizado`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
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
        // The flag is stored as a number: true becomes 1 and false becomes 0.
        statement.j0(4, entity.listsMatched ? 1 : 0);
        // A date that converts to null is stored as NULL rather than a number. The ticket date and
        // the updated date are handled the same way.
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
        // accountId and state are bound without a null check, unlike the text and date fields.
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
    }

    public ReconocimientoInsertAdapter(n0.m_2 __db) {
        super(__db);
    }
}
