package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonElement;

/**
 * Call-stats upload for one consumer: its ids and its video and audio track stats (kept as the
 * JSON objects they are sent as). Absent fields take "" and the empty list.
 */
public final class ConsumerStatistics {
    public static final Lazy[] childSerializers;
    public final String consumerId;
    public final String peerId;
    public final String producerId;
    public final List videoStats;
    public final List audioStats;

    static {
        Lazy stats = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(JsonElement.Companion.serializer()));
        childSerializers = new Lazy[]{null, null, null, stats, stats};
    }

    public ConsumerStatistics(String consumerId, String peerId, String producerId, List videoStats, List audioStats) {
        this.consumerId = consumerId;
        this.peerId = peerId;
        this.producerId = producerId;
        this.videoStats = videoStats;
        this.audioStats = audioStats;
    }

    public ConsumerStatistics(int seen, String consumerId, String peerId, String producerId, List videoStats, List audioStats) {
        this((seen & 1) == 0 ? "" : consumerId, (seen & 2) == 0 ? "" : peerId, (seen & 4) == 0 ? "" : producerId,
                (seen & 8) == 0 ? CollectionsKt.emptyList() : videoStats, (seen & 16) == 0 ? CollectionsKt.emptyList() : audioStats);
    }
}
