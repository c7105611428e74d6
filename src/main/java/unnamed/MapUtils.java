package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Map helpers of the compiled Kotlin callers. */
public final class MapUtils {
    private MapUtils() {
    }

    /** A read-only copy that keeps the entries' order. */
    public static Map toImmutable(Map map) {
        return Collections.unmodifiableMap(new LinkedHashMap(map));
    }
}
