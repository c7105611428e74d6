/*
 * Reads and writes IncompleteDate.monthNumber for generic field code; both methods cast the
 * container to IncompleteDate and set casts the value to Integer, so other types throw
 * ClassCastException.
 */
package unnamed;

/** The monthNumber field of a date being parsed (IncompleteDate). */
public final class SecondaryRules implements ValueSource {
    public static final SecondaryRules INSTANCE = new SecondaryRules();

    private SecondaryRules() {
    }

    @Override
    public String getName() {
        return "monthNumber";
    }

    @Override
    public Object get(Object container) {
        return ((IncompleteDate) container).monthNumber;
    }

    @Override
    public void set(Object container, Object value) {
        ((IncompleteDate) container).monthNumber = (Integer) value;
    }
}
