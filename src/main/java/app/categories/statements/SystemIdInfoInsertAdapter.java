package app.categories.statements;

import n0.e_2;
import n0.m_2;
import r0.f_2;

/**
 * OR REPLACE means a conflicting row for the same key is overwritten rather than rejected.
 */
public final class SystemIdInfoInsertAdapter extends e_2 {
    public SystemIdInfoInsertAdapter(m_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)";
    }

    @Override
    public final void e(f_2 supportSQLiteStatement, Object obj) {
        SystemIdInfo systemIdInfo = (SystemIdInfo) obj;
        String str = systemIdInfo.workSpecId;
        if (str == null) {
            supportSQLiteStatement.q0(1);
        } else {
            supportSQLiteStatement.d0(1, str);
        }
        // Generation and system id are bound as integers, never null.
        supportSQLiteStatement.j0(2, systemIdInfo.generation);
        supportSQLiteStatement.j0(3, systemIdInfo.systemId);
    }
}
