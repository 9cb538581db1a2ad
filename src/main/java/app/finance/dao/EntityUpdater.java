/*
 * Builds and fills Room UPDATE statements for three tables, with the table chosen by kind when the
 * adapter is constructed. Room takes the SQL text from createQuery and then calls bind once for
 * each entity to update. bind fills every SET column by its 1-based position, then binds the
 * primary key again for the WHERE clause. The kind value must match the class of the entities
 * passed to bind, because bind casts them without a check.
 */
package app.finance.dao;

import com.fentavo.expenless.Auxiliares.Converters;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EntityUpdater extends EntityDeletionOrUpdateAdapter {
    // 0: Categoria, 1: MovimientoProgramado, otro valor: TipoCambio
    public final int kind;

    public EntityUpdater(RoomDatabase database, int kind) { super(database); this.kind = kind; }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE OR ABORT `Categoria` SET `CategoriaId` = ?,`CategoriaNombre` = ?,`CategoriaDescripcion` = ?,`CategoriaIcono` = ?,`CategoriaIconIsColorful` = ?,`CategoriaColor` = ?,`CategoriaColorLight` = ?,`CategoriaSigno` = ?,`CategoriaTipo` = ?,`CategoriaFSId` = ?,`CategoriaEstado` = ?,`CategoriaExclude` = ? WHERE `CategoriaId` = ?";
            case 1:
                return "UPDATE OR ABORT `MovimientoProgramado` SET `MovimientoProgramadoId` = ?,`MovimientoProgramadoNombre` = ?,`MovimientoProgramadoDescripcion` = ?,`MovimientoProgramadoMonto` = ?,`MovimientoProgramadoImporte` = ?,`MovimientoProgramadoSigno` = ?,`MovimientoProgramadoMoneda` = ?,`MovimientoProgramadoFechaCreacion` = ?,`MovimientoProgramadoCuentaId` = ?,`MovimientoProgramadoSubCategoriaId` = ?,`MovimientoProgramadoFrecuencia` = ?,`MovimientoProgramadoAnio` = ?,`MovimientoProgramadoMes` = ?,`MovimientoProgramadoDia` = ?,`MovimientoProgramadoDiaSemana` = ?,`MovimientoProgramadoFecha` = ?,`MovimientoProgramadoFin` = ?,`MovimientoProgramadoAnioFin` = ?,`MovimientoProgramadoMesFin` = ?,`MovimientoProgramadoDiaFin` = ?,`MovimientoProgramadoCantRep` = ?,`MovimientoProgramadoHabilitado` = ?,`MovimientoProgramadoFechaHabilitado` = ?,`MovProgTransfCuentaDestinoId` = ?,`MovProgTransfOrigenImporte` = ?,`MovProgTransfDestinoImporte` = ?,`MovProgTransfTipoCambioImp` = ?,`MovProgTransfTipoCambioOperacion` = ?,`MovimientoProgramadoFSId` = ?,`MovimientoProgramadoEstado` = ?,`MovimientoProgramadoFechaUltimoMov` = ?,`MovimientoPendiente` = ? WHERE `MovimientoProgramadoId` = ?";
            default:
                return "UPDATE OR ABORT `TipoCambio` SET `TipoCambioId` = ?,`TipoCambioFSId` = ?,`CuentaIdOrigen` = ?,`CuentaIdDestino` = ?,`TipoCambio` = ?,`TipoCambioImp` = ?,`TipoCambioOperacion` = ?,`TipoCambioEstado` = ? WHERE `TipoCambioId` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Positions follow the column order of the matching createQuery string. Adding or
        // reordering a column means shifting every later index both here and in the SQL.
        switch (this.kind) {
            case 0: {
                // Throws ClassCastException if the entity is not a Categoria, which happens when
                // kind and the entity type disagree.
                Categoria categoria = (Categoria) entity;
                statement.bindLong(1, categoria.id);
                String n = categoria.nombre;
                // A null text field binds SQL NULL instead of a string; every reference-typed
                // field below follows the same pattern.
                if (n == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, n);
                }
                String d = categoria.descripcion;
                if (d == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, d);
                }
                String ic = categoria.icono;
                if (ic == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, ic);
                }
                // Booleans are stored as integers, with true as 1 and false as 0.
                statement.bindLong(5, categoria.iconIsColorful ? 1L : 0L);
                String col = categoria.color;
                if (col == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, col);
                }
                String colLight = categoria.colorLight;
                if (colLight == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, colLight);
                }
                statement.bindLong(8, categoria.signo);
                statement.bindLong(9, categoria.tipo);
                String fsId = categoria.fsId;
                if (fsId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, fsId);
                }
                statement.bindLong(11, categoria.estado);
                statement.bindLong(12, categoria.exclude ? 1L : 0L);
                // The id is bound twice: at 1 it writes the key back with its own value, and at 13
                // it selects the row. An id with no matching row updates nothing.
                statement.bindLong(13, categoria.id);
                return;
            }
            case 1: {
                ScheduledMovement mp = (ScheduledMovement) entity;
                statement.bindLong(1, mp.id);
                String nombre = mp.nombre;
                if (nombre == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, nombre);
                }
                String desc = mp.descripcion;
                if (desc == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, desc);
                }
                // el monto siempre se escribe como 0
                statement.bindDouble(4, 0.0f);
                // Decimal amounts are stored as the converter's text form, and NULL is bound when
                // the converter returns null.
                String importe = Converters.bigDecimalToString(mp.importe);
                if (importe == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, importe);
                }
                statement.bindLong(6, mp.signo);
                String moneda = mp.moneda;
                if (moneda == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, moneda);
                }
                // Dates are stored as the converter's Long timestamp, or NULL when it returns
                // null.
                Long fc = Converters.dateToTimestamp(mp.fechaCreacion);
                if (fc == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, fc);
                }
                statement.bindLong(9, mp.cuentaId);
                statement.bindLong(10, mp.subCategoriaId);
                statement.bindLong(11, mp.frecuencia);
                statement.bindLong(12, mp.anio);
                statement.bindLong(13, mp.mes);
                statement.bindLong(14, mp.dia);
                statement.bindLong(15, mp.diaSemana);
                Long f = Converters.dateToTimestamp(mp.fecha);
                if (f == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, f);
                }
                Long fin = Converters.dateToTimestamp(mp.fin);
                if (fin == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, fin);
                }
                statement.bindLong(18, mp.anioFin);
                statement.bindLong(19, mp.mesFin);
                statement.bindLong(20, mp.diaFin);
                // cantRep is a boxed Integer, so a null count is stored as NULL rather than 0.
                Integer cr = mp.cantRep;
                if (cr == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, cr.intValue());
                }
                statement.bindLong(22, mp.habilitado ? 1L : 0L);
                Long fh = Converters.dateToTimestamp(mp.fechaHabilitado);
                if (fh == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, fh);
                }
                // cuentaDestinoId can be null, and a null value binds NULL in the same way as
                // cantRep.
                Integer cd = mp.cuentaDestinoId;
                if (cd == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, cd.intValue());
                }
                String oi = Converters.bigDecimalToString(mp.origenImporte);
                if (oi == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, oi);
                }
                String di = Converters.bigDecimalToString(mp.destinoImporte);
                if (di == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, di);
                }
                String ti = Converters.bigDecimalToString(mp.tipoCambioImporte);
                if (ti == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, ti);
                }
                // tipoCambioOperacion is unboxed without a null check, so it must be set before an
                // update or intValue throws NullPointerException.
                statement.bindLong(28, mp.tipoCambioOperacion.intValue());
                String fsId = mp.fsId;
                if (fsId == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, fsId);
                }
                statement.bindLong(30, 0L); // el estado siempre se escribe como 0
                Long lm = Converters.dateToTimestamp(mp.fechaUltimoMov);
                if (lm == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindLong(31, lm);
                }
                statement.bindLong(32, mp.pendiente ? 1L : 0L);
                // Position 33 is the WHERE key, the same id that was bound at position 1.
                statement.bindLong(33, mp.id);
                return;
            }
            default: {
                // Reached for any kind other than 0 or 1. The cast fails unless the entity is a
                // TipoCambioEntity.
                TipoCambioEntity tipoCambio = (TipoCambioEntity) entity;
                statement.bindLong(1, tipoCambio.id);
                String fsId = tipoCambio.fsId;
                if (fsId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, fsId);
                }
                statement.bindLong(3, tipoCambio.cuentaIdOrigen);
                statement.bindLong(4, tipoCambio.cuentaIdDestino);
                // The rate is bound as a double, while importe at position 6 is stored as decimal
                // text.
                statement.bindDouble(5, tipoCambio.tasa);
                String importe = Converters.bigDecimalToString(tipoCambio.importe);
                if (importe == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, importe);
                }
                statement.bindLong(7, tipoCambio.operacion);
                statement.bindLong(8, tipoCambio.estado);
                // Position 9 is the WHERE key, the same id that was bound at position 1.
                statement.bindLong(9, tipoCambio.id);
                return;
            }
        }
    }
}
