package app.finance.dao;

import android.database.Cursor;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTMoneda;

import java.util.ArrayList;

import app.categories.statements.FinanceRecordStatement;
import app.categories.statements.FinanceStateStatement;

/**
 * Reads Moneda rows into DTMoneda, or into Currency for the description lookup, and writes
 * Currency through the adapters. Every read closes its cursor and releases its query in finally,
 * even when mapping throws.
 */
public final class MonedaDaoImpl implements CurrencyDao {
    public final FinanzasDataBase_Impl database;
    public final MonedaInsertAdapter insertAdapter;
    public final MonedaUpdateAdapter updateAdapter;

    public MonedaDaoImpl(FinanzasDataBase_Impl database) {
        this.database = database;
        this.insertAdapter = new MonedaInsertAdapter(database);
        new MonedaDeleteAdapter(database);
        this.updateAdapter = new MonedaUpdateAdapter(database);
        new FinanceStateStatement(database, 2);
        new FinanceRecordStatement(database, 2);
    }

    @Override
    public final ArrayList getAllCurrencies() {
        // The WHERE clause sits inside an SQL comment, so every row is returned, including rows
        // whose MonedaCodigo is NULL, sorted by description.
        n0.o_2 sqlQuery = n0.o_2.e(0, "SELECT * FROM Moneda /*WHERE MonedaCodigo IS NOT NULL*/ ORDER BY MonedaDescripcion ASC");
        FinanzasDataBase_Impl database = this.database;
        database.b();
        Cursor cursor = p0.b_2.b(database, sqlQuery, false);
        try {
            // Column positions are looked up once by name, so the mapping does not depend on the
            // table's column order.
            int idIndex = p0.a_2.b(cursor, "MonedaId");
            int symbolIndex = p0.a_2.b(cursor, "MonedaSimbolo");
            int descriptionIndex = p0.a_2.b(cursor, "MonedaDescripcion");
            int fsIdIndex = p0.a_2.b(cursor, "MonedaFSId");
            int codeIndex = p0.a_2.b(cursor, "MonedaCodigo");
            // The list is sized to the row count. An empty table gives an empty list, not null.
            ArrayList currencies = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                DTMoneda moneda = new DTMoneda();
                moneda.setMonedaId(cursor.getInt(idIndex));
                // Each text column is checked for NULL first, so SQL NULL reaches the object as
                // Java null.
                moneda.setMonedaSimbolo(cursor.isNull(symbolIndex) ? null : cursor.getString(symbolIndex));
                moneda.setMonedaDescripcion(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                moneda.setMonedaFSId(cursor.isNull(fsIdIndex) ? null : cursor.getString(fsIdIndex));
                moneda.setMonedaCodigo(cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex));
                currencies.add(moneda);
            }
            return currencies;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    @Override
    public final DTMoneda getCurrencyByFsId(String fsId) {
        n0.o_2 sqlQuery = n0.o_2.e(1, "SELECT * FROM Moneda WHERE MonedaFSId = ?");
        // With a null fsId the query compares MonedaFSId = NULL, which is never true in SQL, so
        // the method returns null.
        if (fsId == null) {
            sqlQuery.q0(1);
        } else {
            sqlQuery.d0(1, fsId);
        }
        FinanzasDataBase_Impl database = this.database;
        database.b();
        Cursor cursor = p0.b_2.b(database, sqlQuery, false);
        try {
            int idIndex = p0.a_2.b(cursor, "MonedaId");
            int symbolIndex = p0.a_2.b(cursor, "MonedaSimbolo");
            int descriptionIndex = p0.a_2.b(cursor, "MonedaDescripcion");
            int fsIdIndex = p0.a_2.b(cursor, "MonedaFSId");
            int codeIndex = p0.a_2.b(cursor, "MonedaCodigo");
            DTMoneda moneda = null;
            // Only the first row is read. If several rows share the FS id, the query has no ORDER
            // BY, so which one is returned is not fixed.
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
    public final DTMoneda getCurrencyById(int id) {
        n0.o_2 sqlQuery = n0.o_2.e(1, "SELECT * FROM Moneda WHERE MonedaId = ?");
        sqlQuery.j0(1, id);
        FinanzasDataBase_Impl database = this.database;
        database.b();
        Cursor cursor = p0.b_2.b(database, sqlQuery, false);
        try {
            int idIndex = p0.a_2.b(cursor, "MonedaId");
            int symbolIndex = p0.a_2.b(cursor, "MonedaSimbolo");
            int descriptionIndex = p0.a_2.b(cursor, "MonedaDescripcion");
            int fsIdIndex = p0.a_2.b(cursor, "MonedaFSId");
            int codeIndex = p0.a_2.b(cursor, "MonedaCodigo");
            // Stays null when no row has this id.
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
        // The default is the row with the smallest MonedaId. An empty table yields null.
        n0.o_2 sqlQuery = n0.o_2.e(0, "SELECT * FROM Moneda ORDER BY MonedaId ASC LIMIT 1");
        FinanzasDataBase_Impl database = this.database;
        database.b();
        Cursor cursor = p0.b_2.b(database, sqlQuery, false);
        try {
            int idIndex = p0.a_2.b(cursor, "MonedaId");
            int symbolIndex = p0.a_2.b(cursor, "MonedaSimbolo");
            int descriptionIndex = p0.a_2.b(cursor, "MonedaDescripcion");
            int fsIdIndex = p0.a_2.b(cursor, "MonedaFSId");
            int codeIndex = p0.a_2.b(cursor, "MonedaCodigo");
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
        // LIKE treats % and _ in the argument as wildcards, and SQLite compares ASCII letters
        // without case, so "euro" finds "Euro". Without ORDER BY, LIMIT 1 returns any one of
        // several matches.
        n0.o_2 sqlQuery = n0.o_2.e(1, "SELECT * FROM Moneda WHERE MonedaDescripcion LIKE ? LIMIT 1");
        if (description == null) {
            sqlQuery.q0(1);
        } else {
            sqlQuery.d0(1, description);
        }
        FinanzasDataBase_Impl database = this.database;
        database.b();
        Cursor cursor = p0.b_2.b(database, sqlQuery, false);
        try {
            int idIndex = p0.a_2.b(cursor, "MonedaId");
            int symbolIndex = p0.a_2.b(cursor, "MonedaSimbolo");
            int descriptionIndex = p0.a_2.b(cursor, "MonedaDescripcion");
            int fsIdIndex = p0.a_2.b(cursor, "MonedaFSId");
            int codeIndex = p0.a_2.b(cursor, "MonedaCodigo");
            // Unlike the other lookups, this returns a Currency filled by field assignment rather
            // than a DTMoneda filled by setters.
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
        database.b();
        database.c();
        try {
            // All currencies go through one call between c() and j(). If any insert throws, n() is
            // skipped and j() still runs in finally.
            this.insertAdapter.g((Object[]) currencies);
            database.n();
        } finally {
            database.j();
        }
    }

    @Override
    public final long insertCurrency(Currency currency) {
        FinanzasDataBase_Impl database = this.database;
        database.b();
        database.c();
        try {
            // The adapter's result is returned only after n() has run. On an exception nothing is
            // returned and j() still runs.
            long insertedId = this.insertAdapter.h(currency);
            database.n();
            return insertedId;
        } finally {
            database.j();
        }
    }

    @Override
    public final void updateCurrency(Currency moneda) {
        FinanzasDataBase_Impl database = this.database;
        database.b();
        database.c();
        try {
            // The same ordering as the inserts: n() runs only if the update call returns normally.
            this.updateAdapter.f(moneda);
            database.n();
        } finally {
            database.j();
        }
    }
}
