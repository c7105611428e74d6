/*
 * Immutable hash set that holds its elements twice: in elements, in iteration order, and in an
 * open-addressed table used for lookups. size, mask and the set's hash code are supplied
 * precomputed by the creator and returned as they are. The list, array-copy and internal-array
 * views all read elements from offset 0 for size entries. EMPTY uses one zero-length array for
 * both elements and table.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

public final class RegularImmutableSet extends ImmutableArraySet {
    public static final Object[] EMPTY_ARRAY;
    public static final RegularImmutableSet EMPTY;
    /**
     * Only the first size entries are read by this class.
     */
    public final transient Object[] elements;
    public final transient int hashCode;
    public final transient Object[] table;
    /**
     * contains ANDs each probe index with mask, so mask must not exceed table.length - 1 for
     * lookups to stay in range.
     */
    public final transient int mask;
    public final transient int size;

    static {
        EMPTY_ARRAY = new Object[0];
        EMPTY = new RegularImmutableSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
    }

    public RegularImmutableSet(int hashCode, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(int position, Object[] dst) {
        // For example, size 3 copied at position 2 fills dst[2] through dst[4] and returns 5, the
        // next free index.
        System.arraycopy(this.elements, 0, dst, position, this.size);
        return position + this.size;
    }

    @Override
    public final boolean contains(Object target) {
        // Null is never a member, so it is reported absent without probing.
        if (target == null) {
            return false;
        }
        Object[] table = this.table;
        // A zero-length table, as in EMPTY, answers false without hashing.
        if (table.length == 0) {
            return false;
        }
        // Linear probing over the hash table until a hit or an empty slot
        int i = CommonUtils.smear(target);
        // The table must keep at least one null slot, or a miss never returns. With mask 7 and a
        // smeared hash of 13, slots 5, 6, 7, 0 and onward are tried in turn.
        while (true) {
            i &= this.mask;
            Object candidate = table[i];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(target)) {
                return true;
            }
            i = i + 1;
        }
    }

    @Override
    public final int internalArrayLength() {
        return this.size;
    }

    @Override
    public final int internalArrayOffset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final ImmutableArrayList asList() {
        return ImmutableArrayList.create(this.size, this.elements);
    }

    @Override
    public final UnmodifiableIterator iterator() {
        return delegate().listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
