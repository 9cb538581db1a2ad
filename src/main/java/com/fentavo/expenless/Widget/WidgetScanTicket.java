/*
 * Home-screen widget provider whose one button opens the recognition activity in mode 1 with a
 * widget flag set. onUpdate draws a widget only while the application context reports a non-null
 * first account selection, otherwise leaving it as it was. A resize sends a partial update built
 * from a bare layout with no view actions, so the intent attached by onUpdate stays in place.
 */
package com.fentavo.expenless.Widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.fentavo.expenless.Actividades.ActivityAgregarReconocimiento;
import com.fentavo.expenless.Auxiliares.ContextoAplicacion;
import com.fentavo.expenless.R;

public class WidgetScanTicket extends AppWidgetProvider {

    @Override
    public final void onEnabled(Context context) {
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int widgetId, Bundle newOptions) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_scan_ticket);

        appWidgetManager.partiallyUpdateAppWidget(widgetId, rv);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            SharedPreferences prefs = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
            // The cast requires the application class to be ContextoAplicacion; otherwise it
            // throws ClassCastException.
            ContextoAplicacion contextoAplicacion = (ContextoAplicacion) context.getApplicationContext();
            int[] selectedAccounts = contextoAplicacion.getSelectedAccountIdsFirst();
            if (selectedAccounts != null) {

                String colorStr = context.getResources().getResourceEntryName(R.color.COLOR_BLANCO);
                colorStr = prefs.getString("WidgetColorStr" + widgetId, colorStr);
                int color = context.getResources().getIdentifier(colorStr, "color", context.getPackageName());

                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_scan_ticket);

                // Intent para Acciones
                Intent scanTicketIntent = new Intent(context, ActivityAgregarReconocimiento.class);
                int unsetValue = ActivityAgregarReconocimiento.UNSET_VALUE;
                scanTicketIntent.putExtra("ModoActivity", 1);
                scanTicketIntent.putExtra("ModoWidget", true);

                // Pasar información de configuración
                scanTicketIntent.setData(Uri.withAppendedPath(Uri.parse("URI_SCHEME" + "://widget/id/"), String.valueOf(widgetId)));
                // Request code 5 is also used by the mic widget, but the target activity differs.
                // Class and data both count when PendingIntents are matched, so the two never
                // replace each other.
                PendingIntent pendingScanTicketIntent = PendingIntent.getActivity(context, 5, scanTicketIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                views.setOnClickPendingIntent(R.id.widget_add_trans_button_scan, pendingScanTicketIntent);

                // Instruct the widget manager to update the widget
                appWidgetManager.updateAppWidget(widgetId, views);
            }

        }
    }

    @Override
    public final void onDisabled(Context context) {
    }
}
