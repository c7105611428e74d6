package unnamed

import com.squareup.wire.Message
import okio.ByteString

/**
 * SFU signalling message (proto3): the local participant's audio activity, sent without a reply.
 * No caller sets a field of it yet; only unknown fields are carried.
 */
class AudioActivity(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AudioActivity, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated for this message")

    override fun equals(other: Any?): Boolean = other is AudioActivity && ADAPTER.sameFields(this, other)

    override fun hashCode(): Int = ADAPTER.fieldsHash(this)

    override fun toString(): String = "AudioActivity()"

    companion object {
        @JvmField
        val ADAPTER = SfuMessageAdapter(AudioActivity::class, emptyList()) { _, unknownFields -> AudioActivity(unknownFields) }
    }
}
