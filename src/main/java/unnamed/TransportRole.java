package unnamed;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import kotlin.jvm.internal.Reflection;

/**
 * Which side of the SFU connection a session description belongs to (wire values 0 and 1).
 */
public enum TransportRole implements WireEnum {
    PUBLISHER(0),
    SUBSCRIBER(1);

    public static final ProtoAdapter ADAPTER = new EnumVarintAdapter(Reflection.getOrCreateKotlinClass(TransportRole.class), PUBLISHER) {
        @Override
        public WireEnum fromValue(int value) {
            return TransportRole.fromValue(value);
        }
    };

    private final int value;

    TransportRole(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * The constant with this wire value, or null.
     */
    public static TransportRole fromValue(int value) {
        for (TransportRole constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
