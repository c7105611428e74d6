package unnamed;

import android.content.Context;
import android.os.Process;

/** Runtime-permission checks of the media code. */
public final class PermissionHandler {
    private PermissionHandler() {
    }

    /** 0 (PackageManager.PERMISSION_GRANTED) when this process holds the permission, -1 otherwise. */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
