/*
 * Maps producer kinds to their wire values, 0 for AUDIO and 1 for VIDEO, and back again through
 * fromValue, which the adapter's own fromValue calls.
 */
package unnamed;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import kotlin.jvm.internal.Reflection;

/**
 * Kind of a producer in a ProducerState: audio or video.
 */
public enum ProducerKind implements WireEnum {
    AUDIO(0),
    VIDEO(1);

    public static final ProtoAdapter ADAPTER = new EnumVarintAdapter(Reflection.getOrCreateKotlinClass(ProducerKind.class), AUDIO) {
        @Override
        public WireEnum fromValue(int value) {
            return ProducerKind.fromValue(value);
        }
    };

    private final int value;

    ProducerKind(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * The constant with this wire value, or null.
     */
    public static ProducerKind fromValue(int value) {
        // A linear scan over both constants: 1 gives VIDEO, while an unknown value such as 2 gives
        // null.
        for (ProducerKind constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
