/*
 * Wire adapter for StringFieldsMessage, whose fields are strings 1 and 4 (default empty), booleans
 * 2 and 3 (default false) and nullable strings 5 and 6. decode rebuilds the message tag by tag,
 * the two encode methods write it for the forward and reverse writers, and encodedSize predicts
 * the byte count, so all three have to skip the same fields. Unknown tags are kept on decode and
 * written back on encode.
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

public final class StringFieldsAdapter extends ProtoAdapter2 {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        reader.getClass();
        ProtoReader fieldReader = reader;
        // The token from beginMessage is needed by endMessageAndGetUnknownFields to close this
        // message and collect the skipped fields.
        long token = reader.beginMessage();
        // Locals start at the field defaults, so a field absent from the input keeps its default:
        // empty text, false, or null for tags 5 and 6.
        String primaryText = "";
        String secondaryText = "";
        String firstOptionalText = null;
        String secondOptionalText = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (true) {
            // A repeated tag overwrites the earlier value, so the last occurrence wins.
            int tag = fieldReader.nextTag();
            if (tag == -1) {
                ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
                return new StringFieldsMessage(primaryText, firstFlag, secondFlag, secondaryText, firstOptionalText, secondOptionalText, unknownFields);
            }
            ProtoAdapter boolAdapter = ProtoAdapter2.BOOL;
            ProtoAdapter stringAdapter = ProtoAdapter2.STRING;
            switch (tag) {
                case 1:
                    // Only a null check on the adapter; the string is read directly through
                    // readString.
                    stringAdapter.getClass();
                    primaryText = fieldReader.readString();
                    break;
                case 2:
                    firstFlag = ((Boolean) boolAdapter.decode(reader)).booleanValue();
                    break;
                case 3:
                    secondFlag = ((Boolean) boolAdapter.decode(reader)).booleanValue();
                    break;
                case 4:
                    stringAdapter.getClass();
                    secondaryText = fieldReader.readString();
                    break;
                case 5:
                    stringAdapter.getClass();
                    firstOptionalText = fieldReader.readString();
                    break;
                case 6:
                    stringAdapter.getClass();
                    secondOptionalText = fieldReader.readString();
                    break;
                default:
                    // Unrecognised tags are stored rather than dropped and come back as
                    // unknownFields when the message ends.
                    reader.readUnknownField(tag);
                    break;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        StringFieldsMessage message = (StringFieldsMessage) obj;
        writer.getClass();
        message.getClass();
        String secondaryText = message.secondaryText;
        String primaryText = message.primaryText;
        // Default values produce no bytes: an empty string or a false flag is skipped.
        // the reverse encode and encodedSize must apply the same rule, or the computed size will not
        // match the bytes written.
        if (!ObjectsUtil.areEqual(primaryText, "")) {
            ProtoAdapter2.STRING.encodeWithTag(writer, 1, primaryText);
        }
        boolean firstFlag = message.firstFlag;
        ProtoAdapter boolAdapter = ProtoAdapter2.BOOL;
        if (firstFlag) {
            boolAdapter.encodeWithTag(writer, 2, Boolean.valueOf(firstFlag));
        }
        boolean secondFlag = message.secondFlag;
        if (secondFlag) {
            boolAdapter.encodeWithTag(writer, 3, Boolean.valueOf(secondFlag));
        }
        if (!ObjectsUtil.areEqual(secondaryText, "")) {
            ProtoAdapter2.STRING.encodeWithTag(writer, 4, secondaryText);
        }
        // encodeWithTag writes nothing for a null value, so the nullable fields 5 and 6 need no
        // explicit check.
        ProtoAdapter stringAdapter = ProtoAdapter2.STRING;
        stringAdapter.encodeWithTag(writer, 5, message.firstOptionalText);
        stringAdapter.encodeWithTag(writer, 6, message.secondOptionalText);
        // Unknown fields go last, after all known tags.
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter protoWriter, Object obj) throws IOException {
        StringFieldsMessage message = (StringFieldsMessage) obj;
        protoWriter.getClass();
        message.getClass();
        String primaryText = message.primaryText;
        // ReverseProtoWriter lays bytes down from the end backwards, so writing unknown fields
        // first and then tags 6 down to 1 gives the same byte order as the forward encode.
        protoWriter.writeBytes(message.unknownFields());
        String secondOptionalText = message.secondOptionalText;
        ProtoAdapter stringAdapter = ProtoAdapter2.STRING;
        stringAdapter.encodeWithTag(protoWriter, 6, secondOptionalText);
        stringAdapter.encodeWithTag(protoWriter, 5, message.firstOptionalText);
        String secondaryText = message.secondaryText;
        if (!ObjectsUtil.areEqual(secondaryText, "")) {
            stringAdapter.encodeWithTag(protoWriter, 4, secondaryText);
        }
        boolean secondFlag = message.secondFlag;
        ProtoAdapter boolAdapter = ProtoAdapter2.BOOL;
        if (secondFlag) {
            boolAdapter.encodeWithTag(protoWriter, 3, Boolean.valueOf(secondFlag));
        }
        boolean firstFlag = message.firstFlag;
        if (firstFlag) {
            boolAdapter.encodeWithTag(protoWriter, 2, Boolean.valueOf(firstFlag));
        }
        // Empty primary text is the default and is skipped, the same rule the forward encode
        // applies.
        if (ObjectsUtil.areEqual(primaryText, "")) {
            return;
        }
        stringAdapter.encodeWithTag(protoWriter, 1, primaryText);
    }

    @Override
    public final int encodedSize(Object obj) {
        StringFieldsMessage message = (StringFieldsMessage) obj;
        message.getClass();
        String secondaryText = message.secondaryText;
        // Worked size: primaryText "ab" with firstFlag true and nothing else gives 1 tag byte, 1
        // length byte and 2 text bytes for field 1 plus 1 tag byte and 1 value byte for field 2, 6
        // bytes in all.
        int size = message.unknownFields().size();
        String primaryText = message.primaryText;
        if (!ObjectsUtil.areEqual(primaryText, "")) {
            size += ProtoAdapter2.STRING.encodedSizeWithTag(1, primaryText);
        }
        boolean firstFlag = message.firstFlag;
        ProtoAdapter valueAdapter = ProtoAdapter2.BOOL;
        if (firstFlag) {
            size += valueAdapter.encodedSizeWithTag(2, Boolean.valueOf(firstFlag));
        }
        boolean secondFlag = message.secondFlag;
        if (secondFlag) {
            size += valueAdapter.encodedSizeWithTag(3, Boolean.valueOf(secondFlag));
        }
        if (!ObjectsUtil.areEqual(secondaryText, "")) {
            size += ProtoAdapter2.STRING.encodedSizeWithTag(4, secondaryText);
        }
        // Null optional strings add 0, matching encodeWithTag writing nothing for them.
        return ProtoAdapter2.STRING.encodedSizeWithTag(6, message.secondOptionalText) + ProtoAdapter2.STRING.encodedSizeWithTag(5, message.firstOptionalText) + size;
    }

    public StringFieldsAdapter(FieldEncoding fieldEncoding, KClass protocolCallbacks, Syntax syntax, Object obj) {
        super(fieldEncoding, protocolCallbacks, syntax, obj);
    }
}
