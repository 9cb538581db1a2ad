/*
 * Robolectric tests start the main screen several times on one database and check which
 * start-of-session helpers appear. dialogos lists the fragments of a type held by the fragment
 * manager. tieneTour searches a window's views for a TapTargetView. iniciar builds a main screen
 * and idles its looper. Preferences written by each start carry into the next, so the order of the
 * starts within a test matters.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.getkeepsafe.taptargetview.TapTargetView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dialogs.FrasesDialog;
import dialogs.NovedadesDialog;

/** Start-of-session helpers: the help tour on the first start, the phrase of the day and the news of a release later, the voice settings. */
@RunWith(RobolectricTestRunner.class)
public class StartOfSessionTest {

    @Before
    @After
    public void resetDatabase() {
        app.budget.Seed.resetDatabase();
    }

    /**
     * Only fragments in the main screen's own support fragment manager are seen.
     */
    private static <T> List<T> dialogos(ActivityMain main, Class<T> tipo) {
        List<T> encontrados = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (tipo.isInstance(fragment)) {
                encontrados.add(tipo.cast(fragment));
            }
        }
        return encontrados;
    }

    /**
     * Depth-first search that returns true at the first TapTargetView found.
     */
    private static boolean tieneTour(View vista) {
        if (vista instanceof TapTargetView) {
            return true;
        }
        if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                if (tieneTour(((ViewGroup) vista).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static ActivityMain iniciar() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Idling lets work that start-up posted to the main thread run before the checks.
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void tourFirstThenThePhraseOfTheDayOnceADayAndTheNewsOfARelease() {
        ActivityMain primera = AssistantTest.pantallaPrincipal();
        SharedPreferences prefs = primera.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        assertTrue(tieneTour(primera.getWindow().getDecorView()));
        // The tour start writes MainHelp false. The read uses a default of true, so only a written
        // false passes.
        assertFalse(prefs.getBoolean("MainHelp", true));
        assertTrue(dialogos(primera, FrasesDialog.class).isEmpty());
        assertTrue(dialogos(primera, NovedadesDialog.class).isEmpty());

        // The second start shows no tour, since MainHelp is now false.
        assertFalse(tieneTour(iniciar().getWindow().getDecorView()));
        // An update brings a release's news not seen yet.
        prefs.edit().remove("ShowNew550").apply();
        // The third start shows one phrase dialog and the news whose key was just removed.
        ActivityMain tercera = iniciar();
        List<FrasesDialog> frases = dialogos(tercera, FrasesDialog.class);
        assertEquals(1, frases.size());
        String frase = ((TextView) frases.get(0).getDialog().findViewById(R.id.fraseTV)).getText().toString();
        List<String> sembradas = new ArrayList<>();
        // array_Frase lists the resources of nested arrays. The first string of each is a phrase
        // the dialog may show.
        TypedArray todas = tercera.getResources().obtainTypedArray(R.array.array_Frase);
        for (int i = 0; i < todas.length(); i++) {
            sembradas.add(tercera.getResources().getStringArray(todas.getResourceId(i, 0))[0]);
        }
        // The TypedArray is recycled once it has been read.
        todas.recycle();
        assertTrue(frase, sembradas.contains(frase));
        List<NovedadesDialog> novedades = dialogos(tercera, NovedadesDialog.class);
        assertEquals(1, novedades.size());
        // The news dialog carries exactly the new_features_550 strings, in order.
        assertEquals(Arrays.asList(tercera.getResources().getStringArray(R.array.new_features_550)), novedades.get(0).mensajes);

        // A fourth start shows neither dialog, since the phrase and the news were already shown.
        ActivityMain cuarta = iniciar();
        assertTrue(dialogos(cuarta, FrasesDialog.class).isEmpty());
        assertTrue(dialogos(cuarta, NovedadesDialog.class).isEmpty());
    }

    @Test
    public void voiceSettingsHideTheMicButtonAndShowTheScanButton() {
        ActivityMain main = AssistantTest.pantallaPrincipal();
        // Defaults before the voice settings change: mic shown, scan button gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.mic).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.camera).getVisibility());
        ActivityConfiguracion cfg = SettingsTest.ajustes(main);
        cfg.findViewById(R.id.voice_item).performClick();
        // The voice row starts the mic settings screen, which is built from that intent.
        Intent voz = shadowOf(cfg).getNextStartedActivity();
        ActivityConfiguracionMic mic = Robolectric.buildActivity(ActivityConfiguracionMic.class, voz).setup().get();
        ((CompoundButton) mic.findViewById(R.id.switch_mic_button)).performClick();
        ((CompoundButton) mic.findViewById(R.id.switch_scan_button)).performClick();
        // After one click on each switch, a new main screen reads the changed settings: the mic
        // button is gone and the camera button can be tapped.
        ActivityMain otra = iniciar();
        assertEquals(View.GONE, otra.findViewById(R.id.mic).getVisibility());
        otra.findViewById(R.id.camera).performClick();
        Intent scan = shadowOf(otra).getNextStartedActivity();
        assertEquals(ActivityAgregarReconocimiento.class.getName(), scan.getComponent().getClassName());
        // Tapping the camera starts the recognition editor with ModoActivity set to 1.
        assertEquals(1, scan.getIntExtra("ModoActivity", 0));
    }
}
