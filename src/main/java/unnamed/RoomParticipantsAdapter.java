/*
 * Converts RoomParticipants messages to and from protobuf bytes with Wire. The forward encode
 * writes the five fields and then any preserved unknown fields, and the ReverseProtoWriter
 * overload writes the same things in reverse. encodedSize predicts the byte count under the same
 * skip rules, and decode rebuilds a RoomParticipants from tagged fields. The three write paths
 * must agree on which fields they skip, or the predicted size and the written bytes would
 * disagree.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import java.util.ArrayList;
import kotlin.reflect.KClass;

/**
 * Wire adapter for RoomParticipants: tags 1 to 5 in the order of its fields.
 */
public final class RoomParticipantsAdapter extends ProtoAdapter2 {
    /**
     * All four ProtoAdapter2 settings come from the caller, so the encoding, type, syntax and
     * identity value are fixed wherever this adapter is built.
     */
    public RoomParticipantsAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        RoomParticipants value = (RoomParticipants) obj;
        // An empty peerId is left out, as proto3 does for a default string; decode turns a missing
        // tag 1 back into "".
        if (!value.peerId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.peerId);
        }
        // Each producer state becomes its own tag-2 entry, in list order; an empty list writes
        // nothing.
        ProducerState.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.producerStates);
        if (!value.displayName.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.displayName);
        }
        // userId and capabilities get no emptiness check, unlike tags 1 and 3.
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.userId);
        ParticipantCapabilities.ADAPTER.encodeWithTag(writer, 5, value.capabilities);
        // Unknown fields kept from an earlier decode go after the known ones, so they survive a
        // round trip.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        RoomParticipants value = (RoomParticipants) obj;
        // ReverseProtoWriter fills from the back, so unknown fields go first and the tags run 5
        // down to 1; the output then comes out in the same order as the forward encode.
        writer.writeBytes(value.unknownFields());
        ParticipantCapabilities.ADAPTER.encodeWithTag(writer, 5, value.capabilities);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.userId);
        if (!value.displayName.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.displayName);
        }
        ProducerState.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.producerStates);
        if (!value.peerId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.peerId);
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        RoomParticipants value = (RoomParticipants) obj;
        // Starts from the unknown fields' length because both encoders write them.
        int size = value.unknownFields().size();
        if (!value.peerId.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.peerId);
        }
        size += ProducerState.ADAPTER.asRepeated().encodedSizeWithTag(2, value.producerStates);
        if (!value.displayName.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.displayName);
        }
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.userId);
        size += ParticipantCapabilities.ADAPTER.encodedSizeWithTag(5, value.capabilities);
        return size;
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        String peerId = "";
        ArrayList producerStates = new ArrayList();
        String displayName = "";
        String userId = null;
        ParticipantCapabilities capabilities = null;
        // The token from beginMessage must go back to endMessageAndGetUnknownFields to close this
        // message and collect what readUnknownField kept.
        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    // If tag 1 appears twice, the later value overwrites the earlier one, so the
                    // last value read wins; tags 3, 4 and 5 behave the same way.
                    peerId = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    // Each tag-2 occurrence appends, which keeps the sender's order.
                    producerStates.add(ProducerState.ADAPTER.decode(reader));
                    break;
                case 3:
                    displayName = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 4:
                    userId = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 5:
                    capabilities = (ParticipantCapabilities) ParticipantCapabilities.ADAPTER.decode(reader);
                    break;
                default:
                    // Unrecognised tags are kept rather than dropped, so re-encoding carries them
                    // along.
                    reader.readUnknownField(tag);
                    break;
            }
        }
        // Absent strings stay "", while an absent userId or capabilities stays null.
        return new RoomParticipants(peerId, producerStates, displayName, userId, capabilities, reader.endMessageAndGetUnknownFields(token));
    }
}
