/*
 * A mutable serializable box around one int, whose toString is the number itself, such as "42" for
 * 42.
 */
package unnamed;

import java.io.Serializable;

public final class IntHolder implements Serializable {
    public int value;

    public final String toString() {
        return String.valueOf(this.value);
    }
}
