/*
 * Room insertion adapter that binds a MovimientoProgEtiqueta's id, scheduled-movement id and tag
 * id, in that order, into the three placeholders of createQuery.
 */
package app.categories.statements;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.fentavo.expenless.Entidades.MovimientoProgEtiqueta;

/**
 * Inserts one MovimientoProgEtiqueta row (a tag of a scheduled movement).
 */
public final class SharedInsertionAdapter extends EntityInsertionAdapter {
    public SharedInsertionAdapter(RoomDatabase database, int variant) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns the key, and any conflict aborts the
        // insert.
        return "INSERT OR ABORT INTO `MovimientoProgEtiqueta` (`MovimientoProgEtiquetaId`,`MovEtiquetaMovProgId`,`MovProgEtiquetaEtiquetaId`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        final MovimientoProgEtiqueta row = (MovimientoProgEtiqueta) entity;
        // All three values are bound as longs, with no null checks.
        statement.bindLong(1, row.getMovimientoProgEtiquetaId());
        statement.bindLong(2, row.getMovEtiquetaMovProgId());
        statement.bindLong(3, row.getMovProgEtiquetaEtiquetaId());
    }
}
