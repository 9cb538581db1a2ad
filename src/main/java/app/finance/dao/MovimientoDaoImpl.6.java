package app.finance.dao;

import android.database.Cursor;

import converters.Converters;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase_Impl;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import java.util.ArrayList;
import java.util.Date;

/**
 * Reads movements joined with their subcategory, category, account and currency rows into
 * DTMovimiento objects.
 */
public final class MovimientoDaoImpl implements MovimientoDao {
  public final FinanzasDataBase_Impl __db;

  public final MovimientoInsertionAdapter __insertionAdapterOfMovimiento;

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
    G1.f_2.c(_sb, _inputSize);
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
    final n0.o_2 _stmt = n0.o_2.e(_argCount, _sb.toString());
    int _argIndex = 1;
    if (idsCuenta == null) {
      _stmt.q0(_argIndex);
    } else {
      for (int _item : idsCuenta) {
        _stmt.j0(_argIndex, _item);
        _argIndex ++;
      }
    }
    // Fixed indices are counted from _inputSize rather than from the loop counter, so they land on
    // the same slots whether the id branch bound one value or many. They must follow the
    // placeholder order in the SQL text above.
    _argIndex = 1 + _inputSize;
    _stmt.j0(_argIndex, filtroSigno);
    _argIndex = 2 + _inputSize;
    _stmt.j0(_argIndex, filtroSigno);
    _argIndex = 3 + _inputSize;
    _stmt.j0(_argIndex, tipoExcluido);
    _argIndex = 4 + _inputSize;
    // Booleans are bound as 1 or 0 to match the integer comparisons in the SQL.
    final int _tmp = excluirTipo ? 1 : 0;
    _stmt.j0(_argIndex, _tmp);
    _argIndex = 5 + _inputSize;
    final int _tmp_1 = incluirSoloPendientes ? 1 : 0;
    _stmt.j0(_argIndex, _tmp_1);
    _argIndex = 6 + _inputSize;
    final Long _tmp_2 = Converters.dateToTimestamp(dateFrom);
    if (_tmp_2 == null) {
      _stmt.q0(_argIndex);
    } else {
      _stmt.j0(_argIndex, _tmp_2);
    }
    _argIndex = 7 + _inputSize;
    final Long _tmp_3 = Converters.dateToTimestamp(dateTo);
    if (_tmp_3 == null) {
      _stmt.q0(_argIndex);
    } else {
      _stmt.j0(_argIndex, _tmp_3);
    }
    __db.b();
    final Cursor _cursor = p0.b_2.b(__db, _stmt, false);
    try {
      // Column indices are looked up by name once, before the loop. Each name must match its
      // SELECT alias character for character, including the Categroia spelling.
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
      // Comes from the EXISTS subquery: 1 when at least one ReconocimientoItem row points at the
      // movement, 0 otherwise.
      final int _cursorIndexOfEsItemReconocimiento = p0.a_2.b(_cursor, "esItemReconocimiento");
      // A constant 0 in this query, so every row gets the same MovimientoTipoItem.
      final int _cursorIndexOfMovimientoTipoItem = p0.a_2.b(_cursor, "MovimientoTipoItem");
      final int _cursorIndexOfMovimientoCategoriaId = p0.a_2.b(_cursor, "MovimientoCategoriaId");
      final int _cursorIndexOfMovimientoCategoriaTipo = p0.a_2.b(_cursor, "MovimientoCategoriaTipo");
      final int _cursorIndexOfMovimientoCuentaNombre = p0.a_2.b(_cursor, "MovimientoCuentaNombre");
      final int _cursorIndexOfMovimientoCuentaDescripcion = p0.a_2.b(_cursor, "MovimientoCuentaDescripcion");
      // Read from mon.MonedaId, which the join makes equal to cuenta.CuentaMonedaId.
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
      final int _cursorIndexOfMovimientoCategoriaSigno = p0.a_2.b(_cursor, "MovimientoCategoriaSigno");
      final int _cursorIndexOfMovimientoSubCategoriaExclude = p0.a_2.b(_cursor, "MovimientoSubCategoriaExclude");
      final int _cursorIndexOfMovimientoCategoriaExclude = p0.a_2.b(_cursor, "MovimientoCategoriaExclude");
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
        _item_1.setMovimientoImporte(Converters.stringToImporte(_tmp_4));
        _item_1.setMovimientoSigno(_cursor.getInt(_cursorIndexOfMovimientoSigno));
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMovimientoFecha)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfMovimientoFecha);
        }
        // A null column gives Converters.timestampToDate a null Long rather than 0.
        _item_1.MovimientoFecha = Converters.timestampToDate(_tmp_5);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMovimientoFechaCreacion)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfMovimientoFechaCreacion);
        }
        _item_1.MovimientoFechaCreacion = Converters.timestampToDate(_tmp_6);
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
  @Override
  public final n0.q_2 liveById(final int idMovimiento) {
    // The LEFT JOINs keep the movement when it has no recognition item, recognition or scheduled
    // movement, and those aliased columns then read null. Unlike listFiltered,
    // esItemReconocimiento is a constant 0 here.
    final String _sql = "SELECT mov.*, rItem.ItemFSId as MovReconocimientoItemFSId, rec.ReconocimientoFSId as MovReconocimientoFSId,rec.ReconocimientoTicket as MovimientoReconocimientoTicket, mp.MovimientoProgramadoFSId as MovimientoProgramadoFSId, 0 as MovimientoTipoItem, mon.MonedaSimbolo as MovimientoMonedaSimbolo,0 as esItemReconocimiento, cuenta.CuentaMonedaId as MovimientoMonedaId,cuenta.CuentaNombre as MovimientoCuentaNombre,cuenta.CuentaDescripcion as MovimientoCuentaDescripcion,mon.MonedaId as MovimientoCuentaMonedaId,mon.MonedaSimbolo as MovimientoCuentaMonedaSimbolo,c.CategoriaId as MovimientoCategoriaId, c.CategoriaTipo as MovimientoCategoriaTipo,s.SubcategoriaNombre as MovimientoSubCategoriaNombre, s.SubCategoriaIconIsColorful as MovimientoSubCategroiaIsColorful, s.SubCategoriaColor as MovimientoSubCategoriaColor, s.SubCategoriaColorLight as MovimientoSubCategoriaColorLight, s.SubCategoriaIcono as MovimientoSubCategoriaIcono, c.CategoriaNombre as MovimientoCategoriaNombre, c.CategoriaIconIsColorful as MovimientoCategroiaIsColorful, c.CategoriaColor as MovimientoCategoriaColor, c.CategoriaColorLight as MovimientoCategoriaColorLight, c.CategoriaIcono as MovimientoCategoriaIcono, s.SubCategoriaExclude as MovimientoSubCategoriaExclude,c.CategoriaExclude as MovimientoCategoriaExclude,c.CategoriaSigno as MovimientoCategoriaSigno FROM Movimiento mov INNER JOIN SubCategoria s ON mov.MovimientoSubCategoriaId = s.SubCategoriaId INNER JOIN Categoria c ON s.SubCategoriaCategoriaId = c.CategoriaId INNER JOIN Cuenta cuenta ON mov.MovimientoCuentaId = cuenta.CuentaId  INNER JOIN Moneda mon ON cuenta.CuentaMonedaId = mon.MonedaId LEFT JOIN ReconocimientoItem rItem ON mov.MovimientoId = rItem.ItemMovimientoId  LEFT JOIN Reconocimiento rec ON rItem.ItemReconocimientoId = rec.ReconocimientoId LEFT JOIN MovimientoProgramado mp ON mov.MovimientoMovimientoProgramadoId = mp.MovimientoProgramadoId WHERE mov.MovimientoId = ?";
    // The statement takes a single argument, the movement id.
    final n0.o_2 _stmt = n0.o_2.e(1, _sql);
    int _argIndex = 1;
    _stmt.j0(_argIndex, idMovimiento);
    // The table list names every table the query reads; a table added to the joins belongs here as
    // well.
    return __db.d.a(new String[]{"Movimiento",
        "SubCategoria",
        "Categoria",
        "Cuenta",
        "Moneda",
        "ReconocimientoItem",
        "Reconocimiento",
        "MovimientoProgramado"}, new ObservingRunnable(this, _stmt, 0));
  }
}
