/*
 * Checks that application start-up follows the stored preferences. On a first launch the intro
 * stays incomplete and night mode stays off. Once the returning-user and dark-mode flags are
 * written to "MisFinanzasPref", a repeated onCreate marks the intro complete and switches night
 * mode to yes.
 */
package com.fentavo.expenless.Auxiliares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.fentavo.expenless.Actividades.ActivityMain;
import com.fentavo.expenless.Actividades.ActivityStart;

import k4.m_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Start-up (J1): night mode from the prefs, PremiumHelper configured, intro flag from FirstRun/FirstLoadDone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContextoAplicacion.class)
public class AppStartTest {

    @Test
    public void firstRunThenReturningUserWithDarkMode() {
        // The cast only holds because @Config makes Robolectric create ContextoAplicacion, which
        // has already run its onCreate once before this line.
        ContextoAplicacion app = (ContextoAplicacion) RuntimeEnvironment.getApplication();
        m_2 helper = m_2.a_2.a();
        assertEquals(ActivityMain.class, helper.configuration.mainActivityClass);
        assertEquals(ActivityStart.class, helper.configuration.introActivityClass);
        // The default of true means this passes only if "intro_complete" was actually stored as
        // false.
        assertFalse(helper.f.getBoolean("intro_complete", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        // commit() writes synchronously, so the flags are in place before onCreate reads them.
        app.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit()
                .putBoolean("FirstRun", false).putBoolean("FirstLoadDone", true)
                .putBoolean("DarkMode", true).commit();
        app.onCreate();
        // The helper is fetched again, and the default of false means only a stored true passes.
        assertTrue(m_2.a_2.a().f.getBoolean("intro_complete", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
