/*
 * Static helpers that move financial movements between Firestore, the local database and the
 * screens that list them. Downloads go fetchUpdatedSince, then parseSnapshots, which runs
 * linkFirestoreRefs to resolve cloud ids to local rows and saveFromCloud to insert, replace or
 * delete them. Uploads go through uploadMovimiento, uploadPending and markDeletedInFirestore, each
 * writing one WriteBatch and bumping the user's lastUpdateMovimientos timestamp. For display,
 * prepareMovimiento loads transfer legs and then converts currency in place, and buildResumen,
 * buildCategoryTotals and the summing methods build on it. Import code keeps pending category
 * mappings in hash maps that saveMappings finally persists.
 */
package app.movements;

import firestore.CollectionRefs;
import firestore.FieldMapBuilder;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.fentavo.expenless.R;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTBalance;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTCategoriaMapping;
import com.fentavo.expenless.TiposDatos.DTCategoriaMonto;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.DTMovimientoResumen;
import com.fentavo.expenless.TiposDatos.DTQueryParms;
import com.fentavo.expenless.TiposDatos.DTReconocimiento;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.fentavo.expenless.TiposDatos.DTTipoCambio;
import com.fentavo.expenless.TiposDatos.DTTransferencia;
import com.fentavo.expenless.TiposDatos.Export.DTImportData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.finance.dao.Categoria;
import app.finance.dao.EtiquetaEntity;
import app.finance.dao.IntPair;
import app.finance.dao.MovimientoData;
import app.finance.dao.MovimientoDao;
import app.finance.dao.ReconocimientoDao2;
import app.finance.dao.ReconocimientoLinkDao;
import app.finance.dao.SubCategoria;
import app.finance.dao.TransferenciaDao;
import app.finance.dao.TransferenciaRow;

import app.sync.MovementSync;
import app.sync.MovimientoRepo;

import app.util.DateUtils;

import backup.IdRemover;

import serializers.MovimientoFirestoreMapper;

/**
 * Helper para operaciones sobre DTMovimiento.
 */
public final class MovimientoHelper {
    /**
     * Mirrors one downloaded movement into the local database, keyed by its Firestore id. A
     * movement flagged as deleted removes the local copy through deleteMovimiento. Any other
     * movement is inserted or replaced, and its tag links are then rebuilt from the cloud list.
     */
    public static void saveFromCloud(Context context, DTMovimiento movimiento) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(context);
        if (movimiento.getMovimientoEliminado()) {
            // May be null when the movement never reached this device; deleteMovimiento does
            // nothing for a null movement.
            DTMovimiento local = db.getMovimientoDao().findByFsIdMovimiento(movimiento.getMovimientoFSId());
            
            deleteMovimiento(db.getMovimientoDao(), db.getReconocimientoLinkDao(), db.getReconocimientoDao2(), db.getTransferenciaDao(), db.getIdRemover(), local);
        } else {
            DTMovimiento local = db.getMovimientoDao().findByFsIdMovimiento(movimiento.getMovimientoFSId());
            if (local == null) {
                // The new row id is written back onto the movement so the tag links below point at
                // the local row.
                long id = db.getMovimientoDao().insertMovimiento(new MovimientoData(movimiento));
                movimiento.setMovimientoId((int) id);
            } else {
                // Reusing the local primary key makes the replace overwrite the existing row
                // instead of adding a second row with the same Firestore id.
                movimiento.setMovimientoId(local.getMovimientoId());
                db.getMovimientoDao().replaceMovimiento(new MovimientoData(movimiento));
            }

            // Assign etiquetas
            FinanzasDataBase movdb = FinanzasDataBase.getDatabase(context);
            List<DTEtiqueta> etiquetas = movimiento.getEtiquetas();
            // Old links are cleared first, so the cloud tag list fully replaces them; a null list
            // leaves the movement with no tags.
            movdb.getReconocimientoLinkDao().deleteByMovimiento(movimiento.getMovimientoId());

            if (etiquetas != null) {
                for (DTEtiqueta etiqueta : etiquetas) {
                    // Tags not yet known locally are skipped, so their link is not created until a
                    // later sync brings the tag itself.
                    EtiquetaEntity etiquetaLocal = movdb.getEtiquetaDao().findEtiquetaByFSId(etiqueta.getEtiquetaFSId());
                    if (etiquetaLocal != null) {
                        int etiquetaId = etiquetaLocal.id;
                        // Copying the local id onto the cloud tag lets updateEtiqueta write the
                        // cloud values over the existing local row.
                        etiqueta.setEtiquetaId(etiquetaId);
                        movdb.getEtiquetaDao().updateEtiqueta(new EtiquetaEntity(etiqueta));
                        movdb.getReconocimientoLinkDao().insert(new IntPair(etiquetaId, movimiento.getMovimientoId()));
                    }
                }
            }
        }
    }

    /**
     * Resolves category and subcategory names for one imported row and records them in the pending
     * mapping for its sign: signo -1 uses the expense map and any other value uses the income map.
     * Both maps are keyed by category name and are shared across rows, so later rows of the same
     * category reuse the entry created by an earlier one. New entries are kept in memory only;
     * saveMappings writes them to the database afterwards.
     */
    public static void assignImportCategory(FinanzasDataBase financeDatabase, HashMap<String, DTCategoriaMapping> categoriaMappingHashMapIngresos, HashMap<String, DTCategoriaMapping> categoriaMappingHashMapGastos, DTMovimiento movImp, DTImportData itemRec) {
        SubCategoria subCat = null;
        DTSubCategoria subCatMovimiento = null;

        // The lookup is driven by the row's sign and subcategory name.
        subCatMovimiento = financeDatabase.getSubCategoriaDao().getByCategoryAndName(itemRec.getMovimientoSigno(), itemRec.getMovimientoSubCategoriaNombre());

        // A subcategory unknown to the database becomes a placeholder whose category name is the
        // subcategory name itself, so an unknown "Cafe" yields category "Cafe" with subcategory
        // "Cafe".
        if (subCatMovimiento == null) {
            subCatMovimiento= new DTSubCategoria(itemRec.getMovimientoSubCategoriaNombre()) ;
            subCatMovimiento.setCategoriaNombre(itemRec.getMovimientoSubCategoriaNombre());
        }

        movImp.setMovimientoCategoriaNombre(subCatMovimiento.getCategoriaNombre());
        movImp.setMovimientoSubCategoriaNombre(subCatMovimiento.getSubCategoriaNombre());

        DTCategoriaMapping dtCategoriaMapping = null;
        // Only -1 counts as expense; 0 and 1 both fall into the income map.
        if (itemRec.getMovimientoSigno() == -1) {
            if (categoriaMappingHashMapGastos.get(subCatMovimiento.getCategoriaNombre())!=null)
                dtCategoriaMapping = categoriaMappingHashMapGastos.get(subCatMovimiento.getCategoriaNombre());
        } else {
            if (categoriaMappingHashMapIngresos.get(subCatMovimiento.getCategoriaNombre())!=null)
                dtCategoriaMapping = categoriaMappingHashMapIngresos.get(subCatMovimiento.getCategoriaNombre());
        }

        if (dtCategoriaMapping != null){
            subCat = null;
            // The subcategory inside the mapping is looked up by the name taken from the import
            // row.
            if (dtCategoriaMapping.getSubcategoriasIDsMapping().get(itemRec.getMovimientoSubCategoriaNombre()) != null) {
                subCat = dtCategoriaMapping.getSubcategoriasIDsMapping().get(itemRec.getMovimientoSubCategoriaNombre());
            }
            if (subCat == null) {
                // A subcategory missing from an existing mapping is created from the database or
                // placeholder values and takes the parent category's icon.
                subCat = new SubCategoria(subCatMovimiento);
                subCat.icono = dtCategoriaMapping.getCategoria().icono;
            }
            // Stored under its own name so the next row with that subcategory finds it in the
            // mapping.
            dtCategoriaMapping.getSubcategoriasIDsMapping().put(subCat.nombre, subCat);

        } else {

            // No pending mapping for this category name yet: a new one is created holding the
            // category and this single subcategory.
            dtCategoriaMapping = new DTCategoriaMapping();
            Categoria categoria = new Categoria((subCatMovimiento.getCategoriaNombre()), itemRec.getMovimientoSigno());
            // The category id comes from the subcategory lookup; saveMappings inserts only
            // categories whose id is 0 and keeps any other id as it is.
            categoria.id = (subCatMovimiento.getCategoriaId());
            dtCategoriaMapping.setCategoria(categoria);
            dtCategoriaMapping.setSubcategoriasIDsMapping(new HashMap<String, SubCategoria>());
            subCat = new SubCategoria(subCatMovimiento);
            dtCategoriaMapping.getSubcategoriasIDsMapping().put(subCat.nombre, subCat);
            
            if (itemRec.getMovimientoSigno() == -1) {
                categoriaMappingHashMapGastos.put(dtCategoriaMapping.getCategoria().nombre, dtCategoriaMapping);
            } else {
                categoriaMappingHashMapIngresos.put(dtCategoriaMapping.getCategoria().nombre, dtCategoriaMapping);
            }

        }
        // Reports the resolved category name back onto the import row.
        itemRec.setMovimientoCategoriaNombre(dtCategoriaMapping.getCategoria().nombre);

    }

    /**
     * Makes sure the mapping has an entry for the given subcategory name. It checks the mapping
     * first, then the database by category id, name and description, and otherwise builds a new
     * subcategory with default color and colorful flag. Entries that already exist in the mapping
     * are left untouched.
     */
    public static void ensureSubCategoryMapping(FinanzasDataBase financeDatabase, DTCategoriaMapping dtCategoriaMapping, String movimientoSubCategoriaNombre, String movimientoSubCategoriaDescripcion, int movimientoCategoriaId) {
        SubCategoria subCat = dtCategoriaMapping.getSubcategoriasIDsMapping().get(movimientoSubCategoriaNombre) == null ? null : (SubCategoria) dtCategoriaMapping.getSubcategoriasIDsMapping().get(movimientoSubCategoriaNombre);
        if (subCat == null) {
            // Only reached when the mapping has no entry under this name.
            DTSubCategoria subCatMovimiento = financeDatabase.getSubCategoriaDao().getByCategoryNameDescription(movimientoCategoriaId, movimientoSubCategoriaNombre, movimientoSubCategoriaDescripcion);

            if (subCatMovimiento == null) {
                subCat = new SubCategoria(0);
                subCat.nombre = (movimientoSubCategoriaNombre);
                // The description is filled with the name, not with the description argument.
                subCat.descripcion = (movimientoSubCategoriaNombre);
                subCat.color = ("category1");
                subCat.iconIsColorful = (false);
                subCat.icono = ("ic_cat_uncat");
                // The parent category's icon is the one kept, since it is assigned after the
                // default icon.
                subCat.icono = dtCategoriaMapping.getCategoria().icono;
                dtCategoriaMapping.getSubcategoriasIDsMapping().put(movimientoSubCategoriaNombre, subCat);
            } else {
                dtCategoriaMapping.getSubcategoriasIDsMapping().put(movimientoSubCategoriaNombre, new SubCategoria(subCatMovimiento));
            }
        }
    }

    /**
     * Turns a date-ordered list into a flat list for a sectioned view, inserting a header row
     * before each run of movements on the same day, or in the same month when mGranularidad is 1.
     * Each header holds the run's expense sum in movimientoImporte and its income sum in
     * movimientoImportePositivo. Only consecutive runs are grouped, so an unsorted input produces
     * repeated headers for one date. Example: day 3 with -10 and +25, then day 4 with -5, yields
     * header(day 3, -10, 25), the two rows, header(day 4, -5, 0), and the last row.
     */
    public static ArrayList groupByDate(int mGranularidad, List<DTMovimiento> movimientos, boolean mostrarTransferencias) {
        BigDecimal ingresosDia = BigDecimal.ZERO;
        BigDecimal gastosDia = BigDecimal.ZERO;

        Date fechaActual = null;
        int i = 0;
        int posGrupo = 0;
        ArrayList<DTMovimiento> movimientosFix = new ArrayList<>();
        // cont tracks the size of the output list, so posGrupo can index the header of the open
        // group.
        int cont = 0;

        for (DTMovimiento movimiento : movimientos) {
            // -6: fila de movimiento; -3 / -2: cabecera de mes / de día; granularidad 1: mensual
            movimiento.setMovimientoTipoItem(-6);
            movimiento.setMovimientoFechaAnio(DateUtils.getYear(movimiento.getMovimientoFecha()));
            movimiento.setMovimientoFechaMes(DateUtils.getMonth(movimiento.getMovimientoFecha()));
            movimiento.setMovimientoFechaDia(DateUtils.getDayOfMonth(movimiento.getMovimientoFecha()));
            // The first movement always opens the first group.
            if (i == 0) {
                // The first header's date is truncated to the start of the day.
                fechaActual = DateUtils.startOfDay(movimiento.getMovimientoFecha());
                if (movimiento.getMovimientoCategoriaTipo() != 1 || mostrarTransferencias) {
                    // Negative signed amounts add to expenses; zero or positive amounts add to
                    // income.
                    if (movimiento.getMovimientoMontoConSigno().compareTo(BigDecimal.ZERO) < 0) {
                        gastosDia = gastosDia.add(movimiento.getMovimientoMontoConSigno());
                    } else {
                        ingresosDia = ingresosDia.add(movimiento.getMovimientoMontoConSigno());
                    }
                }
                DTMovimiento movimientoFix = new DTMovimiento();
                movimientoFix.setMovimientoFecha(fechaActual);
                movimientoFix.setMonedaCuentaAnterior(movimiento.getMovimientoCuentaMonedaId());
                movimientoFix.setDistintaMoneda(false);
                movimientoFix.setMovimientoCuentaMonedaSimbolo(movimiento.getMovimientoCuentaMonedaSimbolo());

                if (mGranularidad == 1) {
                    movimientoFix.setMovimientoTipoItem(-3);
                } else {
                    movimientoFix.setMovimientoTipoItem(-2);
                }
                movimientosFix.add(movimientoFix);
                // cont is still 0 here, so the first header sits at index 0.
                posGrupo = cont;
                cont++;
            } else {
                // Read as (same day and not monthly) or (same month and monthly); the monthly test
                // compares only the month value from DateUtils.getMonth.
                if ((DateUtils.compareDays(fechaActual, movimiento.getMovimientoFecha())) == 0 && mGranularidad != 1 || (DateUtils.getMonth(fechaActual) == movimiento.getMovimientoFechaMes()) && mGranularidad == 1)
                {
                    if (movimiento.getMovimientoCategoriaTipo() != 1 || mostrarTransferencias) {
                        if (movimiento.getMovimientoMontoConSigno().compareTo(BigDecimal.ZERO) < 0) {
                            gastosDia = gastosDia.add(movimiento.getMovimientoMontoConSigno());
                        } else {
                            ingresosDia = ingresosDia.add(movimiento.getMovimientoMontoConSigno());
                        }
                    }
                    // The header's monedaCuentaAnterior starts at the opening movement's currency
                    // id. Any later different id marks the group as mixed-currency.
                    if (movimientosFix.get(posGrupo).getMonedaCuentaAnterior() == 0) {
                        movimientosFix.get(posGrupo).setMonedaCuentaAnterior(movimiento.getMovimientoCuentaMonedaId());
                    } else if (movimientosFix.get(posGrupo).getMonedaCuentaAnterior() != movimiento.getMovimientoCuentaMonedaId()) {
                        movimientosFix.get(posGrupo).setDistintaMoneda(true);
                    }
                } else {
                    // The date changed: the open group's totals are written into its header before
                    // the accumulators restart.
                    movimientosFix.get(posGrupo).setMovimientoImporte(gastosDia);
                    movimientosFix.get(posGrupo).setMovimientoImportePositivo(ingresosDia);
                    gastosDia = BigDecimal.ZERO;
                    ingresosDia = BigDecimal.ZERO;
                    // Later headers take the movement's date as it is, without the start-of-day
                    // truncation used for the first header.
                    fechaActual = movimiento.getMovimientoFecha();
                    if (movimiento.getMovimientoCategoriaTipo() != 1 || mostrarTransferencias) {
                        // gastosDia was just reset to zero, so this is the same sign test as in
                        // the other branches.
                        if (movimiento.getMovimientoMontoConSigno().compareTo(gastosDia) < 0) {
                            gastosDia = movimiento.getMovimientoMontoConSigno();
                        } else {
                            ingresosDia = movimiento.getMovimientoMontoConSigno();
                        }
                    }
                    DTMovimiento movimientoFix = new DTMovimiento();
                    movimientoFix.setMovimientoFecha(fechaActual);
                    movimientoFix.setMonedaCuentaAnterior(movimiento.getMovimientoCuentaMonedaId());
                    movimientoFix.setDistintaMoneda(false);
                    movimientoFix.setMovimientoCuentaMonedaSimbolo(movimiento.getMovimientoCuentaMonedaSimbolo());

                    if (mGranularidad == 1) {
                        movimientoFix.setMovimientoTipoItem(-3);
                    } else {
                        movimientoFix.setMovimientoTipoItem(-2);
                    }
                    movimientosFix.add(movimientoFix);
                    // After the increment, cont - 1 is the index of the header just added.
                    cont++;
                    posGrupo = cont - 1;
                }
            }
            // The last movement has no following date change to close its group, so the totals are
            // written here.
            if (i == movimientos.size() - 1) {
                movimientosFix.get(posGrupo).setMovimientoImporte(gastosDia);
                movimientosFix.get(posGrupo).setMovimientoImportePositivo(ingresosDia);
                gastosDia = BigDecimal.ZERO;
                ingresosDia = BigDecimal.ZERO;
            }
            // Every movement row is added right after its group header, or after earlier rows of
            // the same group.
            movimientosFix.add(movimiento);
            cont++;
            i++;
        }
        return movimientosFix;
    }

    /**
     * Converts only when a target currency id is set, differs from the movement's account currency
     * and conversion is being shown. For a transfer whose other leg is already in the target
     * currency, the other leg's recorded amount and symbol are shown instead of a rate. Example: a
     * USD to EUR transfer viewed in EUR shows the USD leg with the EUR leg's amount. Other
     * movements use the rate in tipoCambio keyed by the movement's account id. Because
     * mostrarConvertido is tested first, tipoCambio may be null whenever it is false.
     */
    public static void applyCurrencyConversion(boolean mostrarConvertido, DTMovimiento m, HashMap<Integer, DTTipoCambio> tipoCambio, int mCurrencyAccountId) {
        /**
         Wrapper function to convert currency of a movement based on exchange rate between two accounts
         */
        if (mCurrencyAccountId != 0 && mCurrencyAccountId != m.getMovimientoCuentaMonedaId() && mostrarConvertido) {

            // Only reached when the movement carries data for either kind of transfer.
            if ((m.getDtTransferencia() != null || m.getDtMovimientoProgramadoTransferencia() != null)) {
                // The else further down belongs to the inner condition, so with no completed
                // transfer nothing happens here and only the scheduled-transfer block can act.
                if (m.getDtTransferencia() != null)
                if ((m.getDtTransferencia().getCuentaOrigenId() == m.getMovimientoCuentaId() && m.getDtTransferencia().getCuentaDestinoMonedaId()==mCurrencyAccountId) ||
                        (m.getDtTransferencia().getCuentaDestinoId() == m.getMovimientoCuentaId() && m.getDtTransferencia().getCuentaOrigenMonedaId()==mCurrencyAccountId)){
                        // The movement is the origin leg and the target is the destination
                        // currency: the destination amount and symbol replace its own, which are
                        // kept as the original.
                        if (m.getMovimientoId() == m.getDtTransferencia().getMovimientoOrigenId() && m.getDtTransferencia().getCuentaDestinoMonedaId()==mCurrencyAccountId) {
                                m.setMovimientoOriginalImp(m.getMovimientoImporte());
                                m.setMovimientoCuentaMonedaSimbolo(m.getDtTransferencia().getCuentaDestinoMonedaSimbolo());
                                m.setMovimientoImporte(m.getDtTransferencia().getMovimientoDestinoMonto());
                                m.setMovimientoOriginalMonedaSimb(m.getDtTransferencia().getCuentaOrigenMonedaSimbolo());
                        } else if (m.getMovimientoId() == m.getDtTransferencia().getMovimientoDestinoId() && m.getDtTransferencia().getCuentaOrigenMonedaId()==mCurrencyAccountId) {
                                m.setMovimientoOriginalImp(m.getMovimientoImporte());
                                m.setMovimientoOriginalMonedaSimb(m.getDtTransferencia().getCuentaDestinoMonedaSimbolo());
                                m.setMovimientoImporte(m.getDtTransferencia().getMovimientoOrigenMonto());
                                m.setMovimientoCuentaMonedaSimbolo(m.getDtTransferencia().getCuentaOrigenMonedaSimbolo());
                        }

                }else {
                    // The transfer's other side is not in the target currency, so the plain rate
                    // is applied.
                    convertAmount(tipoCambio.get(m.getMovimientoCuentaId()), m);
                }

                if  (m.getDtMovimientoProgramadoTransferencia() != null )
                    if ((m.getDtMovimientoProgramadoTransferencia().getMovimientoProgramadoCuentaId() == m.getMovimientoCuentaId() && m.getDtMovimientoProgramadoTransferencia().getMovProgTransfCuentaDestinoMonedaId()==mCurrencyAccountId) ||
                            (m.getDtMovimientoProgramadoTransferencia().getMovProgTransfCuentaDestinoId() == m.getMovimientoCuentaId() && m.getDtMovimientoProgramadoTransferencia().getMovimientoProgramadoCuentaMonedaId()==mCurrencyAccountId)){
                        
                        // The rate entry is used here only for the two account symbols; the
                        // amounts come from the scheduled transfer itself. With no entry the
                        // movement stays unchanged.
                        DTTipoCambio tipoCambioUnique = tipoCambio.get(m.getMovimientoCuentaId());

                        if (tipoCambioUnique != null) {
                            DTCuenta cuentaOrigen = tipoCambioUnique.getCuentaOrigen();
                            DTCuenta cuentaDestino = tipoCambioUnique.getCuentaDestino();

                            if (m.getMovimientoCuentaId() == m.getDtMovimientoProgramadoTransferencia().getMovimientoProgramadoCuentaId() && m.getDtMovimientoProgramadoTransferencia().getMovProgTransfCuentaDestinoMonedaId()==mCurrencyAccountId) {
                                m.setMovimientoOriginalImp(m.getMovimientoImporte());
                                m.setMovimientoCuentaMonedaSimbolo(cuentaDestino.getCuentaMonedaSimbolo());
                                m.setMovimientoImporte(m.getDtMovimientoProgramadoTransferencia().getMovProgTransfDestinoImporte());
                                m.setMovimientoOriginalMonedaSimb(cuentaOrigen.getCuentaMonedaSimbolo());
                            } else if (m.getMovimientoCuentaId() == m.getDtMovimientoProgramadoTransferencia().getMovProgTransfCuentaDestinoId() && m.getDtMovimientoProgramadoTransferencia().getMovimientoProgramadoCuentaMonedaId()==mCurrencyAccountId) {
                                m.setMovimientoOriginalImp(m.getMovimientoImporte());
                                m.setMovimientoOriginalMonedaSimb(cuentaOrigen.getCuentaMonedaSimbolo());
                                m.setMovimientoImporte(m.getDtMovimientoProgramadoTransferencia().getMovimientoProgramadoImporte());
                                m.setMovimientoCuentaMonedaSimbolo(cuentaDestino.getCuentaMonedaSimbolo());
                            }
                        }
                    }else{
                        // The scheduled transfer does not involve the target currency, so the
                        // plain rate is applied.
                        convertAmount(tipoCambio.get(m.getMovimientoCuentaId()), m);
                    }
            } else {
                // Ordinary movements, which are not transfers, are converted by rate.
                convertAmount(tipoCambio.get(m.getMovimientoCuentaId()), m);
            }
        }
    }

    /**
     * Readies one movement for display. For a transfer (categoria tipo 1) with no transfer data
     * attached, it loads the transfer and both legs' amounts and symbols so that
     * applyCurrencyConversion can use them. It then converts the amount in place. The amount is
     * rewritten on the object itself, so a second call on the same movement converts an already
     * converted amount.
     */
    public static void prepareMovimiento(DTMovimiento m, MovimientoRepo movimientoRepo, MovementSync movementSync, boolean mostrarConvertido, HashMap<Integer, DTTipoCambio> tipoCambio, int mCurrencyAccountId) {
        // categoría tipo 1: transferencia
        if (m.getMovimientoCategoriaTipo() == 1 && m.getDtTransferencia() == null && m.getDtMovimientoProgramadoTransferencia() == null) {
            int movimientoId = m.getMovimientoId();
            // Looked up by this movement's id, which may be either the origin or the destination
            // leg.
            DTTransferencia transferencia = movementSync.movementDao.findTransferenciaByMovimientoId(movimientoId);
            if (transferencia != null) {
                m.setDtTransferencia(transferencia);
                // Decides which leg this movement is; the other leg is loaded by id to read its
                // amount and symbol.
                if (transferencia.getMovimientoOrigenId() == m.getMovimientoId()) {
                    int movimientoDestinoId = transferencia.getMovimientoDestinoId();
                    DTMovimiento mDestino = movimientoRepo.movimientoDao.loadMovimiento(movimientoDestinoId);
                    transferencia.setMovimientoDestinoMonto(mDestino.getMovimientoImporte());
                    transferencia.setMovimientoOrigenMonto(m.getMovimientoImporte());
                    transferencia.setCuentaDestinoMonedaSimbolo(mDestino.getMovimientoCuentaMonedaSimbolo());
                    transferencia.setCuentaOrigenMonedaSimbolo(m.getMovimientoCuentaMonedaSimbolo());
                } else {
                    int movimientoOrigenId = transferencia.getMovimientoOrigenId();
                    DTMovimiento mOrigen = movimientoRepo.movimientoDao.loadMovimiento(movimientoOrigenId);
                    transferencia.setMovimientoOrigenMonto(mOrigen.getMovimientoImporte());
                    transferencia.setMovimientoDestinoMonto(m.getMovimientoImporte());
                    transferencia.setCuentaOrigenMonedaSimbolo(mOrigen.getMovimientoCuentaMonedaSimbolo());
                    transferencia.setCuentaDestinoMonedaSimbolo(m.getMovimientoCuentaMonedaSimbolo());
                }
            }
        }
        applyCurrencyConversion(mostrarConvertido, m, tipoCambio,
                mCurrencyAccountId);
    }

    /**
     * Prepares every movement and returns them in a new list. They are the same objects, now
     * modified. A null input gives an empty list.
     */
    public static ArrayList processMovimientos(int mCurrencyAccountId, Context context, HashMap<Integer, DTTipoCambio> tipoCambio, List<DTMovimiento> movimientos, boolean mostrarConvertido) {
        ArrayList<DTMovimiento> resultado = new ArrayList<>();
        MovimientoRepo movimientoRepo = new MovimientoRepo(context);
        MovementSync movementSync = new MovementSync(context);
        if (movimientos != null) {
            for (DTMovimiento m : movimientos) {
                prepareMovimiento(m, movimientoRepo, movementSync, mostrarConvertido, tipoCambio, mCurrencyAccountId);
                resultado.add(m);
            }
        }
        return resultado;
    }

    /** Aplica la tasa de cambio al importe; devuelve true si no hay tasa. */
    public static boolean convertAmount(DTTipoCambio tc, DTMovimiento m) {
        if (tc != null) {
            // Example: an amount of 100 with a rate of 0.9 becomes 90, and 100 is kept as the
            // original amount.
            BigDecimal resultado = m.getMovimientoImporte().multiply(tc.getTipoCambioImp());
            m.setMovimientoOriginalImp(m.getMovimientoImporte());
            // Symbols change only for the accounts the rate entry holds; a missing account leaves
            // that symbol as it was.
            if (tc.getCuentaOrigen() != null)
                m.setMovimientoOriginalMonedaSimb(tc.getCuentaOrigen().getCuentaMonedaSimbolo());
            if (tc.getCuentaDestino() != null)
                m.setMovimientoCuentaMonedaSimbolo(tc.getCuentaDestino().getCuentaMonedaSimbolo());
            m.setMovimientoImporte(resultado);
            return false;
        }
        return true;
    }

    /** Persiste categorias y subcategorias nuevas via DAOs; devuelve cuantas subcategorias se guardaron. */
    public static int saveMappings(FinanzasDataBase db, Map<String, DTCategoriaMapping> importCategoriaMap) {
        // Categories are inserted before their subcategories so each new subcategory can receive
        // its parent's new id.
        int subCategoriasSaved = 0;
        for (DTCategoriaMapping importCategoria : importCategoriaMap.values()) {
            // An id of 0 marks a category not yet in the database; the returned row id is stored
            // back on the mapping.
            if (importCategoria.getCategoria().id == 0) {
                int catId = (int) db.getCategoriaDaoContract().insert(importCategoria.getCategoria());
                importCategoria.getCategoria().id = (catId);
            }

            for (SubCategoria importSubCategoria : importCategoria.getSubcategoriasIDsMapping().values()) {
                // Subcategories that already have an id are left alone and not counted; only
                // inserts add to the returned count.
                if (importSubCategoria.subCategoriaId == 0) {
                    importSubCategoria.categoriaId = (importCategoria.getCategoria().id);
                    importSubCategoria.subCategoriaId = ((int) db.getSubCategoriaDao().insert(importSubCategoria));
                    subCategoriasSaved++;
                }
            }
        }
        return subCategoriasSaved;
    }

    /**
     * Deletes a movement and its linked rows. If the movement belongs to a transfer, the transfer
     * row and both legs are removed instead, so a transfer never keeps a single orphan leg. A null
     * movement does nothing. For each affected movement the same three cleanup calls run before
     * the movement rows are deleted.
     */
    public static void deleteMovimiento(MovimientoDao movimientoDao, ReconocimientoLinkDao reconocimientoLinkDao, ReconocimientoDao2 reconocimientoDao2, TransferenciaDao transferenciaDao, IdRemover dataBackupDao, DTMovimiento delMovimiento) {
        if (delMovimiento != null) {
            dataBackupDao.remove(delMovimiento.getMovimientoId());
            reconocimientoLinkDao.deleteByMovimiento(delMovimiento.getMovimientoId());
            reconocimientoDao2.countItems(delMovimiento.getMovimientoId());

            // The transfer is looked up by the movement's id, which may be either leg.
            TransferenciaRow transferencia = transferenciaDao.findTransferenciaRowById(delMovimiento.getMovimientoId());
            if (transferencia != null) {
                transferenciaDao.deleteTransferencia(transferencia.transferenciaId);

                dataBackupDao.remove(transferencia.movimientoOrigenId);
                reconocimientoLinkDao.deleteByMovimiento(transferencia.movimientoOrigenId);
                reconocimientoDao2.countItems(transferencia.movimientoOrigenId);

                dataBackupDao.remove(transferencia.movimientoDestinoId);
                reconocimientoLinkDao.deleteByMovimiento(transferencia.movimientoDestinoId);
                reconocimientoDao2.countItems(transferencia.movimientoDestinoId);

                movimientoDao.deleteById(transferencia.movimientoOrigenId);
                movimientoDao.deleteById(transferencia.movimientoDestinoId);
            } else {
                // Not a transfer: only the movement itself is deleted.
                movimientoDao.deleteById(delMovimiento.getMovimientoId());
            }
        }
    }

    /**
     * Marks movements as deleted in Firestore instead of removing their documents. Each one gets
     * movimientoEliminado set and a fresh update time, so fetchUpdatedSince, which filters on that
     * time, returns them and saveFromCloud then removes the local copies. Movements without a
     * Firestore id were never uploaded and are skipped. All writes share one batch, so they commit
     * together or not at all.
     */
    public static void markDeletedInFirestore(String uid, List<DTMovimiento> movimientosEliminados, OnCompleteListener<Void> listener) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        WriteBatch w = db.batch();
        Date currentUpdate = DateUtils.now();
        DocumentReference userReference = db.collection("usuarios").document(uid);
        HashMap<String, Object> updates = new HashMap<>();
        // One map is reused for every document, so all share the same timestamp.
        updates.put("movimientoEliminado", true);
        updates.put("movimientoFechaActualizacion", currentUpdate);
        for (DTMovimiento del : movimientosEliminados) {
            if (del.getMovimientoFSId() != null) {
                DocumentReference docRef = userReference.collection("movimientos")
                        .document(del.getMovimientoFSId());
                w.update(docRef, updates);
            }
        }
        // The user document's timestamp is set to the same instant as the movement updates.
        w.update(userReference, "lastUpdateMovimientos", currentUpdate);
        w.commit().addOnCompleteListener(listener);
    }

    // ==================== buildResumen ====================

    public static DTMovimientoResumen buildResumen(Context context, DTQueryParms queryParms, List<DTMovimiento> movimientos,
                                                   ArrayList<DTMovimiento> movimientosPendientes,
                                                   boolean mostrarReconocimientos, boolean mostrarConvertido) {
        // Builds the summary for a query. Every movement is prepared and converted, and expenses
        // and income are summed. When receipts are grouped, each receipt becomes one row replacing
        // its item movements. Pending movements are then converted and totaled. When anything is
        // shown, a DTBalance is built whose list is grouped by month or day and starts with marker
        // rows. movimientosPendientes must not be null, as its size is read in every case.
        BigDecimal ingresos = BigDecimal.ZERO;
        BigDecimal gastos = BigDecimal.ZERO;
        BigDecimal ingresosPend = BigDecimal.ZERO;
        BigDecimal gastosPend = BigDecimal.ZERO;
        // Becomes the symbol of the first movement after preparation, so the converted symbol when
        // conversion ran.
        String mSimbolo = "";
        int cantidadGastos = 0;
        int cantidadIngresos = 0;
        int cantidadGastosPend = 0;
        int cantidadIngresosPend = 0;

        SharedPreferences sharedPrefs = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        // The principal account's currency is the conversion target; with no principal account 0
        // is passed, which turns conversion off.
        DTCuenta cuentaVisualizada = CurrencyCodeSync.getCuentaPrincipal(context, sharedPrefs);
        boolean tekeTicketAccountGrouped = sharedPrefs.getBoolean("groupTrnsTicket", true);
        boolean mostrarTransferencias = sharedPrefs.getBoolean("IncluirTransferencias", false);
        ArrayList<DTMovimiento> movimientosGroup = new ArrayList<>();

        MovimientoRepo movimientoRepo = new MovimientoRepo(context);
        MovementSync movementSync = new MovementSync(context);
        // Rates are loaded only when conversion is shown; a null map is never read otherwise.
        HashMap<Integer, DTTipoCambio> tipoCambios = mostrarConvertido ? TransferSync.getExchangeRates(context,queryParms.getCuentaIds()) : null;

        if (movimientos != null) {
            for (DTMovimiento movimientoLoop : movimientos) {
                // Receipt grouping needs all three: receipts shown, the grouping preference
                // (default true) and a principal account.
                if (mostrarReconocimientos && tekeTicketAccountGrouped && cuentaVisualizada != null) {
                    // los items de ticket se reemplazan por la fila agrupada del reconocimiento
                    if (movimientoLoop.isEsItemReconocimiento()) {
                        // The skipped item is also left out of the totals below; its amount comes
                        // back through its receipt's row.
                        continue;
                    }
                    prepareMovimiento(movimientoLoop, movimientoRepo, movementSync, mostrarConvertido, tipoCambios, cuentaVisualizada.getCuentaMonedaId());
                    movimientosGroup.add(movimientoLoop);
                } else {
                    prepareMovimiento(movimientoLoop, movimientoRepo, movementSync, mostrarConvertido, tipoCambios, cuentaVisualizada != null ? cuentaVisualizada.getCuentaMonedaId() : 0);
                    movimientosGroup.add(movimientoLoop);
                }

                // Only signs -1 and 1 count; transfers are left out unless the
                // IncluirTransferencias preference is set.
                if (movimientoLoop.getMovimientoSigno() == -1 && (movimientoLoop.getMovimientoCategoriaTipo() != 1 || mostrarTransferencias)) {
                    gastos = gastos.add(movimientoLoop.getMovimientoImporte());
                    cantidadGastos++;
                } else if (movimientoLoop.getMovimientoSigno() == 1 && (movimientoLoop.getMovimientoCategoriaTipo() != 1 || mostrarTransferencias)) {
                    ingresos = ingresos.add(movimientoLoop.getMovimientoImporte());
                    cantidadIngresos++;
                }
            }
            if (movimientos.size() > 0) {
                mSimbolo = movimientos.get(0).getMovimientoCuentaMonedaSimbolo();
            }
        }

        // fetch reconocimientos data
        if (mostrarReconocimientos && tekeTicketAccountGrouped && cuentaVisualizada != null) {
            // Receipts are read for the same accounts and date range as the query.
            int[] cuentasId = queryParms.getCuentaIds();
            Date desde = queryParms.getFechaInicio();
            Date hasta = queryParms.getFechaFin();
            int PARTIDA_CURRENCY_ACCOUNTID = cuentaVisualizada.getCuentaMonedaId();
            ArrayList<DTMovimiento> reconocimientoMovimientos = new ArrayList<>();

            SharedPreferences sharedPreferences = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
            // Receipts with no linked movement are listed as pending unless this preference,
            // default true, is off.
            boolean showRecibosPendientes = sharedPreferences.getBoolean("showRecPendientes", true);
            ArrayList<DTReconocimiento> reconocimientos = FinanzasDataBase.getDatabase(context).getReconocimientoDao().listByAccountsDates(cuentasId, desde, hasta);
            HashMap<Integer, DTTipoCambio> tipoCambiosRecon = mostrarConvertido ? TransferSync.getExchangeRates(context,cuentasId) : null;
            for (DTReconocimiento reconocimiento : reconocimientos) {
                DTMovimiento movimientoRecon = new DTMovimiento();
                BigDecimal montoRecon = BigDecimal.ZERO;
                // Starts at zero and is set again once the linked items are summed.
                movimientoRecon.setMovimientoImporte(montoRecon);
                movimientoRecon.setMovimientoCuentaId(reconocimiento.getReconocimientoCuentaId());
                movimientoRecon.setMovimientoFecha(reconocimiento.getReconocimientoFecha());
                movimientoRecon.setMovimientoSigno(-1);
                // The row stores the receipt's id, which identifies which receipt it stands for.
                movimientoRecon.setMovReconocimientoItemId(reconocimiento.getReconocimientoId());
                movimientoRecon.setMovimientoSubCategoriaNombre(context.getResources().getString(R.string.rec_receiptSubCatNombre));
                movimientoRecon.setMovimientoCategoriaNombre(context.getResources().getString(R.string.rec_receiptSubCatNombre));
                ArrayList<DTReconocimientoItem> dtReconocimientoItems = FinanzasDataBase.getDatabase(context).getReconocimientoDao2().getItemsByReconocimiento(reconocimiento.getReconocimientoId());
                // The text counts all of the receipt's items, linked or not, as in "3 items".
                movimientoRecon.setMovimientoDescripcion(dtReconocimientoItems.size() + " " + context.getResources().getString(R.string.receiptItems));
                movimientoRecon.setMovimientoNombre(dtReconocimientoItems.size() + " " + context.getResources().getString(R.string.receiptItems));
                movimientoRecon.setMovimientoCuentaDescripcion(reconocimiento.getCuentaDescripcion());
                movimientoRecon.setMovimientoCuentaMonedaSimbolo(reconocimiento.getCuentaMonedaSimbolo());
                int itemsCantidad = 0;
                int itemsUsedFlag = 0;
                for (DTReconocimientoItem reconocimientoItem : dtReconocimientoItems) {
                    // Only items linked to a movement that still exists add their amount and
                    // count.
                    if (reconocimientoItem.getItemMovimientoId() != null && reconocimientoItem.getItemMovimientoId() != 0) {
                        DTMovimiento movimiento = FinanzasDataBase.getDatabase(context).getMovimientoDao().loadMovimiento(reconocimientoItem.getItemMovimientoId());
                        if (movimiento == null) {
                            continue;
                        }
                        montoRecon = montoRecon.add(movimiento.getMovimientoImporte());
                        itemsCantidad++;
                        itemsUsedFlag = 1;
                    }
                }
                movimientoRecon.setMovimientoCantidad(itemsCantidad);
                movimientoRecon.setMovimientoImporte(montoRecon);
                // Converted after summing, so the rate is applied once to the receipt total.
                applyCurrencyConversion(mostrarConvertido, movimientoRecon, tipoCambiosRecon,
                        PARTIDA_CURRENCY_ACCOUNTID);

                // A receipt with at least one linked item is always listed; one with none is
                // listed as pending, with zero amount and count, only if the preference allows.
                if (itemsUsedFlag != 0) {
                    reconocimientoMovimientos.add(movimientoRecon);
                } else {
                    if (showRecibosPendientes == true) {
                        movimientoRecon.setReconocimientoPendiente(true);
                        reconocimientoMovimientos.add(movimientoRecon);
                    }
                }
            }
            // Receipt rows add their summed amount and item count to expenses. Example: a receipt
            // with linked items of 4 and 6 adds 10 to gastos and 2 to cantidadGastos.
            for (DTMovimiento movimientoIdx : reconocimientoMovimientos) {
                gastos = gastos.add(movimientoIdx.getMovimientoImporte());
                cantidadGastos += movimientoIdx.getMovimientoCantidad();
            }
            if (reconocimientoMovimientos.size() > 0) {
                movimientosGroup.addAll(reconocimientoMovimientos);
                // Receipt rows are appended at the end, so the list is re-sorted in the movements'
                // own date order to place them among the other rows.
                Collections.sort(movimientosGroup);
            }
        }

        // Pending movements are converted and totaled only with a principal account. They go
        // through applyCurrencyConversion alone, without the transfer loading of
        // prepareMovimiento.
        if (cuentaVisualizada != null) {
            for (DTMovimiento movimiento : movimientosPendientes) {
                applyCurrencyConversion(mostrarConvertido, movimiento, tipoCambios,
                        cuentaVisualizada.getCuentaMonedaId());
                if (movimiento.getMovimientoSigno() == -1) {
                    gastosPend = gastosPend.add(movimiento.getMovimientoImporte());
                    cantidadGastosPend++;
                } else if (movimiento.getMovimientoSigno() == 1) {
                    ingresosPend = ingresosPend.add(movimiento.getMovimientoImporte());
                    cantidadIngresosPend++;
                }
            }
            // With no regular movements, the first pending movement supplies the symbol.
            if ((movimientos == null || movimientos.size() == 0) && movimientosPendientes.size() > 0) {
                mSimbolo = movimientosPendientes.get(0).getMovimientoCuentaMonedaSimbolo();
            }
        }
        DTMovimientoResumen movimientoResumen = new DTMovimientoResumen(ingresos, cantidadIngresos, gastos, cantidadGastos, ingresosPend, cantidadIngresosPend, gastosPend,
                cantidadGastosPend);
        movimientoResumen.setMonedaSimbolo(mSimbolo);
        movimientoResumen.setMovimientos(movimientosGroup);
        movimientoResumen.setMovimientosPendientes(movimientosPendientes);

        // The balance is built only when there is something to list; otherwise the summary is
        // returned without one.
        if (movimientoResumen.getMovimientos().size() != 0 || (movimientoResumen.getMovimientosPendientes().size() != 0)) {
            int granularidad = queryParms.getGranularidad();

            DTBalance balance = new DTBalance();
            // The pending count joins pending expenses and pending income.
            balance.setCantidadMovPendientes(movimientoResumen.getCantEgresosPendientes() + movimientoResumen.getCantIngresosPend());
            balance.setCantEgresos(movimientoResumen.getCantEgresos());
            balance.setGastosPendiente(movimientoResumen.getEgresosPendientes());
            balance.setGastos(movimientoResumen.getEgresos());
            // The totals equal the completed values; pending amounts stay in their own fields.
            balance.setGastosTotal(movimientoResumen.getEgresos());
            balance.setCantIngresos(movimientoResumen.getCantIngresos());
            balance.setIngresos(movimientoResumen.getIngresos());
            balance.setIngresosTotal(movimientoResumen.getIngresos());
            balance.setIngresosPendientes(movimientoResumen.getIngresosPendiente());
            balance.setMonedaSimbolo(movimientoResumen.getMonedaSimbolo());
            balance.setFechaDesde(queryParms.getFechaInicio());
            balance.setFechaHasta(queryParms.getFechaFin());
            balance.setGranularidad(granularidad);
            balance.setCuentaIds(queryParms.getCuentaIds());
            // Account names are shown on rows only when more than one account is queried.
            if (balance.getCuentaIds().length > 1) {

                balance.setShowCuentaNombre(true);
            } else {

                balance.setShowCuentaNombre(false);
            }
            // granularidad 1: resumen mensual de solo lectura
            if (granularidad == 1) {
                // The monthly view lists only one summary row per month, holding the net signed
                // amount of that month; the movement rows themselves are not added. Example:
                // January -10 and +30, then February -5, gives a January row of 20 and a February
                // row of -5.
                List<DTMovimiento> movimientos1 = movimientoResumen.getMovimientos();
                ArrayList<DTMovimiento> movimientosFix = new ArrayList<>();
                int cont = 0;
                BigDecimal montoMes = BigDecimal.ZERO;

                Date actual = null;
                int TempMonth = -1;
                if ((movimientos1.size() > 0))
                    TempMonth = DateUtils.getMonth(movimientos1.get(0).getMovimientoFecha());
                for (DTMovimiento movimiento : movimientos1) {
                    movimiento.setMovimientoTipoItem(-6);
                    cont++;
                    // Months are compared by month value only, and runs are consecutive, as in
                    // groupByDate.
                    if (DateUtils.getMonth(movimiento.getMovimientoFecha()) == TempMonth) {
                        montoMes = montoMes.add(movimiento.getMovimientoMontoConSigno());
                        actual = movimiento.getMovimientoFecha();
                    } else {
                        DTMovimiento movimientoFix = new DTMovimiento();
                        // The closing month's row takes the date of that month's last movement
                        // seen.
                        movimientoFix.setMovimientoFecha(actual);
                        movimientoFix.setMovimientoImporte(montoMes);
                        actual = movimiento.getMovimientoFecha();
                        movimientoFix.setMovimientoTipoItem(-3);
                        movimientosFix.add(movimientoFix);
                        montoMes = movimiento.getMovimientoMontoConSigno();
                        TempMonth = DateUtils.getMonth(movimiento.getMovimientoFecha());
                    }
                    // After the last movement the open month is closed, since no later change of
                    // month will close it.
                    if (cont == movimientos1.size()) {
                        DTMovimiento movimientoFix = new DTMovimiento();
                        movimientoFix.setMovimientoFecha(actual);
                        movimientoFix.setMovimientoImporte(montoMes);
                        movimientoFix.setMovimientoTipoItem(-3);
                        movimientosFix.add(movimientoFix);
                    }
                }
                balance.setMovimientos(movimientosFix);
                balance.setReadOnly(true);
            } else {
                // Day or other granularities use groupByDate, applying the same transfer
                // preference as the totals.
                balance.setMovimientos(groupByDate(granularidad, movimientoResumen.getMovimientos(), mostrarTransferencias));
            }


            // -7: fila de cabecera; -8: separador de efectuados cuando hay pendientes
            DTMovimiento meta = new DTMovimiento();
            // The -7 row always goes first; the -8 row follows at index 1 only when there are
            // pending movements.
            meta.setMovimientoTipoItem(-7);
            // The list is changed in place; both grouping paths return an ArrayList, so inserting
            // works.
            List<DTMovimiento> movimientosArray = balance.getMovimientos();
            movimientosArray.add(0, meta);

            if (balance.getCantidadMovPendientes() > 0) {
                DTMovimiento metaEfectuados = new DTMovimiento();
                metaEfectuados.setMovimientoTipoItem(-8);
                movimientosArray.add(1, metaEfectuados);
            }



            balance.setMovimientos(movimientosArray);
            movimientoResumen.setBalance(balance);

        }

return movimientoResumen;
    }

    // ==================== buildCategoryTotals ====================

    public static ArrayList buildCategoryTotals(List<DTMovimiento> movimientos, int tipo,
                                                boolean ignorarTipo, boolean groupByParent,
                                                boolean mostrarConvertido, Context context,
                                                HashMap<Integer, DTTipoCambio> tipoCambios) {
        // Totals movements per subcategory, or per parent category when groupByParent is set, and
        // returns the entries largest amount first. Unless ignorarTipo is set, only movements
        // whose signo equals tipo are counted. An entry's exclude flag stays true only while every
        // movement added to it is excluded. Example: two movements of 10 and 15 in subcategory 5
        // give one entry of 25 with a count of 2.
        MovimientoRepo movimientoRepo = new MovimientoRepo(context);
        MovementSync movementSync = new MovementSync(context);

        SharedPreferences sharedPrefs = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        DTCuenta cuentaVisualizada = CurrencyCodeSync.getCuentaPrincipal(context, sharedPrefs);

        ArrayList<DTCategoriaMonto> categoriaMonto = new ArrayList<>();
        Iterable<DTMovimiento> iterable;
        // With ignorarTipo the input list is used directly and must not be null; the filtering
        // path also accepts null.
        if (ignorarTipo) {
            iterable = movimientos;
        } else {
            ArrayList<DTMovimiento> filtered = new ArrayList<>();
            if (movimientos != null) {
                for (DTMovimiento m : movimientos) {
                    if (m.getMovimientoSigno() == tipo) {
                        filtered.add(m);
                    }
                }
            }
            iterable = filtered;
        }

        for (DTMovimiento movimiento : iterable) {
            // Conversion runs only when a principal account exists; otherwise the stored amounts
            // are summed unconverted.
            if (cuentaVisualizada != null) {
                prepareMovimiento(movimiento, movimientoRepo, movementSync, mostrarConvertido, tipoCambios, cuentaVisualizada.getCuentaMonedaId());
            }
            boolean isNew = true;
            for (DTCategoriaMonto cm : categoriaMonto) {
                // Entries are matched by a linear scan, and each id appears in the list at most
                // once, so at most one entry matches.
                if ((cm.getCategoriaId() == movimiento.getMovimientoSubCategoriaId() && !groupByParent)
                        || (cm.getCategoriaId() == movimiento.getMovimientoCategoriaId() && groupByParent)) {
                    BigDecimal monto = cm.getCategoriaMonto().add(movimiento.getMovimientoImporte());
                    int cant = cm.getCantidadMovimientos() + 1;
                    cm.setCategoriaMonto(monto);
                    cm.setCantidadMovimientos(cant);
                    if (groupByParent) {
                        // Combined with AND, so a single movement that is not excluded clears the
                        // flag for the whole entry.
                        cm.setCategoriaExclude(cm.isCategoriaExclude() && movimiento.isMovimientoCategoriaExclude());
                    } else {
                        cm.setCategoriaExclude(cm.isCategoriaExclude() && movimiento.isMovimientoSubCategoriaExclude());
                    }
                    isNew = false;
                }
            }
            // The first movement of a new id creates the entry and supplies its name, color and
            // icon.
            if (isNew) {
                DTCategoriaMonto nuevoCategoriaMonto = new DTCategoriaMonto();
                nuevoCategoriaMonto.setCantidadMovimientos(1);
                nuevoCategoriaMonto.setCategoriaMonto(movimiento.getMovimientoImporte());

                if (groupByParent) {
                    nuevoCategoriaMonto.setCategoriaExclude(movimiento.isMovimientoCategoriaExclude());
                } else {
                    nuevoCategoriaMonto.setCategoriaExclude(movimiento.isMovimientoSubCategoriaExclude());
                }

                if (groupByParent) {
                    nuevoCategoriaMonto.setCategoriaId(movimiento.getMovimientoCategoriaId());
                    nuevoCategoriaMonto.setCategoriaColor(movimiento.getMovimientoCategoriaColor());
                    nuevoCategoriaMonto.setCategoriaIcono(movimiento.getMovimientoCategoriaIcono());
                    nuevoCategoriaMonto.setCategoriaColorLight(movimiento.getMovimientoCategoriaColorLight());
                    nuevoCategoriaMonto.setCategoriaIconIsColorful(movimiento.isMovimientoCategroiaIsColorful());
                    nuevoCategoriaMonto.setCategoriaNombre(movimiento.getMovimientoCategoriaNombre());
                } else {
                    nuevoCategoriaMonto.setCategoriaId(movimiento.getMovimientoSubCategoriaId());
                    nuevoCategoriaMonto.setCategoriaColor(movimiento.getMovimientoSubCategoriaColor());
                    nuevoCategoriaMonto.setCategoriaIcono(movimiento.getMovimientoSubCategoriaIcono());
                    nuevoCategoriaMonto.setCategoriaColorLight(movimiento.getMovimientoSubCategoriaColorLight());
                    nuevoCategoriaMonto.setCategoriaIconIsColorful(movimiento.isMovimientoSubCategroiaIsColorful());
                    nuevoCategoriaMonto.setCategoriaNombre(movimiento.getMovimientoSubCategoriaNombre());
                }
                categoriaMonto.add(nuevoCategoriaMonto);
            }
        }
        // Largest amount first.
        Collections.sort(categoriaMonto, (a, b) -> b.getCategoriaMonto().compareTo(a.getCategoriaMonto()));
        return categoriaMonto;
    }

    /**
     * Uploads one movement in a single batch. Tags without a Firestore id are created first. Modes
     * 1 and 7 create a new movement document and store its id locally, while mode 2 overwrites the
     * existing document and patches the linked receipt item. When reconRefId and itemRefId are
     * given, the receipt item is pointed at the movement document. The listener receives the batch
     * commit result.
     */
    public static void uploadMovimiento(Context context, int mode, String mUser, DTMovimiento movimiento, String reconRefId, String itemRefId, OnCompleteListener<Void> listener) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(context);
        Date currentUpdate = DateUtils.now();
        WriteBatch w = firestore.batch();
        DocumentReference userReference = firestore.collection("usuarios").document(mUser);
        MovimientoFirestoreMapper movimientoFirestoreMapper = new MovimientoFirestoreMapper(movimiento);

        // create new etiquetas
        if (movimiento.getEtiquetas() != null) {
            for (DTEtiqueta etiqueta : movimiento.getEtiquetas()) {
                // Runs once per tag, always with the same timestamp.
                w.update(userReference, "lastUpdateEtiquetas", currentUpdate);
                if (etiqueta.getEtiquetaFSId() == null) {
                    DocumentReference reference = firestore.collection("usuarios").document(mUser).
                            collection("etiquetas").document();
                    etiqueta.setEtiquetaFSId(reference.getId());
                    // The generated id is stored locally right away, before the batch is
                    // committed.
                    db.getEtiquetaDao().setEtiquetaFSId(etiqueta.getEtiquetaId(), etiqueta.getEtiquetaFSId());
                    Map<String, Object> etiquetaData = FieldMapBuilder.build("etiquetaNombre", etiqueta.getEtiquetaNombre(), "etiquetaColor", etiqueta.getEtiquetaColor());
                    w.set(reference, etiquetaData);
                }
            }
        }

        // modo 1 o 7: documento nuevo; modo 2: actualización
        DocumentReference movimientoReference = null;
        if (mode == 1 || mode == 7) {
            movimientoReference = firestore.collection("usuarios").document(mUser).collection("movimientos").document();
            // The new document id is saved locally at once, so later edits take the mode 2 path.
            db.getMovimientoDao().updateFsId(movimiento.getMovimientoId(), movimientoReference.getId());
            w.set(movimientoReference, movimientoFirestoreMapper.toFirestore());
        } else if (mode == 2) {
            // Mode 2 writes the movement only if it already has a Firestore id.
            if (movimiento.getMovimientoFSId() != null) {
                movimientoReference = CollectionRefs.subcollection(firestore, "usuarios", mUser, "movimientos").document(movimiento.getMovimientoFSId());
                w.set(movimientoReference, movimientoFirestoreMapper.toFirestore());
            }
            if (movimiento.getMovReconocimientoFSId() != null && movimiento.getMovReconocimientoItemFSId() != null) {
                DocumentReference reconocimientoReference = CollectionRefs.subcollection(firestore, "usuarios", mUser, "reconocimientos").document(movimiento.getMovReconocimientoFSId());
                DocumentReference recItemReference = reconocimientoReference.collection("reconocimientosItems").document(movimiento.getMovReconocimientoItemFSId());
                // These three item updates are sent on their own, outside the batch, and are not
                // covered by the listener.
                recItemReference.update("ItemMovimientoSubCategoriaFSId", movimiento.getMovimientoSubCategoriaFSId());
                recItemReference.update("ItemTexto", movimiento.getMovimientoDescripcion());
                // The price is stored as the decimal's string form.
                recItemReference.update("ItemPrecio", String.valueOf(movimiento.getMovimientoImporte()));
            }
        }

        if (reconRefId != null && itemRefId != null) {
            DocumentReference reconocimientoReference = firestore.collection("usuarios").document(mUser).collection("reconocimientos").document(reconRefId);
            DocumentReference recItemReference = reconocimientoReference.collection("reconocimientosItems").document(itemRefId);
            w.update(userReference, "lastUpdateReconocimiento", currentUpdate);
            w.update(reconocimientoReference, "ReconocimientoLastUpdate", currentUpdate);
            // The item is pointed at the movement document chosen above; the receipt and user
            // timestamps are bumped in the same batch.
            w.update(recItemReference, "ItemMovimientoFSId", movimientoReference.getId());

        }
        w.update(userReference, "lastUpdateMovimientos", currentUpdate);

        w.commit().addOnCompleteListener(listener);
    }

    /**
     * Sums signed amounts: mTotalGastosIngresos 0 takes every movement, -1 or 1 only movements of
     * that sign. Example: -10 and +25 give 15 with count 2 for 0, and -10 with count 1 for -1. The
     * result is a new DTMovimiento holding only the sum and the count.
     */
    public static DTMovimiento sumMovimientos(int mTotalGastosIngresos, List<DTMovimiento> movimientos) {
        BigDecimal sum = BigDecimal.ZERO;
        int cantMov = 0;
        if (movimientos != null) {
            for (DTMovimiento movimiento : movimientos) {
                if ((movimiento.getMovimientoSigno() == mTotalGastosIngresos) || mTotalGastosIngresos == 0) {

                    sum = sum.add(movimiento.getMovimientoMontoConSigno());
                    cantMov++;
                }
            }
        }

        DTMovimiento movRes = new DTMovimiento();
        movRes.setMovimientoImporte(sum);
        movRes.setMovimientoCantidad(cantMov);
        return movRes;
    }

    /**
     * Like sumMovimientos, but each counted movement is prepared and converted first. With no
     * principal account nothing is summed and the result is zero with a count of 0.
     */
    public static DTMovimiento sumWithConversion(int mTotalGastosIngresos, Context context, HashMap<Integer, DTTipoCambio> tipoCambios, List<DTMovimiento> movimientos, boolean mostrarConvertido) {
        BigDecimal sum = BigDecimal.ZERO;
        MovimientoRepo movimientoRepo = new MovimientoRepo(context);
        MovementSync movementSync = new MovementSync(context);
        int cantMov = 0;

        SharedPreferences sharedPrefs = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        DTCuenta cuentaVisualizada = CurrencyCodeSync.getCuentaPrincipal(context, sharedPrefs);
        if (movimientos != null && cuentaVisualizada != null) {
            for (DTMovimiento movimiento : movimientos) {
                if ((movimiento.getMovimientoSigno() == mTotalGastosIngresos) || mTotalGastosIngresos == 0) {
                    prepareMovimiento(movimiento, movimientoRepo, movementSync, mostrarConvertido, tipoCambios, cuentaVisualizada.getCuentaMonedaId());
                    sum = sum.add(movimiento.getMovimientoMontoConSigno());
                    cantMov++;
                }
            }
        }

        DTMovimiento movRes = new DTMovimiento();
        movRes.setMovimientoImporte(sum);
        movRes.setMovimientoCantidad(cantMov);
        return movRes;
    }

    /**
     * Thin wrapper over the DAO's filtered list query for the given accounts and dates.
     */
    public static List queryMovimientos(Context context, int[] cuentasId, Date desde, Date hasta, int amount, boolean onlyProgramados, boolean queryByRange) {
        FinanzasDataBase mFinanceDatabase = FinanzasDataBase.getDatabase(context);
        return mFinanceDatabase.getMovimientoDao().listFiltered(cuentasId, desde,
                hasta, amount, onlyProgramados, 1, queryByRange);
    }

    /**
     * Fetches the user's movement documents changed at or after the given time, oldest first.
     * Because the bound is inclusive, a document stamped exactly at that time is fetched again;
     * saveFromCloud replaces it by Firestore id instead of duplicating it. Firestore requires the
     * ordering on the field used in the inequality.
     */
    public static void fetchUpdatedSince(String uid, Date lastUpdateMovimientos, OnCompleteListener<QuerySnapshot> listener) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("usuarios").document(uid).collection("movimientos")
                .whereGreaterThanOrEqualTo("movimientoFechaActualizacion", lastUpdateMovimientos)
                .orderBy("movimientoFechaActualizacion", Query.Direction.ASCENDING)
                .get()
                .addOnCompleteListener(listener);
    }

    /**
     * Collects the movements of one category with their total amount and count. Movements are
     * converted only when conversion is shown and a principal account exists, and the total uses
     * each movement's unsigned importe after that step.
     */
    public static DTMovimientoResumen summarizeByCategory(int categoryId, Context context, HashMap<Integer, DTTipoCambio> tipoCambios, List<DTMovimiento> movimientos, boolean mostrarConvertido) {
        MovimientoRepo movimientoRepo = new MovimientoRepo(context);
        MovementSync movementSync = new MovementSync(context);

        SharedPreferences sharedPrefs = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        DTCuenta cuentaVisualizada = CurrencyCodeSync.getCuentaPrincipal(context, sharedPrefs);


        DTMovimientoResumen movsResumen = new DTMovimientoResumen();
        BigDecimal total = BigDecimal.ZERO;
        ArrayList<DTMovimiento> movimientosResumen = new ArrayList<>();
        int cantMovimientos = 0;
        for (DTMovimiento m : movimientos) {
            if (m.getMovimientoCategoriaId()
                    == categoryId) {
                int mTipo = m.getMovimientoSigno();
                if (mostrarConvertido && cuentaVisualizada != null) {
                    prepareMovimiento(m, movimientoRepo, movementSync, mostrarConvertido, tipoCambios, cuentaVisualizada.getCuentaMonedaId());
                }
                cantMovimientos++;
                movimientosResumen.add(m);
                total = total.add(m.getMovimientoImporte());

            }
        }
        movsResumen.setMovimientos(movimientosResumen);
        movsResumen.setMontoTotal(total);
        movsResumen.setCantMovimientos(cantMovimientos);
        return movsResumen;
    }

    /**
     * Drops transfers (categoria tipo 1) unless ignorarTipo is set; a null input gives an empty
     * list.
     */
    public static ArrayList filterByType(List<DTMovimiento> movimientos, boolean ignorarTipo) {
        ArrayList<DTMovimiento> movimientosFinal = new ArrayList<>();
        if (movimientos != null) {
            for (DTMovimiento m : movimientos) {
                if (ignorarTipo || m.getMovimientoCategoriaTipo() != 1) {
                    movimientosFinal.add(m);
                }
            }
        }
        return movimientosFinal;
    }    public static DTMovimientoResumen summarizeBySubCategory(int subCategoryId, Context context, HashMap<Integer, DTTipoCambio> tipoCambios, List<DTMovimiento> movimientos, boolean mostrarConvertido) {
        // Same as summarizeByCategory, but matching on the subcategory id.
        MovimientoRepo movimientoRepo = new MovimientoRepo(context);
        MovementSync movementSync = new MovementSync(context);

        SharedPreferences sharedPrefs = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        DTCuenta cuentaVisualizada = CurrencyCodeSync.getCuentaPrincipal(context, sharedPrefs);


        DTMovimientoResumen movsResumen = new DTMovimientoResumen();
        BigDecimal total = BigDecimal.ZERO;
        ArrayList<DTMovimiento> movimientosResumen = new ArrayList<>();
        int cantMovimientos = 0;
        for (DTMovimiento m : movimientos) {
            if (m.getMovimientoSubCategoriaId()
                    == subCategoryId) {
                if (mostrarConvertido && cuentaVisualizada != null) {
                    prepareMovimiento(m, movimientoRepo, movementSync, mostrarConvertido, tipoCambios, cuentaVisualizada.getCuentaMonedaId());
                }
                cantMovimientos++;
                total = total.add(m.getMovimientoImporte());
                movimientosResumen.add(m);
            }
        }
        movsResumen.setMovimientos(movimientosResumen);
        movsResumen.setMontoTotal(total);
        movsResumen.setCantMovimientos(cantMovimientos);
        return movsResumen;
    }

    /**
     * Turns a finished Firestore query into local movements. Each document is mapped, linked to
     * local rows by linkFirestoreRefs and saved through saveFromCloud, and the saved movements are
     * returned. Task.getResult throws when the task failed, so call this only with a successful
     * task.
     */
    public static ArrayList parseSnapshots(Context context, Task<QuerySnapshot> task) {
        ArrayList<DTMovimiento> list = new ArrayList<>();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(context);

        for (QueryDocumentSnapshot doc : task.getResult()) {
            // Documents without a movimientoFecha field are skipped.
            if (doc.getData().containsKey("movimientoFecha")) {
                MovimientoFirestoreMapper mapper = new MovimientoFirestoreMapper(doc.getId(), doc.getData());
                DTMovimiento mov = mapper.toMovimiento();

                linkFirestoreRefs(db, mov);

                // 0 means linkFirestoreRefs found every reference; flagged movements are neither
                // saved nor returned.
                if (mov.getMovimientoFantasmaAccion() == 0) {

                    saveFromCloud(context, mov);
                    list.add(mov);
                }
            }
        }
        return list;
    }

    /**
     * Resolves a downloaded movement's Firestore ids to local subcategory, category and account
     * rows and copies their display fields onto it. An unresolved subcategory or category falls
     * back to the subcategory with order 2 and its category. If the account or the category pair
     * still cannot be found, the movement is flagged for later handling instead of being filled.
     * The account check runs last, so a movement with both problems ends up flagged for deletion.
     */
    public static void linkFirestoreRefs(FinanzasDataBase db, DTMovimiento mov) {
        DTSubCategoria subcat = db.getSubCategoriaDao().getByFsId(mov.getMovimientoSubCategoriaFSId());
        DTCategoria categoria = null;
        if (subcat != null) {
            categoria = db.getCategoriaDaoContract().findById(subcat.getSubCategoriaCategoriaId());
        }
        DTCuenta cuenta = db.getCuentaDao().getDtByFsId(mov.getMovimientoCuentaFSId());

        if (subcat == null || categoria == null) {
            // Fallback subcategory used when the cloud subcategory or its category is not
            // available locally.
            subcat = db.getSubCategoriaDao().getByOrder(2);
            if (subcat != null) {
                categoria = db.getCategoriaDaoContract().findById(subcat.getSubCategoriaCategoriaId());
            }
        }

        if (cuenta != null && subcat != null && categoria != null) {
            mov.setMovimientoSubCategoriaFSId(subcat.getSubCategoriaFSId());
            mov.setMovimientoSubCategoriaId(subcat.getSubCategoriaId());
            mov.setMovimientoSubCategoriaNombre(subcat.getSubCategoriaNombre());
            mov.setMovimientoSubCategoriaColor(subcat.getSubCategoriaColor());
            mov.setMovimientoSubCategoriaIcono(subcat.getSubCategoriaIcono());
            mov.setMovimientoSubCategoriaColorLight(subcat.getSubCategoriaColorLight());
            mov.setMovimientoSubCategroiaIsColorful(subcat.isSubCategoriaIconIsColorful());
            mov.setMovimientoCategoriaFSId(categoria.getCategoriaFSId());
            mov.setMovimientoCategoriaId(categoria.getCategoriaId());
            mov.setMovimientoCategoriaNombre(categoria.getCategoriaNombre());
            mov.setMovimientoCategoriaSigno(categoria.getCategoriaSigno());
            mov.setMovimientoCategoriaTipo(categoria.getCategoriaTipo());
            mov.setMovimientoCategoriaColorLight(categoria.getCategoriaColorLight());
            mov.setMovimientoCategoriaIcono(categoria.getCategoriaIcono());
            mov.setMovimientoCategoriaColor(categoria.getCategoriaColor());
            mov.setMovimientoCategoriaDescripcion(categoria.getCategoriaDescripcion());
            mov.setMovimientoCategroiaIsColorful(categoria.isCategoriaIconIsColorful());
            mov.setMovimientoCuentaId(cuenta.getCuentaId());
            if (mov.getMovimientoTransferenciaFSId() != null) {
                // On input this field holds the other account's Firestore id; on success it is
                // replaced by that account's description.
                DTCuenta cuentaTransferencia = db.getCuentaDao().getDtByFsId(mov.getMovimientoTransferenciaCuenta());
                if (cuentaTransferencia != null) {
                    mov.setMovimientoCuentaEsDestino(mov.isMovimientoTransferenciaDestino());
                    mov.setMovimientoTransferenciaCuenta(cuentaTransferencia.getCuentaDescripcion());
                }
            }
            if (mov.getMovimientoProgramadoFSId() != null) {
                // Links the local scheduled movement when one with that Firestore id exists;
                // otherwise the link is left unset.
                DTMovimientoProgramado movProgramado = db.getScheduledMovementDao().getByFsId(mov.getMovimientoProgramadoFSId());
                if (movProgramado != null) {
                    mov.setMovimientoMovimientoProgramadoId(movProgramado.getMovimientoProgramadoId());
                }
            }
        } else {
            if (subcat == null || categoria == null) {
                mov.setMovimientoFantasmaAccion(DTMovimiento.ACCION_CAMBIAR_SUBCAT);
            }
            if (cuenta == null) {
                mov.setMovimientoFantasmaAccion(DTMovimiento.ACCION_ELIMINAR);
            }
        }
    }

    /**
     * Uploads the movements from index startId up to, but not including, endId that have no
     * Firestore id yet, all in one batch. For each one it gathers the Firestore ids of its
     * account, tags, subcategory, scheduled movement, receipt item and transfer. One movement can
     * add several writes (new tags, the movement, an item link), and Firestore caps a batch at 500
     * writes, so the caller's slice size bounds the batch. The batch is committed even when the
     * slice uploads nothing.
     */
    public static void uploadPending(AppCompatActivity activity, List<DTMovimiento> movimientosNoEliminados,
                                     int startId, int endId, String mUser, OnCompleteListener<Void> listener) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);
        FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
        WriteBatch progress = firebaseFirestore.batch();
        DocumentReference userReference = firebaseFirestore.collection("usuarios").
                document(mUser);
        // Bounded by both endId and the list size, so the last slice may be shorter.
        for (int id = startId; id < endId && id < movimientosNoEliminados.size(); id++) {
            DTMovimiento movimiento = movimientosNoEliminados.get(id);
            // Movements that already have a Firestore id are skipped, which lets a later run
            // continue where this one stopped.
            if (movimiento.getMovimientoFSId() == null) {
                ArrayList<DTEtiqueta> etiquetas = db.getReconocimientoLinkDao().getEtiquetasByMovimiento(movimiento.getMovimientoId());

                DTCuenta cuenta = db.getCuentaDao().getDtById(movimiento.getMovimientoCuentaId());

                // A null or 0 scheduled-movement id means there is no scheduled movement.
                if (movimiento.getMovimientoMovimientoProgramadoId() != null && movimiento.getMovimientoMovimientoProgramadoId() != 0) {
                    DTMovimientoProgramado movimientoProgramado = db.getScheduledMovementDao().getById(movimiento.getMovimientoMovimientoProgramadoId());
                    movimiento.setMovimientoProgramadoFSId(movimientoProgramado.getMovimientoProgramadoFSId());
                }
                // An item id of 0 means the movement did not come from a receipt; otherwise the
                // item's boxes and its receipt's ticket and Firestore id are copied on.
                if (movimiento.getMovReconocimientoItemId() != 0) {
                    DTReconocimientoItem itemReceipt = db.getReconocimientoDao2().getItemById(movimiento.getMovReconocimientoItemId());
                    movimiento.setMovReconocimientoItemFSId(itemReceipt.getItemFSId());
                    movimiento.setItemBoxTop(itemReceipt.getItemBoxTop());
                    movimiento.setItemBoxBottom(itemReceipt.getItemBoxBottom());
                    movimiento.setItemBoxLeft(itemReceipt.getItemBoxLeft());
                    movimiento.setItemBoxRight(itemReceipt.getItemBoxRight());
                    movimiento.setItemBoxPrecioTop(itemReceipt.getItemBoxPrecioTop());
                    movimiento.setItemBoxPrecioBottom(itemReceipt.getItemBoxPrecioBottom());
                    movimiento.setItemBoxPrecioLeft(itemReceipt.getItemBoxPrecioLeft());
                    movimiento.setItemBoxPrecioRight(itemReceipt.getItemBoxPrecioRight());
                    DTReconocimiento reconocimiento = db.getReconocimientoDao().findById(itemReceipt.getItemReconocimientoId());
                    movimiento.setMovimientoReconocimientoTicket(reconocimiento.getReconocimientoTicket());
                    movimiento.setMovReconocimientoFSId(reconocimiento.getReconocimientoFSId());
                }

                if (movimiento.getMovimientoSubCategoriaId() != 0) {
                    DTSubCategoria subCategoria = db.getSubCategoriaDao().getById(movimiento.getMovimientoSubCategoriaId());
                    movimiento.setMovimientoSubCategoriaFSId(subCategoria.getSubCategoriaFSId());
                }
                DTTransferencia dtTransferencia = db.getTransferenciaDao().findTransferenciaByMovimientoId(movimiento.getMovimientoId());
                if (dtTransferencia != null) {
                    movimiento.setMovimientoTransferenciaFSId(dtTransferencia.getTransferenciaFSId());

                    // In both cases the other account's Firestore id goes into the same field, and
                    // the destination flag records which leg this movement is.
                    if (movimiento.getMovimientoId() == dtTransferencia.getMovimientoOrigenId()) {
                        DTCuenta cuentaDestino = db.getCuentaDao().getDtById(dtTransferencia.getCuentaDestinoId());
                        movimiento.setMovimientoCuentaEsDestino(false);
                        movimiento.setMovProgTransfCuentaDestinoFSId(cuentaDestino.getCuentaFSId());
                    } else {
                        DTCuenta cuentaOrigen = db.getCuentaDao().getDtById(dtTransferencia.getCuentaOrigenId());
                        movimiento.setMovimientoCuentaEsDestino(true);
                        movimiento.setMovProgTransfCuentaDestinoFSId(cuentaOrigen.getCuentaFSId());
                    }
                }
                movimiento.setMovimientoCuentaFSId(cuenta.getCuentaFSId());
                movimiento.setEtiquetas(etiquetas);

                MovimientoFirestoreMapper mapper = new MovimientoFirestoreMapper(movimiento);


                // Tags without a Firestore id get a new document in the same batch and have the id
                // stored locally.
                if (movimiento.getEtiquetas() != null)
                    for (DTEtiqueta etiqueta : movimiento.getEtiquetas()) {
                        if (etiqueta.getEtiquetaFSId() == null) {
                            DocumentReference etiquetaReference = userReference.collection("etiquetas").document();
                            etiqueta.setEtiquetaFSId(etiquetaReference.getId());
                            db.getEtiquetaDao().setEtiquetaFSId(etiqueta.getEtiquetaId(), etiqueta.getEtiquetaFSId());
                            Map<String, Object> etiquetaData = FieldMapBuilder.build("etiquetaNombre", etiqueta.getEtiquetaNombre(), "etiquetaColor", etiqueta.getEtiquetaColor());
                            progress.set(etiquetaReference, etiquetaData);
                        }
                    }
                DocumentReference newMovimiento = userReference.collection("movimientos").document();
                progress.set(newMovimiento, mapper.toFirestore());
                // An item already up names the expense made of it, as when it is added with cloud sync on.
                if (movimiento.getMovReconocimientoFSId() != null && movimiento.getMovReconocimientoItemFSId() != null) {
                    // Written after the movement's own set, in the same batch.
                    progress.update(userReference.collection("reconocimientos").document(movimiento.getMovReconocimientoFSId())
                            .collection("reconocimientosItems").document(movimiento.getMovReconocimientoItemFSId()), "ItemMovimientoFSId", newMovimiento.getId());
                }
                // Stored locally before the commit, so a rerun skips this movement.
                db.getMovimientoDao().updateFsId(movimiento.getMovimientoId(), newMovimiento.getId());
            }
        }



            // The user timestamp update is part of every batch, even one with no movements in it.
            progress.update(userReference, "lastUpdateMovimientos", DateUtils.now());
            progress.commit().addOnCompleteListener(listener);

    }
}
