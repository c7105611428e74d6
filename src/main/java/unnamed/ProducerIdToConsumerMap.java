/*
 * Immutable Wire message that wraps a single map field. The constructor stores a read-only
 * snapshot of the caller's map, so later changes to that map do not reach the message, and it
 * rejects null keys or values. Equality and hashing cover the unknown fields too, and the hash is
 * cached in the inherited hashCode field.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;
import kotlin.reflect.KClass;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import kotlin.collections.MapsKt;

public final class ProducerIdToConsumerMap extends Message2 {
    public static final ProducerIdToConsumerMapAdapter ADAPTER;
    public final Map map;

    static {
        KClass kClass = Reflection.getOrCreateKotlinClass(ProducerIdToConsumerMap.class);
        ADAPTER = new ProducerIdToConsumerMapAdapter(kClass);
    }

    /**
     * The map argument must be non-null, because isEmpty is called on it right away.
     */
    public ProducerIdToConsumerMap(LinkedHashMap map, ByteString unknownFields) {
        super(ADAPTER, Objects.requireNonNull(unknownFields));
        Map copy;
        if (map.isEmpty()) {
            // An empty input is replaced by the shared empty map, and no copy is made.
            copy = MapsKt.emptyMap();
        } else {
            // Immutable copy that rejects null keys and values
            LinkedHashMap copied = new LinkedHashMap<>(map);
            Collection keys = copied.keySet();
            if (keys.contains(null)) {
                Failures.fail("map.containsKey(null)");
                throw null;
            }
            Collection values = copied.values();
            if (values.contains(null)) {
                Failures.fail("map.containsValue(null)");
                throw null;
            }
            // The wrapper blocks writes, and nothing else holds copied, so the stored map cannot
            // change.
            copy = Collections.unmodifiableMap(copied);
        }
        this.map = copy;
    }

    public final Map getMap() {
        return this.map;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProducerIdToConsumerMap)) {
            return false;
        }
        ProducerIdToConsumerMap produceridtoconsumermap = (ProducerIdToConsumerMap) obj;
        if (ObjectsUtil.areEqual(unknownFields(), produceridtoconsumermap.unknownFields()) && ObjectsUtil.areEqual(this.map, produceridtoconsumermap.map)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int n = this.hashCode;
        // A stored 0 means the hash has not been computed; when computed, it multiplies the
        // unknown fields' hash by 37 and adds the map's hash.
        if (n != 0) {
            return n;
        }
        int iHashCode = unknownFields().hashCode() * 37;
        int iHashCode2 = this.map.hashCode() + iHashCode;
        this.hashCode = iHashCode2;
        return iHashCode2;
    }

    @Override
    public String toString() {
        ArrayList arrayList = new ArrayList();
        Map map = this.map;
        // An empty map prints as ProducerIdToConsumerMap{}.
        if (!map.isEmpty()) {
            arrayList.add("map=" + map);
        }
        return CollectionsKt.joinToString(arrayList, ", ", "ProducerIdToConsumerMap{", "}", -1, "...", null);
    }
}
