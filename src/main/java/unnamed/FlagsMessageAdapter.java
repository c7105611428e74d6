/*
 * Reads and writes FlagsMessage in protobuf wire format. decode builds a message from tags 1 to 4
 * plus unknown fields, the two encode methods write the same fields forward or in reverse, and
 * encodedSize predicts the byte count. Every field goes through the BOOL adapter, and absent
 * fields decode to null.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import kotlin.reflect.KClass;
import okio.ByteString;

/**
 * Adapter for FlagsMessage with four optional boolean fields on tags 1 to 4, all handled by the
 * shared BOOL adapter.
 */
public final class FlagsMessageAdapter extends ProtoAdapter2 {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        protoReader.getClass();
        long token = protoReader.beginMessage();
        // Each slot stays null unless its tag appears, and if a tag repeats, the later value
        // overwrites the earlier one.
        Object obj = null;
        Object obj2 = null;
        Object obj3 = null;
        Object obj4 = null;
        while (true) {
            int tag = protoReader.nextTag();
            // nextTag returns -1 once the message's bytes are used up.
            if (tag == -1) {
                // endMessageAndGetUnknownFields(token) closes the read that beginMessage() opened and supplies the unknown fields passed
                // to the message.
                ByteString unknownFields = protoReader.endMessageAndGetUnknownFields(token);
                return new FlagsMessage((Boolean) obj, (Boolean) obj2, (Boolean) obj3, (Boolean) obj4, unknownFields);
            }
            ProtoAdapter valueAdapter = BOOL;
            if (tag == 1) {
                obj = valueAdapter.decode(protoReader);
            } else if (tag == 2) {
                obj2 = valueAdapter.decode(protoReader);
            } else if (tag == 3) {
                obj3 = valueAdapter.decode(protoReader);
            } else if (tag != 4) {
                // A tag other than 1 to 4 goes to readUnknownField instead of failing the decode.
                protoReader.readUnknownField(tag);
            } else {
                obj4 = valueAdapter.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoReader, Object obj) throws IOException {
        FlagsMessage flagsMessage = (FlagsMessage) obj;
        protoReader.getClass();
        flagsMessage.getClass();
        ProtoAdapter protoAdapter2 = BOOL;
        // encodeWithTag skips a null flag, so unset fields add no bytes.
        protoAdapter2.encodeWithTag(protoReader, 1, flagsMessage.n);
        protoAdapter2.encodeWithTag(protoReader, 2, flagsMessage.o);
        protoAdapter2.encodeWithTag(protoReader, 3, flagsMessage.p);
        protoAdapter2.encodeWithTag(protoReader, 4, flagsMessage.q);
        protoReader.writeBytes(flagsMessage.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter protoWriter, Object obj) throws IOException {
        FlagsMessage flagsMessage = (FlagsMessage) obj;
        protoWriter.getClass();
        flagsMessage.getClass();
        // A ReverseProtoWriter builds its output back to front, so writing the unknown fields
        // first puts them last in the result, as the forward encode does.
        protoWriter.writeBytes(flagsMessage.unknownFields());
        ProtoAdapter protoAdapter2 = BOOL;
        // This is the mirror of the forward encode: unknown fields come first, then tags 4 down to 1. Keep the two
        // orders matched.
        protoAdapter2.encodeWithTag(protoWriter, 4, flagsMessage.q);
        protoAdapter2.encodeWithTag(protoWriter, 3, flagsMessage.p);
        protoAdapter2.encodeWithTag(protoWriter, 2, flagsMessage.o);
        protoAdapter2.encodeWithTag(protoWriter, 1, flagsMessage.n);
    }

    @Override
    public final int encodedSize(Object obj) {
        FlagsMessage flagsMessage = (FlagsMessage) obj;
        flagsMessage.getClass();
        // The size is the unknown-field bytes plus each set flag. With all four set and no unknown
        // fields it is 4 * (1 tag byte + 1 value byte) = 8.
        int d = flagsMessage.unknownFields().size();
        ProtoAdapter protoAdapter2 = BOOL;
        return protoAdapter2.encodedSizeWithTag(4, flagsMessage.q) + protoAdapter2.encodedSizeWithTag(3, flagsMessage.p) + protoAdapter2.encodedSizeWithTag(2, flagsMessage.o) + protoAdapter2.encodedSizeWithTag(1, flagsMessage.n) + d;
    }

    /**
     * All four arguments go unchanged to ProtoAdapter2.
     */
    public FlagsMessageAdapter(FieldEncoding fieldEncoding, KClass protocolCallbacks, Syntax syntax, Object obj) {
        super(fieldEncoding, protocolCallbacks, syntax, obj);
    }
}
