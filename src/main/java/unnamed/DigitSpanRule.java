package unnamed;

/** Parse rule for a run of digits of one field: length is the fixed digit count, or null when it varies. */
public abstract class DigitSpanRule {
    public final Integer length;
    public final String name;

    public DigitSpanRule(Integer length, String name) {
        this.length = length;
        this.name = name;
    }

    /** Stores the number that digits spell into storage; gives the error, or null on success. */
    public abstract DigitRuleError consume(Object storage, String digits);

    public Integer fixedLength() {
        return this.length;
    }
}
