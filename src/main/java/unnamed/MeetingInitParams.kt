package unnamed

/** What the meeting core is initialised with: the trimmed auth token, the start media and the base url. */
class MeetingInitParams(val authToken: String, val mediaConfig: MeetingMediaConfig, val baseUrl: String) {
    /** The start media, as the SFU init reads them: what its tracks are allowed. */
    @JvmField val mediaPermissions: MeetingMediaConfig = mediaConfig
}
