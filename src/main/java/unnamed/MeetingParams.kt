package unnamed

/**
 * What a meeting is initialised with: the participant's [authToken], whether audio and video
 * start enabled, the service's base url (its domain), and the client plugins to attach.
 */
open class MeetingParams(
    @JvmField val authToken: String,
    val audioEnabled: Boolean,
    val videoEnabled: Boolean,
    val baseUrl: String,
) {
    var plugins: List<Any> = emptyList()

    val baseDomain: String get() = baseUrl
}
