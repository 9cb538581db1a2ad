package com.fentavo.expenless.Actividades;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Configuration screen of the add-transactions widget. The widget reads its choices from the prefs
 * WidgetCuentas_<id>, WidgetCuentasDistintaMon_<id>, WidgetColorStr<id>, WidgetTextoColorStr<id>
 * and WidgetEsteMes<id> (0 expenses, 1 income, TOTALES both).
 */
public class ActivityWidgetConfiguration extends AppCompatActivity {
    public static final int TOTALES = 2;
}
