/*
 * Loading this class builds a ThreadLocal and an empty WeakHashMap and keeps a reference to
 * neither.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class CacheUtils {
    static {
        new ThreadLocal();
        new WeakHashMap(0);
    }
}
