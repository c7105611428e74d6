/*
 * Converts RecordingEvent messages to and from protobuf bytes with Wire: the recording id as tag
 * 1, the error message as tag 2 and the recording type as tag 3, plus unknown fields. All three
 * fields follow proto3 defaults in every method. Empty strings and the enum identity are left out
 * when writing and are the starting values when reading, so a field left out decodes back to the
 * value it had.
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

/**
 * Wire adapter for RecordingEvent: 1 recording_id, 2 err_message, 3 recording_type.
 */
public final class RecordingEventAdapter extends ProtoAdapter2 {
    public RecordingEventAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        RecordingEvent value = (RecordingEvent) obj;
        if (!value.recordingId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.recordingId);
        }
        if (!value.errMessage.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errMessage);
        }
        // The identity is RECORDING_TYPE_UNSPECIFIED, the adapter's zero value, so a field holding
        // it is not written.
        if (value.recordingType != RecordingType.ADAPTER.getIdentity()) {
            RecordingType.ADAPTER.encodeWithTag(writer, 3, value.recordingType);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        RecordingEvent value = (RecordingEvent) obj;
        // Reverse writing builds from the end, so unknown fields come first here and tag 1 last,
        // to match the forward layout.
        writer.writeBytes(value.unknownFields());
        if (value.recordingType != RecordingType.ADAPTER.getIdentity()) {
            RecordingType.ADAPTER.encodeWithTag(writer, 3, value.recordingType);
        }
        if (!value.errMessage.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errMessage);
        }
        if (!value.recordingId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.recordingId);
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        RecordingEvent value = (RecordingEvent) obj;
        // Each condition mirrors encode; if one differed, the size used for a length prefix would
        // not match the bytes written.
        int size = value.unknownFields().size();
        if (!value.recordingId.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.recordingId);
        }
        if (!value.errMessage.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.errMessage);
        }
        if (value.recordingType != RecordingType.ADAPTER.getIdentity()) {
            size += RecordingType.ADAPTER.encodedSizeWithTag(3, value.recordingType);
        }
        return size;
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        String recordingId = "";
        String errMessage = "";
        // The enum starts at its identity rather than null, matching the encoder that skips it.
        RecordingType recordingType = (RecordingType) RecordingType.ADAPTER.getIdentity();
        long token = reader.beginMessage();
        // A repeated tag overwrites the earlier value.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    recordingId = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    errMessage = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    try {
                        recordingType = (RecordingType) RecordingType.ADAPTER.decode(reader);
                    } catch (UnknownEnumTagException e) {
                        // An unknown value is kept as a varint unknown field.
                        reader.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf(e.tag));
                    }
                    break;
                default:
                    // Other tags are kept as unknown fields and written back out by encode.
                    reader.readUnknownField(tag);
                    break;
            }
        }
        // The constructor takes the unknown fields and the type before the two strings, so the
        // argument order differs from the tag order.
        return new RecordingEvent(reader.endMessageAndGetUnknownFields(token), recordingType, recordingId, errMessage);
    }
}
