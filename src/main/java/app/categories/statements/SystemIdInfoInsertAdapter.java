/*
 * Binds a SystemIdInfo into an insert on the SystemIdInfo table for Room's EntityInsertionAdapter.
 * The work spec id, generation and system id fill the placeholders in column order.
 */
package app.categories.statements;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SystemIdInfoInsertAdapter extends EntityInsertionAdapter {
    public SystemIdInfoInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // OR REPLACE means that a row hitting a uniqueness constraint is overwritten by the new
        // system_id instead of failing.
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        SystemIdInfo systemIdInfo = (SystemIdInfo) obj;
        String str = systemIdInfo.workSpecId;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        supportSQLiteStatement.bindLong(2, systemIdInfo.generation);
        supportSQLiteStatement.bindLong(3, systemIdInfo.systemId);
    }
}
