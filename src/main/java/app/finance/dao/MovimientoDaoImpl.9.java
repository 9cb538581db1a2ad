package app.finance.dao;

import util.SqlBuilderUtil;

import android.database.Cursor;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import converters.Converters;

import java.util.ArrayList;

/**
 * Data access for Movimiento rows. Reads join each movement to its subcategory, category, account
 * and the account's currency. Inserts go through the insert adapter inside a begin/commit/end
 * sequence on __db.
 */
public final class MovimientoDaoImpl implements MovimientoDao {
  public final FinanzasDataBase_Impl __db;

  public final MovimientoInsertAdapter __insertAdapterOfMovimiento;

  @Override
  public n0.q_2 liveAll() {
    // All four joins are INNER, so a movement whose subcategory, category, account or currency row
    // is missing is left out. Both symbol aliases read mon.MonedaSimbolo, so the movement and
    // account symbols are always equal here. esItemReconocimiento and MovimientoTipoItem are
    // constant 0 in this query.
    final String _sql = "SELECT mov.*, cuenta.CuentaMonedaId as MovimientoMonedaId,cuenta.CuentaNombre as MovimientoCuentaNombre,cuenta.CuentaDescripcion as MovimientoCuentaDescripcion,mon.MonedaId as MovimientoCuentaMonedaId,mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo,mon.MonedaSimbolo as MovimientoMonedaSimbolo,c.CategoriaId as MovimientoCategoriaId, c.CategoriaTipo as MovimientoCategoriaTipo, 0 as MovimientoTipoItem,0 as esItemReconocimiento, s.SubcategoriaNombre as MovimientoSubCategoriaNombre, s.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful, s.SubCategoriaColor as MovimientoSubCategoriaColor, s.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, s.SubCategoriaIcono as MovimientoSubCategoriaIcono, c.CategoriaNombre as MovimientoCategoriaNombre, c.CategoriaIconIsColorful as MovimientoCategroiaIsColorful, c.CategoriaColor as MovimientoCategoriaColor, c.CategoriaColorLight as MovimientoCategoriaColorLight, c.CategoriaIcono as MovimientoCategoriaIcono, s.SubCategoriaExclude as MovimientoSubCategoriaExclude,c.CategoriaExclude as MovimientoCategoriaExclude,c.CategoriaSigno as MovimientoCategoriaSigno FROM Movimiento mov INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId  INNER JOIN Cuenta cuenta ON mov.MovimientoCuentaId = cuenta.CuentaId INNER JOIN Moneda mon ON cuenta.CuentaMonedaId = mon.MonedaId  ORDER BY MovimientoFecha DESC,MovimientoId DESC";
    // The query has no placeholders, so the statement is created with zero arguments.
    final n0.o_2 _statement = n0.o_2.e(0, _sql);
    final n0.m_2 _db = this.__db;
    // Lists the same five tables the query joins. Keep this array aligned with the FROM clause
    // when joins are added or removed.
    final String[] _tableNames = new String[]{"Movimiento","SubCategoria","Categoria","Cuenta","Moneda"};
    final MovimientoQueryCallable _callable = new MovimientoQueryCallable(this, _statement, 0);
    return _db.d.a(_tableNames, _callable);
  }

  @Override
  public ArrayList<DTMovimiento> listByIds(final int[] movimientoCuentaIds) {
    // Unlike liveAll, esItemReconocimiento is computed here with EXISTS against
    // ReconocimientoItem, so it is 1 only for movements referenced there.
    final StringBuilder _stringBuilder = SqlBuilderUtil.newStringBuilder("SELECT mov.*, EXISTS (SELECT ItemMovimientoId FROM ReconocimientoItem itemRec WHERE mov.MovimientoId = itemRec.ItemMovimientoId) as esItemReconocimiento, 0 as MovimientoTipoItem,0 as MovimientoMonedaId,c.CategoriaId as MovimientoCategoriaId,c.CategoriaTipo as MovimientoCategoriaTipo,cuenta.CuentaMonedaId as MovimientoMonedaId,cuenta.CuentaNombre as MovimientoCuentaNombre,cuenta.CuentaDescripcion as MovimientoCuentaDescripcion,mon.MonedaId as MovimientoCuentaMonedaId,mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo,s.SubcategoriaNombre as MovimientoSubCategoriaNombre, s.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful, s.SubCategoriaColor as MovimientoSubCategoriaColor, s.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, s.SubCategoriaIcono as MovimientoSubCategoriaIcono, c.CategoriaNombre as MovimientoCategoriaNombre, c.CategoriaIconIsColorful as MovimientoCategroiaIsColorful, c.CategoriaColor as MovimientoCategoriaColor, c.CategoriaColorLight as MovimientoCategoriaColorLight, c.CategoriaIcono as MovimientoCategoriaIcono, s.SubCategoriaExclude as MovimientoSubCategoriaExclude,c.CategoriaExclude as MovimientoCategoriaExclude,c.CategoriaSigno as MovimientoCategoriaSigno FROM Movimiento mov INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId  INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId  INNER JOIN Cuenta cuenta ON mov.MovimientoCuentaId = cuenta.CuentaId  INNER JOIN Moneda mon ON cuenta.CuentaMonedaId = mon.MonedaId  WHERE mov.MovimientoCuentaId IN (");
    // A null array still counts as one argument slot, so the argument count and the LIMIT position
    // match a single binding. An empty array gives 0, which leaves the LIMIT as the only argument,
    // at index 1.
    final int _inputSize = movimientoCuentaIds == null ? 1 : movimientoCuentaIds.length;
    G1.f_2.c(_stringBuilder, _inputSize);
    // MovimientoId DESC breaks ties between movements with the same MovimientoFecha, so the order
    // and which ten rows are kept are deterministic.
    _stringBuilder.append(")  AND MovimientoPendiente = 1 ORDER BY MovimientoFecha DESC,MovimientoId DESC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One slot per id plus one for the LIMIT. For example, three ids give 4 arguments.
    final int _argCount = 1 + _inputSize;
    final n0.o_2 _statement = n0.o_2.e(_argCount, _sql);
    int _argIndex = 1;
    // For a null array, only index 1 is passed to the statement, and the id loop is skipped.
    if (movimientoCuentaIds == null) {
        _statement.q0(_argIndex);
    } else {
      for (int _item : movimientoCuentaIds) {
        _statement.j0(_argIndex, _item);
        _argIndex++;
      }
    }
    // This is reset from the input size rather than taken from the loop, so the null case also
    // puts the LIMIT at 1 + 1 = 2. With three ids, the ids take indexes 1 to 3 and the LIMIT takes
    // 4.
    _argIndex = 1 + _inputSize;
    // the LIMIT placeholder comes after the ids
    _statement.j0(_argIndex, 10);
    __db.b();
    final Cursor _cursor = p0.b_2.b(__db, _statement, false);
    try {
      // Each lookup uses the alias exactly as spelled in the query, including the "Categroia"
      // spelling. Renaming an alias on one side only breaks the match.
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
      final int _cursorIndexOfMovimientoProgramadoId = p0.a_2.b(_cursor, "MovimientoMovimientoProgramadoId");
      final int _cursorIndexOfMovimientoUsuarioCreador = p0.a_2.b(_cursor, "MovimientoUsuarioCreador");
      final int _cursorIndexOfMovimientoPendiente = p0.a_2.b(_cursor, "MovimientoPendiente");
      final int _cursorIndexOfMovimientoAdelantoMovProg = p0.a_2.b(_cursor, "MovimientoAdelantoMovProg");
      final int _cursorIndexOfMovimientoByMic = p0.a_2.b(_cursor, "MovimientoByMic");
      final int _cursorIndexOfMovimientoByMicMensaje = p0.a_2.b(_cursor, "MovimientoByMicMensaje");
      final int _cursorIndexOfEsItemReconocimiento = p0.a_2.b(_cursor, "esItemReconocimiento");
      final int _cursorIndexOfMovimientoTipoItem = p0.a_2.b(_cursor, "MovimientoTipoItem");
      final int _cursorIndexOfMovimientoCategoriaId = p0.a_2.b(_cursor, "MovimientoCategoriaId");
      final int _cursorIndexOfMovimientoCategoriaTipo = p0.a_2.b(_cursor, "MovimientoCategoriaTipo");
      final int _cursorIndexOfMovimientoCuentaNombre = p0.a_2.b(_cursor, "MovimientoCuentaNombre");
      final int _cursorIndexOfMovimientoCuentaDescripcion = p0.a_2.b(_cursor, "MovimientoCuentaDescripcion");
      final int _cursorIndexOfMovimientoCuentaMonedaId = p0.a_2.b(_cursor, "MovimientoCuentaMonedaId");
      final int _cursorIndexOfMovimientoCuentaMonedaSimbolo = p0.a_2.b(_cursor, "MovimientoCuentaMonedaSimbolo");
      final int _cursorIndexOfMovimientoSubCategoriaNombre = p0.a_2.b(_cursor, "MovimientoSubCategoriaNombre");
      final int _cursorIndexOfMovimientoSubCategroiaIsColorful = p0.a_2.b(_cursor, "MovimientoSubCategroiaIsColorful");
      final int _cursorIndexOfMovimientoSubCategoriaColor = p0.a_2.b(_cursor, "MovimientoSubCategoriaColor");
      final int _cursorIndexOfMovimientoSubCategoriaColorLight = p0.a_2.b(_cursor, "MovimientoSubCategoriaColorLight");
      final int _cursorIndexOfMovimientoSubCategoriaIcono = p0.a_2.b(_cursor, "MovimientoSubCategoriaIcono");
      final int _cursorIndexOfMovimientoCategoriaNombre = p0.a_2.b(_cursor, "MovimientoCategoriaNombre");
      final int _cursorIndexOfMovimientoCategroiaIsColorful = p0.a_2.b(_cursor, "MovimientoCategroiaIsColorful");
      final int _cursorIndexOfMovimientoCategoriaColor = p0.a_2.b(_cursor, "MovimientoCategoriaColor");
      final int _cursorIndexOfMovimientoCategoriaColorLight = p0.a_2.b(_cursor, "MovimientoCategoriaColorLight");
      final int _cursorIndexOfMovimientoCategoriaIcono = p0.a_2.b(_cursor, "MovimientoCategoriaIcono");
      final int _cursorIndexOfMovimientoSubCategoriaExclude = p0.a_2.b(_cursor, "MovimientoSubCategoriaExclude");
      final int _cursorIndexOfMovimientoCategoriaExclude = p0.a_2.b(_cursor, "MovimientoCategoriaExclude");
      final int _cursorIndexOfMovimientoCategoriaSigno = p0.a_2.b(_cursor, "MovimientoCategoriaSigno");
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
        _item_1.setMovimientoImporte(Converters.toImporte(_tmp_1));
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
  public long insertMovimiento(final Movimiento movimiento) {
    __db.b();
    __db.c();
    try {
      // If h throws, n is skipped and control goes straight to j.
      final long _result = __insertAdapterOfMovimiento.h(movimiento);
      // n is reached only after h returns, and it comes before the return so it runs ahead of j.
      __db.n();
      return _result;
    } finally {
      // j runs in finally, so it is reached on both the success path and the exception path.
      __db.j();
    }
  }

}
