/*
 * Reads and writes rows of the Moneda table through Room. Each read method acquires a pooled query
 * and binds its arguments. It then runs the query on the database and copies the cursor's columns
 * into DTMoneda or Currency objects. The cursor is closed and the query released in a finally
 * block, so both happen even when reading throws. Each write method wraps one adapter call in a
 * transaction that is marked successful only after the adapter returns, so an exception rolls the
 * write back. The insert and update adapters are built once in the constructor and reused by every
 * later call.
 */
package app.finance.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTMoneda;

import java.util.ArrayList;

import app.categories.statements.FinanceRecordStatement;
import app.categories.statements.FinanceStateStatement;

public final class MonedaDaoImpl implements CurrencyDao {
    /**
     * The database every query and transaction runs on; the constructor also hands it to each
     * adapter so their statements are compiled against it.
     */
    public final FinanzasDataBase_Impl database;
    public final MonedaInsertAdapter insertAdapter;
    public final MonedaUpdateAdapter updateAdapter;

    public MonedaDaoImpl(FinanzasDataBase_Impl database) {
        this.database = database;
        // The adapters are shared by all later insert and update calls on this DAO, so their
        // statements are prepared once rather than per call.
        this.insertAdapter = new MonedaInsertAdapter(database);
        new MonedaDeleteAdapter(database);
        this.updateAdapter = new MonedaUpdateAdapter(database);
        new FinanceStateStatement(database, 2);
        new FinanceRecordStatement(database, 2);
    }

    @Override
    public final ArrayList getAllCurrencies() {
        // Takes no bind arguments and returns rows sorted by description, ascending; an empty
        // table yields an empty list, never null.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM Moneda /*WHERE MonedaCodigo IS NOT NULL*/ ORDER BY MonedaDescripcion ASC", 0);
        FinanzasDataBase_Impl database = this.database;
        // This is Room's guard against running this blocking query inside a suspending (coroutine)
        // transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, sqlQuery, false);
        try {
            // Column indexes are looked up by name once, before the loop; if a column is missing,
            // this throws instead of returning half-filled objects.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaId");
            int symbolIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaSimbolo");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaDescripcion");
            int fsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaFSId");
            int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaCodigo");
            // The initial capacity equals the row count, so the list never has to grow while it is
            // filled.
            ArrayList currencies = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                DTMoneda moneda = new DTMoneda();
                moneda.setMonedaId(cursor.getInt(idIndex));
                // Text columns may be NULL; they are checked first and stored as null instead of
                // being read with getString.
                moneda.setMonedaSimbolo(cursor.isNull(symbolIndex) ? null : cursor.getString(symbolIndex));
                moneda.setMonedaDescripcion(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                moneda.setMonedaFSId(cursor.isNull(fsIdIndex) ? null : cursor.getString(fsIdIndex));
                moneda.setMonedaCodigo(cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex));
                currencies.add(moneda);
            }
            return currencies;
        } finally {
            // This runs after a return and after an exception alike; releasing hands the query
            // back to Room's pool, so it must not be touched afterwards.
            cursor.close();
            sqlQuery.release();
        }
    }

    @Override
    public final DTMoneda getCurrencyByFsId(String fsId) {
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM Moneda WHERE MonedaFSId = ?", 1);
        // A null fsId is bound as SQL NULL, and MonedaFSId = NULL is never true in SQL, so null
        // input always gives a null result.
        if (fsId == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, fsId);
        }
        FinanzasDataBase_Impl database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, sqlQuery, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaId");
            int symbolIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaSimbolo");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaDescripcion");
            int fsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaFSId");
            int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaCodigo");
            DTMoneda moneda = null;
            // Only the first row is read; if several rows share an FSId, which one comes back is
            // not fixed, because the query has no ORDER BY.
            if (cursor.moveToFirst()) {
                DTMoneda found = new DTMoneda();
                found.setMonedaId(cursor.getInt(idIndex));
                found.setMonedaSimbolo(cursor.isNull(symbolIndex) ? null : cursor.getString(symbolIndex));
                found.setMonedaDescripcion(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                found.setMonedaFSId(cursor.isNull(fsIdIndex) ? null : cursor.getString(fsIdIndex));
                found.setMonedaCodigo(cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex));
                moneda = found;
            }
            // The result stays null when no row matched.
            return moneda;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    @Override
    public final DTMoneda getCurrencyById(int id) {
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM Moneda WHERE MonedaId = ?", 1);
        // The int id is widened to long for binding; an id with no row gives null.
        sqlQuery.bindLong(1, id);
        FinanzasDataBase_Impl database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, sqlQuery, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaId");
            int symbolIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaSimbolo");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaDescripcion");
            int fsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaFSId");
            int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaCodigo");
            DTMoneda moneda = null;
            if (cursor.moveToFirst()) {
                DTMoneda found = new DTMoneda();
                found.setMonedaId(cursor.getInt(idIndex));
                found.setMonedaSimbolo(cursor.isNull(symbolIndex) ? null : cursor.getString(symbolIndex));
                found.setMonedaDescripcion(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                found.setMonedaFSId(cursor.isNull(fsIdIndex) ? null : cursor.getString(fsIdIndex));
                found.setMonedaCodigo(cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex));
                moneda = found;
            }
            return moneda;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    @Override
    public final DTMoneda getDefaultCurrency() {
        // The lowest MonedaId wins. With ids 3, 5 and 9 in the table, the row with id 3 is
        // returned; an empty table gives null.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM Moneda ORDER BY MonedaId ASC LIMIT 1", 0);
        FinanzasDataBase_Impl database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, sqlQuery, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaId");
            int symbolIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaSimbolo");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaDescripcion");
            int fsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaFSId");
            int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaCodigo");
            DTMoneda moneda = null;
            if (cursor.moveToFirst()) {
                DTMoneda found = new DTMoneda();
                found.setMonedaId(cursor.getInt(idIndex));
                found.setMonedaSimbolo(cursor.isNull(symbolIndex) ? null : cursor.getString(symbolIndex));
                found.setMonedaDescripcion(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                found.setMonedaFSId(cursor.isNull(fsIdIndex) ? null : cursor.getString(fsIdIndex));
                found.setMonedaCodigo(cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex));
                moneda = found;
            }
            return moneda;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    @Override
    public final Currency findCurrencyByDescription(String description) {
        // LIKE treats the argument as a pattern, so % and _ act as wildcards. Under SQLite's
        // default LIKE, ASCII letters also match regardless of case, so "euro" finds "Euro".
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM Moneda WHERE MonedaDescripcion LIKE ? LIMIT 1", 1);
        // A null description binds NULL; LIKE NULL is never true, so the result is null.
        if (description == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, description);
        }
        FinanzasDataBase_Impl database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, sqlQuery, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaId");
            int symbolIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaSimbolo");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaDescripcion");
            int fsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaFSId");
            int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonedaCodigo");
            // Unlike the other lookups, this method fills a Currency through its public fields
            // rather than a DTMoneda through setters.
            Currency currency = null;
            if (cursor.moveToFirst()) {
                Currency found = new Currency();
                found.id = cursor.getInt(idIndex);
                found.symbol = cursor.isNull(symbolIndex) ? null : cursor.getString(symbolIndex);
                found.description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                found.fsId = cursor.isNull(fsIdIndex) ? null : cursor.getString(fsIdIndex);
                found.code = cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex);
                currency = found;
            }
            return currency;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    @Override
    public final void insertAll(Currency... currencies) {
        FinanzasDataBase_Impl database = this.database;
        database.assertNotSuspendingTransaction();
        // All entities go in under one transaction. If any insert aborts on a constraint conflict,
        // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
        database.beginTransaction();
        try {
            this.insertAdapter.insert((Object[]) currencies);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final long insertCurrency(Currency currency) {
        FinanzasDataBase_Impl database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The value returned is the row id that SQLite gave the new row.
            long insertedId = this.insertAdapter.insertAndReturnId(currency);
            database.setTransactionSuccessful();
            return insertedId;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void updateCurrency(Currency moneda) {
        FinanzasDataBase_Impl database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle runs the UPDATE for this entity, matching the row by its id; an id with no
            // row changes nothing and raises no error.
            this.updateAdapter.handle(moneda);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
