/*
 * Drives the password screen in two modes chosen by the "Modo" extra: 1 sets a password, 2 asks
 * for it. The first test sets "1234" in mode 1 and then unlocks with it in mode 2. Mode 2 is
 * checked against the preferences that mode 1 wrote to "MisFinanzasPref", so the order inside that
 * test matters. After each test only the database singleton is closed.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.fentavo.expenless.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityPasswordTest {

    @org.junit.After
    public void closeDatabase() {
        if (com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance != null) com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance.close();
        com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance = null;
    }

    /**
     * Returns the controller already set up; callers take the activity with get().
     */
    private ActivityController<ActivityPassword> abrir(int modo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPassword.class).putExtra("Modo", modo);
        return Robolectric.buildActivity(ActivityPassword.class, intent).setup();
    }

    private static void escribir(ActivityPassword activity, int id, String texto) {
        ((EditText) activity.findViewById(id)).setText(texto);
    }

    @Test
    public void setPasswordThenOnlyThatPasswordUnlocks() {
        ActivityPassword alta = abrir(1).get();
        escribir(alta, R.id.etPassword, "1234");
        escribir(alta, R.id.etPasswordRepetir, "1234");
        // Matching entries must give RESULT_OK and set PasswordEnabled to true.
        alta.findViewById(R.id.btnPasswordAceptar).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(alta).getResultCode());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE)
                .getBoolean("PasswordEnabled", false));

        ActivityPassword bloqueo = abrir(2).get();
        // A wrong code in mode 2 keeps the screen open, and the result stays RESULT_CANCELED, an
        // activity's default result code.
        escribir(bloqueo, R.id.etPassword, "9999");
        bloqueo.findViewById(R.id.btnPasswordAceptar).performClick();
        assertFalse(bloqueo.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(bloqueo).getResultCode());

        // On the same instance, the stored code now finishes the screen with RESULT_OK.
        escribir(bloqueo, R.id.etPassword, "1234");
        bloqueo.findViewById(R.id.btnPasswordAceptar).performClick();
        assertTrue(bloqueo.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(bloqueo).getResultCode());
    }

    @Test
    public void differentRepeatedPasswordIsNotSet() {
        ActivityPassword alta = abrir(1).get();
        escribir(alta, R.id.etPassword, "1234");
        // With "1234" against "4321" the screen stays open and no "Password" key is written at
        // all.
        escribir(alta, R.id.etPasswordRepetir, "4321");
        alta.findViewById(R.id.btnPasswordAceptar).performClick();
        assertFalse(alta.isFinishing());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE)
                .contains("Password"));
    }
}
