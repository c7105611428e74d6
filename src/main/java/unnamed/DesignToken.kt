package unnamed

/** The look a preset gives the meeting's UI: colours, corner shape and theme. */
data class DesignToken(val colors: RtkColors?, val borderRadius: CornerShape?, val theme: String?)
