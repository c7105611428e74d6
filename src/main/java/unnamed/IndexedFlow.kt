/*
 * Collects the source into an IndexedCollector that wraps the downstream collector and carries a
 * variant number picked from caseIndex. No state is kept, so each collect call collects the source
 * again.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the source through an IndexedCollector whose variant is chosen by caseIndex.
class IndexedFlow(val source: Flow<Any?>, val caseIndex: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // caseIndex 0 to 8 maps to variants 0, 3, 5, 7, 9, 11, 19, 20 and 22, and any other value,
        // negatives included, selects 23.
        when (caseIndex) {
            0 -> source.collect(IndexedCollector(collector, 0))
            1 -> source.collect(IndexedCollector(collector, 3))
            2 -> source.collect(IndexedCollector(collector, 5))
            3 -> source.collect(IndexedCollector(collector, 7))
            4 -> source.collect(IndexedCollector(collector, 9))
            5 -> source.collect(IndexedCollector(collector, 11))
            6 -> source.collect(IndexedCollector(collector, 19))
            7 -> source.collect(IndexedCollector(collector, 20))
            8 -> source.collect(IndexedCollector(collector, 22))
            else -> source.collect(IndexedCollector(collector, 23))
        }
    }
}
