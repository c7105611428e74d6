// Stand-in for androidx.window's SidecarWindowBackend: the process-wide backend (instance, built once under
// the lock instanceLock) over the device's sidecar, or over none when the device has no usable sidecar.
package unnamed;

import android.app.Activity;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;

public final class InfoCache implements DeviceInfoBackend {
    public static volatile InfoCache instance;
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public final DeviceInfoSource source;

    public InfoCache(DeviceInfoSource source) {
        this.source = source;
    }

    /** The registered listeners, with the executor each is called on. */
    public final Map<Consumer<Object>, Executor> listeners = new ConcurrentHashMap<>();

    /** Without a sidecar the window has no display features: the listener gets that empty layout at once. */
    @Override
    public void a(Activity activity, Executor executor, Consumer<Object> listener) {
        listeners.put(listener, executor);
        executor.execute(() -> listener.accept(Collections.emptyList()));
    }

    @Override
    public void b(Consumer<Object> listener) {
        listeners.remove(listener);
    }
}
