/*
 * Exposes the nanosecond of an IncompleteTime as a fraction field, so fraction parsers and
 * printers can read and write it through source.
 */
package unnamed;

/** The fraction-of-second field of a time being parsed (IncompleteTime), as a DecimalFraction of nanoseconds. */
public final class GridDefaults implements ValueSource {
    public static final FieldInfo source = new PrimaryRule(new Matcher(new GridDefaults()), null, 2);

    private GridDefaults() {
    }

    @Override
    public String getName() {
        return "fractionOfSecond";
    }

    @Override
    public Object get(Object container) {
        Integer nanosecond = ((IncompleteTime) container).nanosecond;
        // Scale 9 makes the value count nanoseconds, so 5000 reads as 0.000005; an unset
        // nanosecond stays null.
        return nanosecond != null ? new DecimalFraction(nanosecond, 9) : null;
    }

    /**
     * Converts back to scale 9, the inverse of get.
     */
    @Override
    public void set(Object container, Object value) {
        ((IncompleteTime) container).nanosecond = value != null ? ((DecimalFraction) value).valueAtScale(9) : null;
    }
}
