/*
 * Boxes an int that is read as unsigned 32-bit: ordering and printing treat it as 0 to 4294967295,
 * while equality and hashing use the raw bits.
 */
package unnamed;

public final class UnsignedInt implements Comparable {
    public final int value;

    public UnsignedInt(int value) {
        this.value = value;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Example: 0x80000000 flips to 0 and 1 flips to 0x80000001, a negative int, so 0x80000000
        // sorts above 1.
        int otherValue = ((UnsignedInt) obj).value;
        // Flipping the sign bit lets signed comparison order the values as unsigned.
        return ObjectsUtil.compare(this.value ^ Integer.MIN_VALUE, otherValue ^ Integer.MIN_VALUE);
    }

    public final boolean equals(Object obj) {
        return (obj instanceof UnsignedInt) && this.value == ((UnsignedInt) obj).value;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        // Masking widens the value to long without sign extension, so -1 prints as 4294967295.
        return String.valueOf(this.value & 4294967295L);
    }
}
