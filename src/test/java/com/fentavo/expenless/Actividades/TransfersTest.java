/*
 * Robolectric tests of transfers between two accounts, driven through the screens: the main
 * screen's new-movement flow, the transfer editor's rate and calculator, the transfers and
 * scheduled lists, settings and the currencies screen. mainConDosCuentas builds the shared start,
 * Cash with 100 USD and Bank with 50 in a chosen currency. nuevaTransferencia opens an editor on
 * that start with an amount entered. saldo recomputes balances from stored movements, so every
 * check reads the database rather than the screen. esperar polls for results that arrive off the
 * main thread.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMoneda;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.DTTipoCambio;
import com.fentavo.expenless.TiposDatos.DTTransferencia;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.div.ScheduledInsertHelper;
import app.finance.dao.ExclusionEntity;
import app.finance.dao.ScheduledMovement;
import app.util.DateUtils;
import k4.TestPurchase;
import services.AppServices;

/** Transfers from the main screen, between currencies with the day's rate, the transfers screen, currencies and the default currency. */
@RunWith(RobolectricTestRunner.class)
public class TransfersTest {

    @Before
    @After
    public void resetDatabase() {
        app.budget.Seed.resetDatabase();
        // The exchange service address goes back to null so that a value set by one test never
        // reaches another.
        AppServices.exchangeBaseUrl = null;
    }

    private static FinanzasDataBase db() {
        // Reached through the application context: the database the screens write to.
        return FinanzasDataBase.getDatabase(RuntimeEnvironment.getApplication());
    }

    /**
     * Index of the currency with that code in the given list. An absent code fails the test with
     * the code as message.
     */
    private static int posicionMoneda(List<DTMoneda> monedas, String codigo) {
        for (int i = 0; i < monedas.size(); i++) {
            if (codigo.equals(monedas.get(i).getMonedaCodigo())) {
                return i;
            }
        }
        throw new AssertionError(codigo);
    }

    /** First run with "Cash" (100 USD), then a second account "Bank" (50, in the given currency) from the account form; the main screen. */
    static ActivityMain mainConDosCuentas(String monedaBanco) {
        // The start screen runs once, and the activity it starts is taken off the queue and
        // dropped.
        shadowOf(Robolectric.buildActivity(ActivityStart.class).setup().get()).getNextStartedActivity();
        ActivityInitial initial = Robolectric.buildActivity(ActivityInitial.class).setup().get();
        ((EditText) initial.findViewById(R.id.etNombreInicial)).setText("Cash");
        ((EditText) initial.findViewById(R.id.etSaldoInicial)).setText("100");
        List<DTMoneda> monedas = db().getCurrencyDao().getAllCurrencies();
        // The currency is set on the field directly instead of through the initial screen's
        // picker.
        initial.selectedCurrencyId = monedas.get(posicionMoneda(monedas, "USD")).getMonedaId();
        initial.findViewById(R.id.btnEmpezarInicial).performClick();
        // Kept until both accounts exist, so the main screen starts with Cash and Bank.
        Intent main = shadowOf(initial).getNextStartedActivity();

        ActivityAgregarCuenta cuenta = Robolectric.buildActivity(ActivityAgregarCuenta.class).setup().get();
        ((EditText) cuenta.findViewById(R.id.etNombreCuenta)).setText("Bank");
        ((EditText) cuenta.findViewById(R.id.etSaldoInicialCuenta)).setText("50");
        ((Spinner) cuenta.findViewById(R.id.spMonedaCuenta)).setSelection(posicionMoneda(cuenta.monedas, monedaBanco));
        // The spinner was set to the position found in the form's own currency list. Saving adds
        // Bank with a balance of 50.
        cuenta.findViewById(R.id.btnGuardarCuenta).performClick();

        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class, main).setup().get();
        // Idles so the main screen's start-up work has run before the screen is returned.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static DTCuenta cuenta(String nombre) {
        return db().getCuentaDao().getDtByName(nombre);
    }

    /** Opening amount plus the account's signed movements. */
    private static BigDecimal saldo(String nombre) {
        DTCuenta cuenta = cuenta(nombre);
        BigDecimal saldo = cuenta.getCuentaSaldoIni();
        for (Object o : db().getMovimientoDao().listAll()) {
            DTMovimiento m = (DTMovimiento) o;
            if (m.getMovimientoCuentaId() == cuenta.getCuentaId()) {
                // Each movement adds amount times sign: Cash's 100 with a 30 transfer out at sign
                // -1 gives 70.
                saldo = saldo.add(m.getMovimientoImporte().multiply(BigDecimal.valueOf(m.getMovimientoSigno())));
            }
        }
        return saldo;
    }

    private static void pickFromList(int position) {
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Idling before the click lets the dialog appear, and idling after it lets the choice
        // apply.
        shadowOf(dialog.getListView()).performItemClick(position);
        ShadowLooper.idleMainLooper();
    }

    private static int posicionCuenta(String nombre) {
        // Positions follow listOrdered, which is the order the account pickers are expected to
        // show. An absent name fails the test.
        List<DTCuenta> cuentas = db().getCuentaDao().listOrdered();
        for (int i = 0; i < cuentas.size(); i++) {
            if (nombre.equals(cuentas.get(i).getCuentaNombre())) {
                return i;
            }
        }
        throw new AssertionError(nombre);
    }

    private static void esperar(BooleanSupplier listo) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about 10 seconds, idling the main looper each round so
        // results posted by background work are delivered. The final assertion fails on timeout.
        for (int i = 0; i < 200 && !listo.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(listo.getAsBoolean());
    }

    /** Main screen → new movement → "transfer" (confirmed): the editor with Cash as origin; Bank picked as destination, the amount typed. */
    static ActivityAgregarTransferencia nuevaTransferencia(ActivityMain main, String monto) {
        main.findViewById(R.id.fab).performClick();
        ActivityAgregarMovimiento movimiento = Robolectric.buildActivity(ActivityAgregarMovimiento.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // The transfer button asks for confirmation, and its positive button starts the transfer
        // editor.
        movimiento.findViewById(R.id.btnTransferencia_id).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ActivityAgregarTransferencia editor = Robolectric.buildActivity(ActivityAgregarTransferencia.class,
                shadowOf(movimiento).getNextStartedActivity()).setup().get();
        // The destination picker is a list dialog, and Bank's position in it is looked up by name.
        editor.findViewById(R.id.accountTo).performClick();
        pickFromList(posicionCuenta("Bank"));
        // Opens the calculator, whose answer onValueEntered then delivers.
        editor.findViewById(R.id.amountFrom).performClick();
        ShadowLooper.idleMainLooper();
        // What the calculator hands back.
        editor.onValueEntered(0, new BigDecimal(monto));
        return editor;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void newTransferFromTheMainScreenMovesBothBalances() {
        ActivityMain main = mainConDosCuentas("USD");
        ActivityAgregarTransferencia editor = nuevaTransferencia(main, "30");
        ((EditText) editor.findViewById(R.id.descriptionTransfer)).setText("Savings");
        editor.findViewById(R.id.confirmTransfer).performClick();

        assertTrue(editor.isFinishing());
        // 100 - 30 = 70 in Cash and 50 + 30 = 80 in Bank.
        assertEquals(0, new BigDecimal("70").compareTo(saldo("Cash")));
        assertEquals(0, new BigDecimal("80").compareTo(saldo("Bank")));
        List<DTTransferencia> transferencias = db().getTransferenciaDao().getAllTransferencias();
        // One transfer row, with the typed description.
        assertEquals(1, transferencias.size());
        assertEquals("Savings", transferencias.get(0).getTransferenciaDescripcion());
    }

    @Test
    public void transferBetweenCurrenciesTakesTheDaysRateFromTheServerAndRemembersIt() throws InterruptedException {
        ActivityMain main = mainConDosCuentas("EUR");
        ActivityAgregarTransferencia editor = nuevaTransferencia(main, "100");
        // The day's-rate button asks the rate server, and the field fills in when the answer
        // arrives.
        editor.findViewById(R.id.viewScheduledButton).performClick();
        esperar(() -> editor.tipoCambioInput.getText().toString().equals("0.92"));
        // 100 × 0.92 = 92 EUR reach Bank.
        assertEquals(0, new BigDecimal("92").compareTo(editor.viewModel.montoDestino));
        editor.findViewById(R.id.confirmTransfer).performClick();

        // Cash: 100 - 100 = 0. Bank: 50 + 92 = 142.
        assertEquals(0, new BigDecimal("0").compareTo(saldo("Cash")));
        assertEquals(0, new BigDecimal("142").compareTo(saldo("Bank")));
        // The rate is stored under the pair of currency ids, origin first.
        DTTipoCambio tasa = db().getTipoCambioDao().getByCuentas(cuenta("Cash").getCuentaMonedaId(), cuenta("Bank").getCuentaMonedaId());
        assertEquals(0, new BigDecimal("0.92").compareTo(tasa.getTipoCambioImp()));

        // The next transfer between the two currencies starts from the remembered rate.
        ActivityAgregarTransferencia otra = nuevaTransferencia(main, "10");
        esperar(() -> otra.tipoCambioInput.getText().toString().equals("0.92"));
        // 10 × 0.92 = 9.2, reached without pressing the day's-rate button.
        assertEquals(0, new BigDecimal("9.2").compareTo(otra.viewModel.montoDestino));
    }

    @Test
    public void theRateDialogMultipliesOrDividesAndAZeroRateIsIgnored() {
        ActivityMain main = mainConDosCuentas("EUR");
        ActivityAgregarTransferencia editor = nuevaTransferencia(main, "100");
        // rate, choice (0 multiply, 1 divide), destination amount
        for (String[] caso : new String[][]{{"0", "1", "100"}, {"4", "0", "400"}, {"4", "1", "25"}}) {
            // Each case applies to the origin amount of 100. Rate 0 leaves 100, then 100 × 4 =
            // 400, then 100 / 4 = 25.
            editor.tipoCambioInput.performClick();
            ShadowLooper.idleMainLooper();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The choice is clicked before the rate is typed into the first child of the dialog's
            // custom view; OK then applies both.
            shadowOf(dialog.getListView()).performItemClick(Integer.parseInt(caso[1]));
            ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(caso[0]);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            // The expected amount doubles as the failure message.
            assertEquals(caso[2], 0, new BigDecimal(caso[2]).compareTo(editor.viewModel.montoDestino));
        }
    }

    @Test
    public void transfersScreenFromTheDrawerEditsCopiesAndDeletes() throws InterruptedException {
        ActivityMain main = mainConDosCuentas("USD");
        // A transfer of 30 is saved first, so the list has one row.
        nuevaTransferencia(main, "30").findViewById(R.id.confirmTransfer).performClick();

        ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(R.id.mnu_transfers, 0);
        ActivityTransferencia lista = Robolectric.buildActivity(ActivityTransferencia.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        abrirPrimera(lista, 1);

        // Edit: 30 becomes 40.
        ActivityAgregarTransferencia editor = Robolectric.buildActivity(ActivityAgregarTransferencia.class,
                shadowOf(lista).getNextStartedActivityForResult().intent).setup().get();
        // The editor was built from the intent the list started for result. Its calculator now
        // gets 40.
        editor.findViewById(R.id.amountFrom).performClick();
        editor.onValueEntered(0, new BigDecimal("40"));
        editor.findViewById(R.id.confirmTransfer).performClick();
        // Editing replaces the amount: 100 - 40 = 60 and 50 + 40 = 90, with still one transfer.
        assertEquals(0, new BigDecimal("60").compareTo(saldo("Cash")));
        assertEquals(0, new BigDecimal("90").compareTo(saldo("Bank")));
        assertEquals(1, db().getTransferenciaDao().listTransferencias().size());

        // Copy (the movements list's row action on the main screen): a second transfer of 40.
        DTTransferencia transferencia = (DTTransferencia) db().getTransferenciaDao().getAllTransferencias().get(0);
        // The copy opens an editor for result from the main screen, filled from the existing
        // transfer.
        main.onTransferAction(transferencia, 1);
        ActivityAgregarTransferencia copia = Robolectric.buildActivity(ActivityAgregarTransferencia.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        // Confirming the copy unchanged adds a second 40: Cash 60 - 40 = 20 and Bank 90 + 40 =
        // 130.
        copia.findViewById(R.id.confirmTransfer).performClick();
        assertEquals(2, db().getTransferenciaDao().listTransferencias().size());
        assertEquals(0, new BigDecimal("20").compareTo(saldo("Cash")));

        // Delete from the editor's menu, after the confirmation.
        abrirPrimera(lista, 2);
        ActivityAgregarTransferencia borrar = Robolectric.buildActivity(ActivityAgregarTransferencia.class,
                shadowOf(lista).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(borrar).clickMenuItem(R.id.menu_eliminar2);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Deleting one 40 transfer restores Cash to 20 + 40 = 60 and Bank to 130 - 40 = 90.
        assertEquals(1, db().getTransferenciaDao().listTransferencias().size());
        assertEquals(0, new BigDecimal("60").compareTo(saldo("Cash")));
        assertEquals(0, new BigDecimal("90").compareTo(saldo("Bank")));
    }

    /** Waits for the transfers screen to list the given number of rows and taps the first. */
    static void abrirPrimera(ActivityTransferencia lista, int filas) throws InterruptedException {
        RecyclerView rv = lista.recyclerView;
        // The adapter may be set later, so a null adapter is waited out as well as a different
        // count.
        esperar(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == filas);
        // Robolectric runs no real layout pass here. Measuring and laying out by hand makes the
        // list bind its first view holder, which would otherwise be null.
        rv.measure(0, 0);
        rv.layout(0, rv.getTop(), 1000, rv.getTop() + 2000); // where the screen puts it, below the toolbar
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void scheduledTransferMakesTodaysTransferAndItsRecordOpensFromTheScheduledListToBeChangedAndDeleted() {
        ActivityMain main = mainConDosCuentas("USD");
        ActivityAgregarTransferencia editor = nuevaTransferencia(main, "10");
        editor.scheduledCheckBox.performClick();
        editor.chipFrequency3.performClick(); // monthly
        editor.installmentsInput.setText("3");
        // Besides the scheduled record, today's installment is written as a transfer at once,
        // hence 90 and 60.
        editor.findViewById(R.id.confirmTransfer).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(1, db().getTransferenciaDao().listTransferencias().size());
        assertEquals(0, new BigDecimal("90").compareTo(saldo("Cash")));
        assertEquals(0, new BigDecimal("60").compareTo(saldo("Bank")));

        ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(R.id.mnu_movimientos_programados, 0);
        ActivityMovimientoProgramado programados = Robolectric.buildActivity(ActivityMovimientoProgramado.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Laid out by hand so the first row's view holder exists.
        programados.recyclerView.measure(0, 0);
        programados.recyclerView.layout(0, 0, 1000, 2000);
        programados.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityAgregarTransferencia registro = Robolectric.buildActivity(ActivityAgregarTransferencia.class,
                shadowOf(programados).getNextStartedActivityForResult().intent).setup().get();
        // The record opens in the transfer editor with its amount and destination.
        assertEquals(0, new BigDecimal("10").compareTo(registro.viewModel.montoOrigen));
        assertEquals(cuenta("Bank").getCuentaId(), registro.viewModel.cuentaDestino.getCuentaId());
        // The record's amount becomes 12 for the coming installments.
        registro.findViewById(R.id.amountFrom).performClick();
        registro.onValueEntered(0, new BigDecimal("12"));
        registro.findViewById(R.id.confirmTransfer).performClick();
        // Changing the record writes 12 to its origin amount and makes no new transfer.
        DTMovimientoProgramado guardado = (DTMovimientoProgramado) db().getScheduledMovementDao().getAllOrdered().get(0);
        assertEquals(0, new BigDecimal("12").compareTo(guardado.getMovProgTransfOrigenImporte()));
        assertEquals(1, db().getTransferenciaDao().listTransferencias().size());

        programados.cargarProgramados(); // what the editor's OK result does
        programados.recyclerView.measure(0, 0);
        programados.recyclerView.layout(0, 0, 1000, 2000);
        programados.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        registro = Robolectric.buildActivity(ActivityAgregarTransferencia.class,
                shadowOf(programados).getNextStartedActivityForResult().intent).setup().get();
        // The scheduled record's delete item, once confirmed, removes the record and closes the
        // editor.
        shadowOf(registro).clickMenuItem(R.id.menu_eliminarMP2);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(registro.isFinishing());
        assertTrue(db().getScheduledMovementDao().getAllOrdered().isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anOccurrenceOfAScheduledTransferIsChangedOrSkippedByExclusions() {
        ActivityMain main = mainConDosCuentas("USD");
        ActivityAgregarTransferencia editor = nuevaTransferencia(main, "10");
        editor.scheduledCheckBox.performClick();
        // Monthly, with no installment count.
        editor.chipFrequency3.performClick();
        editor.findViewById(R.id.confirmTransfer).performClick();
        DTMovimientoProgramado programado = (DTMovimientoProgramado) db().getScheduledMovementDao().getAllOrdered().get(0);

        // Next month's installment, as the movements list shows it pending: 15 instead of 10.
        Date mes1 = ScheduledInsertHelper.ocurrencia(programado.getMovimientoProgramadoFecha(), 3, 1);
        // ocurrencia steps the start date once at frequency 3, and step 2 below gives the month
        // after. The pending row passes the record id and that date to the main screen, which
        // opens an occurrence editor.
        main.onPendingClick(pendiente(programado, mes1));
        ActivityAgregarTransferencia ocurrencia = Robolectric.buildActivity(ActivityAgregarTransferencia.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        ocurrencia.findViewById(R.id.amountFrom).performClick();
        ocurrencia.onValueEntered(0, new BigDecimal("15"));
        ocurrencia.findViewById(R.id.confirmTransfer).performClick();
        assertTrue(ocurrencia.isFinishing());
        // Exclusions of this record within that day, from its start to its end.
        List<ExclusionEntity> cambio = db().getExclusionDao().findExclusionsBetween(programado.getMovimientoProgramadoId(),
                DateUtils.startOfDay(mes1), DateUtils.endOfDay(mes1));
        // Changing one occurrence writes two exclusions: one of action 3 with the new amount 15,
        // and one of action 4.
        assertEquals(2, cambio.size());
        for (ExclusionEntity e : cambio) {
            assertTrue(e.accion == 4 || (e.accion == 3 && e.importe.compareTo(new BigDecimal("15")) == 0));
        }

        // The installment after it is skipped from the editor's menu.
        Date mes2 = ScheduledInsertHelper.ocurrencia(programado.getMovimientoProgramadoFecha(), 3, 2);
        main.onPendingClick(pendiente(programado, mes2));
        ActivityAgregarTransferencia omitir = Robolectric.buildActivity(ActivityAgregarTransferencia.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        // On an occurrence editor, the delete item, once confirmed, writes one exclusion of action
        // 2 for that day.
        shadowOf(omitir).clickMenuItem(R.id.menu_eliminar2);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        List<ExclusionEntity> omitida = db().getExclusionDao().findExclusionsBetween(programado.getMovimientoProgramadoId(),
                DateUtils.startOfDay(mes2), DateUtils.endOfDay(mes2));
        assertEquals(1, omitida.size());
        assertEquals(2, omitida.get(0).accion);
        // Neither the changed nor the skipped occurrence adds a transfer now, so only today's
        // transfer exists.
        assertEquals(1, db().getTransferenciaDao().listTransferencias().size());
    }

    /** A pending row of the movements list: a scheduled transfer's installment. */
    private static DTMovimiento pendiente(DTMovimientoProgramado programado, Date fecha) {
        DTMovimiento m = new DTMovimiento();
        // Only the category type, the record id and the date are set; every other field keeps
        // DTMovimiento's defaults.
        m.setMovimientoCategoriaTipo(1);
        m.setMovimientoMovimientoProgramadoId(programado.getMovimientoProgramadoId());
        m.setMovimientoFecha(fecha);
        return m;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aChangedOccurrenceOfAScheduledTransferIsGeneratedWithItsOwnAmounts() {
        ActivityMain main = mainConDosCuentas("USD");
        // Built field by field: monthly from Cash to Bank, 10 on each side at rate 1, starting at
        // the start of the day one month ago.
        DTMovimientoProgramado mp = new DTMovimientoProgramado();
        mp.setMovimientoProgramadoCuentaId(cuenta("Cash").getCuentaId());
        mp.setMovimientoProgramadoSubCategoriaId(db().getSubCategoriaDao().getFirstByTipo(1).getSubCategoriaId());
        mp.setMovimientoProgramadoSigno(-1);
        mp.setMovimientoProgramadoImporte(new BigDecimal("10"));
        mp.setMovimientoProgramadoFrecuencia(3);
        mp.setMovimientoProgramadoFecha(DateUtils.startOfDay(DateUtils.addMonths(-1, DateUtils.now())));
        mp.setMovimientoProgramadoHabilitado(true);
        mp.setMovProgTransfCuentaDestinoId(cuenta("Bank").getCuentaId());
        mp.setMovProgTransfOrigenImporte(new BigDecimal("10"));
        mp.setMovProgTransfDestinoImporte(new BigDecimal("10"));
        mp.setMovProgTransfTipoCambioImp(BigDecimal.ONE);
        // Stored through the entity wrapper. The returned row id ties the exclusion to this
        // record.
        int mpId = (int) db().getScheduledMovementDao().insert(new ScheduledMovement(mp));
        // The first occurrence as the occurrence editor changed it: 15 out, 14 in.
        ExclusionEntity cambio = new ExclusionEntity();
        cambio.movimientoProgramadoId = mpId;
        // Same date as the start, so the change applies to the first occurrence.
        cambio.fecha = mp.getMovimientoProgramadoFecha();
        cambio.accion = 3;
        cambio.importe = new BigDecimal("15");
        cambio.transfImporteDestino = new BigDecimal("14");
        db().getExclusionDao().insertExclusion(cambio);

        // Generates the due occurrences: the changed one from a month ago and today's regular one,
        // hence two transfers.
        ScheduledInsertHelper.generate(main, Collections.singletonList(db().getScheduledMovementDao().getById(mpId)));
        assertEquals(2, db().getTransferenciaDao().listTransferencias().size());
        // Cash: 100 - 15 - 10 = 75. Bank: 50 + 14 + 10 = 74. So the changed occurrence used its
        // own origin and destination amounts.
        assertEquals(0, new BigDecimal("75").compareTo(saldo("Cash")));
        assertEquals(0, new BigDecimal("74").compareTo(saldo("Bank")));
    }

    @Test
    public void aCurrencyTheRateServerDoesNotHoldIsReported() throws InterruptedException {
        ActivityMain main = mainConDosCuentas("ISK");
        ActivityAgregarTransferencia editor = nuevaTransferencia(main, "100");
        editor.findViewById(R.id.viewScheduledButton).performClick();
        esperar(() -> editor.getString(R.string.activities2_tasa_error).equals(ShadowToast.getTextOfLatestToast()));
        // After the error toast, the rate stays at 1.
        assertEquals(0, BigDecimal.ONE.compareTo(editor.viewModel.tasaCambio));
    }

    @Test
    public void aPaidUsersTransferIsWrittenToTheCloudStore() {
        ActivityMain main = mainConDosCuentas("USD");
        // A user id in the preferences plus the paid flag make the transfer go to Firestore under
        // that user.
        main.getSharedPreferences("MisFinanzasPref", 0).edit().putString("fsUserId", "transfer-user").apply();
        DocumentReference usuario = FirebaseFirestore.getInstance().collection("usuarios").document("transfer-user");
        // The user document exists before the transfer is saved.
        usuario.set(new HashMap<String, Object>());
        TestPurchase.setPaid(true);
        try {
            nuevaTransferencia(main, "30").findViewById(R.id.confirmTransfer).performClick();
        } finally {
            // The paid flag is cleared even if the transfer throws, so no later test runs as paid.
            TestPurchase.setPaid(false);
        }
        assertEquals(1, usuario.collection("transferencias").get().getResult().size());
        // One transfer document and two movement documents under the user.
        assertEquals(2, usuario.collection("movimientos").get().getResult().size());
        // The local row keeps its document id: nothing is left to upload.
        assertTrue(db().getTransferenciaDao().getAllTransferencias().isEmpty());
    }

    @Test
    public void sameAccountsOrNoAmountAreRefused() {
        ActivityMain main = mainConDosCuentas("USD");
        ActivityAgregarTransferencia editor = nuevaTransferencia(main, "0");
        // An amount of 0 is refused before the accounts are compared.
        editor.findViewById(R.id.confirmTransfer).performClick();
        assertEquals(editor.getString(R.string.ingresa_un_monto_mayor_a_cero), ShadowToast.getTextOfLatestToast());
        editor.onValueEntered(0, new BigDecimal("5"));
        editor.findViewById(R.id.accountTo).performClick();
        // Cash as destination equals the origin.
        pickFromList(posicionCuenta("Cash"));
        editor.findViewById(R.id.confirmTransfer).performClick();
        assertEquals(editor.getString(R.string.la_cuenta_destino_y_origen_son_iguales), ShadowToast.getTextOfLatestToast());
        // Neither attempt saved a transfer.
        assertEquals(0, db().getTransferenciaDao().listTransferencias().size());
    }

    @Test
    public void settingsChooseTheDefaultCurrencyAndTheCurrenciesScreenAddsOneRefusingAnEmptyCode() {
        ActivityMain main = mainConDosCuentas("USD");
        ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(R.id.mnu_configuracion, 0);
        // Built from the intent the drawer item started for result.
        ActivityController<ActivityConfiguracion> ajustesCtl = Robolectric.buildActivity(ActivityConfiguracion.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup();
        ActivityConfiguracion ajustes = ajustesCtl.get();
        // The default currency is chosen there too: Bank's.
        ajustes.findViewById(R.id.currency_name_text).performClick();
        pickFromList(posicionCuenta("Bank"));
        // MonedaDefecto stores the chosen account's id, here Bank's.
        assertEquals(cuenta("Bank").getCuentaId(), main.getSharedPreferences("MisFinanzasPref", 0).getInt("MonedaDefecto", 0));
        // This row opens the currencies screen.
        ajustes.findViewById(R.id.text_voice_config).performClick();
        ActivityMoneda monedas = Robolectric.buildActivity(ActivityMoneda.class,
                shadowOf(ajustes).getNextStartedActivityForResult().intent).setup().get();
        int antes = monedas.recyclerView.getAdapter().getItemCount();

        for (String codigo : new String[]{"", "xau"}) {
            monedas.findViewById(R.id.fab_new_moneda).performClick();
            ShadowLooper.idleMainLooper();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The dialog's custom view wraps three fields, code first; the other two get oz and
            // Gold.
            ViewGroup campos = (ViewGroup) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
            ((EditText) campos.getChildAt(0)).setText(codigo);
            ((EditText) campos.getChildAt(1)).setText("oz");
            ((EditText) campos.getChildAt(2)).setText("Gold");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            // An empty code shows the incomplete-currency toast and adds no row.
            if (codigo.isEmpty()) {
                assertEquals(monedas.getString(R.string.activities2_moneda_incompleta), ShadowToast.getTextOfLatestToast());
                assertEquals(antes, monedas.recyclerView.getAdapter().getItemCount());
            }
        }
        // Only xau was added, one row more than before.
        assertEquals(antes + 1, monedas.recyclerView.getAdapter().getItemCount());
        List<DTMoneda> todas = db().getCurrencyDao().getAllCurrencies();
        // The code is stored upper-cased, so xau becomes XAU, and posicionMoneda would fail
        // otherwise.
        assertEquals("XAU", todas.get(posicionMoneda(todas, "XAU")).getMonedaCodigo());
        // The settings screen goes, as when the user leaves it (it would follow a later night-mode change).
        ajustesCtl.pause().stop().destroy();
    }

    @Test
    public void accountsInTwoCurrenciesAskTheDefaultCurrencyAndConvertWithTheServersRate() throws InterruptedException {
        ActivityMain main = mainConDosCuentas("EUR");
        ArrayList<DTCuenta> ambas = new ArrayList<>();
        ambas.add(cuenta("Cash"));
        ambas.add(cuenta("Bank"));
        // What the account selection dialog hands back.
        main.onCuentasSeleccionadas(ambas, 0);
        // With accounts in two currencies chosen, a default-currency dialog appears, and Cash is
        // picked in it.
        ShadowLooper.idleMainLooper();
        pickFromList(posicionCuenta("Cash"));

        // The choice is stored as Cash's account id.
        assertEquals(cuenta("Cash").getCuentaId(), main.getSharedPreferences("MisFinanzasPref", 0).getInt("MonedaDefecto", 0));
        int eur = cuenta("Bank").getCuentaMonedaId();
        int usd = cuenta("Cash").getCuentaMonedaId();
        // The EUR-to-USD rate row is written after the server answers, so the test waits for it.
        esperar(() -> db().getTipoCambioDao().getByCuentas(eur, usd) != null);
        // 1 EUR = 1 / 0.92 USD
        DTTipoCambio tasa = db().getTipoCambioDao().getByCuentas(eur, usd);
        // 1 / 0.92 = 1.086956…, which rounds half up to 1.0870 at four places.
        assertEquals(0, new BigDecimal("1.0870").compareTo(tasa.getTipoCambioImp().setScale(4, RoundingMode.HALF_UP)));
        assertEquals(2, tasa.getTipoCambioOperacion());
        // The home total adds Bank's 50 EUR to Cash's 100 USD at that rate.
        esperar(() -> {
            TextView total = main.findViewById(R.id.homeCuentaTextViewSaldoGeneralMonto);
            // 100 + 50 × 1.086956… = 154.3478…, so the total starts with 154.3. Commas become dots
            // for locales with a decimal comma.
            return total != null && total.getText().toString().replace(',', '.').startsWith("154.3");
        });
    }
}
