/*
 * Turns a fixed-width run of digits into a full integer relative to a reference value. The
 * constructor splits the value into a base that is a multiple of radix and a remainder. consume
 * adds the base to the parsed digits, moving up one block when the digits fall below the
 * remainder, and hands the result to the mapper. It reports a conflict whenever the mapper returns
 * a previous value.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class PartitionedIndexMapper extends DigitSpanRule {
    public final int base;
    public final int radix;
    public final int remainder;
    public final FieldAssigner mapper;
    public final int type;

    public PartitionedIndexMapper(int type, FieldAssigner mapper, String name, int value) {
        super(type, name);
        this.type = type;
        this.mapper = mapper;
        // The radix is the table entry at index type. For example, with radix 100 and value 1987,
        // the remainder is 87 and the base is 1900.
        this.radix = DecimalConstants.POWERS_OF_TEN[type];
        int remainder = value % radix;
        this.remainder = remainder;
        this.base = value - remainder;
    }

    @Override // unnamed.DigitSpanRule
    public final DigitRuleError consume(Object obj, String str) {
        // Text that is not an integer returns ExpectedIntError, and the mapper is not called.
        Integer parsed = StringsKt.toIntOrNull(str);
        if (parsed == null) {
            return ExpectedIntError.INSTANCE;
        }
        int intValue = parsed;
        int remainder = this.remainder;
        int base = this.base;
        // Values below the remainder wrap into the next block of the radix
        if (intValue < remainder) {
            base += this.radix;
        }
        // With radix 100 and value 1987, "90" gives 1990, while "05" is below 87 and gives 2005.
        Integer target = intValue + base;
        Object previous = this.mapper.c(obj, target);
        // A null from the mapper means success; any other value is wrapped in
        // ConflictingValueError.
        if (previous == null) {
            return null;
        }
        return new ConflictingValueError(previous);
    }

    @Override // unnamed.DigitSpanRule
    public final Integer fixedLength() {
        return Integer.valueOf(this.type);
    }
}
