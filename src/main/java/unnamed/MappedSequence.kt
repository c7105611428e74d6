package unnamed

/** The elements of [sequence] mapped by [transform] ([kind] 1: each one in turn). */
class MappedSequence<T, R>(private val transform: (T) -> R, private val kind: Int, private val sequence: Sequence<T>) : Sequence<R> {
    override fun iterator(): Iterator<R> = sequence.map(transform).iterator()
}
