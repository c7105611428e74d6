package unnamed

/**
 * The steps that turn a fetched transcript into segments, chosen by [kind]: 2 keeps the lines that
 * are not blank, 3 reads a line as a transcript segment (null when it is none).
 */
class TranscriptLambdas(private val kind: Int) : (String) -> Any? {
    override fun invoke(line: String): Any? = when (kind) {
        2 -> line.isNotBlank()
        else -> Operation.findSegment(line, null)
    }
}
