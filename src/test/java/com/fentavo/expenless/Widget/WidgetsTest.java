/*
 * Uses the home-screen widgets through Robolectric shadows against a database reset before and
 * after each test. The first test configures the full widget for the current month and reads its
 * account name, balance and expense total. It then saves a 30 expense, sends the widget update and
 * delivers it to the provider, and checks the new figures. Its expense button must open the editor
 * for that account. The second test checks that the mic widget leads to speech recognition and the
 * scan widget to the camera capture.
 */
package com.fentavo.expenless.Widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fentavo.expenless.Actividades.ActivityAgregarMovimiento;
import com.fentavo.expenless.Actividades.ActivityAgregarReconocimiento;
import com.fentavo.expenless.Actividades.ActivityMain;
import com.fentavo.expenless.Actividades.ActivityWidgetConfiguration;
import com.fentavo.expenless.Actividades.AssistantTest;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.math.BigDecimal;
import java.util.List;

import app.finance.dao.MovimientoData;
import app.util.DateUtils;
import app.util.FinanzasUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

/** Home-screen widgets: the full widget configured for an account shows its balance; the buttons open their screens. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * Both annotations are on one method, so the database reset runs before and after every test.
     */
    @Before
    @After
    public void resetDatabase() {
        app.budget.Seed.resetDatabase();
    }

    /**
     * Reads a TextView's text from the widget view; the cast fails if the id belongs to a view of
     * another kind.
     */
    private static String texto(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void configuredWidgetShowsTheBalanceAndOpensTheEditorForItsAccount() {
        // The main screen is kept for its shared preferences and as the context for
        // sendWidgetUpdate.
        ActivityMain main = AssistantTest.pantallaPrincipal();
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(WidgetAddTransactions.class, R.layout.widget_add_trans_2);

        // The configure action and the widget id extra tell the configuration screen which widget
        // it is setting up.
        Intent configurar = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, ActivityWidgetConfiguration.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        ActivityWidgetConfiguration cfg = Robolectric.buildActivity(ActivityWidgetConfiguration.class, configurar).setup().get();
        ((RadioGroup) cfg.findViewById(R.id.rg_widget_periodo)).getChildAt(0).performClick();
        cfg.findViewById(R.id.btn_widget_aceptar).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cfg).getResultCode());
        // That choice is saved as 0 under "WidgetEsteMes" plus the widget id, for example
        // "WidgetEsteMes5" for id 5. The -1 default means nothing was saved.
        assertEquals(0, main.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).getInt("WidgetEsteMes" + id, -1));

        // The first listed account is expected to be "Cash" with a balance starting at 100. Its id
        // is reused for the movement and for the editor extra.
        DTCuenta cash = (DTCuenta) FinanzasDataBase.getDatabase(app).getCuentaDao().listDt().get(0);
        View view = widgets.getViewFor(id);
        assertEquals("Cash", texto(view, R.id.widget_add_trans_txt_cuenta));
        // Each assertion uses the actual text as its failure message, and only the start of the
        // text is compared.
        assertTrue(texto(view, R.id.widget_add_trans_txt_importe), texto(view, R.id.widget_add_trans_txt_importe).startsWith("100"));
        assertTrue(texto(view, R.id.widget_add_trans_gastos_total), texto(view, R.id.widget_add_trans_gastos_total).startsWith("0"));

        // A saved expense of 30 this month; the editors then refresh the widgets.
        FinanzasDataBase db = FinanzasDataBase.getDatabase(app);
        // The first subcategory whose category sign is -1 is chosen, so the saved movement counts
        // as an expense.
        DTSubCategoria gasto = null;
        for (Object sub : db.getSubCategoriaDao().getAll()) {
            if (gasto == null && ((DTSubCategoria) sub).getCategoriaSigno() == -1) {
                gasto = (DTSubCategoria) sub;
            }
        }
        // A 30 expense dated now lowers the balance from 100 to 70 and the month's expenses from 0
        // to -30.
        db.getMovimientoDao().insertMovimiento(new MovimientoData(new DTMovimiento(cash.getCuentaId(),
                new BigDecimal("30"), gasto.getCategoriaSigno(), gasto.getSubCategoriaId(), DateUtils.now())));
        FinanzasUtil.sendWidgetUpdate(main);
        // The most recent broadcast is the widget update, and it must name this widget's id first.
        List<Intent> enviados = shadowOf(app).getBroadcastIntents();
        Intent update = enviados.get(enviados.size() - 1);
        assertEquals(id, update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)[0]);
        // The host hands an explicit broadcast to every provider with the same action: deliver it to its own.
        new WidgetAddTransactions().onReceive(app, update);
        // The view is fetched again after onReceive so the assertions read the refreshed remote
        // views.
        view = widgets.getViewFor(id);
        assertTrue(texto(view, R.id.widget_add_trans_txt_importe), texto(view, R.id.widget_add_trans_txt_importe).startsWith("70"));
        assertTrue(texto(view, R.id.widget_add_trans_gastos_total), texto(view, R.id.widget_add_trans_gastos_total).startsWith("-30"));

        view.findViewById(R.id.widget_add_trans_button_egreso).performClick();
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityAgregarMovimiento.class.getName(), editor.getComponent().getClassName());
        // The editor is opened for the widget's configured account.
        assertEquals(cash.getCuentaId(), editor.getIntExtra("MovimientoCuentaId", 0));
    }

    @Test
    public void micWidgetStartsVoiceEntryAndScanWidgetTheScanner() {
        ActivityMain main = AssistantTest.pantallaPrincipal();
        // The FirstRunMicInfo flag is saved as false before the mic button is pressed.
        main.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit().putBoolean("FirstRunMicInfo", false).apply();
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

        widgets.getViewFor(widgets.createWidget(WidgetAddMic.class, R.layout.widget_add_mic))
                .findViewById(R.id.widget_add_mic_button_mic).performClick();
        Intent mic = shadowOf(app).getNextStartedActivity();
        // The intent the mic button fires starts a fresh main screen. Idling the main looper runs
        // its posted work, after which the speech recognition request must have been started.
        ActivityMain porVoz = Robolectric.buildActivity(ActivityMain.class, mic).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(porVoz).getNextStartedActivity().getAction());

        widgets.getViewFor(widgets.createWidget(WidgetScanTicket.class, R.layout.widget_scan_ticket))
                .findViewById(R.id.widget_add_trans_button_scan).performClick();
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityAgregarReconocimiento.class.getName(), scan.getComponent().getClassName());
        // The scan button opens the recognition screen with ModoActivity 1 and ModoWidget true.
        // Started with that intent, the screen goes straight to camera capture.
        assertEquals(1, scan.getIntExtra("ModoActivity", 0));
        assertTrue(scan.getBooleanExtra("ModoWidget", false));
        ActivityAgregarReconocimiento scanner = Robolectric.buildActivity(ActivityAgregarReconocimiento.class, scan).setup().get();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(scanner).getNextStartedActivity().getAction());
    }
}
