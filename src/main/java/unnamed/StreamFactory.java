package unnamed;

import java.util.List;

/** Makes stream sources. */
public final class StreamFactory {
    private StreamFactory() {
    }

    /** A source that gives the list's items, as the list holds them when read. */
    public static Upstream wrap(List<?> items) {
        return new Upstream(items);
    }
}
