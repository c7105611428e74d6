/*
 * Reads and writes the dayOfMonth slot of an IncompleteDate through the ValueSource interface,
 * using one shared instance.
 */
package unnamed;

/** The dayOfMonth field of a date being parsed (IncompleteDate). */
public final class TertiaryRules implements ValueSource {
    public static final TertiaryRules INSTANCE = new TertiaryRules();

    private TertiaryRules() {
    }

    @Override
    public String getName() {
        return "dayOfMonth";
    }

    @Override
    public Object get(Object container) {
        return ((IncompleteDate) container).dayOfMonth;
    }

    /**
     * A value that is not an Integer throws ClassCastException; a null value is stored.
     */
    @Override
    public void set(Object container, Object value) {
        ((IncompleteDate) container).dayOfMonth = (Integer) value;
    }
}
