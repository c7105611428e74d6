/*
 * Orders candidates by two flags: bit 0 of the format's selectionFlags, and the
 * FlagUtils.isLengthPrefixed result for i. compareTo feeds flagSecondary to the comparison chain
 * before flagPrimary.
 */
package unnamed;

public final class ComparableFlags implements Comparable {
    public final boolean flagPrimary;
    public final boolean flagSecondary;

    public ComparableFlags(TrackFormat format, int i) {
        this.flagPrimary = (format.selectionFlags & 1) != 0;
        this.flagSecondary = FlagUtils.isLengthPrefixed(i, false);
    }

    @Override
    public final int compareTo(Object obj) {
        ComparableFlags other = (ComparableFlags) obj;
        return ComparisonBuilder.START.compareFalseFirst(this.flagSecondary, other.flagSecondary).compareFalseFirst(this.flagPrimary, other.flagPrimary).result();
    }
}
