/*
 * Runs one SfuCommand for the client: variant 0 sends it through producerSession, and any other
 * variant hands it to commandQueue wrapped in a MapUpdateCoroutine.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FlushCoroutine(
    private val host: RealtimeKitSfuClient,
    private val action: SfuCommand,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                host.producerSession.send(action)
            }

            else -> {
                host.commandQueue.execute(MapUpdateCoroutine(action, null, 1))
            }
        }
    }
}
