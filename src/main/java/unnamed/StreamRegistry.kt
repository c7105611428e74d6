/*
 * Keeps the session's producers, consumers and its send and receive peer transports, and turns
 * them into stats events and call events. Registering adds a producer or consumer both to its map
 * and to the stats controller, and unregister takes a producer out of both. The stats ping
 * snapshots each transport that has been set, falls back to per-stream stats when a snapshot lacks
 * its report, merges the two sides and dispatches the result through the LockedTrackSet. The stats
 * controller and the LockedTrackSet are built on the same task queue and sink scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlin.time.Duration

import java.time.Clock

class StreamRegistry(
    taskQueue: TaskQueue,
    private val streamOptions: StreamOptions,
    logSink: LogSink,
    private val sink: CoroutineScope,
) : RefreshTarget {
    /** The session's supervisor job (the periodic stats ping), replaced when the session restarts. */
    @JvmField var supervisor: Job = Job()

    /** Sends the periodic stats ping. */
    override suspend fun refresh() = sendPingStatsEvent()
    private var producerTransport: PeerTransport? = null
    private var consumerTransport: PeerTransport? = null
    /**
     * Keyed by ConsumerId wrapping the producer id; unregister removes by the same wrapping, so
     * the two must stay alike.
     */
    private val producers: MutableMap<ConsumerId, Producer> = LinkedHashMap()
    /**
     * LinkedHashMap keeps registration order, which is the order the consumers are passed to
     * getConsumerStats.
     */
    @JvmField val consumers: MutableMap<TrackKey, Consumer> = LinkedHashMap()
    /** Consumer keys by the ids that name them, and back (CleanupCoroutine clears a removed consumer's). */
    @JvmField val consumerMappings = BidirectionalMap()
    /** Cached views of the consumers and producers, dropped whenever one is removed. */
    @JvmField var cachedConsumers: Any? = null
    @JvmField var cachedProducers: Any? = null
    private val metadata: ListenerRegistry
    private val pingHelper: LockedTrackSet
    private val statsHelper: RtcStatsController
    private val supervisorScope: CoroutineScopeCore

    /**
     * Runs before eventSink and routeTable are initialized, since they are declared later, so
     * those fields receive the assigned scope and registry, not null.
     */
    init {
        val metadata = ListenerRegistry()
        metadata.logSink = logSink
        this.metadata = metadata
        this.pingHelper = LockedTrackSet(this.metadata, taskQueue, sink)
        this.statsHelper = RtcStatsController(taskQueue, sink)
        val supervisorScope = CoroutineScopes.createSupervisor()
        supervisorScope.initialize()
        this.supervisorScope = supervisorScope
    }

    /** The supervisor scope, where the session's supervisor job (the stats ping) is launched. */
    @JvmField val eventSink: CoroutineScope = supervisorScope

    /**
     * Every stats entry whose value wraps this id is removed, so two string keys both pointing at
     * the same producer id are both dropped. The cast relies on producerIds being a MutableMap at
     * runtime.
     */
    fun unregister(producer: Producer) {
        val id = producer.producerId
        producers.remove(ConsumerId(id))
        (statsHelper.producerIds as MutableMap<String, ProducerId>).entries.removeAll(fun(entry: MutableMap.MutableEntry<String, ProducerId>): Boolean {
            return entry.value.value == id
        })
    }

    /**
     * A null consumer throws at the assertion and is only logged. If stats tracking throws, the
     * consumer is already in the map.
     */
    suspend fun registerConsumer(consumer: Consumer?) {
        try {
            consumers[TrackKey(consumer!!.id)] = consumer
            statsHelper.trackInboundConsumer(consumer)
            LogUtil.info(Logger3.instance, "Registered Consumer with id: " + TrackKey.describe(consumer.id))
        } catch (e: Exception) {
            Logger3.instance.logException("Exception while registering consumer", e)
        }
    }

    suspend fun registerProducer(producer: Producer) {
        try {
            producers[ConsumerId(producer.producerId)] = producer
            statsHelper.trackOutboundProducer(producer)
        } catch (e: Exception) {
            Logger3.instance
                .logException("Exception while registering producer(id=" + ConsumerId.format(producer.producerId) + ")", e)
        }
    }

    /**
     * The message and the dispatch share one timestamp; an exception here is dropped without
     * logging.
     */
    fun sendPingEvent(media: Boolean) {
        try {
            val time = Timestamp(Clock.systemUTC().instant())
            var message: StateMessage? = null
            if (media) {
                message = MediaStateMessage(time, EmptyPayload)
            } else {
                message = SimpleStateMessage(time, EmptyPayload)
            }
            pingHelper.dispatch(message, time)
        } catch (e: Exception) {
        }
    }

    suspend fun sendPingStatsEvent() {
        try {
            var producerStats: ProcessedStatsReport? = null
            if (producerTransport != null) {
                producerStats = statsHelper.getStatsSnapshot(producerTransport!!, false, true)

                // Without a producer report, per-producer stats are tried; if they are empty, the
                // snapshot is taken once more, and a report still missing is only logged, so the
                // event is sent without it.
                if (producerStats.producerReport == null) {
                    val stats: List<StreamReport> = statsHelper.getProducerStats(producers.values.toList())
                    if (!stats.isEmpty()) {
                        producerStats.producerReport = stats
                    } else {
                        producerStats = statsHelper.getStatsSnapshot(producerTransport!!, false, true)
                        if (producerStats.producerReport == null) {
                            LogUtil.debug(Logger3.instance, "Producer stream maps invalid despite regenerating!")
                        }
                    }
                }
            }

            var consumerStats: ProcessedStatsReport? = null
            if (consumerTransport != null) {
                consumerStats = statsHelper.getStatsSnapshot(consumerTransport!!, true, false)
                // The same fallback as for producers, on the receive side.
                if (consumerStats.consumerReport == null) {
                    val stats: List<StreamReport> = statsHelper.getConsumerStats(consumers.values.toList())
                    if (!stats.isEmpty()) {
                        consumerStats.consumerReport = stats
                    } else {
                        consumerStats = statsHelper.getStatsSnapshot(consumerTransport!!, true, false)
                        if (consumerStats.consumerReport == null) {
                            LogUtil.debug(Logger3.instance, "Consumer stream maps invalid despite regenerating!");
                        }
                    }
                }
            }

            var mergedProducer: List<StreamReport>? = null
            // Merged only when both snapshots carry a producer report: if the send side has 2
            // reports and the receive side has none, the summary gets null, not 2. The send side's
            // reports come first.
            if (consumerStats != null && consumerStats.producerReport != null &&
                producerStats != null && producerStats.producerReport != null) {
                mergedProducer = producerStats.producerReport!! + consumerStats.producerReport!!
            }

            var mergedConsumer: List<StreamReport>? = null
            if (producerStats != null && producerStats.consumerReport != null &&
                consumerStats != null && consumerStats.consumerReport != null) {
                // Here the receive side's consumer reports come first.
                mergedConsumer = consumerStats.consumerReport!! + producerStats.consumerReport!!
            }

            val summary = StatsSummary(producerStats?.transportReport, consumerStats?.transportReport, mergedProducer, mergedConsumer)
            // Taken after all stats calls, so it marks when the summary was finished.
            val time = Timestamp(Clock.systemUTC().instant())
            val event = StatsEvent(time, summary)

            pingHelper.dispatch(event, time)
        } catch (e: Exception) {
            Logger3.instance.logException("Exception in sendPingStatsEvent", e)
        }
    }

    /** The registry's metadata, where the token authenticator is installed. */
    @JvmField val routeTable: ListenerRegistry = metadata

    // ---- The SFU client's view: its transports, the stats monitor (the supervisor), its producers
    // and the call events it records ----

    var sendTransport: PeerTransport?
        get() = producerTransport
        set(value) { producerTransport = value }

    var recvTransport: PeerTransport?
        get() = consumerTransport
        set(value) { consumerTransport = value }

    /**
     * Another name for supervisor; assigning it only replaces the field and leaves the old job
     * running.
     */
    var monitorJob: Job
        get() = supervisor
        set(value) { supervisor = value }

    /** Where the monitor runs. */
    val scope: CoroutineScope
        get() = sink

    /** Sends the stats ping every [interval] until cancelled. */
    suspend fun runMonitor(interval: Duration) = coroutineScope { periodicRefresh(interval, this@StreamRegistry).invoke(this) }

    suspend fun addProducer(producer: Producer) = registerProducer(producer)

    fun removeProducer(producer: Producer) = unregister(producer)

    /** The call events queued for the call-stats upload. */
    val events: LockedTrackSet
        get() = pingHelper

    /** Records the self audio going on or off. */
    fun setAudioEnabled(enabled: Boolean) {
        // The time is a kotlinx.datetime Instant passed as is, not a java.time instant wrapped in
        // Timestamp as in the ping methods.
        val time = kotlinx.datetime.Clock.System.now()
        events.record(MediaStateMessage(7, time, EmptyPayload, if (enabled) CallEventType.AUDIO_ON else CallEventType.AUDIO_OFF), time)
    }
}
