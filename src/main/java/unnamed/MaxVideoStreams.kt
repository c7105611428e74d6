package unnamed

/** How many video streams a preset shows at most on a mobile device. */
data class MaxVideoStreams(val mobile: Int) {
    /** The participant grid's tiles a page. */
    val pageSize: Int get() = mobile
}
