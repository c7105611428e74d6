// Stand-in for androidx.window's SidecarCompat: the device's sidecar window library for a context;
// isSupported() checks that the library offers what the backend needs, and this device has no such library.
package unnamed;

import android.content.Context;

public final class DeviceInfoSource {
    public final Context context;

    public DeviceInfoSource(Context context) {
        this.context = context;
    }

    public boolean isSupported() {
        return false;
    }
}
