package app.finance.dao;

import converters.Converters;
import sql.SqlBuilderUtil;
import sql.SqlQueryUtil;
import sql.StringFormatter;

import android.database.Cursor;

import app.expense.ExpenseUtils;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

/**
 * Reads and writes Movimiento rows and maps cursor columns by name into DTMovimiento. Each read
 * looks up every column position once, before any row is read, so the aliases in the SQL and the
 * lookup strings must stay identical.
 */
public final class MovimientoDaoImpl implements MovimientoDao {
    public final FinanzasDataBase_Impl database;
    public final MovimientoEntityAdapter entityAdapter;
    public final MovimientoInsertAdapter insertAdapter;
    public final MovimientoSharedStatement sharedStatement;
    public final MovimientoPreparedStatement preparedStatement;

    @Override
    public DTMovimiento loadMovimiento(final int movimientoId) {
        // The constant "0 as ..." columns give the row the column names that DTMovimiento is
        // filled from. Only the account join supplies real values, so category and subcategory
        // fields come back as 0 or false. Because the join with Cuenta is inner, a movement whose
        // account row is missing returns no row, and the method returns null.
        final String _sql = "SELECT m.* , 0 as MovimientoCategoriaId,0 as MovimientoCategoriaTipo,0 as MovimientoSubCategroiaIsColorful, 0 as esItemReconocimiento, 0 as MovimientoCategroiaIsColorful, 0 as MovimientoTipoItem, 0 as MovimientoCategoriaSigno, c.CuentaMonedaId as MovimientoCuentaMonedaId, c.CuentaMonedaSimbolo as MovimientoCuentaMonedaSimbolo, 0 as MovimientoCategoriaExclude, 0 as MovimientoSubCategoriaExclude FROM Movimiento m INNER JOIN Cuenta c ON m.MovimientoCuentaId = c.CuentaId WHERE MovimientoId = ?";
        // The 1 is the number of "?" in the SQL, and position 1 receives movimientoId.
        final n0.o_2 _statement = n0.o_2.e(1, _sql);
        int _argIndex = 1;
        _statement.j0(_argIndex, movimientoId);
        database.b();
        final Cursor _cursor = p0.b_2.b(database, _statement, false);
        try {
            final int _cursorIndexOfMovimientoId = p0.a_2.b(_cursor, "MovimientoId");
            final int _cursorIndexOfMovimientoFSId = p0.a_2.b(_cursor, "MovimientoFSId");
            final int _cursorIndexOfMovimientoNombre = p0.a_2.b(_cursor, "MovimientoNombre");
            final int _cursorIndexOfMovimientoDescripcion = p0.a_2.b(_cursor, "MovimientoDescripcion");
            final int _cursorIndexOfMovimientoImporte = p0.a_2.b(_cursor, "MovimientoImporte");
            final int _cursorIndexOfMovimientoSigno = p0.a_2.b(_cursor, "MovimientoSigno");
            final int _cursorIndexOfMovimientoFecha = p0.a_2.b(_cursor, "MovimientoFecha");
            final int _cursorIndexOfMovimientoFechaCreacion = p0.a_2.b(_cursor, "MovimientoFechaCreacion");
            final int _cursorIndexOfMovimientoCuentaId = p0.a_2.b(_cursor, "MovimientoCuentaId");
            final int _cursorIndexOfMovimientoSubCategoriaId = p0.a_2.b(_cursor, "MovimientoSubCategoriaId");
            final int _cursorIndexOfMovimientoAdjuntoPath = p0.a_2.b(_cursor, "MovimientoAdjuntoPath");
            final int _cursorIndexOfMovimientoAdjuntoPath2 = p0.a_2.b(_cursor, "MovimientoAdjuntoPath2");
            final int _cursorIndexOfMovimientoAdjuntoPath3 = p0.a_2.b(_cursor, "MovimientoAdjuntoPath3");
            final int _cursorIndexOfMovimientoMovimientoProgramadoId = p0.a_2.b(_cursor, "MovimientoMovimientoProgramadoId");
            final int _cursorIndexOfMovimientoUsuarioCreador = p0.a_2.b(_cursor, "MovimientoUsuarioCreador");
            final int _cursorIndexOfMovimientoPendiente = p0.a_2.b(_cursor, "MovimientoPendiente");
            final int _cursorIndexOfMovimientoAdelantoMovProg = p0.a_2.b(_cursor, "MovimientoAdelantoMovProg");
            final int _cursorIndexOfMovimientoByMic = p0.a_2.b(_cursor, "MovimientoByMic");
            final int _cursorIndexOfMovimientoByMicMensaje = p0.a_2.b(_cursor, "MovimientoByMicMensaje");
            final int _cursorIndexOfMovimientoCategoriaId = p0.a_2.b(_cursor, "MovimientoCategoriaId");
            final int _cursorIndexOfMovimientoCategoriaTipo = p0.a_2.b(_cursor, "MovimientoCategoriaTipo");
            // The lookup string must match the SQL alias character for character, "Categroia"
            // included; changing only one side puts them out of step.
            final int _cursorIndexOfMovimientoSubCategroiaIsColorful = p0.a_2.b(_cursor, "MovimientoSubCategroiaIsColorful");
            final int _cursorIndexOfEsItemReconocimiento = p0.a_2.b(_cursor, "esItemReconocimiento");
            final int _cursorIndexOfMovimientoCategroiaIsColorful = p0.a_2.b(_cursor, "MovimientoCategroiaIsColorful");
            final int _cursorIndexOfMovimientoTipoItem = p0.a_2.b(_cursor, "MovimientoTipoItem");
            final int _cursorIndexOfMovimientoCategoriaSigno = p0.a_2.b(_cursor, "MovimientoCategoriaSigno");
            final int _cursorIndexOfMovimientoCuentaMonedaId = p0.a_2.b(_cursor, "MovimientoCuentaMonedaId");
            final int _cursorIndexOfMovimientoCuentaMonedaSimbolo = p0.a_2.b(_cursor, "MovimientoCuentaMonedaSimbolo");
            final int _cursorIndexOfMovimientoCategoriaExclude = p0.a_2.b(_cursor, "MovimientoCategoriaExclude");
            final int _cursorIndexOfMovimientoSubCategoriaExclude = p0.a_2.b(_cursor, "MovimientoSubCategoriaExclude");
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
                final BigDecimal _tmpMovimientoImporte = Converters.stringToBigDecimal(_tmp_1);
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
                final Date _tmpMovimientoFecha = Converters.longToDate(_tmp_3);
                _result.MovimientoFecha = _tmpMovimientoFecha;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
                }
                final Date _tmpMovimientoFechaCreacion = Converters.longToDate(_tmp_4);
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
        database.b();
        database.c();
        try {
            insertAdapter.insert(movimiento);
            database.n();
        } finally {
            database.j();
        }
    }

    @Override
    public ArrayList<DTMovimiento> listByMovimientoProgramado(final int movimientoProgramadoId) {
        // MovimientoCategoriaId comes from the subcategory's parent, and the subcategory name,
        // colours, icon and colour flag come from the join. Sign, item type, currency and the
        // category flags are fixed to 0. The inner join with SubCategoria drops movements whose
        // subcategory row is missing.
        final String _sql = "SELECT mov.*,  0 as MovimientoCategoriaSigno, mov.MovimientoSubCategoriaId as MovimientoSubCategoriaId, 0 as MovimientoTipoItem, 0 as MovimientoMonedaId, 0 as MovimientoCuentaMonedaId, s.SubCategoriaCategoriaId as MovimientoCategoriaId, 0 as MovimientoCategoriaTipo, 0 as esItemReconocimiento,  0 as MovimientoCategroiaIsColorful, 0 as MovimientoCategoriaExclude, 0 as MovimientoSubCategoriaExclude,  s.SubCategoriaNombre as MovimientoSubCategoriaNombre, s.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful, s.SubCategoriaColor as MovimientoSubCategoriaColor, s.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, s.SubCategoriaIcono as MovimientoSubCategoriaIcono  FROM Movimiento mov INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId WHERE MovimientoMovimientoProgramadoId = ?";
        final n0.o_2 _statement = n0.o_2.e(1, _sql);
        int _argIndex = 1;
        _statement.j0(_argIndex, movimientoProgramadoId);
        database.b();
        final Cursor _cursor = p0.b_2.b(database, _statement, false);
        try {
            final int _cursorIndexOfMovimientoId = p0.a_2.b(_cursor, "MovimientoId");
            final int _cursorIndexOfMovimientoFSId = p0.a_2.b(_cursor, "MovimientoFSId");
            final int _cursorIndexOfMovimientoNombre = p0.a_2.b(_cursor, "MovimientoNombre");
            final int _cursorIndexOfMovimientoDescripcion = p0.a_2.b(_cursor, "MovimientoDescripcion");
            final int _cursorIndexOfMovimientoImporte = p0.a_2.b(_cursor, "MovimientoImporte");
            final int _cursorIndexOfMovimientoSigno = p0.a_2.b(_cursor, "MovimientoSigno");
            final int _cursorIndexOfMovimientoFecha = p0.a_2.b(_cursor, "MovimientoFecha");
            final int _cursorIndexOfMovimientoFechaCreacion = p0.a_2.b(_cursor, "MovimientoFechaCreacion");
            final int _cursorIndexOfMovimientoCuentaId = p0.a_2.b(_cursor, "MovimientoCuentaId");
            final int _cursorIndexOfMovimientoSubCategoriaId = p0.a_2.b(_cursor, "MovimientoSubCategoriaId");
            final int _cursorIndexOfMovimientoAdjuntoPath = p0.a_2.b(_cursor, "MovimientoAdjuntoPath");
            final int _cursorIndexOfMovimientoAdjuntoPath2 = p0.a_2.b(_cursor, "MovimientoAdjuntoPath2");
            final int _cursorIndexOfMovimientoAdjuntoPath3 = p0.a_2.b(_cursor, "MovimientoAdjuntoPath3");
            final int _cursorIndexOfMovimientoMovimientoProgramadoId = p0.a_2.b(_cursor, "MovimientoMovimientoProgramadoId");
            final int _cursorIndexOfMovimientoUsuarioCreador = p0.a_2.b(_cursor, "MovimientoUsuarioCreador");
            final int _cursorIndexOfMovimientoPendiente = p0.a_2.b(_cursor, "MovimientoPendiente");
            final int _cursorIndexOfMovimientoAdelantoMovProg = p0.a_2.b(_cursor, "MovimientoAdelantoMovProg");
            final int _cursorIndexOfMovimientoByMic = p0.a_2.b(_cursor, "MovimientoByMic");
            final int _cursorIndexOfMovimientoByMicMensaje = p0.a_2.b(_cursor, "MovimientoByMicMensaje");
            final int _cursorIndexOfMovimientoCategoriaSigno = p0.a_2.b(_cursor, "MovimientoCategoriaSigno");
            final int _cursorIndexOfMovimientoTipoItem = p0.a_2.b(_cursor, "MovimientoTipoItem");
            final int _cursorIndexOfMovimientoCuentaMonedaId = p0.a_2.b(_cursor, "MovimientoCuentaMonedaId");
            final int _cursorIndexOfMovimientoCategoriaId = p0.a_2.b(_cursor, "MovimientoCategoriaId");
            final int _cursorIndexOfMovimientoCategoriaTipo = p0.a_2.b(_cursor, "MovimientoCategoriaTipo");
            final int _cursorIndexOfEsItemReconocimiento = p0.a_2.b(_cursor, "esItemReconocimiento");
            final int _cursorIndexOfMovimientoCategroiaIsColorful = p0.a_2.b(_cursor, "MovimientoCategroiaIsColorful");
            final int _cursorIndexOfMovimientoCategoriaExclude = p0.a_2.b(_cursor, "MovimientoCategoriaExclude");
            final int _cursorIndexOfMovimientoSubCategoriaExclude = p0.a_2.b(_cursor, "MovimientoSubCategoriaExclude");
            final int _cursorIndexOfMovimientoSubCategoriaNombre = p0.a_2.b(_cursor, "MovimientoSubCategoriaNombre");
            final int _cursorIndexOfMovimientoSubCategroiaIsColorful = p0.a_2.b(_cursor, "MovimientoSubCategroiaIsColorful");
            final int _cursorIndexOfMovimientoSubCategoriaColor = p0.a_2.b(_cursor, "MovimientoSubCategoriaColor");
            final int _cursorIndexOfMovimientoSubCategoriaColorLight = p0.a_2.b(_cursor, "MovimientoSubCategoriaColorLight");
            final int _cursorIndexOfMovimientoSubCategoriaIcono = p0.a_2.b(_cursor, "MovimientoSubCategoriaIcono");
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
                final BigDecimal _tmpMovimientoImporte = Converters.stringToBigDecimal(_tmp);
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
                final Date _tmpMovimientoFecha = Converters.longToDate(_tmp_1);
                _item.MovimientoFecha = _tmpMovimientoFecha;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
                }
                final Date _tmpMovimientoFechaCreacion = Converters.longToDate(_tmp_2);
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
    public n0.q_2 liveFiltered(final int[] cuentaIds, final Date desde, final Date hasta,
            final int signo, final boolean excluirTipo, final boolean excluirReconocidos,
            final boolean pendiente) {
        // Inner joins through SubCategoria, Categoria, Cuenta and Moneda leave out any movement
        // that is missing one of those rows. The text stops at "IN (" so that the id placeholders
        // can be appended to match the array length.
        final StringBuilder _stringBuilder = SqlBuilderUtil.create("SELECT mov.*,  0 as MovimientoMonedaId,c.CategoriaId as MovimientoCategoriaId, c.CategoriaTipo as MovimientoCategoriaTipo, 0 as MovimientoTipoItem,0 as esItemReconocimiento, cuenta.CuentaMonedaId as MovimientoMonedaId,cuenta.CuentaNombre as MovimientoCuentaNombre,cuenta.CuentaDescripcion as MovimientoCuentaDescripcion,mon.MonedaId as MovimientoCuentaMonedaId,mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo,mon.MonedaSimbolo as MovimientoMonedaSimbolo, s.SubcategoriaNombre as MovimientoSubCategoriaNombre, s.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful, s.SubCategoriaColor as MovimientoSubCategoriaColor,  s.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, s.SubCategoriaIcono as MovimientoSubCategoriaIcono, c.CategoriaNombre as MovimientoCategoriaNombre,  c.CategoriaIconIsColorful as MovimientoCategroiaIsColorful, c.CategoriaColor as MovimientoCategoriaColor, c.CategoriaColorLight as MovimientoCategoriaColorLight, c.CategoriaIcono as MovimientoCategoriaIcono, s.SubCategoriaExclude as MovimientoSubCategoriaExclude,c.CategoriaExclude as MovimientoCategoriaExclude, c.CategoriaSigno as MovimientoCategoriaSigno FROM Movimiento mov INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId  INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId  INNER JOIN Cuenta cuenta ON mov.MovimientoCuentaId = cuenta.CuentaId  INNER JOIN Moneda mon ON cuenta.CuentaMonedaId = mon.MonedaId  WHERE mov.MovimientoCuentaId IN (");
        // a null id list still gets one placeholder, bound to NULL below
        final int _inputSize = cuentaIds == null ? 1 : cuentaIds.length;
        // The number of placeholders written here must equal _inputSize, the count bound further
        // down.
        ExpenseUtils.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND (c.CategoriaSigno = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OR ");
        StringFormatter.appendAll(_stringBuilder, "?", " = 0) AND MovimientoPendiente = ", "?", "  AND (NOT c.CategoriaTipo =");
        StringFormatter.appendAll(_stringBuilder, "?", " OR ", "?",
                " = 0 )  AND (( NOT EXISTS (SELECT ItemMovimientoId FROM ReconocimientoItem itemRec WHERE mov.MovimientoId = itemRec.ItemMovimientoId)) OR ");
        StringFormatter.appendAll(_stringBuilder, "?", " = 0) AND MovimientoFecha BETWEEN ", "?", " AND ");
        // Ordering by MovimientoFecha and then MovimientoId, both descending, puts the newest
        // first and gives movements with the same timestamp a fixed order.
        final String _sql = SqlQueryUtil.appendAndBuild(_stringBuilder, "?", " ORDER BY MovimientoFecha DESC,MovimientoId DESC");
        // Eight fixed placeholders follow the id list: sign twice, pending, category type and its
        // switch, the reconciliation switch, and the two date bounds. Adding or removing a "?" in
        // the text above without changing this number shifts every binding after the list.
        final int _argCount = _inputSize + 8;
        final n0.o_2 _statement = n0.o_2.e(_argCount, _sql);
        int _argIndex = 1;
        // A null array sends position 1 to q0 in place of an id; an array binds its ids in order
        // starting at position 1.
        if (cuentaIds == null) {
            _statement.q0(_argIndex);
        } else {
            for (int _item : cuentaIds) {
                _statement.j0(_argIndex, _item);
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
        _statement.j0(_argIndex, signo);
        _argIndex++;
        _statement.j0(_argIndex, signo);
        _argIndex++;
        // Unlike the other flags, pendiente has no pass-all switch: MovimientoPendiente is always
        // matched exactly against 1 or 0, so pending and non-pending movements never come back in
        // the same result.
        _statement.j0(_argIndex, pendiente ? 1 : 0);
        _argIndex++;
        // The constant 1 is the category type compared in "NOT c.CategoriaTipo = ?", and the next
        // value is its switch. With excluirTipo false the "? = 0" side passes every row. With it
        // true, rows whose category type is 1 are dropped.
        _statement.j0(_argIndex, 1);
        _argIndex++;
        _statement.j0(_argIndex, excluirTipo ? 1 : 0);
        _argIndex++;
        // With excluirReconocidos false the "? = 0" side passes every row. With it true, only
        // movements that no ReconocimientoItem row points at through ItemMovimientoId remain.
        _statement.j0(_argIndex, excluirReconocidos ? 1 : 0);
        _argIndex++;
        // Both bounds are compared with BETWEEN, which includes each end, against the long values
        // Converters produces. A date that converts to null goes to q0 instead of getting a
        // numeric bind.
        final Long _tmp = Converters.dateToLong(desde);
        if (_tmp == null) {
            _statement.q0(_argIndex);
        } else {
            _statement.j0(_argIndex, _tmp);
        }
        _argIndex++;
        final Long _tmp_1 = Converters.dateToLong(hasta);
        if (_tmp_1 == null) {
            _statement.q0(_argIndex);
        } else {
            _statement.j0(_argIndex, _tmp_1);
        }
        final n0.m_2 _db = database;
        // The table list names every table the SQL reads, ReconocimientoItem included because of
        // the NOT EXISTS subquery; keep it in step when joins or subqueries change. The statement
        // is handed to MovimientoQueryCallable together with this DAO and is not released in this
        // method.
        return _db.d.a(new String[] {"Movimiento",
                "SubCategoria", "Categoria", "Cuenta", "Moneda", "ReconocimientoItem"},
                new MovimientoQueryCallable(this, _statement));
    }

    @Override
    public int countByCategoria(final int categoriaId) {
        // Movements are counted through their subcategory, so a movement whose subcategory row is
        // missing is not counted for any category.
        final String _sql = "select count(*) as CantidadMovimientos FROM Movimiento m INNER JOIN SubCategoria s ON m.MovimientoSubCategoriaId = s.SubCategoriaId INNER JOIN Categoria c ON c.CategoriaId = s.SubCategoriaCategoriaId  WHERE c.CategoriaId = ?";
        final n0.o_2 _statement = n0.o_2.e(1, _sql);
        int _argIndex = 1;
        _statement.j0(_argIndex, categoriaId);
        database.b();
        final Cursor _cursor = p0.b_2.b(database, _statement, false);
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
}
