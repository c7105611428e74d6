package unnamed;

import android.util.SparseBooleanArray;

/**
 * Gathers event flags; resolve gives the set gathered.
 */
public final class DefaultPayload {
    private final SparseBooleanArray flags = new SparseBooleanArray();

    public void add(int flag) {
        flags.append(flag, true);
    }

    public Result resolve() {
        return new Result(flags.clone());
    }
}
