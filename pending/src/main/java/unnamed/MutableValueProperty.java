package unnamed;

public interface MutableValueProperty extends ValueProperty {
    /**
     * Writable counterpart of ValueProperty: stores value for property on thisRef.
     */
    void setValue(Object thisRef, PropertyRef property, Object value);
}
