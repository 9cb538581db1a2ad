/*
 * Checks that an unpaid user who reaches a premium-only step gets the offer screen with that
 * step's source, and that a paid user goes on to the step. Each test builds the main screen, fires
 * a drawer entry or a click, and reads the next started activity. assertOffer compares that
 * activity's class and its source extra. Paid state is set through TestPurchase and reset together
 * with the database before and after every test, so no test inherits another's purchase.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import dialogs.FirstDayDialog;
import k4.TestPurchase;

/** Premium gates: unpaid, each premium-only step opens the offer screen with its source; paid, the step runs. */
@RunWith(RobolectricTestRunner.class)
public class PremiumGatesTest {

    /**
     * This runs on both sides of each test, so a failure that leaves the user paid or data behind
     * does not reach the next test.
     */
    @Before
    @After
    public void reset() {
        TestPurchase.setPaid(false);
        app.budget.Seed.resetDatabase();
    }

    private static void assertOffer(Activity activity, String source) {
        // The next unread intent is taken off the queue, so gates checked in turn each see their
        // own offer.
        Intent offer = shadowOf(activity).getNextStartedActivity();
        assertNotNull(offer);
        assertEquals(PremiumOfferActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals(source, offer.getStringExtra(PremiumOfferActivity.EXTRA_SOURCE));
    }

    /**
     * The entry is fired as if selected, and the intent it started is returned, or null if it
     * started none.
     */
    private static Intent drawer(ActivityMain main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(item, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void goPremiumOpensTheOfferScreen() {
        ActivityMain main = AssistantTest.pantallaPrincipal();
        assertTrue(((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().findItem(R.id.mnuGoPremium).isVisible());
        ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(R.id.mnuGoPremium, 0);
        assertOffer(main, "drawer_click_purchase");
        // Building the offer screen from its own intent factory checks that it sets up with this
        // source.
        Robolectric.buildActivity(PremiumOfferActivity.class, PremiumOfferActivity.intent(main, "drawer_click_purchase")).setup();
    }

    @Test
    public void settingsGatesShowTheOfferUnpaid() {
        ActivityMain main = AssistantTest.pantallaPrincipal();
        ActivityConfiguracion cfg = Robolectric.buildActivity(ActivityConfiguracion.class, drawer(main, R.id.mnu_configuracion)).setup().get();

        cfg.findViewById(R.id.first_day_item).performClick();
        assertOffer(cfg, "first_day_of_the_month");

        Switch autoBackup = cfg.findViewById(R.id.switch_drive_enable);
        autoBackup.performClick();
        assertOffer(cfg, "auto_backup");
        // The gate leaves the switch off, so the click does not turn it on.
        assertFalse(autoBackup.isChecked());

        Switch copy = cfg.findViewById(R.id.copy_budget_automatically);
        copy.performClick();
        assertOffer(cfg, "copy_budget_automatically");
        assertFalse(copy.isChecked());
        // Reading with a default of true shows that false was stored, not just that nothing was.
        assertFalse(cfg.getSharedPreferences("MisFinanzasPref", Activity.MODE_PRIVATE).getBoolean("CopiarPresupuestoAutomatico", true));
    }

    @Test
    public void paidTheFirstDayPickerOpensInsteadOfTheOffer() {
        ActivityMain main = AssistantTest.pantallaPrincipal();
        TestPurchase.setPaid(true);
        ActivityController<ActivityConfiguracion> controller = Robolectric.buildActivity(ActivityConfiguracion.class, drawer(main, R.id.mnu_configuracion)).setup();
        ActivityConfiguracion cfg = controller.get();
        // Stored before the click, so the picker opens at day 15.
        cfg.getSharedPreferences("MisFinanzasPref", Activity.MODE_PRIVATE).edit().putInt("PrimerDiaMesDefecto", 15).apply();
        cfg.findViewById(R.id.first_day_item).performClick();
        ShadowLooper.idleMainLooper();
        // For a paid user no activity starts, and the picker dialog appears under the tag
        // "Confirmar".
        assertNull(shadowOf(cfg).getNextStartedActivity());
        assertTrue(cfg.getSupportFragmentManager().findFragmentByTag("Confirmar") instanceof FirstDayDialog);
        // Turning the device re-creates the screen with the picker open at the same day.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // After recreate, the fragment manager restores the dialog, and its selectedDay still
        // reads 15.
        assertEquals(15, ((FirstDayDialog) controller.get().getSupportFragmentManager().findFragmentByTag("Confirmar")).selectedDay);
        // a later test's night-mode change recreates every live activity: this one goes now
        controller.pause().stop().destroy();
    }

    @Test
    public void countedFreeUsesEndInTheOffer() {
        ActivityMain main = AssistantTest.pantallaPrincipal();
        // Both counters are set to 6, past the five free uses.
        main.getSharedPreferences("MisFinanzasPref", Activity.MODE_PRIVATE).edit()
                .putInt("ReportCount", 6).putInt("TicketScanCount", 6).apply();
        ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(R.id.mnu_import, 0);
        assertOffer(main, "export_import_more_than_5");

        // The scanner is built directly with ModoActivity 1. The gate starts the offer and
        // finishes the scanner.
        Intent scan = new Intent(main, ActivityAgregarReconocimiento.class).putExtra("ModoActivity", 1);
        ActivityAgregarReconocimiento scanner = Robolectric.buildActivity(ActivityAgregarReconocimiento.class, scan).setup().get();
        assertOffer(scanner, "add_new_scanning");
        assertTrue(scanner.isFinishing());

        // The billing screen is gated with no counter involved: an unpaid user who opens it gets
        // the offer.
        ActivityBilling billing = Robolectric.buildActivity(ActivityBilling.class).setup().get();
        assertOffer(billing, "billing");
    }
}
