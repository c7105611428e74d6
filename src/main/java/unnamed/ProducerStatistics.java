/*
 * Serializable statistics for one producer: its id plus video and audio stat lists, compared,
 * hashed and printed by all three values. The bit-mask constructor fills absent properties with
 * defaults, and childSerializers supplies lazily created serializers for the two lists but none
 * for the id.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

import java.util.ArrayList;
import java.util.List;

@Serializable
public final class ProducerStatistics {
    public final String producerId;
    public final List videoStats;
    public final List audioStats;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProducerStatistics)) return false;
        else {
            ProducerStatistics statistics = (ProducerStatistics)other;
            if (!ObjectsUtil.areEqual(this.producerId, statistics.producerId)) return false;
            else if (!ObjectsUtil.areEqual(this.videoStats, statistics.videoStats)) return false;
            else return ObjectsUtil.areEqual(this.audioStats, statistics.audioStats);
        }
    }

    @Override
    public final int hashCode() {
        // The id hash is multiplied by 31, hashStep folds in videoStats, and the audioStats hash
        // is added last without a further multiply.
        int result = this.producerId.hashCode() * 31;
        result = HashUtil.hashStep(this.videoStats, result, 31);
        return this.audioStats.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ProducerStatistics(producerId=" + this.producerId + ", videoStats=" + this.videoStats + ", audioStats=" + this.audioStats + ")";
    }

    public ProducerStatistics(final String producerId, ArrayList videoStats, ArrayList audioStats) {
        // Only the id is null-checked here; ArrayList arguments make Java pick this overload over
        // the List one.
        producerId.getClass();
        this.producerId = producerId;
        this.videoStats = videoStats;
        this.audioStats = audioStats;
    }

    public static final ProducerStatisticsCompanion Companion;
    public static final Lazy[] childSerializers;

    static {
        Companion = new ProducerStatisticsCompanion();

        // Slot order matches the properties, and slot 0 stays null for the id. PUBLICATION mode
        // lets concurrent first calls build a serializer more than once, but every caller sees the
        // single published value.
        childSerializers = new Lazy[]{
                null,
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(21)),
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(22))
        };
    }

    // Bits of "seen" mark which properties were present; missing ones get their defaults.
    public ProducerStatistics(final int seen, String producerId, List videoStats, List audioStats) {
        // Example: seen 5 keeps producerId and audioStats but sets videoStats to the empty list;
        // seen 7 keeps all three.
        if ((seen & 1) == 0) producerId = "";
        this.producerId = producerId;
        EmptyList empty = EmptyList.INSTANCE;

        if ((seen & 2) == 0) videoStats = empty;
        this.videoStats = videoStats;

        if ((seen & 4) == 0) audioStats = empty;
        this.audioStats = audioStats;
    }

    /** Built from parsed stats, whose lists are read-only views. */
    public ProducerStatistics(String producerId, List videoStats, List audioStats) {
        this(7, producerId, videoStats, audioStats);
    }
}
