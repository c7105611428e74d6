package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** An observer's events: read through [view], emitted straight into [sink] (the observer flow). */
class ObserverEvents(private val sink: FlowCollector<Event>, private val view: Flow<Event>) :
    Flow<Event> by view, FlowCollector<Event> by sink
