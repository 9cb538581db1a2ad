package app.finance.dao;

import android.database.Cursor;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;

import java.util.ArrayList;

import app.categories.statements.DeleteByIdStatement;
import app.categories.statements.SharedInsertionAdapter;

/**
 * Each delete and insert runs between c() and n(), with j() in a finally so it runs whether or not
 * the work in between throws.
 */
public final class TagDao implements MovimientoProgEtiquetaDao {
    public final FinanzasDataBase_Impl database;
    public final SharedInsertionAdapter insertionAdapter;
    public final DeleteByIdStatement deleteStatement;
    public final IdStatement idStatement;

    public TagDao(FinanzasDataBase_Impl database) {
        this.database = database;
        insertionAdapter = new SharedInsertionAdapter(database, 1);
        new SharedStatement(database, 0);
        deleteStatement = new DeleteByIdStatement(database, 1);
        idStatement = new IdStatement(database, 0);
    }

    /**
     * Removes the rows bound to movId through idStatement. compiled is handed back to statement.d
     * in the outer finally, even when w() throws.
     */
    @Override
    public final void deleteByMovimiento(int movId) {
        n0.m_2 db = this.database;
        db.b();
        n0.s_2 statement = this.idStatement;
        r0.f_2 compiled = statement.a();
        // Placeholder indices start at 1.
        compiled.j0(1, movId);
        try {
            db.c();
            try {
                compiled.w();
                db.n();
            } finally {
                db.j();
            }
        } finally {
            statement.d(compiled);
        }
    }

    /**
     * Same sequence as deleteByMovimiento, run through deleteStatement with etiquetaId.
     */
    @Override
    public final void deleteById(int etiquetaId) {
        n0.m_2 db = this.database;
        db.b();
        n0.s_2 statement = this.deleteStatement;
        r0.f_2 compiled = statement.a();
        compiled.j0(1, etiquetaId);
        try {
            db.c();
            try {
                compiled.w();
                db.n();
            } finally {
                db.j();
            }
        } finally {
            statement.d(compiled);
        }
    }

    @Override
    public final ArrayList<DTEtiqueta> findTagsByMovimiento(int movId) {
        // One placeholder. Only Etiqueta columns come back (e.*), joined through
        // MovimientoProgEtiqueta.
        n0.o_2 query = n0.o_2.e(1,
                "SELECT e.* FROM MovimientoProgEtiqueta me INNER JOIN Etiqueta e ON me.MovProgEtiquetaEtiquetaId = e.EtiquetaId WHERE MovEtiquetaMovProgId = ?");
        query.j0(1, movId);
        n0.m_2 db = this.database;
        db.b();
        Cursor cursor = p0.b_2.b(db, query, false);
        ArrayList<DTEtiqueta> list;
        try {
            // Columns are looked up by name, so the order of the select list does not matter.
            int idIndex = p0.a_2.b(cursor, "EtiquetaId");
            int nombreIndex = p0.a_2.b(cursor, "EtiquetaNombre");
            int colorIndex = p0.a_2.b(cursor, "EtiquetaColor");
            int fsIdIndex = p0.a_2.b(cursor, "EtiquetaFSId");
            int estadoIndex = p0.a_2.b(cursor, "EtiquetaEstado");
            // Sized from the row count. No rows gives an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                DTEtiqueta etiqueta = new DTEtiqueta();
                etiqueta.setEtiquetaId(cursor.getInt(idIndex));
                // Nullable text columns map to null. Id and estado are read as int without a null
                // check.
                etiqueta.setEtiquetaNombre(cursor.isNull(nombreIndex) ? null : cursor.getString(nombreIndex));
                etiqueta.setEtiquetaColor(cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex));
                etiqueta.setEtiquetaFSId(cursor.isNull(fsIdIndex) ? null : cursor.getString(fsIdIndex));
                etiqueta.setEtiquetaEstado(cursor.getInt(estadoIndex));
                list.add(etiqueta);
            }
        } finally {
            // The cursor and the query are released even if mapping a row throws.
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Returns the value from insertionAdapter.h for the single row.
     */
    @Override
    public final long insert(MovimientoProgEtiqueta etiqueta) {
        n0.m_2 db = this.database;
        db.b();
        db.c();
        long id;
        try {
            id = insertionAdapter.h(etiqueta);
            db.n();
        } finally {
            db.j();
        }
        return id;
    }

    /**
     * All rows go through one c()/n()/j() sequence rather than one per row.
     */
    @Override
    public final void insertAll(MovimientoProgEtiqueta... etiquetas) {
        n0.m_2 db = this.database;
        db.b();
        db.c();
        try {
            insertionAdapter.g(etiquetas);
            db.n();
        } finally {
            db.j();
        }
    }
}
