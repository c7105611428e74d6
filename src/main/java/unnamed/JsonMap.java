package unnamed;

import java.util.LinkedHashMap;

/** A reply map of the voice channel: named values in the order they were put. */
public final class JsonMap extends LinkedHashMap<String, Object> {
}
