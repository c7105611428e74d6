/*
 * Holds five nullable strings as one immutable value, with equality and hashing taken field by
 * field in declaration order.
 */
package unnamed;

public final class FiveStringTuple {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;

    /**
     * Any argument may be null; hashCode counts a null as 0.
     */
    public FiveStringTuple(String str, String str2, String str3, String str4, String str5) {
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.fifth = str5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FiveStringTuple)) {
            return false;
        }
        FiveStringTuple other = (FiveStringTuple) obj;
        // Each position is compared only with the same position in the other tuple, so swapped
        // values are not equal.
        if (BufferFlags.areEqual(this.first, other.first) && BufferFlags.areEqual(this.second, other.second) && BufferFlags.areEqual(this.third, other.third) && BufferFlags.areEqual(this.fourth, other.fourth) && BufferFlags.areEqual(this.fifth, other.fifth)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.first;
        // 527 is 17 * 31, and each later field is added after multiplying by 31; an all-null tuple
        // hashes to 527 * 31^4 = 486695567, which still fits in an int.
        int iHashCode = 527 + (str != null ? str.hashCode() : 0);
        int i = iHashCode * 31;
        String str2 = this.second;
        int iHashCode2 = i + (str2 != null ? str2.hashCode() : 0);
        int i2 = iHashCode2 * 31;
        String str3 = this.third;
        int iHashCode3 = i2 + (str3 != null ? str3.hashCode() : 0);
        int i3 = iHashCode3 * 31;
        String str4 = this.fourth;
        int iHashCode4 = i3 + (str4 != null ? str4.hashCode() : 0);
        int i4 = iHashCode4 * 31;
        String str5 = this.fifth;
        return i4 + (str5 != null ? str5.hashCode() : 0);
    }
}
