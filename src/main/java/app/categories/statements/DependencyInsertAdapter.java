/*
 * Binds a Dependency entity into an insert on the Dependency table for Room's
 * EntityInsertionAdapter.
 */
package app.categories.statements;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DependencyInsertAdapter extends EntityInsertionAdapter {
    public DependencyInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // OR IGNORE makes a row that breaks a constraint, such as a duplicate key, a silent no-op
        // instead of an error.
        return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        Dependency dependency = (Dependency) obj;
        // workSpecId goes straight to bindString, while a null prerequisiteId is bound as SQL
        // NULL.
        supportSQLiteStatement.bindString(1, dependency.workSpecId);
        String str = dependency.prerequisiteId;
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
    }
}
