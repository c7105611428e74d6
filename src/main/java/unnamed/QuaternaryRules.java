/*
 * Gives parsers get and set access to an IncompleteDate's isoDayOfWeek through one shared
 * instance, under that field's name.
 */
package unnamed;

/** The isoDayOfWeek field of a date being parsed (IncompleteDate). */
public final class QuaternaryRules implements ValueSource {
    public static final QuaternaryRules INSTANCE = new QuaternaryRules();

    private QuaternaryRules() {
    }

    @Override
    public String getName() {
        return "isoDayOfWeek";
    }

    @Override
    public Object get(Object container) {
        return ((IncompleteDate) container).isoDayOfWeek;
    }

    /**
     * set casts to Integer, so a value of another type throws ClassCastException.
     */
    @Override
    public void set(Object container, Object value) {
        ((IncompleteDate) container).isoDayOfWeek = (Integer) value;
    }
}
