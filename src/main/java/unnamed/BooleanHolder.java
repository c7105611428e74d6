/*
 * A mutable, serializable boolean box whose text form is just its value, true or false.
 */
package unnamed;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {
    public boolean value;

    @Override // java.lang.Object
    public final String toString() {
        return String.valueOf(this.value);
    }
}
