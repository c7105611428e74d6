package unnamed;

/** A key of a string store; two keys with the same text are equal. */
public final class StateKey {
    public final String key;

    public StateKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StateKey && key.equals(((StateKey) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
