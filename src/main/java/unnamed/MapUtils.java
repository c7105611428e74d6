package unnamed;

/** Builds the voice channel's reply maps. */
public final class MapUtils {
    private MapUtils() {
    }

    /** A new, empty map to fill. */
    public static JsonMap newMap() {
        return new JsonMap();
    }

    /** The finished map, as filled. */
    public static JsonMap build(JsonMap map) {
        return map;
    }
}
