/*
 * Walks a Job3's current state lazily: a ChildNode state gives its single child job, and an
 * incomplete state with a list is traversed node by node.
 */
package unnamed

class NodeWalker(private val owner: Job3) {

    // Yields the child jobs attached to the owner's current state.
    fun walk(): Sequence<Job3> = sequence {
        when (val node = Job3.STATE_UPDATER.get(owner)) {
            is ChildNode -> {
                yield(node.childJob)
            }
            is IncompleteState -> {
                val list = node.list ?: return@sequence
                var cursor = ListNode.NEXT_UPDATER.get(list) as ListNode
                // The list object is the loop's sentinel, so reaching it again means every node
                // was visited; nodes other than ChildNode are skipped.
                while (cursor != list) {
                    if (cursor is ChildNode) {
                        yield(cursor.childJob)
                    }
                    cursor = cursor.nextNode
                }
            }
        }
    }
}
