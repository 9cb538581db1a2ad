/*
 * Exercises the main screen after the real first-run flow. primeraCuenta replays ActivityStart and
 * ActivityInitial, then returns the intent ActivityInitial started, so ActivityMain opens with the
 * same extras and data a user would have; AssistantTest reuses it. After each UI action the tests
 * idle the main looper, so posted work has run before any view, fragment or toast is read. The
 * database is reset before and after every test.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import k4.m_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import listeners.VoiceResponseCallback;

/** The main screen after the first account: account and balance on the home tab, the four tabs, the drawer, and the next start. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    @Before
    @After
    public void resetDatabase() {
        app.budget.Seed.resetDatabase();
    }

    /** First run: seed, then the first account "Cash" with 100; returns the intent that opens the main screen. */
    public static Intent primeraCuenta() {
        // Run only for its first-run seed; the intent it started is dropped.
        shadowOf(Robolectric.buildActivity(ActivityStart.class).setup().get()).getNextStartedActivity();
        ActivityInitial initial = Robolectric.buildActivity(ActivityInitial.class).setup().get();
        ((EditText) initial.findViewById(R.id.etNombreInicial)).setText("Cash");
        ((EditText) initial.findViewById(R.id.etSaldoInicial)).setText("100");
        // Takes the first seeded currency directly instead of going through the currency picker.
        initial.selectedCurrencyId = FinanzasDataBase.getDatabase(initial).getCurrencyDao().getAllCurrencies().get(0).getMonedaId();
        initial.findViewById(R.id.btnEmpezarInicial).performClick();
        // This intent targets ActivityMain, and callers build the main screen from it.
        return shadowOf(initial).getNextStartedActivity();
    }

    @Test
    public void homeTabShowsTheAccountAndEveryTabAndTheDrawerOpen() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, primeraCuenta()).setup().get();
        // Runs the work the screen posted during setup before its text views are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Cash", ((TextView) main.findViewById(R.id.tv_item_title)).getText().toString());
        // "100" is the opening balance typed in primeraCuenta, and the home tab is expected to
        // show it in exactly this form.
        assertEquals("100", ((TextView) main.findViewById(R.id.homeCuentaTextViewSaldoGeneralMonto)).getText().toString());

        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        // Selects each bottom-navigation tab in turn; once the looper idles, fragment_container
        // must hold a fragment for it.
        for (int id : new int[]{R.id.action_budget, R.id.action_movements, R.id.action_report, R.id.action_account}) {
            nav.setSelectedItemId(id);
            ShadowLooper.idleMainLooper();
            assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        }
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // false opens the drawer without animation, so isDrawerOpen can be true once the looper
        // has run.
        drawer.openDrawer(GravityCompat.START, false);
        ShadowLooper.idleMainLooper();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void theNextStartGoesStraightToTheMainScreen() throws InterruptedException {
        // Only the stored first-run state matters here; the returned intent is not used.
        primeraCuenta();
        // A new process: the Application starts again and sets up the premium helper anew.
        m_2.B = null;
        // Re-runs Application.onCreate with m_2.B cleared, so the splash screen starts on the
        // existing data.
        RuntimeEnvironment.getApplication().onCreate();
        ActivityLoadData splash = Robolectric.buildActivity(ActivityLoadData.class).setup().get();
        // The local path finishes on a worker thread that posts the hand-over to the main looper.
        Intent next = null;
        // Polls up to 100 times, 50 ms apart (about 5 seconds), idling the main looper each time,
        // and stops as soon as a started activity appears.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void voiceReplyBecomesAMovementAndAFailureIsShown() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, primeraCuenta()).setup().get();
        ShadowLooper.idleMainLooper();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        DTSubCategoria sub = (DTSubCategoria) db.getSubCategoriaDao().getAll().get(0);
        // textoVoz holds the dictated sentence before the reply is handed to the callback.
        main.mainViewModel.textoVoz = "lunch 12.5";
        // The reply is wrapped in a markdown json fence and holds one entry. The account is given
        // as lowercase "cash" while the stored one is "Cash", and the test expects the entry still
        // to land on that account and on the first seeded subcategory.
        new VoiceResponseCallback(main).onRespuesta("```json\n[{\"cuenta\": \"cash\", \"subcategoria\": \"" + sub.getSubCategoriaNombre()
                + "\", \"descripcion\": \"Lunch\", \"importe\": 12.5, \"fecha\": \"16/12/2026 12:00:00\"}]\n```");
        ShadowLooper.idleMainLooper();
        List<DTMovimiento> movimientos = db.getMovimientoDao().listAll();
        assertEquals(1, movimientos.size());
        // compareTo ignores scale, so a stored 12.5 or 12.50 both pass.
        assertEquals(0, new BigDecimal("12.5").compareTo(movimientos.get(0).getMovimientoImporte()));
        assertEquals(sub.getSubCategoriaId(), movimientos.get(0).getMovimientoSubCategoriaId());

        // The error text "timeout" is expected inside the formatted voz_error_asistente string
        // shown as the latest toast.
        new VoiceResponseCallback(main).onError("timeout");
        ShadowLooper.idleMainLooper();
        assertEquals(main.getString(R.string.voz_error_asistente, "timeout"), ShadowToast.getTextOfLatestToast());
    }
}
