package app.finance.dao;

import util.SqlBuilderUtil;

import android.database.Cursor;

import converters.Converters;

import G1.f_2;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import java.util.ArrayList;
import java.util.Date;

import n0.o_2;

import p0.a_2;
import p0.b_2;

/**
 * Reads Movimiento rows and turns each cursor row into a DTMovimiento. Every query closes its
 * cursor and releases its statement in a finally block, so both are freed even when a conversion
 * throws.
 */
public final class MovimientoDaoImpl implements MovimientoDao {
    public final FinanzasDataBase_Impl database;
    public final MovimientoAdapter movimientoAdapter;

    /**
     * Returns the latest MovimientoFecha among the given account ids, converted through
     * Converters.fromTimestamp.
     */
    @Override
    public final Date maxFecha(int[] cuentaIds) {
        StringBuilder query = SqlBuilderUtil.newBuilder("SELECT MAX(MovimientoFecha) FROM Movimiento WHERE MovimientoCuentaId IN (");
        int arity = (cuentaIds == null) ? 1 : cuentaIds.length;
        f_2.c(query, arity);
        query.append(")");
        o_2 statement = o_2.e(arity, query.toString());
        if (cuentaIds == null) {
            statement.q0(1);
        } else {
            // SQL parameter indexes start at 1 and run in array order. They must match the
            // placeholder count from arity, one slot for each element.
            int index = 1;
            for (int cuentaId : cuentaIds) {
                statement.j0(index, cuentaId);
                index++;
            }
        }
        database.b();
        Cursor cursor = b_2.b(database, statement, false);
        try {
            // MAX with no GROUP BY always yields one row, even when no movimiento matches. In that
            // case column 0 is NULL and takes the null path, so the else branch is reached only if
            // the cursor has no row.
            if (cursor.moveToFirst()) {
                return Converters.fromTimestamp(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
            }
            else {
                return null;
            }
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Looks up a single movimiento by MovimientoFSId. Null and non-null ids are bound on separate
     * paths.
     */
    @Override
    public final DTMovimiento findByFsIdMovimiento(String movimientoFsId) {
        // The zeros fill the category, currency and flag columns that the joined query in
        // listRecent takes from other tables. They keep the alias set the mapping below expects,
        // so those fields come back as 0 or false. The misspelled aliases such as
        // MovimientoSubCategroiaIsColorful must stay the same in the SQL and in the name lookups,
        // or the lookup no longer matches the column.
        o_2 statement = o_2.e(1,
                "SELECT m.* , 0 as MovimientoCategoriaId,0 as MovimientoCategoriaTipo,0 as MovimientoSubCategroiaIsColorful, 0 as esItemReconocimiento, 0 as MovimientoCategroiaIsColorful, 0 as MovimientoTipoItem, 0 as MovimientoCategoriaSigno, 0 as MovimientoCuentaMonedaId, 0 as MovimientoCategoriaExclude, 0 as MovimientoSubCategoriaExclude  FROM Movimiento m WHERE MovimientoFSId = ?");
        if (movimientoFsId == null) {
            statement.q0(1);
        } else {
            statement.d0(1, movimientoFsId);
        }
        database.b();
        Cursor cursor = b_2.b(database, statement, false);
        try {
            // Column positions are looked up by name once per cursor, so the row mapping does not
            // depend on the order of columns in m.*.
            int columnMovimientoId = a_2.b(cursor, "MovimientoId");
            int columnMovimientoFSId = a_2.b(cursor, "MovimientoFSId");
            int columnMovimientoNombre = a_2.b(cursor, "MovimientoNombre");
            int columnMovimientoDescripcion = a_2.b(cursor, "MovimientoDescripcion");
            int columnMovimientoImporte = a_2.b(cursor, "MovimientoImporte");
            int columnMovimientoSigno = a_2.b(cursor, "MovimientoSigno");
            int columnMovimientoFecha = a_2.b(cursor, "MovimientoFecha");
            int columnMovimientoFechaCreacion = a_2.b(cursor, "MovimientoFechaCreacion");
            int columnMovimientoCuentaId = a_2.b(cursor, "MovimientoCuentaId");
            int columnMovimientoSubCategoriaId = a_2.b(cursor, "MovimientoSubCategoriaId");
            int columnMovimientoAdjuntoPath = a_2.b(cursor, "MovimientoAdjuntoPath");
            int columnMovimientoAdjuntoPath2 = a_2.b(cursor, "MovimientoAdjuntoPath2");
            int columnMovimientoAdjuntoPath3 = a_2.b(cursor, "MovimientoAdjuntoPath3");
            int columnMovimientoMovimientoProgramadoId = a_2.b(cursor, "MovimientoMovimientoProgramadoId");
            int columnMovimientoUsuarioCreador = a_2.b(cursor, "MovimientoUsuarioCreador");
            int columnMovimientoPendiente = a_2.b(cursor, "MovimientoPendiente");
            int columnMovimientoAdelantoMovProg = a_2.b(cursor, "MovimientoAdelantoMovProg");
            int columnMovimientoByMic = a_2.b(cursor, "MovimientoByMic");
            int columnMovimientoByMicMensaje = a_2.b(cursor, "MovimientoByMicMensaje");
            int columnMovimientoCategoriaId = a_2.b(cursor, "MovimientoCategoriaId");
            int columnMovimientoCategoriaTipo = a_2.b(cursor, "MovimientoCategoriaTipo");
            int columnMovimientoSubCategroiaIsColorful = a_2.b(cursor, "MovimientoSubCategroiaIsColorful");
            int columnEsItemReconocimiento = a_2.b(cursor, "esItemReconocimiento");
            int columnMovimientoCategroiaIsColorful = a_2.b(cursor, "MovimientoCategroiaIsColorful");
            int columnMovimientoTipoItem = a_2.b(cursor, "MovimientoTipoItem");
            int columnMovimientoCategoriaSigno = a_2.b(cursor, "MovimientoCategoriaSigno");
            int columnMovimientoCuentaMonedaId = a_2.b(cursor, "MovimientoCuentaMonedaId");
            int columnMovimientoCategoriaExclude = a_2.b(cursor, "MovimientoCategoriaExclude");
            int columnMovimientoSubCategoriaExclude = a_2.b(cursor, "MovimientoSubCategoriaExclude");
            DTMovimiento movimiento = null;
            // Only the first row is mapped. The query has no ORDER BY, so if several rows share
            // the FSId, the row returned is the one SQLite yields first. The method returns null
            // when nothing matches.
            if (cursor.moveToFirst()) {
                movimiento = new DTMovimiento();
                movimiento.setMovimientoId(cursor.getInt(columnMovimientoId));
                movimiento.setMovimientoFSId(cursor.isNull(columnMovimientoFSId) ? null : cursor.getString(columnMovimientoFSId));
                movimiento.setMovimientoNombre(cursor.isNull(columnMovimientoNombre) ? null : cursor.getString(columnMovimientoNombre));
                movimiento.setMovimientoDescripcion(cursor.isNull(columnMovimientoDescripcion) ? null : cursor.getString(columnMovimientoDescripcion));
                // The amount is read as text and converted by Converters.toImporte, not read as a
                // numeric column.
                movimiento.setMovimientoImporte(Converters.toImporte(cursor.isNull(columnMovimientoImporte) ? null : cursor.getString(columnMovimientoImporte)));
                // Integer columns read without an isNull check turn a stored NULL into 0.
                movimiento.setMovimientoSigno(cursor.getInt(columnMovimientoSigno));
                movimiento.MovimientoFecha = Converters.fromTimestamp(cursor.isNull(columnMovimientoFecha) ? null : cursor.getLong(columnMovimientoFecha));
                movimiento.MovimientoFechaCreacion = Converters.fromTimestamp(cursor.isNull(columnMovimientoFechaCreacion) ? null : cursor.getLong(columnMovimientoFechaCreacion));
                movimiento.MovimientoCuentaId = cursor.getInt(columnMovimientoCuentaId);
                movimiento.setMovimientoSubCategoriaId(cursor.getInt(columnMovimientoSubCategoriaId));
                movimiento.setMovimientoAdjuntoPath(cursor.isNull(columnMovimientoAdjuntoPath) ? null : cursor.getString(columnMovimientoAdjuntoPath));
                movimiento.setMovimientoAdjuntoPath2(cursor.isNull(columnMovimientoAdjuntoPath2) ? null : cursor.getString(columnMovimientoAdjuntoPath2));
                movimiento.setMovimientoAdjuntoPath3(cursor.isNull(columnMovimientoAdjuntoPath3) ? null : cursor.getString(columnMovimientoAdjuntoPath3));
                // This nullable id is checked with isNull first because a cursor's getInt reads
                // SQL NULL as 0. The check keeps "no scheduled movimiento" apart from an id of 0.
                movimiento.setMovimientoMovimientoProgramadoId(cursor.isNull(columnMovimientoMovimientoProgramadoId) ? null : cursor.getInt(columnMovimientoMovimientoProgramadoId));
                movimiento.setMovimientoUsuarioCreador(cursor.isNull(columnMovimientoUsuarioCreador) ? null : cursor.getString(columnMovimientoUsuarioCreador));
                // Flags are stored as integers, and any nonzero value reads as true.
                movimiento.setMovimientoPendiente(cursor.getInt(columnMovimientoPendiente) != 0);
                movimiento.setMovimientoAdelantoMovProg(cursor.getInt(columnMovimientoAdelantoMovProg) != 0);
                movimiento.setMovimientoByMic(cursor.getInt(columnMovimientoByMic) != 0);
                movimiento.setMovimientoByMicMensaje(cursor.isNull(columnMovimientoByMicMensaje) ? null : cursor.getString(columnMovimientoByMicMensaje));
                movimiento.setMovimientoCategoriaId(cursor.getInt(columnMovimientoCategoriaId));
                movimiento.setMovimientoCategoriaTipo(cursor.getInt(columnMovimientoCategoriaTipo));
                movimiento.setMovimientoSubCategroiaIsColorful(cursor.getInt(columnMovimientoSubCategroiaIsColorful) != 0);
                movimiento.setEsItemReconocimiento(cursor.getInt(columnEsItemReconocimiento) != 0);
                movimiento.setMovimientoCategroiaIsColorful(cursor.getInt(columnMovimientoCategroiaIsColorful) != 0);
                movimiento.setMovimientoTipoItem(cursor.getInt(columnMovimientoTipoItem));
                movimiento.setMovimientoCategoriaSigno(cursor.getInt(columnMovimientoCategoriaSigno));
                movimiento.setMovimientoCuentaMonedaId(cursor.getInt(columnMovimientoCuentaMonedaId));
                movimiento.setMovimientoCategoriaExclude(cursor.getInt(columnMovimientoCategoriaExclude) != 0);
                movimiento.setMovimientoSubCategoriaExclude(cursor.getInt(columnMovimientoSubCategoriaExclude) != 0);
            }

            return movimiento;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Lists the movimientos of one account together with the names, colors, icons and currency
     * symbol taken from its account, currency, subcategory and category rows.
     */
    @Override
    public final ArrayList listRecent(int cuentaId) {
        // Each INNER JOIN drops any movimiento whose account, currency, subcategory or category
        // row does not exist. Such rows never appear here, even though the Movimiento table holds
        // them. The WHERE fixes a single account, so ordering by CuentaId changes nothing, and the
        // order is newest MovimientoFecha first. Rows with the same date come back in no set
        // order. No LIMIT is applied, so every movimiento of the account is returned.
        o_2 statement = o_2.e(1,
                "SELECT mov.*, sub.SubCategoriaCategoriaId as MovimientoCategoriaId, cuenta.CuentaMonedaId as MovimientoMonedaId," +
                        "cuenta.CuentaNombre as MovimientoCuentaNombre," +
                        "cuenta.CuentaDescripcion as MovimientoCuentaDescripcion," +
                        "mon.MonedaId as MovimientoCuentaMonedaId," +
                        "mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo," +
                        "mon.MonedaSimbolo as MovimientoMonedaSimbolo," +
                        "cat.CategoriaNombre as MovimientoCategoriaNombre," +
                        "sub.SubCategoriaNombre as MovimientoSubCategoriaNombre, sub.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, 0 as MovimientoTipoItem, 0 as MovimientoMonedaId, sub.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful, sub.SubCategoriaColor as MovimientoSubCategoriaColor, sub.SubCategoriaIcono as MovimientoSubCategoriaIcono,cat.CategoriaTipo as MovimientoCategoriaTipo, cat.CategoriaIconIsColorful as MovimientoCategroiaIsColorful, sub.SubCategoriaExclude as MovimientoSubCategoriaExclude,cat.CategoriaExclude as MovimientoCategoriaExclude,mon.MonedaSimbolo as MovimientoMonedaSimbolo, mon.MonedaDescripcion as MovimientoMoneda, 0 as MovimientoCategoriaSigno,0 as esItemReconocimiento" +
                        " FROM Movimiento mov" +
                        " INNER JOIN Cuenta cuenta ON mov.MovimientoCuentaId = cuenta.CuentaId" +
                        " INNER JOIN Moneda mon ON cuenta.CuentaMonedaId = mon.MonedaId " +
                        " INNER JOIN SubCategoria sub ON mov.MovimientoSubCategoriaId = sub.SubCategoriaId"+
                        " INNER JOIN Categoria cat ON sub.SubCategoriaCategoriaId = cat.CategoriaId" +
                        " WHERE cuenta.CuentaId = ?"+
                        " ORDER BY cuenta.CuentaId, mov.MovimientoFecha DESC");
        statement.j0(1, cuentaId);
        this.database.b();
        Cursor cursor = b_2.b(this.database, statement, false);
        try {
            int columnMovimientoId = a_2.b(cursor, "MovimientoId");
            int columnMovimientoFSId = a_2.b(cursor, "MovimientoFSId");
            int columnMovimientoNombre = a_2.b(cursor, "MovimientoNombre");
            int columnMovimientoDescripcion = a_2.b(cursor, "MovimientoDescripcion");
            int columnMovimientoImporte = a_2.b(cursor, "MovimientoImporte");
            int columnMovimientoSigno = a_2.b(cursor, "MovimientoSigno");
            int columnMovimientoFecha = a_2.b(cursor, "MovimientoFecha");
            int columnMovimientoFechaCreacion = a_2.b(cursor, "MovimientoFechaCreacion");
            int columnMovimientoCuentaId = a_2.b(cursor, "MovimientoCuentaId");
            int columnMovimientoSubCategoriaId = a_2.b(cursor, "MovimientoSubCategoriaId");
            int columnMovimientoAdjuntoPath = a_2.b(cursor, "MovimientoAdjuntoPath");
            int columnMovimientoAdjuntoPath2 = a_2.b(cursor, "MovimientoAdjuntoPath2");
            int columnMovimientoAdjuntoPath3 = a_2.b(cursor, "MovimientoAdjuntoPath3");
            int columnMovimientoMovimientoProgramadoId = a_2.b(cursor, "MovimientoMovimientoProgramadoId");
            int columnMovimientoUsuarioCreador = a_2.b(cursor, "MovimientoUsuarioCreador");
            int columnMovimientoPendiente = a_2.b(cursor, "MovimientoPendiente");
            int columnMovimientoAdelantoMovProg = a_2.b(cursor, "MovimientoAdelantoMovProg");
            int columnMovimientoByMic = a_2.b(cursor, "MovimientoByMic");
            int columnMovimientoByMicMensaje = a_2.b(cursor, "MovimientoByMicMensaje");
            int columnMovimientoCategoriaId = a_2.b(cursor, "MovimientoCategoriaId");
            int columnMovimientoCuentaNombre = a_2.b(cursor, "MovimientoCuentaNombre");
            int columnMovimientoCuentaDescripcion = a_2.b(cursor, "MovimientoCuentaDescripcion");
            int columnMovimientoCuentaMonedaId = a_2.b(cursor, "MovimientoCuentaMonedaId");
            int columnMovimientoCuentaMonedaSimbolo = a_2.b(cursor, "MovimientoCuentaMonedaSimbolo");
            int columnMovimientoCategoriaNombre = a_2.b(cursor, "MovimientoCategoriaNombre");
            int columnMovimientoSubCategoriaNombre = a_2.b(cursor, "MovimientoSubCategoriaNombre");
            int columnMovimientoSubCategoriaColorLight = a_2.b(cursor, "MovimientoSubCategoriaColorLight");
            int columnMovimientoTipoItem = a_2.b(cursor, "MovimientoTipoItem");
            int columnMovimientoSubCategroiaIsColorful = a_2.b(cursor, "MovimientoSubCategroiaIsColorful");
            int columnMovimientoSubCategoriaColor = a_2.b(cursor, "MovimientoSubCategoriaColor");
            int columnMovimientoSubCategoriaIcono = a_2.b(cursor, "MovimientoSubCategoriaIcono");
            int columnMovimientoCategoriaTipo = a_2.b(cursor, "MovimientoCategoriaTipo");
            int columnMovimientoCategroiaIsColorful = a_2.b(cursor, "MovimientoCategroiaIsColorful");
            int columnMovimientoSubCategoriaExclude = a_2.b(cursor, "MovimientoSubCategoriaExclude");
            int columnMovimientoCategoriaExclude = a_2.b(cursor, "MovimientoCategoriaExclude");
            int columnMovimientoCategoriaSigno = a_2.b(cursor, "MovimientoCategoriaSigno");
            int columnEsItemReconocimiento = a_2.b(cursor, "esItemReconocimiento");
            // The list is sized to the row count up front. An account with no matching rows gives
            // an empty list, never null.
            ArrayList<DTMovimiento> result = new ArrayList(cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits every row, starting
            // with the first.
            while (cursor.moveToNext()) {
                DTMovimiento movimiento = new DTMovimiento();
                movimiento.setMovimientoId(cursor.getInt(columnMovimientoId));
                movimiento.setMovimientoFSId(cursor.isNull(columnMovimientoFSId) ? null : cursor.getString(columnMovimientoFSId));
                movimiento.setMovimientoNombre(cursor.isNull(columnMovimientoNombre) ? null : cursor.getString(columnMovimientoNombre));
                movimiento.setMovimientoDescripcion(cursor.isNull(columnMovimientoDescripcion) ? null : cursor.getString(columnMovimientoDescripcion));
                movimiento.setMovimientoImporte(Converters.toImporte(cursor.isNull(columnMovimientoImporte) ? null : cursor.getString(columnMovimientoImporte)));
                movimiento.setMovimientoSigno(cursor.getInt(columnMovimientoSigno));
                movimiento.MovimientoFecha = Converters.fromTimestamp(cursor.isNull(columnMovimientoFecha) ? null : cursor.getLong(columnMovimientoFecha));
                movimiento.MovimientoFechaCreacion = Converters.fromTimestamp(cursor.isNull(columnMovimientoFechaCreacion) ? null : cursor.getLong(columnMovimientoFechaCreacion));
                movimiento.MovimientoCuentaId = cursor.getInt(columnMovimientoCuentaId);
                movimiento.setMovimientoSubCategoriaId(cursor.getInt(columnMovimientoSubCategoriaId));
                movimiento.setMovimientoAdjuntoPath(cursor.isNull(columnMovimientoAdjuntoPath) ? null : cursor.getString(columnMovimientoAdjuntoPath));
                movimiento.setMovimientoAdjuntoPath2(cursor.isNull(columnMovimientoAdjuntoPath2) ? null : cursor.getString(columnMovimientoAdjuntoPath2));
                movimiento.setMovimientoAdjuntoPath3(cursor.isNull(columnMovimientoAdjuntoPath3) ? null : cursor.getString(columnMovimientoAdjuntoPath3));
                movimiento.setMovimientoMovimientoProgramadoId(cursor.isNull(columnMovimientoMovimientoProgramadoId) ? null : cursor.getInt(columnMovimientoMovimientoProgramadoId));
                movimiento.setMovimientoUsuarioCreador(cursor.isNull(columnMovimientoUsuarioCreador) ? null : cursor.getString(columnMovimientoUsuarioCreador));
                movimiento.setMovimientoPendiente(cursor.getInt(columnMovimientoPendiente) != 0);
                movimiento.setMovimientoAdelantoMovProg(cursor.getInt(columnMovimientoAdelantoMovProg) != 0);
                movimiento.setMovimientoByMic(cursor.getInt(columnMovimientoByMic) != 0);
                movimiento.setMovimientoByMicMensaje(cursor.isNull(columnMovimientoByMicMensaje) ? null : cursor.getString(columnMovimientoByMicMensaje));
                // In this query the category id comes from the subcategory's
                // SubCategoriaCategoriaId, not from a column of Movimiento.
                movimiento.setMovimientoCategoriaId(cursor.getInt(columnMovimientoCategoriaId));
                movimiento.setMovimientoCuentaNombre(cursor.isNull(columnMovimientoCuentaNombre) ? null : cursor.getString(columnMovimientoCuentaNombre));
                movimiento.MovimientoCuentaDescripcion = cursor.isNull(columnMovimientoCuentaDescripcion) ? null : cursor.getString(columnMovimientoCuentaDescripcion);
                movimiento.setMovimientoCuentaMonedaId(cursor.getInt(columnMovimientoCuentaMonedaId));
                movimiento.setMovimientoCuentaMonedaSimbolo(cursor.isNull(columnMovimientoCuentaMonedaSimbolo) ? null : cursor.getString(columnMovimientoCuentaMonedaSimbolo));
                movimiento.setMovimientoCategoriaNombre(cursor.isNull(columnMovimientoCategoriaNombre) ? null : cursor.getString(columnMovimientoCategoriaNombre));
                movimiento.setMovimientoSubCategoriaNombre(cursor.isNull(columnMovimientoSubCategoriaNombre) ? null : cursor.getString(columnMovimientoSubCategoriaNombre));
                movimiento.setMovimientoSubCategoriaColorLight(cursor.isNull(columnMovimientoSubCategoriaColorLight) ? null : cursor.getString(columnMovimientoSubCategoriaColorLight));
                // TipoItem, CategoriaSigno and esItemReconocimiento are constant 0 in this query,
                // so they always map to 0 or false.
                movimiento.setMovimientoTipoItem(cursor.getInt(columnMovimientoTipoItem));
                movimiento.setMovimientoSubCategroiaIsColorful(cursor.getInt(columnMovimientoSubCategroiaIsColorful) != 0);
                movimiento.setMovimientoSubCategoriaColor(cursor.isNull(columnMovimientoSubCategoriaColor) ? null : cursor.getString(columnMovimientoSubCategoriaColor));
                movimiento.setMovimientoSubCategoriaIcono(cursor.isNull(columnMovimientoSubCategoriaIcono) ? null : cursor.getString(columnMovimientoSubCategoriaIcono));
                movimiento.setMovimientoCategoriaTipo(cursor.getInt(columnMovimientoCategoriaTipo));
                movimiento.setMovimientoCategroiaIsColorful(cursor.getInt(columnMovimientoCategroiaIsColorful) != 0);
                movimiento.setMovimientoSubCategoriaExclude(cursor.getInt(columnMovimientoSubCategoriaExclude) != 0);
                movimiento.setMovimientoCategoriaExclude(cursor.getInt(columnMovimientoCategoriaExclude) != 0);
                movimiento.setMovimientoCategoriaSigno(cursor.getInt(columnMovimientoCategoriaSigno));
                movimiento.setEsItemReconocimiento(cursor.getInt(columnEsItemReconocimiento) != 0);
                result.add(movimiento);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
