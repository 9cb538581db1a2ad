/*
 * Home-screen widget provider that shows the combined balance of a set of accounts and one month
 * total of their movements, with buttons to add an expense or income, start a transfer and open
 * the data-loading screen. onUpdate reads each widget's settings from the MisFinanzasPref
 * preferences under keys suffixed with the widget id and turns stored color names into resource
 * ids. It then sets the scan button's visibility from the widget width and lets
 * populateTransactionViews query the database and fill the views before a full update. A resize
 * only recomputes the scan button's visibility through a partial update.
 */
package com.fentavo.expenless.Widget;

import app.accounts.AccountUtils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.fentavo.expenless.Actividades.ActivityAgregarMovimiento;
import com.fentavo.expenless.Actividades.ActivityAgregarTransferencia;
import com.fentavo.expenless.Actividades.ActivityLoadData;
import com.fentavo.expenless.Actividades.ActivityWidgetConfiguration;
import com.fentavo.expenless.Auxiliares.ContextoAplicacion;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTTipoCambio;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.util.FinanzasUtil;
import app.util.DateUtils;

import app.movements.CurrencyCodeSync;
import app.movements.MovimientoHelper;
import app.movements.TransferSync;

public class WidgetAddTransactions extends AppWidgetProvider {

    @Override
    public final void onEnabled(Context context) {
    }

    /**
     * Fills rv for one widget. cuentaIds must hold at least one id, because once every id
     * resolves, the first one serves as the default account, the currency symbol and the label
     * source. color and textColor are color resource ids, not ARGB values, and tipoConsulta picks
     * which month total is shown.
     */
    public static void populateTransactionViews(Context context, int[] cuentaIds, int widgetId, RemoteViews rv, boolean distintaMon, int color, int textColor, int tipoConsulta) {

        FinanzasDataBase dataBase = FinanzasDataBase.getDatabase(context);
        List<DTCuenta> cuentaList = dataBase.getCuentaDao().getDtByIds(cuentaIds);

        // A count mismatch, say three stored ids but only two accounts found, means the
        // configuration points at accounts that no longer resolve. The title then asks the user to
        // configure the widget, and the three movement buttons lose their click intents.
        if (cuentaList.size() != cuentaIds.length) {
            rv.setTextViewText(R.id.widget_add_trans_txt_cuenta, context.getResources().getString(R.string.TITULO_WIDGET_CONFIGURAR));
            rv.setOnClickPendingIntent(R.id.widget_add_trans_button_egreso, null);
            rv.setOnClickPendingIntent(R.id.widget_add_trans_button_ingreso, null);
            rv.setOnClickPendingIntent(R.id.widget_add_trans_button_trans, null);
        } else {
            // Intent para Acciones
            Intent agregarMovimientoIntent3 = new Intent(context, ActivityAgregarMovimiento.class);
            // The expense screen gets the type under its own key with -1, while the income intent
            // below uses a different key with 1.
            agregarMovimientoIntent3.putExtra("MovimientoTipoEgreso", -1);
            agregarMovimientoIntent3.putExtra("MovimientoCuentaId", cuentaIds[0]);
            // Pasar información de configuración
            agregarMovimientoIntent3.setData(Uri.withAppendedPath(Uri.parse("URI_SCHEME" + "://widget/id/"), String.valueOf(widgetId)));
            // Request codes 1 to 4 keep the four buttons' PendingIntents apart, and the widget-id
            // URI keeps widgets apart, because extras are ignored when PendingIntents are matched;
            // FLAG_UPDATE_CURRENT then replaces the extras of the existing one, so a new first
            // account takes effect.
            PendingIntent pendingEgresoIntent = PendingIntent.getActivity(context, 1, agregarMovimientoIntent3,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            rv.setOnClickPendingIntent(R.id.widget_add_trans_button_egreso, pendingEgresoIntent);

            // Intent para Acciones
            Intent agregarMovimientoIntent2 = new Intent(context, ActivityAgregarMovimiento.class);
            agregarMovimientoIntent2.putExtra("MovimientoTipoIngreso", 1);
            agregarMovimientoIntent2.putExtra("MovimientoCuentaId", cuentaIds[0]);
            // Pasar información de configuración
            agregarMovimientoIntent2.setData(Uri.withAppendedPath(Uri.parse("URI_SCHEME" + "://widget/id/"), String.valueOf(widgetId)));
            PendingIntent pendingIngresoIntent = PendingIntent.getActivity(context, 2, agregarMovimientoIntent2,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            rv.setOnClickPendingIntent(R.id.widget_add_trans_button_ingreso, pendingIngresoIntent);

            // Intent para Acciones
            Intent transferenciaIntent1 = new Intent(context, ActivityAgregarTransferencia.class);
            int intMode = com.fentavo.expenless.Actividades.ActivityAgregarTransferencia.DEFAULT_MODE;
            // Only the origin account is preset for the transfer, taken from the first configured
            // id.
            transferenciaIntent1.putExtra("CuentaOrigenIdParametro", cuentaIds[0]);
            // Pasar información de configuración
            transferenciaIntent1.setData(Uri.withAppendedPath(Uri.parse("URI_SCHEME" + "://widget/id/"), String.valueOf(widgetId)));
            PendingIntent pendingTransIntent = PendingIntent.getActivity(context, 3, transferenciaIntent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            rv.setOnClickPendingIntent(R.id.widget_add_trans_button_trans, pendingTransIntent);

            // Intent para Acciones
            Intent agregarMovimientoIntent4 = new Intent(context, ActivityLoadData.class);
            // Pasar información de configuración
            agregarMovimientoIntent4.setData(Uri.withAppendedPath(Uri.parse("URI_SCHEME" + "://widget/id/"), String.valueOf(widgetId)));
            PendingIntent pendingVoiceIntent = PendingIntent.getActivity(context, 4, agregarMovimientoIntent4,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            rv.setOnClickPendingIntent(R.id.widget_add_trans_button_mic, pendingVoiceIntent);

            SharedPreferences prefs = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
            // With a first id of 0 the buttons stay wired, but the balance, labels, text colors,
            // month total and background are left as the layout defines them.
            if (cuentaIds[0] != 0) {
                DTCuenta cuenta = dataBase.getCuentaDao().getDtById(cuentaIds[0]);
                HashMap<Integer, DTTipoCambio> mapExch = null;
                // Exchange rates are fetched only when the accounts are flagged as holding
                // different currencies; otherwise null flows into the balance and movement
                // processing.
                if (distintaMon)
                    mapExch = TransferSync.getExchangeRates(context, cuentaIds);
                BigDecimal totalCuentas = AccountUtils.getTotalBalance(context, cuentaIds, distintaMon, mapExch);
                // The total is labelled with the first account's currency symbol, even when
                // several accounts are summed.
                String textoSaldo = FinanzasUtil.formatAmount(totalCuentas) + " " + cuenta.getCuentaMonedaSimbolo();
                rv.setTextViewText(R.id.widget_add_trans_txt_importe, textoSaldo);

                String textoCuenta = cuenta.getCuentaDescripcion();
                // With more than one account the label turns into a count, for example 3 followed
                // by the accounts title string, instead of the first account's name.
                if (cuentaIds.length > 1)
                    textoCuenta = String.valueOf(cuentaIds.length) + " " + context.getResources().getString(R.string.STR_CUENTAS_COUNT_TITLE);
                rv.setTextViewText(R.id.widget_add_trans_txt_cuenta, textoCuenta);

                // getColor resolves the resource id looked up in onUpdate into the actual color
                // value that RemoteViews needs.
                rv.setTextColor(R.id.widget_add_trans_txt_cuenta, (context.getResources().getColor(textColor)));
                rv.setTextColor(R.id.widget_add_trans_txt_importe, (context.getResources().getColor(textColor)));
                rv.setTextColor(R.id.widget_add_trans_ingresos_total, (context.getResources().getColor(textColor)));
                rv.setTextColor(R.id.widget_add_trans_gastos_total, (context.getResources().getColor(textColor)));

                Calendar calendar = Calendar.getInstance();
                Date fechaActual = calendar.getTime();
                Date fechaInicial = DateUtils.startOfDay(DateUtils.getStartOfMonth(fechaActual, context));
                // The query window runs from the start of the day DateUtils reports as month start
                // to the start of the day after its month end, so movements made late on the last
                // day still fall inside.
                Date fechaFinal = DateUtils.startOfDay(DateUtils.addDays(1, DateUtils.getEndOfMonth(fechaActual, context)));

                List<DTMovimiento> movimientosTotales;
                // tipoConsulta maps to the movement type code used for both the query and the sum:
                // 0 gives -1, 1 gives 1, and any other value, including the default 2 from
                // onUpdate, gives 0. Every case writes into the same total text view.
                switch (tipoConsulta) {
                    case 0:
                        // Todos.
                        movimientosTotales = MovimientoHelper.queryMovimientos(context, cuentaIds, fechaInicial, fechaFinal, -1, false, false);
                        // Movements are processed against the currency of the main account, with
                        // the rate map and the mixed-currency flag, before summing; the result is
                        // still labelled with the first account's symbol.
                        movimientosTotales = MovimientoHelper.processMovimientos(CurrencyCodeSync.getCuentaPrincipal(context, prefs).getCuentaMonedaId(), context, mapExch, movimientosTotales, distintaMon);
                        DTMovimiento movimiento = MovimientoHelper.sumMovimientos(-1, movimientosTotales);
                        rv.setTextViewText(R.id.widget_add_trans_gastos_total, FinanzasUtil.formatAmount(movimiento.getMovimientoImporte()) + " " + cuenta.getCuentaMonedaSimbolo());
                        break;
                    case 1:
                        // Ingresos.
                        movimientosTotales = MovimientoHelper.queryMovimientos(context, cuentaIds, fechaInicial, fechaFinal, 1, false, false);
                        movimientosTotales = MovimientoHelper.processMovimientos(CurrencyCodeSync.getCuentaPrincipal(context, prefs).getCuentaMonedaId(), context, mapExch, movimientosTotales, distintaMon);
                        DTMovimiento movimiento2 = MovimientoHelper.sumMovimientos(1, movimientosTotales);
                        rv.setTextViewText(R.id.widget_add_trans_gastos_total, FinanzasUtil.formatAmount(movimiento2.getMovimientoImporte()) + " " + cuenta.getCuentaMonedaSimbolo());
                        break;
                    default:
                        movimientosTotales = MovimientoHelper.queryMovimientos(context, cuentaIds, fechaInicial, fechaFinal, 0, false, false);
                        movimientosTotales = MovimientoHelper.processMovimientos(CurrencyCodeSync.getCuentaPrincipal(context, prefs).getCuentaMonedaId(), context, mapExch, movimientosTotales, distintaMon);
                        DTMovimiento movimiento3 = MovimientoHelper.sumMovimientos(0, movimientosTotales);
                        rv.setTextViewText(R.id.widget_add_trans_gastos_total, FinanzasUtil.formatAmount(movimiento3.getMovimientoImporte()) + " " + cuenta.getCuentaMonedaSimbolo());
                        break;
                }

                rv.setInt(R.id.widget_add_trans_layout_principal, "setBackgroundColor", context.getResources().getColor(color));
            }
        }
    }

    /**
     * Shows the scan button only when the widget's minimum width exceeds 250 dp: for example, 300
     * shows it while 250 hides it. A missing width option reads as 0 and hides it.
     */
    public static void applyWidgetWidthVisibility(Bundle appWidgetOptions, RemoteViews rv) {

        int minWidth = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int maxWidth = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        int minHeight = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        int maxHeight = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);

        if (minWidth > 250)
            rv.setViewVisibility(R.id.widget_add_trans_button_scan, View.VISIBLE);
        else {
            rv.setViewVisibility(R.id.widget_add_trans_button_scan, View.INVISIBLE);
            // GONE is the state that stands, so the hidden button also frees its space.
            rv.setViewVisibility(R.id.widget_add_trans_button_scan, View.GONE);
        }
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int widgetId, Bundle newOptions) {
        // partiallyUpdateAppWidget merges only the visibility action into the views already shown,
        // so the texts, colors and click intents from onUpdate survive a resize.
        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.widget_add_trans_2);
        applyWidgetWidthVisibility(newOptions, remoteView);

        appWidgetManager.partiallyUpdateAppWidget(widgetId, remoteView);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            SharedPreferences prefs = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
            ContextoAplicacion contextoAplicacion = (ContextoAplicacion) context.getApplicationContext();
            // Without a first account selection from the application context, the widget is
            // skipped and keeps its previous views.
            int[] selectedAccounts = contextoAplicacion.getSelectedAccountIdsFirst();
            if (selectedAccounts != null) {
                int[] cuentaId;
                // When no list is saved for this widget, the app's current selection is turned
                // into text like [4, 7], so it passes through parseIntArray just as a stored list
                // would.
                String cuentaIdsString = prefs.getString("WidgetCuentas_" + widgetId, Arrays.toString(selectedAccounts));

                boolean distintaMon = prefs.getBoolean("WidgetCuentasDistintaMon_" + widgetId, false);

                String colorStr = context.getResources().getResourceEntryName(R.color.COLOR_BLANCO);
                colorStr = prefs.getString("WidgetColorStr" + widgetId, colorStr);
                // The stored value is a color resource name; getIdentifier turns it into a
                // resource id and returns 0 when no color has that name.
                int color = context.getResources().getIdentifier(colorStr, "color", context.getPackageName());

                String esteMesKey = "WidgetEsteMes" + widgetId;
                int totales = ActivityWidgetConfiguration.TOTALES;
                // Without a saved choice the value 2 applies, which populateTransactionViews
                // handles in its default case with movement type 0.
                int esteMes = prefs.getInt(esteMesKey, 2);
                String textColorStr = context.getResources().getResourceEntryName(R.color.COLOR_NEGRO);
                textColorStr = prefs.getString("WidgetTextoColorStr" + widgetId, textColorStr);
                int textColor = context.getResources().getIdentifier(textColorStr, "color", context.getPackageName());

                cuentaId = FinanzasUtil.parseIntArray(cuentaIdsString);

                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_add_trans_2);

                // Visibility is set on the same views before the full update, so a fresh redraw
                // does not bring back a scan button that the width should hide.
                applyWidgetWidthVisibility(appWidgetManager.getAppWidgetOptions(widgetId), views);

                populateTransactionViews(context, cuentaId, widgetId, views, distintaMon, color, textColor, esteMes);

                // Instruct the widget manager to update the widget
                appWidgetManager.updateAppWidget(widgetId, views);
            }

        }
    }

    @Override
    public final void onDisabled(Context context) {
    }
}
