package unnamed

/** The elements of [sequence] for which [predicate] gives [sendWhen]. */
class FilteringSequence<T>(
    private val sequence: Sequence<T>,
    private val sendWhen: Boolean,
    private val predicate: (T) -> Any?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = sequence.filter { predicate(it) == sendWhen }.iterator()
}
