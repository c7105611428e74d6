/*
 * Presents a fixed array of enum constants as a read-only, random-access list. Lookups by element
 * use the constant's ordinal as an index into the array and accept it only if that slot holds the
 * very same constant, so membership and index queries take constant time without scanning.
 */
package unnamed;

import java.io.Serializable;
import java.util.RandomAccess;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;

public final class EnumList extends AbstractList implements EnumEntries, RandomAccess, Serializable {

    public final Enum[] values;

    public EnumList(Enum[] values) {
        super();
        values.getClass();
        this.values = values;
    }

    @Override
    public final Object get(int index) {
        Enum[] values = this.values;
        int size = values.length;
        if (index >= 0 && index < size) {
            return values[index];
        }
        // An index outside 0 to size minus one is reported through the failure helper with an
        // "index: …, size: …" message.
        CoroutineUtils.fail(
                HashUtil.indexMessage(index, size, "index: ", ", size: ")
        );
        return null;
    }

    @Override
    public final int getSize() {
        return this.values.length;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        } else {
            Enum element1 = (Enum) element;
            Enum[] values = this.values;
            // getOrNull yields null when the ordinal is past the array's end, so a constant of
            // another enum returns false; the identity check rejects one whose ordinal lands on a
            // different constant.
            return ArraysKt.getOrNull(values, element1.ordinal()) == element1;
        }
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        } else {
            int ordinal = ((Enum) element).ordinal();
            return ArraysKt.getOrNull(this.values, ordinal) == element ? ordinal : -1;
        }
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        } else {
            int ordinal = ((Enum) element).ordinal();
            // Uses the same ordinal lookup as indexOf, without scanning for later duplicates.
            return ArraysKt.getOrNull(this.values, ordinal) == element ? ordinal : -1;
        }
    }
}
