/*
 * Wire protobuf message with a plugin id, a store name, a list of store items and unknown fields.
 * Equality and hashing cover all four, and the hash is cached after the first computation.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import com.squareup.wire.internal.Internal;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;
import java.util.ArrayList;
import java.util.List;

public final class PluginStoreResponse extends Message2 {
    public static final RoomMessageAdapter ADAPTER = new RoomMessageAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(PluginStoreResponse.class), Syntax.PROTO_3, null);
    /** The adapter, as the plugin store's key request encodes with it. */
    public static final RoomMessageAdapter codec = ADAPTER;
    public final String pluginId;
    public final String storeName;
    public final List storeItems;

    public PluginStoreResponse(String pluginId, String storeName, ArrayList storeItems, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.pluginId = pluginId;
        this.storeName = storeName;
        // The items are copied into an immutable list, so later changes to the caller's list do
        // not reach this message.
        this.storeItems = Internal.immutableCopyOf("store_items", storeItems);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PluginStoreResponse)) {
            return false;
        }
        PluginStoreResponse pluginStoreResponse = (PluginStoreResponse) obj;
        // Unknown fields are part of equality, so two messages that differ only in unrecognized
        // bytes are not equal.
        if (!ObjectsUtil.equal(unknownFields(), pluginStoreResponse.unknownFields()) || !ObjectsUtil.equal(this.pluginId, pluginStoreResponse.pluginId) || !ObjectsUtil.equal(this.storeName, pluginStoreResponse.storeName) || !ObjectsUtil.equal(this.storeItems, pluginStoreResponse.storeItems)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A cached 0 means not yet computed, so a hash that works out to 0 is recomputed on every
        // call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Combines with multiplier 37 in this order: unknown fields, plugin id, store name, and
        // finally the items hash added last.
        int hashCode = unknownFields().hashCode() * 37;
        String str = this.pluginId;
        return this.hashCode = this.storeItems.hashCode() + HashUtil.combineHash(this.storeName, HashUtil.combineHash(str, hashCode, 37), 37);
    }

    public final String toString() {
        ArrayList arrayList = new ArrayList();
        ParsingUtilsKt.addConcatenated(this.pluginId, "plugin_id=", arrayList);
        ParsingUtilsKt.addConcatenated(this.storeName, "store_name=", arrayList);
        List list = this.storeItems;
        // An empty item list is left out of the string.
        if (!list.isEmpty()) {
            HashUtil.addEntry("store_items=", list, arrayList);
        }
        // Limit -1 joins every collected part with ", " inside PluginStoreResponse{...}.
        return CollectionsKt.joinToString(arrayList, ", ", "PluginStoreResponse{", "}", -1, "...", null);
    }
}
