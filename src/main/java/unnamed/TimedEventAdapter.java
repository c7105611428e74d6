/*
 * Wire adapter for EventData messages with six fields: strings at tags 1 and 2, an Instant at 3,
 * an int64 at 4, repeated EventComponent messages at 5 and a string at 6. decode reads tags in any
 * order into locals and builds the EventData when the message ends. Both encode methods and
 * encodedSize apply the same skip rules, so encodedSize agrees with what encode writes. Unknown
 * fields kept by decode are written back on encode.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import okio.ByteString;
import java.time.Instant;
import java.util.ArrayList;

public final class TimedEventAdapter extends ProtoAdapter2 {
    public TimedEventAdapter(FieldEncoding fieldEncoding, KClass protocolCallbacks, Syntax syntax, Object obj) {
        super(fieldEncoding, protocolCallbacks, syntax, obj);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ProtoReader fieldReader = reader;
        ArrayList components = new ArrayList();
        long token = reader.beginMessage();
        String messageJson = "";
        String str = "";
        String str2 = null;
        Object timestamp = null;
        long j = 0;
        while (true) {
            int tag = fieldReader.nextTag();
            // -1 marks the end of this message; endMessageAndGetUnknownFields closes it with the
            // token from beginMessage and returns the skipped bytes.
            if (tag == -1) {
                ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
                return new EventData(messageJson, str, (Instant) timestamp, j, components, str2, unknownFields);
            }
            if (tag != 1) {
                if (tag != 2) {
                    if (tag != 3) {
                        if (tag != 4) {
                            if (tag != 5) {
                                if (tag != 6) {
                                    // Unrecognised tags go to readUnknownField so the fields after them
                                    // still decode.
                                    reader.readUnknownField(tag);
                                } else {
                                    str2 = fieldReader.readString();
                                }
                            } else {
                                components.add(EventComponent.ADAPTER.decode(reader));
                            }
                        } else {
                            j = ((Number) ProtoAdapter2.INT64.decode(reader)).longValue();
                        }
                    } else {
                        ProtoAdapter protoAdapter2 = ProtoAdapter2.INSTANT;
                        timestamp = protoAdapter2.decode(reader);
                    }
                } else {
                    str = fieldReader.readString();
                }
            } else {
                messageJson = fieldReader.readString();
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        EventData value = (EventData) obj;
        String str = value.label;
        String str2 = value.id;
        if (!Intrinsics.areEqual(str2, "")) {
            ProtoAdapter valueAdapter = ProtoAdapter2.STRING;
            valueAdapter.encodeWithTag(writer, 1, str2);
        }
        if (!Intrinsics.areEqual(str, "")) {
            ProtoAdapter valueAdapter2 = ProtoAdapter2.STRING;
            valueAdapter2.encodeWithTag(writer, 2, str);
        }
        ProtoAdapter protoAdapter2 = ProtoAdapter2.INSTANT;
        Instant instant = value.timestamp;
        protoAdapter2.encodeWithTag(writer, 3, instant);
        long j = value.number;
        if (j != 0) {
            ProtoAdapter2.INT64.encodeWithTag(writer, 4, Long.valueOf(j));
        }
        EventComponent.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.components);
        ProtoAdapter valueAdapter3 = ProtoAdapter2.STRING;
        valueAdapter3.encodeWithTag(writer, 6, value.detail);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        EventData value = (EventData) obj;
        String str = value.id;
        String str2 = value.label;
        writer.writeBytes(value.unknownFields());
        ProtoAdapter valueAdapter = ProtoAdapter2.STRING;
        valueAdapter.encodeWithTag(writer, 6, value.detail);
        EventComponent.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.components);
        long j = value.number;
        if (j != 0) {
            ProtoAdapter2.INT64.encodeWithTag(writer, 4, Long.valueOf(j));
        }
        ProtoAdapter2.INSTANT.encodeWithTag(writer, 3, value.timestamp);
        if (!Intrinsics.areEqual(str2, "")) {
            ProtoAdapter valueAdapter2 = ProtoAdapter2.STRING;
            valueAdapter2.encodeWithTag(writer, 2, str2);
        }
        if (!Intrinsics.areEqual(str, "")) {
            ProtoAdapter valueAdapter3 = ProtoAdapter2.STRING;
            valueAdapter3.encodeWithTag(writer, 1, str);
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        EventData value = (EventData) obj;
        int d = value.unknownFields().size();
        String str = value.label;
        String str2 = value.id;
        if (!Intrinsics.areEqual(str2, "")) {
            ProtoAdapter valueAdapter = ProtoAdapter2.STRING;
            d += valueAdapter.encodedSizeWithTag(1, str2);
        }
        if (!Intrinsics.areEqual(str, "")) {
            ProtoAdapter valueAdapter2 = ProtoAdapter2.STRING;
            d += valueAdapter2.encodedSizeWithTag(2, str);
        }
        int k = ProtoAdapter2.INSTANT.encodedSizeWithTag(3, value.timestamp) + d;
        long j = value.number;
        if (j != 0) {
            k += ProtoAdapter2.INT64.encodedSizeWithTag(4, Long.valueOf(j));
        }
        int k2 = EventComponent.ADAPTER.asRepeated().encodedSizeWithTag(5, value.components) + k;
        ProtoAdapter valueAdapter3 = ProtoAdapter2.STRING;
        return valueAdapter3.encodedSizeWithTag(6, value.detail) + k2;
    }
}
