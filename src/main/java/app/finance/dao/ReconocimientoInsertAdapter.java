/*
 * Room adapter that inserts ReceiptRecognition entities into Reconocimiento, binding the eleven
 * placeholders in the column order of createQuery. Missing strings and dates are bound as SQL
 * NULL, the boolean becomes 0 or 1, and the account id and state are bound as numbers.
 */
package app.finance.dao;

import com.fentavo.expenless.Auxiliares.Converters;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;


public final class ReconocimientoInsertAdapter extends EntityInsertionAdapter {
    @Override
    public String createQuery() {
        // nullif turns an id of 0 into NULL so the row can take a generated key. OR ABORT throws
        // on a constraint conflict and undoes only this statement.
        return "INSERT OR ABORT INTO `Reconocimiento` (`ReconocimientoId`,`ReconocimientoProductos`,`ReconocimientosPrecios`,`ReconocimientoCoincidenListas`,`ReconocimientoFecha`,`ReconocimientoFechaTicket`,`ReconocimientoTicket`,`ReconocimientoCuentaId`,`ReconocimientoFSId`,`ReconocimientoEstado`,`ReconocimientoFechaActualizado`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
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
        // true is stored as 1 and false as 0.
        statement.bindLong(4, entity.listsMatched ? 1 : 0);
        // Converters turns the Date into a Long timestamp. A null Long is bound as NULL, because
        // passing it to bindLong would unbox it and throw NullPointerException.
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
    }

    public ReconocimientoInsertAdapter(RoomDatabase __db) {
        super(__db);
    }
}
