/*
 * Implements the DAO for links between scheduled movements and tags over Room. Two deletes run a
 * shared compiled statement inside a transaction, one query joins MovimientoProgEtiqueta to
 * Etiqueta and maps the rows into DTEtiqueta objects, and inserts go through a shared insertion
 * adapter. Each write commits only if its statement finishes without throwing.
 */
package app.finance.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.Entidades.MovimientoProgEtiqueta;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;

import java.util.ArrayList;

import app.categories.statements.DeleteByIdStatement;
import app.categories.statements.SharedInsertionAdapter;

public final class TagDao implements MovimientoProgramadoExclusionDao {
    /**
     * The statement helpers are built once in the constructor and reused on every call; acquire
     * and release in each method let Room hand out the compiled form and take it back.
     */
    public final FinanzasDataBase_Impl database;
    public final SharedInsertionAdapter insertionAdapter;
    public final DeleteByIdStatement deleteStatement;
    public final IdStatement idStatement;

    public TagDao(FinanzasDataBase_Impl database) {
        this.database = database;
        insertionAdapter = new SharedInsertionAdapter(database, 1);
        deleteStatement = new DeleteByIdStatement(database, 1);
        idStatement = new IdStatement(database, 0);
    }

    @Override
    public final void deleteByMovimiento(int movId) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = this.idStatement;
        // The compiled statement is borrowed from the shared helper and bound to movId before the
        // transaction starts.
        SupportSQLiteStatement compiled = statement.acquire();
        compiled.bindLong(1, movId);
        try {
            db.beginTransaction();
            try {
                compiled.executeUpdateDelete();
                // Without setTransactionSuccessful, endTransaction rolls the delete back, so an
                // exception from executeUpdateDelete leaves the table unchanged.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // Releasing in the outer finally returns the compiled statement to the helper whether
            // the delete succeeded or threw.
            statement.release(compiled);
        }
    }

    @Override
    public final void deleteById(int etiquetaId) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = this.deleteStatement;
        SupportSQLiteStatement compiled = statement.acquire();
        compiled.bindLong(1, etiquetaId);
        try {
            db.beginTransaction();
            try {
                compiled.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            statement.release(compiled);
        }
    }

    @Override
    public final ArrayList<DTEtiqueta> findTagsByMovimiento(int movId) {
        // The single placeholder filters the join by scheduled movement; acquire takes the
        // argument count, 1, so the pooled query holds exactly one binding.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT e.* FROM MovimientoProgEtiqueta me INNER JOIN Etiqueta e ON me.MovProgEtiquetaEtiquetaId = e.EtiquetaId WHERE MovEtiquetaMovProgId = ?", 1);
        query.bindLong(1, movId);
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false);
        ArrayList<DTEtiqueta> list;
        try {
            // Column indexes are looked up by name once, before the loop; a missing column throws
            // instead of reading the wrong one.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "EtiquetaId");
            int nombreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "EtiquetaNombre");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "EtiquetaColor");
            int fsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "EtiquetaFSId");
            int estadoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "EtiquetaEstado");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                DTEtiqueta etiqueta = new DTEtiqueta();
                etiqueta.setEtiquetaId(cursor.getInt(idIndex));
                // Text columns are checked for NULL, so a missing name, color or FSId stays null
                // in the DTO.
                etiqueta.setEtiquetaNombre(cursor.isNull(nombreIndex) ? null : cursor.getString(nombreIndex));
                etiqueta.setEtiquetaColor(cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex));
                etiqueta.setEtiquetaFSId(cursor.isNull(fsIdIndex) ? null : cursor.getString(fsIdIndex));
                etiqueta.setEtiquetaEstado(cursor.getInt(estadoIndex));
                list.add(etiqueta);
            }
        } finally {
            // The cursor is closed and the query returned to Room's pool even if mapping a row
            // throws.
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public final long insert(MovimientoProgEtiqueta etiqueta) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        long id;
        try {
            id = insertionAdapter.insertAndReturnId(etiqueta);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return id;
    }

    @Override
    public final void insertAll(MovimientoProgEtiqueta... etiquetas) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // All links go in through one transaction, so a failure on any of them rolls back the
            // whole batch; an empty call commits nothing.
            insertionAdapter.insert(etiquetas);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
