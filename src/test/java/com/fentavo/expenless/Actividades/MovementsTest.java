/*
 * Robolectric tests of movement work reached from the main screen: entering an expense from the
 * floating button, editing, copying and deleting list rows, recurring records and their
 * occurrences, transfers, the account picker across recreation, search and filters, attachments,
 * tags and custom date ranges. Most tests follow one chain: mainScreen seeds the first run,
 * helpers store rows straight into the database, a click records an intent, and started builds the
 * activity that intent names. Saves and list loads run off the main thread, so helpers poll with
 * Thread.sleep and idle the main looper until a condition holds. MovementListsTest and
 * LayoutLabelsTest reuse these static helpers, so their signatures and behaviour are shared. Every
 * test starts from a reset database and a fresh install.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.google.firebase.auth.FirebaseAuth;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;
import com.google.android.material.chip.Chip;
import com.google.android.material.navigation.NavigationView;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.google.android.material.bottomnavigation.BottomNavigationView;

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

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.adapters.AttachmentsAdapter;
import app.adapters.MovementsAdapter;
import app.files.AdjuntoPathResolver;
import app.adapters.MovimientosAdapter;
import app.adapters.ProgrammedMovementsAdapter;
import app.finance.dao.Cuenta;
import app.finance.dao.ExclusionEntity;
import app.finance.dao.MovimientoData;
import app.finance.dao.ScheduledMovement;
import app.util.DateUtils;
import dialogs.ConfirmOptionDialog;
import dialogs.FiltrosDialog;
import dialogs.OpcionesDialog;
import dialogs.SimpleChoiceDialog;
import k4.m_2;
import scheduled.MovementQuery;

/** The movement jobs from the main screen: add, edit, copy, delete, recurring, lists and search. */
@RunWith(RobolectricTestRunner.class)
public class MovementsTest {

    /**
     * Runs both before and after each test, so no stored rows pass from one test to the next.
     */
    @Before
    @After
    public void resetDatabase() {
        app.budget.Seed.resetDatabase();
    }

    /** A fresh install: nobody signed in, and the premium helper set up anew (unpaid). */
    @Before
    public void freshInstall() {
        // Signs out so no user from an earlier test remains signed in.
        FirebaseAuth.getInstance().signOut();
        // The static field is cleared before the application's onCreate runs again below.
        m_2.B = null;
        // Runs the application's start-up again on the cleared state, as a new install would.
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** First run: seed, then the first account "Cash" with 100; then the main screen. */
    static ActivityController<ActivityMain> mainScreen() {
        // setup drives the activity through create, start and resume using the first-account
        // intent.
        ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class, ActivityMainTest.primeraCuenta()).setup();
        // Runs work posted to the main thread during start-up, so the screen is built before
        // callers read it.
        ShadowLooper.idleMainLooper();
        return main;
    }

    static String saldoGeneral(ActivityMain main) {
        // Returns the text as shown, for example "74.5", so callers compare formatted text rather
        // than numbers.
        return ((TextView) main.findViewById(R.id.homeCuentaTextViewSaldoGeneralMonto)).getText().toString();
    }

    /** The editor started by the main screen's floating button (the main screen goes to the back). */
    static ActivityAgregarMovimiento editorFromFab(ActivityController<ActivityMain> controller) {
        ActivityMain main = controller.get();
        // The click only records the intent for the editor; no activity is launched by itself
        // under Robolectric.
        main.findViewById(R.id.fab).performClick();
        // Pausing and stopping the main screen puts it in the back, so a later restart and resume
        // make it reload its data.
        controller.pause().stop();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityAgregarMovimiento.class.getName(), intent.getComponent().getClassName());
        ActivityAgregarMovimiento editor = Robolectric.buildActivity(ActivityAgregarMovimiento.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return editor;
    }

    /** Picks the row of the open picker (subcategory or account) whose text starts with the given name. */
    static void pickSubcategory(ActivityAgregarMovimiento editor, String categoria) {
        // The picker fragment uses the tag "missiles" for both the subcategory list and the
        // account list, so this method also picks accounts.
        DialogFragment picker = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("missiles");
        ListView list = ((AlertDialog) picker.getDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // startsWith("") matches every row, so an empty name picks row 0.
            if (list.getAdapter().getItem(i).toString().startsWith(categoria)) {
                // The position is also passed as the row id; no row view is given.
                list.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row for " + categoria);
    }

    /** Stores a movement of the first subcategory of the given sign on the first account, dated now. */
    static DTMovimiento seed(FinanzasDataBase db, String nombre, String importe, int signo) {
        DTMovimiento m = plantilla(db, nombre, importe, signo);
        // The DAO returns the new row id as a long, which is written into the returned movement.
        m.setMovimientoId((int) db.getMovimientoDao().insertMovimiento(new MovimientoData(m)));
        return m;
    }

    static DTMovimiento plantilla(FinanzasDataBase db, String nombre, String importe, int signo) {
        // Takes the first category of the sign and its first subcategory in the DAO's order, so
        // the same signo always gives the same subcategory.
        DTCategoria categoria = (DTCategoria) db.getCategoriaDaoContract().findBySigno(signo).get(0);
        DTSubCategoria sub = (DTSubCategoria) db.getSubCategoriaDao().listByCategoryIdOrdered(categoria.getCategoriaId()).get(0);
        DTMovimiento m = new DTMovimiento();
        m.setMovimientoNombre(nombre);
        m.setMovimientoDescripcion(nombre);
        m.setMovimientoImporte(new BigDecimal(importe));
        m.setMovimientoSigno(signo);
        m.setMovimientoFecha(new Date());
        // Uses the first account in listOrdered order, which is Cash right after mainScreen.
        m.setMovimientoCuentaId(((DTCuenta) db.getCuentaDao().listOrdered().get(0)).getCuentaId());
        m.setMovimientoSubCategoriaId(sub.getSubCategoriaId());
        return m;
    }

    /** The list of the movements tab of the main screen. */
    static RecyclerView movementsTab(ActivityMain main) throws InterruptedException {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_movements);
        // The page's rows are read off the main thread.
        RecyclerView list = null;
        // Polls up to 100 times with 30 ms between tries (about 3 s) and returns null if the list
        // never shows up.
        for (int i = 0; i < 100 && list == null; i++) {
            ShadowLooper.idleMainLooper();
            list = findList(main.findViewById(R.id.fragment_container));
            Thread.sleep(30);
        }
        return list;
    }

    static RecyclerView findList(View view) {
        // Only a RecyclerView backed by a MovementsAdapter matches, so other lists on the screen
        // are passed over; the search is depth first and returns the first match.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof MovementsAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the named movement, bound as the list binds it. */
    static RecyclerView.ViewHolder row(RecyclerView list, String nombre) {
        MovementsAdapter adapter = (MovementsAdapter) list.getAdapter();
        for (int i = 0; i < adapter.movimientos.size(); i++) {
            if (nombre.equals(adapter.movimientos.get(i).getMovimientoNombre())) {
                // The holder is created and bound by hand without laying the list out, so it works
                // for rows that are not on screen; the view is never attached to the list.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                return holder;
            }
        }
        throw new AssertionError("no row " + nombre);
    }

    /** Long-presses the row and returns its action menu (copy, edit, delete). */
    static MovimientosAdapter.MenuViewHolder menu(RecyclerView list, String nombre) {
        ((MovimientosAdapter.MovimientoViewHolder) row(list, nombre)).contenedor.performLongClick();
        // Binding the same position again after the long-press gives the menu view type; the cast
        // depends on the long-press having switched that row.
        return (MovimientosAdapter.MenuViewHolder) row(list, nombre);
    }

    static <T extends Activity> T started(Activity from, Class<T> type) {
        // Takes the most recent recorded intent, checks that it names the expected class, then
        // builds that activity from it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Confirms and waits for the save that runs off the main thread to close the editor. */
    static void confirmAndWait(Activity editor) throws InterruptedException {
        editor.findViewById(R.id.btnConfirm_id).performClick();
        // Polls up to 100 times with 30 ms between tries, then asserts, so a save that never
        // finishes fails here.
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(editor.isFinishing());
    }

    @Test
    public void anExpenseEnteredFromTheFabIsSavedAndLowersTheBalance() throws InterruptedException {
        ActivityController<ActivityMain> controller = mainScreen();
        ActivityMain main = controller.get();
        ActivityAgregarMovimiento editor = editorFromFab(controller);
        // The calculator opens by itself; its answer then opens the subcategory picker.
        editor.onValueEntered(0, new BigDecimal("25.50"));
        ShadowLooper.idleMainLooper();
        // The empty name picks the first subcategory; the sign asserted below shows that a new
        // entry from the button is an expense.
        pickSubcategory(editor, "");
        ((EditText) editor.findViewById(R.id.InputTxtNombreMov_id)).setText("Lunch");
        confirmAndWait(editor);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        List<DTMovimiento> movimientos = FinanzasDataBase.getDatabase(main).getMovimientoDao().listAll();
        assertEquals(1, movimientos.size());
        assertEquals("Lunch", movimientos.get(0).getMovimientoNombre());
        assertEquals(-1, movimientos.get(0).getMovimientoSigno());
        // compareTo rather than equals, because BigDecimal.equals also compares scale, and 25.50
        // against 25.5 would fail.
        assertEquals(0, new BigDecimal("25.50").compareTo(movimientos.get(0).getMovimientoImporte()));
        controller.restart().resume();
        // The home data are read off the main thread, and the home page's views are made anew.
        for (int i = 0; i < 200 && !saldoGeneral(main).equals("74.5"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("74.5", saldoGeneral(main));
    }

    @Test
    public void aRowOfTheMovementsTabIsEditedAndCopied() throws InterruptedException {
        ActivityMain main = mainScreen().get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        seed(db, "Lunch", "12", -1);
        seed(db, "Salary", "500", 1);
        RecyclerView tab = movementsTab(main);

        ((MovimientosAdapter.MovimientoViewHolder) row(tab, "Lunch")).contenedor.performClick();
        ActivityAgregarMovimiento editor = started(main, ActivityAgregarMovimiento.class);
        assertEquals("Lunch", ((EditText) editor.findViewById(R.id.InputTxtNombreMov_id)).getText().toString());
        editor.onValueEntered(0, new BigDecimal("15"));
        confirmAndWait(editor);
        List<DTMovimiento> movimientos = db.getMovimientoDao().listAll();
        // Still two rows, so editing Lunch to 15 updated it rather than adding a row.
        assertEquals(2, movimientos.size());

        // iconoAccionPrimaria is the copy action of the menu row; confirming the copy unchanged
        // stores a third movement.
        menu(tab, "Salary").iconoAccionPrimaria.performClick();
        ActivityAgregarMovimiento copia = started(main, ActivityAgregarMovimiento.class);
        confirmAndWait(copia);
        movimientos = db.getMovimientoDao().listAll();
        assertEquals(3, movimientos.size());
        int salarios = 0;
        for (DTMovimiento m : movimientos) {
            if (m.getMovimientoNombre().equals("Lunch")) {
                assertEquals(0, new BigDecimal("15").compareTo(m.getMovimientoImporte()));
            } else {
                salarios++;
                assertEquals(1, m.getMovimientoSigno());
                assertEquals(0, new BigDecimal("500").compareTo(m.getMovimientoImporte()));
            }
        }
        // Two salaries, the original and its copy, both 500 income.
        assertEquals(2, salarios);
    }

    @Test
    public void theDeleteActionOfARowAsksAndDeletesTheMovement() throws InterruptedException {
        ActivityMain main = mainScreen().get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        seed(db, "Lunch", "12", -1);
        seed(db, "Salary", "500", 1);

        // iconoAccionTerciaria is the delete action; the editor it opens shows a confirmation
        // tagged "Confirmar".
        menu(movementsTab(main), "Lunch").iconoAccionTerciaria.performClick();
        ActivityAgregarMovimiento editor = started(main, ActivityAgregarMovimiento.class);
        DialogFragment confirm = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("Confirmar");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(editor.isFinishing());
        List<DTMovimiento> movimientos = null;
        // The editor finishes before the deletion is stored, so the database is polled until one
        // row remains.
        for (int i = 0; i < 100 && (movimientos == null || movimientos.size() != 1); i++) {
            Thread.sleep(30);
            movimientos = db.getMovimientoDao().listAll();
        }
        assertEquals(1, movimientos.size());
        assertEquals("Salary", movimientos.get(0).getMovimientoNombre());
    }

    @Test
    public void aMonthlyRecurringExpenseIsScheduledListedEditedAndDeleted() throws InterruptedException {
        ActivityController<ActivityMain> controller = mainScreen();
        ActivityMain main = controller.get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        ActivityAgregarMovimiento editor = editorFromFab(controller);
        editor.onValueEntered(0, new BigDecimal("300"));
        ShadowLooper.idleMainLooper();
        pickSubcategory(editor, "");
        ((EditText) editor.findViewById(R.id.InputTxtNombreMov_id)).setText("Rent");
        // Marks the entry as recurring, then picks the monthly chip, which stores frequency 3.
        editor.findViewById(R.id.checkRecurring_id).performClick();
        editor.findViewById(R.id.chipMensual_id).performClick();
        // Started two months ago (picked in the date picker of the "other day" chip).
        Calendar inicio = Calendar.getInstance();
        inicio.add(Calendar.MONTH, -2);
        // Calendar.MONTH is zero-based, and onDateSet takes the month in that form.
        editor.onDateSet(null, inicio.get(Calendar.YEAR), inicio.get(Calendar.MONTH), inicio.get(Calendar.DAY_OF_MONTH));
        confirmAndWait(editor);
        List<DTMovimientoProgramado> programados = db.getScheduledMovementDao().getAllOrdered();
        assertEquals(1, programados.size());
        assertEquals(3, programados.get(0).getMovimientoProgramadoFrecuencia());
        // Its occurrences from the start day up to today are made at once.
        List<DTMovimiento> movimientos = db.getMovimientoDao().listAll();
        // A start two months ago yields occurrences at the start, one month later and two months
        // later, which is today: 3 movements.
        assertEquals(3, movimientos.size());
        assertEquals(programados.get(0).getMovimientoProgramadoId(), (int) movimientos.get(0).getMovimientoMovimientoProgramadoId());

        // Drawer -> scheduled movements -> the row opens the record (mode 4).
        controller.restart().resume();
        NavigationView drawer = main.findViewById(R.id.nav_menu);
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.mnu_movimientos_programados));
        ActivityMovimientoProgramado lista = started(main, ActivityMovimientoProgramado.class);
        RecyclerView rv = lista.findViewById(R.id.recycler_programados);
        assertEquals(1, rv.getAdapter().getItemCount());
        // The single row is bound by hand at position 0, so the switch and click work without
        // laying the list out.
        RecyclerView.ViewHolder fila = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(fila, 0);
        // Its switch disables and enables it again.
        Switch habilitado = ((ProgrammedMovementsAdapter.ProgrammedMovementHolder) fila).enabledSwitch;
        // Each switch click is written to the database before the next line reads it, with no wait
        // in between.
        habilitado.performClick();
        assertFalse(db.getScheduledMovementDao().getById(programados.get(0).getMovimientoProgramadoId()).isMovimientoProgramadoHabilitado());
        assertEquals(0, db.getScheduledMovementDao().getAllEnabled().size());
        habilitado.performClick();
        assertEquals(1, db.getScheduledMovementDao().getAllEnabled().size());
        fila.itemView.performClick();
        ActivityAgregarMovimiento registro = started(lista, ActivityAgregarMovimiento.class);
        // A record opened from the scheduled list edits the schedule itself, in mode 4.
        assertEquals(4, registro.viewModel.modo);
        assertTrue(((Chip) registro.findViewById(R.id.chipMensual_id)).isChecked());
        registro.onValueEntered(0, new BigDecimal("320"));
        confirmAndWait(registro);
        // The new amount is stored on the schedule.
        assertEquals(0, new BigDecimal("320").compareTo(db.getScheduledMovementDao().getById(programados.get(0).getMovimientoProgramadoId()).getMovimientoProgramadoImporte()));

        // Deleting the record removes it with the movements it generated.
        ActivityAgregarMovimiento borrar = Robolectric.buildActivity(ActivityAgregarMovimiento.class,
                new Intent(lista, ActivityAgregarMovimiento.class).putExtra("MovimientoProgramadoId", programados.get(0).getMovimientoProgramadoId())).setup().get();
        shadowOf(borrar).clickMenuItem(R.id.menu_borrar_id);
        ShadowLooper.idleMainLooper();
        DialogFragment confirm = (DialogFragment) borrar.getSupportFragmentManager().findFragmentByTag("Confirmar");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(borrar.isFinishing());
        assertEquals(0, db.getScheduledMovementDao().getAllOrdered().size());
        // The three movements it generated are gone with it.
        assertEquals(0, db.getMovimientoDao().listAll().size());
    }

    @Test
    public void anEmptyAmountIsRefusedWithItsMessage() {
        ActivityController<ActivityMain> controller = mainScreen();
        ActivityAgregarMovimiento editor = editorFromFab(controller);
        // The calculator is closed without an amount, so no category is asked either.
        ((DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("calc_dialog_agr2")).dismiss();
        ShadowLooper.idleMainLooper();
        editor.findViewById(R.id.btnConfirm_id).performClick();
        ShadowLooper.idleMainLooper();
        // The refusal is shown as a toast, the editor stays open and nothing is stored.
        assertEquals(editor.getString(R.string.activity_add_mov_toast_auth1), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertEquals(0, FinanzasDataBase.getDatabase(editor).getMovimientoDao().listAll().size());
    }

    @Test
    public void anExpenseBeingEnteredBecomesATransferOnlyWithTwoAccounts() {
        ActivityController<ActivityMain> controller = mainScreen();
        ActivityAgregarMovimiento editor = editorFromFab(controller);
        editor.onValueEntered(0, new BigDecimal("50"));
        ShadowLooper.idleMainLooper();
        pickSubcategory(editor, "");
        // Asks to turn the expense into a transfer; the SimpleChoiceDialog's positive button
        // confirms.
        editor.findViewById(R.id.btnTransferencia_id).performClick();
        ShadowLooper.idleMainLooper();
        positive(editor, SimpleChoiceDialog.class);
        assertEquals(editor.getString(R.string.activity_add_rec_toast12), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        FinanzasDataBase db = FinanzasDataBase.getDatabase(editor);
        DTCuenta cash = (DTCuenta) db.getCuentaDao().listOrdered().get(0);
        // A second account is stored while the editor is open, and the next try succeeds without
        // reopening it, so the account count is read when the button is pressed.
        db.getCuentaDao().insert(new Cuenta("Bank", "Bank", cash.getCuentaMonedaId(), BigDecimal.ZERO));
        editor.findViewById(R.id.btnTransferencia_id).performClick();
        ShadowLooper.idleMainLooper();
        positive(editor, SimpleChoiceDialog.class);
        assertTrue(editor.isFinishing());
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(ActivityAgregarTransferencia.class.getName(), intent.getComponent().getClassName());
        // The transfer editor gets mode 1, the amount as the string "50" and Cash as the origin
        // account.
        assertEquals(1, intent.getIntExtra("TransferenciaModoParametro", 0));
        assertEquals("50", intent.getStringExtra("MontoOrigenParametro"));
        assertEquals(cash.getCuentaId(), intent.getIntExtra("CuentaOrigenIdParametro", 0));
    }

    @Test
    public void theAccountPickerOutlivesARotation() {
        ActivityController<ActivityMain> main = mainScreen();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main.get());
        DTCuenta cash = (DTCuenta) db.getCuentaDao().listOrdered().get(0);
        db.getCuentaDao().insert(new Cuenta("Bank", "Bank", cash.getCuentaMonedaId(), BigDecimal.ZERO));
        main.get().findViewById(R.id.fab).performClick();
        main.pause().stop();
        ActivityController<ActivityAgregarMovimiento> editor = Robolectric.buildActivity(ActivityAgregarMovimiento.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        // Opens the account picker before the recreation.
        editor.get().findViewById(R.id.edtxt_cuenta_id).performClick();
        ShadowLooper.idleMainLooper();
        // recreate destroys and rebuilds the activity, as a rotation does; the picker is then
        // looked up again by its tag on the new instance.
        editor.recreate();
        ShadowLooper.idleMainLooper();
        pickSubcategory(editor.get(), "Bank");
        // The field shows the picked account's name followed by " - " and more text.
        assertTrue(((TextView) editor.get().findViewById(R.id.edtxt_cuenta_id)).getText().toString().startsWith("Bank - "));
    }

    @Test
    public void anOccurrenceIsSkippedOrPaidNow() throws InterruptedException {
        ActivityMain main = mainScreen().get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        DTMovimiento plantilla = plantilla(db, "Gym", "20", -1);
        DTMovimientoProgramado mp = new DTMovimientoProgramado();
        mp.setMovimientoProgramadoNombre("Gym");
        mp.setMovimientoProgramadoImporte(new BigDecimal("20"));
        mp.setMovimientoProgramadoSigno(-1);
        mp.setMovimientoProgramadoCuentaId(plantilla.getMovimientoCuentaId());
        mp.setMovimientoProgramadoSubCategoriaId(plantilla.getMovimientoSubCategoriaId());
        // Frequency 5 with a start tomorrow gives weekly occurrences.
        mp.setMovimientoProgramadoFrecuencia(5);
        mp.setMovimientoProgramadoFecha(DateUtils.addDays(1, new Date()));
        mp.setMovimientoProgramadoHabilitado(true);
        int mpId = (int) db.getScheduledMovementDao().insert(new ScheduledMovement(mp));
        // From now to 10 days ahead, the weekly schedule falls tomorrow and eight days later: 2
        // occurrences.
        List<DTMovimiento> proximas = MovementQuery.query(main, new int[]{plantilla.getMovimientoCuentaId()}, new Date(), DateUtils.addDays(10, new Date()), null, 0);
        assertEquals(2, proximas.size());

        // Skip the first occurrence (menu "skip" -> confirmation): an exclusion of action 2.
        main.onPendingClick(proximas.get(0));
        ActivityAgregarMovimiento saltar = started(main, ActivityAgregarMovimiento.class);
        // An occurrence opened from the pending list edits in mode 7.
        assertEquals(7, saltar.viewModel.modo);
        shadowOf(saltar).clickMenuItem(R.id.menu_adelantar_end);
        ShadowLooper.idleMainLooper();
        positive(saltar, ConfirmOptionDialog.class);
        assertTrue(saltar.isFinishing());

        // Pay the second one now (menu "record now" question answered yes): a movement
        // flagged as paid early, and an exclusion of action 1 so it is not generated again.
        main.onPendingClick(proximas.get(1));
        ActivityAgregarMovimiento pagar = started(main, ActivityAgregarMovimiento.class);
        shadowOf(pagar).clickMenuItem(R.id.menu_eliminar_id);
        ShadowLooper.idleMainLooper();
        positive(pagar, OpcionesDialog.class);
        // The payment is saved off the main thread, so the test polls until the editor finishes.
        for (int i = 0; i < 100 && !pagar.isFinishing(); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        List<DTMovimiento> movimientos = db.getMovimientoDao().listAll();
        assertEquals(1, movimientos.size());
        assertTrue(movimientos.get(0).isMovimientoAdelantoMovProg());
        List<ExclusionEntity> exclusiones = db.getExclusionDao().findExclusionsBetween(mpId, new Date(0), DateUtils.addDays(30, new Date()));
        assertEquals(2, exclusiones.size());
        // Both sides go through startOfDay, so only the day has to match, not the time; the first
        // exclusion is the skipped occurrence.
        assertEquals(DateUtils.startOfDay(proximas.get(0).getMovimientoFecha()), DateUtils.startOfDay(exclusiones.get(0).fecha));
        assertEquals(2, exclusiones.get(0).accion);
        assertEquals(DateUtils.startOfDay(proximas.get(1).getMovimientoFecha()), DateUtils.startOfDay(exclusiones.get(1).fecha));
        assertEquals(1, exclusiones.get(1).accion);
        // Neither is pending any more.
        assertEquals(0, MovementQuery.query(main, new int[]{plantilla.getMovimientoCuentaId()}, new Date(), DateUtils.addDays(10, new Date()), null, 0).size());
    }

    @Test
    public void searchFindsTheMovementsOfTheTextWithTheirTotalAndRowsOpenTheEditor() throws InterruptedException {
        ActivityMain main = mainScreen().get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        seed(db, "Lunch at work", "12", -1);
        seed(db, "Lunch out", "30", -1);
        seed(db, "Salary", "500", 1);
        shadowOf(main).clickMenuItem(R.id.action_search);
        ActivityBusqueda busqueda = started(main, ActivityBusqueda.class);
        // The second argument submits the query, which starts the search.
        busqueda.searchView.setQuery("Lunch", true);
        RecyclerView list = busqueda.findViewById(R.id.movements_recycler_view);
        // The search loads off the main thread, so the test polls until rows appear.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        List<DTMovimiento> filas = ((MovementsAdapter) list.getAdapter()).movimientos;
        // The totals row first, then the day header and the two lunches.
        assertEquals(-5, filas.get(0).getMovimientoTipoItem());
        // The totals row's amount is −42, the sum of the −12 and −30 lunches.
        assertEquals(0, new BigDecimal("-42").compareTo(filas.get(0).getMovimientoImporte()));
        int lunches = 0;
        for (DTMovimiento fila : filas) {
            // Rows with id 0, such as the totals and day header rows, are skipped, so only stored
            // movements are counted.
            if (fila.getMovimientoNombre() != null && fila.getMovimientoNombre().startsWith("Lunch") && fila.getMovimientoId() != 0) {
                lunches++;
            }
            assertFalse("Salary".equals(fila.getMovimientoNombre()));
        }
        assertEquals(2, lunches);

        ((MovimientosAdapter.MovimientoViewHolder) row(list, "Lunch out")).contenedor.performClick();
        Intent intent = shadowOf(busqueda).getNextStartedActivity();
        assertEquals(ActivityAgregarMovimiento.class.getName(), intent.getComponent().getClassName());
        // The editor is opened with the movement's id in ParamMovimiento.
        assertTrue(intent.getIntExtra("ParamMovimiento", 0) != 0);

        // No text, the income category chosen in the filters: the salary alone.
        busqueda.searchView.setQuery("", true);
        shadowOf(busqueda).clickMenuItem(R.id.action_more_search);
        ShadowLooper.idleMainLooper();
        FiltrosDialog filtros = (FiltrosDialog) busqueda.getSupportFragmentManager().findFragmentByTag("Confirmar");
        // The filter buttons are found through the parent of the desde button; the third child
        // opens the category list.
        LinearLayout botones = (LinearLayout) ((Button) filtros.desde).getParent();
        botones.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog categorias = (AlertDialog) ShadowDialog.getLatestDialog();
        String ingresos = ((DTCategoria) db.getCategoriaDaoContract().findBySigno(1).get(0)).getCategoriaNombre();
        for (int i = 0; i < categorias.getListView().getCount(); i++) {
            // The income category is checked by matching its stored name against each list item.
            if (ingresos.equals(categorias.getListView().getItemAtPosition(i))) {
                categorias.getListView().performItemClick(null, i, i);
            }
        }
        categorias.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        positive(busqueda, FiltrosDialog.class);
        // Waits for the filtered load itself: the list may first show a load of the cleared text.
        for (int i = 0; i < 300 && new BigDecimal("500").compareTo(((MovementsAdapter) list.getAdapter()).movimientos.get(0).getMovimientoImportePositivo()) != 0; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        filas = ((MovementsAdapter) list.getAdapter()).movimientos;
        assertEquals(0, new BigDecimal("500").compareTo(filas.get(0).getMovimientoImportePositivo()));
        assertEquals(0, BigDecimal.ZERO.compareTo(filas.get(0).getMovimientoImporte()));
        row(list, "Salary");
    }

    @Test
    public void pickedFilesAreAttachedOneCanBeRemovedAndTheRestIsCopiedOnSave() throws Exception {
        ActivityController<ActivityMain> controller = mainScreen();
        ActivityAgregarMovimiento editor = editorFromFab(controller);
        editor.onValueEntered(0, new BigDecimal("8"));
        ShadowLooper.idleMainLooper();
        pickSubcategory(editor, "");
        for (String nombre : new String[]{"ticket.jpg", "other.jpg"}) {
            File archivo = new File(editor.getCacheDir(), nombre);
            try (FileOutputStream out = new FileOutputStream(archivo)) {
                // Each file's content is its own name, so after saving, the copy's bytes show
                // which file was kept.
                out.write(nombre.getBytes());
            }
            editor.findViewById(R.id.back_add_attach_id).performClick();
            Intent pedido = shadowOf(editor).getNextStartedActivityForResult().intent;
            // The attach button starts a chooser whose wrapped intent asks for ACTION_GET_CONTENT.
            assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pedido.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
            // The result is handed back with the file's Uri, as a file picker would return it.
            shadowOf(editor).receiveResult(pedido, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(archivo)));
        }
        assertEquals(2, editor.viewModel.adjuntos.size());

        // The thumbnail's button opens the attachment, which can be removed.
        RecyclerView miniaturas = editor.findViewById(R.id.rvAttachments_id);
        RecyclerView.ViewHolder fila = miniaturas.getAdapter().createViewHolder(miniaturas, 0);
        // Position 1 is other.jpg, the second file attached; a type-0 holder is bound to it by
        // hand.
        miniaturas.getAdapter().bindViewHolder(fila, 1);
        ((AttachmentsAdapter.AttachmentViewHolder) fila).removeButton.performClick();
        ShadowLooper.idleMainLooper();
        // The attachment view also uses the "missiles" tag; its negative button removes the
        // attachment.
        DialogFragment vista = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("missiles");
        ((AlertDialog) vista.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Only ticket.jpg remains.
        assertEquals(1, editor.viewModel.adjuntos.size());

        confirmAndWait(editor);
        DTMovimiento guardado = (DTMovimiento) FinanzasDataBase.getDatabase(editor).getMovimientoDao().listAll().get(0);
        String copia = guardado.getMovimientoAdjuntoPathX(1);
        // The saved copy gets a new name starting with "adjunto_", and only the first attachment
        // slot is filled.
        assertTrue(copia.startsWith("adjunto_"));
        assertEquals("", guardado.getMovimientoAdjuntoPathX(2));
        // The copied file holds "ticket.jpg", so the attachment kept and copied is the one that
        // was not removed.
        assertEquals("ticket.jpg", new String(Files.readAllBytes(new File(AdjuntoPathResolver.resolvePath(editor, "Attachs", copia)).toPath())));
    }

    @Test
    public void theDrawersMovementListShowsEveryMovementAndARowOpensItsEditor() {
        ActivityMain main = mainScreen().get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        seed(db, "Lunch", "12", -1);
        seed(db, "Salary", "500", 1);
        NavigationView drawer = main.findViewById(R.id.nav_menu);
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.mnu_ver_movimientos));
        ActivityMostrarMovimientos lista = started(main, ActivityMostrarMovimientos.class);
        RecyclerView rv = lista.findViewById(R.id.recycler_movimientos);
        // row throws an AssertionError when the name is missing, so this line asserts that Lunch
        // is listed.
        row(rv, "Lunch");
        ((MovimientosAdapter.MovimientoViewHolder) row(rv, "Salary")).contenedor.performClick();
        Intent intent = shadowOf(lista).getNextStartedActivity();
        assertEquals(ActivityAgregarMovimiento.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getIntExtra("ParamMovimiento", 0) != 0);
    }

    @Test
    public void tagsPickedInTheEditorAreSavedShownAgainAndCountedOnTheTagsScreen() throws InterruptedException {
        ActivityController<ActivityMain> controller = mainScreen();
        ActivityMain main = controller.get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        db.getEtiquetaDao().insertEtiqueta(new app.finance.dao.EtiquetaEntity("Trip", "category3"));
        ActivityAgregarMovimiento editor = editorFromFab(controller);
        editor.onValueEntered(0, new BigDecimal("80"));
        ShadowLooper.idleMainLooper();
        pickSubcategory(editor, "");
        ((EditText) editor.findViewById(R.id.InputTxtNombreMov_id)).setText("Hotel");

        // the stored tag checked, then a new one typed in the search field
        editor.findViewById(R.id.labelEtiquetas_id).performClick();
        ShadowLooper.idleMainLooper();
        // This dialog is the framework android.app.AlertDialog, not the appcompat one the other
        // pickers use.
        android.app.AlertDialog tags = (android.app.AlertDialog) ((DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("Etiquetas")).getDialog();
        ViewGroup encontradas = tags.findViewById(R.id.listaEtiquetas);
        assertEquals("Trip", ((Chip) encontradas.getChildAt(0)).getText().toString());
        // Clicking the chip checks the stored tag; the typed query is not submitted, and the
        // positive button then adds it as a new tag.
        encontradas.getChildAt(0).performClick();
        ((android.widget.SearchView) tags.findViewById(R.id.searchView)).setQuery("Beach", false);
        tags.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Two chips in the editor: Trip and Beach.
        assertEquals(2, ((ViewGroup) editor.findViewById(R.id.chipGroupEtiquetas_id)).getChildCount());
        confirmAndWait(editor);

        int id = ((DTMovimiento) db.getMovimientoDao().listAll().get(0)).getMovimientoId();
        List<com.fentavo.expenless.TiposDatos.DTEtiqueta> guardadas = db.getReconocimientoLinkDao().getEtiquetasByMovimiento(id);
        assertEquals(2, guardadas.size());
        // Beach was created on save, giving two tags in all.
        assertEquals(2, db.getEtiquetaDao().getEtiquetasNotDeleted().size());
        assertTrue(guardadas.stream().anyMatch(t -> t.getEtiquetaNombre().equals("Beach")));

        controller.restart().resume();
        ((MovimientosAdapter.MovimientoViewHolder) row(movementsTab(main), "Hotel")).contenedor.performClick();
        ViewGroup chips = started(main, ActivityAgregarMovimiento.class).findViewById(R.id.chipGroupEtiquetas_id);
        assertEquals(2, chips.getChildCount());
        // Reopening the movement shows both tags again, with Trip first.
        assertEquals("Trip", ((Chip) chips.getChildAt(0)).getText().toString());

        ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(R.id.mnu_etiquetas, 0);
        RecyclerView filas = CategoriasTest.siguiente(main, ActivityTrabajarEtiquetas.class).findViewById(R.id.recyclerEtiquetas);
        // The tags screen loads off the main thread; the wait ends once both tags are listed.
        CategoriasTest.esperar(() -> filas.getAdapter() != null && filas.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            // Each tag is counted on exactly one movement, Hotel.
            assertEquals("1", ((TextView) CategoriasTest.fila(filas, i).findViewById(R.id.cantMovimientos)).getText().toString());
        }
    }

    /**
     * Movements at midnight of today and late a week later (the range the custom dialog offers), and
     * one a minute before today.
     */
    static void seedRangeEnds(FinanzasDataBase db) {
        Date hoy = new Date();
        // First is at the start of today, Last is at 23:00 a week later, and Before is 60000 ms
        // (one minute) before today starts.
        for (Object[] m : new Object[][]{{"First", DateUtils.startOfDay(hoy)}, {"Last", DateUtils.withTime(23, 0, DateUtils.addWeeks(1, hoy))},
                {"Before", new Date(DateUtils.startOfDay(hoy).getTime() - 60000)}}) {
            DTMovimiento d = plantilla(db, (String) m[0], "5", -1);
            d.setMovimientoFecha((Date) m[1]);
            db.getMovimientoDao().insertMovimiento(new MovimientoData(d));
        }
    }

    /** The movements tab's current page: its tab title, then the names of its movements. */
    static String currentPage(ActivityMain main) throws InterruptedException {
        app.budget.SummaryPagerFragment tab = (app.budget.SummaryPagerFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        List<DTMovimiento> filas = null;
        // Polls up to 300 times with 30 ms between tries, until the current page exists and holds
        // a movement list.
        for (int i = 0; i < 300 && filas == null; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
            // Guards the first polls, when the pager has no page fragments yet.
            View pagina = tab.fragments.getmFragmentList().isEmpty() ? null : tab.fragments.getmFragmentList().get(tab.pager.getCurrentItem()).getView();
            RecyclerView list = pagina == null ? null : findList(pagina);
            filas = list == null ? null : ((MovementsAdapter) list.getAdapter()).movimientos;
        }
        StringBuilder page = new StringBuilder(((com.google.android.material.tabs.TabLayout) tab.rootView.findViewById(R.id.tabs)).getTabAt(tab.pager.getCurrentItem()).getText());
        for (DTMovimiento fila : filas) {
            // Rows with id 0 are skipped, so the text lists only stored movements.
            if (fila.getMovimientoId() != 0) {
                page.append(' ').append(fila.getMovimientoNombre());
            }
        }
        return page.toString();
    }

    static String customPageTitle() {
        // Built the same way the page's tab title is expected to read: today's date and the date a
        // week later, joined by " - ".
        return DateUtils.formatDate(1, new Date()) + " - " + DateUtils.formatDate(1, DateUtils.addWeeks(1, new Date()));
    }

    @Test
    public void aCustomRangeOnTheMovementsTabShowsItsFirstAndLastDay() throws InterruptedException {
        ActivityMain main = mainScreen().get();
        seedRangeEnds(FinanzasDataBase.getDatabase(main));
        movementsTab(main);
        shadowOf(main).clickMenuItem(R.id.menu_ventana_filtro_movimientos);
        ShadowLooper.idleMainLooper();
        // The period picker's last option: a custom range, accepted as offered.
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        ShadowLooper.idleMainLooper();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Before falls a minute outside the range, so only Last and First are listed, with the
        // later one first.
        assertEquals(customPageTitle() + " Last First", currentPage(main));
    }

    @Test
    public void aCustomRangeKeptFromTheReportTabPagesTheMovementsTab() throws InterruptedException {
        ActivityMain main = mainScreen().get();
        seedRangeEnds(FinanzasDataBase.getDatabase(main));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_report);
        ShadowLooper.idleMainLooper();
        ((com.fentavo.expenless.Fragmentos.PagerFragmentDashboard) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onPeriodSelected(3);
        ShadowLooper.idleMainLooper();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        movementsTab(main);
        // The range accepted on the report tab carries over to the movements tab.
        assertEquals(customPageTitle() + " Last First", currentPage(main));
    }

    /** Presses the positive button of the shown dialog of that class. */
    static void positive(AppCompatActivity activity, Class<? extends DialogFragment> type) {
        // The first fragment of that class is used; if none is attached, the AssertionError names
        // the class.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                ((AlertDialog) ((DialogFragment) f).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
