package unnamed;

/**
 * Accessor of one field of a date-time container through its ValueSource. A value is set only
 * where the field is empty or already holds it; otherwise the value there is given back.
 */
public final class Matcher implements FieldSpec, FieldSetter, FieldAssigner {
    public final ValueSource source;

    public Matcher(ValueSource source) {
        this.source = source;
    }

    /** The field's name. */
    @Override
    public Object getValue() {
        return this.source.getName();
    }

    @Override
    public ValueSource getSource() {
        return this.source;
    }

    @Override
    public Object getterNotNull(Object container) {
        Object value = this.source.get(container);
        if (value == null) {
            throw new IllegalStateException("Field " + this.source.getName() + " is not set");
        }
        return value;
    }

    @Override
    public Object trySetWithoutReassigning(Object container, Object value) {
        Object old = this.source.get(container);
        if (old == null) {
            this.source.set(container, value);
            return null;
        }
        return old.equals(value) ? null : old;
    }

    @Override
    public Object assign(Object target, Integer value) {
        return trySetWithoutReassigning(target, value);
    }

    @Override
    public Object c(Object container, Object value) {
        return trySetWithoutReassigning(container, value);
    }
}
