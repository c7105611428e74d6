/*
 * Drives the trampoline activity that requests the permissions named in its "rtk_permissions"
 * extra and hands the outcome to the static pendingCallback. The callback is called exactly once.
 * It gets the result when the request code is 112, or two empty arrays on destroy when no matching
 * result came. After a delivered result, pendingCallback is cleared.
 */
package com.mireto.realtimekit.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RtkPermissionTrampolineActivityTest {
    private static final String[] MIC = {"android.permission.RECORD_AUDIO"};

    private final List<Object[]> results = new ArrayList<>();

    private ActivityController<RtkPermissionTrampolineActivity> start() {
        // Set before the activity is created, since create is where the request is made. The
        // lambda returns Unit.INSTANCE because Java is implementing a Kotlin function type.
        RtkPermissionTrampolineActivity.pendingCallback.set((permissions, grants) -> {
            results.add(new Object[] {permissions, grants});
            return Unit.INSTANCE;
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RtkPermissionTrampolineActivity.class)
                .putExtra("rtk_permissions", MIC);
        // Only create runs, which is enough for the permission request to have been made.
        return Robolectric.buildActivity(RtkPermissionTrampolineActivity.class, intent).create();
    }

    @Test
    public void grantedResultReachesTheCallbackOnce() {
        ActivityController<RtkPermissionTrampolineActivity> controller = start();
        RtkPermissionTrampolineActivity activity = controller.get();
        assertEquals(112, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(MIC, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        int[] grants = {PackageManager.PERMISSION_GRANTED};
        activity.onRequestPermissionsResult(112, MIC, grants);
        // Destroying after a delivered result must not call the callback a second time, so results
        // still holds one entry.
        controller.destroy();

        assertEquals(1, results.size());
        assertArrayEquals(MIC, (String[]) results.get(0)[0]);
        assertArrayEquals(grants, (int[]) results.get(0)[1]);
        assertTrue(activity.isFinishing());
        assertNull(RtkPermissionTrampolineActivity.pendingCallback.get());
    }

    @Test
    public void otherRequestCodeOrNoResultResolvesAsDeniedOnDestroy() {
        ActivityController<RtkPermissionTrampolineActivity> controller = start();
        // A result under another request code is ignored and leaves the callback waiting.
        controller.get().onRequestPermissionsResult(7, MIC, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(results.isEmpty());

        controller.destroy();

        assertEquals(1, results.size());
        // A denial on destroy is reported as two empty arrays, not as the asked permissions with
        // denied grants.
        assertEquals(0, ((String[]) results.get(0)[0]).length);
        assertEquals(0, ((int[]) results.get(0)[1]).length);
    }
}
