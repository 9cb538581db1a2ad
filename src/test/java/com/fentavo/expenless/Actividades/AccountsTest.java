/*
 * Drives the account and credit-card screens through Robolectric, from the first-run setup of a
 * "Cash" account in dollars. The helpers do the following: seed and create that first account, add
 * movements and a second account in euros directly, lay out list rows so their views exist, and
 * follow the intents each screen starts. The conversion tests start a local HTTP server that
 * serves a euro-to-dollar rate of 1.5, or a failure status. They point AppServices.exchangeBaseUrl
 * at it, then pick both accounts from the main screen's title and wait for the converted total.
 * The database reset runs before and after every test, and it also clears the rate service URL.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMoneda;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTTarjetaCierre;
import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.finance.dao.Cuenta;
import k4.m_2;
import app.finance.dao.MovimientoData;
import app.finance.dao.TransferenciaRow;
import app.util.DateUtils;
import services.AppServices;

/** Accounts and credit cards from the main screen: list, editor, selection, card closings and payments. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * Running the reset on both sides of each test means no test starts with rows or a server URL
     * left by another.
     */
    @Before
    @After
    public void resetDatabase() {
        app.budget.Seed.resetDatabase();
        AppServices.exchangeBaseUrl = null;
    }

    /** First run: seed, then the first account "Cash" (US dollars) with 100; returns the intent that opens the main screen. */
    static Intent primeraCuenta() {
        // Setting up the start screen runs the first-run path; the intent it starts is read and
        // not used.
        shadowOf(Robolectric.buildActivity(ActivityStart.class).setup().get()).getNextStartedActivity();
        ActivityInitial initial = Robolectric.buildActivity(ActivityInitial.class).setup().get();
        ((EditText) initial.findViewById(R.id.etNombreInicial)).setText("Cash");
        ((EditText) initial.findViewById(R.id.etSaldoInicial)).setText("100");
        // The currency is set on the field directly instead of through a picker, using the seeded
        // USD row.
        initial.selectedCurrencyId = moneda(db(initial), "USD").getMonedaId();
        initial.findViewById(R.id.btnEmpezarInicial).performClick();
        // This intent is what the tests pass to later activities so that they open as they would
        // after first run.
        return shadowOf(initial).getNextStartedActivity();
    }

    private static FinanzasDataBase db(Context context) {
        return FinanzasDataBase.getDatabase(context);
    }

    /**
     * Linear search over the seeded currencies by code. A missing code fails the test with an
     * AssertionError that names the code.
     */
    private static DTMoneda moneda(FinanzasDataBase db, String codigo) {
        for (DTMoneda moneda : (List<DTMoneda>) db.getCurrencyDao().getAllCurrencies()) {
            if (codigo.equals(moneda.getMonedaCodigo())) {
                return moneda;
            }
        }
        throw new AssertionError(codigo);
    }

    private static DTCuenta cuenta(FinanzasDataBase db, String nombre) {
        return db.getCuentaDao().getDtByName(nombre);
    }

    /**
     * The movement goes into the default subcategory, with empty name and description and a
     * creation date equal to its date. It is stored by converting it to a MovimientoData row.
     */
    private static void movimiento(FinanzasDataBase db, int cuentaId, int signo, String importe, Date fecha) {
        DTMovimiento m = new DTMovimiento();
        m.setMovimientoCuentaId(cuentaId);
        m.setMovimientoSigno(signo);
        m.setMovimientoImporte(new BigDecimal(importe));
        m.setMovimientoFecha(fecha);
        m.setMovimientoSubCategoriaId(db.getSubCategoriaDao().getDefault().getSubCategoriaId());
        m.setMovimientoNombre("");
        m.setMovimientoDescripcion("");
        m.setMovimientoFechaCreacion(fecha);
        db.getMovimientoDao().insertMovimiento(new MovimientoData(m));
    }

    /**
     * Robolectric lays out nothing until the list is measured, so an exact 800 by 4000 pass and a
     * layout create the row holders. findViewHolderForAdapterPosition returns null for a position
     * not laid out, so the position must fit in that height.
     */
    private static View fila(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A null intent opens the editor for a new account. The currency spinner is moved to the entry
     * whose id matches the code; with no match it keeps its current selection.
     */
    private static ActivityAgregarCuenta editor(Intent intent, String nombre, String monedaCodigo, String saldo) {
        ActivityAgregarCuenta editor = Robolectric.buildActivity(ActivityAgregarCuenta.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.etNombreCuenta)).setText(nombre);
        ((EditText) editor.findViewById(R.id.etSaldoInicialCuenta)).setText(saldo);
        int monedaId = moneda(editor.database, monedaCodigo).getMonedaId();
        for (int i = 0; i < editor.monedas.size(); i++) {
            if (editor.monedas.get(i).getMonedaId() == monedaId) {
                ((Spinner) editor.findViewById(R.id.spMonedaCuenta)).setSelection(i);
            }
        }
        return editor;
    }

    /**
     * It fails unless the last started intent targets cls, then builds that activity from the same
     * intent so its extras arrive.
     */
    private static <T extends Activity> T abrir(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Rates of the euro as the exchange-rate service gives them, or the given failure status. */
    private static HttpServer servidorDeTasas(int status) throws java.io.IOException {
        // Port 0 lets the system choose a free port; callers read it back with
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // Only the euro rates path gets a body with usd at 1.5; any other path gets an empty
            // JSON object.
            byte[] body = (exchange.getRequestURI().getPath().endsWith("/currencies/eur.json")
                    ? "{\"date\": \"2026-12-16\", \"eur\": {\"usd\": 1.5}}" : "{}").getBytes(StandardCharsets.UTF_8);
            // The given status goes on every response, so 500 makes each request fail while a body
            // is still sent.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        return server;
    }

    /** A second account "Euros" with 20 euros. */
    static int euros(FinanzasDataBase db) {
        // The account is opened with 20 and orden 2, so it sorts after Cash in the lists.
        Cuenta euros = new Cuenta("Euros", "Euros", moneda(db, "EUR").getMonedaId(), new BigDecimal("20"));
        euros.monedaSimbolo = "€";
        euros.icono = "ic_cuenta_cash_24dp";
        euros.color = "colorAccent";
        euros.colorLight = "colorAccent";
        euros.orden = 2;
        return (int) db.getCuentaDao().insert(euros);
    }

    /** Title → account dialog: ticks the second account too and confirms; returns the new home tab's total. */
    static TextView elegirLasDos(ActivityMain main) throws InterruptedException {
        // Tapping the title opens the account dialog, and idling the looper lets it show.
        main.findViewById(R.id.tv_item_title).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is the second account, Euros; its row is ticked in addition to the
        // preselected Cash.
        fila(dialog.findViewById(R.id.rv_accounts), 1).findViewById(R.id.rowLayout).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The rates arrive on the HTTP client's thread; the screen is refreshed on the main thread.
        TextView titulo = main.findViewById(R.id.tv_item_title);
        // Waits up to 100 times 50 ms, about five seconds, for the title to stop showing the
        // single account name.
        for (int i = 0; i < 100 && titulo.getText().toString().equals("Cash"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        TextView total = null;
        // The home tab's total view may appear only after the refresh, so it is polled with the
        // same limit. It stays null if it never appears.
        for (int i = 0; i < 100 && total == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            total = main.findViewById(R.id.homeCuentaTextViewSaldoGeneralMonto);
        }
        return total;
    }

    @Test
    public void drawerOpensTheAccountsWithTheirBalancesAndARowOpensTheEditor() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, primeraCuenta()).setup().get();
        int cash = cuenta(db(main), "Cash").getCuentaId();
        // An expense of 12.5 leaves Cash at 100 minus 12.5, that is 87.5.
        movimiento(db(main), cash, -1, "12.5", new Date());

        ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(R.id.mnu_cuentas, 0);
        // The drawer's accounts entry must start the accounts list, which is built from that
        // intent.
        ActivityCuenta cuentas = abrir(main, ActivityCuenta.class);
        View fila = fila(cuentas.findViewById(R.id.recycler_cuentas), 0);
        assertEquals("Cash", ((TextView) fila.findViewById(2131363134)).getText().toString());
        // The balance text is the account's currency symbol, a space, then 87.5.
        assertEquals(cuenta(db(main), "Cash").getCuentaMonedaSimbolo() + " 87.5", ((TextView) fila.findViewById(2131363385)).getText().toString());
        assertTrue(((TextView) fila.findViewById(2131362209)).getText().toString().startsWith("1 "));

        // Tapping a row opens the editor with the account's id in the ParamCuenta extra.
        fila.performClick();
        Intent next = shadowOf(cuentas).getNextStartedActivity();
        assertEquals(ActivityAgregarCuenta.class.getName(), next.getComponent().getClassName());
        assertEquals(cash, next.getIntExtra("ParamCuenta", 0));
    }

    @Test
    public void anAccountInASecondCurrencyIsAddedEditedAndDeletedWithItsMovements() {
        ActivityCuenta cuentas = Robolectric.buildActivity(ActivityCuenta.class, primeraCuenta()).setup().get();
        // The add button starts the editor without an account id, which makes it create a new
        // account.
        cuentas.findViewById(R.id.fab_nueva_cuenta).performClick();
        Intent nueva = shadowOf(cuentas).getNextStartedActivity();
        ActivityAgregarCuenta editor = editor(nueva, "Euros", "EUR", "50");
        editor.findViewById(R.id.btnGuardarCuenta).performClick();
        // A valid save finishes the editor.
        assertTrue(editor.isFinishing());
        // The editor's OK result is handed back to the list by hand, and the list then shows both
        // accounts.
        shadowOf(cuentas).receiveResult(nueva, Activity.RESULT_OK, null);
        assertEquals(2, cuentas.adapter.getItemCount());
        DTCuenta euros = cuenta(cuentas.database, "Euros");
        // The saved account keeps the EUR currency chosen in the spinner.
        assertEquals(moneda(cuentas.database, "EUR").getMonedaId(), euros.getCuentaMonedaId());

        // Row 1 is the new account, because it was added after Cash.
        fila(cuentas.findViewById(R.id.recycler_cuentas), 1).performClick();
        Intent editar = shadowOf(cuentas).getNextStartedActivity();
        editor = Robolectric.buildActivity(ActivityAgregarCuenta.class, editar).setup().get();
        assertEquals("Euros", ((EditText) editor.findViewById(R.id.etNombreCuenta)).getText().toString());
        ((EditText) editor.findViewById(R.id.etNombreCuenta)).setText("Savings");
        editor.findViewById(R.id.btnGuardarCuenta).performClick();
        // The rename is stored under the same id, so editing updates the row instead of adding
        // one.
        assertEquals("Savings", cuentas.database.getCuentaDao().getDtById(euros.getCuentaId()).getCuentaNombre());

        // A movement on the account makes the delete below also cover its movements.
        movimiento(cuentas.database, euros.getCuentaId(), 1, "5", new Date());
        editor = Robolectric.buildActivity(ActivityAgregarCuenta.class, editar).setup().get();
        shadowOf(editor).clickMenuItem(R.id.menu_eliminar2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the deletion work posted to the main looper before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(editor.isFinishing());
        assertNull(cuentas.database.getCuentaDao().getDtById(euros.getCuentaId()));
        assertEquals(0, cuentas.database.getMovimientoDao().countByCuentaId(euros.getCuentaId()));
    }

    @Test
    public void anEmptyNameABadCardDayAndDeletingTheLastAccountAreRefused() {
        primeraCuenta();
        // A new account with an empty name is refused with a toast.
        ActivityAgregarCuenta editor = editor(null, "", "USD", "10");
        editor.findViewById(R.id.btnGuardarCuenta).performClick();
        assertEquals(editor.getString(R.string.account_invalid_name), ShadowToast.getTextOfLatestToast());

        ((EditText) editor.findViewById(R.id.etNombreCuenta)).setText("Visa");
        ((android.widget.CheckBox) editor.findViewById(R.id.chkTarjetaCuenta)).setChecked(true);
        ((EditText) editor.findViewById(R.id.etDiaCierreCuenta)).setText("32");
        ((EditText) editor.findViewById(R.id.etDiaPagoCuenta)).setText("5");
        editor.findViewById(R.id.btnGuardarCuenta).performClick();
        assertEquals(editor.getString(R.string.accounts_dia_invalido), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // Only Cash exists, since neither save went through.
        assertEquals(1, editor.database.getCuentaDao().count3());

        // Cash is now the only account, so its editor's delete is refused at once, with a toast
        // and no confirmation.
        Intent cash = new Intent().putExtra("ParamCuenta", cuenta(editor.database, "Cash").getCuentaId());
        ActivityAgregarCuenta ultima = Robolectric.buildActivity(ActivityAgregarCuenta.class, cash).setup().get();
        shadowOf(ultima).clickMenuItem(R.id.menu_eliminar2);
        assertEquals(ultima.getString(R.string.accounts_ultima_cuenta), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ultima.database.getCuentaDao().count3());
    }

    @Test
    public void settingsAndTheTitleSelectTwoAccountsInTwoCurrenciesAndTheHomeTotalIsConverted() throws Exception {
        HttpServer server = servidorDeTasas(200);
        try {
            Intent intent = primeraCuenta();
            FinanzasDataBase db = db(RuntimeEnvironment.getApplication());
            // The euro account is added before the main screen is built, so that screen sees both
            // accounts.
            int eurosId = euros(db);
            int cash = cuenta(db, "Cash").getCuentaId();
            // The URL is set before the main screen is built, so its rate requests reach the local
            // server.
            AppServices.exchangeBaseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
            ActivityMain main = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
            ShadowLooper.idleMainLooper();

            // Settings (drawer): the default account and the default currency are the cash account's.
            ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(R.id.mnu_configuracion, 0);
            ActivityConfiguracion ajustes = abrir(main, ActivityConfiguracion.class);
            // For both the default account and the default currency, the first list item, Cash, is
            // picked.
            for (int id : new int[]{R.id.account_name_text, R.id.currency_name_text}) {
                ajustes.findViewById(id).performClick();
                ShadowLooper.idleMainLooper();
                ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
            }
            assertEquals(cash, main.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).getInt("CuentaDefecto", 0));
            // The default-currency preference stores an account id, here Cash's, and not a
            // currency id.
            assertEquals(cash, main.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).getInt("MonedaDefecto", 0));

            TextView total = elegirLasDos(main);
            assertEquals("2 " + main.getString(R.string.cuentas), ((TextView) main.findViewById(R.id.tv_item_title)).getText().toString());
            // The selection is saved as the ids in list form, Cash first.
            assertEquals("[" + cash + ", " + eurosId + "]", main.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).getString("CuentasSeleccionadas", ""));
            // 100 dollars plus 20 euros at 1.5.
            assertEquals("130", total.getText().toString());
            // The choice is remembered by the next main screen.
            ActivityMain otra = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
            assertEquals("2 " + main.getString(R.string.cuentas), ((TextView) otra.findViewById(R.id.tv_item_title)).getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theTotalIsInTheDefaultCurrencyWhenTheDefaultAccountHasAnother() throws Exception {
        HttpServer server = servidorDeTasas(200);
        try {
            Intent intent = primeraCuenta();
            FinanzasDataBase db = db(RuntimeEnvironment.getApplication());
            int eurosId = euros(db);
            AppServices.exchangeBaseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
            ActivityMain main = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
            ShadowLooper.idleMainLooper();
            // The default currency comes from Cash, which is in dollars, while the default account
            // is Euros. The total must still come out in dollars.
            main.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit()
                    .putInt("MonedaDefecto", cuenta(db, "Cash").getCuentaId()).putInt("CuentaDefecto", eurosId).apply();

            // 100 dollars plus 20 euros at 1.5, in dollars.
            assertEquals("130", elegirLasDos(main).getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aFailedRateRequestIsShownAndTheTotalStaysUnconverted() throws Exception {
        // Every rate request gets status 500, so conversion fails.
        HttpServer server = servidorDeTasas(500);
        try {
            Intent intent = primeraCuenta();
            FinanzasDataBase db = db(RuntimeEnvironment.getApplication());
            euros(db);
            // Dollars become the default currency before the main screen is built.
            RuntimeEnvironment.getApplication().getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE)
                    .edit().putInt("MonedaDefecto", cuenta(db, "Cash").getCuentaId()).apply();
            AppServices.exchangeBaseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
            ActivityMain main = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
            ShadowLooper.idleMainLooper();

            TextView total = elegirLasDos(main);
            // The failed request shows the toast for accounts that could not be converted.
            assertEquals(main.getString(R.string.toast_no_cuentas_con_moneda), ShadowToast.getTextOfLatestToast());
            assertEquals("2 " + main.getString(R.string.cuentas), ((TextView) main.findViewById(R.id.tv_item_title)).getText().toString());
            // Without a rate the amounts are added as they are, so 100 plus 20 gives 120.
            assertEquals("120", total.getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aRowDraggedByItsHandleKeepsItsNewPlace() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, primeraCuenta()).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(R.id.mnu_cuentas, 0);
        // The drawer's intent is kept, so the list can be built after Savings is inserted.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Savings uses Cash's currency and orden 2, so it starts below Cash.
        Cuenta ahorro = new Cuenta("Savings", "Savings", cuenta(db(main), "Cash").getCuentaMonedaId(), BigDecimal.ZERO);
        ahorro.orden = 2;
        db(main).getCuentaDao().insert(ahorro);
        org.robolectric.android.controller.ActivityController<ActivityCuenta> controller = Robolectric.buildActivity(ActivityCuenta.class, intent).setup();
        ActivityCuenta cuentas = controller.get();
        RecyclerView list = cuentas.findViewById(R.id.recycler_cuentas);
        // Lays out the list so both row holders exist.
        fila(list, 0);
        RecyclerView.ViewHolder savings = list.findViewHolderForAdapterPosition(1);
        // A press on the row's handle comes before the move, as a real drag would start.
        savings.itemView.findViewById(2131362757).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(cuentas.touchCallback.onMove(list, savings, list.findViewHolderForAdapterPosition(0)));
        // The order is read from the database only after pause, so the swap must be saved by then.
        controller.pause();

        List<DTCuenta> orden = cuentas.database.getCuentaDao().listOrdered();
        assertEquals("Savings", orden.get(0).getCuentaNombre());
        assertEquals("Cash", orden.get(1).getCuentaNombre());
    }

    @Test
    public void aCardGetsItsClosingsAndAutomaticPaymentAtStartAndItsScreensShowThem() throws InterruptedException {
        Intent intent = primeraCuenta();
        ActivityCuenta cuentas = Robolectric.buildActivity(ActivityCuenta.class, intent).setup().get();
        cuentas.findViewById(R.id.fab_nueva_cuenta).performClick();
        ActivityAgregarCuenta editor = editor(shadowOf(cuentas).getNextStartedActivity(), "Visa", "USD", "0");
        ((android.widget.CheckBox) editor.findViewById(R.id.chkTarjetaCuenta)).setChecked(true);
        ((EditText) editor.findViewById(R.id.etLimiteCreditoCuenta)).setText("1000");
        ((EditText) editor.findViewById(R.id.etDiaCierreCuenta)).setText("1");
        ((EditText) editor.findViewById(R.id.etDiaPagoCuenta)).setText("2");
        ((Spinner) editor.findViewById(R.id.spCuentaPagoCuenta)).setSelection(1);
        ((android.widget.CheckBox) editor.findViewById(R.id.chkPagoAutomaticoCuenta)).setChecked(true);
        editor.findViewById(R.id.btnGuardarCuenta).performClick();

        FinanzasDataBase db = cuentas.database;
        DTCuenta visa = cuenta(db, "Visa");
        int cash = cuenta(db, "Cash").getCuentaId();
        assertTrue(visa.isCuentaEsTarjeta());
        // Position 1 of the payment-account spinner is Cash.
        assertEquals(cash, (int) visa.getCuentaCuentaPagoId());
        // The card was opened three months ago; 40 was spent in the second month.
        Cuenta abierta = new Cuenta(visa);
        // Moving the card's creation date back three months gives the start-up three periods to
        // close.
        abierta.tarjetaCreacion = DateUtils.addMonths(-3, new Date());
        db.getCuentaDao().update(abierta);
        Calendar gasto = Calendar.getInstance();
        gasto.add(Calendar.MONTH, -2);
        gasto.set(Calendar.DAY_OF_MONTH, 15);
        // The 40 expense falls on the 15th of the month two months back, inside the second period.
        movimiento(db, visa.getCuentaId(), -1, "40", gasto.getTime());

        // The next start (a new process) computes the closings and the payment.
        m_2.B = null;
        // Running the application's onCreate again and building the loading screen repeats what a
        // fresh start does.
        RuntimeEnvironment.getApplication().onCreate();
        ActivityLoadData splash = Robolectric.buildActivity(ActivityLoadData.class).setup().get();
        Intent next = null;
        // Waits up to about five seconds for the loading screen to start its next activity, which
        // marks the end of the loading work.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(splash).getNextStartedActivity();
        }
        List<DTTarjetaCierre> cierres = db.getTarjetaCierreDao().getByCuentaId(visa.getCuentaId());
        // One closing for each of the three months since creation.
        assertEquals(3, cierres.size());
        // Payments are looked up by the second closing's id, the period that holds the 40 expense.
        List<TransferenciaRow> pagos = db.getTransferenciaDao().findTransferenciasByCuenta(cierres.get(1).getTarjetaCierreId());
        assertEquals(1, pagos.size());
        assertEquals(cash, pagos.get(0).cuentaOrigenId);
        // The automatic payment moves exactly the 40 spent from Cash.
        assertEquals(0, new BigDecimal("40").compareTo(pagos.get(0).movimientoOrigenMonto));

        // Accounts → the card's row → its detail; pay opens a transfer from the payment account.
        cuentas.cargarCuentas();
        fila(cuentas.findViewById(R.id.recycler_cuentas), 1).performClick();
        ActivityTarjeta tarjeta = abrir(cuentas, ActivityTarjeta.class);
        // A new 25 expense today is still unpaid and shows in the card's detail after the reload.
        movimiento(db, visa.getCuentaId(), -1, "25", new Date());
        tarjeta.loadMovimientos();
        fila(tarjeta.recyclerView, 1).findViewById(2131363806).performClick();
        Intent pagar = shadowOf(tarjeta).getNextStartedActivity();
        assertEquals(ActivityAgregarTransferencia.class.getName(), pagar.getComponent().getClassName());
        assertEquals(cash, pagar.getIntExtra("CuentaOrigenIdParametro", 0));
        assertEquals(visa.getCuentaId(), pagar.getIntExtra("CuentaDestinoIdParametro", 0));
        // The pay action fills the transfer with the unpaid 25, from Cash into the card.
        assertEquals("25", pagar.getStringExtra("MontoDestinoParametro"));
        // Confirmed, the payment moves the 25 from Cash to the card.
        ActivityAgregarTransferencia pago = Robolectric.buildActivity(ActivityAgregarTransferencia.class, pagar).setup().get();
        pago.findViewById(R.id.confirmTransfer).performClick();
        assertTrue(pago.isFinishing());
        cuentas.cargarCuentas();
        for (int i = 0; i < 2; i++) {
            TextView saldo = fila(cuentas.findViewById(R.id.recycler_cuentas), i).findViewById(2131363385);
            // Cash is 100 minus 40 and minus 25, which gives 35. The card is minus 40 plus 40,
            // minus 25 plus 25, which gives 0. Both rows use the same dollar symbol.
            assertEquals(visa.getCuentaMonedaSimbolo() + (i == 0 ? " 35" : " 0"), saldo.getText().toString());
        }

        // Its closings, and one closing's movements.
        shadowOf(tarjeta).clickMenuItem(R.id.action_card_closings);
        ActivityTarjetaVerCierres verCierres = abrir(tarjeta, ActivityTarjetaVerCierres.class);
        // Opening the second closing should show its one movement, the 40 expense.
        fila(verCierres.recyclerView, 1).findViewById(R.id.tarjetaContenedorClienteMostrar).performClick();
        ActivityTarjetaCierre cierre = abrir(verCierres, ActivityTarjetaCierre.class);
        assertEquals(cierres.get(1).getTarjetaCierreId(), cierre.cierreId);
        assertEquals(1, cierre.recyclerView.getAdapter().getItemCount());

        // The card's editor (its menu) deletes it with its movements, closings and payments.
        shadowOf(tarjeta).clickMenuItem(R.id.action_edit_account);
        ActivityAgregarCuenta editar = abrir(tarjeta, ActivityAgregarCuenta.class);
        // The card's editor opens with the card box already ticked.
        assertTrue(((android.widget.CheckBox) editar.findViewById(R.id.chkTarjetaCuenta)).isChecked());
        shadowOf(editar).clickMenuItem(R.id.menu_eliminar2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(db.getCuentaDao().getDtById(visa.getCuentaId()));
        assertEquals(0, db.getTarjetaCierreDao().getByCuentaId(visa.getCuentaId()).size());
        // Both the automatic and the manual payment transfers go with the card.
        assertEquals(0, db.getTransferenciaDao().getAllTransferencias().size());
        // Cash has no movements left, so the Cash side of each payment was removed as well.
        assertEquals(0, db.getMovimientoDao().countByCuentaId(cash));
    }
}
