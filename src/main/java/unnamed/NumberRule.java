package unnamed;

/** Parse rule for the digits of one numeric field; validate stores them or tells why it can't. */
public abstract class NumberRule extends DigitSpanRule {
    public NumberRule(Integer length, String name) {
        super(length, name);
    }

    public abstract ValidationError validate(Object target, String input);

    @Override
    public final DigitRuleError consume(Object storage, String digits) {
        return validate(storage, digits);
    }
}
