package unnamed;

import com.google.common.collect.Sets;
import java.util.Set;

/** Set helpers (Guava's Sets): filtered live views and the hash code of a set. */
public final class SetHelpers {
    private SetHelpers() {
    }

    /** A live view of the elements of set that pass predicate; adding one that fails throws. */
    public static Set filter(Set set, Predicate predicate) {
        return Sets.filter(set, predicate::apply);
    }

    /** The hash code that Set.hashCode specifies: the sum of the elements' hash codes. */
    public static int hashCodeOf(Set set) {
        int hash = 0;
        for (Object element : set) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
