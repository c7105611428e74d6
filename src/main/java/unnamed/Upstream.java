package unnamed;

import java.util.List;

/** A stream source over the items it was made from, in their order. */
public final class Upstream {
    public final List<?> items;

    public Upstream(List<?> items) {
        this.items = items;
    }
}
