package unnamed

/** A parse branch still to try: its output so far, its parser and where it is in the input. */
class ParserState<Output>(
    @JvmField val output: Output,
    @JvmField val parserStructure: SecondaryBuilder,
    @JvmField val inputPosition: Int
)
