/*
 * Atomically increments the state's sequence counter into item, sends source to the sink, then
 * emits a TaintedValue only when flag is true.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

internal suspend fun ConsumerCounterUpdate(sink: ValueSink, item: IntHolder, state: MediaSession, source: Any?, flag: Boolean): Unit {
    item.value = (state.sequence().holder.counter as AtomicInteger).incrementAndGet()
    sink.send(source)
    if (flag) state.notify.emit(TaintedValue(source?.hashCode() ?: 0, item.value, source))
}
