// Stand-in for androidx.window's SidecarWindowBackend: the process-wide backend (c, built once under
// the lock d) over the device's sidecar, or over none when the device has no usable sidecar.
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class InfoCache implements DeviceInfoBackend {
    public static volatile InfoCache c;
    public static final ReentrantLock d = new ReentrantLock();
    public final DeviceInfoSource source;

    public InfoCache(DeviceInfoSource source) {
        this.source = source;
    }
}
