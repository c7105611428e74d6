package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A design token's colours as the service sends them: an object of colour name to colour value. */
object UserPresetColorsSerializer : KSerializer<RtkColors> {
    private val map = MapSerializer(String.serializer(), String.serializer())

    override val descriptor: SerialDescriptor get() = map.descriptor

    override fun serialize(encoder: Encoder, value: RtkColors) = encoder.encodeSerializableValue(map, value.colors)

    override fun deserialize(decoder: Decoder): RtkColors = RtkColors(decoder.decodeSerializableValue(map))
}
