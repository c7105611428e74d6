/*
 * Has no screen of its own: onCreate at once opens the system screen-capture consent dialog under
 * request code 100, and onActivityResult answers that code and then always finishes. The
 * projection manager is looked up lazily, on its first use in onCreate.
 */
package com.mireto.realtimekit.media;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import unnamed.DispatchedTask;

/**
 * Requests MediaProjection permission from the system and, when it is granted,
 * starts ScreenCaptureService in the foreground with the projection data.
 */
public final class ScreenCaptureActivity extends Activity {
   public static final int SENTINEL = 0;
   public final Lazy projectionManager$delegate = LazyKt.lazy(new DispatchedTask(9, this));

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Results for any other request code are passed to super untouched.
      if (requestCode == 100) {
         // -1 is Activity.RESULT_OK; if the user cancels or no data comes back, no service is
         // started, but the activity still finishes.
         if (resultCode == -1 && data != null) {
            int flag = ScreenCaptureService.DEFAULT_FLAG;
            Intent serviceIntent = new Intent(this, ScreenCaptureService.class);
            serviceIntent.putExtra("ACTION", "START");
            serviceIntent.putExtra("RESULT_CODE", resultCode);
            // The consent result Intent travels to the service under "DATA", which onStartCommand
            // reads back.
            serviceIntent.putExtra("DATA", data);
            // A foreground start suits the service, which calls startForeground as the first step
            // of onStartCommand.
            this.startForegroundService(serviceIntent);
         }
      } else {
         super.onActivityResult(requestCode, resultCode, data);
      }

      // Finishing runs on every path, foreign request codes included, so this activity never stays
      // on screen.
      this.finish();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.startActivityForResult(
         ((MediaProjectionManager) this.projectionManager$delegate.getValue()).createScreenCaptureIntent(), 100);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
   }
}
