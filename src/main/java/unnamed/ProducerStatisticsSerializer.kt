/*
 * Maps ProducerStatistics to a JSON object and back through JsonModelSerializer, with the two
 * stats lists handled by the model's own child serializers.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Serializer of ProducerStatistics, `{"producerId", "videoStats": [...], "audioStats": [...]}`; absent fields take their defaults. */
@Suppress("UNCHECKED_CAST")
object ProducerStatisticsSerializer : KSerializer<ProducerStatistics> by JsonModelSerializer(
    "com.mireto.realtimekit.internal.callstats.models.ProducerStatistics",
    {
        /**
         * Both lists are encoded with the same child serializers, indices 1 and 2, that decoding
         * uses.
         */
        JsonObject(mapOf(
            "producerId" to JsonPrimitive(it.producerId),
            "videoStats" to JsonModelSerializer.encode(it.videoStats, ProducerStatistics.childSerializers[1].value as KSerializer<List<*>>),
            "audioStats" to JsonModelSerializer.encode(it.audioStats, ProducerStatistics.childSerializers[2].value as KSerializer<List<*>>)
        ))
    },
    {
        // Bit 0 marks producerId, bit 1 videoStats and bit 2 audioStats; an object holding only
        // producerId and audioStats gives 1 | 4 = 5 for the constructor.
        val seen = (if (it.containsKey("producerId")) 1 else 0) or (if (it.containsKey("videoStats")) 2 else 0) or (if (it.containsKey("audioStats")) 4 else 0)
        // A missing list key yields null through ?.let instead of a decode call.
        ProducerStatistics(seen, JsonModelSerializer.string(it, "producerId"),
            it["videoStats"]?.let { v -> JsonDefaults.codec.decodeFromJsonElement(ProducerStatistics.childSerializers[1].value as KSerializer<List<*>>, v) },
            it["audioStats"]?.let { v -> JsonDefaults.codec.decodeFromJsonElement(ProducerStatistics.childSerializers[2].value as KSerializer<List<*>>, v) })
    }
)
