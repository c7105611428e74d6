package unnamed;

import java.util.Map;

/** Passes map entries (kind 0) or keys (kind 1) whose key is not null. */
public final class NonNullKeyFilter implements Predicate {
    public final int kind;

    public NonNullKeyFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean apply(Object obj) {
        if (this.kind == 0) {
            return obj != null && ((Map.Entry) obj).getKey() != null;
        }
        return obj != null;
    }
}
