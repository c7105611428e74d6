// Stand-in for androidx.window's lazily loaded window-extensions backend: z gives the backend of the
// device's window extensions, and this device has none, so it gives null.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyInitializers implements Function0 {
    public static final LazyInitializers z = new LazyInitializers();

    @Override
    public Object invoke() {
        return null;
    }
}
