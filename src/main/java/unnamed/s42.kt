package unnamed

/** Sequence helpers: S the elements as a list. */
object s42 {
    @JvmStatic
    fun <T> S(sequence: Sequence<T>): List<T> = sequence.toList()
}
