package unnamed;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import kotlin.jvm.internal.Reflection;

/**
 * Peer capability sent in JoinRoomRequest (tag 7). Only the proto3 zero value is known here;
 * other wire values stay in the request's unknown fields.
 */
public enum Capability implements WireEnum {
    CAPABILITY_UNSPECIFIED(0);

    public static final ProtoAdapter ADAPTER = new EnumVarintAdapter(Reflection.getOrCreateKotlinClass(Capability.class), CAPABILITY_UNSPECIFIED) {
        @Override
        public WireEnum fromValue(int value) {
            return Capability.fromValue(value);
        }
    };

    private final int value;

    Capability(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * The constant with this wire value, or null.
     */
    public static Capability fromValue(int value) {
        for (Capability constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
