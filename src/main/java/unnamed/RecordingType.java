package unnamed;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import kotlin.jvm.internal.Reflection;

/**
 * Type of a RecordingEvent. Only the proto3 zero value is known here.
 */
public enum RecordingType implements WireEnum {
    RECORDING_TYPE_UNSPECIFIED(0);

    public static final ProtoAdapter ADAPTER = new EnumVarintAdapter(Reflection.getOrCreateKotlinClass(RecordingType.class), RECORDING_TYPE_UNSPECIFIED) {
        @Override
        public WireEnum fromValue(int value) {
            return RecordingType.fromValue(value);
        }
    };

    private final int value;

    RecordingType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * The constant with this wire value, or null.
     */
    public static RecordingType fromValue(int value) {
        for (RecordingType constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
