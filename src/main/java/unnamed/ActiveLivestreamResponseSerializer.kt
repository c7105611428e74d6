package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.json.JsonObject

/** Serializer of ActiveLivestreamResponse, `{"data": {...}}`; a missing `data` fails the constructor's check. */
object ActiveLivestreamResponseSerializer : KSerializer<ActiveLivestreamResponse> by JsonModelSerializer(
    "ActiveLivestreamResponse",
    { JsonObject(mapOf("data" to JsonModelSerializer.encode(it.data, ActiveLivestreamData.serializer()))) },
    { ActiveLivestreamResponse(if (it.containsKey("data")) 1 else 0, JsonModelSerializer.decode(it, "data", ActiveLivestreamData.serializer())) }
) {
    // Element 0 is what the constructor's missing-field check names.
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ActiveLivestreamResponse") {
        element("data", JsonObject.serializer().descriptor)
    }
}
