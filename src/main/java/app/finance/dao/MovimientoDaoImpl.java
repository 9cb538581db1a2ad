package app.finance.dao;

import com.fentavo.expenless.Auxiliares.Converters;
import androidx.room.util.StringUtil;
import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.math.BigDecimal;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.fentavo.expenless.TiposDatos.Export.DTExportMovimiento;

/**
 * Room-style DAO for Movimiento rows. Each query joins a movement with its account, the account's
 * currency, and its subcategory and category. Aliased columns are copied into DTMovimiento by
 * name, so every alias in the SQL must match the string looked up on the cursor exactly.
 */
public final class MovimientoDaoImpl implements MovimientoDao {
    public final FinanzasDataBase_Impl database;
    public final FinanzasDataBase_Impl __db;
    public final DeleteMovimientoAdapter deleteAdapter;
    public final UpdateMovimientoAdapter updateAdapter;
    public final InsertMovimientoAdapter insertAdapter;
    public final InsertMovimientoAdapter replaceAdapter;
    public final AccountStatement deleteMovimientoAdapter;
    public final MaintenanceStatement deleteByFsIdAdapter;
    public final DeleteByCuentaIdAdapter cuentaAdapter;
    public final UpdateFsIdStatement __preparedStmtOfUpdateFsId;

    public MovimientoDaoImpl(FinanzasDataBase_Impl database) {

        this.database = database;
        this.__db = database;
        deleteAdapter = new DeleteMovimientoAdapter(database, 0);
        updateAdapter = new UpdateMovimientoAdapter(database);
        insertAdapter = new InsertMovimientoAdapter(database, 0);
        replaceAdapter = new InsertMovimientoAdapter(database, 1);
        deleteMovimientoAdapter = new AccountStatement(database, 1);
        deleteByFsIdAdapter = new MaintenanceStatement(database, 1);
        cuentaAdapter = new DeleteByCuentaIdAdapter(database, 0);
        __preparedStmtOfUpdateFsId = new UpdateFsIdStatement(database, 0);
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
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            final int _cursorIndexOfIdMovimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoId");
            final int _cursorIndexOfFsId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFSId");
            final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoNombre");
            final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDescripcion");
            final int _cursorIndexOfImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoImporte");
            final int _cursorIndexOfSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSigno");
            final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFecha");
            final int _cursorIndexOfFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFechaCreacion");
            final int _cursorIndexOfIdCuenta = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaId");
            final int _cursorIndexOfIdSubCategoria = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaId");
            final int _cursorIndexOfAdjuntoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath");
            final int _cursorIndexOfAdjuntoPath2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath2");
            final int _cursorIndexOfAdjuntoPath3 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath3");
            final int _cursorIndexOfMovProgId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoMovimientoProgramadoId");
            final int _cursorIndexOfUsuarioCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoUsuarioCreador");
            final int _cursorIndexOfMovimientoPendiente = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoPendiente");
            final int _cursorIndexOfMovProgAdelanto = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdelantoMovProg");
            final int _cursorIndexOfByMic = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMic");
            final int _cursorIndexOfByMicMensaje = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMicMensaje");

            final int _cursorIndexOfTipoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoItem");
            final int _cursorIndexOfCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaTipo");
            // Despite the variable name, this index is of the account name column and feeds
            // setMovimientoCuentaNombre. MovimientoMonedaSimbolo is selected but not read in this
            // method.
            final int _cursorIndexOfMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaNombre");
            final int _cursorIndexOfMonedaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaDescripcion");
            final int _cursorIndexOfMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaId");
            final int _cursorIndexOfMonedaSimboloCuenta = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaSimbolo");
            final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaId");
            final int _cursorIndexEsItemReconocimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "esItemReconocimiento");
            final int _cursorIndexOfMovimientoProgramadoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFSId");
            final int _cursorIndexOfSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaNombre");
            // These two names are swapped relative to their columns: the first index reads the
            // is-colorful flag and the second reads the color string. Their uses further down
            // follow the columns, not the names.
            final int _cursorIndexOfSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategroiaIsColorful");
            final int _cursorIndexOfSubCategoriaColorIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColor");
            final int _cursorIndexOfSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColorLight");
            final int _cursorIndexOfSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaIcono");
            final int _cursorIndexOfSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaExclude");
            final int _cursorIndexOfCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaExclude");
            final int _cursorIndexOfCategoriaIsColorfull = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategroiaIsColorful");
            final int _cursorIndexOfCategoriaCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaSigno");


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

                _item.setMovimientoImporte(Converters.toBigDecimal(_tmpImporte));
                _item.setMovimientoSigno(_cursor.getInt(_cursorIndexOfSigno));


                final Long _tmpFecha;
                if (_cursor.isNull(_cursorIndexOfFecha)) {
                    _tmpFecha = null;
                } else {
                    _tmpFecha = _cursor.getLong(_cursorIndexOfFecha);
                }
                _item.MovimientoFecha = Converters.fromTimestamp(_tmpFecha);
                final Long _tmpFechaCreacion;
                if (_cursor.isNull(_cursorIndexOfFechaCreacion)) {
                    _tmpFechaCreacion = null;
                } else {
                    _tmpFechaCreacion = _cursor.getLong(_cursorIndexOfFechaCreacion);
                }
                _item.MovimientoFechaCreacion = Converters.fromTimestamp(_tmpFechaCreacion);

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
    public LiveData<List<DTMovimiento>> liveByDatesDato(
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
        final StringBuilder _stringBuilder = new StringBuilder(_sql);
        // A null id array still takes one placeholder, bound to NULL below
        final int _inputSize2 = accountIds == null ? 1 : accountIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize2);

        _stringBuilder.append("))");
        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 1 OR cat.CategoriaId IN (");
        // For every list: when the all-flag is 0 and the array is null, the list is just NULL. IN
        // (NULL) matches no row, so that filter then rejects everything.
        final int _inputSize = categoryIds == null ? 1 : categoryIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(")");
        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 1 OR sub.SubCategoriaId IN (");
        final int _inputSize1 = subcategoryIds == null ? 1 : subcategoryIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize1);
        _stringBuilder.append(")");
        _stringBuilder.append(")");

        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 1 OR ");
        // Counts this movement's tag links whose tag id is in the list; one match is enough to let
        // the row through.
        _stringBuilder.append(" (SELECT count(*) FROM MovimientoEtiqueta movEt WHERE mov.MovimientoId = movEt.MovEtiquetaMovId AND movEt.MovEtiquetaEtiquetaId IN (");
        final int _inputSize3 = tagIds == null ? 1 : tagIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize3);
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
        final Long _tmp = Converters.dateToTimestamp(dateFrom);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1 = Converters.dateToTimestamp(dateTo);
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
        }, new MovimientoListCallable(this, _statement));
    }


    // Lists every movement with its account, currency and category data, newest first.
    @Override
    public final ArrayList listAll() {
        // The INNER JOINs drop any movement whose account, account currency, subcategory or parent
        // category row is missing, so the list can be shorter than the Movimiento table. The
        // currency comes from the account, not from the movement itself. Every "0 as" column is a
        // constant, so those fields always come back as 0, false or the text "0". SQLite sorts a
        // NULL MovimientoFecha last under DESC, and rows with equal dates come back in no fixed
        // order.
        final String _sql = "SELECT mov.*,  cat.CategoriaNombre as MovimientoCategoriaNombre, sub.SubCategoriaNombre as MovimientoSubCategoriaNombre, sub.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, c.CuentaNombre as MovimientoCuentaNombre, 0 as MovimientoTipoItem,  mon.MonedaId as MovimientoMonedaId, mon.MonedaId as MovimientoCuentaMonedaId, cat.CategoriaId as MovimientoCategoriaId,  0 as MovimientoSubCategroiaIsColorful, 0 as MovimientoSubCategoriaColor, 0 as MovimientoSubCategoriaIcono, cat.CategoriaTipo as MovimientoCategoriaTipo,  0 as MovimientoCategroiaIsColorful, mon.MonedaSimbolo as MovimientoMonedaSimbolo, mon.MonedaDescripcion as MovimientoMoneda, mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo, mon.MonedaId as MovimientoCuentaMonedaId, c.CuentaDescripcion as MovimientoCuentaDescripcion,  0 as MovimientoCategoriaSigno, cat.CategoriaExclude as MovimientoCategoriaExclude, sub.SubCategoriaExclude as MovimientoSubCategoriaExclude,  0 as esItemReconocimiento FROM Movimiento mov INNER JOIN Cuenta c ON mov.MovimientoCuentaId = c.CuentaId INNER JOIN Moneda mon ON c.CuentaMonedaId = mon.MonedaId  INNER JOIN SubCategoria sub ON mov.MovimientoSubCategoriaId = sub.SubCategoriaId INNER JOIN Categoria cat ON sub.SubCategoriaCategoriaId = cat.CategoriaId ORDER BY mov.MovimientoFecha DESC";
        // Zero bind arguments, because the query takes no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Throws if the caller is inside a suspending transaction, since this blocking read cannot
        // take part in it.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Each lookup throws IllegalArgumentException when the name is absent. Renaming a
            // Movimiento column or any alias in the SQL therefore fails the whole call before any
            // row is read. Names coming from mov.* must not collide with the aliases.
            final int _cursorIndexOfMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoId");
            final int _cursorIndexOfMovimientoFsId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFSId");
            final int _cursorIndexOfMovimientoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoNombre");
            final int _cursorIndexOfMovimientoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDescripcion");
            final int _cursorIndexOfMovimientoImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoImporte");
            final int _cursorIndexOfMovimientoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSigno");
            final int _cursorIndexOfMovimientoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFecha");
            final int _cursorIndexOfMovimientoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFechaCreacion");
            final int _cursorIndexOfMovimientoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaId");
            final int _cursorIndexOfMovimientoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaId");
            final int _cursorIndexOfMovimientoAdjuntoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath");
            final int _cursorIndexOfMovimientoAdjuntoPath2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath2");
            final int _cursorIndexOfMovimientoAdjuntoPath3 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath3");
            final int _cursorIndexOfMovimientoMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoMovimientoProgramadoId");
            final int _cursorIndexOfMovimientoUsuarioCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoUsuarioCreador");
            final int _cursorIndexOfMovimientoPendiente = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoPendiente");
            final int _cursorIndexOfMovimientoAdelantoMovProg = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdelantoMovProg");
            final int _cursorIndexOfMovimientoByMic = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMic");
            final int _cursorIndexOfMovimientoByMicMensaje = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMicMensaje");
            final int _cursorIndexOfMovimientoCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaNombre");
            final int _cursorIndexOfMovimientoSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaNombre");
            final int _cursorIndexOfMovimientoSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColorLight");
            final int _cursorIndexOfMovimientoCuentaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaNombre");
            final int _cursorIndexOfMovimientoTipoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoItem");
            // MovimientoCuentaMonedaId is aliased twice in the select list. Both copies and
            // MovimientoMonedaId hold mon.MonedaId, so whichever index is returned gives the same
            // value.
            final int _cursorIndexOfMovimientoCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaId");
            final int _cursorIndexOfMovimientoCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaId");
            final int _cursorIndexOfMovimientoSubCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategroiaIsColorful");
            final int _cursorIndexOfMovimientoSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColor");
            final int _cursorIndexOfMovimientoSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaIcono");
            final int _cursorIndexOfMovimientoCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaTipo");
            final int _cursorIndexOfMovimientoCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategroiaIsColorful");
            final int _cursorIndexOfMovimientoCuentaMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaSimbolo");
            final int _cursorIndexOfMovimientoCuentaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaDescripcion");
            final int _cursorIndexOfMovimientoMoneda = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoMoneda");
            final int _cursorIndexOfMovimientoCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaSigno");
            final int _cursorIndexOfMovimientoCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaExclude");
            final int _cursorIndexOfMovimientoSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaExclude");
            final int _cursorIndexOfEsItemReconocimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "esItemReconocimiento");
            // getCount runs the query to the end, so the list is sized to the exact row count. No
            // rows gives an empty list, never null.
            final ArrayList<DTMovimiento> _result = new ArrayList<DTMovimiento>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DTMovimiento _item;
                _item = new DTMovimiento();
                final int _tmpMovimientoId;
                // getInt reads a NULL column as 0, so plain int fields like this one cannot tell
                // NULL apart from 0.
                _tmpMovimientoId = _cursor.getInt(_cursorIndexOfMovimientoId);
                _item.setMovimientoId(_tmpMovimientoId);
                final String _tmpMovimientoFSId;
                // Text columns are checked for NULL first so that a missing value stays null on
                // the object.
                if (_cursor.isNull(_cursorIndexOfMovimientoFsId)) {
                    _tmpMovimientoFSId = null;
                } else {
                    _tmpMovimientoFSId = _cursor.getString(_cursorIndexOfMovimientoFsId);
                }
                _item.setMovimientoFSId(_tmpMovimientoFSId);
                final String _tmpMovimientoNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoNombre)) {
                    _tmpMovimientoNombre = null;
                } else {
                    _tmpMovimientoNombre = _cursor.getString(_cursorIndexOfMovimientoNombre);
                }
                _item.setMovimientoNombre(_tmpMovimientoNombre);
                final String _tmpMovimientoDescripcion;
                if (_cursor.isNull(_cursorIndexOfMovimientoDescripcion)) {
                    _tmpMovimientoDescripcion = null;
                } else {
                    _tmpMovimientoDescripcion = _cursor.getString(_cursorIndexOfMovimientoDescripcion);
                }
                _item.setMovimientoDescripcion(_tmpMovimientoDescripcion);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMovimientoImporte)) {
                    _tmp = null;
                } else {
                    // The amount is read as text so its decimal digits never pass through a
                    // double. A NULL amount reaches the converter as null.
                    _tmp = _cursor.getString(_cursorIndexOfMovimientoImporte);
                }
                final BigDecimal _tmpMovimientoImporte;
                _tmpMovimientoImporte = Converters.toBigDecimal(_tmp);
                _item.setMovimientoImporte(_tmpMovimientoImporte);
                final int _tmpMovimientoSigno;
                _tmpMovimientoSigno = _cursor.getInt(_cursorIndexOfMovimientoSigno);
                _item.setMovimientoSigno(_tmpMovimientoSigno);
                // A boxed Long keeps NULL as null. getLong alone would give 0, the epoch, and the
                // converter could not tell the two apart.
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfMovimientoFecha)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfMovimientoFecha);
                }
                _item.MovimientoFecha = Converters.fromTimestamp(_tmp_1);
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
                }
                _item.MovimientoFechaCreacion = Converters.fromTimestamp(_tmp_2);
                _item.MovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
                final int _tmpMovimientoSubCategoriaId;
                _tmpMovimientoSubCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId);
                _item.setMovimientoSubCategoriaId(_tmpMovimientoSubCategoriaId);
                final String _tmpMovimientoAdjuntoPath;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath)) {
                    _tmpMovimientoAdjuntoPath = null;
                } else {
                    _tmpMovimientoAdjuntoPath = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath);
                }
                _item.setMovimientoAdjuntoPath(_tmpMovimientoAdjuntoPath);
                final String _tmpMovimientoAdjuntoPath2;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2)) {
                    _tmpMovimientoAdjuntoPath2 = null;
                } else {
                    _tmpMovimientoAdjuntoPath2 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2);
                }
                _item.setMovimientoAdjuntoPath2(_tmpMovimientoAdjuntoPath2);
                final String _tmpMovimientoAdjuntoPath3;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3)) {
                    _tmpMovimientoAdjuntoPath3 = null;
                } else {
                    _tmpMovimientoAdjuntoPath3 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3);
                }
                _item.setMovimientoAdjuntoPath3(_tmpMovimientoAdjuntoPath3);
                // Integer rather than int, so a movement with no scheduled movement keeps null
                // instead of id 0.
                final Integer _tmpMovimientoMovimientoProgramadoId;
                if (_cursor.isNull(_cursorIndexOfMovimientoMovimientoProgramadoId)) {
                    _tmpMovimientoMovimientoProgramadoId = null;
                } else {
                    _tmpMovimientoMovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoMovimientoProgramadoId);
                }
                _item.setMovimientoMovimientoProgramadoId(_tmpMovimientoMovimientoProgramadoId);
                final String _tmpMovimientoUsuarioCreador;
                if (_cursor.isNull(_cursorIndexOfMovimientoUsuarioCreador)) {
                    _tmpMovimientoUsuarioCreador = null;
                } else {
                    _tmpMovimientoUsuarioCreador = _cursor.getString(_cursorIndexOfMovimientoUsuarioCreador);
                }
                _item.setMovimientoUsuarioCreador(_tmpMovimientoUsuarioCreador);
                final boolean _tmpMovimientoPendiente;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMovimientoPendiente);
                // Any non-zero value counts as true. NULL reads as 0 and so becomes false.
                _tmpMovimientoPendiente = _tmp_3 != 0;
                _item.setMovimientoPendiente(_tmpMovimientoPendiente);
                final boolean _tmpMovimientoAdelantoMovProg;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg);
                _tmpMovimientoAdelantoMovProg = _tmp_4 != 0;
                _item.setMovimientoAdelantoMovProg(_tmpMovimientoAdelantoMovProg);
                final boolean _tmpMovimientoByMic;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfMovimientoByMic);
                _tmpMovimientoByMic = _tmp_5 != 0;
                _item.setMovimientoByMic(_tmpMovimientoByMic);
                final String _tmpMovimientoByMicMensaje;
                if (_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje)) {
                    _tmpMovimientoByMicMensaje = null;
                } else {
                    _tmpMovimientoByMicMensaje = _cursor.getString(_cursorIndexOfMovimientoByMicMensaje);
                }
                _item.setMovimientoByMicMensaje(_tmpMovimientoByMicMensaje);
                final String _tmpMovimientoCategoriaNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoCategoriaNombre)) {
                    _tmpMovimientoCategoriaNombre = null;
                } else {
                    _tmpMovimientoCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoCategoriaNombre);
                }
                _item.setMovimientoCategoriaNombre(_tmpMovimientoCategoriaNombre);
                final String _tmpMovimientoSubCategoriaNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaNombre)) {
                    _tmpMovimientoSubCategoriaNombre = null;
                } else {
                    _tmpMovimientoSubCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaNombre);
                }
                _item.setMovimientoSubCategoriaNombre(_tmpMovimientoSubCategoriaNombre);
                final String _tmpMovimientoSubCategoriaColorLight;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColorLight)) {
                    _tmpMovimientoSubCategoriaColorLight = null;
                } else {
                    _tmpMovimientoSubCategoriaColorLight = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColorLight);
                }
                _item.setMovimientoSubCategoriaColorLight(_tmpMovimientoSubCategoriaColorLight);
                final String _tmpMovimientoCuentaNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoCuentaNombre)) {
                    _tmpMovimientoCuentaNombre = null;
                } else {
                    _tmpMovimientoCuentaNombre = _cursor.getString(_cursorIndexOfMovimientoCuentaNombre);
                }
                _item.setMovimientoCuentaNombre(_tmpMovimientoCuentaNombre);
                final int _tmpMovimientoTipoItem;
                // Always 0, because the query selects the constant.
                _tmpMovimientoTipoItem = _cursor.getInt(_cursorIndexOfMovimientoTipoItem);
                _item.setMovimientoTipoItem(_tmpMovimientoTipoItem);
                final int _tmpMovimientoCuentaMonedaId;
                // Taken from the account's currency through the join.
                _tmpMovimientoCuentaMonedaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId);
                _item.setMovimientoCuentaMonedaId(_tmpMovimientoCuentaMonedaId);
                final int _tmpMovimientoCategoriaId;
                _tmpMovimientoCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoCategoriaId);
                _item.setMovimientoCategoriaId(_tmpMovimientoCategoriaId);
                final boolean _tmpMovimientoSubCategroiaIsColorful;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful);
                // The query selects the constant 0 here, so this flag is always false.
                _tmpMovimientoSubCategroiaIsColorful = _tmp_6 != 0;
                _item.setMovimientoSubCategroiaIsColorful(_tmpMovimientoSubCategroiaIsColorful);
                // The column is the integer constant 0, and reading it as text gives "0" rather
                // than null. The same holds for the icon below.
                final String _tmpMovimientoSubCategoriaColor;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColor)) {
                    _tmpMovimientoSubCategoriaColor = null;
                } else {
                    _tmpMovimientoSubCategoriaColor = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColor);
                }
                _item.setMovimientoSubCategoriaColor(_tmpMovimientoSubCategoriaColor);
                final String _tmpMovimientoSubCategoriaIcono;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaIcono)) {
                    _tmpMovimientoSubCategoriaIcono = null;
                } else {
                    _tmpMovimientoSubCategoriaIcono = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaIcono);
                }
                _item.setMovimientoSubCategoriaIcono(_tmpMovimientoSubCategoriaIcono);
                final int _tmpMovimientoCategoriaTipo;
                _tmpMovimientoCategoriaTipo = _cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo);
                _item.setMovimientoCategoriaTipo(_tmpMovimientoCategoriaTipo);
                final boolean _tmpMovimientoCategroiaIsColorful;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful);
                _tmpMovimientoCategroiaIsColorful = _tmp_7 != 0;
                _item.setMovimientoCategroiaIsColorful(_tmpMovimientoCategroiaIsColorful);
                final String _tmpMovimientoCuentaMonedaSimbolo;
                if (_cursor.isNull(_cursorIndexOfMovimientoCuentaMonedaSimbolo)) {
                    _tmpMovimientoCuentaMonedaSimbolo = null;
                } else {
                    _tmpMovimientoCuentaMonedaSimbolo = _cursor.getString(_cursorIndexOfMovimientoCuentaMonedaSimbolo);
                }
                _item.setMovimientoCuentaMonedaSimbolo(_tmpMovimientoCuentaMonedaSimbolo);
                if (_cursor.isNull(_cursorIndexOfMovimientoCuentaDescripcion)) {
                    _item.MovimientoCuentaDescripcion = null;
                } else {
                    _item.MovimientoCuentaDescripcion = _cursor.getString(_cursorIndexOfMovimientoCuentaDescripcion);
                }
                _item.setMovimientoMoneda(_cursor.isNull(_cursorIndexOfMovimientoMoneda) ? null : _cursor.getString(_cursorIndexOfMovimientoMoneda));
                final int _tmpMovimientoCategoriaSigno;
                // Always 0, whatever the category, because the query selects the constant.
                _tmpMovimientoCategoriaSigno = _cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno);
                _item.setMovimientoCategoriaSigno(_tmpMovimientoCategoriaSigno);
                final boolean _tmpMovimientoCategoriaExclude;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude);
                _tmpMovimientoCategoriaExclude = _tmp_8 != 0;
                _item.setMovimientoCategoriaExclude(_tmpMovimientoCategoriaExclude);
                final boolean _tmpMovimientoSubCategoriaExclude;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude);
                _tmpMovimientoSubCategoriaExclude = _tmp_9 != 0;
                _item.setMovimientoSubCategoriaExclude(_tmpMovimientoSubCategoriaExclude);
                final boolean _tmpEsItemReconocimiento;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento);
                // The query selects the constant 0, so every row from this method has this flag
                // false.
                _tmpEsItemReconocimiento = _tmp_10 != 0;
                _item.setEsItemReconocimiento(_tmpEsItemReconocimiento);
                _result.add(_item);
            }
            return _result;
        } finally {
            // This runs even when a column lookup or a converter throws. Closing the cursor frees
            // its window, and release hands the statement back to Room's pool, so _statement must
            // not be used after this point.
            _cursor.close();
            _statement.release();
        }
    }




    @Override
    public final ArrayList<DTMovimiento> listByAccountsDates(int[] cuentas, Date fechaDesde, Date fechaHasta, int excluirTransf, boolean pendientes) {
        final StringBuilder _stringBuilder = new StringBuilder();
        // EXISTS yields 1 when any ReconocimientoItem row references this movimiento and 0
        // otherwise; the loop turns that into a boolean. MovimientoTipoItem is the constant 0 for
        // every row of this query.
        _stringBuilder.append("SELECT mov.*, EXISTS (SELECT ItemMovimientoId FROM ReconocimientoItem itemRec WHERE mov.MovimientoId = itemRec.ItemMovimientoId) as esItemReconocimiento, 0 as MovimientoTipoItem,");
        _stringBuilder.append("0 as MovimientoMonedaId,");
        _stringBuilder.append("c.CategoriaId as MovimientoCategoriaId,");
        _stringBuilder.append("c.CategoriaTipo as MovimientoCategoriaTipo,");
        _stringBuilder.append("cuenta.CuentaMonedaId as MovimientoMonedaId,");
        _stringBuilder.append("cuenta.CuentaNombre as MovimientoCuentaNombre,");
        _stringBuilder.append("cuenta.CuentaDescripcion as MovimientoCuentaDescripcion,");
        _stringBuilder.append("mon.MonedaId as MovimientoCuentaMonedaId,");
        _stringBuilder.append("mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo,");
        _stringBuilder.append("s.SubcategoriaNombre as MovimientoSubCategoriaNombre, s.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful, s.SubCategoriaColor as MovimientoSubCategoriaColor,");
        _stringBuilder.append(" s.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, s.SubCategoriaIcono as MovimientoSubCategoriaIcono,");
        _stringBuilder.append(" c.CategoriaNombre as MovimientoCategoriaNombre, c.CategoriaIconIsColorful as MovimientoCategroiaIsColorful, c.CategoriaColor as MovimientoCategoriaColor,");
        _stringBuilder.append(" c.CategoriaColorLight as MovimientoCategoriaColorLight, c.CategoriaIcono as MovimientoCategoriaIcono,");
        _stringBuilder.append("c.CategoriaSigno as MovimientoCategoriaSigno, s.SubCategoriaExclude as MovimientoSubCategoriaExclude,");
        _stringBuilder.append("c.CategoriaExclude as MovimientoCategoriaExclude ");
        _stringBuilder.append("FROM Movimiento mov ");
        // Inner joins drop any movimiento whose subcategory, category, account or currency row is
        // missing, so such movimientos never reach the result.
        _stringBuilder.append("INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId  ");
        _stringBuilder.append("INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId  ");
        _stringBuilder.append("INNER JOIN Cuenta cuenta ON mov.MovimientoCuentaId = cuenta.CuentaId  ");
        _stringBuilder.append("INNER JOIN Moneda mon ON cuenta.CuentaMonedaId = mon.MonedaId  ");
        _stringBuilder.append("WHERE mov.MovimientoCuentaId IN (");
        // A null array still reserves one IN-list slot, and that slot is bound to SQL NULL below.
        // Nothing compares equal to NULL, so the query then matches no account and returns an
        // empty list.
        final int _inputSize = (cuentas == null ? 1 : cuentas.length);
        // The bind indices below assume exactly _inputSize placeholders for the account list.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // When excluirTransf is bound to 0, the "? = 0" arms are true and the whole sign group
        // passes every row. Otherwise a row passes when its category sign equals excluirTransf, or
        // when pendientes is false and its own MovimientoSigno equals excluirTransf. AND binds
        // tighter than OR, and the parentheses keep this group as one term of the outer AND chain.
        _stringBuilder.append(" AND ((c.CategoriaSigno = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OR ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0)");
        _stringBuilder.append("OR((");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 AND mov.MovimientoSigno == ");
        _stringBuilder.append("?");
        _stringBuilder.append(") OR ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0))  ");
        // SQLite gives NOT lower precedence than =, so this reads as NOT (c.CategoriaTipo = ?).
        // With the values bound below, rows of category type 1 are dropped when pendientes is true
        // and kept when it is false.
        _stringBuilder.append("AND (NOT c.CategoriaTipo =");
        _stringBuilder.append("?");
        _stringBuilder.append(" OR ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 ) ");
        // This slot is bound to the constant 0, so only rows with MovimientoPendiente = 0 are
        // returned.
        _stringBuilder.append("AND MovimientoPendiente = ");
        _stringBuilder.append("?");
        // BETWEEN includes both ends. If either end is bound as NULL, the comparison yields NULL
        // and no row matches.
        _stringBuilder.append(" AND MovimientoFecha BETWEEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND ");
        _stringBuilder.append("?");
        // Newest date comes first. MovimientoId breaks ties, so movimientos on the same date come
        // out in a fixed order.
        _stringBuilder.append(" ORDER BY MovimientoFecha DESC,MovimientoId DESC");
        final String _sql = _stringBuilder.toString();
        // There is one slot per account id, plus the ten literal placeholders in the filter. For
        // example, cuentas = {3, 7} gives 12 slots: ids at 1 and 2, filter values at 3 through 10,
        // and the dates at 11 and 12. Adding or removing a "?" above means changing this count and
        // the bind sequence together.
        final int _argCount = 1 + _inputSize + 9;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (cuentas == null) {
            _statement.bindNull(_argIndex);
        } else {
            // Ids are bound in array order to slots 1 through _inputSize. Duplicate ids only
            // repeat a value inside the IN list and do not duplicate rows.
            for (int _item : cuentas) {
                _statement.bindLong(_argIndex, _item);
                _argIndex++;
            }
        }
        // Binds follow the placeholder order after the account slots: excluirTransf,
        // excluirTransf, pendientes as 1/0, excluirTransf, excluirTransf, the constant 1,
        // pendientes as 1/0, the constant 0, then the two dates. The index is reset here rather
        // than carried over from the loop, because the null branch above never advances it.
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, excluirTransf);
        _argIndex++;
        _statement.bindLong(_argIndex, excluirTransf);
        _argIndex++;
        _statement.bindLong(_argIndex, pendientes ? 1 : 0);
        _argIndex++;
        _statement.bindLong(_argIndex, excluirTransf);
        _argIndex++;
        _statement.bindLong(_argIndex, excluirTransf);
        _argIndex++;
        _statement.bindLong(_argIndex, 1);
        _argIndex++;
        _statement.bindLong(_argIndex, pendientes ? 1 : 0);
        _argIndex++;
        _statement.bindLong(_argIndex, 0);
        _argIndex++;
        // A null from the converter is bound as SQL NULL, which empties the result through the
        // BETWEEN filter above.
        final Long _tmp = Converters.dateToTimestamp(fechaDesde);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex++;
        final Long _tmp_1 = Converters.dateToTimestamp(fechaHasta);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        // The finally block closes the cursor and releases the statement even when a row
        // conversion throws, so neither is left open on failure.
        try {
            // Each name must match a Movimiento column or an alias in the SELECT. Renaming an
            // alias means renaming it here too.
            final int _cursorIndexOfMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoId");
            final int _cursorIndexOfMovimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFSId");
            final int _cursorIndexOfMovimientoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoNombre");
            final int _cursorIndexOfMovimientoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDescripcion");
            final int _cursorIndexOfMovimientoImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoImporte");
            final int _cursorIndexOfMovimientoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSigno");
            final int _cursorIndexOfMovimientoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFecha");
            final int _cursorIndexOfMovimientoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFechaCreacion");
            final int _cursorIndexOfMovimientoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaId");
            final int _cursorIndexOfMovimientoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaId");
            final int _cursorIndexOfMovimientoAdjuntoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath");
            final int _cursorIndexOfMovimientoAdjuntoPath2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath2");
            final int _cursorIndexOfMovimientoAdjuntoPath3 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath3");
            final int _cursorIndexOfMovimientoMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoMovimientoProgramadoId");
            final int _cursorIndexOfMovimientoUsuarioCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoUsuarioCreador");
            final int _cursorIndexOfMovimientoPendiente = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoPendiente");
            final int _cursorIndexOfMovimientoAdelantoMovProg = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdelantoMovProg");
            final int _cursorIndexOfMovimientoByMic = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMic");
            final int _cursorIndexOfMovimientoByMicMensaje = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMicMensaje");
            final int _cursorIndexOfEsItemReconocimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "esItemReconocimiento");
            final int _cursorIndexOfMovimientoTipoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoItem");
            final int _cursorIndexOfMovimientoCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaId");
            final int _cursorIndexOfMovimientoCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaTipo");
            final int _cursorIndexOfMovimientoCuentaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaNombre");
            final int _cursorIndexOfMovimientoCuentaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaDescripcion");
            final int _cursorIndexOfMovimientoCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaId");
            final int _cursorIndexOfMovimientoCuentaMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaSimbolo");
            final int _cursorIndexOfMovimientoSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaNombre");
            final int _cursorIndexOfMovimientoSubCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategroiaIsColorful");
            final int _cursorIndexOfMovimientoSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColor");
            final int _cursorIndexOfMovimientoSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColorLight");
            final int _cursorIndexOfMovimientoSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaIcono");
            final int _cursorIndexOfMovimientoCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaNombre");
            final int _cursorIndexOfMovimientoCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategroiaIsColorful");
            final int _cursorIndexOfMovimientoCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaColor");
            final int _cursorIndexOfMovimientoCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaColorLight");
            final int _cursorIndexOfMovimientoCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaIcono");
            final int _cursorIndexOfMovimientoCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaSigno");
            final int _cursorIndexOfMovimientoSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaExclude");
            final int _cursorIndexOfMovimientoCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaExclude");
            // The list is sized from the row count so it does not grow while filling. When nothing
            // matches it is empty, never null.
            final ArrayList<DTMovimiento> _result = new ArrayList<DTMovimiento>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DTMovimiento _item_1;
                _item_1 = new DTMovimiento();
                final int _tmpMovimientoId;
                // Primitive fields such as this id are read without an isNull check and rely on
                // the column holding a value.
                _tmpMovimientoId = _cursor.getInt(_cursorIndexOfMovimientoId);
                _item_1.setMovimientoId(_tmpMovimientoId);
                final String _tmpMovimientoFSId;
                // Nullable text columns keep SQL NULL as Java null rather than turning it into a
                // string.
                if (_cursor.isNull(_cursorIndexOfMovimientoFSId)) {
                    _tmpMovimientoFSId = null;
                } else {
                    _tmpMovimientoFSId = _cursor.getString(_cursorIndexOfMovimientoFSId);
                }
                _item_1.setMovimientoFSId(_tmpMovimientoFSId);
                final String _tmpMovimientoNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoNombre)) {
                    _tmpMovimientoNombre = null;
                } else {
                    _tmpMovimientoNombre = _cursor.getString(_cursorIndexOfMovimientoNombre);
                }
                _item_1.setMovimientoNombre(_tmpMovimientoNombre);
                final String _tmpMovimientoDescripcion;
                if (_cursor.isNull(_cursorIndexOfMovimientoDescripcion)) {
                    _tmpMovimientoDescripcion = null;
                } else {
                    _tmpMovimientoDescripcion = _cursor.getString(_cursorIndexOfMovimientoDescripcion);
                }
                _item_1.setMovimientoDescripcion(_tmpMovimientoDescripcion);
                // The amount is read as text and converted to BigDecimal, which keeps the stored
                // decimal digits exactly; reading it as a double would round. A NULL amount is
                // handed to the converter as null.
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfMovimientoImporte)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfMovimientoImporte);
                }
                final BigDecimal _tmpMovimientoImporte;
                _tmpMovimientoImporte = Converters.toBigDecimal(_tmp_2);
                _item_1.setMovimientoImporte(_tmpMovimientoImporte);
                final int _tmpMovimientoSigno;
                _tmpMovimientoSigno = _cursor.getInt(_cursorIndexOfMovimientoSigno);
                _item_1.setMovimientoSigno(_tmpMovimientoSigno);
                // Dates are stored as integer timestamps. NULL stays null until
                // Converters.fromTimestamp maps it.
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfMovimientoFecha)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfMovimientoFecha);
                }
                final Date _tmpMovimientoFecha;
                _tmpMovimientoFecha = Converters.fromTimestamp(_tmp_3);
                _item_1.MovimientoFecha = _tmpMovimientoFecha;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
                }
                final Date _tmpMovimientoFechaCreacion;
                _tmpMovimientoFechaCreacion = Converters.fromTimestamp(_tmp_4);
                _item_1.MovimientoFechaCreacion = _tmpMovimientoFechaCreacion;
                final int _tmpMovimientoCuentaId;
                _tmpMovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
                _item_1.MovimientoCuentaId = _tmpMovimientoCuentaId;
                final int _tmpMovimientoSubCategoriaId;
                _tmpMovimientoSubCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId);
                _item_1.setMovimientoSubCategoriaId(_tmpMovimientoSubCategoriaId);
                final String _tmpMovimientoAdjuntoPath;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath)) {
                    _tmpMovimientoAdjuntoPath = null;
                } else {
                    _tmpMovimientoAdjuntoPath = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath);
                }
                _item_1.setMovimientoAdjuntoPath(_tmpMovimientoAdjuntoPath);
                final String _tmpMovimientoAdjuntoPath2;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2)) {
                    _tmpMovimientoAdjuntoPath2 = null;
                } else {
                    _tmpMovimientoAdjuntoPath2 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2);
                }
                _item_1.setMovimientoAdjuntoPath2(_tmpMovimientoAdjuntoPath2);
                final String _tmpMovimientoAdjuntoPath3;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3)) {
                    _tmpMovimientoAdjuntoPath3 = null;
                } else {
                    _tmpMovimientoAdjuntoPath3 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3);
                }
                _item_1.setMovimientoAdjuntoPath3(_tmpMovimientoAdjuntoPath3);
                // A boxed Integer keeps a missing value as null instead of turning it into 0.
                final Integer _tmpMovimientoMovimientoProgramadoId;
                if (_cursor.isNull(_cursorIndexOfMovimientoMovimientoProgramadoId)) {
                    _tmpMovimientoMovimientoProgramadoId = null;
                } else {
                    _tmpMovimientoMovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoMovimientoProgramadoId);
                }
                _item_1.setMovimientoMovimientoProgramadoId(_tmpMovimientoMovimientoProgramadoId);
                final String _tmpMovimientoUsuarioCreador;
                if (_cursor.isNull(_cursorIndexOfMovimientoUsuarioCreador)) {
                    _tmpMovimientoUsuarioCreador = null;
                } else {
                    _tmpMovimientoUsuarioCreador = _cursor.getString(_cursorIndexOfMovimientoUsuarioCreador);
                }
                _item_1.setMovimientoUsuarioCreador(_tmpMovimientoUsuarioCreador);
                // Booleans are stored as integers, and any non-zero value reads as true.
                final boolean _tmpMovimientoPendiente;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfMovimientoPendiente);
                _tmpMovimientoPendiente = _tmp_5 != 0;
                _item_1.setMovimientoPendiente(_tmpMovimientoPendiente);
                final boolean _tmpMovimientoAdelantoMovProg;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg);
                _tmpMovimientoAdelantoMovProg = _tmp_6 != 0;
                _item_1.setMovimientoAdelantoMovProg(_tmpMovimientoAdelantoMovProg);
                final boolean _tmpMovimientoByMic;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoByMic);
                _tmpMovimientoByMic = _tmp_7 != 0;
                _item_1.setMovimientoByMic(_tmpMovimientoByMic);
                final String _tmpMovimientoByMicMensaje;
                if (_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje)) {
                    _tmpMovimientoByMicMensaje = null;
                } else {
                    _tmpMovimientoByMicMensaje = _cursor.getString(_cursorIndexOfMovimientoByMicMensaje);
                }
                _item_1.setMovimientoByMicMensaje(_tmpMovimientoByMicMensaje);
                final boolean _tmpEsItemReconocimiento;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento);
                _tmpEsItemReconocimiento = _tmp_8 != 0;
                _item_1.setEsItemReconocimiento(_tmpEsItemReconocimiento);
                final int _tmpMovimientoTipoItem;
                _tmpMovimientoTipoItem = _cursor.getInt(_cursorIndexOfMovimientoTipoItem);
                _item_1.setMovimientoTipoItem(_tmpMovimientoTipoItem);
                final int _tmpMovimientoCategoriaId;
                _tmpMovimientoCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoCategoriaId);
                _item_1.setMovimientoCategoriaId(_tmpMovimientoCategoriaId);
                final int _tmpMovimientoCategoriaTipo;
                _tmpMovimientoCategoriaTipo = _cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo);
                _item_1.setMovimientoCategoriaTipo(_tmpMovimientoCategoriaTipo);
                final String _tmpMovimientoCuentaNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoCuentaNombre)) {
                    _tmpMovimientoCuentaNombre = null;
                } else {
                    _tmpMovimientoCuentaNombre = _cursor.getString(_cursorIndexOfMovimientoCuentaNombre);
                }
                _item_1.setMovimientoCuentaNombre(_tmpMovimientoCuentaNombre);
                final String _tmpMovimientoCuentaDescripcion;
                if (_cursor.isNull(_cursorIndexOfMovimientoCuentaDescripcion)) {
                    _tmpMovimientoCuentaDescripcion = null;
                } else {
                    _tmpMovimientoCuentaDescripcion = _cursor.getString(_cursorIndexOfMovimientoCuentaDescripcion);
                }
                _item_1.MovimientoCuentaDescripcion = _tmpMovimientoCuentaDescripcion;
                final int _tmpMovimientoCuentaMonedaId;
                _tmpMovimientoCuentaMonedaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId);
                _item_1.setMovimientoCuentaMonedaId(_tmpMovimientoCuentaMonedaId);
                final String _tmpMovimientoCuentaMonedaSimbolo;
                if (_cursor.isNull(_cursorIndexOfMovimientoCuentaMonedaSimbolo)) {
                    _tmpMovimientoCuentaMonedaSimbolo = null;
                } else {
                    _tmpMovimientoCuentaMonedaSimbolo = _cursor.getString(_cursorIndexOfMovimientoCuentaMonedaSimbolo);
                }
                _item_1.setMovimientoCuentaMonedaSimbolo(_tmpMovimientoCuentaMonedaSimbolo);
                final String _tmpMovimientoSubCategoriaNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaNombre)) {
                    _tmpMovimientoSubCategoriaNombre = null;
                } else {
                    _tmpMovimientoSubCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaNombre);
                }
                _item_1.setMovimientoSubCategoriaNombre(_tmpMovimientoSubCategoriaNombre);
                final boolean _tmpMovimientoSubCategroiaIsColorful;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful);
                _tmpMovimientoSubCategroiaIsColorful = _tmp_9 != 0;
                _item_1.setMovimientoSubCategroiaIsColorful(_tmpMovimientoSubCategroiaIsColorful);
                final String _tmpMovimientoSubCategoriaColor;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColor)) {
                    _tmpMovimientoSubCategoriaColor = null;
                } else {
                    _tmpMovimientoSubCategoriaColor = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColor);
                }
                _item_1.setMovimientoSubCategoriaColor(_tmpMovimientoSubCategoriaColor);
                final String _tmpMovimientoSubCategoriaColorLight;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColorLight)) {
                    _tmpMovimientoSubCategoriaColorLight = null;
                } else {
                    _tmpMovimientoSubCategoriaColorLight = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColorLight);
                }
                _item_1.setMovimientoSubCategoriaColorLight(_tmpMovimientoSubCategoriaColorLight);
                final String _tmpMovimientoSubCategoriaIcono;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaIcono)) {
                    _tmpMovimientoSubCategoriaIcono = null;
                } else {
                    _tmpMovimientoSubCategoriaIcono = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaIcono);
                }
                _item_1.setMovimientoSubCategoriaIcono(_tmpMovimientoSubCategoriaIcono);
                final String _tmpMovimientoCategoriaNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoCategoriaNombre)) {
                    _tmpMovimientoCategoriaNombre = null;
                } else {
                    _tmpMovimientoCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoCategoriaNombre);
                }
                _item_1.setMovimientoCategoriaNombre(_tmpMovimientoCategoriaNombre);
                final boolean _tmpMovimientoCategroiaIsColorful;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful);
                _tmpMovimientoCategroiaIsColorful = _tmp_10 != 0;
                _item_1.setMovimientoCategroiaIsColorful(_tmpMovimientoCategroiaIsColorful);
                final String _tmpMovimientoCategoriaColor;
                if (_cursor.isNull(_cursorIndexOfMovimientoCategoriaColor)) {
                    _tmpMovimientoCategoriaColor = null;
                } else {
                    _tmpMovimientoCategoriaColor = _cursor.getString(_cursorIndexOfMovimientoCategoriaColor);
                }
                _item_1.setMovimientoCategoriaColor(_tmpMovimientoCategoriaColor);
                final String _tmpMovimientoCategoriaColorLight;
                if (_cursor.isNull(_cursorIndexOfMovimientoCategoriaColorLight)) {
                    _tmpMovimientoCategoriaColorLight = null;
                } else {
                    _tmpMovimientoCategoriaColorLight = _cursor.getString(_cursorIndexOfMovimientoCategoriaColorLight);
                }
                _item_1.setMovimientoCategoriaColorLight(_tmpMovimientoCategoriaColorLight);
                final String _tmpMovimientoCategoriaIcono;
                if (_cursor.isNull(_cursorIndexOfMovimientoCategoriaIcono)) {
                    _tmpMovimientoCategoriaIcono = null;
                } else {
                    _tmpMovimientoCategoriaIcono = _cursor.getString(_cursorIndexOfMovimientoCategoriaIcono);
                }
                _item_1.setMovimientoCategoriaIcono(_tmpMovimientoCategoriaIcono);
                final int _tmpMovimientoCategoriaSigno;
                _tmpMovimientoCategoriaSigno = _cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno);
                _item_1.setMovimientoCategoriaSigno(_tmpMovimientoCategoriaSigno);
                final boolean _tmpMovimientoSubCategoriaExclude;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude);
                _tmpMovimientoSubCategoriaExclude = _tmp_11 != 0;
                _item_1.setMovimientoSubCategoriaExclude(_tmpMovimientoSubCategoriaExclude);
                final boolean _tmpMovimientoCategoriaExclude;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude);
                _tmpMovimientoCategoriaExclude = _tmp_12 != 0;
                _item_1.setMovimientoCategoriaExclude(_tmpMovimientoCategoriaExclude);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every movimiento of the given accounts with no joins and no date or sign filter.
     * Columns that the dated query takes from joined tables are supplied here as constant 0, so
     * the same fields can be read. As a result, category, currency and styling flags always come
     * back as 0 or false.
     */
    @Override
    public final ArrayList<DTMovimiento> listByCuentas(int[] cuentas) {
        final StringBuilder _stringBuilder = new StringBuilder();
        // These constant columns exist only so that each lookup below finds its name. Removing one
        // means removing its lookup and setter with it.
        _stringBuilder.append("SELECT *, 0 as MovimientoMonedaId,");
        _stringBuilder.append("0 as MovimientoCuentaMonedaId,");
        _stringBuilder.append("0 as MovimientoCategoriaId,");
        _stringBuilder.append("0 as MovimientoCategoriaTipo,");
        _stringBuilder.append("0 as MovimientoSubCategroiaIsColorful, ");
        _stringBuilder.append("0 as MovimientoCategroiaIsColorful,");
        _stringBuilder.append("0 as MovimientoTipoItem,");
        _stringBuilder.append("0 as esItemReconocimiento, ");
        _stringBuilder.append(" 0 as MovimientoCategoriaExclude, 0 as MovimientoSubCategoriaExclude, 0 as MovimientoCategoriaSigno ");
        // There is no ORDER BY, so row order is whatever SQLite returns.
        _stringBuilder.append("FROM Movimiento mov  WHERE MovimientoCuentaId IN (");
        // cuentas must be non-null. A null array throws NullPointerException here, unlike in
        // listByAccountsDates.
        final int _inputSize = cuentas.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Only the account ids are bound. For example, {3, 7} fills slots 1 and 2.
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _item : cuentas) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoId");
            final int _cursorIndexOfMovimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFSId");
            final int _cursorIndexOfMovimientoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoNombre");
            final int _cursorIndexOfMovimientoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDescripcion");
            final int _cursorIndexOfMovimientoImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoImporte");
            final int _cursorIndexOfMovimientoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSigno");
            final int _cursorIndexOfMovimientoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFecha");
            final int _cursorIndexOfMovimientoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFechaCreacion");
            final int _cursorIndexOfMovimientoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaId");
            final int _cursorIndexOfMovimientoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaId");
            final int _cursorIndexOfMovimientoAdjuntoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath");
            final int _cursorIndexOfMovimientoAdjuntoPath2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath2");
            final int _cursorIndexOfMovimientoAdjuntoPath3 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath3");
            final int _cursorIndexOfMovimientoMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoMovimientoProgramadoId");
            final int _cursorIndexOfMovimientoUsuarioCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoUsuarioCreador");
            final int _cursorIndexOfMovimientoPendiente = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoPendiente");
            final int _cursorIndexOfMovimientoAdelantoMovProg = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdelantoMovProg");
            final int _cursorIndexOfMovimientoByMic = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMic");
            final int _cursorIndexOfMovimientoByMicMensaje = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMicMensaje");
            final int _cursorIndexOfMovimientoCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaId");
            final int _cursorIndexOfMovimientoCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaId");
            final int _cursorIndexOfMovimientoCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaTipo");
            final int _cursorIndexOfMovimientoSubCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategroiaIsColorful");
            final int _cursorIndexOfMovimientoCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategroiaIsColorful");
            final int _cursorIndexOfMovimientoTipoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoItem");
            final int _cursorIndexOfEsItemReconocimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "esItemReconocimiento");
            final int _cursorIndexOfMovimientoCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaExclude");
            final int _cursorIndexOfMovimientoSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaExclude");
            final int _cursorIndexOfMovimientoCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaSigno");
            final ArrayList<DTMovimiento> _result = new ArrayList<DTMovimiento>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DTMovimiento _item_1;
                _item_1 = new DTMovimiento();
                final int _tmpMovimientoId;
                _tmpMovimientoId = _cursor.getInt(_cursorIndexOfMovimientoId);
                _item_1.setMovimientoId(_tmpMovimientoId);
                final String _tmpMovimientoFSId;
                if (_cursor.isNull(_cursorIndexOfMovimientoFSId)) {
                    _tmpMovimientoFSId = null;
                } else {
                    _tmpMovimientoFSId = _cursor.getString(_cursorIndexOfMovimientoFSId);
                }
                _item_1.setMovimientoFSId(_tmpMovimientoFSId);
                final String _tmpMovimientoNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoNombre)) {
                    _tmpMovimientoNombre = null;
                } else {
                    _tmpMovimientoNombre = _cursor.getString(_cursorIndexOfMovimientoNombre);
                }
                _item_1.setMovimientoNombre(_tmpMovimientoNombre);
                final String _tmpMovimientoDescripcion;
                if (_cursor.isNull(_cursorIndexOfMovimientoDescripcion)) {
                    _tmpMovimientoDescripcion = null;
                } else {
                    _tmpMovimientoDescripcion = _cursor.getString(_cursorIndexOfMovimientoDescripcion);
                }
                _item_1.setMovimientoDescripcion(_tmpMovimientoDescripcion);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMovimientoImporte)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfMovimientoImporte);
                }
                final BigDecimal _tmpMovimientoImporte;
                _tmpMovimientoImporte = Converters.toBigDecimal(_tmp);
                _item_1.setMovimientoImporte(_tmpMovimientoImporte);
                final int _tmpMovimientoSigno;
                _tmpMovimientoSigno = _cursor.getInt(_cursorIndexOfMovimientoSigno);
                _item_1.setMovimientoSigno(_tmpMovimientoSigno);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfMovimientoFecha)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfMovimientoFecha);
                }
                final Date _tmpMovimientoFecha;
                _tmpMovimientoFecha = Converters.fromTimestamp(_tmp_1);
                _item_1.MovimientoFecha = _tmpMovimientoFecha;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
                }
                final Date _tmpMovimientoFechaCreacion;
                _tmpMovimientoFechaCreacion = Converters.fromTimestamp(_tmp_2);
                _item_1.MovimientoFechaCreacion = _tmpMovimientoFechaCreacion;
                final int _tmpMovimientoCuentaId;
                _tmpMovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
                _item_1.MovimientoCuentaId = _tmpMovimientoCuentaId;
                final int _tmpMovimientoSubCategoriaId;
                _tmpMovimientoSubCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId);
                _item_1.setMovimientoSubCategoriaId(_tmpMovimientoSubCategoriaId);
                final String _tmpMovimientoAdjuntoPath;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath)) {
                    _tmpMovimientoAdjuntoPath = null;
                } else {
                    _tmpMovimientoAdjuntoPath = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath);
                }
                _item_1.setMovimientoAdjuntoPath(_tmpMovimientoAdjuntoPath);
                final String _tmpMovimientoAdjuntoPath2;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2)) {
                    _tmpMovimientoAdjuntoPath2 = null;
                } else {
                    _tmpMovimientoAdjuntoPath2 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2);
                }
                _item_1.setMovimientoAdjuntoPath2(_tmpMovimientoAdjuntoPath2);
                final String _tmpMovimientoAdjuntoPath3;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3)) {
                    _tmpMovimientoAdjuntoPath3 = null;
                } else {
                    _tmpMovimientoAdjuntoPath3 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3);
                }
                _item_1.setMovimientoAdjuntoPath3(_tmpMovimientoAdjuntoPath3);
                final Integer _tmpMovimientoMovimientoProgramadoId;
                if (_cursor.isNull(_cursorIndexOfMovimientoMovimientoProgramadoId)) {
                    _tmpMovimientoMovimientoProgramadoId = null;
                } else {
                    _tmpMovimientoMovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoMovimientoProgramadoId);
                }
                _item_1.setMovimientoMovimientoProgramadoId(_tmpMovimientoMovimientoProgramadoId);
                final String _tmpMovimientoUsuarioCreador;
                if (_cursor.isNull(_cursorIndexOfMovimientoUsuarioCreador)) {
                    _tmpMovimientoUsuarioCreador = null;
                } else {
                    _tmpMovimientoUsuarioCreador = _cursor.getString(_cursorIndexOfMovimientoUsuarioCreador);
                }
                _item_1.setMovimientoUsuarioCreador(_tmpMovimientoUsuarioCreador);
                final boolean _tmpMovimientoPendiente;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMovimientoPendiente);
                _tmpMovimientoPendiente = _tmp_3 != 0;
                _item_1.setMovimientoPendiente(_tmpMovimientoPendiente);
                final boolean _tmpMovimientoAdelantoMovProg;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg);
                _tmpMovimientoAdelantoMovProg = _tmp_4 != 0;
                _item_1.setMovimientoAdelantoMovProg(_tmpMovimientoAdelantoMovProg);
                final boolean _tmpMovimientoByMic;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfMovimientoByMic);
                _tmpMovimientoByMic = _tmp_5 != 0;
                _item_1.setMovimientoByMic(_tmpMovimientoByMic);
                final String _tmpMovimientoByMicMensaje;
                if (_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje)) {
                    _tmpMovimientoByMicMensaje = null;
                } else {
                    _tmpMovimientoByMicMensaje = _cursor.getString(_cursorIndexOfMovimientoByMicMensaje);
                }
                _item_1.setMovimientoByMicMensaje(_tmpMovimientoByMicMensaje);
                // Every field read from here on comes from the constant columns above and is 0 or
                // false for all rows. Account, currency and category names, colors and icons are
                // never set by this method.
                final int _tmpMovimientoCuentaMonedaId;
                _tmpMovimientoCuentaMonedaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId);
                _item_1.setMovimientoCuentaMonedaId(_tmpMovimientoCuentaMonedaId);
                final int _tmpMovimientoCategoriaId;
                _tmpMovimientoCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoCategoriaId);
                _item_1.setMovimientoCategoriaId(_tmpMovimientoCategoriaId);
                final int _tmpMovimientoCategoriaTipo;
                _tmpMovimientoCategoriaTipo = _cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo);
                _item_1.setMovimientoCategoriaTipo(_tmpMovimientoCategoriaTipo);
                final boolean _tmpMovimientoSubCategroiaIsColorful;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful);
                _tmpMovimientoSubCategroiaIsColorful = _tmp_6 != 0;
                _item_1.setMovimientoSubCategroiaIsColorful(_tmpMovimientoSubCategroiaIsColorful);
                final boolean _tmpMovimientoCategroiaIsColorful;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful);
                _tmpMovimientoCategroiaIsColorful = _tmp_7 != 0;
                _item_1.setMovimientoCategroiaIsColorful(_tmpMovimientoCategroiaIsColorful);
                final int _tmpMovimientoTipoItem;
                _tmpMovimientoTipoItem = _cursor.getInt(_cursorIndexOfMovimientoTipoItem);
                _item_1.setMovimientoTipoItem(_tmpMovimientoTipoItem);
                final boolean _tmpEsItemReconocimiento;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento);
                _tmpEsItemReconocimiento = _tmp_8 != 0;
                _item_1.setEsItemReconocimiento(_tmpEsItemReconocimiento);
                final boolean _tmpMovimientoCategoriaExclude;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude);
                _tmpMovimientoCategoriaExclude = _tmp_9 != 0;
                _item_1.setMovimientoCategoriaExclude(_tmpMovimientoCategoriaExclude);
                final boolean _tmpMovimientoSubCategoriaExclude;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude);
                _tmpMovimientoSubCategoriaExclude = _tmp_10 != 0;
                _item_1.setMovimientoSubCategoriaExclude(_tmpMovimientoSubCategoriaExclude);
                final int _tmpMovimientoCategoriaSigno;
                _tmpMovimientoCategoriaSigno = _cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno);
                _item_1.setMovimientoCategoriaSigno(_tmpMovimientoCategoriaSigno);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Wraps one adapter call on __db. n() is reached only when that call returns normally, while
     * j() runs in finally either way, including when the call throws.
     */
    @Override
    public final void updateMovimiento(MovimientoData movimiento) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            updateAdapter.handle(movimiento);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }



  // Returns the movements of the given accounts dated between fechaInicio and fechaFin, both ends
  // included by BETWEEN. Only movements with a MovimientoMovimientoProgramadoId other than 0 are
  // returned. Each row carries the account's currency and the subcategory's display data.
  @Override
  public ArrayList<DTMovimiento> listByDatesRange(int[] cuentasId, Date fechaInicio, Date fechaFin) {
    // Many category-level columns are SQL literals, so they hold 0 (false) for every row of this
    // query. They are selected only so the mapping below can find every column by name. The IN
    // list is left open, and the placeholders and closing parenthesis are appended below.
    final String _sql = "SELECT mov.*, 0 as MovimientoCategoriaSigno, 0 as MovimientoTipoItem, "
        + " mon.MonedaId as MovimientoMonedaId, mon.MonedaId as MovimientoCuentaMonedaId, mon.MonedaDescripcion as MovimientoMo, mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo, s.SubCategoriaCategoriaId as MovimientoCategoriaId, 0 as MovimientoCategoriaTipo, 0 as MovimientoCategroiaIsColorful, 0 as esItemReconocimiento, 0 as MovimientoCategoriaExclude, 0 as MovimientoSubCategoriaExclude, "
        + " s.SubCategoriaNombre as MovimientoSubCategoriaNombre, s.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful, s.SubCategoriaColor as MovimientoSubCategoriaColor, s.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, s.SubCategoriaIcono as MovimientoSubCategoriaIcono "
        + " FROM Movimiento mov INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId "
        + " INNER JOIN Cuenta cuenta ON cuenta.CuentaId = MovimientoCuentaId INNER JOIN Moneda mon ON cuenta.CuentaMonedaId = mon.MonedaId WHERE MovimientoCuentaId IN "
        + " (";
    // A null array still takes one placeholder, so the SQL stays "IN (?)" and a single NULL is
    // bound into it.
    final int _inputSize = cuentasId == null ? 1 : cuentasId.length;
    StringBuilder _stringBuilder = new StringBuilder(_sql);
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // "!= 0" also drops rows whose MovimientoMovimientoProgramadoId is NULL, because a comparison
    // with NULL is never true in SQL.
    _stringBuilder.append(") AND MovimientoMovimientoProgramadoId != 0 AND mov.MovimientoFecha BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    final String _sql2 = _stringBuilder.toString();
    // One slot per account id plus one for each date. With 3 accounts this gives 5 slots: ids at
    // 1..3, start at 4, end at 5. With a null array it gives 3 slots: NULL at 1, start at 2, end
    // at 3.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql2, _argCount);
    int _argIndex = 1;
    // IN (NULL) matches no row, so a null account list yields an empty result rather than all
    // accounts.
    if (cuentasId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Repeated ids only repeat a value inside IN, so a movement still appears once.
      for (int _item : cuentasId) {
        _statement.bindLong(_argIndex, _item);
        _argIndex++;
      }
    }
    // Set explicitly instead of relying on the loop's increments, because in the null branch the
    // index is never advanced past the single NULL slot.
    _argIndex = 1 + _inputSize;
    final Long _tmp = Converters.dateToTimestamp(fechaInicio);
    // A null date binds NULL, which makes BETWEEN false for every row, so the result is empty.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // The end date always goes in the last slot, _argCount.
    _argIndex = 1 + _inputSize + 1;
    final Long _tmp2 = Converters.dateToTimestamp(fechaFin);
    if (_tmp2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp2);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      // Column positions are looked up by name once, before the row loop, so the per-row reads are
      // index-based. The names must match the aliases in the SQL above.
      final int _cursorIndexOfMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoId");
      final int _cursorIndexOfMovimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFSId");
      final int _cursorIndexOfMovimientoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoNombre");
      final int _cursorIndexOfMovimientoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDescripcion");
      final int _cursorIndexOfMovimientoImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoImporte");
      final int _cursorIndexOfMovimientoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSigno");
      final int _cursorIndexOfMovimientoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFecha");
      final int _cursorIndexOfMovimientoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFechaCreacion");
      final int _cursorIndexOfMovimientoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaId");
      final int _cursorIndexOfMovimientoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaId");
      final int _cursorIndexOfMovimientoAdjuntoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath");
      final int _cursorIndexOfMovimientoAdjuntoPath2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath2");
      final int _cursorIndexOfMovimientoAdjuntoPath3 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath3");
      final int _cursorIndexOfMovimientoMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoMovimientoProgramadoId");
      final int _cursorIndexOfMovimientoUsuarioCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoUsuarioCreador");
      final int _cursorIndexOfMovimientoPendiente = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoPendiente");
      final int _cursorIndexOfMovimientoAdelantoMovProg = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdelantoMovProg");
      final int _cursorIndexOfMovimientoByMic = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMic");
      final int _cursorIndexOfMovimientoByMicMensaje = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMicMensaje");
      // From here on, several columns come from the "0 as ..." literals and not from tables. Their
      // values are therefore fixed for this query, whatever the stored data is.
      final int _cursorIndexOfMovimientoCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaSigno");
      final int _cursorIndexOfMovimientoTipoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoItem");
      final int _cursorIndexOfMovimientoCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaId");
      final int _cursorIndexOfMovimientoCuentaMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaSimbolo");
      final int _cursorIndexOfMovimientoCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaId");
      final int _cursorIndexOfMovimientoCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaTipo");
      final int _cursorIndexOfMovimientoCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategroiaIsColorful");
      final int _cursorIndexOfEsItemReconocimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "esItemReconocimiento");
      final int _cursorIndexOfMovimientoCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaExclude");
      final int _cursorIndexOfMovimientoSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaExclude");
      final int _cursorIndexOfMovimientoSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaNombre");
      final int _cursorIndexOfMovimientoSubCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategroiaIsColorful");
      final int _cursorIndexOfMovimientoSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColor");
      final int _cursorIndexOfMovimientoSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColorLight");
      final int _cursorIndexOfMovimientoSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaIcono");
      // Sized from the row count so the list does not grow while filling.
      final ArrayList<DTMovimiento> _result = new ArrayList<DTMovimiento>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTMovimiento _item_1;
        _item_1 = new DTMovimiento();
        final int _tmpMovimientoId;
        _tmpMovimientoId = _cursor.getInt(_cursorIndexOfMovimientoId);
        _item_1.setMovimientoId(_tmpMovimientoId);
        final String _tmpMovimientoFSId;
        // Nullable text columns are checked with isNull first, so a NULL stays null in the object
        // instead of being read as a value.
        if (_cursor.isNull(_cursorIndexOfMovimientoFSId)) {
          _tmpMovimientoFSId = null;
        } else {
          _tmpMovimientoFSId = _cursor.getString(_cursorIndexOfMovimientoFSId);
        }
        _item_1.setMovimientoFSId(_tmpMovimientoFSId);
        final String _tmpMovimientoNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoNombre)) {
          _tmpMovimientoNombre = null;
        } else {
          _tmpMovimientoNombre = _cursor.getString(_cursorIndexOfMovimientoNombre);
        }
        _item_1.setMovimientoNombre(_tmpMovimientoNombre);
        final String _tmpMovimientoDescripcion;
        if (_cursor.isNull(_cursorIndexOfMovimientoDescripcion)) {
          _tmpMovimientoDescripcion = null;
        } else {
          _tmpMovimientoDescripcion = _cursor.getString(_cursorIndexOfMovimientoDescripcion);
        }
        _item_1.setMovimientoDescripcion(_tmpMovimientoDescripcion);
        final BigDecimal _tmpMovimientoImporte;
        // The amount is read as text and handed to Converters.toBigDecimal, so it never passes
        // through a double and keeps its exact decimal digits. A NULL amount is passed on as null.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMovimientoImporte)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMovimientoImporte);
        }
        _tmpMovimientoImporte = Converters.toBigDecimal(_tmp_1);
        _item_1.setMovimientoImporte(_tmpMovimientoImporte);
        final int _tmpMovimientoSigno;
        _tmpMovimientoSigno = _cursor.getInt(_cursorIndexOfMovimientoSigno);
        _item_1.setMovimientoSigno(_tmpMovimientoSigno);
        final Date _tmpMovimientoFecha;
        // Dates are stored as numeric timestamps. A NULL column becomes a null Long before
        // conversion, so Converters.fromTimestamp receives null rather than 0.
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMovimientoFecha)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfMovimientoFecha);
        }
        _tmpMovimientoFecha = Converters.fromTimestamp(_tmp_2);
        _item_1.MovimientoFecha = _tmpMovimientoFecha;
        final Date _tmpMovimientoFechaCreacion;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
        }
        _tmpMovimientoFechaCreacion = Converters.fromTimestamp(_tmp_3);
        _item_1.MovimientoFechaCreacion = _tmpMovimientoFechaCreacion;
        final int _tmpMovimientoCuentaId;
        _tmpMovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
        _item_1.MovimientoCuentaId = _tmpMovimientoCuentaId;
        final int _tmpMovimientoSubCategoriaId;
        _tmpMovimientoSubCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId);
        _item_1.setMovimientoSubCategoriaId(_tmpMovimientoSubCategoriaId);
        final String _tmpMovimientoAdjuntoPath;
        if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath)) {
          _tmpMovimientoAdjuntoPath = null;
        } else {
          _tmpMovimientoAdjuntoPath = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath);
        }
        _item_1.setMovimientoAdjuntoPath(_tmpMovimientoAdjuntoPath);
        final String _tmpMovimientoAdjuntoPath2;
        if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2)) {
          _tmpMovimientoAdjuntoPath2 = null;
        } else {
          _tmpMovimientoAdjuntoPath2 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2);
        }
        _item_1.setMovimientoAdjuntoPath2(_tmpMovimientoAdjuntoPath2);
        final String _tmpMovimientoAdjuntoPath3;
        if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3)) {
          _tmpMovimientoAdjuntoPath3 = null;
        } else {
          _tmpMovimientoAdjuntoPath3 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3);
        }
        _item_1.setMovimientoAdjuntoPath3(_tmpMovimientoAdjuntoPath3);
        // Kept as Integer so a NULL column maps to null. Under this query's filter the value is
        // never NULL and never 0.
        final Integer _tmpMovimientoMovimientoProgramadoId;
        if (_cursor.isNull(_cursorIndexOfMovimientoMovimientoProgramadoId)) {
          _tmpMovimientoMovimientoProgramadoId = null;
        } else {
          _tmpMovimientoMovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoMovimientoProgramadoId);
        }
        _item_1.setMovimientoMovimientoProgramadoId(_tmpMovimientoMovimientoProgramadoId);
        final String _tmpMovimientoUsuarioCreador;
        if (_cursor.isNull(_cursorIndexOfMovimientoUsuarioCreador)) {
          _tmpMovimientoUsuarioCreador = null;
        } else {
          _tmpMovimientoUsuarioCreador = _cursor.getString(_cursorIndexOfMovimientoUsuarioCreador);
        }
        _item_1.setMovimientoUsuarioCreador(_tmpMovimientoUsuarioCreador);
        final boolean _tmpMovimientoPendiente;
        // Flags are stored as integers. Any non-zero value maps to true and 0 maps to false.
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMovimientoPendiente);
        _tmpMovimientoPendiente = _tmp_4 != 0;
        _item_1.setMovimientoPendiente(_tmpMovimientoPendiente);
        final boolean _tmpMovimientoAdelantoMovProg;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg);
        _tmpMovimientoAdelantoMovProg = _tmp_5 != 0;
        _item_1.setMovimientoAdelantoMovProg(_tmpMovimientoAdelantoMovProg);
        final boolean _tmpMovimientoByMic;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfMovimientoByMic);
        _tmpMovimientoByMic = _tmp_6 != 0;
        _item_1.setMovimientoByMic(_tmpMovimientoByMic);
        final String _tmpMovimientoByMicMensaje;
        if (_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje)) {
          _tmpMovimientoByMicMensaje = null;
        } else {
          _tmpMovimientoByMicMensaje = _cursor.getString(_cursorIndexOfMovimientoByMicMensaje);
        }
        _item_1.setMovimientoByMicMensaje(_tmpMovimientoByMicMensaje);
        // Always 0 in this query, since the column is the literal "0 as MovimientoCategoriaSigno".
        final int _tmpMovimientoCategoriaSigno;
        _tmpMovimientoCategoriaSigno = _cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno);
        _item_1.setMovimientoCategoriaSigno(_tmpMovimientoCategoriaSigno);
        final int _tmpMovimientoTipoItem;
        _tmpMovimientoTipoItem = _cursor.getInt(_cursorIndexOfMovimientoTipoItem);
        _item_1.setMovimientoTipoItem(_tmpMovimientoTipoItem);
        final int _tmpMovimientoCuentaMonedaId;
        _tmpMovimientoCuentaMonedaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId);
        _item_1.setMovimientoCuentaMonedaId(_tmpMovimientoCuentaMonedaId);
        final String _tmpMovimientoCuentaMonedaSimbolo;
        if (_cursor.isNull(_cursorIndexOfMovimientoCuentaMonedaSimbolo)) {
          _tmpMovimientoCuentaMonedaSimbolo = null;
        } else {
          _tmpMovimientoCuentaMonedaSimbolo = _cursor.getString(_cursorIndexOfMovimientoCuentaMonedaSimbolo);
        }
        _item_1.setMovimientoCuentaMonedaSimbolo(_tmpMovimientoCuentaMonedaSimbolo);
        // Taken from the subcategory's SubCategoriaCategoriaId through the join, not from a
        // Categoria row.
        final int _tmpMovimientoCategoriaId;
        _tmpMovimientoCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoCategoriaId);
        _item_1.setMovimientoCategoriaId(_tmpMovimientoCategoriaId);
        final int _tmpMovimientoCategoriaTipo;
        _tmpMovimientoCategoriaTipo = _cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo);
        _item_1.setMovimientoCategoriaTipo(_tmpMovimientoCategoriaTipo);
        final boolean _tmpMovimientoCategroiaIsColorful;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful);
        _tmpMovimientoCategroiaIsColorful = _tmp_7 != 0;
        _item_1.setMovimientoCategroiaIsColorful(_tmpMovimientoCategroiaIsColorful);
        final boolean _tmpEsItemReconocimiento;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento);
        _tmpEsItemReconocimiento = _tmp_8 != 0;
        _item_1.setEsItemReconocimiento(_tmpEsItemReconocimiento);
        final boolean _tmpMovimientoCategoriaExclude;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude);
        _tmpMovimientoCategoriaExclude = _tmp_9 != 0;
        _item_1.setMovimientoCategoriaExclude(_tmpMovimientoCategoriaExclude);
        final boolean _tmpMovimientoSubCategoriaExclude;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude);
        _tmpMovimientoSubCategoriaExclude = _tmp_10 != 0;
        _item_1.setMovimientoSubCategoriaExclude(_tmpMovimientoSubCategoriaExclude);
        final String _tmpMovimientoSubCategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaNombre)) {
          _tmpMovimientoSubCategoriaNombre = null;
        } else {
          _tmpMovimientoSubCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaNombre);
        }
        _item_1.setMovimientoSubCategoriaNombre(_tmpMovimientoSubCategoriaNombre);
        final boolean _tmpMovimientoSubCategroiaIsColorful;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful);
        _tmpMovimientoSubCategroiaIsColorful = _tmp_11 != 0;
        _item_1.setMovimientoSubCategroiaIsColorful(_tmpMovimientoSubCategroiaIsColorful);
        final String _tmpMovimientoSubCategoriaColor;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColor)) {
          _tmpMovimientoSubCategoriaColor = null;
        } else {
          _tmpMovimientoSubCategoriaColor = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColor);
        }
        _item_1.setMovimientoSubCategoriaColor(_tmpMovimientoSubCategoriaColor);
        final String _tmpMovimientoSubCategoriaColorLight;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColorLight)) {
          _tmpMovimientoSubCategoriaColorLight = null;
        } else {
          _tmpMovimientoSubCategoriaColorLight = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColorLight);
        }
        _item_1.setMovimientoSubCategoriaColorLight(_tmpMovimientoSubCategoriaColorLight);
        final String _tmpMovimientoSubCategoriaIcono;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaIcono)) {
          _tmpMovimientoSubCategoriaIcono = null;
        } else {
          _tmpMovimientoSubCategoriaIcono = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaIcono);
        }
        _item_1.setMovimientoSubCategoriaIcono(_tmpMovimientoSubCategoriaIcono);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Despite the method and parameter names, this filters by category. It returns every movement
  // whose subcategory belongs to the category with id CategoriaId, across all accounts and dates.
  // Rows whose subcategory or category is missing are dropped by the inner joins.
  @Override
  public ArrayList<DTMovimiento> listByCuentaId(int CategoriaId) {
    // Here the category fields (type, sign, both exclude flags) are real joined values. The
    // currency, category id and subcategory display columns are literals instead, so they are
    // fixed for every row.
    final String _sql = "SELECT mov.*, "
        + " 0 as MovimientoTipoItem, "
        + " 0 as MovimientoMonedaId, 0 as MovimientoCuentaMonedaId, 0 as MovimientoCategoriaId, 0 as MovimientoCategroiaIsColorful, '' as MovimientoSubCategoriaNombre, 0 as MovimientoSubCategroiaIsColorful, 0 as MovimientoSubCategoriaColor, 0 as MovimientoSubCategoriaColorLight, 0 as MovimientoSubCategoriaIcono,"
        + " 0 as esItemReconocimiento, "
        + " cat.CategoriaTipo as MovimientoCategoriaTipo, sub.SubCategoriaExclude as MovimientoSubCategoriaExclude,cat.CategoriaExclude as MovimientoCategoriaExclude, cat.CategoriaSigno MovimientoCategoriaSigno "
        + " FROM Movimiento mov "
        + " INNER JOIN SubCategoria sub ON mov.MovimientoSubCategoriaId = sub.SubCategoriaId "
        + " INNER JOIN Categoria cat ON sub.SubCategoriaCategoriaId = cat.CategoriaId WHERE cat.CategoriaId = ?";
    // Exactly one placeholder, the category id, bound at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, CategoriaId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoId");
      final int _cursorIndexOfMovimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFSId");
      final int _cursorIndexOfMovimientoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoNombre");
      final int _cursorIndexOfMovimientoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDescripcion");
      final int _cursorIndexOfMovimientoImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoImporte");
      final int _cursorIndexOfMovimientoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSigno");
      final int _cursorIndexOfMovimientoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFecha");
      final int _cursorIndexOfMovimientoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFechaCreacion");
      final int _cursorIndexOfMovimientoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaId");
      final int _cursorIndexOfMovimientoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaId");
      final int _cursorIndexOfMovimientoAdjuntoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath");
      final int _cursorIndexOfMovimientoAdjuntoPath2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath2");
      final int _cursorIndexOfMovimientoAdjuntoPath3 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath3");
      final int _cursorIndexOfMovimientoMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoMovimientoProgramadoId");
      final int _cursorIndexOfMovimientoUsuarioCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoUsuarioCreador");
      final int _cursorIndexOfMovimientoPendiente = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoPendiente");
      final int _cursorIndexOfMovimientoAdelantoMovProg = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdelantoMovProg");
      final int _cursorIndexOfMovimientoByMic = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMic");
      final int _cursorIndexOfMovimientoByMicMensaje = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMicMensaje");
      // The columns read from here to the subcategory icon come from literals in this query. The
      // id fields come back as 0 and the colour flags as false.
      final int _cursorIndexOfMovimientoTipoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoItem");
      final int _cursorIndexOfMovimientoCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaId");
      final int _cursorIndexOfMovimientoCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaId");
      final int _cursorIndexOfMovimientoCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategroiaIsColorful");
      // The literal '' is an empty string, not NULL, so the isNull branch below never fires and
      // the name is set to "".
      final int _cursorIndexOfMovimientoSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaNombre");
      final int _cursorIndexOfMovimientoSubCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategroiaIsColorful");
      // Colour, light colour and icon are the literal 0, so they are never NULL here and are set
      // to the text form of that literal rather than null.
      final int _cursorIndexOfMovimientoSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColor");
      final int _cursorIndexOfMovimientoSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColorLight");
      final int _cursorIndexOfMovimientoSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaIcono");
      // Always false here, from the literal "0 as esItemReconocimiento".
      final int _cursorIndexOfEsItemReconocimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "esItemReconocimiento");
      // From here on the values are real joined category and subcategory data, unlike the literal
      // columns above.
      final int _cursorIndexOfMovimientoCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaTipo");
      final int _cursorIndexOfMovimientoSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaExclude");
      final int _cursorIndexOfMovimientoCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaExclude");
      final int _cursorIndexOfMovimientoCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaSigno");
      final ArrayList<DTMovimiento> _result = new ArrayList<DTMovimiento>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTMovimiento _item;
        _item = new DTMovimiento();
        final int _tmpMovimientoId;
        _tmpMovimientoId = _cursor.getInt(_cursorIndexOfMovimientoId);
        _item.setMovimientoId(_tmpMovimientoId);
        final String _tmpMovimientoFSId;
        if (_cursor.isNull(_cursorIndexOfMovimientoFSId)) {
          _tmpMovimientoFSId = null;
        } else {
          _tmpMovimientoFSId = _cursor.getString(_cursorIndexOfMovimientoFSId);
        }
        _item.setMovimientoFSId(_tmpMovimientoFSId);
        final String _tmpMovimientoNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoNombre)) {
          _tmpMovimientoNombre = null;
        } else {
          _tmpMovimientoNombre = _cursor.getString(_cursorIndexOfMovimientoNombre);
        }
        _item.setMovimientoNombre(_tmpMovimientoNombre);
        final String _tmpMovimientoDescripcion;
        if (_cursor.isNull(_cursorIndexOfMovimientoDescripcion)) {
          _tmpMovimientoDescripcion = null;
        } else {
          _tmpMovimientoDescripcion = _cursor.getString(_cursorIndexOfMovimientoDescripcion);
        }
        _item.setMovimientoDescripcion(_tmpMovimientoDescripcion);
        final BigDecimal _tmpMovimientoImporte;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMovimientoImporte)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMovimientoImporte);
        }
        _tmpMovimientoImporte = Converters.toBigDecimal(_tmp);
        _item.setMovimientoImporte(_tmpMovimientoImporte);
        final int _tmpMovimientoSigno;
        _tmpMovimientoSigno = _cursor.getInt(_cursorIndexOfMovimientoSigno);
        _item.setMovimientoSigno(_tmpMovimientoSigno);
        final Date _tmpMovimientoFecha;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMovimientoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfMovimientoFecha);
        }
        _tmpMovimientoFecha = Converters.fromTimestamp(_tmp_1);
        _item.MovimientoFecha = _tmpMovimientoFecha;
        final Date _tmpMovimientoFechaCreacion;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
        }
        _tmpMovimientoFechaCreacion = Converters.fromTimestamp(_tmp_2);
        _item.MovimientoFechaCreacion = _tmpMovimientoFechaCreacion;
        final int _tmpMovimientoCuentaId;
        _tmpMovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
        _item.MovimientoCuentaId = _tmpMovimientoCuentaId;
        final int _tmpMovimientoSubCategoriaId;
        _tmpMovimientoSubCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId);
        _item.setMovimientoSubCategoriaId(_tmpMovimientoSubCategoriaId);
        final String _tmpMovimientoAdjuntoPath;
        if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath)) {
          _tmpMovimientoAdjuntoPath = null;
        } else {
          _tmpMovimientoAdjuntoPath = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath);
        }
        _item.setMovimientoAdjuntoPath(_tmpMovimientoAdjuntoPath);
        final String _tmpMovimientoAdjuntoPath2;
        if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2)) {
          _tmpMovimientoAdjuntoPath2 = null;
        } else {
          _tmpMovimientoAdjuntoPath2 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2);
        }
        _item.setMovimientoAdjuntoPath2(_tmpMovimientoAdjuntoPath2);
        final String _tmpMovimientoAdjuntoPath3;
        if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3)) {
          _tmpMovimientoAdjuntoPath3 = null;
        } else {
          _tmpMovimientoAdjuntoPath3 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3);
        }
        _item.setMovimientoAdjuntoPath3(_tmpMovimientoAdjuntoPath3);
        final Integer _tmpMovimientoMovimientoProgramadoId;
        if (_cursor.isNull(_cursorIndexOfMovimientoMovimientoProgramadoId)) {
          _tmpMovimientoMovimientoProgramadoId = null;
        } else {
          _tmpMovimientoMovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoMovimientoProgramadoId);
        }
        _item.setMovimientoMovimientoProgramadoId(_tmpMovimientoMovimientoProgramadoId);
        final String _tmpMovimientoUsuarioCreador;
        if (_cursor.isNull(_cursorIndexOfMovimientoUsuarioCreador)) {
          _tmpMovimientoUsuarioCreador = null;
        } else {
          _tmpMovimientoUsuarioCreador = _cursor.getString(_cursorIndexOfMovimientoUsuarioCreador);
        }
        _item.setMovimientoUsuarioCreador(_tmpMovimientoUsuarioCreador);
        final boolean _tmpMovimientoPendiente;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMovimientoPendiente);
        _tmpMovimientoPendiente = _tmp_3 != 0;
        _item.setMovimientoPendiente(_tmpMovimientoPendiente);
        final boolean _tmpMovimientoAdelantoMovProg;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg);
        _tmpMovimientoAdelantoMovProg = _tmp_4 != 0;
        _item.setMovimientoAdelantoMovProg(_tmpMovimientoAdelantoMovProg);
        final boolean _tmpMovimientoByMic;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfMovimientoByMic);
        _tmpMovimientoByMic = _tmp_5 != 0;
        _item.setMovimientoByMic(_tmpMovimientoByMic);
        final String _tmpMovimientoByMicMensaje;
        if (_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje)) {
          _tmpMovimientoByMicMensaje = null;
        } else {
          _tmpMovimientoByMicMensaje = _cursor.getString(_cursorIndexOfMovimientoByMicMensaje);
        }
        _item.setMovimientoByMicMensaje(_tmpMovimientoByMicMensaje);
        final int _tmpMovimientoTipoItem;
        _tmpMovimientoTipoItem = _cursor.getInt(_cursorIndexOfMovimientoTipoItem);
        _item.setMovimientoTipoItem(_tmpMovimientoTipoItem);
        final int _tmpMovimientoCuentaMonedaId;
        _tmpMovimientoCuentaMonedaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId);
        _item.setMovimientoCuentaMonedaId(_tmpMovimientoCuentaMonedaId);
        final int _tmpMovimientoCategoriaId;
        _tmpMovimientoCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoCategoriaId);
        _item.setMovimientoCategoriaId(_tmpMovimientoCategoriaId);
        final boolean _tmpMovimientoCategroiaIsColorful;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful);
        _tmpMovimientoCategroiaIsColorful = _tmp_6 != 0;
        _item.setMovimientoCategroiaIsColorful(_tmpMovimientoCategroiaIsColorful);
        final String _tmpMovimientoSubCategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaNombre)) {
          _tmpMovimientoSubCategoriaNombre = null;
        } else {
          _tmpMovimientoSubCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaNombre);
        }
        _item.setMovimientoSubCategoriaNombre(_tmpMovimientoSubCategoriaNombre);
        final boolean _tmpMovimientoSubCategroiaIsColorful;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful);
        _tmpMovimientoSubCategroiaIsColorful = _tmp_7 != 0;
        _item.setMovimientoSubCategroiaIsColorful(_tmpMovimientoSubCategroiaIsColorful);
        final String _tmpMovimientoSubCategoriaColor;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColor)) {
          _tmpMovimientoSubCategoriaColor = null;
        } else {
          _tmpMovimientoSubCategoriaColor = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColor);
        }
        _item.setMovimientoSubCategoriaColor(_tmpMovimientoSubCategoriaColor);
        final String _tmpMovimientoSubCategoriaColorLight;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColorLight)) {
          _tmpMovimientoSubCategoriaColorLight = null;
        } else {
          _tmpMovimientoSubCategoriaColorLight = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColorLight);
        }
        _item.setMovimientoSubCategoriaColorLight(_tmpMovimientoSubCategoriaColorLight);
        final String _tmpMovimientoSubCategoriaIcono;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaIcono)) {
          _tmpMovimientoSubCategoriaIcono = null;
        } else {
          _tmpMovimientoSubCategoriaIcono = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaIcono);
        }
        _item.setMovimientoSubCategoriaIcono(_tmpMovimientoSubCategoriaIcono);
        final boolean _tmpEsItemReconocimiento;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento);
        _tmpEsItemReconocimiento = _tmp_8 != 0;
        _item.setEsItemReconocimiento(_tmpEsItemReconocimiento);
        final int _tmpMovimientoCategoriaTipo;
        _tmpMovimientoCategoriaTipo = _cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo);
        _item.setMovimientoCategoriaTipo(_tmpMovimientoCategoriaTipo);
        final boolean _tmpMovimientoSubCategoriaExclude;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude);
        _tmpMovimientoSubCategoriaExclude = _tmp_9 != 0;
        _item.setMovimientoSubCategoriaExclude(_tmpMovimientoSubCategoriaExclude);
        final boolean _tmpMovimientoCategoriaExclude;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude);
        _tmpMovimientoCategoriaExclude = _tmp_10 != 0;
        _item.setMovimientoCategoriaExclude(_tmpMovimientoCategoriaExclude);
        final int _tmpMovimientoCategoriaSigno;
        _tmpMovimientoCategoriaSigno = _cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno);
        _item.setMovimientoCategoriaSigno(_tmpMovimientoCategoriaSigno);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  /**
   * Lists movements in the given accounts and date range whose subcategory is not in
   * subCategorias. Only rows with MovimientoSigno -1 and MovimientoPendiente 0 are returned, and
   * rows whose CategoriaTipo is 1 are dropped. Newest dates come first, and ties are ordered by
   * descending MovimientoId.
   */
  @Override
  public ArrayList<DTMovimiento> listBySubCategorias(int[] cuentas, Date desde, Date hasta,
      int[] subCategorias) {
    // Several output columns are SQL constants, not table data. MovimientoTipoItem,
    // MovimientoCategoriaId, MovimientoCategroiaIsColorful and esItemReconocimiento are always 0
    // in every returned item. MovimientoCuentaMonedaId is the account's currency id, taken through
    // the Cuenta join.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT mov.*,  cuenta.CuentaNombre as MovimientoCuentaNombre, 0 as MovimientoTipoItem,  moneda.MonedaId as MovimientoMonedaId, moneda.MonedaId as MovimientoCuentaMonedaId, moneda.MonedaSimbolo as MovimientoCuentaMonedaSimbolo, 0 as MovimientoCategoriaId, c.CategoriaTipo as MovimientoCategoriaTipo, 0 as MovimientoCategroiaIsColorful,0 as esItemReconocimiento,  s.SubcategoriaNombre as MovimientoSubCategoriaNombre,  s.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful, s.SubCategoriaColor as MovimientoSubCategoriaColor, s.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, s.SubCategoriaIcono as MovimientoSubCategoriaIcono, s.SubCategoriaExclude as MovimientoSubCategoriaExclude,c.CategoriaExclude as MovimientoCategoriaExclude, c.CategoriaSigno as MovimientoCategoriaSigno  FROM Movimiento mov "
            + " INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId "
            + " INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId"
            + " INNER JOIN Cuenta cuenta ON cuenta.CuentaId = MovimientoCuentaId"
            + " INNER JOIN Moneda moneda ON cuenta.CuentaMonedaId = moneda.MonedaId "
            + "  WHERE mov.MovimientoSigno = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND mov.MovimientoCuentaId IN (");
    // A null cuentas array still counts as one slot, and that slot gets a bound null at index 2.
    // In SQL, "IN (NULL)" is never true, so a null array yields no rows rather than every account.
    // An empty array counts as zero slots and binds nothing.
    final int _inputSize = (cuentas == null ? 1 : cuentas.length);
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")  AND mov.MovimientoPendiente = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND mov.MovimientoSubCategoriaId NOT IN (");
    // subCategorias has no null guard, so passing null throws NullPointerException before any
    // query is built.
    final int _inputSize_1 = subCategorias.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND MovimientoFecha BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append("  AND (NOT c.CategoriaTipo =");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 1 )  ORDER BY MovimientoFecha DESC,MovimientoId DESC");
    final String _sql = _stringBuilder.toString();
    // The count must equal the number of bound slots, which is 6 fixed ones plus the two list
    // sizes. For example, 2 accounts and 3 excluded subcategories give 4 + 2 + 3 + 2 = 11.
    final int _argCount = 4 + _inputSize + _inputSize_1 + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Slot 1 is MovimientoSigno. It is fixed at -1, so callers cannot select any other sign
    // through this method.
    _statement.bindLong(_argIndex, -1);
    _argIndex = 2;
    if (cuentas == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (int _item : cuentas) {
        _statement.bindLong(_argIndex, _item);
        _argIndex++;
      }
    }
    // The index is recomputed from _inputSize rather than taken from the loop counter. This keeps
    // the slot right in the null case, where the loop did not run but one slot was still used.
    // MovimientoPendiente is bound to 0.
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, 0);
    // The excluded subcategory ids start right after the pendiente slot. With 2 accounts, they
    // start at index 5.
    _argIndex = 3 + _inputSize;
    for (int _item_1 : subCategorias) {
      _statement.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    // desde and hasta take the two slots after the subcategory list, which are 8 and 9 in the
    // 2-account, 3-subcategory example. BETWEEN includes both ends. If either converted date is
    // null, BETWEEN evaluates to NULL and no row matches.
    _argIndex = 3 + _inputSize + _inputSize_1;
    final Long _tmp = Converters.dateToTimestamp(desde);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 4 + _inputSize + _inputSize_1;
    final Long _tmp_1 = Converters.dateToTimestamp(hasta);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // The filter "(NOT CategoriaTipo = ? OR ? = 1)" gets 1 in its first slot and 0 in its second.
    // That makes it "CategoriaTipo <> 1 OR 0 = 1", which keeps only categories whose tipo is not
    // 1. A category with a null CategoriaTipo also fails this test.
    _argIndex = 5 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, 1);
    // _argCount is the last slot, the second placeholder of the OR (11 in the example above). Any
    // new placeholder added before it has to shift this index and the count together.
    _statement.bindLong(_argCount, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      // Each string here must stay equal to a column name from Movimiento or an alias in the
      // SELECT. If an alias is renamed on one side only, that field is no longer read by name.
      final int _cursorIndexOfMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoId");
      final int _cursorIndexOfMovimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFSId");
      final int _cursorIndexOfMovimientoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoNombre");
      final int _cursorIndexOfMovimientoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDescripcion");
      final int _cursorIndexOfMovimientoImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoImporte");
      final int _cursorIndexOfMovimientoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSigno");
      final int _cursorIndexOfMovimientoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFecha");
      final int _cursorIndexOfMovimientoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFechaCreacion");
      final int _cursorIndexOfMovimientoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaId");
      final int _cursorIndexOfMovimientoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaId");
      final int _cursorIndexOfMovimientoAdjuntoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath");
      final int _cursorIndexOfMovimientoAdjuntoPath2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath2");
      final int _cursorIndexOfMovimientoAdjuntoPath3 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath3");
      final int _cursorIndexOfMovimientoMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoMovimientoProgramadoId");
      final int _cursorIndexOfMovimientoUsuarioCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoUsuarioCreador");
      final int _cursorIndexOfMovimientoPendiente = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoPendiente");
      final int _cursorIndexOfMovimientoAdelantoMovProg = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdelantoMovProg");
      final int _cursorIndexOfMovimientoByMic = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMic");
      final int _cursorIndexOfMovimientoByMicMensaje = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMicMensaje");
      final int _cursorIndexOfMovimientoCuentaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaNombre");
      final int _cursorIndexOfMovimientoTipoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoItem");
      final int _cursorIndexOfMovimientoCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaId");
      final int _cursorIndexOfMovimientoCuentaMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaSimbolo");
      final int _cursorIndexOfMovimientoCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaId");
      final int _cursorIndexOfMovimientoCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaTipo");
      final int _cursorIndexOfMovimientoCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategroiaIsColorful");
      final int _cursorIndexOfEsItemReconocimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "esItemReconocimiento");
      final int _cursorIndexOfMovimientoSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaNombre");
      final int _cursorIndexOfMovimientoSubCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategroiaIsColorful");
      final int _cursorIndexOfMovimientoSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColor");
      final int _cursorIndexOfMovimientoSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColorLight");
      final int _cursorIndexOfMovimientoSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaIcono");
      final int _cursorIndexOfMovimientoSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaExclude");
      final int _cursorIndexOfMovimientoCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaExclude");
      final int _cursorIndexOfMovimientoCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaSigno");
      // The list is presized to the row count, so building it does not reallocate as rows are
      // added.
      final ArrayList<DTMovimiento> _result = new ArrayList<DTMovimiento>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTMovimiento _item_2;
        _item_2 = new DTMovimiento();
        final int _tmpMovimientoId;
        _tmpMovimientoId = _cursor.getInt(_cursorIndexOfMovimientoId);
        _item_2.setMovimientoId(_tmpMovimientoId);
        final String _tmpMovimientoFSId;
        if (_cursor.isNull(_cursorIndexOfMovimientoFSId)) {
          _tmpMovimientoFSId = null;
        } else {
          _tmpMovimientoFSId = _cursor.getString(_cursorIndexOfMovimientoFSId);
        }
        _item_2.setMovimientoFSId(_tmpMovimientoFSId);
        final String _tmpMovimientoNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoNombre)) {
          _tmpMovimientoNombre = null;
        } else {
          _tmpMovimientoNombre = _cursor.getString(_cursorIndexOfMovimientoNombre);
        }
        _item_2.setMovimientoNombre(_tmpMovimientoNombre);
        final String _tmpMovimientoDescripcion;
        if (_cursor.isNull(_cursorIndexOfMovimientoDescripcion)) {
          _tmpMovimientoDescripcion = null;
        } else {
          _tmpMovimientoDescripcion = _cursor.getString(_cursorIndexOfMovimientoDescripcion);
        }
        _item_2.setMovimientoDescripcion(_tmpMovimientoDescripcion);
        final BigDecimal _tmpMovimientoImporte;
        final String _tmp_2;
        // The amount is read as text and turned into a BigDecimal by Converters.toBigDecimal. A SQL
        // NULL reaches the converter as a Java null.
        if (_cursor.isNull(_cursorIndexOfMovimientoImporte)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMovimientoImporte);
        }
        _tmpMovimientoImporte = Converters.toBigDecimal(_tmp_2);
        _item_2.setMovimientoImporte(_tmpMovimientoImporte);
        final int _tmpMovimientoSigno;
        _tmpMovimientoSigno = _cursor.getInt(_cursorIndexOfMovimientoSigno);
        _item_2.setMovimientoSigno(_tmpMovimientoSigno);
        final Date _tmpMovimientoFecha;
        final Long _tmp_3;
        // The dates are stored as long timestamps. A NULL column is passed to
        // Converters.timestampToDate as null instead of being read as 0.
        if (_cursor.isNull(_cursorIndexOfMovimientoFecha)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfMovimientoFecha);
        }
        _tmpMovimientoFecha = Converters.fromTimestamp(_tmp_3);
        _item_2.MovimientoFecha = _tmpMovimientoFecha;
        final Date _tmpMovimientoFechaCreacion;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
        }
        _tmpMovimientoFechaCreacion = Converters.fromTimestamp(_tmp_4);
        _item_2.MovimientoFechaCreacion = _tmpMovimientoFechaCreacion;
        final int _tmpMovimientoCuentaId;
        _tmpMovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
        _item_2.MovimientoCuentaId = _tmpMovimientoCuentaId;
        final int _tmpMovimientoSubCategoriaId;
        _tmpMovimientoSubCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId);
        _item_2.setMovimientoSubCategoriaId(_tmpMovimientoSubCategoriaId);
        final String _tmpMovimientoAdjuntoPath;
        if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath)) {
          _tmpMovimientoAdjuntoPath = null;
        } else {
          _tmpMovimientoAdjuntoPath = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath);
        }
        _item_2.setMovimientoAdjuntoPath(_tmpMovimientoAdjuntoPath);
        final String _tmpMovimientoAdjuntoPath2;
        if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2)) {
          _tmpMovimientoAdjuntoPath2 = null;
        } else {
          _tmpMovimientoAdjuntoPath2 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2);
        }
        _item_2.setMovimientoAdjuntoPath2(_tmpMovimientoAdjuntoPath2);
        final String _tmpMovimientoAdjuntoPath3;
        if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3)) {
          _tmpMovimientoAdjuntoPath3 = null;
        } else {
          _tmpMovimientoAdjuntoPath3 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3);
        }
        _item_2.setMovimientoAdjuntoPath3(_tmpMovimientoAdjuntoPath3);
        final Integer _tmpMovimientoMovimientoProgramadoId;
        // This id is kept as Integer so that a NULL column stays null and is not turned into 0.
        if (_cursor.isNull(_cursorIndexOfMovimientoMovimientoProgramadoId)) {
          _tmpMovimientoMovimientoProgramadoId = null;
        } else {
          _tmpMovimientoMovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoMovimientoProgramadoId);
        }
        _item_2.setMovimientoMovimientoProgramadoId(_tmpMovimientoMovimientoProgramadoId);
        final String _tmpMovimientoUsuarioCreador;
        if (_cursor.isNull(_cursorIndexOfMovimientoUsuarioCreador)) {
          _tmpMovimientoUsuarioCreador = null;
        } else {
          _tmpMovimientoUsuarioCreador = _cursor.getString(_cursorIndexOfMovimientoUsuarioCreador);
        }
        _item_2.setMovimientoUsuarioCreador(_tmpMovimientoUsuarioCreador);
        final boolean _tmpMovimientoPendiente;
        final int _tmp_5;
        // Flag columns are read as integers, and any nonzero value becomes true.
        _tmp_5 = _cursor.getInt(_cursorIndexOfMovimientoPendiente);
        _tmpMovimientoPendiente = _tmp_5 != 0;
        _item_2.setMovimientoPendiente(_tmpMovimientoPendiente);
        final boolean _tmpMovimientoAdelantoMovProg;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg);
        _tmpMovimientoAdelantoMovProg = _tmp_6 != 0;
        _item_2.setMovimientoAdelantoMovProg(_tmpMovimientoAdelantoMovProg);
        final boolean _tmpMovimientoByMic;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoByMic);
        _tmpMovimientoByMic = _tmp_7 != 0;
        _item_2.setMovimientoByMic(_tmpMovimientoByMic);
        final String _tmpMovimientoByMicMensaje;
        if (_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje)) {
          _tmpMovimientoByMicMensaje = null;
        } else {
          _tmpMovimientoByMicMensaje = _cursor.getString(_cursorIndexOfMovimientoByMicMensaje);
        }
        _item_2.setMovimientoByMicMensaje(_tmpMovimientoByMicMensaje);
        final String _tmpMovimientoCuentaNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoCuentaNombre)) {
          _tmpMovimientoCuentaNombre = null;
        } else {
          _tmpMovimientoCuentaNombre = _cursor.getString(_cursorIndexOfMovimientoCuentaNombre);
        }
        _item_2.setMovimientoCuentaNombre(_tmpMovimientoCuentaNombre);
        final int _tmpMovimientoTipoItem;
        // MovimientoTipoItem is the constant 0 from the SELECT, so every item gets 0 here.
        _tmpMovimientoTipoItem = _cursor.getInt(_cursorIndexOfMovimientoTipoItem);
        _item_2.setMovimientoTipoItem(_tmpMovimientoTipoItem);
        final int _tmpMovimientoCuentaMonedaId;
        _tmpMovimientoCuentaMonedaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId);
        _item_2.setMovimientoCuentaMonedaId(_tmpMovimientoCuentaMonedaId);
        final String _tmpMovimientoCuentaMonedaSimbolo;
        if (_cursor.isNull(_cursorIndexOfMovimientoCuentaMonedaSimbolo)) {
          _tmpMovimientoCuentaMonedaSimbolo = null;
        } else {
          _tmpMovimientoCuentaMonedaSimbolo = _cursor.getString(_cursorIndexOfMovimientoCuentaMonedaSimbolo);
        }
        _item_2.setMovimientoCuentaMonedaSimbolo(_tmpMovimientoCuentaMonedaSimbolo);
        final int _tmpMovimientoCategoriaId;
        // The SELECT supplies 0 for this column, so no item carries its real category id. The
        // category's data that does come through is only its tipo, exclude flag and signo.
        _tmpMovimientoCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoCategoriaId);
        _item_2.setMovimientoCategoriaId(_tmpMovimientoCategoriaId);
        final int _tmpMovimientoCategoriaTipo;
        _tmpMovimientoCategoriaTipo = _cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo);
        _item_2.setMovimientoCategoriaTipo(_tmpMovimientoCategoriaTipo);
        final boolean _tmpMovimientoCategroiaIsColorful;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful);
        _tmpMovimientoCategroiaIsColorful = _tmp_8 != 0;
        _item_2.setMovimientoCategroiaIsColorful(_tmpMovimientoCategroiaIsColorful);
        final boolean _tmpEsItemReconocimiento;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento);
        _tmpEsItemReconocimiento = _tmp_9 != 0;
        _item_2.setEsItemReconocimiento(_tmpEsItemReconocimiento);
        final String _tmpMovimientoSubCategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaNombre)) {
          _tmpMovimientoSubCategoriaNombre = null;
        } else {
          _tmpMovimientoSubCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaNombre);
        }
        _item_2.setMovimientoSubCategoriaNombre(_tmpMovimientoSubCategoriaNombre);
        final boolean _tmpMovimientoSubCategroiaIsColorful;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful);
        _tmpMovimientoSubCategroiaIsColorful = _tmp_10 != 0;
        _item_2.setMovimientoSubCategroiaIsColorful(_tmpMovimientoSubCategroiaIsColorful);
        final String _tmpMovimientoSubCategoriaColor;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColor)) {
          _tmpMovimientoSubCategoriaColor = null;
        } else {
          _tmpMovimientoSubCategoriaColor = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColor);
        }
        _item_2.setMovimientoSubCategoriaColor(_tmpMovimientoSubCategoriaColor);
        final String _tmpMovimientoSubCategoriaColorLight;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColorLight)) {
          _tmpMovimientoSubCategoriaColorLight = null;
        } else {
          _tmpMovimientoSubCategoriaColorLight = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColorLight);
        }
        _item_2.setMovimientoSubCategoriaColorLight(_tmpMovimientoSubCategoriaColorLight);
        final String _tmpMovimientoSubCategoriaIcono;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaIcono)) {
          _tmpMovimientoSubCategoriaIcono = null;
        } else {
          _tmpMovimientoSubCategoriaIcono = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaIcono);
        }
        _item_2.setMovimientoSubCategoriaIcono(_tmpMovimientoSubCategoriaIcono);
        final boolean _tmpMovimientoSubCategoriaExclude;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude);
        _tmpMovimientoSubCategoriaExclude = _tmp_11 != 0;
        _item_2.setMovimientoSubCategoriaExclude(_tmpMovimientoSubCategoriaExclude);
        final boolean _tmpMovimientoCategoriaExclude;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude);
        _tmpMovimientoCategoriaExclude = _tmp_12 != 0;
        _item_2.setMovimientoCategoriaExclude(_tmpMovimientoCategoriaExclude);
        final int _tmpMovimientoCategoriaSigno;
        _tmpMovimientoCategoriaSigno = _cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno);
        _item_2.setMovimientoCategoriaSigno(_tmpMovimientoCategoriaSigno);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally. This happens even when mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the movements whose MovimientoCuentaId equals _id.
   */
  @Override
  public int countByCuentaId(int _id) {
    final String _sql = "select count(*) as CantidadMovimientos FROM Movimiento m  WHERE MovimientoCuentaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, _id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _result;
      // If the cursor has no row, the method returns 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists movements in the given accounts and date range whose MovimientoSubCategoriaId is in
   * categorias. Only rows with MovimientoSigno -1 that are not pendiente are returned, newest
   * first, with ties ordered by descending MovimientoId. Unlike listBySubCategorias, this method
   * keeps every CategoriaTipo.
   */
  @Override
  public ArrayList<DTMovimiento> listByCategoriesDates(int[] cuentas, Date desde, Date hasta,
      int[] categorias) {
    // These are the same constant columns as in listBySubCategorias. MovimientoTipoItem,
    // MovimientoCategoriaId, esItemReconocimiento and MovimientoCategroiaIsColorful are always 0
    // in the returned items.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT mov.*, 0 as MovimientoTipoItem, cuenta.CuentaNombre as MovimientoCuentaNombre, moneda.MonedaId as MovimientoMonedaId, moneda.MonedaId as MovimientoCuentaMonedaId, 0 as MovimientoCategoriaId, 0 as esItemReconocimiento,  c.CategoriaTipo as MovimientoCategoriaTipo, 0 as MovimientoCategroiaIsColorful, moneda.MonedaSimbolo as MovimientoCuentaMonedaSimbolo, s.SubcategoriaNombre as MovimientoSubCategoriaNombre, s.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful, s.SubCategoriaColor as MovimientoSubCategoriaColor, s.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, s.SubCategoriaIcono as MovimientoSubCategoriaIcono, s.SubCategoriaExclude as MovimientoSubCategoriaExclude,c.CategoriaExclude as MovimientoCategoriaExclude, c.CategoriaSigno as MovimientoCategoriaSigno  FROM Movimiento mov "
            + " INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId"
            + " INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId "
            + " INNER JOIN Cuenta cuenta ON mov.MovimientoCuentaId = cuenta.CuentaId"
            + " INNER JOIN Moneda moneda ON cuenta.CuentaMonedaId = moneda.MonedaId "
            + " WHERE mov.MovimientoSigno = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND mov.MovimientoCuentaId IN (");
    // A null cuentas array takes one slot bound to null, and "IN (NULL)" matches nothing, so the
    // result is empty.
    final int _inputSize = (cuentas == null ? 1 : cuentas.length);
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")  AND mov.MovimientoSubCategoriaId IN (");
    // The ids in categorias are matched against MovimientoSubCategoriaId. A null array throws
    // NullPointerException here.
    final int _inputSize_1 = categorias.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND MovimientoFecha BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    // The pendiente filter is written into the SQL as 0, so it takes no bound slot. This is why
    // the count below is 4 smaller than the one in listBySubCategorias, minus the list sizes.
    _stringBuilder.append(" AND mov.MovimientoPendiente = 0  ORDER BY MovimientoFecha DESC,MovimientoId DESC");
    final String _sql = _stringBuilder.toString();
    // The count is 3 fixed slots plus the two list sizes. For example, 2 accounts and 3 categories
    // give 1 + 2 + 3 + 2 = 8 slots.
    final int _argCount = 1 + _inputSize + _inputSize_1 + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Slot 1 is MovimientoSigno, fixed at -1.
    _statement.bindLong(_argIndex, -1);
    _argIndex = 2;
    if (cuentas == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (int _item : cuentas) {
        _statement.bindLong(_argIndex, _item);
        _argIndex++;
      }
    }
    // The category ids start right after the account slots. They start at 4 when there are 2
    // accounts, and at 3 when cuentas is null.
    _argIndex = 2 + _inputSize;
    for (int _item_1 : categorias) {
      _statement.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    // desde and hasta take the last two slots, which are 7 and 8 in the example above. A null
    // timestamp makes BETWEEN match no row.
    _argIndex = 2 + _inputSize + _inputSize_1;
    final Long _tmp = Converters.dateToTimestamp(desde);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3 + _inputSize + _inputSize_1;
    final Long _tmp_1 = Converters.dateToTimestamp(hasta);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoId");
      final int _cursorIndexOfMovimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFSId");
      final int _cursorIndexOfMovimientoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoNombre");
      final int _cursorIndexOfMovimientoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDescripcion");
      final int _cursorIndexOfMovimientoImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoImporte");
      final int _cursorIndexOfMovimientoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSigno");
      final int _cursorIndexOfMovimientoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFecha");
      final int _cursorIndexOfMovimientoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFechaCreacion");
      final int _cursorIndexOfMovimientoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaId");
      final int _cursorIndexOfMovimientoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaId");
      final int _cursorIndexOfMovimientoAdjuntoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath");
      final int _cursorIndexOfMovimientoAdjuntoPath2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath2");
      final int _cursorIndexOfMovimientoAdjuntoPath3 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath3");
      final int _cursorIndexOfMovimientoMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoMovimientoProgramadoId");
      final int _cursorIndexOfMovimientoUsuarioCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoUsuarioCreador");
      final int _cursorIndexOfMovimientoPendiente = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoPendiente");
      final int _cursorIndexOfMovimientoAdelantoMovProg = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdelantoMovProg");
      final int _cursorIndexOfMovimientoByMic = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMic");
      final int _cursorIndexOfMovimientoByMicMensaje = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMicMensaje");
      final int _cursorIndexOfMovimientoTipoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoItem");
      final int _cursorIndexOfMovimientoCuentaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaNombre");
      final int _cursorIndexOfMovimientoCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaId");
      final int _cursorIndexOfMovimientoCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaId");
      final int _cursorIndexOfEsItemReconocimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "esItemReconocimiento");
      final int _cursorIndexOfMovimientoCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaTipo");
      final int _cursorIndexOfMovimientoCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategroiaIsColorful");
      final int _cursorIndexOfMovimientoCuentaMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaSimbolo");
      final int _cursorIndexOfMovimientoSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaNombre");
      final int _cursorIndexOfMovimientoSubCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategroiaIsColorful");
      final int _cursorIndexOfMovimientoSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColor");
      final int _cursorIndexOfMovimientoSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColorLight");
      final int _cursorIndexOfMovimientoSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaIcono");
      final int _cursorIndexOfMovimientoSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaExclude");
      final int _cursorIndexOfMovimientoCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaExclude");
      final int _cursorIndexOfMovimientoCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaSigno");
      final ArrayList<DTMovimiento> _result = new ArrayList<DTMovimiento>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTMovimiento _item_2;
        _item_2 = new DTMovimiento();
        final int _tmpMovimientoId;
        _tmpMovimientoId = _cursor.getInt(_cursorIndexOfMovimientoId);
        _item_2.setMovimientoId(_tmpMovimientoId);
        final String _tmpMovimientoFSId;
        if (_cursor.isNull(_cursorIndexOfMovimientoFSId)) {
          _tmpMovimientoFSId = null;
        } else {
          _tmpMovimientoFSId = _cursor.getString(_cursorIndexOfMovimientoFSId);
        }
        _item_2.setMovimientoFSId(_tmpMovimientoFSId);
        final String _tmpMovimientoNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoNombre)) {
          _tmpMovimientoNombre = null;
        } else {
          _tmpMovimientoNombre = _cursor.getString(_cursorIndexOfMovimientoNombre);
        }
        _item_2.setMovimientoNombre(_tmpMovimientoNombre);
        final String _tmpMovimientoDescripcion;
        if (_cursor.isNull(_cursorIndexOfMovimientoDescripcion)) {
          _tmpMovimientoDescripcion = null;
        } else {
          _tmpMovimientoDescripcion = _cursor.getString(_cursorIndexOfMovimientoDescripcion);
        }
        _item_2.setMovimientoDescripcion(_tmpMovimientoDescripcion);
        final BigDecimal _tmpMovimientoImporte;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMovimientoImporte)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMovimientoImporte);
        }
        _tmpMovimientoImporte = Converters.toBigDecimal(_tmp_2);
        _item_2.setMovimientoImporte(_tmpMovimientoImporte);
        final int _tmpMovimientoSigno;
        _tmpMovimientoSigno = _cursor.getInt(_cursorIndexOfMovimientoSigno);
        _item_2.setMovimientoSigno(_tmpMovimientoSigno);
        final Date _tmpMovimientoFecha;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMovimientoFecha)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfMovimientoFecha);
        }
        _tmpMovimientoFecha = Converters.fromTimestamp(_tmp_3);
        _item_2.MovimientoFecha = _tmpMovimientoFecha;
        final Date _tmpMovimientoFechaCreacion;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
        }
        _tmpMovimientoFechaCreacion = Converters.fromTimestamp(_tmp_4);
        _item_2.MovimientoFechaCreacion = _tmpMovimientoFechaCreacion;
        final int _tmpMovimientoCuentaId;
        _tmpMovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
        _item_2.MovimientoCuentaId = _tmpMovimientoCuentaId;
        final int _tmpMovimientoSubCategoriaId;
        _tmpMovimientoSubCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId);
        _item_2.setMovimientoSubCategoriaId(_tmpMovimientoSubCategoriaId);
        final String _tmpMovimientoAdjuntoPath;
        if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath)) {
          _tmpMovimientoAdjuntoPath = null;
        } else {
          _tmpMovimientoAdjuntoPath = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath);
        }
        _item_2.setMovimientoAdjuntoPath(_tmpMovimientoAdjuntoPath);
        final String _tmpMovimientoAdjuntoPath2;
        if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2)) {
          _tmpMovimientoAdjuntoPath2 = null;
        } else {
          _tmpMovimientoAdjuntoPath2 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2);
        }
        _item_2.setMovimientoAdjuntoPath2(_tmpMovimientoAdjuntoPath2);
        final String _tmpMovimientoAdjuntoPath3;
        if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3)) {
          _tmpMovimientoAdjuntoPath3 = null;
        } else {
          _tmpMovimientoAdjuntoPath3 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3);
        }
        _item_2.setMovimientoAdjuntoPath3(_tmpMovimientoAdjuntoPath3);
        final Integer _tmpMovimientoMovimientoProgramadoId;
        if (_cursor.isNull(_cursorIndexOfMovimientoMovimientoProgramadoId)) {
          _tmpMovimientoMovimientoProgramadoId = null;
        } else {
          _tmpMovimientoMovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoMovimientoProgramadoId);
        }
        _item_2.setMovimientoMovimientoProgramadoId(_tmpMovimientoMovimientoProgramadoId);
        final String _tmpMovimientoUsuarioCreador;
        if (_cursor.isNull(_cursorIndexOfMovimientoUsuarioCreador)) {
          _tmpMovimientoUsuarioCreador = null;
        } else {
          _tmpMovimientoUsuarioCreador = _cursor.getString(_cursorIndexOfMovimientoUsuarioCreador);
        }
        _item_2.setMovimientoUsuarioCreador(_tmpMovimientoUsuarioCreador);
        final boolean _tmpMovimientoPendiente;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfMovimientoPendiente);
        _tmpMovimientoPendiente = _tmp_5 != 0;
        _item_2.setMovimientoPendiente(_tmpMovimientoPendiente);
        final boolean _tmpMovimientoAdelantoMovProg;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg);
        _tmpMovimientoAdelantoMovProg = _tmp_6 != 0;
        _item_2.setMovimientoAdelantoMovProg(_tmpMovimientoAdelantoMovProg);
        final boolean _tmpMovimientoByMic;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoByMic);
        _tmpMovimientoByMic = _tmp_7 != 0;
        _item_2.setMovimientoByMic(_tmpMovimientoByMic);
        final String _tmpMovimientoByMicMensaje;
        if (_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje)) {
          _tmpMovimientoByMicMensaje = null;
        } else {
          _tmpMovimientoByMicMensaje = _cursor.getString(_cursorIndexOfMovimientoByMicMensaje);
        }
        _item_2.setMovimientoByMicMensaje(_tmpMovimientoByMicMensaje);
        final int _tmpMovimientoTipoItem;
        _tmpMovimientoTipoItem = _cursor.getInt(_cursorIndexOfMovimientoTipoItem);
        _item_2.setMovimientoTipoItem(_tmpMovimientoTipoItem);
        final String _tmpMovimientoCuentaNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoCuentaNombre)) {
          _tmpMovimientoCuentaNombre = null;
        } else {
          _tmpMovimientoCuentaNombre = _cursor.getString(_cursorIndexOfMovimientoCuentaNombre);
        }
        _item_2.setMovimientoCuentaNombre(_tmpMovimientoCuentaNombre);
        final int _tmpMovimientoCuentaMonedaId;
        _tmpMovimientoCuentaMonedaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId);
        _item_2.setMovimientoCuentaMonedaId(_tmpMovimientoCuentaMonedaId);
        final int _tmpMovimientoCategoriaId;
        _tmpMovimientoCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoCategoriaId);
        _item_2.setMovimientoCategoriaId(_tmpMovimientoCategoriaId);
        final boolean _tmpEsItemReconocimiento;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento);
        _tmpEsItemReconocimiento = _tmp_8 != 0;
        _item_2.setEsItemReconocimiento(_tmpEsItemReconocimiento);
        final int _tmpMovimientoCategoriaTipo;
        _tmpMovimientoCategoriaTipo = _cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo);
        _item_2.setMovimientoCategoriaTipo(_tmpMovimientoCategoriaTipo);
        final boolean _tmpMovimientoCategroiaIsColorful;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful);
        _tmpMovimientoCategroiaIsColorful = _tmp_9 != 0;
        _item_2.setMovimientoCategroiaIsColorful(_tmpMovimientoCategroiaIsColorful);
        final String _tmpMovimientoCuentaMonedaSimbolo;
        if (_cursor.isNull(_cursorIndexOfMovimientoCuentaMonedaSimbolo)) {
          _tmpMovimientoCuentaMonedaSimbolo = null;
        } else {
          _tmpMovimientoCuentaMonedaSimbolo = _cursor.getString(_cursorIndexOfMovimientoCuentaMonedaSimbolo);
        }
        _item_2.setMovimientoCuentaMonedaSimbolo(_tmpMovimientoCuentaMonedaSimbolo);
        final String _tmpMovimientoSubCategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaNombre)) {
          _tmpMovimientoSubCategoriaNombre = null;
        } else {
          _tmpMovimientoSubCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaNombre);
        }
        _item_2.setMovimientoSubCategoriaNombre(_tmpMovimientoSubCategoriaNombre);
        final boolean _tmpMovimientoSubCategroiaIsColorful;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful);
        _tmpMovimientoSubCategroiaIsColorful = _tmp_10 != 0;
        _item_2.setMovimientoSubCategroiaIsColorful(_tmpMovimientoSubCategroiaIsColorful);
        final String _tmpMovimientoSubCategoriaColor;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColor)) {
          _tmpMovimientoSubCategoriaColor = null;
        } else {
          _tmpMovimientoSubCategoriaColor = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColor);
        }
        _item_2.setMovimientoSubCategoriaColor(_tmpMovimientoSubCategoriaColor);
        final String _tmpMovimientoSubCategoriaColorLight;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColorLight)) {
          _tmpMovimientoSubCategoriaColorLight = null;
        } else {
          _tmpMovimientoSubCategoriaColorLight = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColorLight);
        }
        _item_2.setMovimientoSubCategoriaColorLight(_tmpMovimientoSubCategoriaColorLight);
        final String _tmpMovimientoSubCategoriaIcono;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaIcono)) {
          _tmpMovimientoSubCategoriaIcono = null;
        } else {
          _tmpMovimientoSubCategoriaIcono = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaIcono);
        }
        _item_2.setMovimientoSubCategoriaIcono(_tmpMovimientoSubCategoriaIcono);
        final boolean _tmpMovimientoSubCategoriaExclude;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude);
        _tmpMovimientoSubCategoriaExclude = _tmp_11 != 0;
        _item_2.setMovimientoSubCategoriaExclude(_tmpMovimientoSubCategoriaExclude);
        final boolean _tmpMovimientoCategoriaExclude;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude);
        _tmpMovimientoCategoriaExclude = _tmp_12 != 0;
        _item_2.setMovimientoCategoriaExclude(_tmpMovimientoCategoriaExclude);
        final int _tmpMovimientoCategoriaSigno;
        _tmpMovimientoCategoriaSigno = _cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno);
        _item_2.setMovimientoCategoriaSigno(_tmpMovimientoCategoriaSigno);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every exit, including when an exception
      // is thrown while rows are being mapped.
      _cursor.close();
      _statement.release();
    }
  }



  /**
   * Movements of the given accounts between two dates, newest first.
   * A sign or type value of 0 disables the matching filter.
   */
  @Override
  public final ArrayList listFiltered(final int[] idsCuenta, final Date dateFrom, final Date dateTo,
      final int filtroSigno, final boolean excluirTipo, final int tipoExcluido,
      final boolean incluirSoloPendientes) {
    final StringBuilder _sb = new StringBuilder("SELECT mov.*, EXISTS (SELECT ItemMovimientoId FROM ReconocimientoItem itemRec WHERE mov.MovimientoId = itemRec.ItemMovimientoId) as esItemReconocimiento, 0 as MovimientoTipoItem,");
    _sb.append("0 as MovimientoMonedaId,");
    _sb.append("c.CategoriaId as MovimientoCategoriaId,");
    _sb.append("c.CategoriaTipo as MovimientoCategoriaTipo,");
    _sb.append("cuenta.CuentaMonedaId as MovimientoMonedaId,");
    _sb.append("cuenta.CuentaNombre as MovimientoCuentaNombre,");
    _sb.append("cuenta.CuentaDescripcion as MovimientoCuentaDescripcion,");
    _sb.append("mon.MonedaId as MovimientoCuentaMonedaId,");
    _sb.append("mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo,");
    _sb.append("s.SubcategoriaNombre as MovimientoSubCategoriaNombre, ");
    _sb.append("s.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful, ");
    _sb.append("s.SubCategoriaColor as MovimientoSubCategoriaColor, ");
    _sb.append("s.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, ");
    _sb.append("s.SubCategoriaIcono as MovimientoSubCategoriaIcono, ");
    _sb.append("c.CategoriaNombre as MovimientoCategoriaNombre, ");
    _sb.append("c.CategoriaIconIsColorful as MovimientoCategroiaIsColorful, ");
    _sb.append("c.CategoriaColor as MovimientoCategoriaColor, ");
    _sb.append("c.CategoriaColorLight as MovimientoCategoriaColorLight, ");
    _sb.append("c.CategoriaIcono as MovimientoCategoriaIcono,");
    _sb.append("c.CategoriaSigno as MovimientoCategoriaSigno, ");
    _sb.append("s.SubCategoriaExclude as MovimientoSubCategoriaExclude,");
    _sb.append("c.CategoriaExclude as MovimientoCategoriaExclude");
    _sb.append(" FROM Movimiento mov ");
    _sb.append("INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId ");
    _sb.append(" INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId ");
    _sb.append(" INNER JOIN Cuenta cuenta ON mov.MovimientoCuentaId = cuenta.CuentaId ");
    _sb.append(" INNER JOIN Moneda mon ON cuenta.CuentaMonedaId = mon.MonedaId ");
    // Each account id gets its own placeholder in the IN list, so the SQL text changes with the
    // number of ids.
    _sb.append(" WHERE mov.MovimientoCuentaId IN (");
    // a null id array still takes one (null) placeholder
    final int _inputSize = (idsCuenta == null ? 1 : idsCuenta.length);
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    // Both placeholders take filtroSigno. A value of 0 makes the second test true and lets every
    // sign through; any other value keeps only categories with that CategoriaSigno.
    _sb.append(" AND (c.CategoriaSigno = ");
    _sb.append("?");
    _sb.append(" OR ");
    _sb.append("?");
    _sb.append(" = 0) ");
    // The first placeholder takes tipoExcluido and the second takes the excluirTipo flag as 1 or
    // 0. With excluirTipo false, the type filter is off whatever tipoExcluido holds.
    _sb.append(" AND (NOT c.CategoriaTipo =");
    _sb.append("?");
    _sb.append(" OR ");
    _sb.append("?");
    _sb.append(" = 0 ) ");
    // Bound to incluirSoloPendientes as 1 or 0, so false returns only rows whose
    // MovimientoPendiente is 0, not every row.
    _sb.append("AND MovimientoPendiente = ");
    _sb.append("?");
    // BETWEEN includes both ends. Both bounds are compared as the Long timestamps from
    // Converters.dateToTimestamp, the same form MovimientoFecha is read back from below.
    _sb.append(" AND MovimientoFecha BETWEEN ");
    _sb.append("?");
    _sb.append(" AND ");
    _sb.append("?");
    _sb.append(" ORDER BY MovimientoFecha DESC,MovimientoId DESC");
    // One slot per account id plus seven fixed ones. With three ids, the ids sit at 1 to 3, sign
    // at 4 and 5, type at 6 and 7, pending at 8 and dates at 9 and 10, for 10 in all.
    final int _argCount = 5 + _inputSize + 2;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sb.toString(), _argCount);
    int _argIndex = 1;
    if (idsCuenta == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (int _item : idsCuenta) {
        _stmt.bindLong(_argIndex, _item);
        _argIndex ++;
      }
    }
    // Fixed indices are counted from _inputSize rather than from the loop counter, so they land on
    // the same slots whether the id branch bound one value or many. They must follow the
    // placeholder order in the SQL text above.
    _argIndex = 1 + _inputSize;
    _stmt.bindLong(_argIndex, filtroSigno);
    _argIndex = 2 + _inputSize;
    _stmt.bindLong(_argIndex, filtroSigno);
    _argIndex = 3 + _inputSize;
    _stmt.bindLong(_argIndex, tipoExcluido);
    _argIndex = 4 + _inputSize;
    // Booleans are bound as 1 or 0 to match the integer comparisons in the SQL.
    final int _tmp = excluirTipo ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 5 + _inputSize;
    final int _tmp_1 = incluirSoloPendientes ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 6 + _inputSize;
    final Long _tmp_2 = Converters.dateToTimestamp(dateFrom);
    if (_tmp_2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 7 + _inputSize;
    final Long _tmp_3 = Converters.dateToTimestamp(dateTo);
    if (_tmp_3 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_3);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Column indices are looked up by name once, before the loop. Each name must match its
      // SELECT alias character for character, including the Categroia spelling.
      final int _cursorIndexOfMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoId");
      final int _cursorIndexOfMovimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFSId");
      final int _cursorIndexOfMovimientoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoNombre");
      final int _cursorIndexOfMovimientoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDescripcion");
      final int _cursorIndexOfMovimientoImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoImporte");
      final int _cursorIndexOfMovimientoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSigno");
      final int _cursorIndexOfMovimientoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFecha");
      final int _cursorIndexOfMovimientoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFechaCreacion");
      final int _cursorIndexOfMovimientoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaId");
      final int _cursorIndexOfMovimientoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaId");
      final int _cursorIndexOfMovimientoAdjuntoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath");
      final int _cursorIndexOfMovimientoAdjuntoPath2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath2");
      final int _cursorIndexOfMovimientoAdjuntoPath3 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath3");
      final int _cursorIndexOfMovimientoMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoMovimientoProgramadoId");
      final int _cursorIndexOfMovimientoUsuarioCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoUsuarioCreador");
      final int _cursorIndexOfMovimientoPendiente = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoPendiente");
      final int _cursorIndexOfMovimientoAdelantoMovProg = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdelantoMovProg");
      final int _cursorIndexOfMovimientoByMic = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMic");
      final int _cursorIndexOfMovimientoByMicMensaje = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMicMensaje");
      // Comes from the EXISTS subquery: 1 when at least one ReconocimientoItem row points at the
      // movement, 0 otherwise.
      final int _cursorIndexOfEsItemReconocimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "esItemReconocimiento");
      // A constant 0 in this query, so every row gets the same MovimientoTipoItem.
      final int _cursorIndexOfMovimientoTipoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoItem");
      final int _cursorIndexOfMovimientoCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaId");
      final int _cursorIndexOfMovimientoCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaTipo");
      final int _cursorIndexOfMovimientoCuentaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaNombre");
      final int _cursorIndexOfMovimientoCuentaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaDescripcion");
      // Read from mon.MonedaId, which the join makes equal to cuenta.CuentaMonedaId.
      final int _cursorIndexOfMovimientoCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaId");
      final int _cursorIndexOfMovimientoCuentaMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaSimbolo");
      final int _cursorIndexOfMovimientoSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaNombre");
      final int _cursorIndexOfMovimientoSubCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategroiaIsColorful");
      final int _cursorIndexOfMovimientoSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColor");
      final int _cursorIndexOfMovimientoSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColorLight");
      final int _cursorIndexOfMovimientoSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaIcono");
      final int _cursorIndexOfMovimientoCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaNombre");
      final int _cursorIndexOfMovimientoCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategroiaIsColorful");
      final int _cursorIndexOfMovimientoCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaColor");
      final int _cursorIndexOfMovimientoCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaColorLight");
      final int _cursorIndexOfMovimientoCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaIcono");
      final int _cursorIndexOfMovimientoCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaSigno");
      final int _cursorIndexOfMovimientoSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaExclude");
      final int _cursorIndexOfMovimientoCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaExclude");
      // Sized to the row count so the list does not grow while it fills.
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTMovimiento _item_1;
        _item_1 = new DTMovimiento();
        _item_1.setMovimientoId(_cursor.getInt(_cursorIndexOfMovimientoId));
        _item_1.setMovimientoFSId(_cursor.isNull(_cursorIndexOfMovimientoFSId) ? null : _cursor.getString(_cursorIndexOfMovimientoFSId));
        _item_1.setMovimientoNombre(_cursor.isNull(_cursorIndexOfMovimientoNombre) ? null : _cursor.getString(_cursorIndexOfMovimientoNombre));
        _item_1.setMovimientoDescripcion(_cursor.isNull(_cursorIndexOfMovimientoDescripcion) ? null : _cursor.getString(_cursorIndexOfMovimientoDescripcion));
        // The amount is read as text and turned into an amount by Converters.stringToImporte; a
        // null column hands null to the converter.
        final String _tmp_4 = _cursor.isNull(_cursorIndexOfMovimientoImporte) ? null : _cursor.getString(_cursorIndexOfMovimientoImporte);
        _item_1.setMovimientoImporte(Converters.toBigDecimal(_tmp_4));
        _item_1.setMovimientoSigno(_cursor.getInt(_cursorIndexOfMovimientoSigno));
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMovimientoFecha)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfMovimientoFecha);
        }
        // A null column gives Converters.timestampToDate a null Long rather than 0.
        _item_1.MovimientoFecha = Converters.fromTimestamp(_tmp_5);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
        }
        _item_1.MovimientoFechaCreacion = Converters.fromTimestamp(_tmp_6);
        _item_1.MovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
        _item_1.setMovimientoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId));
        _item_1.setMovimientoAdjuntoPath(_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath) ? null : _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath));
        _item_1.setMovimientoAdjuntoPath2(_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2) ? null : _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2));
        _item_1.setMovimientoAdjuntoPath3(_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3) ? null : _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3));
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfMovimientoMovimientoProgramadoId)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoMovimientoProgramadoId);
        }
        _item_1.setMovimientoMovimientoProgramadoId(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfMovimientoUsuarioCreador)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfMovimientoUsuarioCreador);
        }
        _item_1.setMovimientoUsuarioCreador(_tmp_8);
        final boolean _tmp_9;
        // Flags come back as integers, and any nonzero value reads as true.
        _tmp_9 = _cursor.getInt(_cursorIndexOfMovimientoPendiente) != 0;
        _item_1.setMovimientoPendiente(_tmp_9);
        final boolean _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg) != 0;
        _item_1.setMovimientoAdelantoMovProg(_tmp_10);
        final boolean _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfMovimientoByMic) != 0;
        _item_1.setMovimientoByMic(_tmp_11);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfMovimientoByMicMensaje);
        }
        _item_1.setMovimientoByMicMensaje(_tmp_12);
        final boolean _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento) != 0;
        _item_1.setEsItemReconocimiento(_tmp_13);
        _item_1.setMovimientoTipoItem(_cursor.getInt(_cursorIndexOfMovimientoTipoItem));
        _item_1.setMovimientoCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoCategoriaId));
        _item_1.setMovimientoCategoriaTipo(_cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo));
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfMovimientoCuentaNombre)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfMovimientoCuentaNombre);
        }
        _item_1.setMovimientoCuentaNombre(_tmp_14);
        if (_cursor.isNull(_cursorIndexOfMovimientoCuentaDescripcion)) {
          _item_1.MovimientoCuentaDescripcion = null;
        } else {
          _item_1.MovimientoCuentaDescripcion = _cursor.getString(_cursorIndexOfMovimientoCuentaDescripcion);
        }
        _item_1.setMovimientoCuentaMonedaId(_cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId));
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfMovimientoCuentaMonedaSimbolo)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfMovimientoCuentaMonedaSimbolo);
        }
        _item_1.setMovimientoCuentaMonedaSimbolo(_tmp_15);
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaNombre)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaNombre);
        }
        _item_1.setMovimientoSubCategoriaNombre(_tmp_16);
        final boolean _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful) != 0;
        _item_1.setMovimientoSubCategroiaIsColorful(_tmp_17);
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColor)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColor);
        }
        _item_1.setMovimientoSubCategoriaColor(_tmp_18);
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColorLight)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColorLight);
        }
        _item_1.setMovimientoSubCategoriaColorLight(_tmp_19);
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaIcono)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaIcono);
        }
        _item_1.setMovimientoSubCategoriaIcono(_tmp_20);
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfMovimientoCategoriaNombre)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfMovimientoCategoriaNombre);
        }
        _item_1.setMovimientoCategoriaNombre(_tmp_21);
        final boolean _tmp_22;
        _tmp_22 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful) != 0;
        _item_1.setMovimientoCategroiaIsColorful(_tmp_22);
        final String _tmp_23;
        if (_cursor.isNull(_cursorIndexOfMovimientoCategoriaColor)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getString(_cursorIndexOfMovimientoCategoriaColor);
        }
        _item_1.setMovimientoCategoriaColor(_tmp_23);
        final String _tmp_24;
        if (_cursor.isNull(_cursorIndexOfMovimientoCategoriaColorLight)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getString(_cursorIndexOfMovimientoCategoriaColorLight);
        }
        _item_1.setMovimientoCategoriaColorLight(_tmp_24);
        final String _tmp_25;
        if (_cursor.isNull(_cursorIndexOfMovimientoCategoriaIcono)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _cursor.getString(_cursorIndexOfMovimientoCategoriaIcono);
        }
        _item_1.setMovimientoCategoriaIcono(_tmp_25);
        _item_1.setMovimientoCategoriaSigno(_cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno));
        final boolean _tmp_26;
        _tmp_26 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude) != 0;
        _item_1.setMovimientoSubCategoriaExclude(_tmp_26);
        final boolean _tmp_27;
        _tmp_27 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude) != 0;
        _item_1.setMovimientoCategoriaExclude(_tmp_27);
        _result.add(_item_1);
      }
      // The list is returned only after finally has closed the cursor and released the statement.
      // Both steps also run when mapping throws.
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * Observable query for a single movement with its account, category and recognition data.
   */
  
  public final LiveData liveById(final int idMovimiento) {
    // The LEFT JOINs keep the movement when it has no recognition item, recognition or scheduled
    // movement, and those aliased columns then read null. Unlike listFiltered,
    // esItemReconocimiento is a constant 0 here.
    final String _sql = "SELECT mov.*, rItem.ItemFSId as MovReconocimientoItemFSId, rec.ReconocimientoFSId as MovReconocimientoFSId,rec.ReconocimientoTicket as MovimientoReconocimientoTicket, mp.MovimientoProgramadoFSId as MovimientoProgramadoFSId, 0 as MovimientoTipoItem, mon.MonedaSimbolo as MovimientoMonedaSimbolo,0 as esItemReconocimiento, cuenta.CuentaMonedaId as MovimientoMonedaId,cuenta.CuentaNombre as MovimientoCuentaNombre,cuenta.CuentaDescripcion as MovimientoCuentaDescripcion,mon.MonedaId as MovimientoCuentaMonedaId,mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo,c.CategoriaId as MovimientoCategoriaId, c.CategoriaTipo as MovimientoCategoriaTipo,s.SubcategoriaNombre as MovimientoSubCategoriaNombre, s.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful, s.SubCategoriaColor as MovimientoSubCategoriaColor, s.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, s.SubCategoriaIcono as MovimientoSubCategoriaIcono, c.CategoriaNombre as MovimientoCategoriaNombre, c.CategoriaIconIsColorful as MovimientoCategroiaIsColorful, c.CategoriaColor as MovimientoCategoriaColor, c.CategoriaColorLight as MovimientoCategoriaColorLight, c.CategoriaIcono as MovimientoCategoriaIcono, s.SubCategoriaExclude as MovimientoSubCategoriaExclude,c.CategoriaExclude as MovimientoCategoriaExclude,c.CategoriaSigno as MovimientoCategoriaSigno FROM Movimiento mov INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId INNER JOIN Cuenta cuenta ON mov.MovimientoCuentaId = cuenta.CuentaId  INNER JOIN Moneda mon ON cuenta.CuentaMonedaId = mon.MonedaId LEFT JOIN ReconocimientoItem rItem ON mov.MovimientoId = rItem.ItemMovimientoId  LEFT JOIN Reconocimiento rec ON rItem.ItemReconocimientoId = rec.ReconocimientoId LEFT JOIN MovimientoProgramado mp ON mov.MovimientoMovimientoProgramadoId = mp.MovimientoProgramadoId WHERE mov.MovimientoId = ?";
    // The statement takes a single argument, the movement id.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, idMovimiento);
    // The table list names every table the query reads; a table added to the joins belongs here as
    // well.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Movimiento",
        "SubCategoria",
        "Categoria",
        "Cuenta",
        "Moneda",
        "ReconocimientoItem",
        "Reconocimiento",
        "MovimientoProgramado"}, new ObservingRunnable(this, _stmt, 0));
  }


  /**
   * Returns the most recent movement generated by the scheduled movement movProgramado, or null if
   * there is none. Only the first row is mapped, so the result reflects a single movement even
   * when several match.
   */
  @Override
  public final DTMovimiento findMovimiento(final int movProgramado) {
    // The category and sub-category fields are filled with constant placeholders (0 or '') so
    // every column the mapping below reads exists in the result. Their values here say nothing
    // about the real category. "NOT MovimientoAdelantoMovProg = 1" also drops rows where that
    // column is NULL, because NOT NULL evaluates to NULL in SQL. "Latest" means the largest stored
    // MovimientoFecha. When two rows share that value, the query does not fix which one LIMIT 1
    // keeps.
    final String _sql = "SELECT mov.*,0 as MovimientoCategroiaIsColorful,0 as MovimientoTipoItem , 0 as MovimientoMonedaId,0 as MovimientoCategoriaId, 0 as MovimientoCuentaMonedaId,'' as MovimientoSubCategoriaNombre,0 as MovimientoSubCategroiaIsColorful,0 as MovimientoSubCategoriaColor,0 as MovimientoSubCategoriaColorLight, 0 as MovimientoSubCategoriaIcono,0 as MovimientoCategoriaTipo,0 as MovimientoCategoriaSigno,0 as MovimientoCategoriaExclude, 0 as MovimientoSubCategoriaExclude, 0 as esItemReconocimiento FROM Movimiento mov WHERE MovimientoMovimientoProgramadoId = ? AND NOT MovimientoAdelantoMovProg = 1 ORDER BY MovimientoFecha desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds movProgramado to the single ? placeholder. Indexes start at 1, so adding a parameter
    // before it would shift this binding.
    _statement.bindLong(_argIndex, movProgramado);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoId");
      final int _cursorIndexOfMovimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFSId");
      final int _cursorIndexOfMovimientoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoNombre");
      final int _cursorIndexOfMovimientoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDescripcion");
      final int _cursorIndexOfMovimientoImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoImporte");
      final int _cursorIndexOfMovimientoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSigno");
      final int _cursorIndexOfMovimientoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFecha");
      final int _cursorIndexOfMovimientoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFechaCreacion");
      final int _cursorIndexOfMovimientoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaId");
      final int _cursorIndexOfMovimientoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaId");
      final int _cursorIndexOfMovimientoAdjuntoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath");
      final int _cursorIndexOfMovimientoAdjuntoPath2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath2");
      final int _cursorIndexOfMovimientoAdjuntoPath3 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath3");
      final int _cursorIndexOfMovimientoMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoMovimientoProgramadoId");
      final int _cursorIndexOfMovimientoUsuarioCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoUsuarioCreador");
      final int _cursorIndexOfMovimientoPendiente = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoPendiente");
      final int _cursorIndexOfMovimientoAdelantoMovProg = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdelantoMovProg");
      final int _cursorIndexOfMovimientoByMic = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMic");
      final int _cursorIndexOfMovimientoByMicMensaje = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMicMensaje");
      final int _cursorIndexOfMovimientoCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategroiaIsColorful");
      final int _cursorIndexOfMovimientoTipoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoItem");
      final int _cursorIndexOfMovimientoCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaId");
      final int _cursorIndexOfMovimientoCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaId");
      final int _cursorIndexOfMovimientoSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaNombre");
      final int _cursorIndexOfMovimientoSubCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategroiaIsColorful");
      final int _cursorIndexOfMovimientoSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColor");
      final int _cursorIndexOfMovimientoSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColorLight");
      final int _cursorIndexOfMovimientoSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaIcono");
      final int _cursorIndexOfMovimientoCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaTipo");
      final int _cursorIndexOfMovimientoCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaSigno");
      final int _cursorIndexOfMovimientoCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaExclude");
      final int _cursorIndexOfMovimientoSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaExclude");
      final int _cursorIndexOfEsItemReconocimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "esItemReconocimiento");
      final DTMovimiento _result;
      // moveToFirst() is false when no row matched, and that case is the only way this method
      // returns null.
      if (_cursor.moveToFirst()) {
        _result = new DTMovimiento();
        final int _tmpMovimientoId;
        _tmpMovimientoId = _cursor.getInt(_cursorIndexOfMovimientoId);
        _result.setMovimientoId(_tmpMovimientoId);
        final String _tmpMovimientoFSId;
        if (_cursor.isNull(_cursorIndexOfMovimientoFSId)) {
          _tmpMovimientoFSId = null;
        } else {
          _tmpMovimientoFSId = _cursor.getString(_cursorIndexOfMovimientoFSId);
        }
        _result.setMovimientoFSId(_tmpMovimientoFSId);
        final String _tmpMovimientoNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoNombre)) {
          _tmpMovimientoNombre = null;
        } else {
          _tmpMovimientoNombre = _cursor.getString(_cursorIndexOfMovimientoNombre);
        }
        _result.setMovimientoNombre(_tmpMovimientoNombre);
        final String _tmpMovimientoDescripcion;
        if (_cursor.isNull(_cursorIndexOfMovimientoDescripcion)) {
          _tmpMovimientoDescripcion = null;
        } else {
          _tmpMovimientoDescripcion = _cursor.getString(_cursorIndexOfMovimientoDescripcion);
        }
        _result.setMovimientoDescripcion(_tmpMovimientoDescripcion);
        final BigDecimal _tmpMovimientoImporte;
        final String _tmp;
        // The amount is read as text rather than a double, so the decimal digits stored reach
        // BigDecimal unchanged. A NULL column is passed to the converter as null instead of being
        // read as a string.
        if (_cursor.isNull(_cursorIndexOfMovimientoImporte)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMovimientoImporte);
        }
        _tmpMovimientoImporte = Converters.toBigDecimal(_tmp);
        _result.setMovimientoImporte(_tmpMovimientoImporte);
        final int _tmpMovimientoSigno;
        _tmpMovimientoSigno = _cursor.getInt(_cursorIndexOfMovimientoSigno);
        _result.setMovimientoSigno(_tmpMovimientoSigno);
        final Date _tmpMovimientoFecha;
        final Long _tmp_1;
        // The date is read as a long only when present, so a NULL date reaches the converter as
        // null rather than as 0.
        if (_cursor.isNull(_cursorIndexOfMovimientoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfMovimientoFecha);
        }
        _tmpMovimientoFecha = Converters.fromTimestamp(_tmp_1);
        _result.MovimientoFecha = _tmpMovimientoFecha;
        final Date _tmpMovimientoFechaCreacion;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
        }
        _tmpMovimientoFechaCreacion = Converters.fromTimestamp(_tmp_2);
        _result.MovimientoFechaCreacion = _tmpMovimientoFechaCreacion;
        final int _tmpMovimientoCuentaId;
        _tmpMovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
        _result.MovimientoCuentaId = _tmpMovimientoCuentaId;
        final int _tmpMovimientoSubCategoriaId;
        _tmpMovimientoSubCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId);
        _result.setMovimientoSubCategoriaId(_tmpMovimientoSubCategoriaId);
        final String _tmpMovimientoAdjuntoPath;
        if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath)) {
          _tmpMovimientoAdjuntoPath = null;
        } else {
          _tmpMovimientoAdjuntoPath = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath);
        }
        _result.setMovimientoAdjuntoPath(_tmpMovimientoAdjuntoPath);
        final String _tmpMovimientoAdjuntoPath2;
        if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2)) {
          _tmpMovimientoAdjuntoPath2 = null;
        } else {
          _tmpMovimientoAdjuntoPath2 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2);
        }
        _result.setMovimientoAdjuntoPath2(_tmpMovimientoAdjuntoPath2);
        final String _tmpMovimientoAdjuntoPath3;
        if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3)) {
          _tmpMovimientoAdjuntoPath3 = null;
        } else {
          _tmpMovimientoAdjuntoPath3 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3);
        }
        _result.setMovimientoAdjuntoPath3(_tmpMovimientoAdjuntoPath3);
        // Boxed Integer keeps a missing scheduled-movement link (NULL) distinct from an id of 0. A
        // plain getInt would not tell them apart.
        final Integer _tmpMovimientoMovimientoProgramadoId;
        if (_cursor.isNull(_cursorIndexOfMovimientoMovimientoProgramadoId)) {
          _tmpMovimientoMovimientoProgramadoId = null;
        } else {
          _tmpMovimientoMovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoMovimientoProgramadoId);
        }
        _result.setMovimientoMovimientoProgramadoId(_tmpMovimientoMovimientoProgramadoId);
        final String _tmpMovimientoUsuarioCreador;
        if (_cursor.isNull(_cursorIndexOfMovimientoUsuarioCreador)) {
          _tmpMovimientoUsuarioCreador = null;
        } else {
          _tmpMovimientoUsuarioCreador = _cursor.getString(_cursorIndexOfMovimientoUsuarioCreador);
        }
        _result.setMovimientoUsuarioCreador(_tmpMovimientoUsuarioCreador);
        // Flags are stored as integers, and any non-zero value counts as true. For example, 1 and
        // 2 both map to true, and only 0 maps to false.
        final boolean _tmpMovimientoPendiente;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMovimientoPendiente);
        _tmpMovimientoPendiente = _tmp_3 != 0;
        _result.setMovimientoPendiente(_tmpMovimientoPendiente);
        final boolean _tmpMovimientoAdelantoMovProg;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg);
        _tmpMovimientoAdelantoMovProg = _tmp_4 != 0;
        _result.setMovimientoAdelantoMovProg(_tmpMovimientoAdelantoMovProg);
        final boolean _tmpMovimientoByMic;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfMovimientoByMic);
        _tmpMovimientoByMic = _tmp_5 != 0;
        _result.setMovimientoByMic(_tmpMovimientoByMic);
        final String _tmpMovimientoByMicMensaje;
        if (_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje)) {
          _tmpMovimientoByMicMensaje = null;
        } else {
          _tmpMovimientoByMicMensaje = _cursor.getString(_cursorIndexOfMovimientoByMicMensaje);
        }
        _result.setMovimientoByMicMensaje(_tmpMovimientoByMicMensaje);
        // This column comes from the "0 as" placeholder in the query, so the flag is always false
        // for rows returned here.
        final boolean _tmpMovimientoCategroiaIsColorful;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful);
        _tmpMovimientoCategroiaIsColorful = _tmp_6 != 0;
        _result.setMovimientoCategroiaIsColorful(_tmpMovimientoCategroiaIsColorful);
        final int _tmpMovimientoTipoItem;
        _tmpMovimientoTipoItem = _cursor.getInt(_cursorIndexOfMovimientoTipoItem);
        _result.setMovimientoTipoItem(_tmpMovimientoTipoItem);
        final int _tmpMovimientoCategoriaId;
        _tmpMovimientoCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoCategoriaId);
        _result.setMovimientoCategoriaId(_tmpMovimientoCategoriaId);
        final int _tmpMovimientoCuentaMonedaId;
        _tmpMovimientoCuentaMonedaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId);
        _result.setMovimientoCuentaMonedaId(_tmpMovimientoCuentaMonedaId);
        final String _tmpMovimientoSubCategoriaNombre;
        // The sub-category name is the '' placeholder, so it arrives as an empty string, not null.
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaNombre)) {
          _tmpMovimientoSubCategoriaNombre = null;
        } else {
          _tmpMovimientoSubCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaNombre);
        }
        _result.setMovimientoSubCategoriaNombre(_tmpMovimientoSubCategoriaNombre);
        final boolean _tmpMovimientoSubCategroiaIsColorful;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful);
        _tmpMovimientoSubCategroiaIsColorful = _tmp_7 != 0;
        _result.setMovimientoSubCategroiaIsColorful(_tmpMovimientoSubCategroiaIsColorful);
        // The colour and icon columns are integer 0 placeholders read with getString. SQLite
        // returns them as the text "0", never null, so the null branch is not taken for this
        // query.
        final String _tmpMovimientoSubCategoriaColor;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColor)) {
          _tmpMovimientoSubCategoriaColor = null;
        } else {
          _tmpMovimientoSubCategoriaColor = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColor);
        }
        _result.setMovimientoSubCategoriaColor(_tmpMovimientoSubCategoriaColor);
        final String _tmpMovimientoSubCategoriaColorLight;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColorLight)) {
          _tmpMovimientoSubCategoriaColorLight = null;
        } else {
          _tmpMovimientoSubCategoriaColorLight = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColorLight);
        }
        _result.setMovimientoSubCategoriaColorLight(_tmpMovimientoSubCategoriaColorLight);
        final String _tmpMovimientoSubCategoriaIcono;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaIcono)) {
          _tmpMovimientoSubCategoriaIcono = null;
        } else {
          _tmpMovimientoSubCategoriaIcono = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaIcono);
        }
        _result.setMovimientoSubCategoriaIcono(_tmpMovimientoSubCategoriaIcono);
        // The category type, category sign and exclude flags below are all constant 0
        // placeholders. The type and sign are always 0, and the exclude flags are always false.
        final int _tmpMovimientoCategoriaTipo;
        _tmpMovimientoCategoriaTipo = _cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo);
        _result.setMovimientoCategoriaTipo(_tmpMovimientoCategoriaTipo);
        final int _tmpMovimientoCategoriaSigno;
        _tmpMovimientoCategoriaSigno = _cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno);
        _result.setMovimientoCategoriaSigno(_tmpMovimientoCategoriaSigno);
        final boolean _tmpMovimientoCategoriaExclude;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude);
        _tmpMovimientoCategoriaExclude = _tmp_8 != 0;
        _result.setMovimientoCategoriaExclude(_tmpMovimientoCategoriaExclude);
        final boolean _tmpMovimientoSubCategoriaExclude;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude);
        _tmpMovimientoSubCategoriaExclude = _tmp_9 != 0;
        _result.setMovimientoSubCategoriaExclude(_tmpMovimientoSubCategoriaExclude);
        final boolean _tmpEsItemReconocimiento;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento);
        _tmpEsItemReconocimiento = _tmp_10 != 0;
        _result.setEsItemReconocimiento(_tmpEsItemReconocimiento);
      } else {
        _result = null;
      }
      // The DTMovimiento is fully populated before the cursor closes in finally, so returning it
      // here is not affected by the close.
      return _result;
    } finally {
      // Runs on every exit, including an exception while mapping a column, so the cursor and
      // statement are always released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every movement whose MovimientoSubCategoriaId equals the given subcategoria. The
   * result is never null; it is empty when no movement matches.
   */
  public final ArrayList<DTMovimiento> listBySubCategoria(final int subcategoria) {
    // There is no ORDER BY, so callers get rows in whatever order SQLite produces and must sort
    // themselves if order matters. Sub-category name, colours and icon are not selected, and no
    // setter for them is called here. Those fields keep whatever value a new DTMovimiento has. The
    // remaining category fields are constant placeholders, as in findMovimiento.
    final String _sql = "SELECT mov.*, 0 as MovimientoTipoItem,0 as MovimientoCategoriaTipo,0 as MovimientoCategoriaSigno,0 as MovimientoSubCategroiaIsColorful, 1 as MovimientoTipoItem, 0 as MovimientoMonedaId,0 as MovimientoCuentaMonedaId,0 as MovimientoCategoriaId,0 as esItemReconocimiento,  0 as MovimientoCategoriaExclude, 0 as MovimientoSubCategoriaExclude, 0 as MovimientoCategroiaIsColorful  FROM Movimiento mov  WHERE MovimientoSubCategoriaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds subcategoria to the single ? placeholder at index 1.
    _statement.bindLong(_argIndex, subcategoria);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoId");
      final int _cursorIndexOfMovimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFSId");
      final int _cursorIndexOfMovimientoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoNombre");
      final int _cursorIndexOfMovimientoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDescripcion");
      final int _cursorIndexOfMovimientoImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoImporte");
      final int _cursorIndexOfMovimientoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSigno");
      final int _cursorIndexOfMovimientoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFecha");
      final int _cursorIndexOfMovimientoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFechaCreacion");
      final int _cursorIndexOfMovimientoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaId");
      final int _cursorIndexOfMovimientoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaId");
      final int _cursorIndexOfMovimientoAdjuntoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath");
      final int _cursorIndexOfMovimientoAdjuntoPath2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath2");
      final int _cursorIndexOfMovimientoAdjuntoPath3 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath3");
      final int _cursorIndexOfMovimientoMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoMovimientoProgramadoId");
      final int _cursorIndexOfMovimientoUsuarioCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoUsuarioCreador");
      final int _cursorIndexOfMovimientoPendiente = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoPendiente");
      final int _cursorIndexOfMovimientoAdelantoMovProg = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdelantoMovProg");
      final int _cursorIndexOfMovimientoByMic = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMic");
      final int _cursorIndexOfMovimientoByMicMensaje = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMicMensaje");
      final int _cursorIndexOfMovimientoTipoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoItem");
      final int _cursorIndexOfMovimientoCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaTipo");
      final int _cursorIndexOfMovimientoCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaSigno");
      final int _cursorIndexOfMovimientoSubCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategroiaIsColorful");
      final int _cursorIndexOfMovimientoCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaId");
      final int _cursorIndexOfMovimientoCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaId");
      final int _cursorIndexOfEsItemReconocimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "esItemReconocimiento");
      final int _cursorIndexOfMovimientoCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaExclude");
      final int _cursorIndexOfMovimientoSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaExclude");
      final int _cursorIndexOfMovimientoCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategroiaIsColorful");
      // The list is sized to the row count up front. With zero rows it stays empty and is still
      // returned, never null.
      final ArrayList<DTMovimiento> _result = new ArrayList<DTMovimiento>(_cursor.getCount());
      // A fresh cursor starts before the first row, so moveToNext() visits every row exactly once
      // and stops after the last.
      while (_cursor.moveToNext()) {
        final DTMovimiento _item;
        _item = new DTMovimiento();
        final int _tmpMovimientoId;
        _tmpMovimientoId = _cursor.getInt(_cursorIndexOfMovimientoId);
        _item.setMovimientoId(_tmpMovimientoId);
        final String _tmpMovimientoFSId;
        if (_cursor.isNull(_cursorIndexOfMovimientoFSId)) {
          _tmpMovimientoFSId = null;
        } else {
          _tmpMovimientoFSId = _cursor.getString(_cursorIndexOfMovimientoFSId);
        }
        _item.setMovimientoFSId(_tmpMovimientoFSId);
        final String _tmpMovimientoNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoNombre)) {
          _tmpMovimientoNombre = null;
        } else {
          _tmpMovimientoNombre = _cursor.getString(_cursorIndexOfMovimientoNombre);
        }
        _item.setMovimientoNombre(_tmpMovimientoNombre);
        final String _tmpMovimientoDescripcion;
        if (_cursor.isNull(_cursorIndexOfMovimientoDescripcion)) {
          _tmpMovimientoDescripcion = null;
        } else {
          _tmpMovimientoDescripcion = _cursor.getString(_cursorIndexOfMovimientoDescripcion);
        }
        _item.setMovimientoDescripcion(_tmpMovimientoDescripcion);
        final BigDecimal _tmpMovimientoImporte;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMovimientoImporte)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMovimientoImporte);
        }
        _tmpMovimientoImporte = Converters.toBigDecimal(_tmp);
        _item.setMovimientoImporte(_tmpMovimientoImporte);
        final int _tmpMovimientoSigno;
        _tmpMovimientoSigno = _cursor.getInt(_cursorIndexOfMovimientoSigno);
        _item.setMovimientoSigno(_tmpMovimientoSigno);
        final Date _tmpMovimientoFecha;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMovimientoFecha)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfMovimientoFecha);
        }
        _tmpMovimientoFecha = Converters.fromTimestamp(_tmp_1);
        _item.MovimientoFecha = _tmpMovimientoFecha;
        final Date _tmpMovimientoFechaCreacion;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
        }
        _tmpMovimientoFechaCreacion = Converters.fromTimestamp(_tmp_2);
        _item.MovimientoFechaCreacion = _tmpMovimientoFechaCreacion;
        final int _tmpMovimientoCuentaId;
        _tmpMovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
        _item.MovimientoCuentaId = _tmpMovimientoCuentaId;
        final int _tmpMovimientoSubCategoriaId;
        _tmpMovimientoSubCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId);
        _item.setMovimientoSubCategoriaId(_tmpMovimientoSubCategoriaId);
        final String _tmpMovimientoAdjuntoPath;
        if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath)) {
          _tmpMovimientoAdjuntoPath = null;
        } else {
          _tmpMovimientoAdjuntoPath = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath);
        }
        _item.setMovimientoAdjuntoPath(_tmpMovimientoAdjuntoPath);
        final String _tmpMovimientoAdjuntoPath2;
        if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2)) {
          _tmpMovimientoAdjuntoPath2 = null;
        } else {
          _tmpMovimientoAdjuntoPath2 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2);
        }
        _item.setMovimientoAdjuntoPath2(_tmpMovimientoAdjuntoPath2);
        final String _tmpMovimientoAdjuntoPath3;
        if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3)) {
          _tmpMovimientoAdjuntoPath3 = null;
        } else {
          _tmpMovimientoAdjuntoPath3 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3);
        }
        _item.setMovimientoAdjuntoPath3(_tmpMovimientoAdjuntoPath3);
        // Boxed Integer keeps a NULL scheduled-movement link as null instead of collapsing it to
        // 0.
        final Integer _tmpMovimientoMovimientoProgramadoId;
        if (_cursor.isNull(_cursorIndexOfMovimientoMovimientoProgramadoId)) {
          _tmpMovimientoMovimientoProgramadoId = null;
        } else {
          _tmpMovimientoMovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoMovimientoProgramadoId);
        }
        _item.setMovimientoMovimientoProgramadoId(_tmpMovimientoMovimientoProgramadoId);
        final String _tmpMovimientoUsuarioCreador;
        if (_cursor.isNull(_cursorIndexOfMovimientoUsuarioCreador)) {
          _tmpMovimientoUsuarioCreador = null;
        } else {
          _tmpMovimientoUsuarioCreador = _cursor.getString(_cursorIndexOfMovimientoUsuarioCreador);
        }
        _item.setMovimientoUsuarioCreador(_tmpMovimientoUsuarioCreador);
        // Integer flags map to true for any non-zero value and to false only for 0.
        final boolean _tmpMovimientoPendiente;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMovimientoPendiente);
        _tmpMovimientoPendiente = _tmp_3 != 0;
        _item.setMovimientoPendiente(_tmpMovimientoPendiente);
        final boolean _tmpMovimientoAdelantoMovProg;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg);
        _tmpMovimientoAdelantoMovProg = _tmp_4 != 0;
        _item.setMovimientoAdelantoMovProg(_tmpMovimientoAdelantoMovProg);
        final boolean _tmpMovimientoByMic;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfMovimientoByMic);
        _tmpMovimientoByMic = _tmp_5 != 0;
        _item.setMovimientoByMic(_tmpMovimientoByMic);
        final String _tmpMovimientoByMicMensaje;
        if (_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje)) {
          _tmpMovimientoByMicMensaje = null;
        } else {
          _tmpMovimientoByMicMensaje = _cursor.getString(_cursorIndexOfMovimientoByMicMensaje);
        }
        _item.setMovimientoByMicMensaje(_tmpMovimientoByMicMensaje);
        final int _tmpMovimientoTipoItem;
        _tmpMovimientoTipoItem = _cursor.getInt(_cursorIndexOfMovimientoTipoItem);
        _item.setMovimientoTipoItem(_tmpMovimientoTipoItem);
        final int _tmpMovimientoCategoriaTipo;
        _tmpMovimientoCategoriaTipo = _cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo);
        _item.setMovimientoCategoriaTipo(_tmpMovimientoCategoriaTipo);
        final int _tmpMovimientoCategoriaSigno;
        _tmpMovimientoCategoriaSigno = _cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno);
        _item.setMovimientoCategoriaSigno(_tmpMovimientoCategoriaSigno);
        // Every placeholder flag in this query (this one, esItemReconocimiento, both exclude flags
        // and the category colour flag) is selected as 0. They are always false for rows from this
        // method.
        final boolean _tmpMovimientoSubCategroiaIsColorful;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful);
        _tmpMovimientoSubCategroiaIsColorful = _tmp_6 != 0;
        _item.setMovimientoSubCategroiaIsColorful(_tmpMovimientoSubCategroiaIsColorful);
        final int _tmpMovimientoCuentaMonedaId;
        _tmpMovimientoCuentaMonedaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId);
        _item.setMovimientoCuentaMonedaId(_tmpMovimientoCuentaMonedaId);
        final int _tmpMovimientoCategoriaId;
        _tmpMovimientoCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoCategoriaId);
        _item.setMovimientoCategoriaId(_tmpMovimientoCategoriaId);
        final boolean _tmpEsItemReconocimiento;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento);
        _tmpEsItemReconocimiento = _tmp_7 != 0;
        _item.setEsItemReconocimiento(_tmpEsItemReconocimiento);
        final boolean _tmpMovimientoCategoriaExclude;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude);
        _tmpMovimientoCategoriaExclude = _tmp_8 != 0;
        _item.setMovimientoCategoriaExclude(_tmpMovimientoCategoriaExclude);
        final boolean _tmpMovimientoSubCategoriaExclude;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude);
        _tmpMovimientoSubCategoriaExclude = _tmp_9 != 0;
        _item.setMovimientoSubCategoriaExclude(_tmpMovimientoSubCategoriaExclude);
        final boolean _tmpMovimientoCategroiaIsColorful;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful);
        _tmpMovimientoCategroiaIsColorful = _tmp_10 != 0;
        _item.setMovimientoCategroiaIsColorful(_tmpMovimientoCategroiaIsColorful);
        // Each row gets its own DTMovimiento instance, so no two list elements share state.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, including an exception mid-loop, so the cursor and statement are
      // released even when the partially built list is discarded.
      _cursor.close();
      _statement.release();
    }
  }


    @Override
    public DTMovimiento loadMovimiento(final int movimientoId) {
        // The constant "0 as ..." columns give the row the column names that DTMovimiento is
        // filled from. Only the account join supplies real values, so category and subcategory
        // fields come back as 0 or false. Because the join with Cuenta is inner, a movement whose
        // account row is missing returns no row, and the method returns null.
        final String _sql = "SELECT m.* , 0 as MovimientoCategoriaId,0 as MovimientoCategoriaTipo,0 as MovimientoSubCategroiaIsColorful, 0 as esItemReconocimiento, 0 as MovimientoCategroiaIsColorful, 0 as MovimientoTipoItem, 0 as MovimientoCategoriaSigno, c.CuentaMonedaId as MovimientoCuentaMonedaId, c.CuentaMonedaSimbolo as MovimientoCuentaMonedaSimbolo, 0 as MovimientoCategoriaExclude, 0 as MovimientoSubCategoriaExclude FROM Movimiento m INNER JOIN Cuenta c ON m.MovimientoCuentaId = c.CuentaId WHERE MovimientoId = ?";
        // The 1 is the number of "?" in the SQL, and position 1 receives movimientoId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, movimientoId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoId");
            final int _cursorIndexOfMovimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFSId");
            final int _cursorIndexOfMovimientoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoNombre");
            final int _cursorIndexOfMovimientoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDescripcion");
            final int _cursorIndexOfMovimientoImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoImporte");
            final int _cursorIndexOfMovimientoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSigno");
            final int _cursorIndexOfMovimientoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFecha");
            final int _cursorIndexOfMovimientoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFechaCreacion");
            final int _cursorIndexOfMovimientoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaId");
            final int _cursorIndexOfMovimientoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaId");
            final int _cursorIndexOfMovimientoAdjuntoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath");
            final int _cursorIndexOfMovimientoAdjuntoPath2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath2");
            final int _cursorIndexOfMovimientoAdjuntoPath3 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath3");
            final int _cursorIndexOfMovimientoMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoMovimientoProgramadoId");
            final int _cursorIndexOfMovimientoUsuarioCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoUsuarioCreador");
            final int _cursorIndexOfMovimientoPendiente = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoPendiente");
            final int _cursorIndexOfMovimientoAdelantoMovProg = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdelantoMovProg");
            final int _cursorIndexOfMovimientoByMic = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMic");
            final int _cursorIndexOfMovimientoByMicMensaje = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMicMensaje");
            final int _cursorIndexOfMovimientoCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaId");
            final int _cursorIndexOfMovimientoCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaTipo");
            // The lookup string must match the SQL alias character for character, "Categroia"
            // included; changing only one side puts them out of step.
            final int _cursorIndexOfMovimientoSubCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategroiaIsColorful");
            final int _cursorIndexOfEsItemReconocimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "esItemReconocimiento");
            final int _cursorIndexOfMovimientoCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategroiaIsColorful");
            final int _cursorIndexOfMovimientoTipoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoItem");
            final int _cursorIndexOfMovimientoCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaSigno");
            final int _cursorIndexOfMovimientoCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaId");
            final int _cursorIndexOfMovimientoCuentaMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaSimbolo");
            final int _cursorIndexOfMovimientoCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaExclude");
            final int _cursorIndexOfMovimientoSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaExclude");
            final DTMovimiento _result;
            // Only the first row is read. With no matching movement the result is null rather than
            // an exception.
            if (_cursor.moveToFirst()) {
                _result = new DTMovimiento();
                final int _tmpMovimientoId;
                _tmpMovimientoId = _cursor.getInt(_cursorIndexOfMovimientoId);
                _result.setMovimientoId(_tmpMovimientoId);
                final String _tmpMovimientoFSId;
                if (_cursor.isNull(_cursorIndexOfMovimientoFSId)) {
                    _tmpMovimientoFSId = null;
                } else {
                    _tmpMovimientoFSId = _cursor.getString(_cursorIndexOfMovimientoFSId);
                }
                _result.setMovimientoFSId(_tmpMovimientoFSId);
                final String _tmpMovimientoNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoNombre)) {
                    _tmpMovimientoNombre = null;
                } else {
                    _tmpMovimientoNombre = _cursor.getString(_cursorIndexOfMovimientoNombre);
                }
                _result.setMovimientoNombre(_tmpMovimientoNombre);
                final String _tmpMovimientoDescripcion;
                if (_cursor.isNull(_cursorIndexOfMovimientoDescripcion)) {
                    _tmpMovimientoDescripcion = null;
                } else {
                    _tmpMovimientoDescripcion = _cursor.getString(_cursorIndexOfMovimientoDescripcion);
                }
                _result.setMovimientoDescripcion(_tmpMovimientoDescripcion);
                final String _tmp_1;
                // The amount is read as text and converted to BigDecimal instead of going through
                // getDouble, so a stored decimal string keeps its exact digits.
                if (_cursor.isNull(_cursorIndexOfMovimientoImporte)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfMovimientoImporte);
                }
                final BigDecimal _tmpMovimientoImporte = Converters.toBigDecimal(_tmp_1);
                _result.setMovimientoImporte(_tmpMovimientoImporte);
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfMovimientoSigno);
                _result.setMovimientoSigno(_tmp_2);
                // A boxed Long keeps a NULL date apart from a stored 0 before the converter sees
                // it.
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfMovimientoFecha)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfMovimientoFecha);
                }
                final Date _tmpMovimientoFecha = Converters.fromTimestamp(_tmp_3);
                _result.MovimientoFecha = _tmpMovimientoFecha;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
                }
                final Date _tmpMovimientoFechaCreacion = Converters.fromTimestamp(_tmp_4);
                _result.MovimientoFechaCreacion = _tmpMovimientoFechaCreacion;
                final int _tmpMovimientoCuentaId;
                _tmpMovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
                _result.MovimientoCuentaId = _tmpMovimientoCuentaId;
                final int _tmpMovimientoSubCategoriaId;
                _tmpMovimientoSubCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId);
                _result.setMovimientoSubCategoriaId(_tmpMovimientoSubCategoriaId);
                final String _tmpMovimientoAdjuntoPath;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath)) {
                    _tmpMovimientoAdjuntoPath = null;
                } else {
                    _tmpMovimientoAdjuntoPath = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath);
                }
                _result.setMovimientoAdjuntoPath(_tmpMovimientoAdjuntoPath);
                final String _tmpMovimientoAdjuntoPath2;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2)) {
                    _tmpMovimientoAdjuntoPath2 = null;
                } else {
                    _tmpMovimientoAdjuntoPath2 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2);
                }
                _result.setMovimientoAdjuntoPath2(_tmpMovimientoAdjuntoPath2);
                final String _tmpMovimientoAdjuntoPath3;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3)) {
                    _tmpMovimientoAdjuntoPath3 = null;
                } else {
                    _tmpMovimientoAdjuntoPath3 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3);
                }
                _result.setMovimientoAdjuntoPath3(_tmpMovimientoAdjuntoPath3);
                // Integer rather than int, so a movement with no scheduled parent stays null
                // instead of reading as 0.
                final Integer _tmpMovimientoMovimientoProgramadoId;
                if (_cursor.isNull(_cursorIndexOfMovimientoMovimientoProgramadoId)) {
                    _tmpMovimientoMovimientoProgramadoId = null;
                } else {
                    _tmpMovimientoMovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoMovimientoProgramadoId);
                }
                _result.setMovimientoMovimientoProgramadoId(_tmpMovimientoMovimientoProgramadoId);
                final String _tmpMovimientoUsuarioCreador;
                if (_cursor.isNull(_cursorIndexOfMovimientoUsuarioCreador)) {
                    _tmpMovimientoUsuarioCreador = null;
                } else {
                    _tmpMovimientoUsuarioCreador = _cursor.getString(_cursorIndexOfMovimientoUsuarioCreador);
                }
                _result.setMovimientoUsuarioCreador(_tmpMovimientoUsuarioCreador);
                // Flags are stored as integers; any nonzero value reads as true, not only 1.
                final boolean _tmpMovimientoPendiente;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfMovimientoPendiente);
                _tmpMovimientoPendiente = _tmp_5 != 0;
                _result.setMovimientoPendiente(_tmpMovimientoPendiente);
                final boolean _tmpMovimientoAdelantoMovProg;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg);
                _tmpMovimientoAdelantoMovProg = _tmp_6 != 0;
                _result.setMovimientoAdelantoMovProg(_tmpMovimientoAdelantoMovProg);
                final boolean _tmpMovimientoByMic;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoByMic);
                _tmpMovimientoByMic = _tmp_7 != 0;
                _result.setMovimientoByMic(_tmpMovimientoByMic);
                final String _tmpMovimientoByMicMensaje;
                if (_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje)) {
                    _tmpMovimientoByMicMensaje = null;
                } else {
                    _tmpMovimientoByMicMensaje = _cursor.getString(_cursorIndexOfMovimientoByMicMensaje);
                }
                _result.setMovimientoByMicMensaje(_tmpMovimientoByMicMensaje);
                // In this query the category fields read from here on are the constant 0 columns,
                // apart from the currency id and symbol, which come from Cuenta.
                final int _tmpMovimientoCategoriaId;
                _tmpMovimientoCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoCategoriaId);
                _result.setMovimientoCategoriaId(_tmpMovimientoCategoriaId);
                final int _tmpMovimientoCategoriaTipo;
                _tmpMovimientoCategoriaTipo = _cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo);
                _result.setMovimientoCategoriaTipo(_tmpMovimientoCategoriaTipo);
                final boolean _tmpMovimientoSubCategroiaIsColorful;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful);
                _tmpMovimientoSubCategroiaIsColorful = _tmp_8 != 0;
                _result.setMovimientoSubCategroiaIsColorful(_tmpMovimientoSubCategroiaIsColorful);
                final boolean _tmpEsItemReconocimiento;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento);
                _tmpEsItemReconocimiento = _tmp_9 != 0;
                _result.setEsItemReconocimiento(_tmpEsItemReconocimiento);
                final boolean _tmpMovimientoCategroiaIsColorful;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful);
                _tmpMovimientoCategroiaIsColorful = _tmp_10 != 0;
                _result.setMovimientoCategroiaIsColorful(_tmpMovimientoCategroiaIsColorful);
                final int _tmpMovimientoTipoItem;
                _tmpMovimientoTipoItem = _cursor.getInt(_cursorIndexOfMovimientoTipoItem);
                _result.setMovimientoTipoItem(_tmpMovimientoTipoItem);
                final int _tmpMovimientoCategoriaSigno;
                _tmpMovimientoCategoriaSigno = _cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno);
                _result.setMovimientoCategoriaSigno(_tmpMovimientoCategoriaSigno);
                final int _tmpMovimientoCuentaMonedaId;
                _tmpMovimientoCuentaMonedaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId);
                _result.setMovimientoCuentaMonedaId(_tmpMovimientoCuentaMonedaId);
                final String _tmpMovimientoCuentaMonedaSimbolo;
                if (_cursor.isNull(_cursorIndexOfMovimientoCuentaMonedaSimbolo)) {
                    _tmpMovimientoCuentaMonedaSimbolo = null;
                } else {
                    _tmpMovimientoCuentaMonedaSimbolo = _cursor.getString(_cursorIndexOfMovimientoCuentaMonedaSimbolo);
                }
                _result.setMovimientoCuentaMonedaSimbolo(_tmpMovimientoCuentaMonedaSimbolo);
                final boolean _tmpMovimientoCategoriaExclude;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude);
                _tmpMovimientoCategoriaExclude = _tmp_11 != 0;
                _result.setMovimientoCategoriaExclude(_tmpMovimientoCategoriaExclude);
                final boolean _tmpMovimientoSubCategoriaExclude;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude);
                _tmpMovimientoSubCategoriaExclude = _tmp_12 != 0;
                _result.setMovimientoSubCategoriaExclude(_tmpMovimientoSubCategoriaExclude);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released on every path, including a failure
            // partway through mapping the row.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void replaceMovimiento(final MovimientoData movimiento) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            replaceAdapter.insert(movimiento);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    
    public ArrayList<DTMovimiento> listByProgramado(final int movimientoProgramadoId) {
        // MovimientoCategoriaId comes from the subcategory's parent, and the subcategory name,
        // colours, icon and colour flag come from the join. Sign, item type, currency and the
        // category flags are fixed to 0. The inner join with SubCategoria drops movements whose
        // subcategory row is missing.
        final String _sql = "SELECT mov.*,  0 as MovimientoCategoriaSigno, mov.MovimientoSubCategoriaId as MovimientoSubCategoriaId, 0 as MovimientoTipoItem, 0 as MovimientoMonedaId, 0 as MovimientoCuentaMonedaId, s.SubCategoriaCategoriaId as MovimientoCategoriaId, 0 as MovimientoCategoriaTipo, 0 as esItemReconocimiento,  0 as MovimientoCategroiaIsColorful, 0 as MovimientoCategoriaExclude, 0 as MovimientoSubCategoriaExclude,  s.SubCategoriaNombre as MovimientoSubCategoriaNombre, s.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful, s.SubCategoriaColor as MovimientoSubCategoriaColor, s.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, s.SubCategoriaIcono as MovimientoSubCategoriaIcono  FROM Movimiento mov INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId WHERE MovimientoMovimientoProgramadoId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, movimientoProgramadoId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoId");
            final int _cursorIndexOfMovimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFSId");
            final int _cursorIndexOfMovimientoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoNombre");
            final int _cursorIndexOfMovimientoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDescripcion");
            final int _cursorIndexOfMovimientoImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoImporte");
            final int _cursorIndexOfMovimientoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSigno");
            final int _cursorIndexOfMovimientoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFecha");
            final int _cursorIndexOfMovimientoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFechaCreacion");
            final int _cursorIndexOfMovimientoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaId");
            final int _cursorIndexOfMovimientoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaId");
            final int _cursorIndexOfMovimientoAdjuntoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath");
            final int _cursorIndexOfMovimientoAdjuntoPath2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath2");
            final int _cursorIndexOfMovimientoAdjuntoPath3 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath3");
            final int _cursorIndexOfMovimientoMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoMovimientoProgramadoId");
            final int _cursorIndexOfMovimientoUsuarioCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoUsuarioCreador");
            final int _cursorIndexOfMovimientoPendiente = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoPendiente");
            final int _cursorIndexOfMovimientoAdelantoMovProg = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdelantoMovProg");
            final int _cursorIndexOfMovimientoByMic = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMic");
            final int _cursorIndexOfMovimientoByMicMensaje = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMicMensaje");
            final int _cursorIndexOfMovimientoCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaSigno");
            final int _cursorIndexOfMovimientoTipoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoItem");
            final int _cursorIndexOfMovimientoCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaId");
            final int _cursorIndexOfMovimientoCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaId");
            final int _cursorIndexOfMovimientoCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaTipo");
            final int _cursorIndexOfEsItemReconocimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "esItemReconocimiento");
            final int _cursorIndexOfMovimientoCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategroiaIsColorful");
            final int _cursorIndexOfMovimientoCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaExclude");
            final int _cursorIndexOfMovimientoSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaExclude");
            final int _cursorIndexOfMovimientoSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaNombre");
            final int _cursorIndexOfMovimientoSubCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategroiaIsColorful");
            final int _cursorIndexOfMovimientoSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColor");
            final int _cursorIndexOfMovimientoSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColorLight");
            final int _cursorIndexOfMovimientoSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaIcono");
            // The list is sized from the row count up front. No match gives an empty list, never
            // null.
            final ArrayList<DTMovimiento> _result = new ArrayList<DTMovimiento>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DTMovimiento _item;
                _item = new DTMovimiento();
                final int _tmpMovimientoId;
                _tmpMovimientoId = _cursor.getInt(_cursorIndexOfMovimientoId);
                _item.setMovimientoId(_tmpMovimientoId);
                final String _tmpMovimientoFSId;
                if (_cursor.isNull(_cursorIndexOfMovimientoFSId)) {
                    _tmpMovimientoFSId = null;
                } else {
                    _tmpMovimientoFSId = _cursor.getString(_cursorIndexOfMovimientoFSId);
                }
                _item.setMovimientoFSId(_tmpMovimientoFSId);
                final String _tmpMovimientoNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoNombre)) {
                    _tmpMovimientoNombre = null;
                } else {
                    _tmpMovimientoNombre = _cursor.getString(_cursorIndexOfMovimientoNombre);
                }
                _item.setMovimientoNombre(_tmpMovimientoNombre);
                final String _tmpMovimientoDescripcion;
                if (_cursor.isNull(_cursorIndexOfMovimientoDescripcion)) {
                    _tmpMovimientoDescripcion = null;
                } else {
                    _tmpMovimientoDescripcion = _cursor.getString(_cursorIndexOfMovimientoDescripcion);
                }
                _item.setMovimientoDescripcion(_tmpMovimientoDescripcion);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMovimientoImporte)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfMovimientoImporte);
                }
                final BigDecimal _tmpMovimientoImporte = Converters.toBigDecimal(_tmp);
                _item.setMovimientoImporte(_tmpMovimientoImporte);
                final int _tmpMovimientoSigno;
                _tmpMovimientoSigno = _cursor.getInt(_cursorIndexOfMovimientoSigno);
                _item.setMovimientoSigno(_tmpMovimientoSigno);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfMovimientoFecha)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfMovimientoFecha);
                }
                final Date _tmpMovimientoFecha = Converters.fromTimestamp(_tmp_1);
                _item.MovimientoFecha = _tmpMovimientoFecha;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
                }
                final Date _tmpMovimientoFechaCreacion = Converters.fromTimestamp(_tmp_2);
                _item.MovimientoFechaCreacion = _tmpMovimientoFechaCreacion;
                final int _tmpMovimientoCuentaId;
                _tmpMovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
                _item.MovimientoCuentaId = _tmpMovimientoCuentaId;
                final int _tmpMovimientoSubCategoriaId;
                _tmpMovimientoSubCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId);
                _item.setMovimientoSubCategoriaId(_tmpMovimientoSubCategoriaId);
                final String _tmpMovimientoAdjuntoPath;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath)) {
                    _tmpMovimientoAdjuntoPath = null;
                } else {
                    _tmpMovimientoAdjuntoPath = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath);
                }
                _item.setMovimientoAdjuntoPath(_tmpMovimientoAdjuntoPath);
                final String _tmpMovimientoAdjuntoPath2;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2)) {
                    _tmpMovimientoAdjuntoPath2 = null;
                } else {
                    _tmpMovimientoAdjuntoPath2 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2);
                }
                _item.setMovimientoAdjuntoPath2(_tmpMovimientoAdjuntoPath2);
                final String _tmpMovimientoAdjuntoPath3;
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3)) {
                    _tmpMovimientoAdjuntoPath3 = null;
                } else {
                    _tmpMovimientoAdjuntoPath3 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3);
                }
                _item.setMovimientoAdjuntoPath3(_tmpMovimientoAdjuntoPath3);
                final Integer _tmpMovimientoMovimientoProgramadoId;
                if (_cursor.isNull(_cursorIndexOfMovimientoMovimientoProgramadoId)) {
                    _tmpMovimientoMovimientoProgramadoId = null;
                } else {
                    _tmpMovimientoMovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoMovimientoProgramadoId);
                }
                _item.setMovimientoMovimientoProgramadoId(_tmpMovimientoMovimientoProgramadoId);
                final String _tmpMovimientoUsuarioCreador;
                if (_cursor.isNull(_cursorIndexOfMovimientoUsuarioCreador)) {
                    _tmpMovimientoUsuarioCreador = null;
                } else {
                    _tmpMovimientoUsuarioCreador = _cursor.getString(_cursorIndexOfMovimientoUsuarioCreador);
                }
                _item.setMovimientoUsuarioCreador(_tmpMovimientoUsuarioCreador);
                final boolean _tmpMovimientoPendiente;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMovimientoPendiente);
                _tmpMovimientoPendiente = _tmp_3 != 0;
                _item.setMovimientoPendiente(_tmpMovimientoPendiente);
                final boolean _tmpMovimientoAdelantoMovProg;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg);
                _tmpMovimientoAdelantoMovProg = _tmp_4 != 0;
                _item.setMovimientoAdelantoMovProg(_tmpMovimientoAdelantoMovProg);
                final boolean _tmpMovimientoByMic;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfMovimientoByMic);
                _tmpMovimientoByMic = _tmp_5 != 0;
                _item.setMovimientoByMic(_tmpMovimientoByMic);
                final String _tmpMovimientoByMicMensaje;
                if (_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje)) {
                    _tmpMovimientoByMicMensaje = null;
                } else {
                    _tmpMovimientoByMicMensaje = _cursor.getString(_cursorIndexOfMovimientoByMicMensaje);
                }
                _item.setMovimientoByMicMensaje(_tmpMovimientoByMicMensaje);
                final int _tmpMovimientoCategoriaSigno;
                _tmpMovimientoCategoriaSigno = _cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno);
                _item.setMovimientoCategoriaSigno(_tmpMovimientoCategoriaSigno);
                final int _tmpMovimientoTipoItem;
                _tmpMovimientoTipoItem = _cursor.getInt(_cursorIndexOfMovimientoTipoItem);
                _item.setMovimientoTipoItem(_tmpMovimientoTipoItem);
                final int _tmpMovimientoCuentaMonedaId;
                _tmpMovimientoCuentaMonedaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId);
                _item.setMovimientoCuentaMonedaId(_tmpMovimientoCuentaMonedaId);
                final int _tmpMovimientoCategoriaId;
                _tmpMovimientoCategoriaId = _cursor.getInt(_cursorIndexOfMovimientoCategoriaId);
                _item.setMovimientoCategoriaId(_tmpMovimientoCategoriaId);
                final int _tmpMovimientoCategoriaTipo;
                _tmpMovimientoCategoriaTipo = _cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo);
                _item.setMovimientoCategoriaTipo(_tmpMovimientoCategoriaTipo);
                final boolean _tmpEsItemReconocimiento;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento);
                _tmpEsItemReconocimiento = _tmp_6 != 0;
                _item.setEsItemReconocimiento(_tmpEsItemReconocimiento);
                final boolean _tmpMovimientoCategroiaIsColorful;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful);
                _tmpMovimientoCategroiaIsColorful = _tmp_7 != 0;
                _item.setMovimientoCategroiaIsColorful(_tmpMovimientoCategroiaIsColorful);
                final boolean _tmpMovimientoCategoriaExclude;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude);
                _tmpMovimientoCategoriaExclude = _tmp_8 != 0;
                _item.setMovimientoCategoriaExclude(_tmpMovimientoCategoriaExclude);
                final boolean _tmpMovimientoSubCategoriaExclude;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude);
                _tmpMovimientoSubCategoriaExclude = _tmp_9 != 0;
                _item.setMovimientoSubCategoriaExclude(_tmpMovimientoSubCategoriaExclude);
                final String _tmpMovimientoSubCategoriaNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaNombre)) {
                    _tmpMovimientoSubCategoriaNombre = null;
                } else {
                    _tmpMovimientoSubCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaNombre);
                }
                _item.setMovimientoSubCategoriaNombre(_tmpMovimientoSubCategoriaNombre);
                final boolean _tmpMovimientoSubCategroiaIsColorful;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful);
                _tmpMovimientoSubCategroiaIsColorful = _tmp_10 != 0;
                _item.setMovimientoSubCategroiaIsColorful(_tmpMovimientoSubCategroiaIsColorful);
                final String _tmpMovimientoSubCategoriaColor;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColor)) {
                    _tmpMovimientoSubCategoriaColor = null;
                } else {
                    _tmpMovimientoSubCategoriaColor = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColor);
                }
                _item.setMovimientoSubCategoriaColor(_tmpMovimientoSubCategoriaColor);
                final String _tmpMovimientoSubCategoriaColorLight;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColorLight)) {
                    _tmpMovimientoSubCategoriaColorLight = null;
                } else {
                    _tmpMovimientoSubCategoriaColorLight = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColorLight);
                }
                _item.setMovimientoSubCategoriaColorLight(_tmpMovimientoSubCategoriaColorLight);
                final String _tmpMovimientoSubCategoriaIcono;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaIcono)) {
                    _tmpMovimientoSubCategoriaIcono = null;
                } else {
                    _tmpMovimientoSubCategoriaIcono = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaIcono);
                }
                _item.setMovimientoSubCategoriaIcono(_tmpMovimientoSubCategoriaIcono);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No cursor is opened here. The method only builds the SQL, binds its arguments and hands both
     * on; the rows are read later by MovimientoQueryCallable.
     */
    @Override
    public LiveData liveFiltered(final int[] cuentaIds, final Date desde, final Date hasta,
            final int signo, final boolean excluirTipo, final boolean excluirReconocidos,
            final boolean pendiente) {
        // Inner joins through SubCategoria, Categoria, Cuenta and Moneda leave out any movement
        // that is missing one of those rows. The text stops at "IN (" so that the id placeholders
        // can be appended to match the array length.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT mov.*,  0 as MovimientoMonedaId,c.CategoriaId as MovimientoCategoriaId, c.CategoriaTipo as MovimientoCategoriaTipo, 0 as MovimientoTipoItem,0 as esItemReconocimiento, cuenta.CuentaMonedaId as MovimientoMonedaId,cuenta.CuentaNombre as MovimientoCuentaNombre,cuenta.CuentaDescripcion as MovimientoCuentaDescripcion,mon.MonedaId as MovimientoCuentaMonedaId,mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo,mon.MonedaSimbolo as MovimientoMonedaSimbolo, s.SubcategoriaNombre as MovimientoSubCategoriaNombre, s.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful, s.SubCategoriaColor as MovimientoSubCategoriaColor,  s.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, s.SubCategoriaIcono as MovimientoSubCategoriaIcono, c.CategoriaNombre as MovimientoCategoriaNombre,  c.CategoriaIconIsColorful as MovimientoCategroiaIsColorful, c.CategoriaColor as MovimientoCategoriaColor, c.CategoriaColorLight as MovimientoCategoriaColorLight, c.CategoriaIcono as MovimientoCategoriaIcono, s.SubCategoriaExclude as MovimientoSubCategoriaExclude,c.CategoriaExclude as MovimientoCategoriaExclude, c.CategoriaSigno as MovimientoCategoriaSigno FROM Movimiento mov INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId  INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId  INNER JOIN Cuenta cuenta ON mov.MovimientoCuentaId = cuenta.CuentaId  INNER JOIN Moneda mon ON cuenta.CuentaMonedaId = mon.MonedaId  WHERE mov.MovimientoCuentaId IN (");
        // a null id list still gets one placeholder, bound to NULL below
        final int _inputSize = cuentaIds == null ? 1 : cuentaIds.length;
        // The number of placeholders written here must equal _inputSize, the count bound further
        // down.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND (c.CategoriaSigno = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OR ");
        _stringBuilder.append("?").append(" = 0) AND MovimientoPendiente = ").append("?").append("  AND (NOT c.CategoriaTipo =");
        _stringBuilder.append("?").append(" OR ").append("?").append(" = 0 )  AND (( NOT EXISTS (SELECT ItemMovimientoId FROM ReconocimientoItem itemRec WHERE mov.MovimientoId = itemRec.ItemMovimientoId)) OR ");
        _stringBuilder.append("?").append(" = 0) AND MovimientoFecha BETWEEN ").append("?").append(" AND ");
        // Ordering by MovimientoFecha and then MovimientoId, both descending, puts the newest
        // first and gives movements with the same timestamp a fixed order.
        final String _sql = _stringBuilder.append("?").append(" ORDER BY MovimientoFecha DESC,MovimientoId DESC").toString();
        // Eight fixed placeholders follow the id list: sign twice, pending, category type and its
        // switch, the reconciliation switch, and the two date bounds. Adding or removing a "?" in
        // the text above without changing this number shifts every binding after the list.
        final int _argCount = _inputSize + 8;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // A null array sends position 1 to q0 in place of an id; an array binds its ids in order
        // starting at position 1.
        if (cuentaIds == null) {
            _statement.bindNull(_argIndex);
        } else {
            for (int _item : cuentaIds) {
                _statement.bindLong(_argIndex, _item);
                _argIndex++;
            }
        }
        // The index is reset here rather than left to the loop, because the null branch fills
        // position 1 without advancing it. With three ids the loop ends at 4 and the reset also
        // gives 4. With a null list it gives 2. With an empty array it gives 1, so signo takes the
        // first slot.
        _argIndex = 1 + _inputSize;
        // The same signo fills both "CategoriaSigno = ?" and "? = 0". A signo of 0 makes the
        // second test true and keeps every sign. Any other value keeps only categories with that
        // sign.
        _statement.bindLong(_argIndex, signo);
        _argIndex++;
        _statement.bindLong(_argIndex, signo);
        _argIndex++;
        // Unlike the other flags, pendiente has no pass-all switch: MovimientoPendiente is always
        // matched exactly against 1 or 0, so pending and non-pending movements never come back in
        // the same result.
        _statement.bindLong(_argIndex, pendiente ? 1 : 0);
        _argIndex++;
        // The constant 1 is the category type compared in "NOT c.CategoriaTipo = ?", and the next
        // value is its switch. With excluirTipo false the "? = 0" side passes every row. With it
        // true, rows whose category type is 1 are dropped.
        _statement.bindLong(_argIndex, 1);
        _argIndex++;
        _statement.bindLong(_argIndex, excluirTipo ? 1 : 0);
        _argIndex++;
        // With excluirReconocidos false the "? = 0" side passes every row. With it true, only
        // movements that no ReconocimientoItem row points at through ItemMovimientoId remain.
        _statement.bindLong(_argIndex, excluirReconocidos ? 1 : 0);
        _argIndex++;
        // Both bounds are compared with BETWEEN, which includes each end, against the long values
        // Converters produces. A date that converts to null goes to q0 instead of getting a
        // numeric bind.
        final Long _tmp = Converters.dateToTimestamp(desde);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex++;
        final Long _tmp_1 = Converters.dateToTimestamp(hasta);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        final RoomDatabase _db = database;
        // The table list names every table the SQL reads, ReconocimientoItem included because of
        // the NOT EXISTS subquery; keep it in step when joins or subqueries change. The statement
        // is handed to MovimientoQueryCallable together with this DAO and is not released in this
        // method.
        return _db.getInvalidationTracker().createLiveData(new String[] {"Movimiento",
                "SubCategoria", "Categoria", "Cuenta", "Moneda", "ReconocimientoItem"},
                new CursorReadTask(this, _statement, 0));
    }

    
    public int countByCategoria(final int categoriaId) {
        // Movements are counted through their subcategory, so a movement whose subcategory row is
        // missing is not counted for any category.
        final String _sql = "select count(*) as CantidadMovimientos FROM Movimiento m INNER JOIN SubCategoria s ON m.MovimientoSubCategoriaId = s.SubCategoriaId INNER JOIN Categoria c ON c.CategoriaId = s.SubCategoriaCategoriaId  WHERE c.CategoriaId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, categoriaId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            // An aggregate without GROUP BY returns one row even when nothing matches, so column 0
            // holds the count, and an unknown category gives 0. The 0 fallback covers only an
            // empty cursor.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }



  @Override
  public LiveData liveAllDescending() {
    // All four joins are INNER, so a movement whose subcategory, category, account or currency row
    // is missing is left out. Both symbol aliases read mon.MonedaSimbolo, so the movement and
    // account symbols are always equal here. esItemReconocimiento and MovimientoTipoItem are
    // constant 0 in this query.
    final String _sql = "SELECT mov.*, cuenta.CuentaMonedaId as MovimientoMonedaId,cuenta.CuentaNombre as MovimientoCuentaNombre,cuenta.CuentaDescripcion as MovimientoCuentaDescripcion,mon.MonedaId as MovimientoCuentaMonedaId,mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo,mon.MonedaSimbolo as MovimientoMonedaSimbolo,c.CategoriaId as MovimientoCategoriaId, c.CategoriaTipo as MovimientoCategoriaTipo, 0 as MovimientoTipoItem,0 as esItemReconocimiento, s.SubcategoriaNombre as MovimientoSubCategoriaNombre, s.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful, s.SubCategoriaColor as MovimientoSubCategoriaColor, s.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, s.SubCategoriaIcono as MovimientoSubCategoriaIcono, c.CategoriaNombre as MovimientoCategoriaNombre, c.CategoriaIconIsColorful as MovimientoCategroiaIsColorful, c.CategoriaColor as MovimientoCategoriaColor, c.CategoriaColorLight as MovimientoCategoriaColorLight, c.CategoriaIcono as MovimientoCategoriaIcono, s.SubCategoriaExclude as MovimientoSubCategoriaExclude,c.CategoriaExclude as MovimientoCategoriaExclude,c.CategoriaSigno as MovimientoCategoriaSigno FROM Movimiento mov INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId  INNER JOIN Cuenta cuenta ON mov.MovimientoCuentaId = cuenta.CuentaId INNER JOIN Moneda mon ON cuenta.CuentaMonedaId = mon.MonedaId  ORDER BY MovimientoFecha DESC,MovimientoId DESC";
    // The query has no placeholders, so the statement is created with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final RoomDatabase _db = this.__db;
    // Lists the same five tables the query joins. Keep this array aligned with the FROM clause
    // when joins are added or removed.
    final String[] _tableNames = new String[]{"Movimiento","SubCategoria","Categoria","Cuenta","Moneda"};
    final CursorReadTask _callable = new CursorReadTask(this, _statement, 0);
    return _db.getInvalidationTracker().createLiveData(_tableNames, _callable);
  }

  @Override
  public ArrayList<DTMovimiento> listByIds(final int[] movimientoCuentaIds) {
    // Unlike liveAll, esItemReconocimiento is computed here with EXISTS against
    // ReconocimientoItem, so it is 1 only for movements referenced there.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT mov.*, EXISTS (SELECT ItemMovimientoId FROM ReconocimientoItem itemRec WHERE mov.MovimientoId = itemRec.ItemMovimientoId) as esItemReconocimiento, 0 as MovimientoTipoItem,0 as MovimientoMonedaId,c.CategoriaId as MovimientoCategoriaId,c.CategoriaTipo as MovimientoCategoriaTipo,cuenta.CuentaMonedaId as MovimientoMonedaId,cuenta.CuentaNombre as MovimientoCuentaNombre,cuenta.CuentaDescripcion as MovimientoCuentaDescripcion,mon.MonedaId as MovimientoCuentaMonedaId,mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo,s.SubcategoriaNombre as MovimientoSubCategoriaNombre, s.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful, s.SubCategoriaColor as MovimientoSubCategoriaColor, s.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, s.SubCategoriaIcono as MovimientoSubCategoriaIcono, c.CategoriaNombre as MovimientoCategoriaNombre, c.CategoriaIconIsColorful as MovimientoCategroiaIsColorful, c.CategoriaColor as MovimientoCategoriaColor, c.CategoriaColorLight as MovimientoCategoriaColorLight, c.CategoriaIcono as MovimientoCategoriaIcono, s.SubCategoriaExclude as MovimientoSubCategoriaExclude,c.CategoriaExclude as MovimientoCategoriaExclude,c.CategoriaSigno as MovimientoCategoriaSigno FROM Movimiento mov INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId  INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId  INNER JOIN Cuenta cuenta ON mov.MovimientoCuentaId = cuenta.CuentaId  INNER JOIN Moneda mon ON cuenta.CuentaMonedaId = mon.MonedaId  WHERE mov.MovimientoCuentaId IN (");
    // A null array still counts as one argument slot, so the argument count and the LIMIT position
    // match a single binding. An empty array gives 0, which leaves the LIMIT as the only argument,
    // at index 1.
    final int _inputSize = movimientoCuentaIds == null ? 1 : movimientoCuentaIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // MovimientoId DESC breaks ties between movements with the same MovimientoFecha, so the order
    // and which ten rows are kept are deterministic.
    _stringBuilder.append(")  AND MovimientoPendiente = 1 ORDER BY MovimientoFecha DESC,MovimientoId DESC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One slot per id plus one for the LIMIT. For example, three ids give 4 arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // For a null array, only index 1 is passed to the statement, and the id loop is skipped.
    if (movimientoCuentaIds == null) {
        _statement.bindNull(_argIndex);
    } else {
      for (int _item : movimientoCuentaIds) {
        _statement.bindLong(_argIndex, _item);
        _argIndex++;
      }
    }
    // This is reset from the input size rather than taken from the loop, so the null case also
    // puts the LIMIT at 1 + 1 = 2. With three ids, the ids take indexes 1 to 3 and the LIMIT takes
    // 4.
    _argIndex = 1 + _inputSize;
    // the LIMIT placeholder comes after the ids
    _statement.bindLong(_argIndex, 10);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each lookup uses the alias exactly as spelled in the query, including the "Categroia"
      // spelling. Renaming an alias on one side only breaks the match.
      final int _cursorIndexOfMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoId");
      final int _cursorIndexOfMovimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFSId");
      final int _cursorIndexOfMovimientoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoNombre");
      final int _cursorIndexOfMovimientoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDescripcion");
      final int _cursorIndexOfMovimientoImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoImporte");
      final int _cursorIndexOfMovimientoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSigno");
      final int _cursorIndexOfMovimientoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFecha");
      final int _cursorIndexOfMovimientoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFechaCreacion");
      final int _cursorIndexOfMovimientoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaId");
      final int _cursorIndexOfMovimientoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaId");
      final int _cursorIndexOfMovimientoAdjuntoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath");
      final int _cursorIndexOfMovimientoAdjuntoPath2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath2");
      final int _cursorIndexOfMovimientoAdjuntoPath3 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath3");
      final int _cursorIndexOfMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoMovimientoProgramadoId");
      final int _cursorIndexOfMovimientoUsuarioCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoUsuarioCreador");
      final int _cursorIndexOfMovimientoPendiente = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoPendiente");
      final int _cursorIndexOfMovimientoAdelantoMovProg = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdelantoMovProg");
      final int _cursorIndexOfMovimientoByMic = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMic");
      final int _cursorIndexOfMovimientoByMicMensaje = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMicMensaje");
      final int _cursorIndexOfEsItemReconocimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "esItemReconocimiento");
      final int _cursorIndexOfMovimientoTipoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoItem");
      final int _cursorIndexOfMovimientoCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaId");
      final int _cursorIndexOfMovimientoCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaTipo");
      final int _cursorIndexOfMovimientoCuentaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaNombre");
      final int _cursorIndexOfMovimientoCuentaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaDescripcion");
      final int _cursorIndexOfMovimientoCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaId");
      final int _cursorIndexOfMovimientoCuentaMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaSimbolo");
      final int _cursorIndexOfMovimientoSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaNombre");
      final int _cursorIndexOfMovimientoSubCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategroiaIsColorful");
      final int _cursorIndexOfMovimientoSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColor");
      final int _cursorIndexOfMovimientoSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColorLight");
      final int _cursorIndexOfMovimientoSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaIcono");
      final int _cursorIndexOfMovimientoCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaNombre");
      final int _cursorIndexOfMovimientoCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategroiaIsColorful");
      final int _cursorIndexOfMovimientoCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaColor");
      final int _cursorIndexOfMovimientoCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaColorLight");
      final int _cursorIndexOfMovimientoCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaIcono");
      final int _cursorIndexOfMovimientoSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaExclude");
      final int _cursorIndexOfMovimientoCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaExclude");
      final int _cursorIndexOfMovimientoCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaSigno");
      // The initial capacity is set to the cursor's row count, which is at most ten here.
      final ArrayList<DTMovimiento> _result = new ArrayList<DTMovimiento>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTMovimiento _item_1;
        _item_1 = new DTMovimiento();
        // Integer columns such as the id, signs and foreign keys are read without a null check.
        // Text, timestamp and the programmed-movement id keep SQL NULL as Java null.
        _item_1.setMovimientoId(_cursor.getInt(_cursorIndexOfMovimientoId));
        final String _tmpMovimientoFSId;
        if (_cursor.isNull(_cursorIndexOfMovimientoFSId)) {
          _tmpMovimientoFSId = null;
        } else {
          _tmpMovimientoFSId = _cursor.getString(_cursorIndexOfMovimientoFSId);
        }
        _item_1.setMovimientoFSId(_tmpMovimientoFSId);
        final String _tmpMovimientoNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoNombre)) {
          _tmpMovimientoNombre = null;
        } else {
          _tmpMovimientoNombre = _cursor.getString(_cursorIndexOfMovimientoNombre);
        }
        _item_1.setMovimientoNombre(_tmpMovimientoNombre);
        final String _tmpMovimientoDescripcion;
        if (_cursor.isNull(_cursorIndexOfMovimientoDescripcion)) {
          _tmpMovimientoDescripcion = null;
        } else {
          _tmpMovimientoDescripcion = _cursor.getString(_cursorIndexOfMovimientoDescripcion);
        }
        _item_1.setMovimientoDescripcion(_tmpMovimientoDescripcion);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMovimientoImporte)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMovimientoImporte);
        }
        // The amount is read as text and handed to Converters.toImporte, so it is never read
        // through a numeric getter.
        _item_1.setMovimientoImporte(Converters.toBigDecimal(_tmp_1));
        _item_1.setMovimientoSigno(_cursor.getInt(_cursorIndexOfMovimientoSigno));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMovimientoFecha)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfMovimientoFecha);
        }
        // A NULL date is passed on as null rather than as 0, so the converter sees the difference
        // between "no date" and epoch zero.
        _item_1.MovimientoFecha = Converters.fromTimestamp(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
        }
        _item_1.MovimientoFechaCreacion = Converters.fromTimestamp(_tmp_3);
        _item_1.MovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
        _item_1.setMovimientoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId));
        final String _tmpMovimientoAdjuntoPath;
        if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath)) {
          _tmpMovimientoAdjuntoPath = null;
        } else {
          _tmpMovimientoAdjuntoPath = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath);
        }
        _item_1.setMovimientoAdjuntoPath(_tmpMovimientoAdjuntoPath);
        final String _tmpMovimientoAdjuntoPath2;
        if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2)) {
          _tmpMovimientoAdjuntoPath2 = null;
        } else {
          _tmpMovimientoAdjuntoPath2 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2);
        }
        _item_1.setMovimientoAdjuntoPath2(_tmpMovimientoAdjuntoPath2);
        final String _tmpMovimientoAdjuntoPath3;
        if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3)) {
          _tmpMovimientoAdjuntoPath3 = null;
        } else {
          _tmpMovimientoAdjuntoPath3 = _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3);
        }
        _item_1.setMovimientoAdjuntoPath3(_tmpMovimientoAdjuntoPath3);
        final Integer _tmpMovimientoProgramadoId;
        if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoId)) {
          _tmpMovimientoProgramadoId = null;
        } else {
          // Boxed Integer, so a movement with no programmed parent keeps null instead of 0.
          _tmpMovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoProgramadoId);
        }
        _item_1.setMovimientoMovimientoProgramadoId(_tmpMovimientoProgramadoId);
        final String _tmpMovimientoUsuarioCreador;
        if (_cursor.isNull(_cursorIndexOfMovimientoUsuarioCreador)) {
          _tmpMovimientoUsuarioCreador = null;
        } else {
          _tmpMovimientoUsuarioCreador = _cursor.getString(_cursorIndexOfMovimientoUsuarioCreador);
        }
        _item_1.setMovimientoUsuarioCreador(_tmpMovimientoUsuarioCreador);
        final boolean _tmpMovimientoPendiente;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMovimientoPendiente);
        // Flags are stored as integers, and any nonzero value maps to true.
        _tmpMovimientoPendiente = _tmp_4 != 0;
        _item_1.setMovimientoPendiente(_tmpMovimientoPendiente);
        final boolean _tmpMovimientoAdelantoMovProg;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg);
        _tmpMovimientoAdelantoMovProg = _tmp_5 != 0;
        _item_1.setMovimientoAdelantoMovProg(_tmpMovimientoAdelantoMovProg);
        final boolean _tmpMovimientoByMic;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfMovimientoByMic);
        _tmpMovimientoByMic = _tmp_6 != 0;
        _item_1.setMovimientoByMic(_tmpMovimientoByMic);
        final String _tmpMovimientoByMicMensaje;
        if (_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje)) {
          _tmpMovimientoByMicMensaje = null;
        } else {
          _tmpMovimientoByMicMensaje = _cursor.getString(_cursorIndexOfMovimientoByMicMensaje);
        }
        _item_1.setMovimientoByMicMensaje(_tmpMovimientoByMicMensaje);
        final boolean _tmpEsItemReconocimiento;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento);
        _tmpEsItemReconocimiento = _tmp_7 != 0;
        _item_1.setEsItemReconocimiento(_tmpEsItemReconocimiento);
        // Always 0 here, because the query selects it as a constant.
        _item_1.setMovimientoTipoItem(_cursor.getInt(_cursorIndexOfMovimientoTipoItem));
        _item_1.setMovimientoCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoCategoriaId));
        _item_1.setMovimientoCategoriaTipo(_cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo));
        final String _tmpMovimientoCuentaNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoCuentaNombre)) {
          _tmpMovimientoCuentaNombre = null;
        } else {
          _tmpMovimientoCuentaNombre = _cursor.getString(_cursorIndexOfMovimientoCuentaNombre);
        }
        _item_1.setMovimientoCuentaNombre(_tmpMovimientoCuentaNombre);
        if (_cursor.isNull(_cursorIndexOfMovimientoCuentaDescripcion)) {
          _item_1.MovimientoCuentaDescripcion = null;
        } else {
          _item_1.MovimientoCuentaDescripcion = _cursor.getString(_cursorIndexOfMovimientoCuentaDescripcion);
        }
        // Filled from mon.MonedaId, which equals the account's CuentaMonedaId through the join
        // condition.
        _item_1.setMovimientoCuentaMonedaId(_cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId));
        final String _tmpMovimientoCuentaMonedaSimbolo;
        if (_cursor.isNull(_cursorIndexOfMovimientoCuentaMonedaSimbolo)) {
          _tmpMovimientoCuentaMonedaSimbolo = null;
        } else {
          _tmpMovimientoCuentaMonedaSimbolo = _cursor.getString(_cursorIndexOfMovimientoCuentaMonedaSimbolo);
        }
        _item_1.setMovimientoCuentaMonedaSimbolo(_tmpMovimientoCuentaMonedaSimbolo);
        final String _tmpMovimientoSubCategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaNombre)) {
          _tmpMovimientoSubCategoriaNombre = null;
        } else {
          _tmpMovimientoSubCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaNombre);
        }
        _item_1.setMovimientoSubCategoriaNombre(_tmpMovimientoSubCategoriaNombre);
        final boolean _tmpMovimientoSubCategroiaIsColorful;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful);
        _tmpMovimientoSubCategroiaIsColorful = _tmp_8 != 0;
        _item_1.setMovimientoSubCategroiaIsColorful(_tmpMovimientoSubCategroiaIsColorful);
        final String _tmpMovimientoSubCategoriaColor;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColor)) {
          _tmpMovimientoSubCategoriaColor = null;
        } else {
          _tmpMovimientoSubCategoriaColor = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColor);
        }
        _item_1.setMovimientoSubCategoriaColor(_tmpMovimientoSubCategoriaColor);
        final String _tmpMovimientoSubCategoriaColorLight;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColorLight)) {
          _tmpMovimientoSubCategoriaColorLight = null;
        } else {
          _tmpMovimientoSubCategoriaColorLight = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColorLight);
        }
        _item_1.setMovimientoSubCategoriaColorLight(_tmpMovimientoSubCategoriaColorLight);
        final String _tmpMovimientoSubCategoriaIcono;
        if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaIcono)) {
          _tmpMovimientoSubCategoriaIcono = null;
        } else {
          _tmpMovimientoSubCategoriaIcono = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaIcono);
        }
        _item_1.setMovimientoSubCategoriaIcono(_tmpMovimientoSubCategoriaIcono);
        final String _tmpMovimientoCategoriaNombre;
        if (_cursor.isNull(_cursorIndexOfMovimientoCategoriaNombre)) {
          _tmpMovimientoCategoriaNombre = null;
        } else {
          _tmpMovimientoCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoCategoriaNombre);
        }
        _item_1.setMovimientoCategoriaNombre(_tmpMovimientoCategoriaNombre);
        final boolean _tmpMovimientoCategroiaIsColorful;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful);
        _tmpMovimientoCategroiaIsColorful = _tmp_9 != 0;
        _item_1.setMovimientoCategroiaIsColorful(_tmpMovimientoCategroiaIsColorful);
        final String _tmpMovimientoCategoriaColor;
        if (_cursor.isNull(_cursorIndexOfMovimientoCategoriaColor)) {
          _tmpMovimientoCategoriaColor = null;
        } else {
          _tmpMovimientoCategoriaColor = _cursor.getString(_cursorIndexOfMovimientoCategoriaColor);
        }
        _item_1.setMovimientoCategoriaColor(_tmpMovimientoCategoriaColor);
        final String _tmpMovimientoCategoriaColorLight;
        if (_cursor.isNull(_cursorIndexOfMovimientoCategoriaColorLight)) {
          _tmpMovimientoCategoriaColorLight = null;
        } else {
          _tmpMovimientoCategoriaColorLight = _cursor.getString(_cursorIndexOfMovimientoCategoriaColorLight);
        }
        _item_1.setMovimientoCategoriaColorLight(_tmpMovimientoCategoriaColorLight);
        final String _tmpMovimientoCategoriaIcono;
        if (_cursor.isNull(_cursorIndexOfMovimientoCategoriaIcono)) {
          _tmpMovimientoCategoriaIcono = null;
        } else {
          _tmpMovimientoCategoriaIcono = _cursor.getString(_cursorIndexOfMovimientoCategoriaIcono);
        }
        _item_1.setMovimientoCategoriaIcono(_tmpMovimientoCategoriaIcono);
        final boolean _tmpMovimientoSubCategoriaExclude;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude);
        _tmpMovimientoSubCategoriaExclude = _tmp_10 != 0;
        _item_1.setMovimientoSubCategoriaExclude(_tmpMovimientoSubCategoriaExclude);
        final boolean _tmpMovimientoCategoriaExclude;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude);
        _tmpMovimientoCategoriaExclude = _tmp_11 != 0;
        _item_1.setMovimientoCategoriaExclude(_tmpMovimientoCategoriaExclude);
        _item_1.setMovimientoCategoriaSigno(_cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertMovimiento(final MovimientoData movimiento) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If h throws, n is skipped and control goes straight to j.
      final long _result = insertAdapter.insertAndReturnId(movimiento);
      // n is reached only after h returns, and it comes before the return so it runs ahead of j.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // j runs in finally, so it is reached on both the success path and the exception path.
      __db.endTransaction();
    }
  }


    // Movements that have at least one attachment path set.
    @Override
    public final ArrayList<DTMovimiento> listAllPending() {
        // The literal '' and 0 columns give this row the same column names the mapping below
        // reads, in place of values that listByCuentaAndState takes from joined tables. So items
        // from this list always carry empty strings, 0 or false for the category, subcategory,
        // currency and account fields, never real values and never null. NULL and empty paths both
        // count as no attachment.
        final String _sql = "SELECT mov.*,  '' as MovimientoCategoriaNombre, '' as MovimientoSubCategoriaNombre, '' as MovimientoSubCategoriaColorLight, 0 as MovimientoTipoItem,  0 as MovimientoMonedaId, 0 as MovimientoCuentaMonedaId, 0 as MovimientoCategoriaId,  0 as MovimientoSubCategroiaIsColorful, 0 as MovimientoSubCategoriaColor, 0 as MovimientoSubCategoriaIcono, 0 as MovimientoCategoriaTipo,  0 as MovimientoCategroiaIsColorful, 0 as MovimientoCategoriaExclude, 0 as MovimientoSubCategoriaExclude,  '' as MovimientoMonedaSimbolo, '' as MovimientoMoneda, '' as MovimientoCuentaDescripcion,  0 as MovimientoCategoriaSigno, 0 as esItemReconocimiento FROM Movimiento mov WHERE                    (MovimientoAdjuntoPath IS NOT NULL AND MovimientoAdjuntoPath <> '')                OR (MovimientoAdjuntoPath2 IS NOT NULL AND MovimientoAdjuntoPath2 <>'')                 OR (MovimientoAdjuntoPath3 IS NOT NULL AND MovimientoAdjuntoPath3 <>'') ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            // Each column index is computed once, before the row loop, and every row is then read
            // by position.
            final int _cursorIndexOfMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoId");
            final int _cursorIndexOfMovimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFSId");
            final int _cursorIndexOfMovimientoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoNombre");
            final int _cursorIndexOfMovimientoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDescripcion");
            final int _cursorIndexOfMovimientoImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoImporte");
            final int _cursorIndexOfMovimientoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSigno");
            final int _cursorIndexOfMovimientoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFecha");
            final int _cursorIndexOfMovimientoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFechaCreacion");
            final int _cursorIndexOfMovimientoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaId");
            final int _cursorIndexOfMovimientoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaId");
            final int _cursorIndexOfMovimientoAdjuntoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath");
            final int _cursorIndexOfMovimientoAdjuntoPath2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath2");
            final int _cursorIndexOfMovimientoAdjuntoPath3 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath3");
            final int _cursorIndexOfMovimientoMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoMovimientoProgramadoId");
            final int _cursorIndexOfMovimientoUsuarioCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoUsuarioCreador");
            final int _cursorIndexOfMovimientoPendiente = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoPendiente");
            final int _cursorIndexOfMovimientoAdelantoMovProg = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdelantoMovProg");
            final int _cursorIndexOfMovimientoByMic = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMic");
            final int _cursorIndexOfMovimientoByMicMensaje = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMicMensaje");
            final int _cursorIndexOfMovimientoCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaNombre");
            final int _cursorIndexOfMovimientoSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaNombre");
            final int _cursorIndexOfMovimientoSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColorLight");
            final int _cursorIndexOfMovimientoTipoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoItem");
            final int _cursorIndexOfMovimientoCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaId");
            final int _cursorIndexOfMovimientoCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaId");
            final int _cursorIndexOfMovimientoSubCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategroiaIsColorful");
            final int _cursorIndexOfMovimientoSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColor");
            final int _cursorIndexOfMovimientoSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaIcono");
            final int _cursorIndexOfMovimientoCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaTipo");
            final int _cursorIndexOfMovimientoCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategroiaIsColorful");
            final int _cursorIndexOfMovimientoCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaExclude");
            final int _cursorIndexOfMovimientoSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaExclude");
            final int _cursorIndexOfMovimientoCuentaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaDescripcion");
            final int _cursorIndexOfMovimientoCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaSigno");
            final int _cursorIndexOfEsItemReconocimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "esItemReconocimiento");
            // The list is sized to the row count up front, so adding each item never has to grow
            // it.
            final ArrayList<DTMovimiento> _result = new ArrayList<DTMovimiento>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DTMovimiento _item;
                _item = new DTMovimiento();
                _item.setMovimientoId(_cursor.getInt(_cursorIndexOfMovimientoId));
                if (_cursor.isNull(_cursorIndexOfMovimientoFSId)) {
                    _item.setMovimientoFSId(null);
                } else {
                    _item.setMovimientoFSId(_cursor.getString(_cursorIndexOfMovimientoFSId));
                }
                if (_cursor.isNull(_cursorIndexOfMovimientoNombre)) {
                    _item.setMovimientoNombre(null);
                } else {
                    _item.setMovimientoNombre(_cursor.getString(_cursorIndexOfMovimientoNombre));
                }
                if (_cursor.isNull(_cursorIndexOfMovimientoDescripcion)) {
                    _item.setMovimientoDescripcion(null);
                } else {
                    _item.setMovimientoDescripcion(_cursor.getString(_cursorIndexOfMovimientoDescripcion));
                }
                // The amount is read as text, not as a number, and goes to Converters.fromString.
                // A NULL column passes null through to it.
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMovimientoImporte)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfMovimientoImporte);
                }
                _item.setMovimientoImporte(Converters.toBigDecimal(_tmp));
                _item.setMovimientoSigno(_cursor.getInt(_cursorIndexOfMovimientoSigno));
                // The NULL check keeps a missing date null. Cursor.getLong on a NULL column
                // returns 0, which Converters.fromTimestamp would then receive as timestamp 0
                // instead of null.
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfMovimientoFecha)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfMovimientoFecha);
                }
                final Date _tmp_3;
                _tmp_3 = Converters.fromTimestamp(_tmp_2);
                _item.MovimientoFecha = _tmp_3;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
                }
                final Date _tmp_5;
                _tmp_5 = Converters.fromTimestamp(_tmp_4);
                _item.MovimientoFechaCreacion = _tmp_5;
                // Int columns are read without a NULL check, so a NULL account or subcategory id
                // becomes 0.
                _item.MovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
                _item.setMovimientoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId));
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath)) {
                    _item.setMovimientoAdjuntoPath(null);
                } else {
                    _item.setMovimientoAdjuntoPath(_cursor.getString(_cursorIndexOfMovimientoAdjuntoPath));
                }
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2)) {
                    _item.setMovimientoAdjuntoPath2(null);
                } else {
                    _item.setMovimientoAdjuntoPath2(_cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2));
                }
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3)) {
                    _item.setMovimientoAdjuntoPath3(null);
                } else {
                    _item.setMovimientoAdjuntoPath3(_cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3));
                }
                final Integer _tmpMovimientoMovimientoProgramadoId;
                if (_cursor.isNull(_cursorIndexOfMovimientoMovimientoProgramadoId)) {
                    _tmpMovimientoMovimientoProgramadoId = null;
                } else {
                    _tmpMovimientoMovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoMovimientoProgramadoId);
                }
                _item.setMovimientoMovimientoProgramadoId(_tmpMovimientoMovimientoProgramadoId);
                final String _tmpMovimientoUsuarioCreador;
                if (_cursor.isNull(_cursorIndexOfMovimientoUsuarioCreador)) {
                    _tmpMovimientoUsuarioCreador = null;
                } else {
                    _tmpMovimientoUsuarioCreador = _cursor.getString(_cursorIndexOfMovimientoUsuarioCreador);
                }
                _item.setMovimientoUsuarioCreador(_tmpMovimientoUsuarioCreador);
                // Flags are stored as integers, and any non-zero value reads as true. There is no
                // isNull check here, so a NULL flag reads as 0 and becomes false.
                final boolean _tmpMovimientoPendiente;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfMovimientoPendiente);
                _tmpMovimientoPendiente = _tmp_6 != 0;
                _item.setMovimientoPendiente(_tmpMovimientoPendiente);
                final boolean _tmpMovimientoAdelantoMovProg;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg);
                _tmpMovimientoAdelantoMovProg = _tmp_7 != 0;
                _item.setMovimientoAdelantoMovProg(_tmpMovimientoAdelantoMovProg);
                final boolean _tmpMovimientoByMic;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfMovimientoByMic);
                _tmpMovimientoByMic = _tmp_8 != 0;
                _item.setMovimientoByMic(_tmpMovimientoByMic);
                final String _tmpMovimientoByMicMensaje;
                if (_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje)) {
                    _tmpMovimientoByMicMensaje = null;
                } else {
                    _tmpMovimientoByMicMensaje = _cursor.getString(_cursorIndexOfMovimientoByMicMensaje);
                }
                _item.setMovimientoByMicMensaje(_tmpMovimientoByMicMensaje);
                // The '' constants from the query are never NULL, so these fields end up as empty
                // strings and not null.
                final String _tmpMovimientoCategoriaNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoCategoriaNombre)) {
                    _tmpMovimientoCategoriaNombre = null;
                } else {
                    _tmpMovimientoCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoCategoriaNombre);
                }
                _item.setMovimientoCategoriaNombre(_tmpMovimientoCategoriaNombre);
                final String _tmpMovimientoSubCategoriaNombre;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaNombre)) {
                    _tmpMovimientoSubCategoriaNombre = null;
                } else {
                    _tmpMovimientoSubCategoriaNombre = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaNombre);
                }
                _item.setMovimientoSubCategoriaNombre(_tmpMovimientoSubCategoriaNombre);
                final String _tmpMovimientoSubCategoriaColorLight;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColorLight)) {
                    _tmpMovimientoSubCategoriaColorLight = null;
                } else {
                    _tmpMovimientoSubCategoriaColorLight = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColorLight);
                }
                _item.setMovimientoSubCategoriaColorLight(_tmpMovimientoSubCategoriaColorLight);
                // These columns are constant 0 in the query. The ints set here and the flags that
                // follow are always 0 or false in this list.
                _item.setMovimientoTipoItem(_cursor.getInt(_cursorIndexOfMovimientoTipoItem));
                _item.setMovimientoCuentaMonedaId(_cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId));
                _item.setMovimientoCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoCategoriaId));
                final boolean _tmpMovimientoSubCategroiaIsColorful;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful);
                _tmpMovimientoSubCategroiaIsColorful = _tmp_9 != 0;
                _item.setMovimientoSubCategroiaIsColorful(_tmpMovimientoSubCategroiaIsColorful);
                final String _tmpMovimientoSubCategoriaColor;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColor)) {
                    _tmpMovimientoSubCategoriaColor = null;
                } else {
                    _tmpMovimientoSubCategoriaColor = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColor);
                }
                _item.setMovimientoSubCategoriaColor(_tmpMovimientoSubCategoriaColor);
                final String _tmpMovimientoSubCategoriaIcono;
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaIcono)) {
                    _tmpMovimientoSubCategoriaIcono = null;
                } else {
                    _tmpMovimientoSubCategoriaIcono = _cursor.getString(_cursorIndexOfMovimientoSubCategoriaIcono);
                }
                _item.setMovimientoSubCategoriaIcono(_tmpMovimientoSubCategoriaIcono);
                _item.setMovimientoCategoriaTipo(_cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo));
                final boolean _tmpMovimientoCategroiaIsColorful;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful);
                _tmpMovimientoCategroiaIsColorful = _tmp_10 != 0;
                _item.setMovimientoCategroiaIsColorful(_tmpMovimientoCategroiaIsColorful);
                final boolean _tmpMovimientoCategoriaExclude;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude);
                _tmpMovimientoCategoriaExclude = _tmp_11 != 0;
                _item.setMovimientoCategoriaExclude(_tmpMovimientoCategoriaExclude);
                final boolean _tmpMovimientoSubCategoriaExclude;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude);
                _tmpMovimientoSubCategoriaExclude = _tmp_12 != 0;
                _item.setMovimientoSubCategoriaExclude(_tmpMovimientoSubCategoriaExclude);
                if (_cursor.isNull(_cursorIndexOfMovimientoCuentaDescripcion)) {
                    _item.MovimientoCuentaDescripcion = null;
                } else {
                    _item.MovimientoCuentaDescripcion = _cursor.getString(_cursorIndexOfMovimientoCuentaDescripcion);
                }
                _item.setMovimientoCategoriaSigno(_cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno));
                final boolean _tmpEsItemReconocimiento;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento);
                _tmpEsItemReconocimiento = _tmp_13 != 0;
                _item.setEsItemReconocimiento(_tmpEsItemReconocimiento);
                _result.add(_item);
            }
            return _result;
        } finally {
            // This runs on every exit, including an exception while mapping a row. The cursor is
            // closed and the statement released even when no list is returned.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final ArrayList<DTMovimiento> listByCuentaAndState(final int[] ids, final int limit) {
        // The inner joins keep only movements whose subcategory, category, account and currency
        // rows all exist. A movement missing any one of them is left out of the result. The left
        // join keeps movements with no programmed movement; for those, MovimientoProgramadoFSId
        // comes back NULL.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT mov.*, 0 as MovimientoTipoItem, c.CategoriaTipo as MovimientoCategoriaTipo, mon.MonedaSimbolo as MovimientoMonedaSimbolo,cuenta.CuentaMonedaId as MovimientoMonedaId,cuenta.CuentaNombre as MovimientoCuentaNombre,cuenta.CuentaDescripcion as MovimientoCuentaDescripcion,mon.MonedaId as MovimientoCuentaMonedaId,mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo, 1 as MovimientoTipoItem, 0 as MovimientoMonedaId,0 as MovimientoCategoriaId, 0 as esItemReconocimiento,  mp.MovimientoProgramadoFSId as MovimientoProgramadoFSId, s.SubcategoriaNombre as MovimientoSubCategoriaNombre, s.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful,  s.SubCategoriaColor as MovimientoSubCategoriaColor, s.SubCategoriaColorLight as MovimientoSubCategoriaColorLight,  s.SubCategoriaIcono as MovimientoSubCategoriaIcono,  s.SubCategoriaExclude as MovimientoSubCategoriaExclude,c.CategoriaExclude as MovimientoCategoriaExclude, 0 as MovimientoCategroiaIsColorful,0 as MovimientoCategoriaSigno  FROM Movimiento mov INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId  INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId  INNER JOIN Cuenta cuenta ON mov.MovimientoCuentaId = cuenta.CuentaId  INNER JOIN Moneda mon ON cuenta.CuentaMonedaId = mon.MonedaId  LEFT JOIN MovimientoProgramado mp ON mov.MovimientoMovimientoProgramadoId = mp.MovimientoProgramadoId WHERE mov.MovimientoCuentaId IN (");
        // A null array still counts as one placeholder, so the IN list is never written empty and
        // the argument count below matches the SQL text. No account id is supplied for that one
        // slot.
        final int _inputSize = ids == null ? 1 : ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The highest MovimientoId comes first, so limit N returns the N largest ids for the
        // accounts. SQLite treats a negative LIMIT as no upper bound, and a limit of 0 returns an
        // empty list.
        _stringBuilder.append(") ORDER BY MovimientoId DESC LIMIT ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // Ids take positions 1 to _inputSize and the limit takes the last position. For ids {4, 7,
        // 9} there are three placeholders: positions 1 to 3 hold 4, 7 and 9, position 4 holds
        // limit, and _argCount is 4.
        final int _argCount = 0 + _inputSize + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (ids == null) {
            _statement.bindNull(_argIndex);
        } else {
            for (int _item : ids) {
                _statement.bindLong(_argIndex, _item);
                _argIndex++;
            }
        }
        // This is recomputed from _inputSize rather than taken from the loop counter, so the limit
        // lands after the ids on both paths. On the null path the loop never runs, and the limit
        // still goes to position 2.
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, limit);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            final int _cursorIndexOfMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoId");
            final int _cursorIndexOfMovimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFSId");
            final int _cursorIndexOfMovimientoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoNombre");
            final int _cursorIndexOfMovimientoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDescripcion");
            final int _cursorIndexOfMovimientoImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoImporte");
            final int _cursorIndexOfMovimientoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSigno");
            final int _cursorIndexOfMovimientoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFecha");
            final int _cursorIndexOfMovimientoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFechaCreacion");
            final int _cursorIndexOfMovimientoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaId");
            final int _cursorIndexOfMovimientoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaId");
            final int _cursorIndexOfMovimientoAdjuntoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath");
            final int _cursorIndexOfMovimientoAdjuntoPath2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath2");
            final int _cursorIndexOfMovimientoAdjuntoPath3 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath3");
            final int _cursorIndexOfMovimientoMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoMovimientoProgramadoId");
            final int _cursorIndexOfMovimientoUsuarioCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoUsuarioCreador");
            final int _cursorIndexOfMovimientoPendiente = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoPendiente");
            final int _cursorIndexOfMovimientoAdelantoMovProg = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdelantoMovProg");
            final int _cursorIndexOfMovimientoByMic = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMic");
            final int _cursorIndexOfMovimientoByMicMensaje = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMicMensaje");
            final int _cursorIndexOfMovimientoTipoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoItem");
            // CategoriaTipo comes from the joined Categoria row. The inner join guarantees that
            // row exists for every result.
            final int _cursorIndexOfMovimientoCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaTipo");
            final int _cursorIndexOfMovimientoCuentaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaNombre");
            final int _cursorIndexOfMovimientoCuentaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaDescripcion");
            final int _cursorIndexOfMovimientoCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaId");
            final int _cursorIndexOfMovimientoCuentaMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaSimbolo");
            final int _cursorIndexOfMovimientoCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaId");
            final int _cursorIndexOfEsItemReconocimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "esItemReconocimiento");
            final int _cursorIndexOfMovimientoProgramadoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoProgramadoFSId");
            final int _cursorIndexOfMovimientoSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaNombre");
            final int _cursorIndexOfMovimientoSubCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategroiaIsColorful");
            final int _cursorIndexOfMovimientoSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColor");
            final int _cursorIndexOfMovimientoSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColorLight");
            final int _cursorIndexOfMovimientoSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaIcono");
            final int _cursorIndexOfMovimientoSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaExclude");
            final int _cursorIndexOfMovimientoCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaExclude");
            final int _cursorIndexOfMovimientoCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategroiaIsColorful");
            final int _cursorIndexOfMovimientoCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaSigno");
            // The row loop only reads columns. Its result depends on the ids and limit bound
            // above, and it returns an empty list when no account in the list has movements.
            final ArrayList<DTMovimiento> _result = new ArrayList<DTMovimiento>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DTMovimiento _item_1;
                _item_1 = new DTMovimiento();
                _item_1.setMovimientoId(_cursor.getInt(_cursorIndexOfMovimientoId));
                if (_cursor.isNull(_cursorIndexOfMovimientoFSId)) {
                    _item_1.setMovimientoFSId(null);
                } else {
                    _item_1.setMovimientoFSId(_cursor.getString(_cursorIndexOfMovimientoFSId));
                }
                if (_cursor.isNull(_cursorIndexOfMovimientoNombre)) {
                    _item_1.setMovimientoNombre(null);
                } else {
                    _item_1.setMovimientoNombre(_cursor.getString(_cursorIndexOfMovimientoNombre));
                }
                if (_cursor.isNull(_cursorIndexOfMovimientoDescripcion)) {
                    _item_1.setMovimientoDescripcion(null);
                } else {
                    _item_1.setMovimientoDescripcion(_cursor.getString(_cursorIndexOfMovimientoDescripcion));
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfMovimientoImporte)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfMovimientoImporte);
                }
                _item_1.setMovimientoImporte(Converters.toBigDecimal(_tmp_1));
                _item_1.setMovimientoSigno(_cursor.getInt(_cursorIndexOfMovimientoSigno));
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfMovimientoFecha)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfMovimientoFecha);
                }
                final Date _tmp_4;
                _tmp_4 = Converters.fromTimestamp(_tmp_3);
                _item_1.MovimientoFecha = _tmp_4;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
                }
                final Date _tmp_6;
                _tmp_6 = Converters.fromTimestamp(_tmp_5);
                _item_1.MovimientoFechaCreacion = _tmp_6;
                _item_1.MovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
                _item_1.setMovimientoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId));
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath)) {
                    _item_1.setMovimientoAdjuntoPath(null);
                } else {
                    _item_1.setMovimientoAdjuntoPath(_cursor.getString(_cursorIndexOfMovimientoAdjuntoPath));
                }
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2)) {
                    _item_1.setMovimientoAdjuntoPath2(null);
                } else {
                    _item_1.setMovimientoAdjuntoPath2(_cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2));
                }
                if (_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3)) {
                    _item_1.setMovimientoAdjuntoPath3(null);
                } else {
                    _item_1.setMovimientoAdjuntoPath3(_cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3));
                }
                final Integer _tmpMovimientoMovimientoProgramadoId;
                if (_cursor.isNull(_cursorIndexOfMovimientoMovimientoProgramadoId)) {
                    _tmpMovimientoMovimientoProgramadoId = null;
                } else {
                    _tmpMovimientoMovimientoProgramadoId = _cursor.getInt(_cursorIndexOfMovimientoMovimientoProgramadoId);
                }
                _item_1.setMovimientoMovimientoProgramadoId(_tmpMovimientoMovimientoProgramadoId);
                final String _tmpMovimientoUsuarioCreador;
                if (_cursor.isNull(_cursorIndexOfMovimientoUsuarioCreador)) {
                    _tmpMovimientoUsuarioCreador = null;
                } else {
                    _tmpMovimientoUsuarioCreador = _cursor.getString(_cursorIndexOfMovimientoUsuarioCreador);
                }
                _item_1.setMovimientoUsuarioCreador(_tmpMovimientoUsuarioCreador);
                final boolean _tmpMovimientoPendiente;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoPendiente);
                _tmpMovimientoPendiente = _tmp_7 != 0;
                _item_1.setMovimientoPendiente(_tmpMovimientoPendiente);
                final boolean _tmpMovimientoAdelantoMovProg;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg);
                _tmpMovimientoAdelantoMovProg = _tmp_8 != 0;
                _item_1.setMovimientoAdelantoMovProg(_tmpMovimientoAdelantoMovProg);
                final boolean _tmpMovimientoByMic;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfMovimientoByMic);
                _tmpMovimientoByMic = _tmp_9 != 0;
                _item_1.setMovimientoByMic(_tmpMovimientoByMic);
                final String _tmpMovimientoByMicMensaje;
                if (_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje)) {
                    _tmpMovimientoByMicMensaje = null;
                } else {
                    _tmpMovimientoByMicMensaje = _cursor.getString(_cursorIndexOfMovimientoByMicMensaje);
                }
                _item_1.setMovimientoByMicMensaje(_tmpMovimientoByMicMensaje);
                _item_1.setMovimientoTipoItem(_cursor.getInt(_cursorIndexOfMovimientoTipoItem));
                _item_1.setMovimientoCategoriaTipo(_cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo));
                if (_cursor.isNull(_cursorIndexOfMovimientoCuentaNombre)) {
                    _item_1.setMovimientoCuentaNombre(null);
                } else {
                    _item_1.setMovimientoCuentaNombre(_cursor.getString(_cursorIndexOfMovimientoCuentaNombre));
                }
                if (_cursor.isNull(_cursorIndexOfMovimientoCuentaDescripcion)) {
                    _item_1.MovimientoCuentaDescripcion = null;
                } else {
                    _item_1.MovimientoCuentaDescripcion = _cursor.getString(_cursorIndexOfMovimientoCuentaDescripcion);
                }
                // This currency id comes from the joined Moneda row through an inner join, so it
                // is present for every row returned.
                _item_1.setMovimientoCuentaMonedaId(_cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId));
                if (_cursor.isNull(_cursorIndexOfMovimientoCuentaMonedaSimbolo)) {
                    _item_1.setMovimientoCuentaMonedaSimbolo(null);
                } else {
                    _item_1.setMovimientoCuentaMonedaSimbolo(_cursor.getString(_cursorIndexOfMovimientoCuentaMonedaSimbolo));
                }
                // MovimientoCategoriaId, esItemReconocimiento, MovimientoCategroiaIsColorful and
                // MovimientoCategoriaSigno are constant 0 in this query. Every item gets 0 or
                // false for them, whatever the stored categories hold.
                _item_1.setMovimientoCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoCategoriaId));
                final boolean _tmpEsItemReconocimiento;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento);
                _tmpEsItemReconocimiento = _tmp_10 != 0;
                _item_1.setEsItemReconocimiento(_tmpEsItemReconocimiento);
                // This is NULL for movements without a programmed movement, because of the left
                // join, and it stays null on the item.
                final String _tmpMovimientoProgramadoFSId;
                if (_cursor.isNull(_cursorIndexOfMovimientoProgramadoFSId)) {
                    _tmpMovimientoProgramadoFSId = null;
                } else {
                    _tmpMovimientoProgramadoFSId = _cursor.getString(_cursorIndexOfMovimientoProgramadoFSId);
                }
                _item_1.setMovimientoProgramadoFSId(_tmpMovimientoProgramadoFSId);
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaNombre)) {
                    _item_1.setMovimientoSubCategoriaNombre(null);
                } else {
                    _item_1.setMovimientoSubCategoriaNombre(_cursor.getString(_cursorIndexOfMovimientoSubCategoriaNombre));
                }
                final boolean _tmpMovimientoSubCategroiaIsColorful;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful);
                _tmpMovimientoSubCategroiaIsColorful = _tmp_11 != 0;
                _item_1.setMovimientoSubCategroiaIsColorful(_tmpMovimientoSubCategroiaIsColorful);
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColor)) {
                    _item_1.setMovimientoSubCategoriaColor(null);
                } else {
                    _item_1.setMovimientoSubCategoriaColor(_cursor.getString(_cursorIndexOfMovimientoSubCategoriaColor));
                }
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColorLight)) {
                    _item_1.setMovimientoSubCategoriaColorLight(null);
                } else {
                    _item_1.setMovimientoSubCategoriaColorLight(_cursor.getString(_cursorIndexOfMovimientoSubCategoriaColorLight));
                }
                if (_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaIcono)) {
                    _item_1.setMovimientoSubCategoriaIcono(null);
                } else {
                    _item_1.setMovimientoSubCategoriaIcono(_cursor.getString(_cursorIndexOfMovimientoSubCategoriaIcono));
                }
                final boolean _tmpMovimientoSubCategoriaExclude;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude);
                _tmpMovimientoSubCategoriaExclude = _tmp_12 != 0;
                _item_1.setMovimientoSubCategoriaExclude(_tmpMovimientoSubCategoriaExclude);
                final boolean _tmpMovimientoCategoriaExclude;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude);
                _tmpMovimientoCategoriaExclude = _tmp_13 != 0;
                _item_1.setMovimientoCategoriaExclude(_tmpMovimientoCategoriaExclude);
                final boolean _tmpMovimientoCategroiaIsColorful;
                final int _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful);
                _tmpMovimientoCategroiaIsColorful = _tmp_14 != 0;
                _item_1.setMovimientoCategroiaIsColorful(_tmpMovimientoCategroiaIsColorful);
                _item_1.setMovimientoCategoriaSigno(_cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno));
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final Date minFecha(final int[] ids) {
        final StringBuilder _stringBuilder = new StringBuilder("SELECT MIN(MovimientoFecha) FROM Movimiento WHERE MovimientoCuentaId IN (");
        // Same rule as the list query: a null array still produces one placeholder, so the IN
        // clause is never empty. The argument count equals the number of placeholders; for ids {2,
        // 5} it is 2.
        final int _inputSize = ids == null ? 1 : ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (ids == null) {
            _statement.bindNull(_argIndex);
        } else {
            for (int _item : ids) {
                _statement.bindLong(_argIndex, _item);
                _argIndex++;
            }
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            final Date _result;
            // An aggregate without GROUP BY yields exactly one row. Its value is NULL when no
            // movement matches, for example with a null id array, and the method then returns
            // null. The else branch only covers a cursor with no row at all.
            if (_cursor.moveToFirst()) {
                final Long _tmp;
                // NULL is checked before getLong so that "no matching movement" stays null rather
                // than becoming timestamp 0.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(0);
                }
                _result = Converters.fromTimestamp(_tmp);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final void updateFsId(final int movId, final String fsId) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateFsId.acquire();
        // A null fsId goes through q0 instead of d0, so d0 never receives null.
        if (fsId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, fsId);
        }
        _stmt.bindLong(2, movId);
        // n() is reached only when w() returns without throwing, while j() runs in both cases. If
        // the write fails, n() is skipped.
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // The outer finally hands the statement back through d() even when the write throws.
            this.__preparedStmtOfUpdateFsId.release(_stmt);
        }
    }

    @Override
    public final int countActive(final int cuentaId) {
        final String _sql = "SELECT count(*) FROM Movimiento mov  WHERE MovimientoCuentaId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, cuentaId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            final int _result;
            // count(*) always returns one row, holding 0 when nothing matches. The 0 fallback is
            // reached only if the cursor has no row at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


    /**
     * Returns the latest MovimientoFecha among the given account ids, converted through
     * Converters.fromTimestamp.
     */
    @Override
    public final Date maxFecha(int[] cuentaIds) {
        StringBuilder query = new StringBuilder("SELECT MAX(MovimientoFecha) FROM Movimiento WHERE MovimientoCuentaId IN (");
        int arity = (cuentaIds == null) ? 1 : cuentaIds.length;
        StringUtil.appendPlaceholders(query, arity);
        query.append(")");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query.toString(), arity);
        if (cuentaIds == null) {
            statement.bindNull(1);
        } else {
            // SQL parameter indexes start at 1 and run in array order. They must match the
            // placeholder count from arity, one slot for each element.
            int index = 1;
            for (int cuentaId : cuentaIds) {
                statement.bindLong(index, cuentaId);
                index++;
            }
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false);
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
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT m.* , 0 as MovimientoCategoriaId,0 as MovimientoCategoriaTipo,0 as MovimientoSubCategroiaIsColorful, 0 as esItemReconocimiento, 0 as MovimientoCategroiaIsColorful, 0 as MovimientoTipoItem, 0 as MovimientoCategoriaSigno, 0 as MovimientoCuentaMonedaId, 0 as MovimientoCategoriaExclude, 0 as MovimientoSubCategoriaExclude  FROM Movimiento m WHERE MovimientoFSId = ?", 1);
        if (movimientoFsId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, movimientoFsId);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false);
        try {
            // Column positions are looked up by name once per cursor, so the row mapping does not
            // depend on the order of columns in m.*.
            int columnMovimientoId = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoId");
            int columnMovimientoFSId = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoFSId");
            int columnMovimientoNombre = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoNombre");
            int columnMovimientoDescripcion = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoDescripcion");
            int columnMovimientoImporte = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoImporte");
            int columnMovimientoSigno = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoSigno");
            int columnMovimientoFecha = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoFecha");
            int columnMovimientoFechaCreacion = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoFechaCreacion");
            int columnMovimientoCuentaId = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCuentaId");
            int columnMovimientoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoSubCategoriaId");
            int columnMovimientoAdjuntoPath = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoAdjuntoPath");
            int columnMovimientoAdjuntoPath2 = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoAdjuntoPath2");
            int columnMovimientoAdjuntoPath3 = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoAdjuntoPath3");
            int columnMovimientoMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoMovimientoProgramadoId");
            int columnMovimientoUsuarioCreador = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoUsuarioCreador");
            int columnMovimientoPendiente = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoPendiente");
            int columnMovimientoAdelantoMovProg = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoAdelantoMovProg");
            int columnMovimientoByMic = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoByMic");
            int columnMovimientoByMicMensaje = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoByMicMensaje");
            int columnMovimientoCategoriaId = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCategoriaId");
            int columnMovimientoCategoriaTipo = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCategoriaTipo");
            int columnMovimientoSubCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoSubCategroiaIsColorful");
            int columnEsItemReconocimiento = CursorUtil.getColumnIndexOrThrow(cursor, "esItemReconocimiento");
            int columnMovimientoCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCategroiaIsColorful");
            int columnMovimientoTipoItem = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoTipoItem");
            int columnMovimientoCategoriaSigno = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCategoriaSigno");
            int columnMovimientoCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCuentaMonedaId");
            int columnMovimientoCategoriaExclude = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCategoriaExclude");
            int columnMovimientoSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoSubCategoriaExclude");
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
                movimiento.setMovimientoImporte(Converters.toBigDecimal(cursor.isNull(columnMovimientoImporte) ? null : cursor.getString(columnMovimientoImporte)));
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
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT mov.*, sub.SubCategoriaCategoriaId as MovimientoCategoriaId, cuenta.CuentaMonedaId as MovimientoMonedaId," +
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
                        " ORDER BY cuenta.CuentaId, mov.MovimientoFecha DESC", 1);
        statement.bindLong(1, cuentaId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            int columnMovimientoId = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoId");
            int columnMovimientoFSId = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoFSId");
            int columnMovimientoNombre = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoNombre");
            int columnMovimientoDescripcion = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoDescripcion");
            int columnMovimientoImporte = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoImporte");
            int columnMovimientoSigno = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoSigno");
            int columnMovimientoFecha = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoFecha");
            int columnMovimientoFechaCreacion = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoFechaCreacion");
            int columnMovimientoCuentaId = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCuentaId");
            int columnMovimientoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoSubCategoriaId");
            int columnMovimientoAdjuntoPath = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoAdjuntoPath");
            int columnMovimientoAdjuntoPath2 = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoAdjuntoPath2");
            int columnMovimientoAdjuntoPath3 = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoAdjuntoPath3");
            int columnMovimientoMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoMovimientoProgramadoId");
            int columnMovimientoUsuarioCreador = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoUsuarioCreador");
            int columnMovimientoPendiente = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoPendiente");
            int columnMovimientoAdelantoMovProg = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoAdelantoMovProg");
            int columnMovimientoByMic = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoByMic");
            int columnMovimientoByMicMensaje = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoByMicMensaje");
            int columnMovimientoCategoriaId = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCategoriaId");
            int columnMovimientoCuentaNombre = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCuentaNombre");
            int columnMovimientoCuentaDescripcion = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCuentaDescripcion");
            int columnMovimientoCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCuentaMonedaId");
            int columnMovimientoCuentaMonedaSimbolo = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCuentaMonedaSimbolo");
            int columnMovimientoCategoriaNombre = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCategoriaNombre");
            int columnMovimientoSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoSubCategoriaNombre");
            int columnMovimientoSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoSubCategoriaColorLight");
            int columnMovimientoTipoItem = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoTipoItem");
            int columnMovimientoSubCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoSubCategroiaIsColorful");
            int columnMovimientoSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoSubCategoriaColor");
            int columnMovimientoSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoSubCategoriaIcono");
            int columnMovimientoCategoriaTipo = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCategoriaTipo");
            int columnMovimientoCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCategroiaIsColorful");
            int columnMovimientoSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoSubCategoriaExclude");
            int columnMovimientoCategoriaExclude = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCategoriaExclude");
            int columnMovimientoCategoriaSigno = CursorUtil.getColumnIndexOrThrow(cursor, "MovimientoCategoriaSigno");
            int columnEsItemReconocimiento = CursorUtil.getColumnIndexOrThrow(cursor, "esItemReconocimiento");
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
                movimiento.setMovimientoImporte(Converters.toBigDecimal(cursor.isNull(columnMovimientoImporte) ? null : cursor.getString(columnMovimientoImporte)));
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


    @Override
    public final ArrayList listByIdsOrdered(int[] cuentaIds) {
        StringBuilder _sb = new StringBuilder();
        _sb.append("SELECT mov.*, 0 as MovimientoMonedaId,");
        _sb.append("0 as MovimientoCuentaMonedaId,");
        _sb.append("cat.CategoriaId as MovimientoCategoriaId,");
        _sb.append("cat.CategoriaTipo as MovimientoCategoriaTipo,");
        _sb.append("0 as MovimientoSubCategroiaIsColorful, 0 as MovimientoCategroiaIsColorful,");
        _sb.append("0 as MovimientoTipoItem,");
        // The literal 0 columns exist only so every alias read below is present in the result.
        // Each alias must be spelled exactly as in its lookup, including "Categroia", or the index
        // lookup will not find the column.
        _sb.append("0 as esItemReconocimiento, cat.CategoriaExclude as MovimientoCategoriaExclude, subcat.SubCategoriaExclude as MovimientoSubCategoriaExclude, cat.CategoriaSigno as MovimientoCategoriaSigno FROM Movimiento mov INNER JOIN SubCategoria subcat ON mov.MovimientoSubCategoriaId = subcat.SubCategoriaId INNER JOIN Categoria cat ON subcat.SubCategoriaCategoriaId = cat.CategoriaId WHERE MovimientoCuentaId IN (");
        // A null id array still gets one placeholder, bound to NULL below
        int _inputSize = cuentaIds == null ? 1 : cuentaIds.length;
        StringUtil.appendPlaceholders(_sb, _inputSize);
        // Pending movements are left out, and the inner joins drop movements whose subcategory or
        // category row is missing.
        _sb.append(") AND MovimientoPendiente = 0");
        String _sql = _sb.toString();
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
        // Placeholders are numbered from 1, so the first id is bound at index 1 and the last at
        // cuentaIds.length.
        int _argIndex = 1;
        if (cuentaIds == null) {
            _statement.bindNull(1);
        } else {
            for (int _item : cuentaIds) {
                _statement.bindLong(_argIndex, _item);
                _argIndex = _argIndex + 1;
            }
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            // Column indexes are resolved once before the loop. They depend only on the aliases in
            // the SQL above, so renaming a column or alias there needs the same change here.
            int _cursorIndexOfMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoId");
            int _cursorIndexOfMovimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFSId");
            int _cursorIndexOfMovimientoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoNombre");
            int _cursorIndexOfMovimientoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDescripcion");
            int _cursorIndexOfMovimientoImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoImporte");
            int _cursorIndexOfMovimientoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSigno");
            int _cursorIndexOfMovimientoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFecha");
            int _cursorIndexOfMovimientoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFechaCreacion");
            int _cursorIndexOfMovimientoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaId");
            int _cursorIndexOfMovimientoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaId");
            int _cursorIndexOfMovimientoAdjuntoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath");
            int _cursorIndexOfMovimientoAdjuntoPath2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath2");
            int _cursorIndexOfMovimientoAdjuntoPath3 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath3");
            int _cursorIndexOfMovimientoMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoMovimientoProgramadoId");
            int _cursorIndexOfMovimientoUsuarioCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoUsuarioCreador");
            int _cursorIndexOfMovimientoPendiente = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoPendiente");
            int _cursorIndexOfMovimientoAdelantoMovProg = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdelantoMovProg");
            int _cursorIndexOfMovimientoByMic = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMic");
            int _cursorIndexOfMovimientoByMicMensaje = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMicMensaje");
            int _cursorIndexOfMovimientoCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaId");
            int _cursorIndexOfMovimientoCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaId");
            int _cursorIndexOfMovimientoCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaTipo");
            int _cursorIndexOfMovimientoSubCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategroiaIsColorful");
            int _cursorIndexOfMovimientoCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategroiaIsColorful");
            int _cursorIndexOfMovimientoTipoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoItem");
            int _cursorIndexOfEsItemReconocimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "esItemReconocimiento");
            int _cursorIndexOfMovimientoCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaExclude");
            int _cursorIndexOfMovimientoSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaExclude");
            int _cursorIndexOfMovimientoCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaSigno");
            // The list is sized from the row count so it does not grow while rows are added.
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                DTMovimiento _item_1 = new DTMovimiento();
                _item_1.setMovimientoId(_cursor.getInt(_cursorIndexOfMovimientoId));
                // Declared per row and only set when MovimientoByMicMensaje is not NULL, so a NULL
                // message stays null and never carries over the previous row's text.
                String _tmp = null;
                _item_1.setMovimientoFSId(_cursor.isNull(_cursorIndexOfMovimientoFSId) ? null : _cursor.getString(_cursorIndexOfMovimientoFSId));
                _item_1.setMovimientoNombre(_cursor.isNull(_cursorIndexOfMovimientoNombre) ? null : _cursor.getString(_cursorIndexOfMovimientoNombre));
                _item_1.setMovimientoDescripcion(_cursor.isNull(_cursorIndexOfMovimientoDescripcion) ? null : _cursor.getString(_cursorIndexOfMovimientoDescripcion));
                // The amount is read as text and handed to Converters.toImporte. A NULL column is
                // passed on as null, not as an empty string.
                String _tmp_1 = _cursor.isNull(_cursorIndexOfMovimientoImporte) ? null : _cursor.getString(_cursorIndexOfMovimientoImporte);
                _item_1.setMovimientoImporte(Converters.toBigDecimal(_tmp_1));
                _item_1.setMovimientoSigno(_cursor.getInt(_cursorIndexOfMovimientoSigno));
                // Dates are stored as integers. NULL stays null through the Long, so it is never
                // read as 0 before conversion.
                Long _tmp_2 = _cursor.isNull(_cursorIndexOfMovimientoFecha) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMovimientoFecha));
                _item_1.MovimientoFecha = Converters.fromTimestamp(_tmp_2);
                Long _tmp_3 = _cursor.isNull(_cursorIndexOfMovimientoFechaCreacion) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMovimientoFechaCreacion));
                _item_1.MovimientoFechaCreacion = Converters.fromTimestamp(_tmp_3);
                _item_1.MovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
                _item_1.setMovimientoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId));
                _item_1.setMovimientoAdjuntoPath(_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath) ? null : _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath));
                _item_1.setMovimientoAdjuntoPath2(_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2) ? null : _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2));
                _item_1.setMovimientoAdjuntoPath3(_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3) ? null : _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3));
                // A boxed Integer keeps "no programmed movement" (NULL) apart from an id of 0.
                Integer _tmp_4 = _cursor.isNull(_cursorIndexOfMovimientoMovimientoProgramadoId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMovimientoMovimientoProgramadoId));
                _item_1.setMovimientoMovimientoProgramadoId(_tmp_4);
                _item_1.setMovimientoUsuarioCreador(_cursor.isNull(_cursorIndexOfMovimientoUsuarioCreador) ? null : _cursor.getString(_cursorIndexOfMovimientoUsuarioCreador));
                // Flags are stored as integers, and any non-zero value counts as true.
                boolean _tmp_5 = _cursor.getInt(_cursorIndexOfMovimientoPendiente) != 0;
                _item_1.setMovimientoPendiente(_tmp_5);
                boolean _tmp_6 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg) != 0;
                _item_1.setMovimientoAdelantoMovProg(_tmp_6);
                boolean _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoByMic) != 0;
                _item_1.setMovimientoByMic(_tmp_7);
                if (!_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje)) {
                    _tmp = _cursor.getString(_cursorIndexOfMovimientoByMicMensaje);
                }
                _item_1.setMovimientoByMicMensaje(_tmp);
                // This is always 0 here, because the query selects a literal for
                // MovimientoCuentaMonedaId.
                _item_1.setMovimientoCuentaMonedaId(_cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId));
                _item_1.setMovimientoCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoCategoriaId));
                _item_1.setMovimientoCategoriaTipo(_cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo));
                boolean _tmp_8 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful) != 0;
                _item_1.setMovimientoSubCategroiaIsColorful(_tmp_8);
                boolean _tmp_9 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful) != 0;
                _item_1.setMovimientoCategroiaIsColorful(_tmp_9);
                _item_1.setMovimientoTipoItem(_cursor.getInt(_cursorIndexOfMovimientoTipoItem));
                boolean _tmp_10 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento) != 0;
                _item_1.setEsItemReconocimiento(_tmp_10);
                boolean _tmp_11 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude) != 0;
                _item_1.setMovimientoCategoriaExclude(_tmp_11);
                boolean _tmp_12 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude) != 0;
                _item_1.setMovimientoSubCategoriaExclude(_tmp_12);
                _item_1.setMovimientoCategoriaSigno(_cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno));
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final ArrayList listPending() {
        // Only rows with a NULL MovimientoFSId are returned, whatever their MovimientoPendiente
        // value, sorted by account and then newest date first. The inner joins drop any movement
        // whose account, currency, subcategory or category row is missing.
        String _sql = "SELECT mov.*,  cat.CategoriaNombre as MovimientoCategoriaNombre, sub.SubCategoriaNombre as MovimientoSubCategoriaNombre, sub.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, c.CuentaNombre as MovimientoCuentaNombre, 0 as MovimientoTipoItem,  0 as MovimientoMonedaId, 0 as MovimientoCuentaMonedaId, cat.CategoriaId as MovimientoCategoriaId,  0 as MovimientoSubCategroiaIsColorful, 0 as MovimientoSubCategoriaColor, 0 as MovimientoSubCategoriaIcono, cat.CategoriaTipo as MovimientoCategoriaTipo,  cat.CategoriaExclude as MovimientoCategoriaExclude, sub.SubCategoriaExclude as MovimientoSubCategoriaExclude,  0 as MovimientoCategroiaIsColorful, mon.MonedaSimbolo as MovimientoMonedaSimbolo, mon.MonedaDescripcion as MovimientoMoneda, c.CuentaDescripcion as MovimientoCuentaDescripcion,  0 as MovimientoCategoriaSigno, 0 as esItemReconocimiento FROM Movimiento mov INNER JOIN Cuenta c ON mov.MovimientoCuentaId = c.CuentaId INNER JOIN Moneda mon ON c.CuentaMonedaId = mon.MonedaId  INNER JOIN SubCategoria sub ON mov.MovimientoSubCategoriaId = sub.SubCategoriaId INNER JOIN Categoria cat ON sub.SubCategoriaCategoriaId = cat.CategoriaId  WHERE MovimientoFSId IS NULL ORDER BY c.CuentaId, mov.MovimientoFecha DESC";
        // This query has no parameters, so nothing is bound.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            int _cursorIndexOfMovimientoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoId");
            int _cursorIndexOfMovimientoFSId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFSId");
            int _cursorIndexOfMovimientoNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoNombre");
            int _cursorIndexOfMovimientoDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoDescripcion");
            int _cursorIndexOfMovimientoImporte = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoImporte");
            int _cursorIndexOfMovimientoSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSigno");
            int _cursorIndexOfMovimientoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFecha");
            int _cursorIndexOfMovimientoFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoFechaCreacion");
            int _cursorIndexOfMovimientoCuentaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaId");
            int _cursorIndexOfMovimientoSubCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaId");
            int _cursorIndexOfMovimientoAdjuntoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath");
            int _cursorIndexOfMovimientoAdjuntoPath2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath2");
            int _cursorIndexOfMovimientoAdjuntoPath3 = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdjuntoPath3");
            int _cursorIndexOfMovimientoMovimientoProgramadoId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoMovimientoProgramadoId");
            int _cursorIndexOfMovimientoUsuarioCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoUsuarioCreador");
            int _cursorIndexOfMovimientoPendiente = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoPendiente");
            int _cursorIndexOfMovimientoAdelantoMovProg = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoAdelantoMovProg");
            int _cursorIndexOfMovimientoByMic = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMic");
            int _cursorIndexOfMovimientoByMicMensaje = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoByMicMensaje");
            int _cursorIndexOfMovimientoCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaNombre");
            int _cursorIndexOfMovimientoSubCategoriaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaNombre");
            int _cursorIndexOfMovimientoSubCategoriaColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColorLight");
            int _cursorIndexOfMovimientoCuentaNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaNombre");
            int _cursorIndexOfMovimientoTipoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoTipoItem");
            int _cursorIndexOfMovimientoCuentaMonedaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaMonedaId");
            int _cursorIndexOfMovimientoCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaId");
            int _cursorIndexOfMovimientoSubCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategroiaIsColorful");
            int _cursorIndexOfMovimientoSubCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaColor");
            int _cursorIndexOfMovimientoSubCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaIcono");
            int _cursorIndexOfMovimientoCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaTipo");
            int _cursorIndexOfMovimientoCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaExclude");
            int _cursorIndexOfMovimientoSubCategoriaExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoSubCategoriaExclude");
            int _cursorIndexOfMovimientoCategroiaIsColorful = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategroiaIsColorful");
            int _cursorIndexOfMovimientoCuentaDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCuentaDescripcion");
            int _cursorIndexOfMovimientoCategoriaSigno = CursorUtil.getColumnIndexOrThrow(_cursor, "MovimientoCategoriaSigno");
            int _cursorIndexOfEsItemReconocimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "esItemReconocimiento");
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                DTMovimiento _item = new DTMovimiento();
                _item.setMovimientoId(_cursor.getInt(_cursorIndexOfMovimientoId));
                _item.setMovimientoFSId(_cursor.isNull(_cursorIndexOfMovimientoFSId) ? null : _cursor.getString(_cursorIndexOfMovimientoFSId));
                _item.setMovimientoNombre(_cursor.isNull(_cursorIndexOfMovimientoNombre) ? null : _cursor.getString(_cursorIndexOfMovimientoNombre));
                _item.setMovimientoDescripcion(_cursor.isNull(_cursorIndexOfMovimientoDescripcion) ? null : _cursor.getString(_cursorIndexOfMovimientoDescripcion));
                String _tmp_1 = _cursor.isNull(_cursorIndexOfMovimientoImporte) ? null : _cursor.getString(_cursorIndexOfMovimientoImporte);
                _item.setMovimientoImporte(Converters.toBigDecimal(_tmp_1));
                _item.setMovimientoSigno(_cursor.getInt(_cursorIndexOfMovimientoSigno));
                Long _tmp_2 = _cursor.isNull(_cursorIndexOfMovimientoFecha) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMovimientoFecha));
                _item.MovimientoFecha = Converters.fromTimestamp(_tmp_2);
                Long _tmp_3 = _cursor.isNull(_cursorIndexOfMovimientoFechaCreacion) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMovimientoFechaCreacion));
                _item.MovimientoFechaCreacion = Converters.fromTimestamp(_tmp_3);
                _item.MovimientoCuentaId = _cursor.getInt(_cursorIndexOfMovimientoCuentaId);
                _item.setMovimientoSubCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoSubCategoriaId));
                _item.setMovimientoAdjuntoPath(_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath) ? null : _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath));
                _item.setMovimientoAdjuntoPath2(_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath2) ? null : _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath2));
                _item.setMovimientoAdjuntoPath3(_cursor.isNull(_cursorIndexOfMovimientoAdjuntoPath3) ? null : _cursor.getString(_cursorIndexOfMovimientoAdjuntoPath3));
                Integer _tmp_4 = _cursor.isNull(_cursorIndexOfMovimientoMovimientoProgramadoId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMovimientoMovimientoProgramadoId));
                _item.setMovimientoMovimientoProgramadoId(_tmp_4);
                _item.setMovimientoUsuarioCreador(_cursor.isNull(_cursorIndexOfMovimientoUsuarioCreador) ? null : _cursor.getString(_cursorIndexOfMovimientoUsuarioCreador));
                boolean _tmp_5 = _cursor.getInt(_cursorIndexOfMovimientoPendiente) != 0;
                _item.setMovimientoPendiente(_tmp_5);
                boolean _tmp_6 = _cursor.getInt(_cursorIndexOfMovimientoAdelantoMovProg) != 0;
                _item.setMovimientoAdelantoMovProg(_tmp_6);
                boolean _tmp_7 = _cursor.getInt(_cursorIndexOfMovimientoByMic) != 0;
                _item.setMovimientoByMic(_tmp_7);
                // Unlike listByIdsOrdered, the NULL check is inline, but the result is the same: a
                // NULL message maps to null.
                _item.setMovimientoByMicMensaje(_cursor.isNull(_cursorIndexOfMovimientoByMicMensaje) ? null : _cursor.getString(_cursorIndexOfMovimientoByMicMensaje));
                _item.setMovimientoCategoriaNombre(_cursor.isNull(_cursorIndexOfMovimientoCategoriaNombre) ? null : _cursor.getString(_cursorIndexOfMovimientoCategoriaNombre));
                _item.setMovimientoSubCategoriaNombre(_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaNombre) ? null : _cursor.getString(_cursorIndexOfMovimientoSubCategoriaNombre));
                _item.setMovimientoSubCategoriaColorLight(_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColorLight) ? null : _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColorLight));
                _item.setMovimientoCuentaNombre(_cursor.isNull(_cursorIndexOfMovimientoCuentaNombre) ? null : _cursor.getString(_cursorIndexOfMovimientoCuentaNombre));
                _item.setMovimientoTipoItem(_cursor.getInt(_cursorIndexOfMovimientoTipoItem));
                _item.setMovimientoCuentaMonedaId(_cursor.getInt(_cursorIndexOfMovimientoCuentaMonedaId));
                _item.setMovimientoCategoriaId(_cursor.getInt(_cursorIndexOfMovimientoCategoriaId));
                boolean _tmp_8 = _cursor.getInt(_cursorIndexOfMovimientoSubCategroiaIsColorful) != 0;
                _item.setMovimientoSubCategroiaIsColorful(_tmp_8);
                // MovimientoSubCategoriaColor and MovimientoSubCategoriaIcono come from literal 0
                // in this query, so they are never NULL and arrive as the text "0".
                _item.setMovimientoSubCategoriaColor(_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaColor) ? null : _cursor.getString(_cursorIndexOfMovimientoSubCategoriaColor));
                _item.setMovimientoSubCategoriaIcono(_cursor.isNull(_cursorIndexOfMovimientoSubCategoriaIcono) ? null : _cursor.getString(_cursorIndexOfMovimientoSubCategoriaIcono));
                _item.setMovimientoCategoriaTipo(_cursor.getInt(_cursorIndexOfMovimientoCategoriaTipo));
                boolean _tmp_9 = _cursor.getInt(_cursorIndexOfMovimientoCategoriaExclude) != 0;
                _item.setMovimientoCategoriaExclude(_tmp_9);
                boolean _tmp_10 = _cursor.getInt(_cursorIndexOfMovimientoSubCategoriaExclude) != 0;
                _item.setMovimientoSubCategoriaExclude(_tmp_10);
                boolean _tmp_11 = _cursor.getInt(_cursorIndexOfMovimientoCategroiaIsColorful) != 0;
                _item.setMovimientoCategroiaIsColorful(_tmp_11);
                // The account description is assigned to the field directly, not through a setter.
                _item.MovimientoCuentaDescripcion = _cursor.isNull(_cursorIndexOfMovimientoCuentaDescripcion) ? null : _cursor.getString(_cursorIndexOfMovimientoCuentaDescripcion);
                // Here MovimientoCategoriaSigno is the literal 0, while listByIdsOrdered reads the
                // real cat.CategoriaSigno, so callers see a different sign depending on which list
                // they use.
                _item.setMovimientoCategoriaSigno(_cursor.getInt(_cursorIndexOfMovimientoCategoriaSigno));
                boolean _tmp_12 = _cursor.getInt(_cursorIndexOfEsItemReconocimiento) != 0;
                _item.setEsItemReconocimiento(_tmp_12);
                // A receipt item's expense: uploadPending finds the item by it (getItemById matches ItemMovimientoId).
                _item.setMovReconocimientoItemId(database.getReconocimientoDao2().getItemById(_item.getMovimientoId()) != null ? _item.getMovimientoId() : 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


    // Every movement joined with its account, currency, subcategory and category, for export.
    @Override
    public final ArrayList listAllMovimientos() {
        final String _sql = "SELECT mov.MovimientoId as MovimientoId , mov.MovimientoNombre as MovimientoNombre , mov.MovimientoDescripcion as MovimientoDescripcion, mov.MovimientoImporte as MovimientoImporte, mov.MovimientoSigno as MovimientoSigno, mov.MovimientoMoneda as MovimientoMoneda, mov.MovimientoFecha as MovimientoFecha, mov.MovimientoFechaCreacion as MovimientoFechaCreacion, mov.MovimientoCuentaId as MovimientoCuentaId,mov.MovimientoSubCategoriaId as MovimientoSubCategoriaId, cuenta.CuentaMonedaId as MovimientoMonedaId,cuenta.CuentaNombre as MovimientoCuentaNombre,cuenta.CuentaDescripcion as MovimientoCuentaDescripcion,mon.MonedaId as MovimientoCuentaMonedaId,mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo,mon.MonedaSimbolo as MovimientoMonedaSimbolo,s.SubCategoriaNombre as MovimientoSubCategoriaNombre, cat.CategoriaId as MovimientoCategoriaId, cat.CategoriaNombre as MovimientoCategoriaNombre,  s.SubCategoriaExclude as MovimientoSubCategoriaExclude,cat.CategoriaExclude as MovimientoCategoriaExclude,mov.MovimientoAdjuntoPath as MovimientoAdjuntoPath, mov.MovimientoAdjuntoPath2 as MovimientoAdjuntoPath2, mov.MovimientoAdjuntoPath3 as MovimientoAdjuntoPath3, mov.MovimientoMovimientoProgramadoId as MovimientoMovimientoProgramadoId,mov.MovimientoPendiente as MovimientoPendiente,mov.MovimientoAdelantoMovProg as MovimientoAdelantoMovProg FROM Movimiento mov INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId INNER JOIN Categoria cat ON s.SubCategoriaCategoriaId = cat.CategoriaId INNER JOIN Cuenta cuenta ON mov.MovimientoCuentaId = cuenta.CuentaId INNER JOIN Moneda mon ON cuenta.CuentaMonedaId = mon.MonedaId ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        final ArrayList _result;
        try {
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DTExportMovimiento _item = new DTExportMovimiento();
                // Columns are read by position, so every index here follows the order of the
                // SELECT list; inserting or reordering a column in the query shifts all later
                // indexes.
                _item.setMovimientoId(_cursor.getInt(0));
                _item.setMovimientoNombre(_cursor.isNull(1) ? null : _cursor.getString(1));
                _item.setMovimientoDescripcion(_cursor.isNull(2) ? null : _cursor.getString(2));
                // The amount is stored as text and parsed by the converter; a NULL column reaches
                // the converter as null.
                _item.setMovimientoImporte(Converters.toBigDecimal(_cursor.isNull(3) ? null : _cursor.getString(3)));
                _item.setMovimientoSigno(_cursor.getInt(4));
                _item.setMovimientoMoneda(_cursor.isNull(5) ? null : _cursor.getString(5));
                // Dates are stored as epoch-millisecond longs; a NULL column stays null instead of
                // becoming 0.
                _item.setMovimientoFecha(Converters.fromTimestamp(_cursor.isNull(6) ? null : Long.valueOf(_cursor.getLong(6))));
                _item.setMovimientoFechaCreacion(Converters.fromTimestamp(_cursor.isNull(7) ? null : Long.valueOf(_cursor.getLong(7))));
                _item.setMovimientoCuentaId(_cursor.getInt(8));
                _item.setMovimientoSubCategoriaId(_cursor.getInt(9));
                _item.setMovimientoCuentaNombre(_cursor.isNull(11) ? null : _cursor.getString(11));
                _item.setMovimientoSubCategoriaNombre(_cursor.isNull(16) ? null : _cursor.getString(16));
                _item.setMovimientoCategoriaId(_cursor.getInt(17));
                _item.setMovimientoCategoriaNombre(_cursor.isNull(18) ? null : _cursor.getString(18));
                _item.setMovimientoAdjuntoPath(_cursor.isNull(21) ? null : _cursor.getString(21));
                _item.setMovimientoAdjuntoPath2(_cursor.isNull(22) ? null : _cursor.getString(22));
                _item.setMovimientoAdjuntoPath3(_cursor.isNull(23) ? null : _cursor.getString(23));
                // The isNull check keeps a missing scheduled-movement link as null; getInt alone
                // would turn it into 0.
                if (_cursor.isNull(24)) {
                    _item.MovimientoMovimientoProgramadoId = null;
                } else {
                    _item.MovimientoMovimientoProgramadoId = _cursor.getInt(24);
                }
                // SQLite has no boolean type, so any nonzero integer means true.
                _item.setMovimientoPendiente(_cursor.getInt(25) != 0);
                _item.setMovimientoAdelantoMovProg(_cursor.getInt(26) != 0);
                _result.add(_item);
            }
        } finally {
            // The finally block closes the cursor and releases the statement even when reading a
            // row throws.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public final LiveData liveByAccountsDates(int[] idCuentas, Date fechaInicio, Date fechaFin, int signoMovimiento, boolean excluirTipo) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT mov.*, EXISTS (SELECT ItemMovimientoId FROM ReconocimientoItem itemRec WHERE mov.MovimientoId = itemRec.ItemMovimientoId) as esItemReconocimiento, 0 as MovimientoTipoItem,0 as MovimientoMonedaId,c.CategoriaId as MovimientoCategoriaId,c.CategoriaTipo as MovimientoCategoriaTipo,cuenta.CuentaMonedaId as MovimientoMonedaId,cuenta.CuentaNombre as MovimientoCuentaNombre,cuenta.CuentaDescripcion as MovimientoCuentaDescripcion,mon.MonedaId as MovimientoCuentaMonedaId,mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo,s.SubcategoriaNombre as MovimientoSubCategoriaNombre, s.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful, s.SubCategoriaColor as MovimientoSubCategoriaColor, s.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, s.SubCategoriaIcono as MovimientoSubCategoriaIcono, c.CategoriaNombre as MovimientoCategoriaNombre, c.CategoriaIconIsColorful as MovimientoCategroiaIsColorful, c.CategoriaColor as MovimientoCategoriaColor, c.CategoriaColorLight as MovimientoCategoriaColorLight, c.CategoriaIcono as MovimientoCategoriaIcono,c.CategoriaSigno as MovimientoCategoriaSigno, s.SubCategoriaExclude as MovimientoSubCategoriaExclude,c.CategoriaExclude as MovimientoCategoriaExclude FROM Movimiento mov INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId  INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId  INNER JOIN Cuenta cuenta ON mov.MovimientoCuentaId = cuenta.CuentaId  INNER JOIN Moneda mon ON cuenta.CuentaMonedaId = mon.MonedaId  WHERE mov.MovimientoCuentaId IN (");
        // A null array still gets one placeholder, bound to NULL below; "IN (NULL)" is never true,
        // so no rows match.
        final int _inputSize = idCuentas == null ? 1 : idCuentas.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND (c.CategoriaSigno = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OR ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0)  AND (NOT c.CategoriaTipo =");
        _stringBuilder.append("?");
        _stringBuilder.append(" OR ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 ) AND MovimientoPendiente = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND MovimientoFecha BETWEEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND ");
        _stringBuilder.append("?");
        // Newest first; the id breaks ties between movements on the same date so the order is
        // stable.
        _stringBuilder.append(" ORDER BY MovimientoFecha DESC,MovimientoId DESC");
        final String _sql = _stringBuilder.toString();
        // Account ids followed by the seven fixed arguments of the filter.
        final int _argCount = 7 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        if (idCuentas == null) {
            _statement.bindNull(1);
        } else {
            int _argIndex = 1;
            for (int _item : idCuentas) {
                _statement.bindLong(_argIndex, _item);
                _argIndex++;
            }
        }
        long signoMovimiento_param = signoMovimiento;
        // The sign is bound twice so that a sign of 0 disables the filter ("? = 0" is true) and
        // any other value must equal CategoriaSigno.
        _statement.bindLong( _inputSize + 1, signoMovimiento_param);
        _statement.bindLong( _inputSize + 2, signoMovimiento_param);
        // Category type 1 is excluded only when excluirTipo is true; binding 0 in the next slot
        // makes the clause always true.
        _statement.bindLong( _inputSize + 3, 1 );
        _statement.bindLong( _inputSize + 4, excluirTipo ? 1 : 0 );
        // Only non-pending movements are returned.
        _statement.bindLong( _inputSize + 5,0);
        // Example: with 3 account ids, argCount is 10, the sign sits at 4 and 5, the type flags at
        // 6 and 7, pending at 8, and the dates at 9 and 10. BETWEEN includes both ends; a null
        // date binds NULL, and a comparison with NULL is never true, so no rows match.
        final Long _tmp_1 = Converters.dateToTimestamp( fechaInicio);
        if (_tmp_1 == null) {
            _statement.bindNull( _inputSize + 6);
        } else {
            _statement.bindLong( _inputSize + 6, _tmp_1);
        }
        final Long _tmp_2 = Converters.dateToTimestamp( fechaFin);
        if (_tmp_2 == null) {
            // argCount equals inputSize + 7, the last placeholder.
            _statement.bindNull(_argCount);
        } else {
            _statement.bindLong(_argCount, _tmp_2);
        }
        // The list names every table the query reads, including ReconocimientoItem, which only the
        // EXISTS subquery uses; a new join needs its table added here. The movements page lists the
        // coming occurrences with these rows (MovementsListObserver): a skip, which writes only its
        // exclusion, reloads it as a pay does.
        return __db.getInvalidationTracker().createLiveData(new String[] {"ReconocimientoItem", "Movimiento", "SubCategoria", "Categoria", "Cuenta", "Moneda", "MovimientoProgramadoExclusion"}, new CursorReadTask(this, _statement, 0));
    }

    @Override
    public LiveData liveByCuentaId(final int idCuenta) {
        return __db.getInvalidationTracker().createLiveData(new String[]{"Movimiento", "SubCategoria", "Cuenta", "Moneda"}, false, () -> listRecent(idCuenta));
    }

    @Override
    public ArrayList listByCuentaOrdered(final int idCuenta) {
        return listRecent(idCuenta);
    }

    @Override
    public ArrayList listByCategoria(final int idSubCategoria) {
        return getMovimientosCategoria(idSubCategoria);
    }

    @Override
    public ArrayList getMovimientosCategoria(final int categoriaId) {
        return listJoinWhere("s.SubCategoriaCategoriaId = ?", categoriaId);
    }

    @Override
    public ArrayList getMovimientosSubCategoria(final int subCategoriaId) {
        return listJoinWhere("mov.MovimientoSubCategoriaId = ?", subCategoriaId);
    }

    /** Movement join rows (as liveAllDescending reads them) that meet one condition on one id. */
    private ArrayList listJoinWhere(final String condicion, final int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT mov.*, cuenta.CuentaMonedaId as MovimientoMonedaId,cuenta.CuentaNombre as MovimientoCuentaNombre,cuenta.CuentaDescripcion as MovimientoCuentaDescripcion,mon.MonedaId as MovimientoCuentaMonedaId,mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo,mon.MonedaSimbolo as MovimientoMonedaSimbolo,c.CategoriaId as MovimientoCategoriaId, c.CategoriaTipo as MovimientoCategoriaTipo, 0 as MovimientoTipoItem,0 as esItemReconocimiento, s.SubcategoriaNombre as MovimientoSubCategoriaNombre, s.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful, s.SubCategoriaColor as MovimientoSubCategoriaColor, s.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, s.SubCategoriaIcono as MovimientoSubCategoriaIcono, c.CategoriaNombre as MovimientoCategoriaNombre, c.CategoriaIconIsColorful as MovimientoCategroiaIsColorful, c.CategoriaColor as MovimientoCategoriaColor, c.CategoriaColorLight as MovimientoCategoriaColorLight, c.CategoriaIcono as MovimientoCategoriaIcono, s.SubCategoriaExclude as MovimientoSubCategoriaExclude,c.CategoriaExclude as MovimientoCategoriaExclude,c.CategoriaSigno as MovimientoCategoriaSigno FROM Movimiento mov INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId  INNER JOIN Cuenta cuenta ON mov.MovimientoCuentaId = cuenta.CuentaId INNER JOIN Moneda mon ON cuenta.CuentaMonedaId = mon.MonedaId WHERE "
                + condicion + " ORDER BY MovimientoFecha DESC,MovimientoId DESC", 1);
        _statement.bindLong(1, id);
        return (ArrayList) new CursorReadTask(this, _statement, 0).call();
    }

    @Override
    public ArrayList listMovimientos() {
        return listAll();
    }

    @Override
    public ArrayList listByCuentaDates(final int idCuenta, final Date from, final Date to, final int[] subCategoriasId) {
        return listByCategoriesDates(new int[]{idCuenta}, from, to, subCategoriasId);
    }

    @Override
    public int countPending(final int cuentaId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Movimiento WHERE MovimientoCuentaId = ? AND MovimientoPendiente = 1", 1);
        _statement.bindLong(1, cuentaId);
        return count(_statement);
    }

    @Override
    public int countByIds(final int[] subCategoria) {
        final StringBuilder _stringBuilder = new StringBuilder("SELECT COUNT(*) FROM Movimiento WHERE MovimientoSubCategoriaId IN (");
        StringUtil.appendPlaceholders(_stringBuilder, subCategoria.length);
        _stringBuilder.append(")");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), subCategoria.length);
        for (int i = 0; i < subCategoria.length; i++) {
            _statement.bindLong(i + 1, subCategoria[i]);
        }
        return count(_statement);
    }

    private int count(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByFsId(final String fsId) {
        delete(deleteByFsIdAdapter, fsId);
    }

    @Override
    public void deleteById(final int id) {
        delete(deleteMovimientoAdapter, id);
    }

    @Override
    public void deleteByAccount(final int MovimientoCuentaId) {
        delete(cuentaAdapter, MovimientoCuentaId);
    }

    private void delete(final SharedSQLiteStatement statement, final Object arg) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = statement.acquire();
        if (arg == null) {
            _stmt.bindNull(1);
        } else if (arg instanceof String) {
            _stmt.bindString(1, (String) arg);
        } else {
            _stmt.bindLong(1, (Integer) arg);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            statement.release(_stmt);
        }
    }
}
