package unnamed

/**
 * A date-time format printed as [mainFormat] that parses [mainFormat] or any of [formats], tried
 * in that order.
 */
class AlternativesParsingFormatStructure(
    @JvmField val mainFormat: ChannelEvent,
    @JvmField val formats: List<ChannelEvent>
) : ChannelEvent {
    override fun formatter(): PrimaryBuilder = mainFormat.formatter()

    override fun parser(): SecondaryBuilder =
        SecondaryBuilder(ArrayList<Any?>(), ArrayList<Any?>().apply {
            add(mainFormat.parser())
            for (format in formats) add(format.parser())
        })
}
