package unnamed

/** Iterates the elements of [array] from the first. */
class ArrayIterator<T>(@JvmField val array: Array<T>) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): T {
        if (index >= array.size) throw NoSuchElementException("index $index of ${array.size}")
        return array[index++]
    }
}
