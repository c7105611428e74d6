package unnamed;

import java.util.List;

@Serializable2
public final class IceServersWrapper {
    public static final Companion Companion = new Companion();
    public static final nw0[] serializers;
    public final List iceServers;

    static {
        SerializerFactory factory = new SerializerFactory(4);

        serializers = new nw0[] {
                Checks.lazy(qw0.PUBLICATION, factory)
        };
    }

    public IceServersWrapper(int flags, List iceServers) {
        // Bit 0 of flags records whether iceServers was present. If it is clear, missingField
        // reports it with the descriptor and construction does not finish normally.
        if (1 == (flags & 1)) {
            this.iceServers = iceServers;
        } else {
            SerialErrors.missingField(flags, 1, IceServersWrapperSerializer.INSTANCE.getDescriptor());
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
