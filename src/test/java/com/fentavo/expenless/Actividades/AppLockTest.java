/*
 * Follows the app lock across several activities. Settings turns the password switch on, the
 * password screen stores a code in mode 1, and every later ActivityMain start is then expected to
 * launch ActivityPassword, in mode 2 for the password or mode 5 once FingerPrintEnabled is set.
 * Each result the lock screen produces is handed back to the main screen by hand with
 * receiveResult. SettingsTest and AssistantTest supply the settings screen and the first-run main
 * screen.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.widget.EditText;
import android.widget.Switch;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;

/** App lock: the password set from settings locks the next start; a wrong password or fingerprint keeps it locked. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    @Before
    @After
    public void resetDatabase() {
        app.budget.Seed.resetDatabase();
    }

    private static void escribir(Activity activity, int id, String texto) {
        ((EditText) activity.findViewById(id)).setText(texto);
    }

    /** The main screen on a new start, and the lock screen it opens. */
    private static Intent bloqueo(ActivityMain main, int modo) {
        // Takes the intent the main screen started off the queue, so a second call sees only later
        // starts.
        Intent lock = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityPassword.class.getName(), lock.getComponent().getClassName());
        assertEquals(modo, lock.getIntExtra("Modo", 0));
        return lock;
    }

    @Test
    public void passwordFromSettingsLocksTheNextStart() {
        // pantallaPrincipal runs the whole first-run flow, then SettingsTest.ajustes opens the
        // settings screen from it.
        ActivityConfiguracion cfg = SettingsTest.ajustes(AssistantTest.pantallaPrincipal());
        ((Switch) cfg.findViewById(R.id.switch_password)).performClick();
        // Turning the switch on must start ActivityPassword in mode 1, not store anything by
        // itself.
        Intent alta = shadowOf(cfg).getNextStartedActivity();
        assertEquals(1, alta.getIntExtra("Modo", 0));
        ActivityPassword nueva = Robolectric.buildActivity(ActivityPassword.class, alta).setup().get();
        escribir(nueva, R.id.etPassword, "1234");
        escribir(nueva, R.id.etPasswordRepetir, "1234");
        nueva.findViewById(R.id.btnPasswordAceptar).performClick();
        assertTrue(nueva.isFinishing());

        // A new ActivityMain with no intent acts as the next start; with a password stored it must
        // open the lock in mode 2.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Intent lock = bloqueo(main, 2);
        ActivityPassword password = Robolectric.buildActivity(ActivityPassword.class, lock).setup().get();
        escribir(password, R.id.etPassword, "9999");
        password.findViewById(R.id.btnPasswordAceptar).performClick();
        assertFalse(password.isFinishing());
        // Leaving the lock screen without the password closes the app.
        shadowOf(main).receiveResult(lock, Activity.RESULT_CANCELED, null);
        // The cancel fed back is also the result the wrong-code attempt left behind, and the main
        // screen must then finish.
        assertTrue(main.isFinishing());

        // A second start gets its own lock intent, while the same password activity, still open
        // after the wrong code, now receives "1234".
        ActivityController<ActivityMain> otra = Robolectric.buildActivity(ActivityMain.class).setup();
        Intent lock2 = bloqueo(otra.get(), 2);
        escribir(password, R.id.etPassword, "1234");
        password.findViewById(R.id.btnPasswordAceptar).performClick();
        assertTrue(password.isFinishing());
        // Passes the password screen's own result, RESULT_OK, to the new main screen, which must
        // then stay open.
        shadowOf(otra.get()).receiveResult(lock2, shadowOf(password).getResultCode(), null);
        assertFalse(otra.get().isFinishing());
        // Pausing and resuming after the unlock must not start the lock again in this run.
        otra.pause().resume();
        assertNull(shadowOf(otra.get()).getNextStartedActivity());
    }

    @Test
    public void fingerprintUnlocksOnlyWhenRecognised() {
        ActivityMain inicio = AssistantTest.pantallaPrincipal();
        // Turns fingerprint on directly in preferences; the next main start must ask for mode 5.
        inicio.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit().putBoolean("FingerPrintEnabled", true).apply();
        Intent lock = bloqueo(Robolectric.buildActivity(ActivityMain.class).setup().get(), 5);

        ActivityPassword huella = Robolectric.buildActivity(ActivityPassword.class, lock).setup().get();
        // An error result, no biometrics enrolled, must leave the lock screen open.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_NO_BIOMETRICS, "none");
        ShadowLooper.idleMainLooper();
        assertFalse(huella.isFinishing());

        // A second lock screen built from the same intent opens its own prompt session, and
        // success must finish it with RESULT_OK.
        ActivityPassword otra = Robolectric.buildActivity(ActivityPassword.class, lock).setup().get();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ShadowLooper.idleMainLooper();
        assertTrue(otra.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(otra).getResultCode());
    }
}
