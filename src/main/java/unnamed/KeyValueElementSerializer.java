/*
 * Serializes a map through kotlinx's MapSerializer, built from the given key and value
 * serializers. The descriptor, encoding and decoding all forward to that delegate, so formats see
 * an ordinary map.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Serializer of a key-value structure by its element serializers; kind 1 is a map (LinkedHashMap). */
public final class KeyValueElementSerializer implements KSerializer {
    public final int kind;
    private final KSerializer delegate;

    public KeyValueElementSerializer(KSerializer keySerializer, KSerializer valueSerializer, int kind) {
        // Any kind other than 1 fails at construction, so every built instance holds the map
        // delegate.
        if (kind != 1) {
            throw new IllegalArgumentException("No key-value serializer " + kind);
        }
        this.kind = kind;
        this.delegate = BuiltinSerializersKt.MapSerializer(keySerializer, valueSerializer);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        delegate.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return delegate.deserialize(decoder);
    }
}
