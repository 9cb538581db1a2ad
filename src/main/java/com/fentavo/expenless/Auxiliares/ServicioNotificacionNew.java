package com.fentavo.expenless.Auxiliares;

import C.B_2;
import C.k_2;

import D0.h;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.applovin.impl.adview.A_2;
import com.fentavo.expenless.Actividades.ActivityMain;
import com.fentavo.expenless.R;

/**
 * Builds the reminder notification and posts it with a null tag and id 3, so each new post
 * replaces the previous one.
 */
public class ServicioNotificacionNew extends k_2 {

    public static final int notificationId = 0;

    @Override
    public void c() {

        Notification.Builder builder = new Notification.Builder(this);

        String titulo = getResources().getString(R.string.NotificationApp_Title);
        String texto = getResources().getString(R.string.NotificationApp_Desc);

        builder.setContentTitle(titulo);
        builder.setContentText(texto);
        builder.setSmallIcon(R.drawable.ic_notification);

        //creo el Intent de destino que se va a mostrar
        Intent newIntentEnviar = new Intent(this, ActivityMain.class);
        // A fixed request code 2 with FLAG_UPDATE_CURRENT reuses one PendingIntent for
        // ActivityMain; FLAG_IMMUTABLE is required from API 31.
        int newId = 2;
        int alarmType = PendingIntent.FLAG_UPDATE_CURRENT |PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pIntentEnviar = PendingIntent.getActivity(this, newId , newIntentEnviar, alarmType);

        builder.setContentIntent(pIntentEnviar);

        builder.setAutoCancel(true);

        Notification notification = builder.build();

        B_2 manager = new B_2(this);
        // Notification channels exist only from API 26, so the channel is created only there.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){    /* API 26 o superior */
            NotificationChannel channel = A_2.b(texto);
            B_2.b_2.a(manager.b, channel);
            h.b( builder );
        }

        Bundle extras = notification.extras;
        // With the side-channel extra set, the notification goes as message 0 to the shared B_2.g,
        // created once under the lock on B_2.f, and id 3 is cancelled here instead of posted.
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            B_2.c_2 task = new B_2.c_2(getPackageName(), notification);
            synchronized (B_2.f) {
                if (B_2.g == null) {
                    B_2.g = new B_2.e_2(getApplicationContext());
                }
                B_2.g.c_5.obtainMessage(0, task).sendToTarget();
            }
            manager.b.cancel(null, 3);
        }
        else
            manager.b.notify(null, 3, notification);

    }
}
