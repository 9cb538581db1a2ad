/*
 * Work happens in two passes inside subscribe. The first pass turns every data row into a
 * DTMovimiento while filling name-keyed maps of accounts and of income and expense category
 * mappings, reusing database rows found by name and building new objects otherwise. The second
 * pass runs only when the first recorded no error and writes in a fixed order: the Importacion
 * record, new accounts, category mappings, then each movement with its import link and tag links,
 * because each later insert needs ids from the earlier ones. Each path that returns normally emits
 * one DTImportacion and then completes.
 */
package importaciones;

import app.accounts.AccountUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import app.finance.dao.ReconocimientoLinkDao;


import android.content.SharedPreferences;


import app.finance.dao.Categoria;
import app.finance.dao.CategoriaDaoContract;
import app.finance.dao.Cuenta;
import app.finance.dao.EtiquetaEntity;
import app.finance.dao.IntPair;
import app.finance.dao.MovimientoData;
import app.movements.MovimientoHelper;
import app.util.DateUtils;


import com.fentavo.expenless.Actividades.ActivityImportSelection;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTCategoriaMapping;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;
import com.fentavo.expenless.TiposDatos.DTImportColumna;
import com.fentavo.expenless.TiposDatos.DTImportacion;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.Export.DTImportData;
import com.fentavo.expenless.TiposDatos.Export.DTImportError;
import com.fentavo.expenless.TiposDatos.Export.DTImportHeader;


import imports.MovimientoImport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;




import ui.MessageRunnable;

import viewmodel.ImportViewModel;

/**
 * Runs the CSV import of the import screen: takes the columns chosen in its spinners, checks them,
 * turns the file's rows into movements and, when no check or row fails, saves them with their
 * accounts, categories, subcategories, tags and an Importacion record; emits the DTImportacion.
 */
public final class CsvImportRunner implements ObservableOnSubscribe<Object> {

    /**
     * Held as Object and cast to ActivityImportSelection at the start of subscribe; it supplies
     * the spinners, the view model with the header and CSV lines, string resources, preferences
     * and the database.
     */
    public final Object activity;

    public CsvImportRunner(Object activity) {
        this.activity = activity;
    }

    /**
     * Runs the whole import synchronously on whichever thread subscribes; messages for the user
     * are posted with runOnUiThread, and the spinners are only read here.
     */
    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        ActivityImportSelection activity = (ActivityImportSelection) this.activity;
        // Each spinner position minus one gives the column index, so position 0 becomes -1, the
        // value every later check treats as no column chosen; for example, position 2 selects
        // column 1.
        activity.viewModel.importHeader.setPosMovimientoCuentaNombre(activity.spinnerDate.getSelectedItemPosition() - 1);
        activity.viewModel.importHeader.setPosMovimientoImporte(activity.spinnerAmount.getSelectedItemPosition() - 1);
        activity.viewModel.importHeader.setPosMovimientoFecha(activity.spinnerDescription.getSelectedItemPosition() - 1);
        activity.viewModel.importHeader.setPosMovimientoHora(activity.spinnerCategory.getSelectedItemPosition() - 1);
        activity.viewModel.importHeader.setPosMovimientoSigno(activity.spinnerCurrency.getSelectedItemPosition() - 1);
        activity.viewModel.importHeader.setPosMovimientoDescripcion(activity.spinnerTag.getSelectedItemPosition() - 1);
        activity.viewModel.importHeader.setPosMovimientoCategoriaNombre(activity.spinnerMethod.getSelectedItemPosition() - 1);
        activity.viewModel.importHeader.setPosMovimientoSubCategoriaNombre(activity.spinnerStatus.getSelectedItemPosition() - 1);
        activity.viewModel.importHeader.setPosMovimientoEtiquetas(activity.spinnerSign.getSelectedItemPosition() - 1);
        // The texts marking negative and positive amounts are only taken from spinnerType and
        // spinnerAccount when spinnerCurrency, which feeds the sign column position, is not at
        // position 0.
        if (activity.spinnerCurrency.getSelectedItemPosition() != 0) {
            activity.viewModel.importHeader.setNegativeValue(activity.spinnerType.getSelectedItem().toString());
            activity.viewModel.importHeader.setPositiveValue(activity.spinnerAccount.getSelectedItem().toString());
        }
        // When this check fails, the trailing branches choose between the
        // hayErrorCabezalSignoOblig message and the generic header message; when it passes, the
        // per-column checks below run.
        boolean hayErrorCabezal = activity.viewModel.importHeader.hayErrorCabezal();
        // This empty object is what gets emitted after any header or column error; only the
        // row-processing branch replaces it.
        DTImportacion importacion = new DTImportacion();
        List<DTImportColumna> columnasInfo = activity.viewModel.importHeader.getColumnasInfo();
        DTImportHeader header = activity.viewModel.importHeader;
        if (!hayErrorCabezal) {
            String erroresColumnas;
            boolean hayErrorColumna;
            // Date and amount columns are read without a -1 guard, unlike the optional columns, so
            // this branch relies on the header check having passed. Each failed check appends its
            // label, the line with the error and a comma, so two failures read like '<date label>
            // 4,<amount label> 7,'.
            if (!columnasInfo.get(header.getPosMovimientoFecha()).isHaySoloFecha()) {
                erroresColumnas = activity.getString(R.string.STR_ERRORESIMPORT_FECHA) + " " + columnasInfo.get(header.getPosMovimientoFecha()).getLineaConError() + ",";
                hayErrorColumna = true;
            } else {
                erroresColumnas = "";
                hayErrorColumna = false;
            }
            if (header.getPosMovimientoHora() != -1 && !columnasInfo.get(header.getPosMovimientoHora()).isHaySoloHora()) {
                erroresColumnas = new StringBuilder(erroresColumnas).append(activity.getString(R.string.STR_ERRORESIMPORT_HORA)).append(" ").append(columnasInfo.get(header.getPosMovimientoHora()).getLineaConError()).append(",").toString();
                hayErrorColumna = true;
            }
            if (!columnasInfo.get(header.getPosMovimientoImporte()).isHaySoloBigDecimal()) {
                erroresColumnas = new StringBuilder(erroresColumnas).append(activity.getString(R.string.STR_ERRORESIMPORT_IMPORTE)).append(" ").append(columnasInfo.get(header.getPosMovimientoImporte()).getLineaConError()).append(",").toString();
                hayErrorColumna = true;
            }
            // The optional category, subcategory and account columns fail only when chosen and
            // containing empty values; the optional time column fails only when chosen and
            // isHaySoloHora is false.
            if (header.getPosMovimientoCategoriaNombre() != -1 && columnasInfo.get(header.getPosMovimientoCategoriaNombre()).isTieneValoresVacios()) {
                erroresColumnas = new StringBuilder(erroresColumnas).append(activity.getString(R.string.STR_ERRORESIMPORT_CATEGORIA)).append(" ").append(columnasInfo.get(header.getPosMovimientoCategoriaNombre()).getLineaConError()).append(",").toString();
                hayErrorColumna = true;
            }
            if (header.getPosMovimientoSubCategoriaNombre() != -1 && columnasInfo.get(header.getPosMovimientoSubCategoriaNombre()).isTieneValoresVacios()) {
                erroresColumnas = new StringBuilder(erroresColumnas).append(activity.getString(R.string.STR_ERRORESIMPORT_SUBCATEGORIA)).append(" ").append(columnasInfo.get(header.getPosMovimientoSubCategoriaNombre()).getLineaConError()).append(",").toString();
                hayErrorColumna = true;
            }
            if (header.getPosMovimientoCuentaNombre() != -1 && columnasInfo.get(header.getPosMovimientoCuentaNombre()).isTieneValoresVacios()) {
                erroresColumnas = new StringBuilder(erroresColumnas).append(activity.getString(R.string.STR_ERRORESIMPORT_CUENTA)).append(" ").append(columnasInfo.get(header.getPosMovimientoCuentaNombre()).getLineaConError()).append(",").toString();
                hayErrorColumna = true;
            }
            // From here on, a failing row does not just skip that row: any recorded error blocks
            // all saving.
            if (!hayErrorColumna) {
                ImportViewModel viewModel = activity.viewModel;
                DTImportHeader importHeader = viewModel.importHeader;
                ArrayList<String> lineas = viewModel.csvLines;
                ArrayList<DTImportData> datos = new ArrayList<>();
                int numeroLinea = 0;
                // The first line holds the column titles
                for (String linea : lineas) {
                    if (numeroLinea != 0) {
                        // The error index used below is the position in datos, so the file's
                        // second line is index 0 and its third line is reported as 1.
                        datos.add(DTImportData.fromString(linea, importHeader));
                    }
                    numeroLinea++;
                }
                // Taken once so every movement of this import shares the same creation time.
                Date fechaCreacion = DateUtils.now();
                // Keyed by account name, and by category name split by sign, so each distinct name
                // triggers at most one lookup and the same category name can exist once as income
                // and once as expense.
                HashMap<String, Cuenta> cuentas = new HashMap<>();
                HashMap<String, DTCategoriaMapping> categoriasIngreso = new HashMap<>();
                HashMap<String, DTCategoriaMapping> categoriasEgreso = new HashMap<>();
                ArrayList<DTMovimiento> movimientos = new ArrayList<>();
                ArrayList<DTImportError> errores = new ArrayList<>();
                importacion = new DTImportacion();
                FinanzasDataBase baseDatos = FinanzasDataBase.getDatabase(activity);
                SharedPreferences preferences = activity.getSharedPreferences("MisFinanzasPref", 0);
                // The default account comes from the import-specific preference first, then the
                // general default account, then the first account from getAll; with no accounts,
                // get(0) throws outside the per-row try and ends subscribe before anything is
                // emitted.
                int cuentaDefectoImportId = preferences.getInt("CuentaDefectoImport", 0);
                DTCuenta cuentaDefecto;
                if (cuentaDefectoImportId != 0) {
                    cuentaDefecto = FinanzasDataBase.getDatabase(activity).getCuentaDao().getDtById(cuentaDefectoImportId);
                } else {
                    int cuentaDefectoId = preferences.getInt("CuentaDefecto", 0);
                    cuentaDefecto = cuentaDefectoId != 0 ? FinanzasDataBase.getDatabase(activity).getCuentaDao().getDtById(cuentaDefectoId) : (DTCuenta) FinanzasDataBase.getDatabase(activity).getCuentaDao().getAll().get(0);
                }
                int indice = 0;
                // Each row runs in its own try, so an unexpected exception becomes a DTImportError
                // carrying the exception text at that row's index, and the loop moves on.
                for (DTImportData data : datos) {
                    try {
                        DTMovimiento movimiento = new DTMovimiento();
                        boolean hayError = false;
                        if (data.getMovimientoCuentaNombre() == null) {
                            // A missing name is an error only when an account column was chosen;
                            // otherwise the default account is stored under the null key, which
                            // HashMap accepts, and the movement's account name is left unset for
                            // the save loop's lookup by name.
                            if (importHeader.getPosMovimientoCuentaNombre() != -1) {
                                String mensajeError = activity.getResources().getString(R.string.STR_FRAGMENT_ERROR_CUENTA);
                                errores.add(new DTImportError(indice, mensajeError));
                                hayError = true;
                            } else {
                                // Without an account column every movement goes to the default account
                                cuentas.put(data.getMovimientoCuentaNombre(), new Cuenta(cuentaDefecto));
                            }
                        } else {
                            // Only the first row with a given name queries by name; if no account
                            // exists, a new Cuenta is built with that name, the default account's
                            // currency and a zero balance, and it is inserted only in the save
                            // pass.
                            if (cuentas.get(data.getMovimientoCuentaNombre()) == null) {
                                DTCuenta dtCuenta = baseDatos.getCuentaDao().getDtByName(data.getMovimientoCuentaNombre());
                                Cuenta cuenta = dtCuenta != null ? new Cuenta(dtCuenta) : null;
                                if (cuenta == null) {
                                    int cuentaMonedaId = AccountUtils.getDefaultAccount(activity, activity.getSharedPreferences("MisFinanzasPref", 0)).getCuentaMonedaId();
                                    cuenta = new Cuenta(data.getMovimientoCuentaNombre(), data.getMovimientoCuentaNombre(), cuentaMonedaId, BigDecimal.ZERO);
                                }
                                cuentas.put(data.getMovimientoCuentaNombre(), cuenta);
                            }
                            movimiento.setMovimientoCuentaNombre(data.getMovimientoCuentaNombre());
                        }
                        if (data.getMovimientoCategoriaNombre() != null) {
                            movimiento.setMovimientoCategoriaNombre(data.getMovimientoCategoriaNombre());
                            String categoriaNombre = data.getMovimientoCategoriaNombre();
                            DTCategoriaMapping mapping = null;
                            // Sign -1 selects the expense map and any other sign the income map;
                            // the save loop uses the same split, so both must stay in step.
                            if (data.getMovimientoSigno() == -1) {
                                if (categoriasEgreso.get(categoriaNombre) != null) {
                                    mapping = categoriasEgreso.get(categoriaNombre);
                                }
                            } else if (categoriasIngreso.get(categoriaNombre) != null) {
                                mapping = categoriasIngreso.get(categoriaNombre);
                            }
                            if (mapping == null) {
                                mapping = new DTCategoriaMapping();
                                CategoriaDaoContract categoriaDao = baseDatos.getCategoriaDaoContract();
                                // Sign comes before name in this lookup; when nothing matches, a
                                // new Categoria is built from the row's name and sign.
                                DTCategoria categoria = categoriaDao.findByNombreAndSigno(data.getMovimientoSigno(), data.getMovimientoCategoriaNombre());
                                if (categoria == null) {
                                    mapping.setCategoria(new Categoria(data.getMovimientoCategoriaNombre(), data.getMovimientoSigno()));
                                } else {
                                    mapping.setCategoria(new Categoria(categoria));
                                }
                                if (data.getMovimientoSigno() == -1) {
                                    categoriasEgreso.put(data.getMovimientoCategoriaNombre(), mapping);
                                } else {
                                    categoriasIngreso.put(data.getMovimientoCategoriaNombre(), mapping);
                                }
                            }
                            // The subcategory name set on the movement is the key later used to
                            // read its saved id from the mapping, so it must match the name passed
                            // to ensureSubCategoryMapping.
                            if (importHeader.getPosMovimientoSubCategoriaNombre() != -1 && data.getMovimientoSubCategoriaNombre() != null) {
                                MovimientoHelper.ensureSubCategoryMapping(baseDatos, mapping, data.getMovimientoSubCategoriaNombre(), data.getMovimientoCategoriaNombre(), data.getMovimientoSigno());
                                movimiento.setMovimientoSubCategoriaNombre(data.getMovimientoSubCategoriaNombre());
                            } else {
                                // Without a subcategory the category name is used as subcategory
                                MovimientoHelper.ensureSubCategoryMapping(baseDatos, mapping, data.getMovimientoCategoriaNombre(), data.getMovimientoCategoriaNombre(), data.getMovimientoSigno());
                                movimiento.setMovimientoSubCategoriaNombre(data.getMovimientoCategoriaNombre());
                            }
                        } else if (importHeader.getPosMovimientoSubCategoriaNombre() != -1 && data.getMovimientoSubCategoriaNombre() != null) {
                            MovimientoHelper.assignImportCategory(baseDatos, categoriasIngreso, categoriasEgreso, movimiento, data);
                        } else {
                            // A row with neither a category nor a usable subcategory is recorded
                            // as an error.
                            String mensajeError = activity.getResources().getString(R.string.STR_FRAGMENT_ERROR_CATEGORIA);
                            errores.add(new DTImportError(indice, mensajeError));
                            hayError = true;
                        }
                        if (!hayError) {
                            // The date is parsed with the header's DtImportFecha setting; a chosen
                            // time column replaces only the hour and minute, and a null parsed
                            // time keeps the date unchanged.
                            Date fecha = DateUtils.parseFecha(data.getMovimientoFechaString(), importHeader.getDtImportFecha(), activity);
                            if (importHeader.getPosMovimientoHora() != -1) {
                                Date hora = DateUtils.parseHora(activity, data.getMovimientoHoraString());
                                if (hora != null) {
                                    fecha = DateUtils.withTime(DateUtils.hourOf(hora), DateUtils.minuteOf(hora), fecha);
                                }
                            }
                            // A date error does not set hayError; the row is still dropped because
                            // it never reaches movimientos.
                            if (fecha == null) {
                                String mensajeError = activity.getResources().getString(R.string.STR_FRAGMENT_ERROR_FECHA);
                                errores.add(new DTImportError(indice, mensajeError));
                            } else {
                                movimiento.setMovimientoFecha(fecha);
                                movimiento.setMovimientoImporte(data.getMovimientoImporte());
                                movimiento.setMovimientoFechaCreacion(fechaCreacion);
                                movimiento.setMovimientoSigno(data.getMovimientoSigno());
                                movimiento.setEtiquetas(new ArrayList<>());
                                // The description column feeds both the movement's name and its
                                // description.
                                movimiento.setMovimientoNombre(data.getMovimientoDescripcion());
                                movimiento.setMovimientoDescripcion(data.getMovimientoDescripcion());
                                // Empty tag names are skipped; a name repeated within one row is
                                // kept each time.
                                if (data.getMovimientoEtiquetas() != null) {
                                    for (String etiquetaNombre : data.getMovimientoEtiquetas()) {
                                        if (!"".equals(etiquetaNombre)) {
                                            movimiento.getEtiquetas().add(new DTEtiqueta(etiquetaNombre));
                                        }
                                    }
                                }
                                movimientos.add(movimiento);
                            }
                        }
                    } catch (Exception e) {
                        errores.add(new DTImportError(indice, e.toString()));
                    }
                    indice++;
                }
                // cantMovimientos counts every data row, failed ones included, but saving happens
                // only with zero errors, when it equals the number of movements. cantCategorias
                // adds both maps, so a name used as income and as expense counts twice.
                importacion.setCantMovimientos(datos.size());
                importacion.setCantCuentas(cuentas.size());
                importacion.setCantCategorias(categoriasIngreso.size() + categoriasEgreso.size());
                importacion.setErrores(errores);
                importacion.setMovimientos(movimientos);
                importacion.setCategoriasEgresoIDsMapping(categoriasEgreso);
                importacion.setCategoriasIngresoIDsMapping(categoriasIngreso);
                importacion.setCuentasIDsMapping(cuentas);
                importacion.setImportHeader(importHeader);
                // Any row error cancels the whole save; the message lists each error as index,
                // colon, text and comma, so errors on rows 0 and 4 give
                // '<prefix>0:<text>,4:<text>,'.
                if (importacion.getErrores().size() > 0) {
                    String mensaje = activity.getResources().getString(R.string.STR_ERROR_IMPORTACION);
                    for (DTImportError error : importacion.getErrores()) {
                        mensaje = new StringBuilder(mensaje).append(error.getErrorLinea()).append(":").append(error.getErrorDesc()).append(",").toString();
                    }
                    activity.runOnUiThread(new MessageRunnable(activity, mensaje, 3));
                } else {
                    FinanzasDataBase baseGuardado = FinanzasDataBase.getDatabase(activity);
                    // The record is inserted first because each movement's import link needs its
                    // id; the tag and subcategory counts stored now are replaced by the update at
                    // the end.
                    Importacion registro = new Importacion();
                    registro.fecha = DateUtils.now();
                    registro.cantEtiquetas = importacion.getCantEtiquetas();
                    registro.cantMovimientos = importacion.getCantMovimientos();
                    registro.cantCategorias = importacion.getCantCategorias();
                    registro.cantSubcategorias = importacion.getCantSubcategorias();
                    registro.cantCuentas = importacion.getCantCuentas();
                    registro.id = (int) baseGuardado.importacionDao().insert(registro);
                    // Only accounts still at id 0, built during the first pass, are inserted; the
                    // returned id is written back so that movements read it from the map.
                    for (Cuenta cuenta : importacion.getCuentasIDsMapping().values()) {
                        if (cuenta.cuentaId == 0) {
                            cuenta.cuentaId = (int) baseGuardado.getCuentaDao().insert(cuenta);
                        }
                    }
                    // Mappings are saved before any movement because the movement loop reads
                    // subCategoriaId from them; the two returned counts are summed into the
                    // record's subcategory count.
                    int subcategoriasEgreso = MovimientoHelper.saveMappings(baseGuardado, importacion.getCategoriasEgresoIDsMapping());
                    int subcategoriasGuardadas = MovimientoHelper.saveMappings(baseGuardado, importacion.getCategoriasIngresoIDsMapping()) + subcategoriasEgreso;
                    HashMap<String, EtiquetaEntity> etiquetasGuardadas = new HashMap<>();
                    for (DTMovimiento movimiento : importacion.getMovimientos()) {
                        // The account id is looked up by name, and the subcategory id through the
                        // expense or income map chosen by the same sign rule as the first pass,
                        // then by category and subcategory name.
                        movimiento.setMovimientoCuentaId(importacion.getCuentasIDsMapping().get(movimiento.getMovimientoCuentaNombre()).cuentaId);
                        movimiento.setMovimientoSubCategoriaId((movimiento.getMovimientoSigno() == -1
                                ? importacion.getCategoriasEgresoIDsMapping().get(movimiento.getMovimientoCategoriaNombre()).getSubcategoriasIDsMapping().get(movimiento.getMovimientoSubCategoriaNombre())
                                : importacion.getCategoriasIngresoIDsMapping().get(movimiento.getMovimientoCategoriaNombre()).getSubcategoriasIDsMapping().get(movimiento.getMovimientoSubCategoriaNombre())).subCategoriaId);
                        // The new movement id is needed both for the MovimientoImport row tying
                        // the movement to this import and for its tag links.
                        int movimientoId = (int) baseGuardado.getMovimientoDao().insertMovimiento(new MovimientoData(movimiento));
                        movimiento.setMovimientoId(movimientoId);
                        ImportacionDao importacionDao = baseGuardado.importacionDao();
                        int importacionId = registro.id;
                        MovimientoImport movimientoImport = new MovimientoImport();
                        movimientoImport.movimientoId = movimientoId;
                        movimientoImport.importId = importacionId;
                        importacionDao.insertMovimiento(movimientoImport);
                        // etiquetasGuardadas caches tags by name, so each name is looked up or
                        // inserted once per import while every occurrence still gets a link; one
                        // tag on three movements costs one lookup and three IntPair(tagId,
                        // movementId) inserts.
                        for (DTEtiqueta etiqueta : movimiento.getEtiquetas()) {
                            if (etiquetasGuardadas.get(etiqueta.getEtiquetaNombre()) != null) {
                                ReconocimientoLinkDao movimientoEtiquetaDao = baseGuardado.getReconocimientoLinkDao();
                                int etiquetaId = etiquetasGuardadas.get(etiqueta.getEtiquetaNombre()).id;
                                movimientoEtiquetaDao.insert(new IntPair(etiquetaId, movimientoId));
                                continue;
                            }
                            DTEtiqueta guardada = baseGuardado.getEtiquetaDao().findEtiquetaByName(etiqueta.getEtiquetaNombre());
                            EtiquetaEntity etiquetaEntity = guardada != null ? new EtiquetaEntity(guardada) : null;
                            int etiquetaId;
                            if (etiquetaEntity == null) {
                                etiquetaEntity = new EtiquetaEntity(etiqueta);
                                etiquetaId = (int) baseGuardado.getEtiquetaDao().insertEtiqueta(etiquetaEntity);
                            } else {
                                etiquetaId = etiquetaEntity.id;
                            }
                            // For a newly inserted tag, this stores the generated id on the entity
                            // so the cache hands it to later movements.
                            etiquetaEntity.id = etiquetaId;
                            etiquetasGuardadas.put(etiqueta.getEtiquetaNombre(), etiquetaEntity);
                            baseGuardado.getReconocimientoLinkDao().insert(new IntPair(etiquetaId, movimientoId));
                        }
                    }
                    // The final counts are the distinct tag names used, existing tags included,
                    // and the summed subcategory counts from saveMappings.
                    registro.cantEtiquetas = etiquetasGuardadas.size();
                    registro.cantSubcategorias = subcategoriasGuardadas;
                    baseGuardado.importacionDao().update(registro);
                }
            } else {
                // Column errors emit the still-empty DTImportacion flagged with errorCabezal,
                // after posting the header message followed by the collected column errors.
                importacion.setErrorCabezal(true);
                String mensaje = activity.getString(R.string.STR_ERROR_CABEZAL) + " " + erroresColumnas;
                activity.runOnUiThread(new MessageRunnable(activity, mensaje, 3));
            }
        } else if (header.hayErrorCabezalSignoOblig()) {
            String mensaje = activity.getString(R.string.STR_IMPORT_SING_OBLIGATORIO);
            activity.runOnUiThread(new MessageRunnable(activity, mensaje, 3));
            importacion.setErrorCabezal(true);
        } else {
            String mensaje = activity.getString(R.string.STR_IMPORT_ERROR_CABEZAL);
            activity.runOnUiThread(new MessageRunnable(activity, mensaje, 3));
            importacion.setErrorCabezal(true);
        }
        // Only header and column errors set errorCabezal; after row errors, the emitted object
        // carries the errors and nothing has been saved; otherwise everything is stored before
        // onNext runs.
        emitter.onNext(importacion);
        emitter.onComplete();
    }
}
