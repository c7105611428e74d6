/*
 * Builder that rejects null elements and picks the cheapest immutable list for the element count:
 * a shared empty instance, a singleton, or a list built from the contents array.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableListBuilder extends ListBuilder {

    @Override // ListBuilder
    public final ListBuilder add(Object obj) {
        obj.getClass();
        addElement(obj);
        return this;
    }

    public final ImmutableList build() {
        int i = this.size;
        if (i == 0) {
            int flags = ImmutableList.FLAGS;
            return RegularImmutableSet.EMPTY;
        }
        Object[] objArr = this.contents;
        if (i == 1) {
            Object obj = objArr[0];
            Objects.requireNonNull(obj);
            int flags = ImmutableList.FLAGS;
            return new SingletonImmutableList(obj);
        }
        ImmutableList immutableList = ImmutableList.fromArray(i, objArr);
        // After fromArray, the builder's size follows the built list, and forceCopy is set because
        // the contents array was handed to fromArray.
        this.size = immutableList.size();
        forceCopy = true;
        return immutableList;
    }

    public ImmutableListBuilder(int i) {
        super(i);
    }
}
