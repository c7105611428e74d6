package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Builds the voice channel's reply maps; map helpers of the compiled Kotlin callers. */
public final class MapUtils {
    private MapUtils() {
    }

    /** A new, empty map to fill. */
    public static JsonMap newMap() {
        return new JsonMap();
    }

    /** A new, empty map to fill and then hand to build. */
    public static JsonMap newBuilder() {
        return new JsonMap();
    }

    /** The finished map, as filled. */
    public static JsonMap build(JsonMap map) {
        return map;
    }

    /** A copy of the map, in its order. */
    public static Map copyOf(Map map) {
        return new LinkedHashMap(map);
    }

    /** A read-only copy that keeps the entries' order. */
    public static Map toImmutable(Map map) {
        return Collections.unmodifiableMap(new LinkedHashMap(map));
    }
}
