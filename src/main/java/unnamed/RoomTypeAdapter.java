/*
 * Encodes RoomType as a proto3 varint whose value is the constant's ordinal, and decodes it back,
 * rejecting numbers that are not a position in the enum. Reordering or inserting RoomType
 * constants therefore changes the wire values.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import kotlin.jvm.internal.Reflection;

/**
 * Varint adapter for RoomType: the wire value is the constant's position (GROUP_CALL = 0 to
 * LIVESTREAM = 3).
 */
public final class RoomTypeAdapter extends ProtoAdapter2 {
    public RoomTypeAdapter() {
        // GROUP_CALL, ordinal 0, is handed over as the identity value.
        super(FieldEncoding.VARINT, Reflection.getOrCreateKotlinClass(RoomType.class), Syntax.PROTO_3, RoomType.GROUP_CALL);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        writer.writeVarint32(((RoomType) obj).ordinal());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        writer.writeVarint32(((RoomType) obj).ordinal());
    }

    @Override
    public final int encodedSize(Object obj) {
        // The size is that of an unsigned varint of the ordinal: any of 0 to 3 takes one byte.
        return ProtoAdapter.UINT32.encodedSize(((RoomType) obj).ordinal());
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        int value = reader.readVarint32();
        RoomType[] values = RoomType.values();
        // A value such as 4, or a negative one from readVarint32, is not an index of values(), so
        // it raises UnknownEnumTagException naming the enum type.
        if (value >= 0 && value < values.length) {
            return values[value];
        }
        throw new UnknownEnumTagException(value, getType());
    }
}
