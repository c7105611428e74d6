package unnamed

/** Sequence helpers: S the elements as a list. */
object SequenceHelpers {
    @JvmStatic
    fun <T> S(sequence: Sequence<T>): List<T> = sequence.toList()
}
