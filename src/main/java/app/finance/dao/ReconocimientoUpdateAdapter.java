/*
 * Room adapter that rewrites all eleven columns of one Reconocimiento row from a
 * ReceiptRecognition. bind fills placeholders 1 to 11 with the new values, in createQuery's column
 * order, and placeholder 12 with the id for the WHERE clause.
 */
package app.finance.dao;

import com.fentavo.expenless.Auxiliares.Converters;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;


public final class ReconocimientoUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    @Override
    public String createQuery() {
        // The id is written back to ReconocimientoId and also matched, so it stays the same. An
        // entity whose id has no row updates nothing, and OR ABORT throws on a constraint
        // conflict.
        return "UPDATE OR ABORT `Reconocimiento` SET `ReconocimientoId` = ?,`ReconocimientoProductos` = ?,`ReconocimientosPrecios` = ?,`ReconocimientoCoincidenListas` = ?,`ReconocimientoFecha` = ?,`ReconocimientoFechaTicket` = ?,`ReconocimientoTicket` = ?,`ReconocimientoCuentaId` = ?,`ReconocimientoFSId` = ?,`ReconocimientoEstado` = ?,`ReconocimientoFechaActualizado` = ? WHERE `ReconocimientoId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object object) {
        ReceiptRecognition entity = (ReceiptRecognition) object;
        statement.bindLong(1, entity.id);
        String products = entity.products;
        if (products == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, products);
        }
        String prices = entity.prices;
        if (prices == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, prices);
        }
        // true binds 1 and false binds 0, matching the insert adapter.
        statement.bindLong(4, entity.listsMatched ? 1 : 0);
        // Dates go through Converters to a Long. A null Long is bound as NULL, because passing it
        // to bindLong would unbox it and throw.
        Long date = Converters.dateToTimestamp(entity.date);
        if (date == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, date);
        }
        Long ticketDate = Converters.dateToTimestamp(entity.ticketDate);
        if (ticketDate == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, ticketDate);
        }
        String ticket = entity.ticket;
        if (ticket == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, ticket);
        }
        statement.bindLong(8, entity.accountId);
        String fsId = entity.fsId;
        if (fsId == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, fsId);
        }
        statement.bindLong(10, entity.state);
        Long updatedDate = Converters.dateToTimestamp(entity.updatedDate);
        if (updatedDate == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, updatedDate);
        }
        // This is the WHERE key, taken from the same id as slot 1, so an entity with id 7 rewrites
        // only row 7.
        statement.bindLong(12, entity.id);
    }

    public ReconocimientoUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

}
