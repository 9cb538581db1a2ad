/*
 * Updates existing rows in the same two tables through one Room update adapter, with the final
 * type deciding both the UPDATE text in createQuery and which entity bind reads. Each statement
 * sets every column and then matches the row by the entity's own id, so bind fills the column list
 * first and the WHERE id last. The SQL column order and the bind positions must stay in step,
 * since a shift of one position would write values into the wrong columns. Room's update call
 * reports how many rows changed, so an entity whose id matches no row changes nothing.
 */
package app.finance.dao;

import com.fentavo.expenless.Auxiliares.Converters;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

// Type 0 updates an ExclusionEntity, any other type a TransferenciaRow
public final class MovimientoUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    /**
     * Final, so createQuery and bind, which both switch on it, can never disagree for one
     * instance.
     */
    public final int type;

    public MovimientoUpdateAdapter(final RoomDatabase database, final int type) {
        super(database);
        this.type = type;
    }

    @Override
        public String createQuery() {
                        switch (type) {
                            case 0:
                                // Sixteen placeholders: fifteen for the SET list and the last for
                                // the WHERE id. OR ABORT ends the statement on a constraint
                                // conflict and undoes its changes.
                                return "UPDATE OR ABORT `MovimientoProgramadoExclusion` SET `ExclusionId` = ?,`ExclusionFSId` = ?,`ExclusionMovimientoProgramadoId` = ?,`ExclusionDate` = ?,`ExclusionAccion` = ?,`ExclusionEstado` = ?,`ExclusionImporte` = ?,`ExclusionSubcategoriaId` = ?,`ExclusionCuentaId` = ?,`ExclusionDescripcion` = ?,`ExclusionTransfCuentaDestinoId` = ?,`ExclusionTransfImporteDestino` = ?,`TipoCambioImp` = ?,`TipoCambioOperacion` = ?,`ExclusionHora` = ? WHERE `ExclusionId` = ?";
                            default:
                                // Nineteen placeholders here: eighteen for the SET list and the
                                // nineteenth for the WHERE TransferenciaId.
                                return "UPDATE OR ABORT `Transferencia` SET `TransferenciaId` = ?,`TransferenciaFecha` = ?,`TransferenciaDescripcion` = ?,`CuentaOrigenId` = ?,`CuentaDestinoId` = ?,`TransferenciaCierreId` = ?,`MovimientoOrigenId` = ?,`MovimientoDestinoId` = ?,`MovimientoOrigenMonto` = ?,`MovimientoDestinoMonto` = ?,`MovimientoTipoCambio` = ?,`MovimientoOrigenImporte` = ?,`MovimientoDestinoImporte` = ?,`MovimientoTipoCambioImp` = ?,`MovimientoTipoCambioOperacion` = ?,`TransferenciaMovProgId` = ?,`TransferenciaFSId` = ?,`TransferenciaEstado` = ? WHERE `TransferenciaId` = ?";
                        }
                }
    @Override
        public void bind(final SupportSQLiteStatement statement, final Object item) {
                        switch (type) {
                            case 0: {
                                // The cast is unchecked, so an item of the other entity type
                                // throws ClassCastException here.
                                final ExclusionEntity exclusion = (ExclusionEntity) item;
                                // Unlike the insert, this SQL has no nullif, so the id is written
                                // as is and must match an existing row; position 16 repeats it.
                                statement.bindLong(1, exclusion.id);
                                if (exclusion.fsId == null) {
                                    statement.bindNull(2);
                                } else {
                                    statement.bindString(2, exclusion.fsId);
                                }
                                statement.bindLong(3, exclusion.movimientoProgramadoId);
                                // A null converted date binds NULL; hora at position 15 follows
                                // the same path.
                                final Long tmpDate = Converters.dateToTimestamp(exclusion.fecha);
                                if (tmpDate == null) {
                                    statement.bindNull(4);
                                } else {
                                    statement.bindLong(4, tmpDate);
                                }
                                statement.bindLong(5, exclusion.accion);
                                statement.bindLong(6, exclusion.estado);
                                // Amounts at positions 7, 12 and 13 are converted to strings and
                                // stored as text, and a null result binds NULL.
                                final String tmpImporte = Converters.bigDecimalToString(exclusion.importe);
                                if (tmpImporte == null) {
                                    statement.bindNull(7);
                                } else {
                                    statement.bindString(7, tmpImporte);
                                }
                                if (exclusion.subcategoriaId == null) {
                                    statement.bindNull(8);
                                } else {
                                    // Boxed ids are checked for null before intValue, which would
                                    // otherwise throw NullPointerException.
                                    statement.bindLong(8, exclusion.subcategoriaId.intValue());
                                }
                                if (exclusion.cuentaId == null) {
                                    statement.bindNull(9);
                                } else {
                                    statement.bindLong(9, exclusion.cuentaId.intValue());
                                }
                                if (exclusion.descripcion == null) {
                                    statement.bindNull(10);
                                } else {
                                    statement.bindString(10, exclusion.descripcion);
                                }
                                if (exclusion.transfCuentaDestinoId == null) {
                                    statement.bindNull(11);
                                } else {
                                    statement.bindLong(11, exclusion.transfCuentaDestinoId.intValue());
                                }
                                final String tmpImporteDestino = Converters.bigDecimalToString(exclusion.transfImporteDestino);
                                if (tmpImporteDestino == null) {
                                    statement.bindNull(12);
                                } else {
                                    statement.bindString(12, tmpImporteDestino);
                                }
                                final String tmpTipoCambio = Converters.bigDecimalToString(exclusion.importeTipoCambio);
                                if (tmpTipoCambio == null) {
                                    statement.bindNull(13);
                                } else {
                                    statement.bindString(13, tmpTipoCambio);
                                }
                                // operacion, like accion and estado, is a primitive int, so it is
                                // always bound.
                                statement.bindLong(14, exclusion.operacion);
                                final Long tmpHora = Converters.dateToTimestamp(exclusion.hora);
                                if (tmpHora == null) {
                                    statement.bindNull(15);
                                } else {
                                    statement.bindLong(15, tmpHora);
                                }
                                // This is the WHERE parameter. Binding the same id as position 1
                                // writes the key back unchanged, so an update never moves the row
                                // to another id: an exclusion with id 12 runs SET ExclusionId = 12
                                // ... WHERE ExclusionId = 12.
                                statement.bindLong(16, exclusion.id);
                                // Stops the case from falling through into the transferencia
                                // branch, whose cast would fail on an ExclusionEntity.
                                return;
                            }
                            default: {
                        // Every type other than 0 lands here, so the item must be a
                        // TransferenciaRow.
                        final TransferenciaRow entity = (TransferenciaRow) item;
                        statement.bindLong(1, entity.transferenciaId);
                        final Long tmp = Converters.dateToTimestamp(entity.transferenciaFecha);
                        if (tmp == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindLong(2, tmp);
                        }
                        if (entity.transferenciaDescripcion == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindString(3, entity.transferenciaDescripcion);
                        }
                        statement.bindLong(4, entity.cuentaOrigenId);
                        statement.bindLong(5, entity.cuentaDestinoId);
                        // transferenciaCierreId and, at position 16, transferenciaMovProgId are
                        // boxed Integers, unboxed only when not null.
                        if (entity.transferenciaCierreId == null) {
                            statement.bindNull(6);
                        } else {
                            statement.bindLong(6, entity.transferenciaCierreId);
                        }
                        statement.bindLong(7, entity.movimientoOrigenId);
                        statement.bindLong(8, entity.movimientoDestinoId);
                        // The float fields are widened to double; a value such as 1.1f is bound as
                        // 1.100000023841858.
                        statement.bindDouble(9, (double) entity.movimientoOrigenImporte);
                        statement.bindDouble(10, (double) entity.movimientoDestinoImporte);
                        statement.bindDouble(11, (double) entity.movimientoTipoCambio);
                        // The three BigDecimal amounts at positions 12 to 14 use the string
                        // converter, so a null result becomes NULL.
                        final String tmp_1 = Converters.bigDecimalToString(entity.movimientoOrigenMonto);
                        if (tmp_1 == null) {
                            statement.bindNull(12);
                        } else {
                            statement.bindString(12, tmp_1);
                        }
                        final String tmp_2 = Converters.bigDecimalToString(entity.movimientoDestinoMonto);
                        if (tmp_2 == null) {
                            statement.bindNull(13);
                        } else {
                            statement.bindString(13, tmp_2);
                        }
                        final String tmp_3 = Converters.bigDecimalToString(entity.movimientoTipoCambioImp);
                        if (tmp_3 == null) {
                            statement.bindNull(14);
                        } else {
                            statement.bindString(14, tmp_3);
                        }
                        statement.bindLong(15, entity.movimientoTipoCambioOperacion);
                        if (entity.transferenciaMovProgId == null) {
                            statement.bindNull(16);
                        } else {
                            statement.bindLong(16, entity.transferenciaMovProgId);
                        }
                        if (entity.transferenciaFSId == null) {
                            statement.bindNull(17);
                        } else {
                            statement.bindString(17, entity.transferenciaFSId);
                        }
                        statement.bindLong(18, entity.transferenciaEstado);
                        // Position 19 is the WHERE id and equals position 1, so a transferencia
                        // with id 5 updates only row 5 and keeps that id. If no row has that id,
                        // nothing is updated.
                        statement.bindLong(19, entity.transferenciaId);
                        return;
                            }
                        }
                    }
}
