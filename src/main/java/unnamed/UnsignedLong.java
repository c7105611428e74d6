package unnamed;

/**
 * Holds 64 bits read as an unsigned value (Kotlin's ULong).
 */
public final class UnsignedLong {
    public final long value;

    public UnsignedLong(long value) {
        this.value = value;
    }
}
