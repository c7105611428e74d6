package unnamed

/**
 * A marker object compared by identity (a coroutine resume token and the like), named for
 * debugging; [kind] and [flag] are the two values its creator passes with the name.
 */
class NamedSymbol(@JvmField val symbol: String, @JvmField val kind: Int, @JvmField val flag: Boolean) {
    override fun toString(): String = "<$symbol>"
}
