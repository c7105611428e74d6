/*
 * Gathers unrelated static helpers in one companion: reading a transport-stream clock field,
 * converting between plain Kotlin values and kotlinx.serialization JSON trees, coroutine delay,
 * cancellation and channel helpers, composing date-time format builders and parsing against them
 * depth-first, media-type and XML attribute parsing, and integer arithmetic. Most helpers stand
 * alone. toJsonElement and toJsonObject call each other to walk nested maps and lists, while
 * toPlainValue and primitiveToValue walk the other way. delayFor rounds through toDelayNanos into
 * delay, which takes its scheduler from getDelay. The format helpers all append to a builder's
 * actualBuilder list, which buildFormat later wraps. The file-level suppressions let the code use
 * internal kotlinx classes such as CancellableContinuationImpl and SerialDescriptorForNullable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.util.Log
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.SerialDescriptorForNullable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonLiteral
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

open class MediaUtils {
    companion object {
        @JvmField
        val RESUME_TOKEN = NamedSymbol("RESUME_TOKEN", 7, false)

        @JvmField
        val LOCK = Any()

        @JvmField
        val DEFAULT_SCALING_TYPE = ScalingType.SCALE_ASPECT_FIT

        /**
         * Reads the program clock reference of a transport stream packet, or returns the
         * unset time when the packet has none for [mediaPid].
         */
        @JvmStatic
        fun readTimestamp(packet: ByteArrayHolder, packets: Int, mediaPid: Int): Long {
            // The caller passes the packet's start offset in the packets argument, and every later
            // read moves forward from there.
            packet.setPosition(packets)
            // Four header bytes plus at least the adaptation length byte must remain, or the
            // packet is rejected before anything is read.
            if (packet.bytesLeft() < 5) return -9223372036854775807L
            val header = packet.readInt()
            // Bit 0x800000 of the 32-bit header must be clear, or no value is read.
            if (header and 0x800000 != 0) return -9223372036854775807L
            // The 13 bits under mask 0x1FFF00, shifted down by 8, give the stream id compared with
            // mediaPid.
            val pid = (header and 0x1FFF00) shr 8
            if (pid != mediaPid) return -9223372036854775807L
            // Bit 0x20 of the header's last byte must be set, or there is nothing to read and the
            // unset time is returned.
            val bodyStart = (header and 0x20) != 0
            if (!bodyStart) return -9223372036854775807L
            // The next byte is a length; anything under 7 cannot hold the flag byte plus six value
            // bytes.
            if (packet.readUnsignedByte() < 7) return -9223372036854775807L
            if (packet.bytesLeft() < 7) return -9223372036854775807L
            val flags = packet.readUnsignedByte()
            // Only flag bit 0x10 marks that the six bytes that follow carry the value.
            val mapped = (flags and 0x10) == 16
            if (!mapped) return -9223372036854775807L
            val bytes = ByteArray(6)
            packet.readBytes(bytes, 0, 6)
            val ts0 = bytes[0].toLong() and 0xFF
            val ts1 = bytes[1].toLong() and 0xFF
            val ts2 = bytes[2].toLong() and 0xFF
            val ts3 = bytes[3].toLong() and 0xFF
            val ts4 = bytes[4].toLong() and 0xFF
            // Five bytes give a 33-bit value, and only the top bit of the fifth byte is used, as
            // the lowest bit. For bytes 00 00 00 01 80 the result is (1 shl 1) or (0x80 shr 7) =
            // 3.
            val pts = (ts0 shl 25) or (ts1 shl 17) or (ts2 shl 9) or (ts3 shl 1) or (ts4 shr 7)
            return pts
        }

        /**
         * Converts a value tree to JSON recursively. Unsupported types give null, and in lists and
         * arrays those elements are dropped by mapNotNull, so the array can be shorter than its
         * source. Any exception during conversion also yields null.
         */
        @JvmStatic
        fun toJsonElement(value: Any?): JsonElement? = try {
            when (value) {
                // A Kotlin null becomes JsonNull, not a Kotlin null, so map entries with null
                // values are kept as JSON nulls.
                null -> JsonNull
                is Map<*, *> -> toJsonObject(value)
                is List<*> -> JsonArray(value.mapNotNull { toJsonElement(it) })
                is Array<*> -> JsonArray(value.mapNotNull { toJsonElement(it) })
                is Boolean -> JsonLiteral(value, false, null)
                is String -> JsonPrimitives.fromString(value)
                is Char -> JsonPrimitives.fromString(value.toString())
                is Number -> JsonPrimitives.fromNumber(value)
                else -> null
            }
        } catch (e: Exception) {
            null
        }

        @JvmStatic
        fun <T> singletonSet(singleElement: T): Set<T> = Collections.singleton(singleElement)

        /** Rounds the duration up to whole milliseconds; non-positive durations give 0. */
        @JvmStatic
        fun toDelayNanos(duration: Duration): Long = when (duration.isPositive()) {
            // Adding just under one millisecond before truncating rounds up to the next whole
            // millisecond. For example, 1.5 ms becomes 2.499999 ms and truncates to 2, while
            // exactly 1 ms becomes 1.999999 ms and stays 1. The result is in milliseconds, and
            // delayFor passes it on to delay.
            true -> (duration + 999_999L.toDuration(DurationUnit.NANOSECONDS)).inWholeMilliseconds
            false -> 0L
        }

        /**
         * Keeps the map's iteration order through a LinkedHashMap. For example, mapOf("a" to 1, 2
         * to "b", "c" to Any()) gives {"a":1}: the Int key is skipped and the unsupported value is
         * dropped.
         */
        @JvmStatic
        fun toJsonObject(map: Map<*, *>): JsonObject {
            val content = LinkedHashMap<String, JsonElement>()
            for ((key, value) in map) {
                // JSON object keys must be strings, so entries with any other key type, including
                // null, are silently left out rather than converted.
                if (key !is String) continue
                val element = toJsonElement(value)
                if (element != null) {
                    content[key] = element
                }
            }
            return JsonObject(content)
        }

        @JvmStatic
        fun initDefaults() {
            MapUtils.build(MapUtils.newBuilder().apply { putAll(DefaultValues.map) })
        }

        /**
         * Sends element from non-suspending code, blocking the calling thread only when an
         * immediate send is not possible.
         */
        @JvmStatic
        fun <E> sendBlocking(channel: SendChannel<E>, element: E) {
            // trySend neither suspends nor throws, so a full buffer or a closed channel shows up
            // only as a failed result.
            val result = channel.trySend(element)
            if (result.holder !is ChannelResult.Failed) {
                return
            }
            // Only after a failed trySend does the thread block, inside runBlocking, until the
            // suspending send completes.
            runBlocking(EmptyCoroutineContext) {
                // runCatching turns an exception from send, such as one from a closed channel,
                // into a ChannelResult instead of letting it leave this method.
                val sent = runCatching { channel.send(element) }
                if (sent.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed<Unit>(sent.exceptionOrNull())
            }
        }

        @JvmStatic
        fun unparcelWithClassLoader(bundle: Bundle?): Bundle? {
            if (bundle == null) return null
            // The class loader is set before the bundle is first read, so parcelable classes
            // inside it are resolved through this class's loader.
            bundle.classLoader = MediaUtils::class.java.classLoader
            return try {
                // Touching the bundle forces it to unparcel.
                bundle.isEmpty
                bundle
            } catch (e: BadParcelableException) {
                Log.e("MediaSessionCompat", "Could not unparcel the data.")
                null
            }
        }

        @JvmStatic
        fun newDetachedJob(): DetachedJob = DetachedJob(null)

        /**
         * Runs each alternative lambda on its own fresh builder, then the primary one, and adds
         * all of them as a single alternatives node to builder. The alternatives keep their array
         * order, and builder itself gets only the one combined node.
         */
        @JvmStatic
        fun alternativeParsing(
            builder: FormatBuilder,
            alternatives: Array<(FormatBuilder) -> Unit>,
            primary: (FormatBuilder) -> Unit
        ) {
            val others = ArrayList<ConcatenatedFormatStructure>(alternatives.size)
            for (alternative in alternatives) {
                // A fresh empty builder per lambda keeps each alternative's structures apart from
                // the others and from the outer builder.
                val empty = builder.createEmpty()
                alternative.invoke(empty)
                val structure = empty.actualBuilder
                others.add(ConcatenatedFormatStructure(structure.list))
            }
            val main = builder.createEmpty()
            primary.invoke(main)
            val mainStructure = main.actualBuilder
            val concatenated = ConcatenatedFormatStructure(mainStructure.list)
            builder.actualBuilder.add(AlternativesParsingFormatStructure(concatenated, others))
        }

        /**
         * Builds format on a fresh builder and appends it to builder as an optional section
         * together with the onZero text.
         */
        @JvmStatic
        fun optional(builder: FormatBuilder, onZero: String, format: (FormatBuilder) -> Unit) {
            val target = builder.actualBuilder
            val empty = builder.createEmpty()
            format.invoke(empty)
            val structure = empty.actualBuilder
            val concatenated = ConcatenatedFormatStructure(structure.list)
            target.add(OptionalFormatStructure(onZero, concatenated))
        }

        /** Suspends until the calling coroutine is cancelled. */
        @JvmStatic
        suspend fun awaitCancellation(): Nothing = suspendCoroutineUninterceptedOrReturn { continuation ->
            // Resume mode 1: cancellable.
            val cancellable = CancellableContinuationImpl<Nothing>(continuation.intercepted(), 1)
            // Must run before getResult so that the continuation is linked to the coroutine's job
            // and cancellation can resume it.
            cancellable.initCancellability()
            // Nothing ever resumes this continuation normally, so the coroutine stays suspended
            // until cancellation resumes it with an exception.
            cancellable.getResult()
        }

        @JvmStatic
        fun buildFormat(builder: FormatBuilder): CachedFormatStructure =
            CachedFormatStructure(builder.actualBuilder.list)

        /**
         * A cause that already is a CancellationException is passed through unchanged. Any other
         * cause, or null, is wrapped in a new CancellationException carrying the fixed message.
         */
        @JvmStatic
        fun cancelConsumed(channel: ReceiveChannel<*>, cause: Throwable?) {
            val cancellation = cause as? CancellationException
            channel.cancel(cancellation ?: CancellationException("Channel was consumed, consumer had failed", cause))
        }

        /** Initial hash map capacity that holds [expectedSize] entries without resizing. */
        @JvmStatic
        fun capacity(expectedSize: Int): Int {
            // Small sizes get one extra slot. For example, 0 gives 1 and 2 gives 3, and a negative
            // size is rejected by checkNonNegative.
            if (expectedSize < 3) {
                ArgumentChecks.checkNonNegative(expectedSize, "expectedSize")
                return expectedSize + 1
            }
            if (expectedSize < 1073741824) {
                // Divides by the 0.75 load factor and rounds up. For example, 12 gives 16 and 13
                // gives 18 (17.33 rounded up).
                return Math.ceil(expectedSize / 0.75).toInt()
            }
            // From 2^30 upward the computed size would no longer fit a normal capacity, so the
            // largest Int is returned.
            return Int.MAX_VALUE
        }

        @JvmStatic
        fun chars(builder: FormatBuilder, value: String) {
            builder.actualBuilder.add(ConstantFormatStructure(value))
        }

        @JvmStatic
        @Throws(ContainerParseException::class)
        fun checkInput(message: String?, expression: Boolean) {
            if (!expression) {
                throw ContainerParseException.create(null, message)
            }
        }

        @JvmStatic
        fun checkedAdd(x: Int, y: Int): Int {
            // The sum is computed in Long, where it cannot overflow. It is then compared with its
            // Int narrowing, so for example Int.MAX_VALUE + 1 = 2147483648 narrows to -2147483648
            // and throws.
            val result = x.toLong() + y
            val narrowed = result.toInt()
            if (result != narrowed.toLong()) {
                throw ArithmeticException("overflow: checkedAdd($x, $y)")
            }
            return narrowed
        }

        @JvmStatic
        suspend fun delay(timeMillis: Long) {
            // Zero and negative delays return at once without suspending, so there is no
            // cancellation check either.
            if (timeMillis > 0L) {
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    // Resume mode 1: cancellable.
                    val cancellable = CancellableContinuationImpl<Unit>(continuation.intercepted(), 1)
                    cancellable.initCancellability()
                    // Long.MAX_VALUE is never scheduled, so such a delay suspends until the
                    // coroutine is cancelled.
                    if (timeMillis < Long.MAX_VALUE) {
                        // The delay implementation comes from the context's dispatcher when it has
                        // one; otherwise getDelay falls back to DefaultDelay.
                        getDelay(cancellable.context).scheduleResumeAfterDelay(timeMillis, cancellable)
                    }
                    cancellable.getResult()
                }
            }
        }

        @JvmStatic
        suspend fun delayFor(duration: Duration) {
            delay(toDelayNanos(duration))
        }

        /**
         * Reverses toJsonElement into Kotlin maps, lists and primitive values, recursing into
         * nested objects and arrays. A LinkedHashMap keeps the object's key order.
         */
        @JvmStatic
        fun toPlainValue(element: JsonElement): Any? = when (element) {
            is JsonNull -> null
            is JsonPrimitive -> primitiveToValue(element)
            is JsonObject -> {
                val map = LinkedHashMap<String, Any?>()
                for (entry in element.entries) {
                    map[entry.key] = toPlainValue(entry.value)
                }
                map
            }
            is JsonArray -> {
                val list = ArrayList<Any?>()
                for (item in element.content) {
                    list.add(toPlainValue(item))
                }
                list
            }
        }

        @JvmStatic
        fun dimensionsForQuality(quality: String): Resolution {
            // Matching is exact and case-sensitive, so "HD" or " hd" takes the fallback path
            // below.
            when (quality) {
                "hd" -> return Resolution(1280, 720)
                "fhd" -> return Resolution(1920, 1080)
                "uhd" -> return Resolution(3840, 2160)
                "vga" -> return Resolution(640, 480)
                "qvga" -> return Resolution(320, 240)
            }
            AppLog.warn(VideoSettings.TAG, "dimensionsForQuality: unknown quality '$quality', falling back to hd")
            // The recursion always hits the "hd" branch, so it is at most one level deep and gives
            // 1280x720.
            return dimensionsForQuality("hd")
        }

        @JvmStatic
        fun mapEquals(map: Map<*, *>, other: Any?): Boolean {
            // Equal references short-circuit; otherwise two maps are equal when their entry sets
            // are equal, whatever their implementation classes.
            if (map === other) return true
            if (other is Map<*, *>) {
                return map.entries == other.entries
            }
            return false
        }

        /**
         * Merges the given context, capacity and overflow strategy into [flow],
         * returning [flow] itself when nothing changes.
         */
        @JvmStatic
        fun <T> fuse(
            flow: ChannelFlowOperatorImpl<T>,
            context: CoroutineContext = EmptyCoroutineContext,
            capacity: Int = -3,
            onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
        ): Flow<T> {
            // In CoroutineContext.plus, elements on the right replace those with the same key on
            // the left, so the flow's own context elements win over the ones passed in.
            val newContext = context.plus(flow.context)
            var newCapacity = capacity
            var newOverflow = onBufferOverflow
            // Capacities are combined only under SUSPEND. With any other strategy, the requested
            // capacity and strategy replace the flow's own.
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                // -3: optional channel, -2: buffered channel.
                if (flow.capacity != -3) {
                    if (capacity != -3) {
                        if (flow.capacity != -2) {
                            if (capacity != -2) {
                                // Two concrete capacities add up. For example, a flow capacity of
                                // 2 plus a requested 3 gives 5, and a sum that overflows to a
                                // negative number is clamped to Int.MAX_VALUE. If the flow has -2,
                                // the requested capacity is kept. If the request has -2 and the
                                // flow has a concrete capacity, the flow's capacity is kept.
                                newCapacity = capacity + flow.capacity
                                if (newCapacity < 0) {
                                    newCapacity = Int.MAX_VALUE
                                }
                            } else {
                                newCapacity = flow.capacity
                            }
                        }
                    } else {
                        newCapacity = flow.capacity
                    }
                }
                // Under SUSPEND, the flow's existing overflow strategy is kept.
                newOverflow = flow.onBufferOverflow
            }
            // Returning the same instance when nothing changed avoids wrapping the flow in another
            // operator.
            if (newContext == flow.context && newCapacity == flow.capacity && newOverflow == flow.onBufferOverflow) {
                return flow
            }
            return ChannelFlowOperatorImpl(flow.flow, newContext, newCapacity, newOverflow)
        }

        @JvmStatic
        fun parseMediaType(string: String): MediaType {
            val typeSubtype = MediaType.TYPE_SUBTYPE.matcher(string)
            // lookingAt matches only at the start of the string and does not require the whole
            // string to match; the rest is parsed as parameters below.
            if (!typeSubtype.lookingAt()) {
                throw IllegalArgumentException("No subtype found for: \"$string\"")
            }
            // Type and subtype are lowercased with Locale.US, so the result does not depend on the
            // device locale. Parameter names and values keep their case.
            val type = typeSubtype.group(1).lowercase(Locale.US)
            val subtype = typeSubtype.group(2).lowercase(Locale.US)
            val parameterNamesAndValues = ArrayList<String?>()
            val parameter = MediaType.PARAMETER.matcher(string)
            var position = typeSubtype.end()
            while (position < string.length) {
                // Each parameter match is limited to start where the previous one ended, so
                // parameters are consumed strictly left to right with no gaps.
                parameter.region(position, string.length)
                if (!parameter.lookingAt()) {
                    throw IllegalArgumentException(
                        "Parameter is not formatted correctly: \"${string.substring(position)}\" for: \"$string\""
                    )
                }
                val name = parameter.group(1)
                // A match without a name group advances the position without recording a pair.
                if (name == null) {
                    position = parameter.end()
                    continue
                }
                val token = parameter.group(2)
                val value = when {
                    token == null -> parameter.group(3)
                    // A single-quoted token longer than two characters loses its quotes, so 'abc'
                    // becomes abc, while '' stays as written. The third group is used when the
                    // second did not match.
                    token.startsWith("'") && token.endsWith("'") && token.length > 2 ->
                        token.substring(1, token.length - 1)
                    else -> token
                }
                // Names and values go into one flat list in alternating order, and duplicate names
                // are kept.
                parameterNamesAndValues.add(name)
                parameterNamesAndValues.add(value)
                position = parameter.end()
            }
            return MediaType(string, type, subtype, parameterNamesAndValues.toTypedArray())
        }

        /**
         * Scans the current element's attributes in order and returns the first exact,
         * case-sensitive name match, or null when none matches.
         */
        @JvmStatic
        fun getAttributeValue(parser: XmlPullParser, attributeName: String): String? {
            val attributeCount = parser.attributeCount
            for (i in 0 until attributeCount) {
                if (parser.getAttributeName(i) == attributeName) {
                    return parser.getAttributeValue(i)
                }
            }
            return null
        }

        /**
         * Unwraps nullable descriptors recursively until a contextual descriptor yields its class;
         * any other descriptor gives null.
         */
        @JvmStatic
        fun capturedKClass(descriptor: SerialDescriptor): KClass<*>? = when (descriptor) {
            is ContextDescriptor -> descriptor.kClass
            is SerialDescriptorForNullable -> capturedKClass(descriptor.original)
            else -> null
        }

        @JvmStatic
        fun getDelay(context: CoroutineContext): Delay {
            // The dispatcher is the context's ContinuationInterceptor; it is used only if it also
            // implements Delay.
            val element = context[ContinuationInterceptor]
            val delay = element as? Delay
            return delay ?: DefaultDelay
        }

        /** The value of a JSON literal, as primitiveToValue reads it. */
        @JvmStatic
        fun parseJsonLiteral(primitive: JsonPrimitive): Any? = primitiveToValue(primitive)

        /** A date-time format builder's alternative-parsing section, as alternativeParsing adds it. */
        @JvmStatic
        fun sendBatch(builder: FormatBuilder, alternatives: Array<(FormatBuilder) -> Unit>, primary: (FormatBuilder) -> Unit) =
            alternativeParsing(builder, alternatives, primary)

        /** A date-time format builder's fixed text, as chars adds it. */
        @JvmStatic
        fun sendText(builder: FormatBuilder, value: String) = chars(builder, value)

        /** A date-time format builder's optional section, as optional adds it. */
        @JvmStatic
        fun postPayload(builder: FormatBuilder, onZero: String, format: (FormatBuilder) -> Unit) =
            optional(builder, onZero, format)

        /**
         * Gives JSON strings as String, true and false as Boolean, and numbers as the narrowest
         * fitting type.
         */
        @JvmStatic
        fun primitiveToValue(primitive: JsonPrimitive): Comparable<*>? {
            // A quoted primitive stays a String even when it looks numeric, so "5" in quotes gives
            // "5", not 5.
            if (primitive.isString) return primitive.content
            val asBoolean = JsonPrimitives.booleanOrNull(primitive)
            if (asBoolean != null) return asBoolean
            // Text the lexer cannot read as an integer, such as 1.5, makes it throw; that is
            // caught and parsed gives null. For example, 42 gives Int 42, 3000000000 gives the
            // parsed Long, and 1.5 gives Double 1.5.
            val parsed = try {
                NumberLexer(primitive.content).readNumber()
            } catch (e: JsonReadException) {
                null
            }
            // The order of the checks fixes the result type. Integers that fit in Int come back as
            // Int, other integers as Long, while other numbers that parse as Double come back as Double.
            val asInt = if (parsed != null && parsed >= Int.MIN_VALUE && parsed <= Int.MAX_VALUE) parsed.toInt() else null
            if (asInt != null) return asInt
            if (parsed != null) return parsed
            val asDouble = primitive.content.toDoubleOrNull()
            if (asDouble != null) return asDouble
            val asFloat = primitive.content.toFloatOrNull()
            if (asFloat != null) return asFloat
            val asLong = try {
                NumberLexer(primitive.content).readNumber()
            } catch (e: JsonReadException) {
                null
            }
            if (asLong != null) return asLong
            return try {
                JsonPrimitives.intValue(primitive).toUInt()
            } catch (e: NumberFormatException) {
                null
            }
        }

        /** Last element of the progression from [start] to [end] with the given [step]. */
        @JvmStatic
        fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
            // The last element is the largest value not above end that is congruent to start
            // modulo step.
            if (step > 0) {
                if (start < end) {
                    // Kotlin's % takes the sign of the dividend, so each remainder is shifted into
                    // 0 until step before use. For example, start 0, end 10, step 3 gives endMod
                    // 1, startMod 0 and difference 1, so the result is 9.
                    val endRemainder = end % step
                    val endMod = if (endRemainder < 0) endRemainder + step else endRemainder
                    val startRemainder = start % step
                    val difference = (endMod - (if (startRemainder < 0) startRemainder + step else startRemainder)) % step
                    return end - (if (difference < 0) difference + step else difference)
                }
            } else {
                // Reached with step at most 0, so this check rejects exactly a zero step.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                if (start > end) {
                    // For negative steps the mirror case applies. For example, start 10, end 0,
                    // step -3 gives startMod 1 and endMod 0, so the result is 0 + 1 = 1, the last
                    // of 10, 7, 4, 1.
                    val divisor = -step
                    val startRemainder = start % divisor
                    val startMod = if (startRemainder < 0) startRemainder + divisor else startRemainder
                    val endRemainder = end % divisor
                    val difference = (startMod - (if (endRemainder < 0) endRemainder + divisor else endRemainder)) % divisor
                    return (if (difference < 0) difference + divisor else difference) + end
                }
            }
            // An empty progression, where start is already past end in the step's direction, or
            // start equal to end, returns end unchanged.
            return end
        }

        /**
         * Looks only at the parser's current event and does not advance it; the name comparison is
         * case-sensitive.
         */
        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isEndTag(parser: XmlPullParser, name: String): Boolean =
            parser.eventType == XmlPullParser.END_TAG && parser.name == name

        /**
         * Looks only at the parser's current event and does not advance it; the name comparison is
         * case-sensitive.
         */
        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isStartTag(parser: XmlPullParser, name: String): Boolean =
            parser.eventType == XmlPullParser.START_TAG && parser.name == name

        @JvmStatic
        fun <T> arrayIterator(array: Array<T>): ArrayIterator<T> = ArrayIterator(array)

        /**
         * Parses [input] into a copy of [initialContainer], trying the alternatives of
         * [commands] depth-first; throws [ParseException] listing the errors when none matches.
         */
        @JvmStatic
        fun <Output : Copyable<Output>> match(
            commands: ParserStructure<Output>,
            input: String,
            initialContainer: Output
        ): Output {
            // Errors from every failed branch are collected and reported only once all branches
            // are exhausted.
            val errors = ArrayList<ParseError>()
            val parseOptions = arrayListOf(ParserState(initialContainer, commands, 0))
            alternatives@ while (true) {
                // A last-in, first-out list makes the search depth-first.
                val state = parseOptions.removeLastOrNull()
                if (state == null) {
                    // Sorting by position, descending, puts the error that got furthest into the
                    // input first.
                    errors.sortByDescending { it.position }
                    val message = if (errors.size == 1) {
                        "Position " + errors[0].position + ": " + errors[0].message()
                    } else {
                        val builder = StringBuilder(errors.size * 33)
                        errors.joinTo(builder, ", ") { "position ${it.position}: '${it.message()}'" }
                        builder.toString()
                    }
                    throw ParseException(message)
                }
                // Each branch works on its own copy, so operations that fail partway leave no
                // changes in sibling branches.
                val output = state.output.copy()
                var inputPosition = state.inputPosition
                val parserStructure = state.parserStructure
                val operations = parserStructure.operations
                val followedBy = parserStructure.followedBy
                for (ix in operations.indices) {
                    // An operation returns the new input position as an Int on success, or a
                    // ParseError that abandons this branch and moves on to the next saved one.
                    when (val result = parserStructure.operations[ix].consume(output, input, inputPosition)) {
                        is Int -> inputPosition = result
                        is ParseError -> {
                            errors.add(result)
                            continue@alternatives
                        }
                        else -> throw IllegalStateException("Unexpected parse result: $result")
                    }
                }
                // A leaf structure succeeds only if the whole input was consumed. The first leaf
                // that succeeds is returned, even if later branches could also match.
                if (followedBy.isEmpty()) {
                    if (inputPosition == input.length) {
                        return output
                    }
                    errors.add(ParseError(inputPosition) { "There is more input to consume" })
                    continue
                }
                // Pushing in reverse makes followedBy[0] the next state popped, so alternatives
                // are tried in their listed order.
                for (ix in followedBy.indices.reversed()) {
                    parseOptions.add(ParserState(output, followedBy[ix], inputPosition))
                }
            }
        }
    }
}

/** As the SFU client's dispose guard: nothing disposes one, so it stays valid. */
fun MediaUtils.isValid(): Boolean = true
