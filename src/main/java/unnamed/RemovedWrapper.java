/*
 * Holds one LockFreeLinkedListNode, and toString renders it as Removed[...] around the node's own
 * string.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedWrapper {
    public final LockFreeLinkedListNode payload;

    public RemovedWrapper(LockFreeLinkedListNode payload) {
        this.payload = payload;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Removed[" + this.payload + "]";
    }
}
