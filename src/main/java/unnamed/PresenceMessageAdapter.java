/*
 * Converts ChatMessage to and from proto wire form. decode reads each tag into a local that starts
 * at its proto3 default and builds the message once the tags run out. The encoders and encodedSize
 * skip a scalar field only when it holds its default: empty string, false or zero. Fields 9, 12,
 * 13 and 14 are nullable and passed straight to their adapters, which write nothing for null.
 * Field 10 repeats one string per target user id.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import okio.ByteString;
import kotlin.reflect.KClass;
import java.time.Instant;
import java.util.ArrayList;

/**
 * Proto3 adapter for ChatMessage. decode, both encodes and encodedSize must agree on tags
 * 1 to 14 and on which values are skipped, so a change to one needs the same change in all four.
 */
public final class PresenceMessageAdapter extends ProtoAdapter2 {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ProtoReader fieldReader = reader;
        // Tag 10 may appear many times, and each occurrence appends one id in wire order.
        ArrayList targetUserIds = new ArrayList();
        long token = reader.beginMessage();
        // Scalar locals start at the proto3 defaults, so a field absent from the bytes decodes to
        // an empty string, false or 0, which matches what the encoders leave out. The four
        // nullable locals start at null.
        String chatId = "";
        String payload = "";
        boolean isEdited = false;
        int payloadType = 0;
        Object obsoleteCreatedAt = null;
        Object createdAtMs = null;
        String channelId = null;
        String channelIndex = null;
        long createdAt = 0L;
        String peerId = "";
        String userId = "";
        String displayName = "";
        boolean pinned = false;
        while (true) {
            int tag = fieldReader.nextTag();
            if (tag == -1) {
                break;
            }

            ProtoAdapter boolAdapter = ProtoAdapter2.BOOL;
            ProtoAdapter int64Adapter = ProtoAdapter2.INT64;
            switch (tag) {
                case 1:
                    chatId = fieldReader.readString();
                    break;
                case 2:
                    peerId = fieldReader.readString();
                    break;
                case 3:
                    userId = fieldReader.readString();
                    break;
                case 4:
                    displayName = fieldReader.readString();
                    break;
                case 5:
                    pinned = (Boolean)boolAdapter.decode(reader);
                    break;
                case 6:
                    isEdited = (Boolean)boolAdapter.decode(reader);
                    break;
                case 7:
                    // INT32 decodes to a boxed number, and the cast then unboxes it to int.
                    payloadType = ((Number)ProtoAdapter2.INT32.decode(reader)).intValue();
                    break;
                case 8:
                    payload = fieldReader.readString();
                    break;
                case 9:
                    // If tag 9 is absent, obsoleteCreatedAt stays null and the message is built
                    // with a null Instant.
                    obsoleteCreatedAt = ProtoAdapter2.INSTANT.decode(reader);
                    break;
                case 10:
                    targetUserIds.add(fieldReader.readString());
                    break;
                case 11:
                    createdAt = ((Number)int64Adapter.decode(reader)).longValue();
                    break;
                case 12:
                    // Unlike tag 11, this value stays boxed, so an absent tag 12 is kept as null
                    // rather than 0.
                    createdAtMs = int64Adapter.decode(reader);
                    break;
                case 13:
                    channelId = fieldReader.readString();
                    break;
                case 14:
                    channelIndex = fieldReader.readString();
                    break;
                default:
                    // Unknown tags are held by the reader and returned by
                    // endMessageAndGetUnknownFields, so a re-encode writes them out unchanged.
                    reader.readUnknownField(tag);
                    break;
            }
        }

        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        // Arguments are passed in tag order 1 to 14, followed by the unknown bytes.
        return new ChatMessage(chatId, peerId, userId, displayName, pinned, isEdited, payloadType, payload, (Instant)obsoleteCreatedAt, targetUserIds, createdAt, (Long)createdAtMs, channelId, channelIndex, unknownFields);
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        ChatMessage message = (ChatMessage)value;
        String payload = message.payload;
        String displayName = message.displayName;
        String userId = message.userId;
        String peerId = message.peerId;
        String chatId = message.chatId;
        // A field equal to its default is skipped, so an empty chatId writes no bytes and decodes
        // back as an empty string.
        boolean emptyChatId = ObjectsUtil.areEqual(chatId, "");
        ProtoAdapter stringAdapter = ProtoAdapter2.STRING;
        if (!emptyChatId) {
            stringAdapter.encodeWithTag(writer, 1, chatId);
        }

        if (!ObjectsUtil.areEqual(peerId, "")) {
            stringAdapter.encodeWithTag(writer, 2, peerId);
        }

        if (!ObjectsUtil.areEqual(userId, "")) {
            stringAdapter.encodeWithTag(writer, 3, userId);
        }

        if (!ObjectsUtil.areEqual(displayName, "")) {
            stringAdapter.encodeWithTag(writer, 4, displayName);
        }

        boolean pinned = message.pinned;
        ProtoAdapter boolAdapter = ProtoAdapter2.BOOL;
        // false is the default, so only true is written, and a decoded message without tag 5 gets
        // false back.
        if (pinned) {
            boolAdapter.encodeWithTag(writer, 5, pinned);
        }

        boolean isEdited = message.isEdited;
        if (isEdited) {
            boolAdapter.encodeWithTag(writer, 6, isEdited);
        }

        int payloadType = message.payloadType;
        // Example: payloadType 0 writes nothing, while 3 writes tag 7 followed by a varint.
        if (payloadType != 0) {
            Integer boxedType = payloadType;
            ProtoAdapter2.INT32.encodeWithTag(writer, 7, boxedType);
        }

        if (!ObjectsUtil.areEqual(payload, "")) {
            stringAdapter.encodeWithTag(writer, 8, payload);
        }

        Instant obsoleteCreatedAt = message.obsoleteCreatedAt;
        // Fields 9, 12, 13 and 14 are written whenever they are non-null, even when the value is
        // zero or empty, because null, not the default, marks them as absent.
        ProtoAdapter2.INSTANT.encodeWithTag(writer, 9, obsoleteCreatedAt);
        // An empty list writes nothing, and each entry becomes its own tag 10 field.
        stringAdapter.asRepeated().encodeWithTag(writer, 10, message.targetUserIds);
        long createdAt = message.createdAt;
        ProtoAdapter int64Adapter = ProtoAdapter2.INT64;
        // createdAt is a primitive with 0 as its absent value, unlike the boxed createdAtMs in tag
        // 12.
        if (createdAt != 0L) {
            int64Adapter.encodeWithTag(writer, 11, createdAt);
        }

        int64Adapter.encodeWithTag(writer, 12, message.createdAtMs);
        stringAdapter.encodeWithTag(writer, 13, message.channelId);
        stringAdapter.encodeWithTag(writer, 14, message.channelIndex);
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
        ChatMessage message = (ChatMessage)value;
        String chatId = message.chatId;
        String peerId = message.peerId;
        String userId = message.userId;
        String displayName = message.displayName;
        String payload = message.payload;
        // The reverse writer fills its buffer from the end, so the unknown bytes go in first and
        // the fields follow from tag 14 down to tag 1. The resulting bytes come out in the forward
        // encoder's order.
        writer.writeBytes(message.unknownFields());
        String channelIndex = message.channelIndex;
        ProtoAdapter stringAdapter = ProtoAdapter2.STRING;
        stringAdapter.encodeWithTag(writer, 14, channelIndex);
        stringAdapter.encodeWithTag(writer, 13, message.channelId);
        Long createdAtMs = message.createdAtMs;
        ProtoAdapter int64Adapter = ProtoAdapter2.INT64;
        int64Adapter.encodeWithTag(writer, 12, createdAtMs);
        long createdAt = message.createdAt;
        if (createdAt != 0L) {
            int64Adapter.encodeWithTag(writer, 11, createdAt);
        }

        stringAdapter.asRepeated().encodeWithTag(writer, 10, message.targetUserIds);
        Instant obsoleteCreatedAt = message.obsoleteCreatedAt;
        ProtoAdapter2.INSTANT.encodeWithTag(writer, 9, obsoleteCreatedAt);
        if (!ObjectsUtil.areEqual(payload, "")) {
            stringAdapter.encodeWithTag(writer, 8, payload);
        }

        int payloadType = message.payloadType;
        if (payloadType != 0) {
            Integer boxedType = payloadType;
            ProtoAdapter2.INT32.encodeWithTag(writer, 7, boxedType);
        }

        boolean isEdited = message.isEdited;
        ProtoAdapter boolAdapter = ProtoAdapter2.BOOL;
        if (isEdited) {
            boolAdapter.encodeWithTag(writer, 6, isEdited);
        }

        boolean pinned = message.pinned;
        if (pinned) {
            boolAdapter.encodeWithTag(writer, 5, pinned);
        }

        if (!ObjectsUtil.areEqual(displayName, "")) {
            stringAdapter.encodeWithTag(writer, 4, displayName);
        }

        if (!ObjectsUtil.areEqual(userId, "")) {
            stringAdapter.encodeWithTag(writer, 3, userId);
        }

        if (!ObjectsUtil.areEqual(peerId, "")) {
            stringAdapter.encodeWithTag(writer, 2, peerId);
        }

        if (!ObjectsUtil.areEqual(chatId, "")) {
            stringAdapter.encodeWithTag(writer, 1, chatId);
        }
    }

    @Override
    public final int encodedSize(Object value) {
        ChatMessage value1 = (ChatMessage)value;
        String payload = value1.payload;
        String displayName = value1.displayName;
        String userId = value1.userId;
        String peerId = value1.peerId;
        // The size starts with the unknown bytes and adds, for each tag, exactly what encode
        // writes. An enclosing message's length prefix is taken from this sum, so it must match
        // encode byte for byte.
        int size = value1.unknownFields().size();
        String chatId = value1.chatId;
        boolean areEqual = ObjectsUtil.areEqual(chatId, "");
        ProtoAdapter stringAdapter = ProtoAdapter2.STRING;
        if (!areEqual) {
            int tag = 1;
            size += stringAdapter.encodedSizeWithTag(tag, chatId);
        }

        if (!ObjectsUtil.areEqual(peerId, "")) {
            int tag = 2;
            size += stringAdapter.encodedSizeWithTag(tag, peerId);
        }

        if (!ObjectsUtil.areEqual(userId, "")) {
            int tag = 3;
            size += stringAdapter.encodedSizeWithTag(tag, userId);
        }

        if (!ObjectsUtil.areEqual(displayName, "")) {
            int tag = 4;
            size += stringAdapter.encodedSizeWithTag(tag, displayName);
        }

        boolean pinned = value1.pinned;
        ProtoAdapter boolAdapter = ProtoAdapter2.BOOL;
        if (pinned) {
            int tag = 5;
            size += boolAdapter.encodedSizeWithTag(tag, pinned);
        }

        boolean isEdited = value1.isEdited;
        if (isEdited) {
            int tag = 6;
            size += boolAdapter.encodedSizeWithTag(tag, isEdited);
        }

        int typeValue = value1.payloadType;
        if (typeValue != 0) {
            int tag = 7;
            Integer boxedType = typeValue;
            size += ProtoAdapter2.INT32.encodedSizeWithTag(tag, boxedType);
        }

        if (!ObjectsUtil.areEqual(payload, "")) {
            int tag = 8;
            size += stringAdapter.encodedSizeWithTag(tag, payload);
        }

        Instant createdAt = value1.obsoleteCreatedAt;
        int field0 = 9;
        // INSTANT counts 0 bytes for a null Instant, so an absent obsoleteCreatedAt adds nothing.
        size += ProtoAdapter2.INSTANT.encodedSizeWithTag(field0, createdAt);
        int tag = 10;
        size += stringAdapter.asRepeated().encodedSizeWithTag(tag, value1.targetUserIds);
        long createdAtValue = value1.createdAt;
        ProtoAdapter int64Adapter = ProtoAdapter2.INT64;
        if (createdAtValue != 0L) {
            // Example: createdAt of 1 adds a one-byte key for tag 11 plus a one-byte varint, 2
            // bytes in all.
            size += int64Adapter.encodedSizeWithTag(11, Long.valueOf(createdAtValue));
        }

        size += int64Adapter.encodedSizeWithTag(12, value1.createdAtMs);
        size += stringAdapter.encodedSizeWithTag(13, value1.channelId);
        return size + stringAdapter.encodedSizeWithTag(14, value1.channelIndex);
    }

    public PresenceMessageAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
        super(encoding, type, syntax, identity);
    }
}
