/*
 * Lists the accounts as radio buttons in listDt order, next to the period choices. guardar maps
 * the checked buttons back to their positions, saves them under this widget's id, draws the widget
 * once, and returns OK with the id. The position of each radio button links the screen to the
 * stored values: the account position indexes cuentas, and the period position is stored as is.
 */
package com.fentavo.expenless.Actividades;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.Widget.WidgetAddTransactions;

import java.util.Arrays;
import java.util.List;

/**
 * Configuration screen of the add-transactions widget: the account it shows and the period total
 * (expenses, income or TOTALES both). It writes the prefs the widget reads, WidgetCuentas_<id>,
 * WidgetCuentasDistintaMon_<id> and WidgetEsteMes<id> (colours keep the widget's defaults), and
 * draws the widget.
 */
public class ActivityWidgetConfiguration extends AppCompatActivity {
    /**
     * Child index of the period button checked by default. The layout's child order decides which
     * value each choice stores.
     */
    public static final int TOTALES = 2;

    public int widgetId;
    public List<DTCuenta> cuentas;
    public RadioGroup grupoCuentas, grupoPeriodo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leaving without accepting cancels the widget's placement.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.activity_widget_configuration);
        widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        grupoCuentas = findViewById(R.id.rg_widget_cuentas);
        cuentas = FinanzasDataBase.getDatabase(this).getCuentaDao().listDt();
        for (DTCuenta cuenta : cuentas) {
            RadioButton boton = new RadioButton(this);
            boton.setText(cuenta.getCuentaDescripcion());
            grupoCuentas.addView(boton);
        }
        // With no accounts nothing is checked, and guardar then closes keeping the cancelled
        // result.
        if (!cuentas.isEmpty()) {
            ((RadioButton) grupoCuentas.getChildAt(0)).setChecked(true);
        }
        grupoPeriodo = findViewById(R.id.rg_widget_periodo);
        ((RadioButton) grupoPeriodo.getChildAt(TOTALES)).setChecked(true);
        findViewById(R.id.btn_widget_aceptar).setOnClickListener(v -> guardar());
    }

    /**
     * Gives the checked button's child position, or -1 when none is checked. In that case
     * getCheckedRadioButtonId is -1, findViewById finds nothing, and indexOfChild(null) returns
     * -1.
     */
    private int elegido(RadioGroup grupo) {
        return grupo.indexOfChild(grupo.findViewById(grupo.getCheckedRadioButtonId()));
    }

    public final void guardar() {
        int cuenta = elegido(grupoCuentas);
        // No account was picked, so the screen leaves with the RESULT_CANCELED set in onCreate.
        if (cuenta < 0) {
            finish();
            return;
        }
        getSharedPreferences("MisFinanzasPref", MODE_PRIVATE).edit()
                .putString("WidgetCuentas_" + widgetId, Arrays.toString(new int[]{cuentas.get(cuenta).getCuentaId()}))
                .putBoolean("WidgetCuentasDistintaMon_" + widgetId, false)
                .putInt("WidgetEsteMes" + widgetId, elegido(grupoPeriodo))
                .apply();
        // The configuration screen draws the widget's first state itself by calling onUpdate
        // directly. Preferences saved with apply are already visible in memory when it runs.
        new WidgetAddTransactions().onUpdate(this, AppWidgetManager.getInstance(this), new int[]{widgetId});
        // The host keeps the widget only when RESULT_OK comes back carrying the widget id.
        setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        finish();
    }
}
