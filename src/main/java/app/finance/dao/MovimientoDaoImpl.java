package app.finance.dao;
import util.SqlBuilderUtil;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import converters.Converters;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import sqlutil.PlaceholderUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Room-style DAO for Movimiento rows. Each query joins a movement with its account, the account's
 * currency, and its subcategory and category. Aliased columns are copied into DTMovimiento by
 * name, so every alias in the SQL must match the string looked up on the cursor exactly.
 */
public final class MovimientoDaoImpl implements MovimientoDao {
    public final FinanzasDataBase_Impl database;
    public final DeleteMovimientoAdapter deleteAdapter;
    public final MovimientoAdapter helper;
    public final InsertMovimientoAdapter insertAdapter;
    public final DeleteByMovimientoIdAdapter deleteMovimientoAdapter;
    public final DeleteByFirestoreIdAdapter deleteByFsIdAdapter;
    public final DeleteByCuentaIdAdapter cuentaAdapter;
    public final DeleteByCategoriaIdAdapter categoriaAdapter;

    public MovimientoDaoImpl(FinanzasDataBase_Impl database) {

        this.database = database;
        deleteAdapter = new DeleteMovimientoAdapter(database, 0);
        helper = new MovimientoAdapter(database);
        insertAdapter = new InsertMovimientoAdapter(database, 0);
        deleteMovimientoAdapter = new DeleteByMovimientoIdAdapter(database, 1);
        deleteByFsIdAdapter = new DeleteByFirestoreIdAdapter(database, 1);
        new DeleteTransferenciaByCierreAdapter(database, 0);
        cuentaAdapter = new DeleteByCuentaIdAdapter(database, 0);
        categoriaAdapter = new DeleteByCategoriaIdAdapter(database, 0);
    }

    @Override
    public ArrayList<DTMovimiento> listBasic() {
        String sql = "SELECT mov.*, 0 as MovimientoTipoItem, c.CategoriaTipo as MovimientoCategoriaTipo,";
        sql += " mon.MonedaSimbolo as MovimientoMonedaSimbolo,";
        sql += "cuenta.CuentaMonedaId as MovimientoMonedaId,";
        sql += "cuenta.CuentaNombre as MovimientoCuentaNombre,";
        sql += "cuenta.CuentaDescripcion as MovimientoCuentaDescripcion,";
        sql += "mon.MonedaId as MovimientoCuentaMonedaId,";
        sql += "mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo, ";
        // MovimientoTipoItem and MovimientoMonedaId are already selected above with other values
        // (0 and the account currency id). The name lookup on the cursor then meets two columns
        // with the same name, so removing or moving either copy can change what the item receives.
        sql += "1 as MovimientoTipoItem, 0 as MovimientoMonedaId,0 as MovimientoCategoriaId, 0 as esItemReconocimiento,  ";
        sql += "mp.MovimientoProgramadoFSId as MovimientoProgramadoFSId, ";
        sql += "s.SubcategoriaNombre as MovimientoSubCategoriaNombre, ";
        sql += "s.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful, ";
        sql += " s.SubCategoriaColor as MovimientoSubCategoriaColor,";
        sql += " s.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, ";
        sql += " s.SubCategoriaIcono as MovimientoSubCategoriaIcono, ";
        sql += " s.SubCategoriaExclude as MovimientoSubCategoriaExclude,c.CategoriaExclude as MovimientoCategoriaExclude, 0 as MovimientoCategroiaIsColorful,0 as MovimientoCategoriaSigno ";
        sql += " FROM Movimiento mov INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId ";
        sql += " INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId ";
        sql += " INNER JOIN Cuenta cuenta ON mov.MovimientoCuentaId = cuenta.CuentaId ";
        sql += " INNER JOIN Moneda mon ON cuenta.CuentaMonedaId = mon.MonedaId ";
        // The LEFT JOIN keeps movements that have no scheduled parent; for them
        // MovimientoProgramadoFSId comes back null.
        sql += " LEFT JOIN MovimientoProgramado mp ON mov.MovimientoMovimientoProgramadoId = mp.MovimientoProgramadoId";
        sql += " WHERE mov.MovimientoByMic = 1";

        // The limit is a bound parameter rather than inline text, so the acquire call below must
        // reserve exactly one slot for it.
        sql += " ORDER BY MovimientoId DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, 100);
        this.database.b();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            final int _cursorIndexOfIdMovimiento = CursorUtil.b(_cursor, "MovimientoId");
            final int _cursorIndexOfFsId = CursorUtil.b(_cursor, "MovimientoFSId");
            final int _cursorIndexOfNombre = CursorUtil.b(_cursor, "MovimientoNombre");
            final int _cursorIndexOfDescripcion = CursorUtil.b(_cursor, "MovimientoDescripcion");
            final int _cursorIndexOfImporte = CursorUtil.b(_cursor, "MovimientoImporte");
            final int _cursorIndexOfSigno = CursorUtil.b(_cursor, "MovimientoSigno");
            final int _cursorIndexOfFecha = CursorUtil.b(_cursor, "MovimientoFecha");
            final int _cursorIndexOfFechaCreacion = CursorUtil.b(_cursor, "MovimientoFechaCreacion");
            final int _cursorIndexOfIdCuenta = CursorUtil.b(_cursor, "MovimientoCuentaId");
            final int _cursorIndexOfIdSubCategoria = CursorUtil.b(_cursor, "MovimientoSubCategoriaId");
            final int _cursorIndexOfAdjuntoPath = CursorUtil.b(_cursor, "MovimientoAdjuntoPath");
            final int _cursorIndexOfAdjuntoPath2 = CursorUtil.b(_cursor, "MovimientoAdjuntoPath2");
            final int _cursorIndexOfAdjuntoPath3 = CursorUtil.b(_cursor, "MovimientoAdjuntoPath3");
            final int _cursorIndexOfMovProgId = CursorUtil.b(_cursor, "MovimientoMovimientoProgramadoId");
            final int _cursorIndexOfUsuarioCreador = CursorUtil.b(_cursor, "MovimientoUsuarioCreador");
            final int _cursorIndexOfMovimientoPendiente = CursorUtil.b(_cursor, "MovimientoPendiente");
            final int _cursorIndexOfMovProgAdelanto = CursorUtil.b(_cursor, "MovimientoAdelantoMovProg");
            final int _cursorIndexOfByMic = CursorUtil.b(_cursor, "MovimientoByMic");
            final int _cursorIndexOfByMicMensaje = CursorUtil.b(_cursor, "MovimientoByMicMensaje");

            final int _cursorIndexOfTipoItem = CursorUtil.b(_cursor, "MovimientoTipoItem");
            final int _cursorIndexOfCategoriaTipo = CursorUtil.b(_cursor, "MovimientoCategoriaTipo");
            // Despite the variable name, this index is of the account name column and feeds
            // setMovimientoCuentaNombre. MovimientoMonedaSimbolo is selected but not read in this
            // method.
            final int _cursorIndexOfMonedaSimbolo = CursorUtil.b(_cursor, "MovimientoCuentaNombre");
            final int _cursorIndexOfMonedaDescripcion = CursorUtil.b(_cursor, "MovimientoCuentaDescripcion");
            final int _cursorIndexOfMonedaId = CursorUtil.b(_cursor, "MovimientoCuentaMonedaId");
            final int _cursorIndexOfMonedaSimboloCuenta = CursorUtil.b(_cursor, "MovimientoCuentaMonedaSimbolo");
            final int _cursorIndexOfCategoriaId = CursorUtil.b(_cursor, "MovimientoCategoriaId");
            final int _cursorIndexEsItemReconocimiento = CursorUtil.b(_cursor, "esItemReconocimiento");
            final int _cursorIndexOfMovimientoProgramadoFSId = CursorUtil.b(_cursor, "MovimientoProgramadoFSId");
            final int _cursorIndexOfSubCategoriaNombre = CursorUtil.b(_cursor, "MovimientoSubCategoriaNombre");
            // These two names are swapped relative to their columns: the first index reads the
            // is-colorful flag and the second reads the color string. Their uses further down
            // follow the columns, not the names.
            final int _cursorIndexOfSubCategoriaColor = CursorUtil.b(_cursor, "MovimientoSubCategroiaIsColorful");
            final int _cursorIndexOfSubCategoriaColorIsColorful = CursorUtil.b(_cursor, "MovimientoSubCategoriaColor");
            final int _cursorIndexOfSubCategoriaColorLight = CursorUtil.b(_cursor, "MovimientoSubCategoriaColorLight");
            final int _cursorIndexOfSubCategoriaIcono = CursorUtil.b(_cursor, "MovimientoSubCategoriaIcono");
            final int _cursorIndexOfSubCategoriaExclude = CursorUtil.b(_cursor, "MovimientoSubCategoriaExclude");
            final int _cursorIndexOfCategoriaExclude = CursorUtil.b(_cursor, "MovimientoCategoriaExclude");
            final int _cursorIndexOfCategoriaIsColorfull = CursorUtil.b(_cursor, "MovimientoCategroiaIsColorful");
            final int _cursorIndexOfCategoriaCategoriaSigno = CursorUtil.b(_cursor, "MovimientoCategoriaSigno");


            // Presizing to getCount keeps the list from growing inside the loop. An empty result
            // gives an empty list, never null.
            final ArrayList<DTMovimiento> _result = new ArrayList<DTMovimiento>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DTMovimiento _item;
                _item = new DTMovimiento();

                _item.setMovimientoId(_cursor.getInt(_cursorIndexOfIdMovimiento));

                // Nullable text columns are checked with isNull first so that a SQL NULL reaches
                // the item as Java null.
                final String _tmpFsId;
                if (_cursor.isNull(_cursorIndexOfFsId)) {
                    _tmpFsId = null;
                } else {
                    _tmpFsId = _cursor.getString(_cursorIndexOfFsId);
                }
                _item.setMovimientoFSId(_tmpFsId);

                final String _tmpNombre;
                if (_cursor.isNull(_cursorIndexOfNombre)) {
                    _tmpNombre = null;
                } else {
                    _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
                }
                _item.setMovimientoNombre(_tmpNombre);

                final String _tmpDescripcion;
                if (_cursor.isNull(_cursorIndexOfDescripcion)) {
                    _tmpDescripcion = null;
                } else {
                    _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
                }
                _item.setMovimientoDescripcion(_tmpDescripcion);

                // The amount is read with getString and passed to parseImporte. A NULL amount
                // reaches parseImporte as null.
                final String _tmpImporte;
                if (_cursor.isNull(_cursorIndexOfImporte)) {
                    _tmpImporte = null;
                } else {
                    _tmpImporte = _cursor.getString(_cursorIndexOfImporte);
                }

                _item.setMovimientoImporte(Converters.parseImporte(_tmpImporte));
                _item.setMovimientoSigno(_cursor.getInt(_cursorIndexOfSigno));


                final Long _tmpFecha;
                if (_cursor.isNull(_cursorIndexOfFecha)) {
                    _tmpFecha = null;
                } else {
                    _tmpFecha = _cursor.getLong(_cursorIndexOfFecha);
                }
                _item.MovimientoFecha = Converters.toDate(_tmpFecha);
                final Long _tmpFechaCreacion;
                if (_cursor.isNull(_cursorIndexOfFechaCreacion)) {
                    _tmpFechaCreacion = null;
                } else {
                    _tmpFechaCreacion = _cursor.getLong(_cursorIndexOfFechaCreacion);
                }
                _item.MovimientoFechaCreacion = Converters.toDate(_tmpFechaCreacion);

                _item.MovimientoCuentaId = _cursor.getInt(_cursorIndexOfIdCuenta);

                _item.setMovimientoSubCategoriaId(_cursor.getInt(_cursorIndexOfIdSubCategoria));
                final String _tmpAdjuntoPath;
                if (_cursor.isNull(_cursorIndexOfAdjuntoPath)) {
                    _tmpAdjuntoPath = null;
                } else {
                    _tmpAdjuntoPath = _cursor.getString(_cursorIndexOfAdjuntoPath);
                }
                _item.setMovimientoAdjuntoPath(_tmpAdjuntoPath);
                final String _tmpAdjuntoPath2;
                if (_cursor.isNull(_cursorIndexOfAdjuntoPath2)) {
                    _tmpAdjuntoPath2 = null;
                } else {
                    _tmpAdjuntoPath2 = _cursor.getString(_cursorIndexOfAdjuntoPath2);
                }
                _item.setMovimientoAdjuntoPath2(_tmpAdjuntoPath2);
                final String _tmpAdjuntoPath3;
                if (_cursor.isNull(_cursorIndexOfAdjuntoPath3)) {
                    _tmpAdjuntoPath3 = null;
                } else {
                    _tmpAdjuntoPath3 = _cursor.getString(_cursorIndexOfAdjuntoPath3);
                }
                _item.setMovimientoAdjuntoPath3(_tmpAdjuntoPath3);

                // Integer rather than int, so a movement without a scheduled parent keeps null
                // instead of 0.
                final Integer _tmpMovProgId;
                if (_cursor.isNull(_cursorIndexOfMovProgId)) {
                    _tmpMovProgId = null;
                } else {
                    _tmpMovProgId = _cursor.getInt(_cursorIndexOfMovProgId);
                }
                _item.setMovimientoMovimientoProgramadoId(_tmpMovProgId);
                final String _tmpUsuarioCreador;
                if (_cursor.isNull(_cursorIndexOfUsuarioCreador)) {
                    _tmpUsuarioCreador = null;
                } else {
                    _tmpUsuarioCreador = _cursor.getString(_cursorIndexOfUsuarioCreador);
                }
                _item.setMovimientoUsuarioCreador(_tmpUsuarioCreador);
                // Flags are stored as integers, and any nonzero value becomes true.
                final boolean _tmpPendiente;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfMovimientoPendiente);
                _tmpPendiente = _tmp != 0;
                _item.setMovimientoPendiente(_tmpPendiente);
                final boolean _tmpAdelanto;
                final int _tmp2;
                _tmp2 = _cursor.getInt(_cursorIndexOfMovProgAdelanto);
                _tmpAdelanto = _tmp2 != 0;
                _item.setMovimientoAdelantoMovProg(_tmpAdelanto);
                final boolean _tmpByMic;
                final int _tmp3;
                _tmp3 = _cursor.getInt(_cursorIndexOfByMic);
                _tmpByMic = _tmp3 != 0;
                _item.setMovimientoByMic(_tmpByMic);
                final String _tmpByMicMensaje;
                if (_cursor.isNull(_cursorIndexOfByMicMensaje)) {
                    _tmpByMicMensaje = null;
                } else {
                    _tmpByMicMensaje = _cursor.getString(_cursorIndexOfByMicMensaje);
                }
                _item.setMovimientoByMicMensaje(_tmpByMicMensaje);


                _item.setMovimientoTipoItem(_cursor.getInt(_cursorIndexOfTipoItem));
                _item.setMovimientoCategoriaTipo(_cursor.getInt(_cursorIndexOfCategoriaTipo));

                final String _tmpMovimientoMonedaSimbolo;
                if (_cursor.isNull(_cursorIndexOfMonedaSimbolo)) {
                    _tmpMovimientoMonedaSimbolo = null;
                } else {
                    _tmpMovimientoMonedaSimbolo = _cursor.getString(_cursorIndexOfMonedaSimbolo);
                }
                _item.setMovimientoCuentaNombre(_tmpMovimientoMonedaSimbolo);

                final String _tmpMonedaDescripcion;
                if (_cursor.isNull(_cursorIndexOfMonedaDescripcion)) {
                    _tmpMonedaDescripcion = null;
                } else {
                    _tmpMonedaDescripcion = _cursor.getString(_cursorIndexOfMonedaDescripcion);
                }

                _item.MovimientoCuentaDescripcion = _tmpMonedaDescripcion;
                _item.setMovimientoCuentaMonedaId(_cursor.getInt(_cursorIndexOfMonedaId));
                final String _tmpMonedaSimbolo;
                if (_cursor.isNull(_cursorIndexOfMonedaSimboloCuenta)) {
                    _tmpMonedaSimbolo = null;
                } else {
                    _tmpMonedaSimbolo = _cursor.getString(_cursorIndexOfMonedaSimboloCuenta);
                }
                _item.setMovimientoCuentaMonedaSimbolo(_tmpMonedaSimbolo);
                _item.setMovimientoCategoriaId(_cursor.getInt(_cursorIndexOfCategoriaId));
                final boolean _tmpEsItemReconocimiento;
                final int _tmpEsItemReconocimiento2;
                _tmpEsItemReconocimiento2 = _cursor.getInt(_cursorIndexEsItemReconocimiento);
                _tmpEsItemReconocimiento = _tmpEsItemReconocimiento2 != 0;
                _item.setEsItemReconocimiento(_tmpEsItemReconocimiento);
                final String _tmpMovimientoProgramadoFSId;
                if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFSId)) {
                    _tmpMovimientoProgramadoFSId = null;
                } else {
                    _tmpMovimientoProgramadoFSId = _cursor.getString(_cursorIndexOfMovimientoProgramadoFSId);
                }
                _item.setMovimientoProgramadoFSId(_tmpMovimientoProgramadoFSId);
                final String _tmpSubcategoriaNombre;
                if (_cursor.isNull(_cursorIndexOfSubCategoriaNombre)) {
                    _tmpSubcategoriaNombre = null;
                } else {
                    _tmpSubcategoriaNombre = _cursor.getString(_cursorIndexOfSubCategoriaNombre);
                }
                _item.setMovimientoSubCategoriaNombre(_tmpSubcategoriaNombre);
                final boolean _tmpCategoriaColor;
                final int _tmpCategoriaColor2;
                _tmpCategoriaColor2 = _cursor.getInt(_cursorIndexOfSubCategoriaColor);
                _tmpCategoriaColor = _tmpCategoriaColor2 != 0;
                _item.setMovimientoSubCategroiaIsColorful(_tmpCategoriaColor);

                final String _tmpCategoriaColorFalseSite;
                if (_cursor.isNull(_cursorIndexOfSubCategoriaColorIsColorful)) {
                    _tmpCategoriaColorFalseSite = null;
                } else {
                    _tmpCategoriaColorFalseSite = _cursor.getString(_cursorIndexOfSubCategoriaColorIsColorful);
                }
                _item.setMovimientoSubCategoriaColor(_tmpCategoriaColorFalseSite);

                final String _tmpCategoriaColorFalseSiteLight;
                if (_cursor.isNull(_cursorIndexOfSubCategoriaColorLight)) {
                    _tmpCategoriaColorFalseSiteLight = null;
                } else {
                    _tmpCategoriaColorFalseSiteLight = _cursor.getString(_cursorIndexOfSubCategoriaColorLight);
                }
                _item.setMovimientoSubCategoriaColorLight(_tmpCategoriaColorFalseSiteLight);
                final String _tmpCategoriaIconos;
                if (_cursor.isNull(_cursorIndexOfSubCategoriaIcono)) {
                    _tmpCategoriaIconos = null;
                } else {
                    _tmpCategoriaIconos = _cursor.getString(_cursorIndexOfSubCategoriaIcono);
                }
                _item.setMovimientoSubCategoriaIcono(_tmpCategoriaIconos);
                final boolean _tmpSubCategroiaExclude;
                final int _tmpSubCategroiaExclude2;
                _tmpSubCategroiaExclude2 = _cursor.getInt(_cursorIndexOfSubCategoriaExclude);
                _tmpSubCategroiaExclude = _tmpSubCategroiaExclude2 != 0;
                _item.setMovimientoSubCategoriaExclude(_tmpSubCategroiaExclude);
                final boolean _tmpCategriaExclude;
                final int _tmpCategoriaExclude2;
                _tmpCategoriaExclude2 = _cursor.getInt(_cursorIndexOfCategoriaExclude);
                _tmpCategriaExclude = _tmpCategoriaExclude2 != 0;
                _item.setMovimientoCategoriaExclude(_tmpCategriaExclude);


                final boolean _tmpCategroiaIsColorful;
                final int _tmpCategroiaIsColorful2;
                _tmpCategroiaIsColorful2 = _cursor.getInt(_cursorIndexOfCategoriaIsColorfull);
                _tmpCategroiaIsColorful = _tmpCategroiaIsColorful2 != 0;
                _item.setMovimientoCategroiaIsColorful(_tmpCategroiaIsColorful);

                _item.setMovimientoCategoriaSigno(_cursor.getInt(_cursorIndexOfCategoriaCategoriaSigno));
                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Live search over movements dated from dateFrom to dateTo, both inclusive through BETWEEN,
     * matched against q and filtered by account, category, subcategory and tag. Each filter is
     * skipped when its all-flag is true; otherwise the row must be in the given id list. Returns
     * at most 500 rows, latest date first, and reruns whenever one of the observed tables changes.
     */
    @Override
    public LiveData<List<DTMovimiento>> liveSearchFiltered(
            final Date dateFrom,
            final Date dateTo,
            final String q,
            final boolean allCategories,
            final int[] categoryIds,
            final boolean allSubcategories,
            final int[] subcategoryIds,
            final boolean allTags,
            final int[] tagIds,
            final boolean allAccounts,
            final int[] accountIds
    ) {
        String _sql = "SELECT mov.*, cuenta.CuentaMonedaId as MovimientoMonedaId,";
        _sql += "cuenta.CuentaNombre as MovimientoCuentaNombre,";
        _sql += "cuenta.CuentaDescripcion as MovimientoCuentaDescripcion,";
        _sql += "mon.MonedaId as MovimientoCuentaMonedaId,";
        _sql += "mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo,";
        _sql += "mon.MonedaSimbolo as MovimientoMonedaSimbolo,";
        _sql += "mon.MonedaCodigo as MovimientoCuentaMonedaCodigo, ";
        _sql += "sub.SubCategoriaCategoriaId as MovimientoCategoriaId,  0 as MovimientoCategroiaIsColorful,";
        _sql += "cat.CategoriaNombre as MovimientoCategoriaNombre, ";
        _sql += "mov.MovimientoSubCategoriaId as MovimientoSubCategoriaId, ";
        _sql += "sub.SubCategoriaNombre as MovimientoSubCategoriaNombre, ";
        _sql += "0 as MovimientoTipoItem,  0 as MovimientoMonedaId, 0 as MovimientoCategoriaId,";
        _sql += "0 as esItemReconocimiento,   ";
        _sql += "sub.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful,";
        _sql += " sub.SubCategoriaColor as MovimientoSubCategoriaColor,";
        _sql += " sub.SubCategoriaColorLight as MovimientoSubCategoriaColorLight,";
        _sql += " sub.SubCategoriaIcono as MovimientoSubCategoriaIcono,";
        _sql += " cat.CategoriaTipo as MovimientoCategoriaTipo,";
        _sql += " sub.SubCategoriaExclude as MovimientoSubCategoriaExclude,cat.CategoriaExclude as MovimientoCategoriaExclude,cat.CategoriaSigno as MovimientoCategoriaSigno ";
        _sql += " FROM Movimiento mov ";
        _sql += " INNER JOIN Cuenta cuenta ON mov.MovimientoCuentaId = cuenta.CuentaId";
        _sql += " INNER JOIN Moneda mon ON cuenta.CuentaMonedaId = mon.MonedaId ";
        _sql += " INNER JOIN SubCategoria sub ON mov.MovimientoSubCategoriaId = sub.SubCategoriaId ";
        _sql += " INNER JOIN Categoria cat ON sub.SubCategoriaCategoriaId = cat.CategoriaId ";
        // A null dateFrom or dateTo is bound as NULL, which makes BETWEEN unknown for every row,
        // so no rows come back.
        _sql += " WHERE mov.MovimientoFecha BETWEEN ? AND ? AND (";
        // The same q is bound to all eight LIKE slots exactly as given. No % is added here, so
        // unless the caller adds wildcards, each LIKE is a whole-value match. A null q makes every
        // test NULL or false, so no row passes.
        _sql += "mov.MovimientoNombre LIKE ? OR ";
        _sql += "cuenta.CuentaNombre LIKE ? OR ";
        _sql += "cat.CategoriaNombre LIKE ? OR ";
        _sql += "cat.CategoriaDescripcion LIKE ? OR ";
        _sql += "sub.SubCategoriaNombre LIKE ? OR ";
        _sql += "sub.SubCategoriaDescripcion LIKE ? OR ";
        // Compares the amount against q as text.
        _sql += "mov.MovimientoImporte LIKE ? OR ";
        // True when at least one tag attached to this movement has a name matching q.
        _sql += " (SELECT count(*) FROM Etiqueta etiq INNER JOIN MovimientoEtiqueta movEtNom ON etiq.EtiquetaId = movEtNom.MovEtiquetaEtiquetaId ";

        _sql += " INNER JOIN Movimiento mEtiq ON movEtNom.MovEtiquetaMovId = mEtiq.MovimientoId ";
        _sql += " WHERE mov.MovimientoId = mEtiq.MovimientoId AND etiq.EtiquetaNombre LIKE ?)>0 ";
        // The IN lists follow in SQL order: accounts, categories, subcategories, tags. This
        // differs from the parameter order, and the binding code below must keep the SQL order.
        _sql += ")  AND (? = 1 OR cuenta.CuentaId IN (";
        final StringBuilder _stringBuilder = SqlBuilderUtil.newBuilder(_sql);
        // A null id array still takes one placeholder, bound to NULL below
        final int _inputSize2 = accountIds == null ? 1 : accountIds.length;
        PlaceholderUtil.appendPlaceholders(_stringBuilder, _inputSize2);

        _stringBuilder.append("))");
        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 1 OR cat.CategoriaId IN (");
        // For every list: when the all-flag is 0 and the array is null, the list is just NULL. IN
        // (NULL) matches no row, so that filter then rejects everything.
        final int _inputSize = categoryIds == null ? 1 : categoryIds.length;
        PlaceholderUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(")");
        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 1 OR sub.SubCategoriaId IN (");
        final int _inputSize1 = subcategoryIds == null ? 1 : subcategoryIds.length;
        PlaceholderUtil.appendPlaceholders(_stringBuilder, _inputSize1);
        _stringBuilder.append(")");
        _stringBuilder.append(")");

        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 1 OR ");
        // Counts this movement's tag links whose tag id is in the list; one match is enough to let
        // the row through.
        _stringBuilder.append(" (SELECT count(*) FROM MovimientoEtiqueta movEt WHERE mov.MovimientoId = movEt.MovEtiquetaMovId AND movEt.MovEtiquetaEtiquetaId IN (");
        final int _inputSize3 = tagIds == null ? 1 : tagIds.length;
        PlaceholderUtil.appendPlaceholders(_stringBuilder, _inputSize3);
        _stringBuilder.append(")) >0");
        _stringBuilder.append(")");

        _stringBuilder.append(" ORDER BY mov.MovimientoFecha DESC LIMIT 500");
        final String _querySql = _stringBuilder.toString();
        // There are 14 fixed slots: two dates, eight LIKE values and four all-flags. For example,
        // 2 accounts, 3 categories, null subcategories (1 slot) and 1 tag give 2 + 14 + 3 + 1 + 1
        // = 21 slots.
        final int _argsSize = _inputSize2 + 14 + _inputSize + _inputSize1 + _inputSize3;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_querySql, _argsSize);
        int _argIndex = 1;
        final Long _tmp = Converters.toLong(dateFrom);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1 = Converters.toLong(dateTo);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        if (q == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, q);
        }
        _argIndex = 4;
        if (q == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, q);
        }
        _argIndex = 5;
        if (q == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, q);
        }
        _argIndex = 6;
        if (q == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, q);
        }
        _argIndex = 7;
        if (q == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, q);
        }
        _argIndex = 8;
        if (q == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, q);
        }
        _argIndex = 9;
        if (q == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, q);
        }
        _argIndex = 10;
        if (q == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, q);
        }
        _argIndex = 11;
        // Slot layout for that example: 11 all-accounts, 12-13 accounts, 14 all-categories, 15-17
        // categories, 18 all-subcategories, 19 subcategory NULL, 20 all-tags, 21 tag.
        _statement.bindLong(_argIndex, allAccounts ? 1 : 0);
        int _argIndex1 = 12;
        if (accountIds == null) {
            _statement.bindNull(_argIndex1);
        } else {
            for (int _item : accountIds) {
                _statement.bindLong(_argIndex1, _item);
                _argIndex1++;
            }
        }
        // Positions are recomputed from the input sizes instead of continuing from _argIndex1. A
        // null array binds one NULL without advancing _argIndex1, but it still counts as one slot,
        // so this keeps later slots aligned.
        _argIndex = _inputSize2 + 12;
        _statement.bindLong(_argIndex, allCategories ? 1 : 0);
        _argIndex1 = 13 + _inputSize2;
        if (categoryIds == null) {
            _statement.bindNull(_argIndex1);
        } else {
            for (int _item_1 : categoryIds) {
                _statement.bindLong(_argIndex1, _item_1);
                _argIndex1++;
            }
        }
        _argIndex = 13 + _inputSize2 + _inputSize;
        _argIndex1 = 14 + _inputSize2 + _inputSize;
        _statement.bindLong(_argIndex, allSubcategories ? 1 : 0);
        if (subcategoryIds == null) {
            _statement.bindNull(_argIndex1);
        } else {
            for (int _item_2 : subcategoryIds) {
                _statement.bindLong(_argIndex1, _item_2);
                _argIndex1++;
            }
        }
        _argIndex = 14 + _inputSize2 + _inputSize + _inputSize1;
        _argIndex1 = 15 + _inputSize2 + _inputSize + _inputSize1;
        _statement.bindLong(_argIndex, allTags ? 1 : 0);
        if (tagIds == null) {
            _statement.bindNull(_argIndex1);
        } else {
            for (int _item_3 : tagIds) {
                _statement.bindLong(_argIndex1, _item_3);
                _argIndex1++;
            }
        }
        // The listed tables must cover every table the query reads. A change to any of them reruns
        // the query, and a table left out here would not trigger a refresh.
        return this.database.getInvalidationTracker().createLiveData(new String[]{
                "Movimiento",
                "Cuenta",
                "Moneda",
                "SubCategoria",
                "Categoria",
                "Etiqueta",
                "MovimientoEtiqueta",
        }, new SearchMovimientosCallable(this, _statement));
    }
}
