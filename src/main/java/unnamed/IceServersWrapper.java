/*
 * Serializable model that wraps a list of ICE server entries, with equality and hashing based on
 * that list alone. The constructor takes the serializer's field-presence bitmask and rejects input
 * without iceServers.
 */
package unnamed;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.util.List;

@Serializable
public final class IceServersWrapper {
    public static final Companion Companion = new Companion();
    /**
     * Lazily built serializers, one per property, made by SerializerFactory 4. PUBLICATION mode
     * lets threads race to build one but keeps the first result.
     */
    public static final Lazy[] serializers;
    public final List iceServers;

    static {
        SerializerFactory factory = new SerializerFactory(4);

        serializers = new Lazy[] {
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory)
        };
    }

    @SuppressWarnings("unchecked")
    public static KSerializer<IceServersWrapper> serializer() {
        return (KSerializer<IceServersWrapper>) (KSerializer) IceServersWrapperSerializer.INSTANCE;
    }

    public IceServersWrapper(int flags, List iceServers) {
        // Bit 0 marks iceServers as present. For example, flags 1 stores the list, and flags 0
        // throws a missing-field exception.
        if (1 == (flags & 1)) {
            this.iceServers = iceServers;
        } else {
            PluginExceptionsKt.throwMissingFieldException(flags, 1, IceServersWrapperSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IceServersWrapper)) {
            return false;
        }
        IceServersWrapper wrapper = (IceServersWrapper) o;

        if (!ObjectsUtil.equal(iceServers, wrapper.iceServers)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return iceServers.hashCode();
    }

    @Override
    public final String toString() {
        return "IceServersWrapper(iceServers=" + iceServers + ")";
    }
}
