package unnamed;

import android.util.SparseBooleanArray;

public final class ValueWrapper {

    static {
        new SparseBooleanArray();
        Checks.check(!false);
        BufferFlags.toRadixString(0);
    }

    /**
     * equals and hashCode delegate to value, so value must be non-null.
     */
    public final Result value;

    public ValueWrapper(Result result) {
        this.value = result;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueWrapper)) {
            return false;
        }
        ValueWrapper valueWrapper = (ValueWrapper) obj;
        return this.value.equals(valueWrapper.value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }
}
