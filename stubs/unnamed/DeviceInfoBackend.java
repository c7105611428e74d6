// Stand-in for androidx.window's WindowBackend: the source of a window's fold and hinge (display
// feature) information.
package unnamed;

import android.app.Activity;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public interface DeviceInfoBackend {
    /** Registers listener for the activity's window layout (its display features), called on executor. */
    void a(Activity activity, Executor executor, Consumer<Object> listener);

    /** Unregisters a listener given to a. */
    void b(Consumer<Object> listener);
}
