package unnamed

/** The colours of a design token: colour name to colour value ("#rrggbb"). */
data class RtkColors(val colors: Map<String, String>)
