/*
 * Background work item queued by MyRecieverNotifications that posts one notification with the
 * app's title and description strings. Tapping it opens ActivityMain and dismisses it. On API 26
 * and above it first creates the channel Parameters.CHANNEL_ID, named with the description text,
 * and sets that channel on the builder.
 */
package com.fentavo.expenless.Auxiliares;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationManagerCompat;

import com.fentavo.expenless.Actividades.ActivityMain;
import com.fentavo.expenless.R;

public class ServicioNotificacionNew extends JobIntentService {

    public static final int notificationId = 0;

    @Override
    protected void onHandleWork(Intent intent) {

        Notification.Builder builder = new Notification.Builder(this);

        String titulo = getResources().getString(R.string.NotificationApp_Title);
        String texto = getResources().getString(R.string.NotificationApp_Desc);

        builder.setContentTitle(titulo);
        builder.setContentText(texto);
        builder.setSmallIcon(R.drawable.ic_notification);

        //creo el Intent de destino que se va a mostrar
        Intent newIntentEnviar = new Intent(this, ActivityMain.class);
        // Request code 2 with FLAG_UPDATE_CURRENT means a repeated run reuses and updates the same
        // pending intent instead of adding another. FLAG_IMMUTABLE stops other apps from changing
        // it.
        int newId = 2;
        int alarmType = PendingIntent.FLAG_UPDATE_CURRENT |PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pIntentEnviar = PendingIntent.getActivity(this, newId , newIntentEnviar, alarmType);

        builder.setContentIntent(pIntentEnviar);

        builder.setAutoCancel(true);

        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        // Channels exist only from API 26, and notifications there need a channel id to be shown.
        // Creating the channel again on later runs keeps the same id.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){    /* API 26 o superior */
            NotificationChannel channel = new NotificationChannel(Parameters.CHANNEL_ID, texto, NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
            builder.setChannelId(Parameters.CHANNEL_ID);
        }

        Notification notification = builder.build();

        // Posted with a null tag and fixed id 3, so each run replaces the earlier notification
        // rather than stacking another.
        manager.notify(null, 3, notification);

    }
}
