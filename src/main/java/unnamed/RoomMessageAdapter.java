/*
 * Converts PluginStoreResponse to and from proto wire form: tag 1 is the plugin id, tag 2 the
 * store name, and tag 3 repeats RoomEntry items. decode accepts the tags in any order, both
 * encoders write the same fields, and encodedSize adds up the same bytes, so a change to one field
 * needs the same change in all four methods. Empty strings are neither written nor counted,
 * following proto3 defaults.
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
import java.util.ArrayList;

public final class RoomMessageAdapter extends ProtoAdapter2 {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ProtoReader fieldReader = reader;
        // Each tag 3 adds one RoomEntry in wire order, and a message with no tag 3 leaves the list
        // empty.
        ArrayList storeItems = new ArrayList();
        long token = reader.beginMessage();
        // Empty strings stand for absent tags 1 and 2, which matches what the encoders skip.
        String pluginId = "";
        String storeName = "";
        while (true) {
            int tag = fieldReader.nextTag();
            if (tag == -1) {
                break;
            }

            // A repeated tag 1 or tag 2 overwrites the earlier value, so the last one read wins.
            if (tag == 1) {
                pluginId = fieldReader.readString();
            } else if (tag != 2) {
                if (tag != 3) {
                    // Unknown tags are held by the reader and returned below as unknownFields, so
                    // a re-encode keeps them.
                    reader.readUnknownField(tag);
                } else {
                    storeItems.add(RoomEntry.ADAPTER.decode(reader));
                }
            } else {
                storeName = fieldReader.readString();
            }
        }

        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new PluginStoreResponse(pluginId, storeName, storeItems, unknownFields);
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        PluginStoreResponse value1 = (PluginStoreResponse)value;
        String storeName = value1.storeName;
        String pluginId = value1.pluginId;
        boolean emptyPluginId = ObjectsUtil.areEqual(pluginId, "");
        ProtoAdapter stringAdapter = ProtoAdapter2.STRING;
        // Example: an empty pluginId writes nothing and decodes back as empty, while "p" writes
        // tag 1 followed by its length and its byte.
        if (!emptyPluginId) {
            stringAdapter.encodeWithTag(writer, 1, pluginId);
        }

        if (!ObjectsUtil.areEqual(storeName, "")) {
            stringAdapter.encodeWithTag(writer, 2, storeName);
        }

        // Each item is written as its own length-delimited tag 3 field, and an empty list writes
        // nothing.
        RoomEntry.ADAPTER.asRepeated().encodeWithTag(writer, 3, value1.storeItems);
        writer.writeBytes(value1.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
        PluginStoreResponse value1 = (PluginStoreResponse)value;
        String pluginId = value1.pluginId;
        // Output is built from the end backward, so the steps run in reverse: unknown bytes first,
        // then tags 3, 2 and 1. The result has the same byte order as the forward encoder.
        writer.writeBytes(value1.unknownFields());
        RoomEntry.ADAPTER.asRepeated().encodeWithTag(writer, 3, value1.storeItems);
        String storeName = value1.storeName;
        boolean emptyStoreName = ObjectsUtil.areEqual(storeName, "");
        ProtoAdapter stringAdapter = ProtoAdapter2.STRING;
        if (!emptyStoreName) {
            stringAdapter.encodeWithTag(writer, 2, storeName);
        }

        if (!ObjectsUtil.areEqual(pluginId, "")) {
            stringAdapter.encodeWithTag(writer, 1, pluginId);
        }

    }

    @Override
    public final int encodedSize(Object value) {
        PluginStoreResponse value1 = (PluginStoreResponse)value;
        String storeName = value1.storeName;
        // The size starts from the unknown bytes and adds each field exactly as encode writes it.
        // A length prefix built from this size is wrong if the two ever disagree.
        int size = value1.unknownFields().size();
        String pluginId = value1.pluginId;
        boolean areEqual = ObjectsUtil.areEqual(pluginId, "");
        ProtoAdapter stringAdapter = ProtoAdapter2.STRING;
        if (!areEqual) {
            int tag = 1;
            size += stringAdapter.encodedSizeWithTag(tag, pluginId);
        }

        if (!ObjectsUtil.areEqual(storeName, "")) {
            int tag = 2;
            size += stringAdapter.encodedSizeWithTag(tag, storeName);
        }

        int field3 = 3;
        ProtoAdapter adapter = RoomEntry.ADAPTER.asRepeated();
        return size + adapter.encodedSizeWithTag(field3, value1.storeItems);
    }

    public RoomMessageAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
        super(encoding, type, syntax, identity);
    }
}
