package unnamed

/** A text cut into a sequence of parts; kind 2 gives its lines. */
class TextSequences(private val kind: Int, private val text: CharSequence) : Sequence<String> {
    override fun iterator(): Iterator<String> = when (kind) {
        2 -> text.lineSequence().iterator()
        else -> sequenceOf(text.toString()).iterator()
    }
}
