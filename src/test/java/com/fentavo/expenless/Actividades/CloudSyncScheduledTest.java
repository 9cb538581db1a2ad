/*
 * Exercises scheduled movements with two simulated installs of one signed-in user, reusing
 * CloudSyncTest's install-swapping and process-start helpers. A daily schedule is created on
 * install 1 and downloaded by install 2. Each install's dates are then pulled back one day with
 * manana, so the next start, run through arrancar and principal, finds an occurrence due.
 * ocurrencias reads the generated movements back by name and day, which lets the tests assert that
 * both installs end with the same single occurrence and that a skipped one never appears. Each
 * swap goes through instalacion, after the leaving install's activities are destroyed.
 */
package com.fentavo.expenless.Actividades;

import static com.fentavo.expenless.Actividades.CloudSyncTest.arrancar;
import static com.fentavo.expenless.Actividades.CloudSyncTest.iniciarSesion;
import static com.fentavo.expenless.Actividades.CloudSyncTest.instalacion;
import static com.fentavo.expenless.Actividades.CloudSyncTest.principal;
import static com.fentavo.expenless.Actividades.CloudSyncTest.registrar;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTMPExclusion;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import dialogs.ConfirmOptionDialog;
import app.util.DateUtils;
import k4.TestPurchase;
import scheduled.MovementQuery;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Scheduled movements across two installs: the occurrences each start generates, and skipped ones. */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncScheduledTest {

    /**
     * Runs before and after every test so no rows, preferences or saved installs carry over; the
     * work is CloudSyncTest's reset, which also empties its maps of saved installs and users.
     */
    @Before
    @After
    public void resetDatabase() {
        new CloudSyncTest().resetDatabase();
    }

    /** Install 1 signed in, with a daily scheduled movement made in the editor that starts tomorrow. */
    static ActivityController<ActivityMain> diario(String email, String nombre) throws InterruptedException {
        // Registration leaves install 1 signed in on a resumed main screen, and the editor is
        // opened from its floating button.
        ActivityController<ActivityMain> controller = registrar(email);
        ActivityAgregarMovimiento editor = MovementsTest.editorFromFab(controller);
        editor.onValueEntered(0, new BigDecimal("300"));
        // Idling after the amount lets the work the editor posts in response run before the
        // subcategory is chosen.
        ShadowLooper.idleMainLooper();
        MovementsTest.pickSubcategory(editor, "");
        CloudSyncTest.escribir(editor, R.id.InputTxtNombreMov_id, nombre);
        // The recurring check comes before the daily chip, the order a user follows in the form.
        editor.findViewById(R.id.checkRecurring_id).performClick();
        editor.findViewById(R.id.chipDiario_id).performClick();
        Calendar manana = Calendar.getInstance();
        manana.add(Calendar.DAY_OF_MONTH, 1);
        // Calendar.MONTH is zero-based and is passed unchanged, as date-picker callbacks expect;
        // starting tomorrow means nothing is due on the day the schedule is made.
        editor.onDateSet(null, manana.get(Calendar.YEAR), manana.get(Calendar.MONTH), manana.get(Calendar.DAY_OF_MONTH));
        // The controller is returned still resumed, so the caller decides when to tear it down.
        MovementsTest.confirmAndWait(editor);
        return controller;
    }

    /**
     * A day goes by for this install: its scheduled movements and their exclusions fall a day
     * earlier (with {@code nube}, their cloud documents too), and the day's computation is due again.
     */
    static void manana(boolean nube) {
        // One day is 86,400,000 ms (24 × 60 × 60 × 1000); subtracting it from both the start date
        // and the enabled-from date moves the schedule one day into the past, which to the app is
        // a day gone by.
        FinanzasDataBase db = FinanzasDataBase.getDatabase(RuntimeEnvironment.getApplication());
        db.getOpenHelper().getWritableDatabase().execSQL("UPDATE MovimientoProgramado SET MovimientoProgramadoFecha = MovimientoProgramadoFecha - ?, "
                + "MovimientoProgramadoFechaHabilitado = MovimientoProgramadoFechaHabilitado - ?", new Object[]{86400000L, 86400000L});
        // Exclusions shift by the same amount, so a skipped date stays on the occurrence it
        // cancels.
        db.getOpenHelper().getWritableDatabase().execSQL("UPDATE MovimientoProgramadoExclusion SET ExclusionDate = ExclusionDate - ?", new Object[]{86400000L});
        // commit writes synchronously, so the key is already gone when the next arrancar runs
        // Application.onCreate again.
        RuntimeEnvironment.getApplication().getSharedPreferences("MisFinanzasPref", 0).edit().remove("CalcularMovProgUltimaFecha").commit();
        if (nube) {
            // The cloud update dereferences the current user, so it needs somebody signed in on
            // this install.
            DocumentReference usuario = FirebaseFirestore.getInstance().collection("usuarios").document(FirebaseAuth.getInstance().getCurrentUser().getUid());
            // Each local schedule's document is updated by its stored document id with the values
            // just shifted; the update tasks are not awaited here.
            for (Object o : db.getScheduledMovementDao().getAllOrdered()) {
                DTMovimientoProgramado mp = (DTMovimientoProgramado) o;
                usuario.collection("movimientos_programados").document(mp.getMovimientoProgramadoFSId()).update("MovimientoProgramadoFecha", mp.getMovimientoProgramadoFecha(),
                        "MovimientoProgramadoFechaHabilitado", mp.getMovimientoProgramadoFechaHabilitado());
            }
            for (Object o : db.getExclusionDao().getAllExclusions()) {
                // Exclusions get the same treatment in the user's exclusiones collection.
                usuario.collection("exclusiones").document(((DTMPExclusion) o).getExclusionFSId()).update("ExclusionDate", ((DTMPExclusion) o).getExclusionDate());
            }
        }
    }

    /** The days of this install's movements of that name. */
    static List<String> ocurrencias(String nombre) {
        List<String> dias = new ArrayList<>();
        for (Object m : FinanzasDataBase.getDatabase(RuntimeEnvironment.getApplication()).getMovimientoDao().listAll()) {
            if (nombre.equals(((DTMovimiento) m).getMovimientoNombre())) {
                // Each matching movement adds one entry, so a duplicate occurrence would show as
                // the same day twice; days are formatted year-month-day in the default time zone.
                dias.add(new java.text.SimpleDateFormat("yyyy-MM-dd").format(((DTMovimiento) m).getMovimientoFecha()));
            }
        }
        return dias;
    }

    @Test
    public void anOccurrenceComingDueIsMadeOnceForBothInstalls() throws InterruptedException, IOException {
        // Registration is paid-only, so the flag is set for the test and cleared in finally along
        // with signing out, leaving the next test unpaid and signed out.
        TestPurchase.setPaid(true);
        try {
            // Install 1 is torn down before the swap so none of its activities use the database
            // while its files are moved.
            diario("occurrences@example.com", "Rent").pause().stop().destroy();
            instalacion("1", "2");
            iniciarSesion("occurrences@example.com").pause().stop().destroy();
            // Install 2 has the schedule, but since it starts tomorrow no occurrence exists yet.
            assertEquals(java.util.Collections.emptyList(), ocurrencias("Rent"));

            // The next day the occurrence is due: install 2 starts first, then install 1, then install 2 again.
            manana(true);
            // Install 2 is first to find the occurrence due, and exactly one Rent movement
            // results.
            principal(arrancar()).pause().stop().destroy();
            List<String> hoy = ocurrencias("Rent");
            assertEquals(1, hoy.size());
            instalacion("2", "1");
            // Install 1's local dates are still a day ahead, so they are shifted too, leaving
            // alone the cloud documents install 2 already moved; its start must not add a second
            // Rent.
            manana(false);
            principal(arrancar()).pause().stop().destroy();
            assertEquals(hoy, ocurrencias("Rent"));
            instalacion("1", "2");
            // A further start back on install 2 leaves the single occurrence unchanged.
            principal(arrancar()).pause().stop().destroy();
            assertEquals(hoy, ocurrencias("Rent"));
        } finally {
            TestPurchase.setPaid(false);
            FirebaseAuth.getInstance().signOut();
        }
    }

    @Test
    public void anOccurrenceSkippedOnOneInstallIsNotMadeOnTheOther() throws InterruptedException, IOException {
        TestPurchase.setPaid(true);
        try {
            ActivityController<ActivityMain> controller = diario("skip@example.com", "Gym");
            // The main screen stays open because the pending occurrence is reached from it.
            ActivityMain main = controller.get();
            // Tomorrow's occurrence, skipped from its pending row (menu "skip" -> confirmation).
            List<DTMovimiento> proximas = MovementQuery.query(main, new int[]{((DTMovimientoProgramado) FinanzasDataBase.getDatabase(main).getScheduledMovementDao().getAllOrdered().get(0)).getMovimientoProgramadoCuentaId()},
                    new Date(), DateUtils.addDays(1, new Date()), null, 0);
            // proximas holds the pending occurrences from now through tomorrow on the schedule's
            // account; tapping the first opens the editor on that occurrence.
            main.onPendingClick(proximas.get(0));
            ActivityAgregarMovimiento saltar = MovementsTest.started(main, ActivityAgregarMovimiento.class);
            shadowOf(saltar).clickMenuItem(R.id.menu_adelantar_end);
            // Idling lets the skip's confirmation dialog show before its positive button is
            // pressed.
            ShadowLooper.idleMainLooper();
            MovementsTest.positive(saltar, ConfirmOptionDialog.class);
            // The skip's row keeps the id of its cloud document (a change of the schedule deletes the document by it).
            assertEquals(FirebaseFirestore.getInstance().collection("usuarios").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("exclusiones").get().getResult().getDocuments().get(0).getId(),
                    ((DTMPExclusion) FinanzasDataBase.getDatabase(main).getExclusionDao().getAllExclusions().get(0)).getExclusionFSId());
            // The exclusion and its cloud document exist before the swap, so install 2 gets both
            // when it signs in.
            controller.pause().stop().destroy();
            instalacion("1", "2");
            iniciarSesion("skip@example.com").pause().stop().destroy();
            // Install 2 shifts both the schedule and the exclusion, locally and in the cloud, so
            // at the next start the occurrence is both due and excluded.
            manana(true);
            principal(arrancar()).pause().stop().destroy();
            // No Gym movement appears: the skip made on install 1 holds on install 2.
            assertEquals(java.util.Collections.emptyList(), ocurrencias("Gym"));
        } finally {
            TestPurchase.setPaid(false);
            FirebaseAuth.getInstance().signOut();
        }
    }
}
