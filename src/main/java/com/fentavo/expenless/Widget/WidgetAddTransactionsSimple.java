/*
 * Home-screen widget provider with the same four action buttons as the account widget but no
 * account data: nothing is read from preferences or the database. onUpdate builds the layout for
 * each widget id, sets the scan button's visibility from the widget width, attaches one launch
 * intent per button and pushes a full update. A resize reapplies only that visibility through a
 * partial update. No widget is skipped, and no account id goes into any intent, so the movement
 * and transfer screens open with no preselected account.
 */
package com.fentavo.expenless.Widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.fentavo.expenless.Actividades.ActivityAgregarMovimiento;
import com.fentavo.expenless.Actividades.ActivityAgregarTransferencia;
import com.fentavo.expenless.Actividades.ActivityLoadData;
import com.fentavo.expenless.R;

public class WidgetAddTransactionsSimple extends AppWidgetProvider {

    public WidgetAddTransactionsSimple() {
    }

    /**
     * Same width rule as the account widget: a minimum width above 250 dp shows the scan button.
     * Anything else, including a missing option read as 0, leaves it GONE.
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
            rv.setViewVisibility(R.id.widget_add_trans_button_scan, View.GONE);
        }
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int widgetId, Bundle newOptions) {

        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.widget_add_trans_simple);
        applyWidgetWidthVisibility(newOptions, remoteView);

        // Only the visibility action is merged into the views already shown, leaving the click
        // intents from onUpdate in place.
        appWidgetManager.partiallyUpdateAppWidget(widgetId, remoteView);
    }

    @Override
    public final void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_add_trans_simple);

            // getAppWidgetOptions supplies the current size, so a fresh update agrees with the
            // last resize instead of the layout's default visibility.
            applyWidgetWidthVisibility(appWidgetManager.getAppWidgetOptions(widgetId), rv);

            // Intent para Acciones
            Intent agregarMovimientoIntent3 = new Intent(context, ActivityAgregarMovimiento.class);
            agregarMovimientoIntent3.putExtra("MovimientoTipoEgreso", -1);
            // Pasar información de configuración
            agregarMovimientoIntent3.setData(Uri.withAppendedPath(Uri.parse("URI_SCHEME" + "://widget/id/"), String.valueOf(widgetId)));
            // Request codes 1 to 4 plus the widget-id URI identify each PendingIntent, because
            // extras are not compared when the system matches them; FLAG_UPDATE_CURRENT keeps the
            // extras of an existing match current.
            PendingIntent pendingEgresoIntent = PendingIntent.getActivity(context, 1, agregarMovimientoIntent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            rv.setOnClickPendingIntent(R.id.widget_add_trans_button_egreso, pendingEgresoIntent);

            // Intent para Acciones
            Intent agregarMovimientoIntent = new Intent(context, ActivityAgregarMovimiento.class);
            agregarMovimientoIntent.putExtra("MovimientoTipoIngreso", 1);
            // Pasar información de configuración
            agregarMovimientoIntent.setData(Uri.withAppendedPath(Uri.parse("URI_SCHEME" + "://widget/id/"), String.valueOf(widgetId)));
            PendingIntent pendingIngresoIntent = PendingIntent.getActivity(context, 2, agregarMovimientoIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            rv.setOnClickPendingIntent(R.id.widget_add_trans_button_ingreso, pendingIngresoIntent);

            // Intent para Acciones
            Intent transferenciaIntent = new Intent(context, ActivityAgregarTransferencia.class);
            // Pasar información de configuración
            transferenciaIntent.setData(Uri.withAppendedPath(Uri.parse("URI_SCHEME" + "://widget/id/"), String.valueOf(widgetId)));
            // The transfer intent carries no extras, so unlike the account widget no origin
            // account is preset.
            PendingIntent pendingTransIntent = PendingIntent.getActivity(context, 3, transferenciaIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            rv.setOnClickPendingIntent(R.id.widget_add_trans_button_trans, pendingTransIntent);

            // Intent para Acciones
            Intent voiceIntent = new Intent(context, ActivityLoadData.class);
            // Pasar información de configuración
            voiceIntent.setData(Uri.withAppendedPath(Uri.parse("URI_SCHEME" + "://widget/id/"), String.valueOf(widgetId)));
            // The mic button opens the data-loading screen rather than starting voice recognition
            // directly.
            PendingIntent pendingVoiceIntent = PendingIntent.getActivity(context, 4, voiceIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            rv.setOnClickPendingIntent(R.id.widget_add_trans_button_mic, pendingVoiceIntent);

            // Llamar al actualizador del widget.
            appWidgetManager.updateAppWidget(widgetId, rv);
        }
    }

    @Override
    public final void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
