package app.categories.statements;

import n0.e_2;
import n0.m_2;
import r0.f_2;

/**
 * This serves one statement only, with no variant. The parameter order matches the column list:
 * work_spec_id, then prerequisite_id.
 */
public final class DependencyInsertAdapter extends e_2 {
    public DependencyInsertAdapter(m_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String c() {
        // OR IGNORE means a pair that hits a constraint conflict is skipped without error, so
        // repeated inserts of the same dependency do not fail.
        return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
    }

    @Override
    public final void e(f_2 supportSQLiteStatement, Object obj) {
        Dependency dependency = (Dependency) obj;
        supportSQLiteStatement.d0(1, dependency.workSpecId);
        String str = dependency.prerequisiteId;
        if (str == null) {
            supportSQLiteStatement.q0(2);
        } else {
            supportSQLiteStatement.d0(2, str);
        }
    }
}
