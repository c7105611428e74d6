package unnamed

/**
 * The meeting's media config that the init fetches beside the participant details: the ICE servers
 * its transports are set up with (empty when the prefetch fails; they are fetched again later).
 */
@Suppress("UNCHECKED_CAST")
suspend fun ApiClient.fetchMeetingConfig(): List<Any> = MultiSuspendLambda(3, this).invokeSuspend() as List<Any>
