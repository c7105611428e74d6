package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Values stored under StateKeys; a read-only entries map is copied before the first change. */
public final class StringStore {
    public Map entries = new LinkedHashMap();

    public void ensureWritable() {
        if (!(entries instanceof LinkedHashMap)) {
            entries = new LinkedHashMap(entries);
        }
    }
}
