/*
 * Robolectric tests open the settings screen from the main screen's drawer and change choices
 * through its list dialogs, switches and pickers. Each test then checks where a choice lands: the
 * screen shown after a simulated restart, the shared preferences, or the alarm manager. ajustes
 * and elegir are the shared steps. Around each test, night mode is forced to light and AppCompat's
 * set of activity delegates is emptied, because the dark-mode switch changes a process-wide
 * default.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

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

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;

import app.finance.dao.Cuenta;
import k4.m_2;

/** Settings: choices written from the settings screen are in effect on the next start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    @After
    public void resetDatabase() throws ReflectiveOperationException {
        // Light first, so a dark choice saved by one test does not carry into the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Activities of earlier test classes are never destroyed; a night-mode change would recreate them too.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        app.budget.Seed.resetDatabase();
    }

    static ActivityConfiguracion ajustes(ActivityMain main) {
        ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(R.id.mnu_configuracion, 0);
        // Checks that the drawer item started the settings screen, then builds that screen from
        // the same intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityConfiguracion.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityConfiguracion.class, intent).setup().get();
    }

    /**
     * Opens the row's list dialog, waits for it, and picks the given position. It idles again
     * afterwards so the choice is written and shown.
     */
    private static void elegir(ActivityConfiguracion cfg, int vista, int posicion) {
        cfg.findViewById(vista).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, posicion, posicion);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void choicesAreInEffectAfterARestart() {
        ActivityConfiguracion cfg = ajustes(AssistantTest.pantallaPrincipal());
        // Position 2 of the tab-name list is expected to read Transactions later, and position 1
        // of the date formats to be date_format2.
        elegir(cfg, R.id.tab_name_text, 2);
        elegir(cfg, R.id.format_value_text, 1);
        ((RadioButton) cfg.findViewById(R.id.rb_inicio_lunes)).performClick();
        ((Switch) cfg.findViewById(R.id.switch_darkmode)).performClick();
        ((Switch) cfg.findViewById(R.id.switch_tips)).performClick();

        // A new process: the Application starts again, then the main screen.
        Application app = RuntimeEnvironment.getApplication();
        // Back to light before onCreate runs, so the next assertion proves the saved dark choice
        // was applied at start-up.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        m_2.B = null;
        // Reruns the Application's start-up on the same stored preferences, as a new process
        // would.
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The restarted main screen opens on the movements tab.
        assertEquals(R.id.action_movements, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());

        ActivityConfiguracion again = ajustes(main);
        assertEquals(cfg.getString(R.string.date_format2), ((TextView) again.findViewById(R.id.format_value_text)).getText().toString());
        assertEquals("Transactions", ((TextView) again.findViewById(R.id.tab_name_text)).getText().toString());
        assertTrue(((RadioButton) again.findViewById(R.id.rb_inicio_lunes)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.switch_darkmode)).isChecked());
        // The tips switch was clicked once and reads off after the restart.
        assertFalse(((Switch) again.findViewById(R.id.switch_tips)).isChecked());
    }

    @Test
    public void aPickerOpenWhileTheScreenTurnsStillWritesItsSetting() {
        ActivityMain main = AssistantTest.pantallaPrincipal();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        DTCuenta cash = (DTCuenta) db.getCuentaDao().listOrdered().get(0);
        // A second account, Bank, is added with the first account's currency and a zero balance;
        // insert returns its row id.
        int bank = (int) db.getCuentaDao().insert(new Cuenta("Bank", "Bank", cash.getCuentaMonedaId(), BigDecimal.ZERO));
        SharedPreferences prefs = main.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        // Read now, so the test can show later that picking a currency leaves the default account
        // alone.
        int cuentaDefecto = prefs.getInt("CuentaDefecto", 0);
        ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(R.id.mnu_configuracion, 0);
        ActivityController<ActivityConfiguracion> controller = Robolectric.buildActivity(ActivityConfiguracion.class, shadowOf(main).getNextStartedActivity()).setup();

        controller.get().findViewById(R.id.format_value_text).performClick();
        // The activity is recreated while the format dialog is open. The dialog shown afterwards
        // must still write to the new instance.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Position 1 is date_format2, now shown by the recreated screen.
        assertEquals(main.getString(R.string.date_format2), ((TextView) controller.get().findViewById(R.id.format_value_text)).getText().toString());

        controller.get().findViewById(R.id.currency_name_text).performClick();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The currency list's order is not fixed, so the row whose label starts with Bank is
        // picked, at 0 or else at 1.
        int fila = picker.getListView().getAdapter().getItem(0).toString().startsWith("Bank") ? 0 : 1;
        picker.getListView().performItemClick(null, fila, fila);
        // MonedaDefecto holds an account id, here Bank's, while CuentaDefecto keeps its earlier
        // value.
        assertEquals(bank, prefs.getInt("MonedaDefecto", 0));
        assertEquals(cuentaDefecto, prefs.getInt("CuentaDefecto", 0));
        // Tears the controller's activity down so it does not stay alive for later tests.
        controller.pause().stop().destroy();
    }

    @Test
    public void reminderTimeMovesTheAlarmAndTheSwitchCancelsIt() {
        ActivityConfiguracion cfg = ajustes(AssistantTest.pantallaPrincipal());
        AlarmManager alarms = (AlarmManager) cfg.getSystemService(Context.ALARM_SERVICE);
        cfg.findViewById(R.id.time_item).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets 7:45 in the picker, and the positive button applies it.
        picker.updateTime(7, 45);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The label pads the hour to two digits.
        assertEquals("07:45", ((TextView) cfg.findViewById(R.id.time_value_text)).getText().toString());
        Calendar at = Calendar.getInstance();
        // The next scheduled alarm fires at 07:45 local time.
        at.setTimeInMillis(shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, at.get(Calendar.MINUTE));

        ((Switch) cfg.findViewById(R.id.switch_notifications_enable)).performClick();
        // Turning the switch off cancels the alarm and writes Notifications false. The read uses a
        // default of true, so only a written false passes.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertFalse(cfg.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).getBoolean("Notifications", true));
    }
}
