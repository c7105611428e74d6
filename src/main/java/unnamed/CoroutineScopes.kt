package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/** Coroutine helpers of the meeting client. */
object CoroutineScopes {
    /** A deferred that completes (with Unit) when its owner is done, e.g. a transport's close. */
    @JvmStatic fun deferred(): CompletableDeferred<Unit> = CompletableDeferred()

    /** A supervisor scope, to be initialized before use. */
    @JvmStatic fun createSupervisor(): CoroutineScopeCore = CoroutineScopeCore()

    /** Logs the message at debug level. */
    @JvmStatic fun log(message: String) = LogUtil.debug(message)

    /** A descriptor of the kind with the given name and type parameters, and no elements. */
    @OptIn(InternalSerializationApi::class)
    @JvmStatic fun buildSerialDescriptor(name: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor =
        kotlinx.serialization.descriptors.buildSerialDescriptor(name, kind, *typeParameters)

    /** Closes a date-time format builder: the format made of the parts it holds. */
    @JvmStatic fun close(builder: FormatBuilder): CachedFormatStructure = MediaUtils.buildFormat(builder)
}
