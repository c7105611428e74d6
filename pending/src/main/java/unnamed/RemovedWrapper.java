package unnamed;

public final class RemovedWrapper {
    public final tz0 payload;

    public RemovedWrapper(tz0 payload) {
        this.payload = payload;
    }

    @Override // java.lang.Object
    public final String toString() {
        // String concatenation prints a null payload as "null".
        return "Removed[" + this.payload + "]";
    }
}
