/*
 * Hands out the one shared ProducerStatistics serializer instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/** Companion object of ProducerStatistics. */
public final class ProducerStatisticsCompanion {
    public final KSerializer serializer() {
        return ProducerStatisticsSerializer.INSTANCE;
    }
}
