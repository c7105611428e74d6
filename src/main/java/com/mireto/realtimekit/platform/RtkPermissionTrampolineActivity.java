/*
 * Forwards a runtime permission request through a short-lived activity. A caller puts a Function2
 * in pendingCallback and starts the activity with a "rtk_permissions" string array extra; the
 * activity asks for those permissions under code 112 and hands the arrays to the callback. Each
 * exit path takes the callback with getAndSet(null). Restored state, a missing extra, or
 * destruction before a result each end with empty arrays, which the log treats as denied.
 */
package com.mireto.realtimekit.platform;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;
import android.app.Activity;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.LogUtil;
import unnamed.RtkLogger;

public final class RtkPermissionTrampolineActivity extends Activity {

    // Callback waiting for the permission result; taken at most once.
    public static final AtomicReference<Function2> pendingCallback =
            new AtomicReference<>(null);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restored from saved state: cancel the pending callback and finish
        if (savedInstanceState != null) {
            RtkLogger logger = RtkLogger.INSTANCE;
            LogUtil.debug("RtkPermissionTrampolineActivity: restoring from saved state, cancelling pending callback");
            Function2 callback = (Function2) pendingCallback.getAndSet(null);

            if (callback != null) {
               callback.invoke(new String[0], new int[0]);
            }

            finishAndRemoveTask();
            return;
        }

        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // No callback is invoked here; finishAndRemoveTask leads to onDestroy, which resumes the
        // caller with empty arrays.
        if (permissions == null) {
            RtkLogger logger = RtkLogger.INSTANCE;
            LogUtil.debug("RtkPermissionTrampolineActivity: no permissions extra, finishing");
            finishAndRemoveTask();
            return;
        }

        RtkLogger logger = RtkLogger.INSTANCE;
        LogUtil.debug("RtkPermissionTrampolineActivity: requesting " + ArraysKt.asList(permissions));
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // After a normal result the callback is already taken, so this returns null and does
        // nothing.
        Function2 callback = (Function2) pendingCallback.getAndSet(null);

         if (callback != null) {
            LogUtil.warn(
               RtkLogger.INSTANCE,
               "RtkPermissionTrampolineActivity: pendingCallbackRef was not consumed before onDestroy — resuming as denied"
            );
            callback.invoke(new String[0], new int[0]);
         }
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults);

        RtkLogger logger = RtkLogger.INSTANCE;
        List permissionList = ArraysKt.asList(permissions);
        List grantResultList = ArraysKt.asList(grantResults);
        LogUtil.debug(
            "RtkPermissionTrampolineActivity: onRequestPermissionsResult requestCode="
            + requestCode
            + " permissions="
            + permissionList
            + " grantResults="
            + grantResultList
               );
      // A different request code leaves the callback in place; finishing then triggers onDestroy,
      // which resolves it as denied.
      if (requestCode == REQUEST_CODE) {
         Function2 callback = (Function2) pendingCallback.getAndSet(null);
         if (callback != null) {
            // The system's own arrays are passed through, so indices in permissions and
            // grantResults line up.
            callback.invoke(permissions, grantResults);
         }
      }

      // Runs for every request code, removing the task so no blank trampoline stays in recents.
      this.finishAndRemoveTask();
   }

    private static final int REQUEST_CODE = 112;
    private static final String EXTRA_PERMISSIONS = "rtk_permissions";
}
