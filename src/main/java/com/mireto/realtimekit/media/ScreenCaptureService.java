/*
 * An unbindable service: each start command moves it into the foreground with a shared
 * notification before reading the projection data extra.
 */
package com.mireto.realtimekit.media;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.NotificationProvider;

public final class ScreenCaptureService extends Service {
   public static final int DEFAULT_FLAG = 0;

   @Override
   public final IBinder onBind(Intent intent) {
      return null;
   }

   @Override
   public final int onStartCommand(Intent intent, int flags, int startId) {
      Notification notification = (Notification) NotificationProvider.of(this).notification;
      this.startForeground(1337, notification);
      if (intent != null) {
         Intent data = (Intent) intent.getParcelableExtra("DATA");
      }

      // 2 is Service.START_NOT_STICKY, so the system does not recreate the service after killing
      // it.
      return 2;
   }
}
