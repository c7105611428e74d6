/*
 * Computes a value on the first getValue call with the stored initializer and returns that same
 * value afterwards, using UNINITIALIZED_VALUE to mark a value not yet computed.
 */
package unnamed;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import java.io.Serializable;

public final class UnsafeLazy implements Lazy, Serializable {
    public Function0 initializer;
    public Object value = UNINITIALIZED_VALUE.INSTANCE;

    @Override
    public final boolean isInitialized() {
        return value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final Object getValue() {
        if (value == UNINITIALIZED_VALUE.INSTANCE) {
            Function0 function0 = this.initializer;
            function0.getClass();
            value = function0.invoke();
            // Dropping the initializer after use lets whatever it references be collected.
            // getValue takes no lock.
            this.initializer = null;
        }
        return value;
    }

    @Override
    public final String toString() {
        // Returns the placeholder text instead of forcing initialization.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
