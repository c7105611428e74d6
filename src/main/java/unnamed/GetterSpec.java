/*
 * Checks a parsed run of fraction digits against its digit bounds and then stores it in a target
 * through setter. The length is checked before any parse, and only a run within bounds becomes a
 * DecimalFraction.
 */
package unnamed;

/** Parse rule for the digits of a fraction: minDigits to maxDigits of them make a DecimalFraction. */
public final class GetterSpec extends NumberRule {
    public final int minDigits;
    public final int maxDigits;
    public final FieldSpec setter;

    public GetterSpec(int minDigits, int maxDigits, FieldSpec setter, String name) {
        // A fixed width is passed up only when both bounds agree: (3, 3) gives 3, while (1, 9)
        // gives null.
        super(minDigits == maxDigits ? Integer.valueOf(minDigits) : null, name);
        this.minDigits = minDigits;
        this.maxDigits = maxDigits;
        this.setter = setter;
    }

    @Override
    public ValidationError validate(Object target, String input) {
        if (input.length() < this.minDigits) {
            return new DigitCountError(this.minDigits, 1);
        }
        if (input.length() > this.maxDigits) {
            return new DigitCountError(this.maxDigits, 2);
        }
        // The scale is the digit count, so "250" becomes DecimalFraction(250, 3); a non-null
        // return is the value already held, reported as a conflict.
        Object conflicting = this.setter.trySetWithoutReassigning(target, new DecimalFraction(Integer.parseInt(input), input.length()));
        return conflicting == null ? null : new ConflictingValueError(conflicting);
    }
}
