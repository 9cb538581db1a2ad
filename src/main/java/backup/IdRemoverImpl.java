/*
 * Each remove call runs one shared, precompiled DELETE for a movement id inside its own short
 * transaction.
 */
package backup;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;

/**
 * Deletes the MovimientoImport rows of a movement, which would otherwise block its deletion
 * while foreign keys are on.
 */
public final class IdRemoverImpl implements IdRemover {
    public final FinanzasDataBase_Impl __db;
    public final SharedSQLiteStatement __preparedStmtOfRemove;

    public IdRemoverImpl(FinanzasDataBase_Impl __db) {
        this.__db = __db;
        // The query is compiled once. Each call borrows the statement with acquire and hands it
        // back with release.
        this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM MovimientoImport WHERE MIMovimientoId = ?";
            }
        };
    }

    @Override
    public void remove(final int movimientoId) {
        // Room checks that this is not being called from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        // Binds the id to the only placeholder. A movement with no MovimientoImport rows deletes
        // nothing and does not fail.
        _stmt.bindLong(1, movimientoId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // The release sits in the outer finally, so the shared statement goes back even when
            // the delete or the transaction throws.
            __preparedStmtOfRemove.release(_stmt);
        }
    }
}
