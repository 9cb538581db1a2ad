package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import k4.TestPurchase;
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

/** Cloud account: registration is paid; a registered user's data goes up on one install and comes down on a fresh one. */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {

    @Before
    @After
    public void resetDatabase() {
        if (FinanzasDataBase.instance != null) {
            FinanzasDataBase.instance.close();
        }
        FinanzasDataBase.instance = null;
    }

    /** A new process: the Application starts again; the splash runs until it hands over, and that intent is returned. */
    private static Intent arrancar() throws InterruptedException {
        m_2.B = null;
        RuntimeEnvironment.getApplication().onCreate();
        ActivityLoadData splash = Robolectric.buildActivity(ActivityLoadData.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    private static void escribir(Activity activity, int id, String texto) {
        ((EditText) activity.findViewById(id)).setText(texto);
    }

    @Test
    public void registrationIsRefusedWhileUnpaid() {
        shadowOf(Robolectric.buildActivity(ActivityStart.class).setup().get()).getNextStartedActivity();
        ActivityInitial initial = Robolectric.buildActivity(ActivityInitial.class).setup().get();
        initial.findViewById(R.id.linkInicioSesion).performClick();
        ActivityRegister login = Robolectric.buildActivity(ActivityRegister.class, shadowOf(initial).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, login.findViewById(R.id.toggleModeText).getVisibility());

        // Opened straight in registration mode, the submit itself refuses.
        ActivityRegister register = Robolectric.buildActivity(ActivityRegister.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityRegister.class)).setup().get();
        escribir(register, R.id.emailField, "unpaid@example.com");
        escribir(register, R.id.passwordField, "secret1");
        escribir(register, R.id.repeatPasswordField, "secret1");
        register.findViewById(R.id.registerButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(register.getString(R.string.register_es_pago), ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        assertEquals("", register.getSharedPreferences("MisFinanzasPref", 0).getString("fsUserId", ""));
    }

    @Test
    public void aRegisteredUsersDataComesDownOnAFreshInstall() throws InterruptedException {
        TestPurchase.setPaid(true);
        try {
            // Install 1: first account, then the drawer header's sign-in link, switched to registration.
            shadowOf(Robolectric.buildActivity(ActivityStart.class).setup().get()).getNextStartedActivity();
            ActivityInitial initial = Robolectric.buildActivity(ActivityInitial.class).setup().get();
            escribir(initial, R.id.etNombreInicial, "Cash");
            escribir(initial, R.id.etSaldoInicial, "100");
            initial.selectedCurrencyId = FinanzasDataBase.getDatabase(initial).getPresupuestoItemDao().getAllCurrencies().get(0).getMonedaId();
            initial.findViewById(R.id.btnEmpezarInicial).performClick();
            ActivityMain main = Robolectric.buildActivity(ActivityMain.class, shadowOf(initial).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper();
            ((NavigationView) main.findViewById(R.id.nav_menu)).getHeaderView(0).findViewById(R.id.tvLogout).performClick();
            ActivityRegister register = Robolectric.buildActivity(ActivityRegister.class, shadowOf(main).getNextStartedActivity()).setup().get();
            register.findViewById(R.id.toggleModeText).performClick();
            escribir(register, R.id.emailField, "sync@example.com");
            escribir(register, R.id.passwordField, "secret1");
            escribir(register, R.id.repeatPasswordField, "secret1");
            register.findViewById(R.id.registerButton).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(register.isFinishing());
            String uid = main.getSharedPreferences("MisFinanzasPref", 0).getString("fsUserId", "");
            assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), uid);

            // Its next start uploads the local data.
            assertEquals(ActivityMain.class.getName(), arrancar().getComponent().getClassName());
            QuerySnapshot cuentas = FirebaseFirestore.getInstance().collection("usuarios").document(uid).collection("cuentas").get().getResult();
            assertEquals(1, cuentas.size());
            assertEquals("Cash", cuentas.getDocuments().get(0).getString("CuentaNombre"));

            // Install 2: empty database and preferences, nobody signed in; the cloud store stays.
            resetDatabase();
            main.getSharedPreferences("MisFinanzasPref", 0).edit().clear().commit();
            FirebaseAuth.getInstance().signOut();
            Intent start = arrancar();
            assertEquals(ActivityStart.class.getName(), start.getComponent().getClassName());
            shadowOf(Robolectric.buildActivity(ActivityStart.class, start).setup().get()).getNextStartedActivity();
            ActivityInitial initial2 = Robolectric.buildActivity(ActivityInitial.class).setup().get();
            initial2.findViewById(R.id.linkInicioSesion).performClick();
            Intent pedido = shadowOf(initial2).getNextStartedActivity();
            ActivityRegister login = Robolectric.buildActivity(ActivityRegister.class, pedido).setup().get();
            escribir(login, R.id.emailField, "sync@example.com");
            escribir(login, R.id.passwordField, "secret1");
            login.findViewById(R.id.registerButton).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(login.isFinishing());
            shadowOf(initial2).receiveResult(pedido, Activity.RESULT_OK, null);
            assertEquals(ActivityLoadData.class.getName(), shadowOf(initial2).getNextStartedActivity().getComponent().getClassName());

            Intent toMain = arrancar();
            assertEquals(ActivityMain.class.getName(), toMain.getComponent().getClassName());
            ActivityMain main2 = Robolectric.buildActivity(ActivityMain.class, toMain).setup().get();
            ShadowLooper.idleMainLooper();
            assertEquals("Cash", ((TextView) main2.findViewById(R.id.tv_item_title)).getText().toString());
            assertEquals("100", ((TextView) main2.findViewById(R.id.homeCuentaTextViewSaldoGeneralMonto)).getText().toString());
        } finally {
            TestPurchase.setPaid(false);
            FirebaseAuth.getInstance().signOut();
        }
    }
}
