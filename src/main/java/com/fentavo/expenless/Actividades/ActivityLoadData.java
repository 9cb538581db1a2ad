/*
 * Keeps the local finance database in step with the user's Firestore data behind the splash
 * screen, and computes scheduled movements, card closings and automatic card payments. J0 leads to
 * initSession, which takes one of three paths: a local-only pass on a background thread, the
 * upload chain at once when ModoAccion is 1, or a fetch of the user document. The download steps
 * run categories, tags, scheduled movements, exclusions, budgets, closings, movements, transfers
 * and exchange rates. The upload steps run from currencies and accounts through receipts and
 * attachments to finishUpload. Each step calls the next only from its success callback, and all
 * steps share viewModel and the MisFinanzasPref preferences.
 */
package com.fentavo.expenless.Actividades;

import callbacks.InsertGeneratedCallback;

import access.AccessChecker;
import scheduled.MovementQuery;

import runners.ActivityFinishRunnable;

import helpers.ListUtils;
import firestore.FieldMapBuilder;
import firestore.CollectionRefs;
import builders.BoxFieldMapper;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.functions.FirebaseFunctions;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTAdjunto;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;
import com.fentavo.expenless.TiposDatos.DTFSGrupoItems;
import com.fentavo.expenless.TiposDatos.DTMPExclusion;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.DTPago;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupo;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupoItem;
import com.fentavo.expenless.TiposDatos.DTReconocimiento;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.fentavo.expenless.TiposDatos.DTTarjetaCierre;
import com.fentavo.expenless.TiposDatos.DTTipoCambio;
import com.fentavo.expenless.TiposDatos.DTTransferencia;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;
import com.zipoapps.premiumhelper.util.e0_2;

import java.io.File;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listeners.BatchCommitListener;
import listeners.CategoryUploadListener;
import listeners.PresupuestoDeleteSuccessListener;
import listeners.PresupuestoDeleteFailureListener;
import listeners.PresupuestoRemoteDeleteFallback;
import listeners.ReconocimientoDeleteCallback;
import listeners.MovProgUploadPage;
import listeners.AdjuntoUploadSuccessListener;
import listeners.AdjuntoUploadFailureListener;
import listeners.AdjuntoUploadProgressListener;
import listeners.AdjuntoUploadErrorListener;
import listeners.UserDocumentListener;
import listeners.BatchCompleteListener;
import listeners.UserDocumentFailureListener;
import listeners.MonedasListener;

import kotlin.Unit;

import app.util.DateUtils;
import app.util.FinanzasUtil;

import app.finance.dao.MovimientoData;
import app.finance.dao.ReconciliationDao;
import app.finance.dao.CardClosingRecord;
import app.finance.dao.ExclusionEntity;
import app.finance.dao.TransferenciaRow;
import app.finance.dao.PresupuestoRow;
import app.finance.dao.ReceiptRecognition;
import app.finance.dao.ReconocimientoDao;
import app.finance.dao.ReconocimientoDao2;
import app.finance.dao.ReconocimientoRecord;

import serializers.CuentaSerializer;
import serializers.ExclusionSerializer;
import serializers.MovProgSerializer;
import serializers.MovimientoFirestoreMapper;
import serializers.ReconocimientoItemSerializer;
import serializers.ReconocimientoSerializer;
import serializers.TransferenciaSerializer;

import viewmodels.ActivitySyncViewModel;

import app.movements.CurrencyCodeSync;
import app.movements.BudgetSync;
import app.movements.RecognitionHelper;
import app.movements.TransferSync;
import app.movements.CategoriaSync;
import app.movements.MovimientoHelper;
import app.movements.StorageTransfer;
import app.accounts.AccountUtils;
import app.div.ScheduledInsertHelper;
import queries.MovementQueries;
import app.remote.FirestoreDocumentLoader;
import app.tags.EtiquetaSync;
import exclusions.ExclusionFactory;
import recognition.ReconocimientoRemoteDelete;
import app.files.AdjuntoPathResolver;
import background.SyncRunnable;

/**
 * Pantalla de carga de la aplicación.
 * <p>
 * Descarga desde Firestore los datos del usuario, sube los datos locales que aún no
 * están sincronizados y calcula los movimientos programados, cierres y pagos de tarjeta.
 */
public class ActivityLoadData extends PHSplashActivity {
    /**
     * Same value as the default used for the ModoAccion extra in initSession, although that method
     * reads the extra with a literal 0 rather than this constant.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Holds the state shared by the whole asynchronous chain: the Firestore user id, the
     * preferences, the mode from the intent, the dates read through lastUpdates.getDate(key), and
     * the budget and receipt lists walked by index. It is assigned in onCreate, and every method
     * here dereferences it without a null check.
     */
    public ActivitySyncViewModel viewModel;
    /**
     * Built in J0 around the splash result. It runs as the last step of both prepareLocalSync and
     * finishUpload, in each case after the view model's budget, receipt and last-update data are
     * set to null.
     */
    public ActivityFinishRunnable finishRunnable;

    /**
     * Static entry that lets code outside this class pass a splash result on to the superclass J0.
     * It goes through the private superJ0 because a super call can only be made from instance code
     * of this class.
     */
    public static void finishSplash(ActivityLoadData data, e0_2 result) {
        data.superJ0(result);
    }

    /**
     * Starts the sync. Before initSession it runs a one-time migration of the stored currency
     * codes, guarded by the UpdateCodigoMoneda flag, which defaults to true. Both code lists are
     * collected before either update runs. The flag is cleared only after both updates, so an
     * interrupted migration runs again on the next launch.
     */
    @Override
    public final void J0(e0_2<Unit> result) {
        // Created before branching, so every later path, the local-only one included, has a
        // runnable to finish with.
        finishRunnable = new ActivityFinishRunnable(5, this, result);
        SharedPreferences prefs = getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        if (prefs.getBoolean("UpdateCodigoMoneda", true)) {
            ArrayList codes = CurrencyCodeSync.collectCodes(this);
            ArrayList codesPesos = CurrencyCodeSync.collectLegacyCodes(this);
            CurrencyCodeSync.updateCodes(this, codes);
            CurrencyCodeSync.updateCodes(this, codesPesos);
            SharedPreferences.Editor editor = getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit();
            editor.putBoolean("UpdateCodigoMoneda", false);
            editor.apply();
            initSession();
        } else {
            initSession();
        }
    }

    /**
     * Sincroniza en la coleccion de exclusiones del usuario la accion de exclusion de cada movimiento.
     *
     * @param movimientos lista de movimientos donde se guarda la exclusión y su acción.
     */
    public final void syncMovimientoExclusions(ArrayList<DTMovimiento> movimientos) {
        // Remote exclusion updates are sent only for a user with a stored Firestore id who passes
        // the premium check. Otherwise nothing is written to Firestore.
        if (FinanzasUtil.isNotEmpty(viewModel.fsUserId)
                && AccessChecker.isPremium()) {
            for (DTMovimiento mov : movimientos) {
                // A movement qualifies only when it carries both a non-zero local exclusion id and
                // that exclusion's Firestore id. Movements without an exclusion are passed over.
                if (mov.getMovimientoExclusionId() != 0
                        && mov.getMovimientoExclusionFSId() != null) {
                    String fsUserId = viewModel.fsUserId;
                    String exclusionFSId = mov.getMovimientoExclusionFSId();
                    int exclusionAccion = mov.getMovimientoExclusionAccion();
                    // Each qualifying movement gets its own batch and commit, so n qualifying
                    // movements produce n separate commits. Each commit completes into a
                    // BatchCommitListener built with 1.
                    BatchCommitListener commitListener = new BatchCommitListener(1);
                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                    WriteBatch batch = db.batch();
                    DocumentReference usuarioDocument = db.collection("usuarios").document(fsUserId);
                    if (exclusionFSId != null) {
                        CollectionReference exclusionesRef = usuarioDocument.collection("exclusiones");
                        DocumentReference exclusionDoc = exclusionesRef.document(exclusionFSId);
                        // The action and the lastUpdateMPExclusion stamp go into one batch, so
                        // Firestore applies both or neither.
                        batch.update(exclusionDoc, "ExclusionAccion", Integer.valueOf(exclusionAccion));
                        batch.update(usuarioDocument, "lastUpdateMPExclusion", DateUtils.now());
                    }
                    batch.commit()
                            .addOnCompleteListener(commitListener);
                }
            }
        }
    }

    /**
     * Elimina localmente el presupuesto, sus grupos y los items de sus grupos.
     *
     * @param presupuesto DTPresupuesto a borrar
     */
    public final void deletePresupuestoData(DTPresupuesto presupuesto) {
        // Removes a budget locally only: prepareLocalBudget runs for its id, then the budget row
        // is deleted, then every group item the category DAO lists for that budget id is deleted
        // one by one. Nothing is sent to Firestore.
        FinanzasDataBase db = FinanzasDataBase.getDatabase(getApplication());
        BudgetSync.prepareLocalBudget(getApplication(), presupuesto.getPresupuestoId());
        db.getPresupuestoDao().deletePresupuesto(presupuesto.getPresupuestoId());
        ArrayList<DTPresupuestoGrupoItem> itemsBorrar = (ArrayList<DTPresupuestoGrupoItem>) db.getCategoriaDao().getItemsByPresupuesto(presupuesto.getPresupuestoId());
        for (DTPresupuestoGrupoItem item : itemsBorrar) {
            db.getPresupuestoItemDao().deleteById(item.getItemId());
        }
    }

    /**
     * Borra los grupos de cada presupuesto local.
     */
    public final void deleteOrphanedItems() {
        // Runs BudgetSync.prepareLocalBudget for every local budget. downloadPresupuestos calls it
        // when the downloaded budget list is empty, and finishUpload calls it again during its
        // local cleanup.
        FinanzasDataBase db = FinanzasDataBase.getDatabase(getApplication());
        ArrayList<DTPresupuesto> todosPresupuestos = (ArrayList<DTPresupuesto>) db.getPresupuestoDao().getAllPresupuestos();
        for (DTPresupuesto pres : todosPresupuestos) {
            BudgetSync.prepareLocalBudget(getApplication(), pres.getPresupuestoId());
        }
    }

    /**
     * Genera los movimientos de los movimientos programados, los cierres de tarjeta pendientes
     * y los pagos automáticos de tarjeta hasta la fecha actual.
     *
     * @param prefsEditor editor de preferencias para guardar la fecha de ultima vez corrido el procedimiento.
     * @param hoy         fecha que se guarda como ultima ejecucion.
     */
    public final void generateCardPayments(SharedPreferences.Editor prefsEditor, Date hoy) {
        // First phase, which runs only when at least one scheduled movement exists. The enabled
        // scheduled movements are passed to ScheduledInsertHelper.generate, which returns the new
        // concrete movements.
        if (FinanzasDataBase.getDatabase(this).getScheduledMovementDao().getAll().size() > 0) {
            ArrayList<DTMovimientoProgramado> movimientosProgramadosModificados = (ArrayList<DTMovimientoProgramado>) FinanzasDataBase.getDatabase(getApplication()).getScheduledMovementDao().getAllEnabled();
            ArrayList<DTMovimiento> nuevosMovimientos = ScheduledInsertHelper.generate(this, movimientosProgramadosModificados);
            // The Firestore pushes that follow need a stored user id and the premium check. The
            // local generation above runs for every user.
            if (FinanzasUtil.isNotEmpty(viewModel.fsUserId)
                    && AccessChecker.isPremium()) {
                for (DTMovimientoProgramado movProg : movimientosProgramadosModificados) {
                    // Only scheduled movements whose isMovProgSeModificoFechaUltimoMov flag is set
                    // are pushed. Each one gets its own batch carrying its
                    // MovimientoProgramadoUltimoMov date and the lastUpdateMovProg stamp.
                    if (movProg.isMovProgSeModificoFechaUltimoMov()) {
                        String fsUserId = viewModel.fsUserId;
                        BatchCompleteListener completeListener = new BatchCompleteListener(2);
                        FirebaseFirestore db2 = FirebaseFirestore.getInstance();
                        WriteBatch batch = db2.batch();
                        DocumentReference usuarioDocument = db2.collection("usuarios").document(fsUserId);
                        if (movProg.getMovimientoProgramadoFSId() != null) {
                            CollectionReference movProgRef = usuarioDocument.collection("movimientos_programados");
                            DocumentReference movProgDoc = movProgRef.document(movProg.getMovimientoProgramadoFSId());
                            batch.update(movProgDoc, "MovimientoProgramadoUltimoMov", movProg.getMovimientoProgramadoFechaUltimoMov());
                            batch.update(usuarioDocument, "lastUpdateMovProg", DateUtils.now());
                        }
                        batch.commit()
                                .addOnCompleteListener(completeListener);
                    }
                }
            }
            // The exclusion actions of the movements generated above are pushed after the
            // scheduled movements, through the same premium and user-id checks.
            syncMovimientoExclusions(nuevosMovimientos);
        }
        // Second phase, which runs whether or not any scheduled movements exist. For each card
        // account, closings are generated month by month from a start date up to today and
        // inserted locally.
        ArrayList<DTCuenta> todasCuentaTarjetas = (ArrayList<DTCuenta>) FinanzasDataBase.getDatabase(this).getCuentaDao().listTarjetas();
        ArrayList<DTTarjetaCierre> todosNuevosCierres = new ArrayList<>();
        for (DTCuenta cuentaTarjeta : todasCuentaTarjetas) {
            ArrayList<DTTarjetaCierre> cierres = (ArrayList<DTTarjetaCierre>) FinanzasDataBase.getDatabase(this).getTarjetaCierreDao().getByCuentaId(cuentaTarjeta.getCuentaId());
            // Only hoy_para_cierre is initialised here. fecha_inicio is set by exactly one of the
            // three branches below.
            Date fecha_inicio, hoy_para_cierre = Calendar.getInstance().getTime();
            if (cierres.size() > 0) { // quiere decir que hay almenos uno
                // When closings exist, the first row returned by getByCuentaId is taken as the
                // latest one. The start date is the card's closing day, placed in the month and
                // year taken from that closing's end date.
                DTTarjetaCierre cierre = cierres.get(0);
                Date fecha_fin_ultimo_cierre = cierre.getTarjetaCierreFechaFin();
                fecha_inicio = DateUtils.createDate(cuentaTarjeta.getCuentaFechaCierre(),
                        DateUtils.getMonth(fecha_fin_ultimo_cierre) + 1, DateUtils.getYear(fecha_fin_ultimo_cierre));
            } else {
                // si el dia de creacion de la tarjeta es menor al dia de cierre se parte del mes anterior.
                if (DateUtils.getDayOfMonth(cuentaTarjeta.getCuentaTarjetaCreacion()) < cuentaTarjeta.getCuentaFechaCierre()) {
                    // With no closings yet, a card created before its closing day starts one month
                    // earlier. Example: with closing day 15 and creation on the 10th, fecha_inicio
                    // falls on the 15th of the month before creation, so the first closing ends on
                    // the 15th of the creation month. Creation on the 20th starts instead from the
                    // 15th of the creation month.
                    Date fecha_cierre_calculada = DateUtils.addMonths(-1, cuentaTarjeta.getCuentaTarjetaCreacion());
                    fecha_inicio = DateUtils.createDate(cuentaTarjeta.getCuentaFechaCierre(), DateUtils.getMonth(fecha_cierre_calculada) + 1, DateUtils.getYear(fecha_cierre_calculada));
                } else {
                    fecha_inicio = DateUtils.createDate(cuentaTarjeta.getCuentaFechaCierre(),
                            DateUtils.getMonth(cuentaTarjeta.getCuentaTarjetaCreacion()) + 1, DateUtils.getYear(cuentaTarjeta.getCuentaTarjetaCreacion()));
                }
            }
            Calendar date1 = new GregorianCalendar();
            Calendar date2 = new GregorianCalendar();
            date1.setTime(fecha_inicio);
            date2.setTime(hoy_para_cierre);
            // Counts whole calendar months between the start and today, ignoring days. A start in
            // March and today in June of the same year gives 0 * 12 + (5 - 2) = 3. A start in
            // November and today in February of the next year gives 1 * 12 + (1 - 10) = 3. Zero or
            // a negative value runs no iterations.
            int month_diff = (date2.get(Calendar.YEAR) - date1.get(Calendar.YEAR)) * 12 + (date2.get(Calendar.MONTH) - date1.get(Calendar.MONTH));
            ArrayList<DTTarjetaCierre> nuevosCierres = new ArrayList<>();
            for (int i = 0; i < month_diff; i++) {
                Date fecha_ini;
                if (i == 0) { // primera iteracion fecha ini es la del ultimo cierre
                    if (cierres.size() > 0) { // si hay cierres se toma de ahi la ultima fecha cierre
                        DTTarjetaCierre cierre = cierres.get(0);
                        fecha_ini = cierre.getTarjetaCierreFechaFin();
                    } else {
                        fecha_ini = fecha_inicio;
                    }
                } else {
                    // From the second iteration on, the start is fecha_inicio plus i months, not
                    // the previous closing's end. Both give the same date as long as each end
                    // lands on the closing day.
                    fecha_ini = DateUtils.addMonths(i, fecha_inicio);
                }
                // The closing ends one month after its start, moved to the card's closing day.
                // With a start on the 10th of March and closing day 10, i = 0, 1, 2 give ends on
                // the 10th of April, May and June.
                Date fecha_cierre = DateUtils.addMonths(1, fecha_ini);
                fecha_cierre = DateUtils.createDate(cuentaTarjeta.getCuentaFechaCierre(), DateUtils.getMonth(fecha_cierre) + 1, DateUtils.getYear(fecha_cierre));
                if (DateUtils.compareDates(fecha_cierre, hoy_para_cierre) <= 0) { // si fecha del proximo cierre es igual o menor a la de fecha actual ingresa.
                    // month_diff ignores days, so the last candidate can fall after today. If
                    // today were the 5th of June, the June closing from the example above would
                    // fail the check and would not be inserted.
                    FinanzasDataBase db50 = FinanzasDataBase.getDatabase(this);
                    DTTarjetaCierre tarjetaCierre = new DTTarjetaCierre();
                    tarjetaCierre.setTarjetaCierreFechaFin(fecha_cierre);
                    tarjetaCierre.setTarjetaCierreFechaIni(fecha_ini);
                    tarjetaCierre.setTarjetaCierreCuentaId(cuentaTarjeta.getCuentaId());
                    tarjetaCierre.setTarjetaCierreCuentaFSId(cuentaTarjeta.getCuentaFSId());
                    // The closing is inserted with no Firestore id. uploadCierres later creates
                    // remote documents for closings whose Firestore id is null. The generated row
                    // id is written back so the closing can be used right away.
                    long insertedId = db50.getTarjetaCierreDao().insertAndGetId(new CardClosingRecord(tarjetaCierre));
                    tarjetaCierre.setTarjetaCierreId((int) insertedId);
                    nuevosCierres.add(tarjetaCierre);
                }
            }
            todosNuevosCierres.addAll(nuevosCierres);
        }
        // calcula pagos tarjeta
        ArrayList<DTCuenta> tarjetas_pagos = (ArrayList<DTCuenta>) FinanzasDataBase.getDatabase(this).getCuentaDao().listTarjetas();
        ArrayList<DTPago> nuevosPagosTarjeta = new ArrayList<>();
        for (DTCuenta cuentaTarjeta : tarjetas_pagos) {
            ArrayList<DTPago> pagos = new ArrayList<>();
            // Only cards with automatic payment and a paying account take part. The Integer
            // paying-account id is checked for both null and 0, so 0 counts as having no paying
            // account.
            if (cuentaTarjeta.getCuentaPagoAutomatico() &&
                    cuentaTarjeta.getCuentaCuentaPagoId() != null && cuentaTarjeta.getCuentaCuentaPagoId() != 0) {
                FinanzasDataBase db12 = FinanzasDataBase.getDatabase(this);
                Date hoy1 = Calendar.getInstance().getTime();
                ArrayList<DTTarjetaCierre> cierres = (ArrayList<DTTarjetaCierre>) db12.getTarjetaCierreDao().getByCuentaId(cuentaTarjeta.getCuentaId());
                for (DTTarjetaCierre cierre : cierres) {
                    //Calculo fecha
                    Date fecha_pago_calculada;
                    Date fecha_cierre = cierre.getTarjetaCierreFechaFin();
                    int fecha_pago = cuentaTarjeta.getCuentaFechaPago();
                    // A payment day before the closing's day of month moves the payment into the
                    // next month. Example: a closing on the 25th with payment day 5 pays on the
                    // 5th of the following month. With payment day 28 it pays on the 28th of the
                    // closing's own month.
                    if (fecha_pago < DateUtils.getDayOfMonth(fecha_cierre)) {
                        int month1 = 1 + DateUtils.getMonth(DateUtils.addMonths(1, fecha_cierre));
                        fecha_pago_calculada = DateUtils.createDate(fecha_pago,
                                month1, DateUtils.getYear(DateUtils.addMonths(1, fecha_cierre)));
                    } else {
                        fecha_pago_calculada = DateUtils.createDate(fecha_pago,
                                1 + DateUtils.getMonth(fecha_cierre), DateUtils.getYear(fecha_cierre));
                    }
                    // calculo pagos
                    if (fecha_pago_calculada.compareTo(hoy1) <= 0) {
                        List<DTMovimiento> movimientos = MovementQueries.findByCierre(this, cuentaTarjeta.getCuentaId(), cierre.getTarjetaCierreId());
                        BigDecimal totalSigno = BigDecimal.ZERO;
                        // Adds up the signed amounts of every movement that MovementQueries
                        // returns for this card and closing. For example, movements of -100 and
                        // +30 sum to -70.
                        for (DTMovimiento item : movimientos) {
                            totalSigno = totalSigno.add(item.getMovimientoMontoConSigno());
                        }
                        // A payment is built only when the closing's total is negative; a total of
                        // zero or more produces nothing. Both legs use the absolute value, so a
                        // total of -70 becomes 70 out of the paying account and 70 into the card.
                        if (totalSigno.compareTo(BigDecimal.ZERO) < 0) { // se generan
                            BigDecimal montoCC = totalSigno.abs();
                            BigDecimal montoTarjeta = totalSigno.abs();
                            FinanzasDataBase db1 = FinanzasDataBase.getDatabase(this);
                            DTSubCategoria subCategoria = db1.getSubCategoriaDao().getDefault();
                            // Outgoing leg on the paying account, with sign -1. It is dated on the
                            // payment date and uses the default subcategory, with an empty name
                            // and description.
                            DTMovimiento movimientoCC1 = new DTMovimiento();
                            movimientoCC1.setMovimientoCuentaId(cuentaTarjeta.getCuentaCuentaPagoId());
                            movimientoCC1.setMovimientoSigno(-1);
                            movimientoCC1.setMovimientoImporte(montoCC);
                            movimientoCC1.setMovimientoFecha(fecha_pago_calculada);
                            movimientoCC1.setMovimientoSubCategoriaId(subCategoria.getSubCategoriaId());
                            movimientoCC1.setMovimientoDescripcion("");
                            movimientoCC1.setMovimientoNombre("");
                            movimientoCC1.setMovimientoFechaCreacion(Calendar.getInstance().getTime());
                            // Incoming leg on the card account, with sign +1, mirroring the
                            // outgoing leg field by field.
                            DTMovimiento movimientoT1 = new DTMovimiento();
                            movimientoT1.setMovimientoCuentaId(cuentaTarjeta.getCuentaId());
                            movimientoT1.setMovimientoSigno(1);
                            movimientoT1.setMovimientoImporte(montoTarjeta);
                            movimientoT1.setMovimientoFecha(fecha_pago_calculada);
                            movimientoT1.setMovimientoSubCategoriaId(subCategoria.getSubCategoriaId());
                            movimientoT1.setMovimientoDescripcion("");
                            movimientoT1.setMovimientoNombre("");
                            movimientoT1.setMovimientoFechaCreacion(Calendar.getInstance().getTime());
                            // Both legs are inserted before the transfer, so their generated row
                            // ids can be stored as the transfer's origin and destination
                            // movements.
                            long movId1 = db1.getMovimientoDao().insertMovimiento(new MovimientoData(movimientoCC1));
                            long movId2 = db1.getMovimientoDao().insertMovimiento(new MovimientoData(movimientoT1));
                            movimientoCC1.setMovimientoId((int) movId1);
                            movimientoT1.setMovimientoId((int) movId2);
                            DTTransferencia transferencia1 = new DTTransferencia();
                            transferencia1.setTransferenciaDescripcion("");
                            transferencia1.setCuentaOrigenId(cuentaTarjeta.getCuentaCuentaPagoId());
                            transferencia1.setCuentaOrigenFSId(cuentaTarjeta.getCuentaPagoFSId());
                            transferencia1.setCuentaDestinoId(cuentaTarjeta.getCuentaId());
                            transferencia1.setCuentaDestinoFSId(cuentaTarjeta.getCuentaFSId());
                            transferencia1.setMovimientoOrigenMonto(montoCC);
                            transferencia1.setMovimientoDestinoMonto(montoTarjeta);
                            transferencia1.setMovimientoOrigenId((int) movId1);
                            transferencia1.setMovimientoDestinoId((int) movId2);
                            transferencia1.setTransferenciaFecha(fecha_pago_calculada);
                            // The transfer is tied to the closing by both its local id and its
                            // Firestore id. The Firestore id is null for a closing inserted
                            // earlier in this method, because none is set there.
                            transferencia1.setTransferenciaCierreId(cierre.getTarjetaCierreId());
                            transferencia1.setTransferenciaCierreFSId(cierre.getTarjetaCierreFSId());
                            transferencia1.setMovimientoTipoCambioOperacion(2);
                            // obtener datos para el tipo cambio
                            DTCuenta cuentaOrigenEntity = db1.getCuentaDao().getDtById(cuentaTarjeta.getCuentaCuentaPagoId());
                            // The exchange rate is looked up for the currency pair from the paying
                            // account's currency to the card's currency. When no rate is stored,
                            // the transfer uses 1, so the two amounts are taken one to one.
                            DTTipoCambio existing = db1.getTipoCambioDao().getByCuentas(cuentaOrigenEntity.getCuentaMonedaId(), cuentaTarjeta.getCuentaMonedaId());
                            if (existing != null) {
                                transferencia1.setMovimientoTipoCambioImp(existing.getTipoCambioImp());
                            } else {
                                transferencia1.setMovimientoTipoCambioImp(new BigDecimal("1"));
                            }
                            long proximoId = db1.getTransferenciaDao().insertTransferencia(new TransferenciaRow(transferencia1));
                            transferencia1.setTransferenciaId((int) proximoId);
                            DTPago nuevoPago = new DTPago(transferencia1, movimientoCC1, movimientoT1);
                            if(nuevoPago != null)
                                pagos.add(nuevoPago);
                        }
                    }
                }
            }
            nuevosPagosTarjeta.addAll(pagos);
        }
        // Stores the start of today as the last run date. Both calcularMovProgramados and
        // checkScheduledCalculation compare against this value. It is written even when no closing
        // or payment was created.
        prefsEditor.putString("CalcularMovProgUltimaFecha", DateUtils.formatDateTime(hoy));
        prefsEditor.apply();
    }

    /**
     * Local-only path. On a new thread it runs the scheduled-movement and card calculation, then
     * sets the view model's budget, receipt and last-update data to null, then finishes through
     * finishRunnable. The thread keeps the database reads and inserts of calcularMovProgramados
     * off the caller's thread.
     */
    public final void prepareLocalSync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                calcularMovProgramados();
                viewModel.presupuestos = null;
                viewModel.reconocimientos = null;
                viewModel.lastUpdates = null;
                finishRunnable.run();
            }
        }).start();
    }

    public final void insertGeneratedScheduled(List<DTMovimientoProgramado> movimientos) {
        // Generates movements for the given scheduled movements. When any are produced, both lists
        // go to MovementQuery.insertGenerated with an InsertGeneratedCallback built with 1, and
        // their exclusion actions are then pushed. That branch does not call downloadPresupuestos
        // itself.
        ArrayList<DTMovimiento> nuevosMovimientos = ScheduledInsertHelper.generate(this, movimientos);
        Log.w("LOGTEST", "Se llama a insertar generados.");
        if (nuevosMovimientos.size() > 0) {
            MovementQuery.insertGenerated(this, 5, viewModel.fsUserId, movimientos, nuevosMovimientos, new InsertGeneratedCallback(this, 1));
            syncMovimientoExclusions(nuevosMovimientos);
        } else {
            // When nothing is generated, the date under key 10 is saved as now and the download
            // chain moves straight on to budgets.
            FinanzasUtil.saveLastUpdate(ActivityLoadData.this, 10, DateUtils.now());
            downloadPresupuestos();
        }
    }

    /**
     * Si la ultima ejecucion del calculo de movimientos programados es anterior a hoy,
     * inserta los movimientos generados; si no, continua con la descarga de presupuestos.
     */
    public final void checkScheduledCalculation(List<DTMovimientoProgramado> movimientos) {
        // Uses the same preference key as calcularMovProgramados but a stricter test. It inserts
        // only when the stored run date is before today's start of day; a stored date of today or
        // later goes straight to budgets.
        SharedPreferences prefs_general = getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        String ultimaFechaVez = prefs_general.getString("CalcularMovProgUltimaFecha", "01/01/2000 00:00:00");
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date hoy = DateUtils.startOfDay(Calendar.getInstance().getTime());
        Date ultimaFecha;
        try {
            ultimaFecha = dateFormat.parse(ultimaFechaVez);
            int resultado = DateUtils.compareDates(ultimaFecha, hoy);
            if (resultado < 0) {
                insertGeneratedScheduled(movimientos);
            } else {
                downloadPresupuestos();
            }
        } catch (ParseException e) {
            e.printStackTrace();
            insertGeneratedScheduled(movimientos);
        }
    }

    /**
     * Runs generateCardPayments whenever the stored run date differs from today's start of day in
     * either direction, so a stored date later than today also triggers it. Once
     * generateCardPayments has stored today, later calls on the same day compare equal and skip,
     * provided formatDateTime writes the pattern parsed here.
     */
    public final void calcularMovProgramados() {
        SharedPreferences prefs = getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefs_editor = getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit();
        String ultimaFechaVez = prefs.getString("CalcularMovProgUltimaFecha", "01/01/2000 00:00:00");
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date hoy = DateUtils.startOfDay(Calendar.getInstance().getTime());
        Date ultimaFecha;
        try {
            ultimaFecha = dateFormat.parse(ultimaFechaVez);
            int resultado = DateUtils.compareDates(ultimaFecha, hoy);
            if (resultado != 0) { // si no son iguales se ejecuta el calculo
                generateCardPayments(prefs_editor, hoy);
            }
        } catch (ParseException e) { // si no se puede convertir tambien se ejecuta
            generateCardPayments(prefs_editor, hoy);
            e.printStackTrace();
        }
    }

    /**
     * Full movement download in pages of 200, ordered by movimientoFecha ascending. Each page's
     * listener saves the page and calls this method again with the page's last snapshot as the
     * cursor. An empty page ends the loop and moves on to transfers. With 450 documents,
     * iterations 0 to 2 load 200, 200 and 50, and iteration 3 gets an empty page.
     */
    public final void downloadMovimientosPage(DocumentSnapshot lastVisible, int iteracion) {
        SharedPreferences prefs_2 = this.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        String fsUserId = viewModel.fsUserId;

        OnSuccessListener<QuerySnapshot> listener = new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot documentSnapshots) {
                Log.d("LOGTEST", "Entro a iteracion nro>" + iteracion);
                if (documentSnapshots.size() == 0) {
                    Log.d("LOGTEST", "Termino iteracion movimientos");
                    downloadTransferencias();
                } else {
                    Log.d("LOGTEST", "Proceso documentos y llamo siguiente iteracion");
                    // The cursor is the last document of the raw page, taken before any filtering.
                    // Documents skipped below therefore never cause a page to be requested again.
                    DocumentSnapshot lastDoc = documentSnapshots.getDocuments().get(documentSnapshots.size() - 1);
                    ArrayList<DTMovimiento> todosMovimientos = new ArrayList<>();
                    FinanzasDataBase db = FinanzasDataBase.getDatabase(ActivityLoadData.this);
                    for (DocumentSnapshot document : documentSnapshots.getDocuments()) {
                        // Documents without movimientoFecha are passed over. Each remaining
                        // document is mapped and linked to its local references, and it is saved
                        // only when its phantom action is 0.
                        if (document.getData().containsKey("movimientoFecha")) {
                            // Map to DTMovimiento
                            MovimientoFirestoreMapper mapper = new MovimientoFirestoreMapper(document.getId(), document.getData());
                            DTMovimiento newMov = mapper.toMovimiento();
                            MovimientoHelper.linkFirestoreRefs(db, newMov);
                            if (newMov.getMovimientoFantasmaAccion() == 0) {
                                MovimientoHelper.saveFromCloud(ActivityLoadData.this, newMov);
                                todosMovimientos.add(newMov);
                            }
                        }
                    }
                    // The update cursor is saved after each non-empty page. It is the same value
                    // the incremental path in downloadMovimientos reads back through
                    // getLastUpdateMovimientos.
                    if (todosMovimientos.size() > 0) {
                        Date ultimaFecha = ((DTMovimiento) ListUtils.getElement(todosMovimientos, 1)).getMovimientoFechaActualizacion();
                        FinanzasUtil.saveLastUpdateMovimientos(prefs_2, ultimaFecha);
                    }
                    // Call the next iteration with the last document
                    downloadMovimientosPage(lastDoc, iteracion + 1);
                }
            }
        };
        CollectionReference collectionRef = FirebaseFirestore.getInstance().collection("usuarios").document(fsUserId).collection("movimientos");
        Query firstQuery = collectionRef.orderBy("movimientoFecha", Query.Direction.ASCENDING);
        Query secondQuery;
        if (lastVisible == null) {
            // First iteration
            secondQuery = firstQuery.limit(200);
        } else {
            // Subsequent iterations
            secondQuery = firstQuery.startAfter(lastVisible).limit(200);
        }
        // Only a success listener is attached, so the chain continues only when a page loads.
        secondQuery.get()
                .addOnSuccessListener(listener);
    }

    /**
     * Procedimiento para la descarga de todas las categorias y subcategorias.
     */
    public final void downloadCategorias() {
        // Gate key 1. When shouldLoad reports that no download is needed, categories are skipped
        // and tags come next.
        if (FirestoreDocumentLoader.shouldLoad(viewModel.prefs, viewModel.lastUpdates, 1)) {
            CategoriaSync.fetch(viewModel.fsUserId, new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    int i = 0;
                    if (task.isSuccessful()) {
                        Log.w("LOGTEST", "se obtuvieron categorias. " + task.getResult().size(), task.getException());
                        FinanzasDataBase db = FinanzasDataBase.getDatabase(getApplication());
                        // Local categories and subcategories are reset through deleteById(1) and
                        // updateState() before the snapshot is parsed.
                        db.getCategoriaDaoContract().deleteById(1);
                        db.getSubCategoriaDao().updateState();
                        ArrayList<DTCategoria> categorias = CategoriaSync.parseCategorias(ActivityLoadData.this, task);
                        // Each category starts its own subcategory fetch, with its 1-based
                        // position and the whole list handed to the listener. On success this
                        // method calls nothing further itself; only the skip branch goes directly
                        // to downloadEtiquetas.
                        for (DTCategoria item : categorias) {
                            i += 1;
                            CategoryUploadListener fsSubCategoriasListener = new CategoryUploadListener(ActivityLoadData.this, item, i, categorias);
                            CategoriaSync.fetchSubcategorias(
                                    viewModel.fsUserId, item.getCategoriaFSId(), fsSubCategoriasListener
                            );
                        }

                    } else {
                        // A failed query shows a toast and ends here, so no later download step
                        // runs. The other steps handle failure the same way.
                        Toast.makeText(ActivityLoadData.this, "Error getting categories info", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            downloadEtiquetas();
        }
    }

    /**
     * Walks the account list by position. An account that is a card and has a Firestore id gets
     * its tarjetaCierres fetched, and CardClosingsListener resumes the walk at position + 1. Any
     * other account is skipped directly. Past the end, the date under key 8 is saved and movements
     * are downloaded next.
     */
    public final void downloadCierresForCard(int position, List<DTCuenta> tarjetas) {
        if (position < tarjetas.size()) {
            DTCuenta item = tarjetas.get(position);
            if (item.isCuentaEsTarjeta() && item.getCuentaFSId() != null) {
                String fsUserId = viewModel.fsUserId;
                CardClosingsListener listener = new CardClosingsListener(position, this, tarjetas);
                FirebaseFirestore db = FirebaseFirestore.getInstance();
                CollectionReference tarjetaCierreRef = db.collection("usuarios").document(fsUserId).collection("cuentas").document(item.getCuentaFSId()).collection("tarjetaCierres");
                tarjetaCierreRef.get()
                        .addOnCompleteListener(listener);
            } else {
                downloadCierresForCard(position + 1, tarjetas);
            }
        } else {
            FinanzasUtil.saveLastUpdate(ActivityLoadData.this, 8, viewModel.lastUpdates.getDate(8));
            downloadMovimientos();
        }
    }

    public final void downloadEtiquetas() {
        // Gate key 4. On success, deactivateEtiqueta(1) runs before the snapshot is imported, then
        // the key-4 date is saved and scheduled movements follow. The skip branch goes straight to
        // scheduled movements.
        if (FirestoreDocumentLoader.shouldLoad(viewModel.prefs, viewModel.lastUpdates, 4)) {
            EtiquetaSync.fetch(viewModel.fsUserId, new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        Log.w("LOGTEST", "se obtuvieron etiquetas.", task.getException());
                        FinanzasDataBase db = FinanzasDataBase.getDatabase(getApplication());
                        db.getEtiquetaDao().deactivateEtiqueta(1);
                        EtiquetaSync.importEtiquetas(ActivityLoadData.this, task);
                        FinanzasUtil.saveLastUpdate(ActivityLoadData.this, 4, viewModel.lastUpdates.getDate(4));
                        downloadMovProgramados();
                    } else {
                        Toast.makeText(ActivityLoadData.this, "Error getting labels info", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } else {
            downloadMovProgramados();
        }
    }

    public final void downloadMovimientos() {
        // Mode 2 forces the full paged download. Any other mode asks only for movements updated
        // since the saved date, falling back to the fixed date built with createDate when none is
        // saved.
        if (viewModel.modoAccion == 2) {
            downloadMovimientosPage(null, 0);
        } else {
            SharedPreferences prefs_2 = this.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
            Date fechaUltimoUpdate = FinanzasUtil.getLastUpdateMovimientos(prefs_2, DateUtils.createDate(1, 1, 2000));
            MovimientoHelper.fetchUpdatedSince(viewModel.fsUserId, fechaUltimoUpdate, new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        // The parsed movements give the next update cursor through
                        // ListUtils.getElement(…, 1), the same call the paged path uses. The
                        // cursor is saved only when at least one movement came back.
                        ArrayList<DTMovimiento> todosMovimientos = MovimientoHelper.parseSnapshots(ActivityLoadData.this, task);
                        if (todosMovimientos.size() > 0) {
                            Date ultimaFecha = ((DTMovimiento) ListUtils.getElement(todosMovimientos, 1)).getMovimientoFechaActualizacion();
                            FinanzasUtil.saveLastUpdateMovimientos(prefs_2, ultimaFecha);
                        }
                        Log.w("LOGTEST", "Se trajo movimientos!.", task.getException());
                        downloadTransferencias();
                    } else {
                        Toast.makeText(ActivityLoadData.this, "Error getting transactions info", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Descarga los movimientos programados del usuario desde firestore y continua con las exclusiones.
     */
    public final void downloadMovProgramados() {
        // Gate key 3. On success, resetSync(1) runs first, then the parsed scheduled movements are
        // kept and the key-3 date is saved before exclusions are fetched.
        if (FirestoreDocumentLoader.shouldLoad(viewModel.prefs, viewModel.lastUpdates, 3)) {
            MovementQuery.fetchScheduled(viewModel.fsUserId, new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        Log.w("LOGTEST", "Se trajeron movimientos programados success", task.getException());
                        FinanzasDataBase db = FinanzasDataBase.getDatabase(ActivityLoadData.this);
                        db.getScheduledMovementDao().resetSync(1);
                        ArrayList<DTMovimientoProgramado> todosMovimientosProgramados = MovementQuery.parseScheduled(ActivityLoadData.this, task);
                        // ultima descarga movimientos programados
                        FinanzasUtil.saveLastUpdate(ActivityLoadData.this, 3, viewModel.lastUpdates.getDate(3));
                        downloadExclusiones(todosMovimientosProgramados);
                    } else {
                        Toast.makeText(ActivityLoadData.this, "Error getting scheduled transactions info", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // When the download is skipped, the enabled local scheduled movements are handed on
            // instead, so checkScheduledCalculation always receives a list.
            ArrayList<DTMovimientoProgramado> movimientos = (ArrayList<DTMovimientoProgramado>) FinanzasDataBase.getDatabase(getApplication())
                    .getScheduledMovementDao().getAllEnabled();
            downloadExclusiones(movimientos);
        }
    }

    /**
     * Descarga las exclusiones de movimientos programados que se guardan
     * en la coleccion exclusiones del usuario.
     */
    public final void downloadExclusiones(List<DTMovimientoProgramado> movimientos) {
        // Gate key 12. Exclusions are replaced wholesale: every local exclusion is deleted before
        // the snapshot is imported, and then the key-12 date is saved. Both branches end in
        // checkScheduledCalculation with the scheduled movements from the previous step.
        if (FirestoreDocumentLoader.shouldLoad(viewModel.prefs, viewModel.lastUpdates, 12)) {
            String fsUserId = viewModel.fsUserId;
                FirebaseFirestore db = FirebaseFirestore.getInstance();
                CollectionReference exclusionesRef = db.collection("usuarios").document(fsUserId).collection("exclusiones");
                exclusionesRef.get().addOnCompleteListener(
                        new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                if (task.isSuccessful()) {
                                    Log.w("LOGTEST", "Se trajeron movimientos programados success", task.getException());
                                    FinanzasDataBase db2 = FinanzasDataBase.getDatabase(ActivityLoadData.this);
                                    db2.getExclusionDao().deleteAllExclusions();
                                    ExclusionFactory.fromSnapshot(ActivityLoadData.this, task);
                                    FinanzasUtil.saveLastUpdate(ActivityLoadData.this, 12, viewModel.lastUpdates.getDate(12));
                                    checkScheduledCalculation(movimientos);
                                } else {
                                    Toast.makeText(ActivityLoadData.this, "Error getting scheduled transactions info", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
        } else {
            checkScheduledCalculation(movimientos);
        }
    }

    /**
     * Descarga todos los presupuestos del usuario y procesa los que se actualizaron.
     */
    public final void downloadPresupuestos() {
        // Gate key 5. On success the budgets are parsed into viewModel.presupuestos, and
        // deletePresupuestosRemote then walks that list by index.
        if (FirestoreDocumentLoader.shouldLoad(viewModel.prefs, viewModel.lastUpdates, 5)) {
            String fsUserId = viewModel.fsUserId;
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            CollectionReference presupuestoRef = db.collection("usuarios").document(fsUserId).collection("presupuestos");
            presupuestoRef.get().addOnCompleteListener(
                    new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                Log.w("LOGTEST", "Se trajo presupuesto!.", task.getException());
                                FinanzasDataBase db = FinanzasDataBase.getDatabase(getApplication());
                                db.getPresupuestoDao().deletePresupuestosByPeriod(1);
                                viewModel.presupuestos = BudgetSync.parseBudgets(getApplication(), task);
                                // Synced budgets the snapshot no longer holds (deleted on another install) go locally.
                                for (Object gone : db.getPresupuestoDao().getPresupuestosLiveAll()) {
                                    BudgetSync.deleteLocalBudget(getApplication(), ((PresupuestoRow) gone).presupuestoId);
                                }
                                // With an empty parsed list there is nothing to walk, so
                                // prepareLocalBudget runs for every local budget and card closings
                                // come next.
                                if(viewModel.presupuestos.size() != 0) {
                                    deletePresupuestosRemote(0);
                                } else {
                                    deleteOrphanedItems();
                                    downloadTarjetaCierres();
                                }
                            } else {
                                Toast.makeText(ActivityLoadData.this, "Error getting budgets info", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            downloadTarjetaCierres();
        }
    }

    public final void downloadTarjetaCierres() {
        // Gate key 8. resetSync(1) on the closing DAO runs before the walk. Every account is
        // passed in, and downloadCierresForCard itself keeps only card accounts with a Firestore
        // id.
        if (FirestoreDocumentLoader.shouldLoad(viewModel.prefs, viewModel.lastUpdates, 8)) {
            FinanzasDataBase.getDatabase(getApplication()).getTarjetaCierreDao().resetSync(1);
            ArrayList<DTCuenta> cuenta_tarjetas = (ArrayList<DTCuenta>) FinanzasDataBase.getDatabase(getApplication()).getCuentaDao().getAll();
            downloadCierresForCard(0, cuenta_tarjetas);
        } else {
            downloadMovimientos();
        }
    }

    public final void downloadTipoCambios() {
        // Gate key 9, the last download step. Both branches end by starting SyncRunnable(this, 1)
        // on a new thread, so what follows runs off the callback thread.
        if (FirestoreDocumentLoader.shouldLoad(viewModel.prefs, viewModel.lastUpdates, 9)) {
            String fsUserId = viewModel.fsUserId;
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            CollectionReference transferenciaRef = db.collection("usuarios").document(fsUserId).collection("tipocambio");
            transferenciaRef.get().addOnCompleteListener(
                    new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                Log.w("LOGTEST", "Se trajeron tipo de cambios!.", task.getException());
                                FinanzasDataBase db = FinanzasDataBase.getDatabase(getApplication());
                                db.getTipoCambioDao().resetSync(1);
                                TransferSync.importExchangeRates(ActivityLoadData.this, task);
                                FinanzasUtil.saveLastUpdate(ActivityLoadData.this, 9, viewModel.lastUpdates.getDate(9));
                                new Thread(new SyncRunnable(ActivityLoadData.this, 1)).start();
                            } else {
                                Toast.makeText(ActivityLoadData.this, "Error getting exchanges info", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            new Thread(new SyncRunnable(ActivityLoadData.this, 1)).start();
        }
    }

    public final void downloadTransferencias() {
        // Gate key 6. On success, deleteTransferenciasByCierre(1) runs before the import, then the
        // key-6 date is saved and exchange rates follow.
        if (FirestoreDocumentLoader.shouldLoad(viewModel.prefs, viewModel.lastUpdates, 6)) {
            TransferSync.fetchTransfers(viewModel.fsUserId, new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        Log.w("LOGTEST", "Se trajeron transferencias!.", task.getException());
                        FinanzasDataBase db = FinanzasDataBase.getDatabase(getApplication());
                        db.getTransferenciaDao().deleteTransferenciasByCierre(1);
                        TransferSync.importTransfers(ActivityLoadData.this, task);
                        FinanzasUtil.saveLastUpdate(ActivityLoadData.this, 6, viewModel.lastUpdates.getDate(6));
                        downloadTipoCambios();
                    } else {
                        Toast.makeText(ActivityLoadData.this, "Error getting transfers info", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            downloadTipoCambios();
        }
    }

    public final void initSession() {
        // An account with no stored user id, a user who fails the premium check, and a device with
        // no network all end in the local-only pass. Offline premium users also get a default
        // account created first.
        viewModel.fsUserId = viewModel.prefs.getString("fsUserId", "");
        int paramModoAccion = getIntent().getIntExtra("ModoAccion", 0);
        viewModel.modoAccion = paramModoAccion;
        if (FinanzasUtil.isNotEmpty(viewModel.fsUserId)) {
            if (AccessChecker.isPremium()) {
                if (FinanzasUtil.isNetworkConnected(this)) {
                    // Mode 1 skips the downloads and starts the upload chain at once. Any other
                    // mode fetches the usuarios document, with UserDocumentListener and
                    // UserDocumentFailureListener attached.
                    if (paramModoAccion == 1) {
                        uploadMonedas();
                    } else {
                        String fsUserId = viewModel.fsUserId;
                        UserDocumentListener userDocumentListener = new UserDocumentListener(this);
                        UserDocumentFailureListener failureListener = new UserDocumentFailureListener(this);
                        FirebaseFirestore.getInstance().collection("usuarios").document(fsUserId)
                                .get()
                                .addOnCompleteListener(userDocumentListener)
                                .addOnFailureListener(failureListener);
                    }
                } else {
                    AccountUtils.createDefaultAccount(this);
                    prepareLocalSync();
                }
            } else {
                prepareLocalSync();
            }
        } else {
            // no se ha logeado
            prepareLocalSync();
        }
    }

    /**
     * Walks viewModel.presupuestos by index. Each asynchronous branch passes the index to its
     * listener so that listener can continue with the next budget. The end of the list continues
     * with card closings. Budgets not marked deleted (estado 3) are passed over.
     */
    public final void deletePresupuestosRemote(int index) {
        if(index >= viewModel.presupuestos.size()) {
            downloadTarjetaCierres();
        } else {
            // Items of viewModel.presupuestos are cast to DTPresupuesto, so the list is expected
            // to hold only budget objects.
            DTPresupuesto presupuesto = (DTPresupuesto) viewModel.presupuestos.get(index);
            if(presupuesto.getPresupuestoEstado() == 3) {
                if(presupuesto.getPresupuestoEstado() == 3) {
                    // A budget in state 3 is removed remotely by calling the recursiveDelete HTTPS
                    // callable. The call passes a map whose path entry is the budget document's
                    // path under usuarios. Both listeners receive the budget and its index.
                    String fsUserId = viewModel.fsUserId;
                    String fsPresupuestoId = presupuesto.getPresupuestoFSId();
                    PresupuestoDeleteSuccessListener successListener = new PresupuestoDeleteSuccessListener(this, presupuesto, index);
                    PresupuestoDeleteFailureListener failureListener = new PresupuestoDeleteFailureListener(this, presupuesto, index);
                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                    CollectionReference presupuestoRef = db.collection("usuarios").document(fsUserId).collection("presupuestos");
                    DocumentReference itemRef = presupuestoRef.document(fsPresupuestoId);
                    String path = itemRef.getPath();
                    Map<String, Object> data = FieldMapBuilder.build("path", path);
                    Log.d("LOGMISFINANZAS", "El paht es " + path);
                    FirebaseFunctions.getInstance().getHttpsCallable("recursiveDelete").call(data)
                            .addOnSuccessListener(successListener)
                            .addOnFailureListener(failureListener);
                } else {
                    int IdPresupuestoDelete = FinanzasDataBase.getDatabase(this.getApplication()).getPresupuestoDao().findPresupuestoByFSId(presupuesto.getPresupuestoFSId()).presupuestoId;
                    BudgetSync.deleteLocalBudget(getApplication(), IdPresupuestoDelete);
                    BudgetSync.deleteFromFirestore(viewModel.fsUserId, presupuesto.getPresupuestoFSId(), new ArrayList<>(), new ArrayList<>(), new PresupuestoRemoteDeleteFallback(this, presupuesto, index));
                }
            } else {
                deletePresupuestosRemote(index + 1);
            }
        }

    }

    /**
     * Walks viewModel.reconocimientos by index. Receipts flagged isReconocimientoActualizado are
     * deleted remotely through ReconocimientoRemoteDelete, with a callback that holds the index;
     * other receipts are passed over. Past the end, the walk starts the upload chain with
     * uploadMonedas.
     */
    public final void deleteRemoteReconocimientos(int index) {
        if(index >= viewModel.reconocimientos.size()) {
            Log.w("LOGTEST2", "Llamo a uploadData");
            uploadMonedas();
        } else {
            DTReconocimiento item = (DTReconocimiento) viewModel.reconocimientos.get(index);
            if(item.isReconocimientoActualizado())
                ReconocimientoRemoteDelete.removeRemote(viewModel.fsUserId, item.getReconocimientoFSId(), new ArrayList<>(), new ArrayList<>(), false,
                    new ReconocimientoDeleteCallback(this, item, index));
            else
                deleteRemoteReconocimientos(index + 1);
        }
    }

    /**
     * Final local cleanup after the uploads, followed by finishing the splash. Each block loads
     * the rows its DAO query returns and deletes them locally, in this order: card closings,
     * receipts, pending transfers, exchange rates, scheduled data through clearScheduled, budget
     * preparation, subcategories, categories, tags with their related rows, accounts and
     * exclusions. Only after all of these are the view model lists set to null and finishRunnable
     * run.
     */
    public final void finishUpload() {
        Log.w("LOGTEST2", "Termino de subir llamo MainActivity");
        FinanzasDataBase dbs = FinanzasDataBase.getDatabase(getApplication());
        // borrar todas tarjeta_cierres eliminados.
        ArrayList<DTTarjetaCierre> cierres_eliminados = (ArrayList<DTTarjetaCierre>) dbs.getTarjetaCierreDao().getSincronizadas();
        for (DTTarjetaCierre cierre : cierres_eliminados) {
            dbs.getTarjetaCierreDao().deleteById(cierre.getTarjetaCierreId());
        }
        // borra todos los reconocimientos marcados para borrar
        ArrayList<DTReconocimiento> reconocimientos2 = (ArrayList<DTReconocimiento>) FinanzasDataBase.getDatabase(getApplication()).getReconocimientoDao().listDistinct();
        for (DTReconocimiento reconocimiento : reconocimientos2) {
            // Each receipt is removed through RecognitionHelper with false and a null last
            // argument, one receipt id at a time.
            RecognitionHelper.removeRecognition(this, reconocimiento.getReconocimientoId(), false, null);
        }
        ArrayList<DTTransferencia> transferencias_eliminadas = (ArrayList<DTTransferencia>) FinanzasDataBase.getDatabase(getApplication()).getTransferenciaDao().getTransferenciasPendientes();
        for (DTTransferencia item : transferencias_eliminadas) {
            TransferSync.deleteTransfer(this, item);
        }
        // borrar tipo cambios eliminados.
        ArrayList<DTTipoCambio> tipos_cambios_eliminados = (ArrayList<DTTipoCambio>) FinanzasDataBase.getDatabase(getApplication()).getTipoCambioDao().listDeleted();
        for (DTTipoCambio item : tipos_cambios_eliminados) {
            int id_tipo_cambio = item.getTipoCambioId();
            FinanzasDataBase db1 = FinanzasDataBase.getDatabase(this);
            db1.getTipoCambioDao().deleteById(id_tipo_cambio);
        }
        MovementQuery.clearScheduled(this);
        deleteOrphanedItems();
        // borrar categorias.
        FinanzasDataBase db2 = FinanzasDataBase.getDatabase(getApplication());
        ArrayList<DTSubCategoria> subcategorias = (ArrayList<DTSubCategoria>) db2.getSubCategoriaDao().getByState();
        for(DTSubCategoria subcat : subcategorias) {
            CategoriaSync.removeSubCategoria(this, subcat.getSubCategoriaId());
        }
        ArrayList<DTCategoria> categorias = (ArrayList<DTCategoria>) db2.getCategoriaDaoContract().getActive();
        for(DTCategoria cat : categorias) {
            CategoriaSync.removeCategoria(this, cat);
        }
        // borrar etiquetas.
        ArrayList<DTEtiqueta> etiquetas = (ArrayList<DTEtiqueta>) FinanzasDataBase.getDatabase(getApplication()).getEtiquetaDao().getEtiquetasOrdered();
        for(DTEtiqueta item : etiquetas) {
            int id_etiqueta = item.getEtiquetaId();
            // For each tag returned, the row with the same id in the scheduled-movement exclusion
            // DAO and the tag's receipt links are deleted before the tag itself.
            FinanzasDataBase.getDatabase(this).getMovimientoProgramadoExclusionDao().deleteById(id_etiqueta);
            FinanzasDataBase.getDatabase(this).getReconocimientoLinkDao().deleteByEtiqueta(id_etiqueta);
            FinanzasDataBase.getDatabase(this).getEtiquetaDao().deleteEtiqueta(id_etiqueta);
        }
        // borrar cuentas eliminadas
        ArrayList<DTCuenta> cuentas = (ArrayList<DTCuenta>) FinanzasDataBase.getDatabase(getApplication()).getCuentaDao().listDeleted();
        for(DTCuenta acc : cuentas) {
            AccountUtils.deleteAccountData(this, acc);
        }
        // borrar exclusiones eliminadas.
        ArrayList<ExclusionEntity> exclusiones_eliminadas = (ArrayList<ExclusionEntity>) FinanzasDataBase.getDatabase(getApplication()).getExclusionDao().listDeleted();
        for (ExclusionEntity item: exclusiones_eliminadas) {
            int id_exclusion = item.id;
            FinanzasDataBase db1 = FinanzasDataBase.getDatabase(this);
            db1.getExclusionDao().deleteExclusion(id_exclusion);
        }
        // These lists are set to null only after every deletion above has run, matching the end of
        // prepareLocalSync.
        this.viewModel.presupuestos = null;
        this.viewModel.reconocimientos = null;
        this.viewModel.lastUpdates = null;
        finishRunnable.run();
    }

    /**
     * Uploads attachment files one at a time by index. Tickets are sent as type 2 from the Tickets
     * folder, and other attachments as type 1 from Attachs. A file not found on disk is skipped;
     * an existing one goes to StorageTransfer.upload with progress and error listeners that hold
     * the list and index. Past the end, finishUpload runs.
     */
    public final void uploadAdjuntos(ArrayList<DTAdjunto> adjuntos, int index) {
        if (index < adjuntos.size()) {
            DTAdjunto adjunto = adjuntos.get(index);
            int mArchivoTipo = 0;
            String mPath = adjunto.getPath();
            String nombreDirectorio = "";
            if (adjunto.isEsTicket()) {
                mArchivoTipo = 2;
                nombreDirectorio = "Tickets";
            } else {
                mArchivoTipo = 1;
                nombreDirectorio = "Attachs";
            }
            String nombreArchivo = mPath;
            // When the stored path contains the folder name, only the part from the last '/' is
            // kept, slash included. For example, a path ending in Tickets/a.jpg is uploaded as
            // /a.jpg. Otherwise the stored value is used whole.
            if (mPath.contains(nombreDirectorio)) {
                nombreArchivo = mPath.substring(mPath.lastIndexOf('/'));
            }
            // Ruta local del archivo adjunto o ticket
            String rutaDeArchivo = AdjuntoPathResolver.resolvePath(this, nombreDirectorio, mPath);
            Uri uri = Uri.fromFile(new File(rutaDeArchivo));
            boolean existsFile = new File(rutaDeArchivo).exists();
            // The existence check comes before any listener is built, so a missing file costs no
            // upload call and the walk moves straight to index + 1.
            if (existsFile) {
                AdjuntoUploadSuccessListener successListener = new AdjuntoUploadSuccessListener();
                AdjuntoUploadFailureListener onFailureListener = new AdjuntoUploadFailureListener();
                AdjuntoUploadProgressListener progressListener = new AdjuntoUploadProgressListener(this, adjuntos, index);
                AdjuntoUploadErrorListener errorListener = new AdjuntoUploadErrorListener(this, adjuntos, index);
                StorageTransfer.upload(mArchivoTipo, viewModel.fsUserId, uri, nombreArchivo,
                        successListener, onFailureListener, progressListener, errorListener);
            } else {
                uploadAdjuntos(adjuntos, index + 1);
            }
        } else {
            finishUpload();
        }
    }

    /**
     * Attachments are uploaded at most once per install. The SubirAdjuntos flag, which defaults to
     * true, is cleared before the first upload starts, so a run that stops partway is not repeated
     * on later launches.
     */
    public final void uploadAdjuntosIfNeeded() {
        boolean subirAdjuntos = viewModel.prefs.getBoolean("SubirAdjuntos", true);
        if (subirAdjuntos) {
            SharedPreferences.Editor prefsEditor = getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit();
            prefsEditor.putBoolean("SubirAdjuntos", false);
            prefsEditor.apply();
            ArrayList<DTAdjunto> adjuntosActualizar = new ArrayList<>();
            FinanzasDataBase db = FinanzasDataBase.getDatabase(getApplication());
            ArrayList<DTMovimiento> movimientos = (ArrayList<DTMovimiento>) db.getMovimientoDao().listAllPending();
            ArrayList<DTReconocimiento> reconocimientos = (ArrayList<DTReconocimiento>) db.getReconocimientoDao().listAll();
            for (DTMovimiento mov : movimientos) {
                // Each pending movement has three attachment slots. Every non-null, non-empty path
                // becomes a non-ticket entry, so a movement with slots 1 and 3 filled adds two
                // entries.
                for (int i = 1; i <= 3; i++) {
                    String nombre = mov.getMovimientoAdjuntoPathX(i);
                    if (nombre != null) {
                        if (nombre.compareTo("") != 0) {
                            DTAdjunto item = new DTAdjunto();
                            item.setEsTicket(false);
                            item.setPath(nombre);
                            adjuntosActualizar.add(item);
                        }
                    }
                }
            }
            // Every receipt from listAll adds its ticket path as a ticket entry, not only receipts
            // that are pending. Tickets are therefore queued after all movement attachments.
            for (DTReconocimiento recon : reconocimientos) {
                String nombre = recon.getReconocimientoTicket();
                if (nombre != null) {
                    if (nombre.compareTo("") != 0) {
                        DTAdjunto item = new DTAdjunto();
                        item.setEsTicket(true);
                        item.setPath(nombre);
                        adjuntosActualizar.add(item);
                    }
                }
            }
            uploadAdjuntos(adjuntosActualizar, 0);
        } else {
            finishUpload();
        }
    }

    /**
     * Uploads the categories returned by getCategoriasWithoutFsId in one batch, then moves on to
     * tags. A category still without a Firestore id gets a new auto-id document. Its new id and
     * state are written locally as soon as the write is queued, before the commit result is known.
     */
    public final void uploadCategorias() {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(getApplication());
        ArrayList<DTCategoria> todasCategorias = (ArrayList<DTCategoria>) db.getCategoriaDaoContract().getCategoriasWithoutFsId();
        if (todasCategorias.size() > 0) { // si la cantidad de categorias a actualizar es mayor a 0.
            String fsUserId = viewModel.fsUserId;
            OnCompleteListener listener = new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        Log.w("LOGTEST2", "Se subieron categorias.", task.getException());
                        uploadEtiquetas();
                    } else {
                        Toast.makeText(ActivityLoadData.this, "Error uploading categories info", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            FirebaseFirestore fstore = FirebaseFirestore.getInstance();
            WriteBatch batch = fstore.batch();
            FinanzasDataBase db2 = FinanzasDataBase.getDatabase(this);
            CollectionReference usuarioRef = fstore.collection("usuarios");
            DocumentReference usuarioDocument = usuarioRef.document(fsUserId);
            for (DTCategoria categoria : todasCategorias) {
                DocumentReference categoriaDoc;
                if (categoria.getCategoriaFSId() == null) {
                    String categoriaNombre = categoria.getCategoriaNombre();
                    String categoriaDescripcion = categoria.getCategoriaDescripcion();
                    String categoriaIcono = categoria.getCategoriaIcono();
                    boolean categoriaIconIsColorful = categoria.isCategoriaIconIsColorful();
                    String categoriaColor = categoria.getCategoriaColor();
                    String categoriaColorLight = categoria.getCategoriaColorLight();
                    int categoriaSigno = categoria.getCategoriaSigno();
                    int categoriaTipo = categoria.getCategoriaTipo();
                    String categoriaFSId = categoria.getCategoriaFSId();
                    boolean categoriaExclude = categoria.isCategoriaExclude();
                    CollectionReference categoriadRef = usuarioDocument.collection("categorias");
                    categoriaDoc = categoriadRef.document();
                    Map<String, Object> data = FieldMapBuilder.build("categoriaNombre", categoriaNombre,
                            "categoriaDescripcion", categoriaDescripcion);
                    data.put("categoriaIcono", categoriaIcono);
                    data.put("categoriaIconIsColorful", categoriaIconIsColorful);
                    data.put("categoriaColor", categoriaColor);
                    data.put("categoriaColorLight", categoriaColorLight);
                    data.put("categoriaSigno", categoriaSigno);
                    data.put("categoriaTipo", categoriaTipo);
                    data.put("categoriaExclude", categoriaExclude);
                    batch.set(categoriaDoc, data);
                    db2.getCategoriaDaoContract().updateFsId(categoria.getCategoriaId(), categoriaDoc.getId());
                    db2.getCategoriaDaoContract().updateEstado(categoria.getCategoriaId());
                } else {
                    // A category that already has a Firestore id is not rewritten; its document is
                    // only used as the parent for new subcategories.
                    categoriaDoc = usuarioDocument.collection("categorias").document(categoria.getCategoriaFSId());
                }
                // Recorrer todas las subcategorias de la categoria ID
                ArrayList<DTSubCategoria> subcategorias = (ArrayList<DTSubCategoria>) db2.getSubCategoriaDao().listByCategoryIdOrdered(categoria.getCategoriaId());
                for (DTSubCategoria subcategoria : subcategorias) {
                    if (subcategoria.getSubCategoriaFSId() == null) {
                        String subCategoriaNombre = subcategoria.getSubCategoriaNombre();
                        String subCategoriaDescripcion = subcategoria.getSubCategoriaDescripcion();
                        String subCategoriaIcono = subcategoria.getSubCategoriaIcono();
                        boolean subCategoriaIconIsColorful = subcategoria.isSubCategoriaIconIsColorful();
                        String subCategoriaColor = subcategoria.getSubCategoriaColor();
                        String subCategoriaColorLight = subcategoria.getSubCategoriaColorLight();
                        String subCategoriaFSId = subcategoria.getSubCategoriaFSId();
                        String categoriaFSId = subcategoria.getCategoriaFSId();
                        boolean subCategoriaExclude = subcategoria.isSubCategoriaExclude();
                        CollectionReference subcategoriaRef = categoriaDoc.collection("subcategorias");
                        DocumentReference subcategoriaDoc = subcategoriaRef.document();
                        Map<String, Object> data = FieldMapBuilder.build("subCategoriaNombre", subCategoriaNombre,
                                "subCategoriaDescripcion", subCategoriaDescripcion);
                        data.put("subCategoriaIcono", subCategoriaIcono);
                        data.put("subCategoriaIconIsColorful", subCategoriaIconIsColorful);
                        data.put("subCategoriaColor", subCategoriaColor);
                        data.put("subCategoriaColorLight", subCategoriaColorLight);
                        data.put("subCategoriaFSId", subCategoriaFSId);
                        data.put("categoriaFSId", categoriaFSId);
                        data.put("subCategoriaExclude", subCategoriaExclude);
                        batch.set(subcategoriaDoc, data);
                        db2.getSubCategoriaDao().updateFsId(subcategoria.getSubCategoriaId(), subcategoriaDoc.getId());
                        db2.getSubCategoriaDao().updateType(subcategoria.getSubCategoriaId());
                    }
                }
            }
            // The lastUpdateCategorias stamp is in the same batch, so it is committed only
            // together with the category and subcategory writes.
            batch.update(usuarioDocument, "lastUpdateCategorias", DateUtils.now());
            batch.commit()
                    .addOnCompleteListener(listener);
        } else {
            uploadEtiquetas();
        }
    }

    /**
     * Uploads the closings returned by getSinFsId, then moves on to exclusions. Each new document
     * is placed under the owning account's tarjetaCierres, which needs the account's Firestore id.
     * uploadCuentas runs earlier in the chain and assigns those ids.
     */
    public final void uploadCierres() {
        FinanzasDataBase db0 = FinanzasDataBase.getDatabase(this);
        ArrayList<DTTarjetaCierre> todosTarjetaCierres = (ArrayList<DTTarjetaCierre>) db0.getTarjetaCierreDao().getSinFsId();
        if (todosTarjetaCierres.size() > 0) {
            String fsUserId = viewModel.fsUserId;
            OnCompleteListener listener = new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        Log.w("LOGTEST", "Se subieron cierres.", task.getException());
                        uploadExclusiones();
                    } else {
                        Toast.makeText(ActivityLoadData.this, "Error uploading card closings info", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            FinanzasDataBase db = FinanzasDataBase.getDatabase(this);
            FirebaseFirestore fstore = FirebaseFirestore.getInstance();
            WriteBatch batch = fstore.batch();
            CollectionReference usuarioRef = fstore.collection("usuarios");
            DocumentReference usuarioDocument = usuarioRef.document(fsUserId);
            for (DTTarjetaCierre item : todosTarjetaCierres) {
                if (item.getTarjetaCierreFSId() == null) {
                    CollectionReference tarjetaCierreRef = usuarioDocument.collection("cuentas").document(item.getTarjetaCierreCuentaFSId()).collection("tarjetaCierres");
                    DocumentReference tarjetaCierreDoc = tarjetaCierreRef.document();
                    String tarjetaCierreFSId = item.getTarjetaCierreFSId();
                    Date tarjetaCierreFechaIni = item.getTarjetaCierreFechaIni();
                    Date tarjetaCierreFechaFin = item.getTarjetaCierreFechaFin();
                    String tarjetaCierreCuentaFSId = item.getTarjetaCierreCuentaFSId();
                    Map<String, Object> data = new HashMap<>();
                    data.put("TarjetaCierreFechaIni", tarjetaCierreFechaIni);
                    data.put("TarjetaCierreFechaFin", tarjetaCierreFechaFin);
                    data.put("TarjetaCierreCuentaFSId", tarjetaCierreCuentaFSId);
                    batch.set(tarjetaCierreDoc, data);
                    // The new Firestore id and state are stored locally before the commit. The
                    // next download can then match this closing by its Firestore id in
                    // CardClosingsListener.
                    db.getTarjetaCierreDao().updateFsId(item.getTarjetaCierreId(), tarjetaCierreDoc.getId());
                    db.getTarjetaCierreDao().updateEstado(item.getTarjetaCierreId());
                }
            }
            batch.update(usuarioDocument, "lastUpdateTarjetaCierre", DateUtils.now());
            batch.commit()
                    .addOnCompleteListener(listener);
        } else {
            uploadExclusiones();
        }
    }

    /**
     * Uploads every account in one batch, then moves on to categories. Accounts without a
     * Firestore id get a new document first. The new id is set on the object and stored locally,
     * because the second loop needs it.
     */
    public final void uploadCuentas() {
        FinanzasDataBase db0 = FinanzasDataBase.getDatabase(getApplication());
        ArrayList<DTCuenta> todasCuentas = (ArrayList<DTCuenta>) db0.getCuentaDao().getAll();
        if (todasCuentas.size() > 0) {
            String fsUserId = viewModel.fsUserId;
            OnCompleteListener listener = new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        Log.w("LOGTEST2", "Se subieron cuentas.", task.getException());
                        uploadCategorias();
                    } else {
                        Toast.makeText(ActivityLoadData.this, "Error uploading accounts info", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            FinanzasDataBase db = FinanzasDataBase.getDatabase(this);
            FirebaseFirestore fstore = FirebaseFirestore.getInstance();
            WriteBatch batch = fstore.batch();
            for (DTCuenta cuenta : todasCuentas) {
                if (cuenta.getCuentaFSId() == null) {
                    CuentaSerializer serializer = new CuentaSerializer(cuenta);
                    CollectionReference usuarioRef = fstore.collection("usuarios");
                    DocumentReference usuarioDocument = usuarioRef.document(fsUserId);
                    CollectionReference cuentaRef = usuarioDocument.collection("cuentas");
                    DocumentReference cuentaDoc = cuentaRef.document();
                    batch.set(cuentaDoc, serializer.toMap());
                    cuenta.setCuentaFSId(cuentaDoc.getId());
                    db.getCuentaDao().updateFsId(cuenta.getCuentaId(), cuentaDoc.getId());
                    db.getCuentaDao().markSynced(cuenta.getCuentaId());
                }
            }
            // guarda en cada cuenta el FSId de su cuenta de pago.
            for (DTCuenta cuenta : todasCuentas) {
                // The card's own Firestore id comes from the object, which the first loop updated
                // for new accounts. The paying account's id is read back from the database, which
                // the first loop also updated. Both new and existing accounts can therefore be
                // linked in the same pass.
                if (cuenta.getCuentaCuentaPagoId() != null && cuenta.getCuentaCuentaPagoId() != 0) {
                    String fsCuentaPago = db.getCuentaDao().getDtById(cuenta.getCuentaCuentaPagoId()).getCuentaFSId();
                    CollectionReference cuentaRef = CollectionRefs.subcollection(fstore, "usuarios", fsUserId, "cuentas");
                    DocumentReference cuentaDoc = cuentaRef.document(cuenta.getCuentaFSId());
                    batch.update(cuentaDoc, "CuentaCuentaPagoFSId", fsCuentaPago);
                }
            }
            DocumentReference usuarioDocument = fstore.collection("usuarios").document(fsUserId);
            // Marks the user as initialised and stamps lastUpdateCuentas in the same batch. When
            // every account is already synced, the batch still commits these two updates.
            batch.update(usuarioDocument, "usuarioInicializado", Boolean.TRUE);
            batch.update(usuarioDocument, "lastUpdateCuentas", DateUtils.now());
            batch.commit()
                    .addOnCompleteListener(listener);
        } else {
            uploadCategorias();
        }
    }

    public final void uploadMonedas() {
        // First step of the upload chain. When the default currency has no Firestore id, the
        // monedas collection is fetched and MonedasListener handles the result; otherwise accounts
        // are uploaded next.
        if (FinanzasDataBase.getDatabase(getApplication()).getCurrencyDao().getDefaultCurrency().getMonedaFSId() == null) {
            MonedasListener fsMonedaDefaultListener = new MonedasListener(ActivityLoadData.this);
            FirebaseFirestore.getInstance().collection("monedas")
                    .get()
                    .addOnCompleteListener(fsMonedaDefaultListener);
        } else {
            uploadCuentas();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The view model and its preferences are assigned before super.onCreate runs, so they
        // already exist before any superclass code that runs during creation. initSession reads
        // both.
        viewModel = new ViewModelProvider(this).get(ActivitySyncViewModel.class);
        viewModel.prefs = getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        super.onCreate(savedInstanceState);
    }

    public final void uploadEtiquetas() {
        // Uploads tags that have no Firestore id in one batch with the lastUpdateEtiquetas stamp,
        // then moves on to budgets. An empty tag table goes straight to budgets.
        FinanzasDataBase db0 = FinanzasDataBase.getDatabase(getApplication());
        ArrayList<DTEtiqueta> todasEtiquetas = (ArrayList<DTEtiqueta>) db0.getEtiquetaDao().getAllEtiquetas();
        if (todasEtiquetas.size() > 0) {
            String fsUserId = viewModel.fsUserId;
            OnCompleteListener listener = new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        Log.w("LOGTEST2", "Se subieron etiquetas documents.", task.getException());
                        uploadPresupuestos();
                    } else {
                        Toast.makeText(ActivityLoadData.this, "Error uploading labels info", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            FinanzasDataBase db = FinanzasDataBase.getDatabase(this);
            FirebaseFirestore fstore = FirebaseFirestore.getInstance();
            WriteBatch batch = fstore.batch();
            CollectionReference usuarioRef = fstore.collection("usuarios");
            DocumentReference usuarioDocument = usuarioRef.document(fsUserId);
            for (DTEtiqueta etiqueta : todasEtiquetas) {
                if (etiqueta.getEtiquetaFSId() == null) {
                    String etiquetaFSId = etiqueta.getEtiquetaFSId();
                    String etiquetaColor = etiqueta.getEtiquetaColor();
                    String etiquetaNombre = etiqueta.getEtiquetaNombre();
                    CollectionReference etiquetaRef = usuarioDocument.collection("etiquetas");
                    DocumentReference etiquetaDoc = etiquetaRef.document();
                    Map<String, Object> data = FieldMapBuilder.build("etiquetaNombre", etiquetaNombre,
                            "etiquetaColor", etiquetaColor);
                    batch.set(etiquetaDoc, data);
                    db.getEtiquetaDao().setEtiquetaFSId(etiqueta.getEtiquetaId(), etiquetaDoc.getId());
                    db.getEtiquetaDao().resetEtiqueta(etiqueta.getEtiquetaId());
                }
            }
            batch.update(usuarioDocument, "lastUpdateEtiquetas", DateUtils.now());
            batch.commit()
                    .addOnCompleteListener(listener);
        } else {
            uploadPresupuestos();
        }
    }

    public final void uploadExclusiones() {
        // Uploads exclusions that have no Firestore id through ExclusionSerializer, stamping
        // lastUpdateMPExclusion, then moves on to transfers. Each new id and the synced mark are
        // stored locally before the commit.
        FinanzasDataBase db0 = FinanzasDataBase.getDatabase(this);
        ArrayList<DTMPExclusion> todosExclusionesProgramados = (ArrayList<DTMPExclusion>) db0.getExclusionDao().getAllExclusions();
        if (todosExclusionesProgramados.size() > 0) {
            String fsUserId = viewModel.fsUserId;
            OnCompleteListener listener = new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        Log.w("LOGTEST", "Se subieron exclusiones.", task.getException());
                        uploadTransferencias();
                    } else {
                        Toast.makeText(ActivityLoadData.this, "Error uploading card closings info", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            FinanzasDataBase db = FinanzasDataBase.getDatabase(this);
            FirebaseFirestore fstore = FirebaseFirestore.getInstance();
            WriteBatch batch = fstore.batch();
            CollectionReference usuarioRef = fstore.collection("usuarios");
            DocumentReference usuarioDocument = usuarioRef.document(fsUserId);
            for (DTMPExclusion exclusion : todosExclusionesProgramados) {
                if (exclusion.getExclusionFSId() == null) {
                    ExclusionSerializer serializer = new ExclusionSerializer(exclusion);
                    CollectionReference exclusionRef = usuarioDocument.collection("exclusiones");
                    DocumentReference exclusionDoc = exclusionRef.document();
                    batch.set(exclusionDoc, serializer.toMap());
                    db.getExclusionDao().setExclusionFSId(exclusion.getExclusionId(), exclusionDoc.getId());
                    db.getExclusionDao().markSynced(exclusion.getExclusionId());
                }
            }
            batch.update(usuarioDocument, "lastUpdateMPExclusion", DateUtils.now());
            batch.commit()
                    .addOnCompleteListener(listener);
        } else {
            uploadTransferencias();
        }
    }

    public final void uploadMovProgramados() {
        // Uploads the scheduled movements returned by getAllUnsynced, then pending movements in
        // pages of 200 through MovimientoHelper.uploadPending with a MovProgUploadPage. With no
        // pending movements, closings come next.
        FinanzasDataBase db0 = FinanzasDataBase.getDatabase(getApplication());
        ArrayList<DTMovimientoProgramado> todosMovimientosProgramados = (ArrayList<DTMovimientoProgramado>) db0.getScheduledMovementDao().getAllUnsynced();
        if (todosMovimientosProgramados.size() > 0) {
            String fsUserId = viewModel.fsUserId;
            OnCompleteListener listener = new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        Log.w("LOGTEST2", "Se subieron mov programados.", task.getException());
                        ArrayList movimientosPendientes = FinanzasDataBase.getDatabase(getApplication()).getMovimientoDao().listPending();
                        if (movimientosPendientes.size() > 0) {
                            if (movimientosPendientes.size() > 0) {
                                MovimientoHelper.uploadPending(ActivityLoadData.this, movimientosPendientes, 0, 200, viewModel.fsUserId, new MovProgUploadPage(0, ActivityLoadData.this, movimientosPendientes));
                            } else {
                                uploadCierres();
                            }
                        } else {
                            uploadCierres();
                        }
                    } else {
                        Toast.makeText(ActivityLoadData.this, "Error uploading scheduled transactions info", Toast.LENGTH_SHORT).show();
                    }
                }
            };

            FinanzasDataBase db = FinanzasDataBase.getDatabase(this);
            FirebaseFirestore fstore = FirebaseFirestore.getInstance();
            WriteBatch batch = fstore.batch();
            CollectionReference usuarioRef = fstore.collection("usuarios");
            DocumentReference usuarioDocument = usuarioRef.document(fsUserId);
            for (DTMovimientoProgramado movProgramado : todosMovimientosProgramados) {
                if (movProgramado.getMovimientoProgramadoFSId() == null) {
                    // A scheduled movement without a last-movement date takes the date of the
                    // movement findMovimiento returns for its id. That date is stored locally too,
                    // before the movement is serialised.
                    if (movProgramado.getMovimientoProgramadoFechaUltimoMov() == null) {
                        // se busca la fecha del ultimo movimiento generado por este movimiento programado.
                        DTMovimiento ultimoMovimiento = db.getMovimientoDao().findMovimiento(movProgramado.getMovimientoProgramadoId());
                        if (ultimoMovimiento != null) {
                            movProgramado.setMovimientoProgramadoFechaUltimoMov(ultimoMovimiento.getMovimientoFecha());
                            db.getScheduledMovementDao().updateFechaUltimoMov(movProgramado.getMovimientoProgramadoId(), ultimoMovimiento.getMovimientoFecha());
                        }
                    }
                    // Tags are loaded before writing. Any tag still without a Firestore id gets a
                    // new document in the same batch, and its id is set on the object before
                    // serializer.toMap() runs, so the tag and the scheduled movement are committed
                    // together.
                    movProgramado.setMovimientoProgramadoEtiquetas(db.getMovimientoProgramadoExclusionDao().findTagsByMovimiento(movProgramado.getMovimientoProgramadoId()));
                    MovProgSerializer serializer = new MovProgSerializer(movProgramado);
                    DocumentReference movProgRef;
                    if (movProgramado.getMovimientoProgramadoEtiquetas() != null) {
                        for (DTEtiqueta etiqueta : movProgramado.getMovimientoProgramadoEtiquetas()) {
                            if(etiqueta.getEtiquetaFSId() == null) {
                                CollectionReference etiquetaRef = usuarioDocument.collection("etiquetas");
                                DocumentReference etiquetaDoc = etiquetaRef.document();
                                etiqueta.setEtiquetaFSId(etiquetaDoc.getId());
                                db.getEtiquetaDao().setEtiquetaFSId(etiqueta.getEtiquetaId(), etiqueta.getEtiquetaFSId());
                                String etiquetaFSId = etiqueta.getEtiquetaFSId();
                                String etiquetaColor = etiqueta.getEtiquetaColor();
                                String etiquetaNombre = etiqueta.getEtiquetaNombre();
                                Map<String, Object> data = FieldMapBuilder.build("etiquetaNombre", etiquetaNombre,
                                        "etiquetaColor", etiquetaColor);
                                batch.set(etiquetaDoc, data);
                            }
                        }
                    }
                    CollectionReference movProgramadoRef = usuarioDocument.collection("movimientos_programados");
                    movProgRef = movProgramadoRef.document();
                    batch.set(movProgRef, serializer.toMap());
                    // The new id and synced mark are stored locally right away, so these rows no
                    // longer need a new document on the next upload run.
                    db.getScheduledMovementDao().updateFsId(movProgramado.getMovimientoProgramadoId(), movProgRef.getId());
                    db.getScheduledMovementDao().markSynced(movProgramado.getMovimientoProgramadoId());
                }
            }
            batch.update(usuarioDocument, "lastUpdateMovProg", DateUtils.now());
            batch.commit()
                    .addOnCompleteListener(listener);
        } else {
            // With nothing scheduled to upload, the same pending-movement step runs directly, so
            // the chain still reaches closings.
            ArrayList movimientosPendientes = FinanzasDataBase.getDatabase(getApplication()).getMovimientoDao().listPending();
            if (movimientosPendientes.size() > 0) {
                if (movimientosPendientes.size() > 0) {
                    MovimientoHelper.uploadPending(this, movimientosPendientes, 0, 200, viewModel.fsUserId, new MovProgUploadPage(0, this, movimientosPendientes));
                } else {
                    uploadCierres();
                }
            } else {
                uploadCierres();
            }
        }
    }

    public final void uploadPresupuestos() {
        // Uploads budgets that have no Firestore id, then moves on to scheduled movements. Each
        // new budget writes its fields, its groups under grupos_presupuesto and each group's items
        // under items_presupuesto, all in one batch with the lastUpdatePresupuesto stamp.
        FinanzasDataBase db0 = FinanzasDataBase.getDatabase(getApplication());
        ArrayList<DTPresupuesto> todosPresupuestos = (ArrayList<DTPresupuesto>) db0.getPresupuestoDao().getPresupuestosWithoutFSId();
        if (todosPresupuestos.size() > 0) {
            String fsUserId = viewModel.fsUserId;
            OnCompleteListener listener = new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        Log.w("LOGTEST2", "Se subieron presupuestos.", task.getException());
                        uploadMovProgramados();
                    } else {
                        Toast.makeText(ActivityLoadData.this, "Error uploading budgets info", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            FirebaseFirestore fstore = FirebaseFirestore.getInstance();
            WriteBatch batch = fstore.batch();
            DTPresupuestoGrupo dtgrupo;
            CollectionReference usuarioRef = fstore.collection("usuarios");
            DocumentReference usuarioDocument = usuarioRef.document(fsUserId);
            FinanzasDataBase db = FinanzasDataBase.getDatabase(this);
            for (DTPresupuesto pres : todosPresupuestos) {
                CollectionReference presupuestoRef;
                DocumentReference presupuestoDoc;
                String fsCuentaId = pres.getPresupuestoCuentaFSId();
                String descripcion = pres.getPresupuestoDescripcion();
                Date creacion = pres.getPresupuestoFechaCreacion();
                int granularidad = pres.getPresupuestoGranularidad();
                Date desde = pres.getPresupuestoFecha();
                int anio = pres.getPresupuestoAnio();
                int mes = pres.getPresupuesotMes();
                String presupuestoCuentaFSId = pres.getPresupuestoCuentaFSId();
                Date fechaActualizado = pres.getPresupuestoFechaActualizado();
                if (pres.getPresupuestoFSId() == null) {
                    presupuestoRef = usuarioDocument.collection("presupuestos");
                    presupuestoDoc = presupuestoRef.document();
                    // The new id and deactivatePresupuesto are applied locally before the batch is
                    // committed.
                    db.getPresupuestoDao().setPresupuestoFSId(pres.getPresupuestoId(), presupuestoDoc.getId());
                    db.getPresupuestoDao().deactivatePresupuesto(pres.getPresupuestoId());
                    Map<String, Object> dataFS = new HashMap<>();
                    dataFS.put("PresupuestoDescripcion", descripcion);
                    dataFS.put("PresupuestoFechaCreacion", creacion);
                    dataFS.put("PresupuestoGranularidad", granularidad);
                    dataFS.put("PresupuestoFecha", desde);
                    dataFS.put("PresupuestoAnio", anio);
                    dataFS.put("PresupuesotMes", mes);
                    dataFS.put("PresupuestoCuentaFSId", presupuestoCuentaFSId);
                    dataFS.put("PresupuestoLastUpdate", fechaActualizado);
                    batch.set(presupuestoDoc, dataFS);

                    // The budget's groups are fetched, prepared by BudgetSync and paired with
                    // their items. Only groups without a Firestore id are written.
                    ArrayList grupos = db.getPresupuestoDao().getPresupuestosByAnio(pres.getPresupuestoId());
                    BudgetSync.prepareGroups(this, grupos);
                    ArrayList<DTFSGrupoItems> grupoItems = BudgetSync.collectGrupoItems(this, grupos);
                    for (DTFSGrupoItems grupo : grupoItems) {
                        if (grupo.getPresupuestoGrupo().getDTGrupoFSId() == null) {
                            CollectionReference grupoRef = presupuestoDoc.collection("grupos_presupuesto");
                            DocumentReference grupoDoc = grupoRef.document();
                            db.getCategoriaDao().updateFsId(grupo.getGrupoId(), grupoDoc.getId());
                            dtgrupo = grupo.getPresupuestoGrupo();
                            String grupoFSId = dtgrupo.getDTGrupoFSId();
                            String grupoDescripcion = dtgrupo.getDTPresupuestoDescripcion();
                            BigDecimal grupoImporte = dtgrupo.getDTPresupuestoMonto();
                            Map<String, Object> dataItemGrupo = FieldMapBuilder.build("GrupoDescripcion", grupoDescripcion);
                            // Amounts are stored as the BigDecimal's text, so a value such as
                            // 1500.50 keeps its exact digits instead of becoming a floating-point
                            // number.
                            dataItemGrupo.put("GrupoImporte", String.valueOf(grupoImporte));
                            batch.set(grupoDoc, dataItemGrupo);
                            // Every item of a new group gets its own document under that group,
                            // and the new id is stored locally through the item DAO.
                            for (DTPresupuestoGrupoItem itemPresupuesto : grupo.getPresupuestoGrupoItems()) {
                                CollectionReference itemRef = grupoDoc.collection("items_presupuesto");
                                DocumentReference itemDoc = itemRef.document();
                                db.getPresupuestoItemDao().updateFsId(itemPresupuesto.getItemId(), itemDoc.getId());
                                String itemId = itemPresupuesto.getItemFSId();
                                String itemSubCategoriaFSId = itemPresupuesto.getItemSubcategoriaFSId();
                                String itemCategoriaFSId = itemPresupuesto.getItemCategoriaFSId();
                                Map<String, Object> dataItem = FieldMapBuilder.build("ItemSubcategoriaFSId", itemSubCategoriaFSId,
                                        "ItemCategoriaFSId", itemCategoriaFSId);
                                batch.set(itemDoc, dataItem);
                            }
                        }

                    }
                }
            }
            batch.update(usuarioDocument, "lastUpdatePresupuesto", DateUtils.now());
            batch.commit()
                    .addOnCompleteListener(listener);
        } else {
            uploadMovProgramados();
        }
    }

    public final void uploadReconocimientos() {
        // Uploads new receipts in one batch, then moves on through items, temporary items and
        // finally attachments. Each stage is skipped when its list is empty.
        FinanzasDataBase db0 = FinanzasDataBase.getDatabase(getApplication());
        ArrayList<DTReconocimiento> todasRecons = (ArrayList<DTReconocimiento>) db0.getReconocimientoDao().listPending();
        // The items and recognized lines of a receipt already uploaded go up here too.
        if (todasRecons.size() > 0 || db0.getReconocimientoDao2().getAllMovimientos().size() > 0 || db0.getReconciliationDao().getPending().size() > 0) {
            String fsUserId = viewModel.fsUserId;
            OnCompleteListener listener = new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        Log.w("LOGTEST2", "Se subieron reconocimientos documents.", task.getException());
                        ArrayList<DTReconocimientoItem> items = (ArrayList<DTReconocimientoItem>) FinanzasDataBase.getDatabase(getApplication()).getReconocimientoDao2().getAllMovimientos();
                        // The item list is reloaded after the commit, so it reflects the state
                        // left by the receipt writes above.
                        if(items.size() > 0) {
                            uploadReconocimientoItems(items, 0, 200);
                        } else {
                            ArrayList<DTReconocimientoItem> itemsTemps = (ArrayList<DTReconocimientoItem>) FinanzasDataBase.getDatabase(getApplication()).getReconciliationDao().getPending();
                            if(itemsTemps.size() > 0) {
                                uploadReconocimientoItemsTemp(itemsTemps, 0, 200);
                            } else {
                                uploadAdjuntosIfNeeded();
                            }
                        }

                    } else {
                        Toast.makeText(ActivityLoadData.this, "Error uploading tickets info", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            FirebaseFirestore fstore = FirebaseFirestore.getInstance();
            WriteBatch batch = fstore.batch();
            CollectionReference usuarioRef = fstore.collection("usuarios");
            DocumentReference usuarioDocument = usuarioRef.document(fsUserId);
            ReconocimientoDao reconocimientoDao = FinanzasDataBase.getDatabase(this).getReconocimientoDao();
            // One timestamp is shared by every receipt in this batch.
            Date fecActualiz = DateUtils.now();
            for (DTReconocimiento reconocimiento : todasRecons) {
                if (reconocimiento.getReconocimientoFSId() == null) {
                    reconocimiento.setReconocimientoFechaActualizado(fecActualiz);
                    // Each receipt uploaded here is set to state 2 and given its new id, and the
                    // local row is updated with both before the commit result is known.
                    reconocimiento.setReconocimientoEstado(2);
                    ReconocimientoSerializer serializer = new ReconocimientoSerializer(reconocimiento);
                    CollectionReference reconocimientoRef = usuarioDocument.collection("reconocimientos");
                    DocumentReference reconocimientoDoc = reconocimientoRef.document();
                    batch.set(reconocimientoDoc, serializer.toMap());
                    reconocimiento.setReconocimientoFSId(reconocimientoDoc.getId());
                    reconocimientoDao.update(new ReceiptRecognition(reconocimiento));
                }
            }
            batch.update(usuarioDocument, "lastUpdateReconocimiento", DateUtils.now());
            batch.commit()
                    .addOnCompleteListener(listener);
        } else {
            uploadAdjuntosIfNeeded();
        }
    }

    /**
     * Sube los items de reconocimientos con indice entre startIndex y endIndex (exclusivo).
     */
    public final void uploadReconocimientoItems(List<DTReconocimientoItem> items, int startIndex, int endIndex) {
        // Pages cover [startIndex, endIndex), capped at the list size, and
        // TicketItemsUploadListener requests the next page after each commit. With 450 items the
        // pages are 0–200, 200–400 and 400–450, and the call starting at 600 moves on. Each page
        // holds at most 200 writes, below Firestore's limit of 500 writes per batch.
        if(startIndex < items.size()) {
            String fsUserId = viewModel.fsUserId;
            TicketItemsUploadListener callback = new TicketItemsUploadListener(startIndex, this, items);
            FirebaseFirestore fstore = FirebaseFirestore.getInstance();
            WriteBatch batch = fstore.batch();
            ReconocimientoDao2 reconocimientoItemDao = FinanzasDataBase.getDatabase(this).getReconocimientoDao2();
            for(int i = startIndex; i < endIndex && i < items.size(); i++) {
                DTReconocimientoItem recItem = items.get(i);
                if(recItem.getItemFSId() == null) {
                    CollectionReference reconRef = CollectionRefs.subcollection(fstore, "usuarios", fsUserId, "reconocimientos");
                    // The parent receipt document comes from the item's stored receipt Firestore
                    // id, so a receipt must have its id before its items can be uploaded.
                    DocumentReference reconDoc = reconRef.document(recItem.getItemReconocimientoFSId());
                    recItem.setItemReconocimientoFSId(reconDoc.getId());

                    ReconocimientoItemSerializer serializer = new ReconocimientoItemSerializer(recItem);

                    CollectionReference itemsRef = reconDoc.collection("reconocimientosItems");
                    DocumentReference itemDoc = itemsRef.document();
                    batch.set(itemDoc, serializer.toMap());
                    recItem.setItemFSId(itemDoc.getId());
                    // The item's new Firestore id is stored locally before the commit.
                    reconocimientoItemDao.update(new ReconocimientoRecord(recItem));
                }
            }
            batch.commit()
                    .addOnCompleteListener(callback);
        } else {
            // continua con la proxima
            FinanzasDataBase db0 = FinanzasDataBase.getDatabase(getApplication());
            // After the last page, temporary items are uploaded in the same paged way, or
            // attachments when none are pending.
            ArrayList<DTReconocimientoItem> itemsTemps = (ArrayList<DTReconocimientoItem>) db0.getReconciliationDao().getPending();
            if(itemsTemps.size() > 0) {
                uploadReconocimientoItemsTemp(itemsTemps, 0, 200);
            } else {
                uploadAdjuntosIfNeeded();
            }
        }

    }

    /**
     * Sube los items temporales de reconocimientos con indice entre startIndex y endIndex (exclusivo).
     */
    public final void uploadReconocimientoItemsTemp(List<DTReconocimientoItem> items, int startIndex, int endIndex) {
        // Same paging as uploadReconocimientoItems, but for rows from the reconciliation DAO. Each
        // row is written under reconocimientosItemsTemps with its text, box edges,
        // product-or-price flag and date. After the last page, attachments are uploaded.
        if(startIndex < items.size()) {
            String fsUserId = viewModel.fsUserId;
            TicketItemTempUploadListener callback = new TicketItemTempUploadListener(startIndex, this, items);
            FirebaseFirestore fstore = FirebaseFirestore.getInstance();
            WriteBatch batch = fstore.batch();
            ReconciliationDao reconDao = FinanzasDataBase.getDatabase(this).getReconciliationDao();
            for(int i = startIndex; i < endIndex && i < items.size(); i++) {
                DTReconocimientoItem recItem = items.get(i);
                if(recItem.getItemFSId() == null) {
                    CollectionReference reconRef = CollectionRefs.subcollection(fstore, "usuarios", fsUserId, "reconocimientos");
                    DocumentReference reconDoc = reconRef.document(recItem.getItemReconocimientoFSId());
                    recItem.setItemReconocimientoFSId(reconDoc.getId());

                    String itemFSId = recItem.getItemFSId();
                    String fsRecinId = recItem.getItemReconocimientoFSId();
                    boolean isProdOPrice = recItem.isItemTempProductoOPrecio();
                    String dtTextoTemp = recItem.getItemTexto();
                    int dtTempTop = recItem.getItemBoxTop();
                    int dtTempBot = recItem.getItemBoxBottom();
                    int dtTempRight = recItem.getItemBoxRight();
                    int dtTempLeft = recItem.getItemBoxLeft();
                    Date dtTempDate = recItem.getItemReconocimientoDate();

                    CollectionReference itemsRef = reconDoc.collection("reconocimientosItemsTemps");
                    DocumentReference itemDoc = itemsRef.document();
                    Map<String, Object> data = FieldMapBuilder.build("ItemTempReconocimientoFSId",  fsRecinId, "ItemTempTexto", dtTextoTemp);
                    // The box is written as two pairs, top with bottom and left with right,
                    // through BoxFieldMapper.putBox.
                    BoxFieldMapper.putBox(dtTempTop, data, "ItemTempBoxTop", dtTempBot, "ItemTempBoxBottom");
                    BoxFieldMapper.putBox(dtTempLeft, data, "ItemTempBoxLeft", dtTempRight, "ItemTempBoxRight");
                    data.put("ItemTempProductoOPrecio", isProdOPrice);
                    data.put("ItemTempDate", dtTempDate);
                    batch.set(itemDoc, data);
                    // Only the new Firestore id is stored back locally for this row.
                    reconDao.updateFsId(recItem.getItemId(), itemDoc.getId());
                }
            }
            batch.commit()
                    .addOnCompleteListener(callback);
        } else {
            uploadAdjuntosIfNeeded();
        }

    }

    public final void uploadTipoCambios() {
        // Uploads pending exchange rates that have no Firestore id, with both account ids, the
        // operation and the rate as text, stamping lastUpdateTipoCambio. Receipts come next.
        FinanzasDataBase db0 = FinanzasDataBase.getDatabase(getApplication());
        ArrayList<DTTipoCambio> todosTipoCambios = (ArrayList<DTTipoCambio>) db0.getTipoCambioDao().getPendientes();
        if (todosTipoCambios.size() > 0) {
            String fsUserId = viewModel.fsUserId;
            OnCompleteListener listener = new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        Log.w("LOGTEST", "Se subieron cierres.", task.getException());
                        uploadReconocimientos();
                    } else {
                        Toast.makeText(ActivityLoadData.this, "Error uploading exchanges info", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            FirebaseFirestore fstore = FirebaseFirestore.getInstance();
            WriteBatch batch = fstore.batch();
            CollectionReference usuarioRef = fstore.collection("usuarios");
            DocumentReference usuarioDocument = usuarioRef.document(fsUserId);
            FinanzasDataBase db = FinanzasDataBase.getDatabase(this);
            for (DTTipoCambio item : todosTipoCambios) {
                if (item.getTipoCambioFSId() == null) {
                    String tipoCambioFSId = item.getTipoCambioFSId();
                    String fsCuentaOrigenId = item.getCuentaOrigenFSId();
                    String fsCuentaDestinoId = item.getCuentaDestinoFSId();
                    BigDecimal tipoCambio2 = item.getTipoCambioImp();
                    int tipoCambioOperacion = item.getTipoCambioOperacion();
                    CollectionReference tipocambioRef = usuarioDocument.collection("tipocambio");
                    DocumentReference tipocambioDoc = tipocambioRef.document();
                    Map<String, Object> data = FieldMapBuilder.build("CuentaOrigenFSId", fsCuentaOrigenId, "CuentaDestinoFSId", fsCuentaDestinoId);
                    data.put("TipoCambioImp", String.valueOf(tipoCambio2));
                    data.put("TipoCambioOperacion", tipoCambioOperacion);
                    batch.set(tipocambioDoc, data);
                    db.getTipoCambioDao().updateFsId(item.getTipoCambioId(), tipocambioDoc.getId());
                    db.getTipoCambioDao().updateEstado(item.getTipoCambioId());
                }
            }
            batch.update(usuarioDocument, "lastUpdateTipoCambio", DateUtils.now());
            batch.commit()
                    .addOnCompleteListener(listener);
        } else {
            uploadReconocimientos();
        }
    }

    public final void uploadTransferencias() {
        // Uploads transfers that have no Firestore id through TransferenciaSerializer with the
        // lastUpdateTransferencia stamp, then moves on to exchange rates. After each new id is
        // stored, deleteTransferenciasByEstado is called with that transfer's id.
        FinanzasDataBase db0 = FinanzasDataBase.getDatabase(getApplication());
        ArrayList<DTTransferencia> todasTransferencias = (ArrayList<DTTransferencia>) db0.getTransferenciaDao().getAllTransferencias();
        if (todasTransferencias.size() > 0) {
            String fsUserId = viewModel.fsUserId;
            OnCompleteListener listener = new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        Log.w("LOGTEST2", "Se subieron transferencias.", task.getException());
                        uploadTipoCambios();
                    } else {
                        Toast.makeText(ActivityLoadData.this, "Error uploading transfers info", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            FirebaseFirestore fstore = FirebaseFirestore.getInstance();
            WriteBatch batch = fstore.batch();
            CollectionReference usuarioRef = fstore.collection("usuarios");
            DocumentReference usuarioDocument = usuarioRef.document(fsUserId);
            FinanzasDataBase db = FinanzasDataBase.getDatabase(this);
            for (DTTransferencia item : todasTransferencias) {
                if (item.getTransferenciaFSId() == null) {
                    TransferenciaSerializer serializer = new TransferenciaSerializer(item);
                    CollectionReference transferenciaRef = usuarioDocument.collection("transferencias");
                    DocumentReference transferenciaDoc = transferenciaRef.document();
                    batch.set(transferenciaDoc, serializer.toMap());
                    db.getTransferenciaDao().setTransferenciaFSId(item.getTransferenciaId(), transferenciaDoc.getId());
                    db.getTransferenciaDao().deleteTransferenciasByEstado(item.getTransferenciaId());
                }
            }
            batch.update(usuarioDocument, "lastUpdateTransferencia", DateUtils.now());
            batch.commit()
                    .addOnCompleteListener(listener);
        } else {
            uploadTipoCambios();
        }
    }

    private void superJ0(e0_2 result) {
        // Calls the superclass J0 directly, bypassing the override above, so finishing the splash
        // does not start another sync.
        super.J0(result);
    }
}
