/*
 * Writes new rows for two different tables through one Room insertion adapter, switching on the
 * type fixed at construction. createQuery picks the INSERT text, and bind fills its placeholders
 * from an ExclusionEntity or a TransferenciaRow. Both switches read the same field, so one
 * instance always pairs one SQL text with the matching binder. Dates become timestamps and
 * BigDecimals become strings through Converters before binding, and each nullable value that comes
 * back null is bound as SQL NULL.
 */
package app.finance.dao;

import com.fentavo.expenless.Auxiliares.Converters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

// Type 0 inserts an ExclusionEntity, any other type a TransferenciaRow
public final class MovimientoInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Read by both createQuery and bind, so the two always agree; because it is final, one
     * instance can never switch tables.
     */
    public final int type;

    public MovimientoInsertAdapter(final RoomDatabase database, final int type) {
        super(database);
        this.type = type;
    }

    @Override
        public String createQuery() {
                        switch (type) {
                            case 0:
                                // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose
                                // id is still 0 is inserted without an explicit id instead of with
                                // id 0. Any other id, say 7, is written as given. OR ABORT stops
                                // the statement on a constraint conflict, such as a duplicate id.
                                return "INSERT OR ABORT INTO `MovimientoProgramadoExclusion` (`ExclusionId`,`ExclusionFSId`,`ExclusionMovimientoProgramadoId`,`ExclusionDate`,`ExclusionAccion`,`ExclusionEstado`,`ExclusionImporte`,`ExclusionSubcategoriaId`,`ExclusionCuentaId`,`ExclusionDescripcion`,`ExclusionTransfCuentaDestinoId`,`ExclusionTransfImporteDestino`,`TipoCambioImp`,`TipoCambioOperacion`,`ExclusionHora`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                            default:
                                // The same nullif rule applies to TransferenciaId, and the 18
                                // placeholders must line up one by one with the binds in the
                                // default branch.
                                return "INSERT OR ABORT INTO `Transferencia` (`TransferenciaId`,`TransferenciaFecha`,`TransferenciaDescripcion`,`CuentaOrigenId`,`CuentaDestinoId`,`TransferenciaCierreId`,`MovimientoOrigenId`,`MovimientoDestinoId`,`MovimientoOrigenMonto`,`MovimientoDestinoMonto`,`MovimientoTipoCambio`,`MovimientoOrigenImporte`,`MovimientoDestinoImporte`,`MovimientoTipoCambioImp`,`MovimientoTipoCambioOperacion`,`TransferenciaMovProgId`,`TransferenciaFSId`,`TransferenciaEstado`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                        }
                }
    @Override
        public void bind(final SupportSQLiteStatement statement, final Object item) {
                        // The item is cast without a check, so passing the wrong entity type for
                        // this adapter's type throws ClassCastException at bind time.
                        switch (type) {
                            case 0: {
                                final ExclusionEntity exclusion = (ExclusionEntity) item;
                                // Binds the raw id; a 0 here is what nullif in the SQL turns into
                                // NULL.
                                statement.bindLong(1, exclusion.id);
                                if (exclusion.fsId == null) {
                                    statement.bindNull(2);
                                } else {
                                    statement.bindString(2, exclusion.fsId);
                                }
                                statement.bindLong(3, exclusion.movimientoProgramadoId);
                                // The converted value may be null, and that case is bound as SQL
                                // NULL rather than passed to bindLong; hora at position 15 follows
                                // the same pattern.
                                final Long tmpDate = Converters.dateToTimestamp(exclusion.fecha);
                                if (tmpDate == null) {
                                    statement.bindNull(4);
                                } else {
                                    statement.bindLong(4, tmpDate);
                                }
                                // accion, estado and later operacion are primitive ints, so they
                                // are always bound as numbers and never as NULL.
                                statement.bindLong(5, exclusion.accion);
                                statement.bindLong(6, exclusion.estado);
                                // BigDecimal amounts are bound as strings produced by Converters,
                                // not as numbers, and a null result binds NULL; the same holds at
                                // positions 12 and 13.
                                final String tmpImporte = Converters.bigDecimalToString(exclusion.importe);
                                if (tmpImporte == null) {
                                    statement.bindNull(7);
                                } else {
                                    statement.bindString(7, tmpImporte);
                                }
                                if (exclusion.subcategoriaId == null) {
                                    statement.bindNull(8);
                                } else {
                                    // The boxed ids are unboxed with intValue and widened to long
                                    // for bindLong. The null check before each one avoids an
                                    // unboxing NullPointerException.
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
                                statement.bindLong(14, exclusion.operacion);
                                final Long tmpHora = Converters.dateToTimestamp(exclusion.hora);
                                if (tmpHora == null) {
                                    statement.bindNull(15);
                                } else {
                                    statement.bindLong(15, tmpHora);
                                }
                                // Returning here keeps the case block from falling through into
                                // the default branch, where the cast to TransferenciaRow would
                                // throw on an ExclusionEntity.
                                return;
                            }
                            default: {
                        // Any type other than 0 reaches here, and the item must then be a
                        // TransferenciaRow.
                        final TransferenciaRow entity = (TransferenciaRow) item;
                        // Position 1 feeds nullif in the SQL, so a transferenciaId of 0 is
                        // inserted as NULL.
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
                        if (entity.transferenciaCierreId == null) {
                            statement.bindNull(6);
                        } else {
                            // transferenciaCierreId is a boxed Integer and is unboxed only after
                            // the null check; transferenciaMovProgId at position 16 follows the
                            // same rule.
                            statement.bindLong(6, entity.transferenciaCierreId);
                        }
                        statement.bindLong(7, entity.movimientoOrigenId);
                        statement.bindLong(8, entity.movimientoDestinoId);
                        // The three float fields are widened to double for bindDouble, which can
                        // expose float rounding: 0.1f, for example, is bound as
                        // 0.10000000149011612.
                        statement.bindDouble(9, (double) entity.movimientoOrigenImporte);
                        statement.bindDouble(10, (double) entity.movimientoDestinoImporte);
                        statement.bindDouble(11, (double) entity.movimientoTipoCambio);
                        // The three BigDecimal amounts at positions 12 to 14 go through the same
                        // string conversion as the exclusion amounts, and a null result is bound
                        // as NULL.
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
                        // movimientoTipoCambioOperacion and transferenciaEstado are primitive ints
                        // and are always bound as numbers.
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
                        return;
                            }
                        }
                    }
}
