package unnamed

/** Errors of the collection helpers. */
object CollectionErrors {
    /** The error for an element that the collection was not expected to hold (the iterator's next). */
    fun unexpectedElement(iterator: Iterator<*>): Throwable = IllegalStateException("Unexpected element: ${iterator.next()}")
}
