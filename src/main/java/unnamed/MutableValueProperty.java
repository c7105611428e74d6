package unnamed;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public interface MutableValueProperty extends ReadOnlyProperty {
    /**
     * Writable counterpart of ReadOnlyProperty: stores value for property on thisRef.
     */
    void setValue(Object thisRef, KProperty property, Object value);
}
