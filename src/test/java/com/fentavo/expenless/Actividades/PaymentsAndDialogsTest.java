/*
 * Robolectric tests that drive ActivityMain through its navigation drawer and check what each
 * action leads to: a default currency chosen in Settings converting the home total, the offer
 * screen's two buttons, the reset confirmation dialog, and the switch between sign-in and
 * registration. Screens are built with helpers from SettingsTest, AccountsTest and AssistantTest.
 * The helpers here choose a currency row, poll the total until it matches, and find an on-screen
 * button by its text. Shared state (the paid flag, the exchange base URL field and the database)
 * is cleared around every test.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.google.android.material.navigation.NavigationView;
import com.zipoapps.premiumhelper.ui.offer.PremiumOfferActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.budget.Seed;
import k4.TestPurchase;
import services.AppServices;

/** A default currency from Settings, the offer screen's buttons, the reset dialog and the sign-in and registration forms. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsAndDialogsTest {

    /**
     * Runs both before and after each test, so a test that fails midway still leaves no paid flag
     * or seeded rows for the next one.
     */
    @Before
    @After
    public void reset() {
        TestPurchase.setPaid(false);
        AppServices.exchangeBaseUrl = null;
        Seed.resetDatabase();
    }

    /** Drawer → Settings → default currency: the account in the given row; then back to the main screen. */
    private static void monedaEnAjustes(ActivityMain main, int fila) {
        ActivityConfiguracion ajustes = SettingsTest.ajustes(main);
        ajustes.findViewById(R.id.currency_name_text).performClick();
        // Idling lets the currency dialog the click opens be shown before getLatestDialog reads
        // it; without it the cast could pick up an older dialog or none.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, fila, fila);
        ajustes.finish();
        // Hands Settings' result code back to main as onActivityResult would, since finishing a
        // Robolectric activity does not deliver its result by itself.
        shadowOf(main).receiveResult(ajustes.getIntent(), shadowOf(ajustes).getResultCode(), null);
    }

    /** Waits for the home tab's total to read the given amount. */
    private static void total(ActivityMain main, String monto) throws InterruptedException {
        String visto = null;
        // Up to 400 polls of 50 ms, about 20 seconds, stopping as soon as the text matches; each
        // pass idles the main looper so work posted there can update the view.
        for (int i = 0; i < 400 && !monto.equals(visto); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            TextView total = main.findViewById(R.id.homeCuentaTextViewSaldoGeneralMonto);
            visto = total == null ? null : total.getText().toString();
        }
        // Asserting after the loop reports the last text seen, or null if the view never existed.
        assertEquals(monto, visto);
    }

    @Test
    public void aDefaultCurrencyChosenInSettingsConvertsTheHomeTotal() throws InterruptedException {
        Intent intent = AccountsTest.primeraCuenta();
        AccountsTest.euros(FinanzasDataBase.getDatabase(RuntimeEnvironment.getApplication()));
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // Row 1 of the currency list; 100 × 0.92 = 92, plus 20 gives 112.
        monedaEnAjustes(main, 1);
        AccountsTest.elegirLasDos(main);
        // 100 dollars at 0.92 plus 20 euros (the rates of the exchange-rate stand-in).
        total(main, "112");

        // Row 0 reverses the direction: 20 / 0.92 = 21.739…, so to two places the total is 100 +
        // 21.74 = 121.74.
        monedaEnAjustes(main, 0);
        // 100 dollars plus 20 euros at 1 / 0.92.
        total(main, "121.74");
    }

    /**
     * Takes the first view whose text contains texto, throwing if there is none, and fails with
     * texto as the message unless the view has a height and its bottom lies within the root.
     */
    private static View boton(View root, String texto) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, texto, View.FIND_VIEWS_WITH_TEXT);
        View boton = found.get(0);
        int[] at = new int[2];
        boton.getLocationInWindow(at);
        assertTrue(texto, boton.getHeight() > 0 && at[1] + boton.getHeight() <= root.getHeight());
        return boton;
    }

    @Test
    public void theOfferScreenShowsBuyAndClose() {
        ActivityMain main = AssistantTest.pantallaPrincipal();
        ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(R.id.mnuGoPremium, 0);
        // Robolectric records the intent main started rather than launching it, so the offer
        // activity is built from that intent.
        PremiumOfferActivity offer = Robolectric.buildActivity(PremiumOfferActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        View root = offer.getWindow().getDecorView();
        boton(root, "Buy").performClick();
        // Buy only shows this toast here; the screen must stay open until Close.
        assertEquals(PremiumOfferActivity.NOT_AVAILABLE, ShadowToast.getTextOfLatestToast());
        assertFalse(offer.isFinishing());
        boton(root, "Close").performClick();
        assertTrue(offer.isFinishing());
    }

    @Test
    public void theResetDialogReadsItsTitleMessageAndResetsFromItsAction() {
        ActivityMain main = AssistantTest.pantallaPrincipal();
        ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(R.id.mnu_reset, 0);
        ShadowLooper.idleMainLooper();
        // Fetched through the fragment tagged "Confirmar", since the dialog belongs to that
        // DialogFragment.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Confirmar")).getDialog();
        assertEquals(main.getString(R.string.confirmar_recomendacion), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(main.getString(R.string.reset_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Reset data", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets work the positive click posts to the main looper run before the accounts are
        // counted.
        ShadowLooper.idleMainLooper();
        assertEquals(0, FinanzasDataBase.getDatabase(main).getCuentaDao().count3());
    }

    @Test
    public void theSignInAndRegistrationFormsHaveTheirOwnTitles() {
        ActivityMain main = AssistantTest.pantallaPrincipal();
        ((NavigationView) main.findViewById(R.id.nav_menu)).getHeaderView(0).findViewById(R.id.tvLogout).performClick();
        // Paid, the sign-in form links to the registration form.
        TestPurchase.setPaid(true);
        // The paid flag was set after the logout click but before setup, so the form sees it when
        // it is built.
        ActivityRegister form = Robolectric.buildActivity(ActivityRegister.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView titulo = form.findViewById(R.id.titleText);
        TextView pregunta = form.findViewById(R.id.switchPromptText);
        // Joining title and prompt checks both texts in one assertion.
        assertEquals("Sign in No account yet?", titulo.getText() + " " + pregunta.getText());
        // Toggling changes the same two views in place, so titulo and pregunta are read again
        // without another lookup.
        form.findViewById(R.id.toggleModeText).performClick();
        assertEquals("Register Already have an account?", titulo.getText() + " " + pregunta.getText());
    }
}
