package unnamed

/** What decoding a participant's auth token gave. */
sealed class TokenDecodeResult

/** The token's claims that the meeting reads: [value] is (organization id, meeting id), and [participantId]. */
class TokenDecodeSuccess(val value: Pair<String, String>, val participantId: String?) : TokenDecodeResult()

/** The token could not be read, for the reason in [message]. */
class TokenDecodeFailure(val message: String) : TokenDecodeResult()
