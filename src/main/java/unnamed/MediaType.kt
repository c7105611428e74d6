@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.regex.Pattern

/** Another name callers use for okhttp's media type. */
typealias MediaType = okhttp3.MediaType

private const val TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)"
private const val QUOTED = "\"([^\"]*)\""

/** The type and subtype at the start of a media type, such as text/plain. */
val okhttp3.MediaType.Companion.TYPE_SUBTYPE: Pattern by lazy { Pattern.compile("$TOKEN/$TOKEN") }

/** One parameter after the subtype: its name, and its value as a token or a quoted string. */
val okhttp3.MediaType.Companion.PARAMETER: Pattern by lazy { Pattern.compile(";\\s*(?:$TOKEN=(?:$TOKEN|$QUOTED))?") }

/** The media type with the parameter names and values alternating as parsed. */
fun MediaType(mediaType: String, type: String, subtype: String, parameterNamesAndValues: Array<String?>): okhttp3.MediaType =
    okhttp3.MediaType(mediaType, type, subtype, parameterNamesAndValues.requireNoNulls())
