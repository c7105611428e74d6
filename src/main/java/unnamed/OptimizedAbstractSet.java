/*
 * Set base that speeds up removeAll by choosing the cheaper loop, and fails fast on a null
 * argument to removeAll or retainAll.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class OptimizedAbstractSet extends AbstractSet {
    @Override
    public boolean removeAll(Collection collection) {
        // getClass() throws NullPointerException for a null collection before any element is
        // touched.
        collection.getClass();
        // Iterate over this set when the argument is a larger set.
        if ((collection instanceof Set) && collection.size() > size()) {
            // Removing through the iterator needs the subclass's iterator to support remove. For
            // example, 3 members checked against a 10-element set cost 3 lookups instead of 10
            // removals.
            boolean z = false;
            Iterator it = iterator();
            while (it.hasNext()) {
                if (collection.contains(it.next())) {
                    it.remove();
                    z = true;
                }
            }
            return z;
        } else {
            boolean z2 = false;
            for (Object remove : collection) {
                z2 |= remove(remove);
            }
            return z2;
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        collection.getClass();
        return super.retainAll(collection);
    }
}
