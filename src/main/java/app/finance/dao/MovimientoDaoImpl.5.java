package app.finance.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import db.Converters;

import java.util.ArrayList;
import java.util.Date;

/**
 * Reads Movimiento rows joined to their SubCategoria, Categoria, Cuenta and Moneda rows, and maps
 * each result row into a DTMovimiento. Because every join is INNER, a movement whose subcategory,
 * category, account or currency row is missing never appears in these lists.
 */
@SuppressWarnings("unchecked")
public final class MovimientoDaoImpl implements MovimientoDao {
  public final FinanzasDataBase_Impl database;
  public final MovimientoEntityAdapter entityAdapter;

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
    G1.f_2.c(_stringBuilder, _inputSize);
    _stringBuilder.append(")  AND mov.MovimientoPendiente = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND mov.MovimientoSubCategoriaId NOT IN (");
    // subCategorias has no null guard, so passing null throws NullPointerException before any
    // query is built.
    final int _inputSize_1 = subCategorias.length;
    G1.f_2.c(_stringBuilder, _inputSize_1);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.e(_argCount, _sql);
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
    database.b();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      // Each string here must stay equal to a column name from Movimiento or an alias in the
      // SELECT. If an alias is renamed on one side only, that field is no longer read by name.
      final int _cursorIndexOfMovimientoId = CursorUtil.b(_cursor, "MovimientoId");
      final int _cursorIndexOfMovimientoFSId = CursorUtil.b(_cursor, "MovimientoFSId");
      final int _cursorIndexOfMovimientoNombre = CursorUtil.b(_cursor, "MovimientoNombre");
      final int _cursorIndexOfMovimientoDescripcion = CursorUtil.b(_cursor, "MovimientoDescripcion");
      final int _cursorIndexOfMovimientoImporte = CursorUtil.b(_cursor, "MovimientoImporte");
      final int _cursorIndexOfMovimientoSigno = CursorUtil.b(_cursor, "MovimientoSigno");
      final int _cursorIndexOfMovimientoFecha = CursorUtil.b(_cursor, "MovimientoFecha");
      final int _cursorIndexOfMovimientoFechaCreacion = CursorUtil.b(_cursor, "MovimientoFechaCreacion");
      final int _cursorIndexOfMovimientoCuentaId = CursorUtil.b(_cursor, "MovimientoCuentaId");
      final int _cursorIndexOfMovimientoSubCategoriaId = CursorUtil.b(_cursor, "MovimientoSubCategoriaId");
      final int _cursorIndexOfMovimientoAdjuntoPath = CursorUtil.b(_cursor, "MovimientoAdjuntoPath");
      final int _cursorIndexOfMovimientoAdjuntoPath2 = CursorUtil.b(_cursor, "MovimientoAdjuntoPath2");
      final int _cursorIndexOfMovimientoAdjuntoPath3 = CursorUtil.b(_cursor, "MovimientoAdjuntoPath3");
      final int _cursorIndexOfMovimientoMovimientoProgramadoId = CursorUtil.b(_cursor, "MovimientoMovimientoProgramadoId");
      final int _cursorIndexOfMovimientoUsuarioCreador = CursorUtil.b(_cursor, "MovimientoUsuarioCreador");
      final int _cursorIndexOfMovimientoPendiente = CursorUtil.b(_cursor, "MovimientoPendiente");
      final int _cursorIndexOfMovimientoAdelantoMovProg = CursorUtil.b(_cursor, "MovimientoAdelantoMovProg");
      final int _cursorIndexOfMovimientoByMic = CursorUtil.b(_cursor, "MovimientoByMic");
      final int _cursorIndexOfMovimientoByMicMensaje = CursorUtil.b(_cursor, "MovimientoByMicMensaje");
      final int _cursorIndexOfMovimientoCuentaNombre = CursorUtil.b(_cursor, "MovimientoCuentaNombre");
      final int _cursorIndexOfMovimientoTipoItem = CursorUtil.b(_cursor, "MovimientoTipoItem");
      final int _cursorIndexOfMovimientoCuentaMonedaId = CursorUtil.b(_cursor, "MovimientoCuentaMonedaId");
      final int _cursorIndexOfMovimientoCuentaMonedaSimbolo = CursorUtil.b(_cursor, "MovimientoCuentaMonedaSimbolo");
      final int _cursorIndexOfMovimientoCategoriaId = CursorUtil.b(_cursor, "MovimientoCategoriaId");
      final int _cursorIndexOfMovimientoCategoriaTipo = CursorUtil.b(_cursor, "MovimientoCategoriaTipo");
      final int _cursorIndexOfMovimientoCategroiaIsColorful = CursorUtil.b(_cursor, "MovimientoCategroiaIsColorful");
      final int _cursorIndexOfEsItemReconocimiento = CursorUtil.b(_cursor, "esItemReconocimiento");
      final int _cursorIndexOfMovimientoSubCategoriaNombre = CursorUtil.b(_cursor, "MovimientoSubCategoriaNombre");
      final int _cursorIndexOfMovimientoSubCategroiaIsColorful = CursorUtil.b(_cursor, "MovimientoSubCategroiaIsColorful");
      final int _cursorIndexOfMovimientoSubCategoriaColor = CursorUtil.b(_cursor, "MovimientoSubCategoriaColor");
      final int _cursorIndexOfMovimientoSubCategoriaColorLight = CursorUtil.b(_cursor, "MovimientoSubCategoriaColorLight");
      final int _cursorIndexOfMovimientoSubCategoriaIcono = CursorUtil.b(_cursor, "MovimientoSubCategoriaIcono");
      final int _cursorIndexOfMovimientoSubCategoriaExclude = CursorUtil.b(_cursor, "MovimientoSubCategoriaExclude");
      final int _cursorIndexOfMovimientoCategoriaExclude = CursorUtil.b(_cursor, "MovimientoCategoriaExclude");
      final int _cursorIndexOfMovimientoCategoriaSigno = CursorUtil.b(_cursor, "MovimientoCategoriaSigno");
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
        final Double _tmpMovimientoImporte;
        final String _tmp_2;
        // The amount is read as text and turned into a Double by Converters.stringToAmount. A SQL
        // NULL reaches the converter as a Java null.
        if (_cursor.isNull(_cursorIndexOfMovimientoImporte)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMovimientoImporte);
        }
        _tmpMovimientoImporte = Converters.stringToAmount(_tmp_2);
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
        _tmpMovimientoFecha = Converters.timestampToDate(_tmp_3);
        _item_2.MovimientoFecha = _tmpMovimientoFecha;
        final Date _tmpMovimientoFechaCreacion;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
        }
        _tmpMovimientoFechaCreacion = Converters.timestampToDate(_tmp_4);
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
   * Counts the movements whose MovimientoSubCategoriaId equals _id. The parameter is compared with
   * the subcategory column, not with MovimientoCuentaId.
   */
  @Override
  public int countByCuentaId(int _id) {
    final String _sql = "select count(*) as CantidadMovimientos FROM Movimiento m  WHERE MovimientoSubCategoriaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.e(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, _id);
    database.b();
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
    G1.f_2.c(_stringBuilder, _inputSize);
    _stringBuilder.append(")  AND mov.MovimientoSubCategoriaId IN (");
    // The ids in categorias are matched against MovimientoSubCategoriaId. A null array throws
    // NullPointerException here.
    final int _inputSize_1 = categorias.length;
    G1.f_2.c(_stringBuilder, _inputSize_1);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.e(_argCount, _sql);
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
    database.b();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfMovimientoId = CursorUtil.b(_cursor, "MovimientoId");
      final int _cursorIndexOfMovimientoFSId = CursorUtil.b(_cursor, "MovimientoFSId");
      final int _cursorIndexOfMovimientoNombre = CursorUtil.b(_cursor, "MovimientoNombre");
      final int _cursorIndexOfMovimientoDescripcion = CursorUtil.b(_cursor, "MovimientoDescripcion");
      final int _cursorIndexOfMovimientoImporte = CursorUtil.b(_cursor, "MovimientoImporte");
      final int _cursorIndexOfMovimientoSigno = CursorUtil.b(_cursor, "MovimientoSigno");
      final int _cursorIndexOfMovimientoFecha = CursorUtil.b(_cursor, "MovimientoFecha");
      final int _cursorIndexOfMovimientoFechaCreacion = CursorUtil.b(_cursor, "MovimientoFechaCreacion");
      final int _cursorIndexOfMovimientoCuentaId = CursorUtil.b(_cursor, "MovimientoCuentaId");
      final int _cursorIndexOfMovimientoSubCategoriaId = CursorUtil.b(_cursor, "MovimientoSubCategoriaId");
      final int _cursorIndexOfMovimientoAdjuntoPath = CursorUtil.b(_cursor, "MovimientoAdjuntoPath");
      final int _cursorIndexOfMovimientoAdjuntoPath2 = CursorUtil.b(_cursor, "MovimientoAdjuntoPath2");
      final int _cursorIndexOfMovimientoAdjuntoPath3 = CursorUtil.b(_cursor, "MovimientoAdjuntoPath3");
      final int _cursorIndexOfMovimientoMovimientoProgramadoId = CursorUtil.b(_cursor, "MovimientoMovimientoProgramadoId");
      final int _cursorIndexOfMovimientoUsuarioCreador = CursorUtil.b(_cursor, "MovimientoUsuarioCreador");
      final int _cursorIndexOfMovimientoPendiente = CursorUtil.b(_cursor, "MovimientoPendiente");
      final int _cursorIndexOfMovimientoAdelantoMovProg = CursorUtil.b(_cursor, "MovimientoAdelantoMovProg");
      final int _cursorIndexOfMovimientoByMic = CursorUtil.b(_cursor, "MovimientoByMic");
      final int _cursorIndexOfMovimientoByMicMensaje = CursorUtil.b(_cursor, "MovimientoByMicMensaje");
      final int _cursorIndexOfMovimientoTipoItem = CursorUtil.b(_cursor, "MovimientoTipoItem");
      final int _cursorIndexOfMovimientoCuentaNombre = CursorUtil.b(_cursor, "MovimientoCuentaNombre");
      final int _cursorIndexOfMovimientoCuentaMonedaId = CursorUtil.b(_cursor, "MovimientoCuentaMonedaId");
      final int _cursorIndexOfMovimientoCategoriaId = CursorUtil.b(_cursor, "MovimientoCategoriaId");
      final int _cursorIndexOfEsItemReconocimiento = CursorUtil.b(_cursor, "esItemReconocimiento");
      final int _cursorIndexOfMovimientoCategoriaTipo = CursorUtil.b(_cursor, "MovimientoCategoriaTipo");
      final int _cursorIndexOfMovimientoCategroiaIsColorful = CursorUtil.b(_cursor, "MovimientoCategroiaIsColorful");
      final int _cursorIndexOfMovimientoCuentaMonedaSimbolo = CursorUtil.b(_cursor, "MovimientoCuentaMonedaSimbolo");
      final int _cursorIndexOfMovimientoSubCategoriaNombre = CursorUtil.b(_cursor, "MovimientoSubCategoriaNombre");
      final int _cursorIndexOfMovimientoSubCategroiaIsColorful = CursorUtil.b(_cursor, "MovimientoSubCategroiaIsColorful");
      final int _cursorIndexOfMovimientoSubCategoriaColor = CursorUtil.b(_cursor, "MovimientoSubCategoriaColor");
      final int _cursorIndexOfMovimientoSubCategoriaColorLight = CursorUtil.b(_cursor, "MovimientoSubCategoriaColorLight");
      final int _cursorIndexOfMovimientoSubCategoriaIcono = CursorUtil.b(_cursor, "MovimientoSubCategoriaIcono");
      final int _cursorIndexOfMovimientoSubCategoriaExclude = CursorUtil.b(_cursor, "MovimientoSubCategoriaExclude");
      final int _cursorIndexOfMovimientoCategoriaExclude = CursorUtil.b(_cursor, "MovimientoCategoriaExclude");
      final int _cursorIndexOfMovimientoCategoriaSigno = CursorUtil.b(_cursor, "MovimientoCategoriaSigno");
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
        final Double _tmpMovimientoImporte;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMovimientoImporte)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMovimientoImporte);
        }
        _tmpMovimientoImporte = Converters.stringToAmount(_tmp_2);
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
        _tmpMovimientoFecha = Converters.timestampToDate(_tmp_3);
        _item_2.MovimientoFecha = _tmpMovimientoFecha;
        final Date _tmpMovimientoFechaCreacion;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
        }
        _tmpMovimientoFechaCreacion = Converters.timestampToDate(_tmp_4);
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
}
