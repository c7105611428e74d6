/*
 * Base protobuf adapter for enums sent as varints. Subclasses map a wire integer to a constant
 * through fromValue, and the adapter reads, writes and sizes each value through its getValue
 * number. Both decode paths read a 32-bit varint and throw UnknownEnumTagException, carrying the
 * number and type, when fromValue returns null.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoReader32;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import java.io.IOException;
import kotlin.reflect.KClass;

public abstract class EnumVarintAdapter extends ProtoAdapter2 {
    public EnumVarintAdapter(KClass kClass, WireEnum identity) {
        super(FieldEncoding.VARINT, kClass, Syntax.PROTO_3, identity);
    }

    public abstract WireEnum fromValue(int i);

    @Override
    public final Object decode(ProtoReader32 fieldReader) throws IOException {
        int readInt32 = fieldReader.readVarint32();
        WireEnum fromValue = fromValue(readInt32);
        if (fromValue != null) {
            return fromValue;
        }
        throw new UnknownEnumTagException(readInt32, getType());
    }

    @Override
    public final Object decode(ProtoReader protoChannel) throws IOException {
        int readInt32 = protoChannel.readVarint32();
        WireEnum fromValue = fromValue(readInt32);
        if (fromValue != null) {
            return fromValue;
        }
        throw new UnknownEnumTagException(readInt32, getType());
    }

    @Override
    public final void encode(ReverseProtoWriter protoChannel, Object obj) throws IOException {
        WireEnum wireEnum = (WireEnum) obj;
        protoChannel.writeVarint32(wireEnum.getValue());
    }

    @Override
    public final int encodedSize(Object obj) {
        WireEnum wireEnum = (WireEnum) obj;
        int value = wireEnum.getValue();
        // Counts 7-bit groups. Values below 128 take 1 byte, below 16384 take 2, below 2097152
        // take 3 and below 268435456 take 4, so 300 takes 2 bytes. A negative value has high bits
        // set and takes 5.
        if ((value & -128) == 0) {
            return 1;
        }
        if ((value & -16384) != 0) {
            if ((-2097152 & value) != 0) {
                return (value & -268435456) != 0 ? 5 : 4;
            }
            return 3;
        }
        return 2;
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        WireEnum wireEnum = (WireEnum) obj;
        protoWriter.writeVarint32(wireEnum.getValue());
    }
}
