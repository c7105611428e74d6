/*
 * A stateless singleton that reads and writes the year of an IncompleteDate; get and set cast the
 * container, so any other container type throws ClassCastException.
 */
package unnamed;

/** The year field of a date being parsed (IncompleteDate). */
public final class PrimaryRules implements ValueSource {
    public static final PrimaryRules INSTANCE = new PrimaryRules();

    private PrimaryRules() {
    }

    @Override
    public String getName() {
        return "year";
    }

    @Override
    public Object get(Object container) {
        return ((IncompleteDate) container).year;
    }

    @Override
    public void set(Object container, Object value) {
        ((IncompleteDate) container).year = (Integer) value;
    }
}
