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
 * shared adapter f.
 */
public final class FlagsMessageAdapter extends ProtoAdapter2 {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        protoReader.getClass();
        long token = protoReader.s();
        Object obj = null;
        Object obj2 = null;
        Object obj3 = null;
        Object obj4 = null;
        while (true) {
            // A tag of -1 ends the message. Any field whose tag never appeared stays null in the
            // built FlagsMessage.
            int tag = protoReader.nextTag();
            if (tag == -1) {
                // y(token) closes the read that s() opened and supplies the unknown fields passed
                // to the message.
                ByteString unknownFields = protoReader.y(token);
                return new FlagsMessage((Boolean) obj, (Boolean) obj2, (Boolean) obj3, (Boolean) obj4, unknownFields);
            }
            ProtoAdapter valueAdapter = f;
            if (tag == 1) {
                // If a tag repeats, the later value overwrites the earlier one.
                obj = valueAdapter.c(protoReader);
            } else if (tag == 2) {
                obj2 = valueAdapter.c(protoReader);
            } else if (tag == 3) {
                obj3 = valueAdapter.c(protoReader);
            } else if (tag != 4) {
                // A tag other than 1 to 4 goes to H instead of failing the decode.
                protoReader.H(tag);
            } else {
                obj4 = valueAdapter.c(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoReader, Object obj) throws IOException {
        FlagsMessage flagsMessage = (FlagsMessage) obj;
        protoReader.getClass();
        flagsMessage.getClass();
        ProtoAdapter protoAdapter2 = f;
        protoAdapter2.h(protoReader, 1, flagsMessage.n);
        protoAdapter2.h(protoReader, 2, flagsMessage.o);
        protoAdapter2.h(protoReader, 3, flagsMessage.p);
        protoAdapter2.h(protoReader, 4, flagsMessage.q);
        protoReader.L(flagsMessage.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter protoWriter, Object obj) throws IOException {
        FlagsMessage flagsMessage = (FlagsMessage) obj;
        protoWriter.getClass();
        flagsMessage.getClass();
        protoWriter.g(flagsMessage.unknownFields());
        ProtoAdapter protoAdapter2 = f;
        // This is the mirror of e: unknown fields come first, then tags 4 down to 1. Keep the two
        // orders matched.
        protoAdapter2.i(protoWriter, 4, flagsMessage.q);
        protoAdapter2.i(protoWriter, 3, flagsMessage.p);
        protoAdapter2.i(protoWriter, 2, flagsMessage.o);
        protoAdapter2.i(protoWriter, 1, flagsMessage.n);
    }

    @Override
    public final int encodedSize(Object obj) {
        FlagsMessage flagsMessage = (FlagsMessage) obj;
        flagsMessage.getClass();
        int d = flagsMessage.unknownFields().size();
        ProtoAdapter protoAdapter2 = f;
        // The encoded size is the sum of the four field sizes plus the size of the unknown fields.
        return protoAdapter2.k(4, flagsMessage.q) + protoAdapter2.k(3, flagsMessage.p) + protoAdapter2.k(2, flagsMessage.o) + protoAdapter2.k(1, flagsMessage.n) + d;
    }

    public FlagsMessageAdapter(FieldEncoding fieldEncoding, KClass protocolCallbacks, Syntax syntax, Object obj) {
        super(fieldEncoding, protocolCallbacks, syntax, obj);
    }
}
