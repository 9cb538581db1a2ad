/*
 * Home-screen widget provider whose one button opens the main activity with a flag asking it to
 * start voice recognition. onUpdate builds and pushes the layout for each widget id, and a resize
 * runs onUpdate again for that single id. A widget is drawn only while the application context
 * reports a non-null first account selection; otherwise it keeps whatever it showed before.
 * onEnabled and onDisabled do nothing.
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

import com.fentavo.expenless.Actividades.ActivityMain;
import com.fentavo.expenless.Auxiliares.ContextoAplicacion;
import com.fentavo.expenless.R;

public class WidgetAddMic extends AppWidgetProvider {

    @Override
    public final void onEnabled(Context context) {
    }

    /**
     * On resize the widget is redrawn through onUpdate, and newOptions is not read.
     */
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int widgetId, Bundle newOptions) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_add_mic);

        onUpdate(context, appWidgetManager, new int[]{widgetId});
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            SharedPreferences prefs = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
            // The cast holds only while the application class is ContextoAplicacion; any other
            // class throws ClassCastException here.
            ContextoAplicacion contextoAplicacion = (ContextoAplicacion) context.getApplicationContext();
            int[] selectedAccounts = contextoAplicacion.getSelectedAccountIdsFirst();
            if (selectedAccounts != null) {

                String colorStr = context.getResources().getResourceEntryName(R.color.COLOR_BLANCO);
                colorStr = prefs.getString("WidgetColorStr" + widgetId, colorStr);

                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_add_mic);

                // Intent para Acciones
                Intent voiceRecIntent = new Intent(context, ActivityMain.class);
                voiceRecIntent.putExtra("AbrirVoiceRecognition", true);

                // Pasar información de configuración
                voiceRecIntent.setData(Uri.withAppendedPath(Uri.parse("URI_SCHEME" + "://widget/id/"), String.valueOf(widgetId)));
                // The widget id in the data URI keeps each widget's PendingIntent separate, since
                // extras take no part when the system matches PendingIntents; FLAG_UPDATE_CURRENT
                // refreshes the extras of a match and FLAG_IMMUTABLE stops the launcher from
                // altering it.
                PendingIntent pendingMicIntent = PendingIntent.getActivity(context, 5, voiceRecIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                views.setOnClickPendingIntent(R.id.widget_add_mic_button_mic, pendingMicIntent);

                // Instruct the widget manager to update the widget
                appWidgetManager.updateAppWidget(widgetId, views);
            }

        }
    }

    @Override
    public final void onDisabled(Context context) {
    }
}
