/*
 * Wraps a SparseBooleanArray of int flags so that sets built apart compare and hash alike, going
 * by the keys they hold.
 */
package unnamed;

import android.util.SparseBooleanArray;

/**
 * A set of int flags; two sets are equal when they hold the same flags.
 */
public final class Result {
    public final SparseBooleanArray flags;

    public Result(SparseBooleanArray flags) {
        this.flags = flags;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Result)) {
            return false;
        }
        SparseBooleanArray other = ((Result) obj).flags;
        // Keys sit sorted ascending in both arrays, so equal sizes plus matching keys at each
        // index mean the same key set; the stored booleans are not read.
        if (flags.size() != other.size()) {
            return false;
        }
        for (int i = 0; i < flags.size(); i++) {
            if (flags.keyAt(i) != other.keyAt(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = flags.size();
        for (int i = 0; i < flags.size(); i++) {
            hash = hash * 31 + flags.keyAt(i);
        }
        return hash;
    }
}
