package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchBlock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withContext as withContextBlock

// The names the transport's event collector, its handler's steps and the SFU event handler give
// to a data channel's pieces: the channel (DataChannelHandler), the router that joins its message
// pieces and answers on it, and its whole messages.
typealias MediaDataChannel = DataChannelHandler
typealias MessageAssembler = DataChannelRouter
typealias DataChannel = DataChannelRouter
typealias DataChannelMessage = DcMessage
typealias DataChannelPayload = DataChannelMessageEvent
typealias TaskLambda = MultiCaseContinuation

/** Handler event: a message arrived on a data channel; [data] holds "channel" and "message" (its text). */
class DataChannelMessageEvent(@JvmField val data: Map<String, Any?>)

/** Handler event: a data channel's state changed. */
class DataChannelEvent

/** A message event as the handler's flow carries it. */
fun DataChannelEvent(event: DataChannelMessageEvent) = MediaSignal(event)

/** Transport event: one of its data channels changed state. */
class DataChannelUpdate

/** The transport event of a whole message: [data] holds the channel's router and the parsed message. */
fun DataChannelMessage(data: Map<String, Any?>) = DataChannelMessagePayload(data)

/** A piece of a message: the whole message once every piece has arrived, else null. */
fun DataChannelRouter.addChunk(chunk: ChunkMessage): DcMessage? = onMessage(chunk)

val DataChannelRouter.label: String
    get() = transport.label()

/** The message's `_bolt` header, null without one. */
val DcMessage.request: BoltHeader?
    get() = parseBolt()

/** The message with the request id in its `_bolt` header, as a response. */
fun createMessage(requestId: String, message: DcMessage): DcMessage = TaskQueue.withId(requestId, message)

/** Data-channel bytes as text. */
fun decodeBytes(bytes: ByteArray): String = String(bytes, kotlin.text.Charsets.UTF_8)

/** Answers the request on the channel with the message, from the main thread. */
internal suspend fun DataChannelRouter.reply(requestId: String, message: DcMessage) {
    withContext(Dispatchers.Main, SuspendStepLambda(requestId, message, this, null, 3))
}

/** Answers the request on the channel with the error, from the main thread. */
internal suspend fun DataChannelRouter.replyError(requestId: String, error: Exception) {
    withContext(Dispatchers.Main, SuspendStepLambda(error, requestId, this, null, 4))
}

/** Runs a MultiCaseContinuation case in the context, as the block of withContext. */
suspend fun withContext(context: CoroutineContext, block: MultiCaseContinuation): Any? =
    withContextBlock(context, block as suspend CoroutineScope.() -> Any?)

/** Launches a MultiCaseContinuation case in the scope. */
fun CoroutineScope.launch(block: MultiCaseContinuation): Job =
    launchBlock(block = block as suspend CoroutineScope.() -> Unit)
