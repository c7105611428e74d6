/*
 * Bundles several unrelated jobs in one class whose six untyped slots change meaning with the
 * constructor used: tint lookup for drawable resource ids, WebRTC inbound and outbound stats
 * parsing with freeze detection, spotlight messages to peers, transcript loading, process-text
 * activity results, mapping media periods to timelines, and access to the SDK's platform and media
 * utils. Each method casts the slots to the types its own constructor stored, so an object suits
 * the methods that match how it was built and can fail with cast or uninitialized errors in the
 * others. In the stats role, getInboundRtpStats and getOutboundRtpStats register stats entry ids
 * against consumer and producer ids. parseStatsReport resolves entries through those registrations
 * and updates the freeze sets, and consumerStatsFromReport and producerStatsFromReport turn its
 * result into per-consumer and per-producer lists. trackInboundConsumer must run for a consumer
 * before its statistics carry peer and producer ids.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.lifecycle.Lifecycle
import app.galvario.R
import io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference
import realtimekit.org.webrtc.EglBase
import realtimekit.org.webrtc.RtpSender
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The suppression covers the casts of the Any? slots to generic collections such as
 * LinkedHashMap<String, ProducerId>. Their type arguments cannot be checked at runtime, so a slot
 * holding a map of other element types passes the cast and fails later, at the first read or write
 * that uses the wrong type.
 */
@Suppress("UNCHECKED_CAST")
class RtcStatsController : DrawableTintHooks {

    /**
     * Declared as a val, so every constructor assigns it. Its roles by constructor: a tint-search
     * id array (no-arg); the event emitter (meeting); the activity behind context (SDK); the
     * outbound-rtp entry id to ProducerId map filled by getOutboundRtpStats and read by
     * parseStatsReport (stats); the socket returned by socket (AI); the host; the activity
     * (activity result); the period passed in (timeline).
     */
    @JvmField
    val producerIds: Any?

    @JvmField
    var consumerIds: Any? = null

    /**
     * In the stats role, maps each ConsumerId to the producer and peer ids recorded by
     * trackInboundConsumer. In the SDK role it holds the PlatformUtils, in the activity result
     * role the set of ProcessTextRequests, and in the timeline role the period-to-timeline map
     * that updateButtonSelection rebuilds and addTimelineForPeriod falls back on.
     */
    var peerInfos: Any? = null

    /**
     * Per-consumer FreezeTracker in the stats role, holding the packetsReceived seen in the
     * previous report for audio and for video. In the SDK role it is the RealtimeMediaController
     * returned by getMediaUtils, and in the timeline role a MediaPeriodId read by
     * updateButtonSelection.
     */
    @JvmField
    var freezeTrackers: Any? = null

    /**
     * Set of consumers whose video is currently frozen in the stats role. It is the
     * abc_tint_default id array for tints, the RoomSocketService that sendSpotlightRequest emits
     * on, the TranscriptLineList that fetchActiveTranscript appends to, and a MediaPeriodId in the
     * timeline role.
     */
    @JvmField
    var spotlightState: Any? = null

    /**
     * Set of consumers whose audio is currently frozen in the stats role. It is also the
     * checkable-button id array for tints, the PlatformUtils returned by
     * getPlatformPermissionsUtils, the listener returned by transcriptListener, and a
     * MediaPeriodId in the timeline role.
     */
    var frozenAudioIds: Any? = null

    /** The meeting client made from these options: its video utils, released when the media room is left. */
    lateinit var videoUtils: TransportInit

    // As the meeting's device manager (the init sets it up): its state and device listeners, and
    // the jobs that read the cameras (cameraJob) and the audio devices (audioJob).
    var stateListener: Any? = null
    var deviceListener: Any? = null
    var cameraJob: Any? = null
    var audioJob: Any? = null

    /** The context the SDK was given (the activity). */
    val context: Context
        get() = producerIds as Context

    /** Runs the camera and audio device jobs again; returns this manager. */
    fun refreshDevices(): RtcStatsController {
        (cameraJob as? Runnable)?.run()
        (audioJob as? Runnable)?.run()
        // Both jobs go through safe casts, so a job that is null or not a Runnable is skipped
        // without error. Calling this before the init assigns the jobs therefore runs nothing and
        // still returns this.
        return this
    }

    /**
     * Tint role: the id arrays below are matched with containsInt by getTintListForDrawable, which
     * reads consumerIds, spotlightState and frozenAudioIds as IntArray.
     */
    constructor() {
        producerIds = intArrayOf(
            R.drawable.abc_textfield_search_default_mtrl_alpha,
            R.drawable.abc_textfield_default_mtrl_alpha,
            R.drawable.abc_ab_share_pack_mtrl_alpha
        )
        // Any resource id in this array gets the theme's colorControlNormal tint list.
        consumerIds = intArrayOf(
            R.drawable.abc_ic_commit_search_api_mtrl_alpha,
            R.drawable.abc_seekbar_tick_mark_material,
            R.drawable.abc_ic_menu_share_mtrl_alpha,
            R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
            R.drawable.abc_ic_menu_cut_mtrl_alpha,
            R.drawable.abc_ic_menu_selectall_mtrl_alpha,
            R.drawable.abc_ic_menu_paste_mtrl_am_alpha
        )
        peerInfos = intArrayOf(
            R.drawable.abc_textfield_activated_mtrl_alpha,
            R.drawable.abc_textfield_search_activated_mtrl_alpha,
            R.drawable.abc_cab_background_top_mtrl_alpha,
            R.drawable.abc_text_cursor_material,
            R.drawable.abc_text_select_handle_left_mtrl_dark,
            R.drawable.abc_text_select_handle_middle_mtrl_dark,
            R.drawable.abc_text_select_handle_right_mtrl_dark,
            R.drawable.abc_text_select_handle_left_mtrl_light,
            R.drawable.abc_text_select_handle_middle_mtrl_light,
            R.drawable.abc_text_select_handle_right_mtrl_light
        )
        freezeTrackers = intArrayOf(
            R.drawable.abc_popup_background_mtrl_mult,
            R.drawable.abc_cab_background_internal_bg,
            R.drawable.abc_menu_hardkey_panel_mtrl_mult
        )
        // Ids here get the abc_tint_default color state list.
        spotlightState = intArrayOf(
            R.drawable.abc_tab_indicator_material,
            R.drawable.abc_textfield_search_material
        )
        // Check box and radio button drawables, static and animated, get abc_tint_btn_checkable.
        frozenAudioIds = intArrayOf(
            R.drawable.abc_btn_check_material,
            R.drawable.abc_btn_radio_material,
            R.drawable.abc_btn_check_material_anim,
            R.drawable.abc_btn_radio_material_anim
        )
    }

    /**
     * Spotlight role: spotlightActiveTabToPeer and sendSpotlightRequest read consumerIds as the
     * MeetingContext and spotlightState as the RoomSocketService stored here.
     */
    constructor(meeting: MeetingContext, scope: SessionScope, events: EventEmitter?, socket: RoomSocketService) {
        val defaults = SpotlightDefaults
        consumerIds = meeting
        peerInfos = MutableStateFlow<Any?>(null)
        freezeTrackers = defaults
        producerIds = events
        spotlightState = socket
        // SpotlightLambdas is handed this object itself, so it sees the slots as this constructor
        // has filled them.
        frozenAudioIds = SpotlightLambdas(1, scope, this)
    }

    /**
     * SDK role: context, getMediaUtils, getPlatformUtils and getPlatformPermissionsUtils read the
     * slots set here. Objects from other constructors hold other types in the same slots.
     */
    constructor(activity: Activity, options: RendererOptions, eglBase: EglBase?) {
        producerIds = activity
        // The EGL base may be null and is kept as given.
        consumerIds = eglBase
        // WebRTC is initialized with the application context of the activity the SDK is given.
        WebRtcFactoryHolder.context = activity.applicationContext
        // The platform and media utils (read by getPlatformUtils and getMediaUtils); the media
        // utils set WebRTC up with this EGL base.
        peerInfos = PlatformUtils(activity)
        // Created after peerInfos is set and given this object, so the media controller can
        // already reach the platform utils through getPlatformUtils.
        freezeTrackers = RealtimeMediaController(this, null)
        // The platform utils also answer for the device permissions (getPlatformPermissionsUtils).
        frozenAudioIds = peerInfos
    }

    /**
     * Stats role: six empty insertion-ordered collections. getInboundRtpStats, getOutboundRtpStats
     * and trackInboundConsumer fill the maps, and the freeze checks in parseStatsReport fill the
     * two sets.
     */
    constructor(options: StatsOptions?, scope: SessionScope?) {
        producerIds = LinkedHashMap<String, ProducerId>()
        consumerIds = LinkedHashMap<String, ConsumerId>()
        peerInfos = LinkedHashMap<ConsumerId, ConsumerPeerId>()
        freezeTrackers = LinkedHashMap<ConsumerId, FreezeTracker>()
        spotlightState = LinkedHashSet<ConsumerId>()
        frozenAudioIds = LinkedHashSet<ConsumerId>()
        listOf(
            IceServerConfig(
                "USERNAME_PLACEHOLDER",
                "CREDENTIAL_PLACEHOLDER",
                listOf("turn:turn.media.example:443?transport=tcp")
            ),
            IceServerConfig(
                "USERNAME_PLACEHOLDER",
                "CREDENTIAL_PLACEHOLDER",
                listOf("turn:turn.media.example:3478?transport=udp")
            )
        )
    }

    /**
     * AI role: socket returns producerIds, fetchActiveTranscript reads consumerIds as the
     * transcript source and appends to the TranscriptLineList in spotlightState, and
     * transcriptListener returns frozenAudioIds.
     */
    constructor(events: SfuSocket?, source: TranscriptSource, scope: SessionScope, active: Boolean, config: AiConfig) {
        producerIds = events
        consumerIds = source
        peerInfos = scope
        freezeTrackers = config
        spotlightState = TranscriptLineList(1)
        frozenAudioIds = AiLambdas(0, this)
    }

    /**
     * Only producerIds and frozenAudioIds are set, and the other slots stay null. For example,
     * getMediaUtils on such an object finds freezeTrackers null and throws
     * UninitializedPropertyAccessException.
     */
    constructor(host: ControllerHost) {
        producerIds = host
        frozenAudioIds = EmptyCallback
    }

    /**
     * Activity result role: onActivityResult reads peerInfos as the set of pending
     * ProcessTextRequests, and this constructor starts it empty.
     */
    constructor(activity: Activity?, lifecycle: Lifecycle?) {
        consumerIds = HashSet<Any>()
        peerInfos = HashSet<Any>()
        freezeTrackers = HashSet<Any>()
        spotlightState = HashSet<Any>()
        HashSet<Any>()
        frozenAudioIds = HashSet<Any>()
        producerIds = activity
        HiddenLifecycleReference(lifecycle)
    }

    /**
     * Timeline role: consumerIds starts as the empty list and peerInfos as the empty map.
     * freezeTrackers, spotlightState and frozenAudioIds stay null, and updateButtonSelection
     * passes them to addTimelineForPeriod, which does nothing for a null period.
     */
    constructor(period: TimelinePeriod?) {
        producerIds = period
        ImmutableRandomAccessList.EMPTY_ITERATOR
        consumerIds = ArrayImmutableList.EMPTY
        peerInfos = OrderedImmutableMap.EMPTY
    }

    /** The SDK options' media utils, read through a meeting info built over them (or their own). */
    val mediaManager: RealtimeMediaController
        get() = ((producerIds as? RtcStatsController) ?: this).getMediaUtils()

    /** The media utils, as the SFU client asks for them. */
    fun mediaManager(): RealtimeMediaController = mediaManager

    /** The platform utils, as the SFU client asks for them. */
    fun platformUtils(): PlatformUtils = getPlatformUtils()

    /** The local tracks, as the media room shares them. */
    fun tracks(): RealtimeMediaController = mediaManager

    /** The room socket the AI setup listens for transcripts on. */
    val socket: Any?
        get() = producerIds

    /** The transcript listener that the AI setup keeps. */
    val transcriptListener: Any?
        get() = frozenAudioIds

    /** Fetches the active transcript into the transcript lines. */
    suspend fun fetchActiveTranscript() = fetchActiveTranscript(this)

    /**
     * Static helpers shared by the roles: transcript loading, int lookup, button tint lists, media
     * period matching and drawable tinting.
     */
    companion object {
        @JvmStatic
        suspend fun fetchActiveTranscript(controller: RtcStatsController) {
            // Stays null when the cast or the fetch throws. The error is then only logged and the
            // transcript lines are left unchanged.
            var transcript: String? = null
            try {
                // Both casts must hold: the stored source must be a TranscriptSource and also a
                // TranscriptClient, or the catch below logs a cast error.
                val source = controller.consumerIds as TranscriptSource
                transcript = (source as TranscriptClient).activeTranscript() as String?
            } catch (e: Exception) {
                Logger3.logError("AiController: error fetching active transcript", e)
            }
            if (transcript != null) {
                // The transcript passes through a chain of a filter, a mapper and a second filter.
                // The chain is read out by toList and appended in a single addAll, so an empty
                // result adds nothing.
                val lines = TextSequences(2, transcript)
                val filtered = FilteringSequence(lines, true, TranscriptLambdas(2))
                val mapped = MappedSequence(TranscriptLambdas(3), 1, filtered)
                val cleaned = FilteringSequence(mapped, false, SharedLambdas(19))
                (controller.spotlightState as TranscriptLineList).addAll(cleaned.toList())
            }
        }

        // Linear scan that stops at the first equal value. An empty array gives false.
        // getTintListForDrawable uses it to test membership in its id arrays.
        @JvmStatic
        fun containsInt(value: Int, values: IntArray): Boolean {
            for (candidate in values) {
                if (candidate == value) return true
            }
            return false
        }

        // Builds a four-entry list ordered disabled, pressed, focused, then the empty state set.
        // ColorStateList returns the color of the first entry whose states match, and the empty
        // set matches every state, so it must stay last as the default.
        @JvmStatic
        fun createButtonTintList(context: Context, baseColor: Int): ColorStateList {
            val colors = IntArray(4)
            val highlight = ThemeColorUtils.resolveColor(context, R.attr.colorControlHighlight)
            // The disabled color comes from colorButtonNormal whatever base color is passed.
            // Borderless buttons therefore still get a disabled tint, even with a base of 0.
            colors[0] = ThemeColorUtils.resolveDisabledColor(context, R.attr.colorButtonNormal)
            val states = arrayOfNulls<IntArray>(4)
            states[0] = ThemeColorUtils.STATE_DISABLED
            states[1] = ThemeColorUtils.STATE_PRESSED
            // Pressed and focused get the same composite of the control highlight with the base
            // color. With a base of 0, as for borderless buttons, this composite is the highlight
            // over a transparent base.
            val pressedColor = ColorCompositor.compositeColors(highlight, baseColor)
            states[2] = ThemeColorUtils.STATE_FOCUSED
            val focusedColor = ColorCompositor.compositeColors(highlight, baseColor)
            states[3] = ThemeColorUtils.EMPTY_STATE
            colors[1] = pressedColor
            colors[2] = focusedColor
            colors[3] = baseColor
            return ColorStateList(states, colors)
        }

        // Finds the item in periods that describes what the player is playing now: the same period
        // uid and, during an ad, the same ad group and ad index. Otherwise it looks for a content
        // item whose next ad group matches. The fallback is tested only when periods is empty, and
        // null is returned when nothing matches.
        @JvmStatic
        fun findMatchingItem(player: TimelinePlayer, periods: ImmutableRandomAccessList<*>, fallback: MediaPeriodId?, period: TimelinePeriod): MediaPeriodId? {
            val timeline = player.getCurrentTimeline()
            // The thread check runs before playbackInfo is read, so the state read below comes
            // from the player's application thread.
            player.verifyApplicationThread()
            val empty = player.playbackInfo.timeline.isEmpty()
            var index = 0
            // An empty playback timeline gives index 0, which is used only when the current
            // timeline is non-empty. When the current timeline is empty, periodUid below becomes
            // null anyway.
            val periodIndex: Int = if (empty) {
                0
            } else {
                val info = player.playbackInfo
                info.timeline.getIndexOfPeriod(info.periodId.periodUid)
            }
            // With an empty timeline the uid is null, and matchesPlayback then accepts only items
            // whose own periodUid is also null.
            val periodUid: Any? = if (timeline.isEmpty()) null else timeline.getUidOfPeriod(periodIndex)
            // The next ad group is needed only for content playback. During an ad, or with an
            // empty timeline, it is -1, which matchesPlayback compares as an ordinary value.
            val nextAdGroupIndex = if (!player.isPlayingAd() && !timeline.isEmpty()) {
                // The content position is converted to microseconds and made relative to the
                // period by subtracting the period's offset in its window. The ad group lookup
                // then works within the period.
                timeline.getPeriod(periodIndex, period, false).getAdGroupIndexAfterPositionUs(MediaTimeConversions.msToUs(player.getContentPositionMs()) - period.positionInWindowUs)
            } else {
                -1
            }
            // The first matching item in list order wins, even if later items would also match.
            while (index < periods.size) {
                val candidate = periods[index] as MediaPeriodId
                if (matchesPlayback(candidate, periodUid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), nextAdGroupIndex)) {
                    return candidate
                }
                index++
            }
            // The fallback is not checked when the list has items that all fail to match. In that
            // case the result is null.
            if (periods.isEmpty() && fallback != null &&
                matchesPlayback(fallback, periodUid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), nextAdGroupIndex)
            ) {
                return fallback
            }
            return null
        }

        @JvmStatic
        fun matchesPlayback(
            period: MediaPeriodId,
            periodUid: Any?,
            isPlayingAd: Boolean,
            adGroupIndex: Int,
            adIndexInAdGroup: Int,
            nextAdGroupIndex: Int
        ): Boolean {
            // Uids are compared with equals, so two null uids count as equal.
            val uid = period.periodUid
            val group = period.adGroupIndex
            if (uid != periodUid) return false
            // Ad case: the player is in an ad and both the group and the index match. Content
            // case: the item is not an ad (group -1) and its next ad group equals the computed
            // one. For example, during content with nextAdGroupIndex 2, an item with group -1 and
            // next group 2 matches, and one with next group 1 does not.
            return isPlayingAd && group == adGroupIndex && period.adIndexInAdGroup == adIndexInAdGroup ||
                !isPlayingAd && group == -1 && period.nextAdGroupIndex == nextAdGroupIndex
        }

        @JvmStatic
        fun applyTint(drawable: Drawable, color: Int, mode: PorterDuff.Mode?) {
            var target = drawable
            // mutate gives the drawable its own state, so the filter set below does not reach
            // other drawables sharing state from the same resource. The step is skipped when
            // canSafelyMutate says no.
            if (DrawableMutability.canSafelyMutate(target)) {
                target = target.mutate()
            }
            // A null mode falls back to DrawableTintManager.DEFAULT_MODE.
            val tintMode = mode ?: DrawableTintManager.DEFAULT_MODE
            // Filter lookup is serialised on the DrawableTintManager class lock.
            val filter = synchronized(DrawableTintManager::class.java) {
                DrawableResourceLoader.getTintFilter(color, tintMode)
            }
            // Setting the filter replaces any color filter the drawable already had.
            target.colorFilter = filter
        }
    }

    /**
     * Adds period→timeline to the builder. It uses the new timeline when that timeline contains
     * the period's uid. Otherwise it reuses the timeline stored for the period in the current
     * peerInfos map. A null period, or one found in neither, adds nothing.
     */
    fun addTimelineForPeriod(builder: OrderedImmutableMapBuilder<MediaPeriodId, PeriodTimeline>, period: MediaPeriodId?, timeline: PeriodTimeline) {
        if (period != null) {
            if (timeline.getIndexOfPeriod(period.periodUid) != -1) {
                builder.put(period, timeline)
                return
            }
            // peerInfos is still the map from the previous updateButtonSelection here, because
            // that method assigns the new map only after all periods are added.
            val known = (peerInfos as OrderedImmutableMap<*, *>).get(period) as PeriodTimeline?
            if (known != null) {
                builder.put(period, known)
            }
        }
    }

    /**
     * Preconditions are checked in order: the consumer is open, the handler is receive-only, a
     * receiver exists for the consumer's localId, and the peer connection is set. Each failed
     * precondition throws. A null report returns null before any id is registered.
     */
    suspend fun getInboundRtpStats(consumer: MediaConsumer, includeStats: Boolean): ConsumerStatistics? {
        if (consumer.closed) {
            error("Consumer closed")
        }
        val handler = consumer.handler
        val localId = consumer.localId
        val direction = handler.direction as Direction?
            ?: throw UninitializedPropertyAccessException("lateinit property _direction has not been initialized")
        if (direction != Direction.RecvOnly) {
            throw Exception("Method can just be called for handlers with recv direction")
        }
        val receiverEntry = (handler.receivers as LinkedHashMap<*, *>)[localId] as ReceiverEntry?
            ?: throw Exception("Associated RtpReceiver not found")
        val peerConnection = handler.peerConnection as PeerConnectionHolder?
            ?: throw UninitializedPropertyAccessException("lateinit property _pc has not been initialized")
        // suspendCoroutine suspends until StatsCallback resumes the continuation with the
        // receiver's report, which may be null.
        val report = suspendCoroutine<StatsReport?> { continuation ->
            peerConnection.connection.getStats(receiverEntry.receiver, StatsCallback(continuation, 1))
        } ?: return null
        val consumerId = consumer.id
        var stats: ConsumerStatistics? = null
        // Passing the consumer id as ownerId makes parseStatsReport attribute the report's
        // inbound-rtp entries to this consumer. Parsing happens before the registration loop
        // below, so on the first call for a new consumer the entry id is not yet registered. In
        // that case consumerMissing is set and stats comes back null, while later calls succeed.
        if (includeStats) {
            stats = consumerStatsFromReport(
                parseStatsReport(listOf(report), listOf("inbound-rtp"), consumerId)
            ).firstOrNull()
        }
        // Runs whether or not includeStats is set. Each inbound-rtp entry id in this report is
        // mapped to this consumer, replacing any earlier mapping of that id, so getStatsSnapshot
        // can later resolve the entry without an owner id.
        for (entry in report.stats.values) {
            if (entry.type == "inbound-rtp") {
                (consumerIds as LinkedHashMap<String, ConsumerId>).put(entry.id, ConsumerId(consumerId))
            }
        }
        return stats
    }

    /**
     * Same flow as getInboundRtpStats for a sending handler. assertSendDirection checks the
     * direction, the transceiver is looked up by localId, and a null report returns null before
     * registration.
     */
    suspend fun getOutboundRtpStats(producer: MediaProducer, includeStats: Boolean): ProducerStatistics? {
        if (producer.closeFlag.isSet()) {
            error("Producer closed")
        }
        val handler = producer.handler
        val localId = producer.localId
        handler.assertSendDirection()
        val transceiverEntry = (handler.transceivers as LinkedHashMap<*, *>)[localId] as TransceiverEntry?
            ?: throw Exception("Associated RtpTransceiver not found")
        val peerConnection = handler.peerConnection as PeerConnectionHolder?
            ?: throw UninitializedPropertyAccessException("lateinit property _pc has not been initialized")
        val senderRef = transceiverEntry.senderRef()
        val report = suspendCoroutine<StatsReport?> { continuation ->
            peerConnection.connection.getStats(senderRef.sender as RtpSender, StatsCallback(continuation, 2))
        } ?: return null
        val producerId = producer.id
        var stats: ProducerStatistics? = null
        // remote-inbound-rtp is included so parseStatsReport can attach round-trip data to the
        // outbound stats. As with consumers, the first call for a new producer finds the outbound
        // id unregistered, sets producerMissing and returns null stats.
        if (includeStats) {
            stats = producerStatsFromReport(
                parseStatsReport(listOf(report), listOf("outbound-rtp", "remote-inbound-rtp"), producerId)
            ).firstOrNull()
        }
        // Registers every outbound-rtp entry id in the report against this producer, replacing
        // earlier mappings of the same id.
        for (entry in report.stats.values) {
            if (entry.type == "outbound-rtp") {
                (producerIds as LinkedHashMap<String, ProducerId>).put(entry.id, ProducerId(producerId))
            }
        }
        return stats
    }

    /**
     * For each consumer the parser recorded, the video and audio ids are looked up in the
     * per-track maps. Peer and producer ids are null until trackInboundConsumer has stored them. A
     * thrown Error is logged, and the entries built before it are returned.
     */
    fun consumerStatsFromReport(parsed: TransportStats): ArrayList<ConsumerStatistics> {
        val peers = peerInfos as LinkedHashMap<ConsumerId, ConsumerPeerId>
        val list = ArrayList<ConsumerStatistics>()
        try {
            for ((key, value) in parsed.consumerTracks) {
                val consumerId = key.value
                val peerId = peers[ConsumerId(consumerId)]?.peerId
                val producerId = peers[ConsumerId(consumerId)]?.producerId
                val videoStats = value.videoIds.map { parsed.videoConsumerStats[it]!! }
                val audioStats = value.audioIds.map { parsed.audioConsumerStats[it]!! }
                list.add(ConsumerStatistics(consumerId, peerId, producerId, videoStats, audioStats))
            }
            return list
        } catch (e: Error) {
            Logger3.logMessage("getConsumerStatsFromReport:  $e, $parsed")
            return list
        }
    }

    /**
     * Consumers are queried one at a time in list order, and a null result is left out. An
     * exception from getInboundRtpStats, such as a closed consumer, ends the whole call.
     */
    suspend fun getConsumerStats(list: List<MediaConsumer>): List<ConsumerStatistics> {
        val result = ArrayList<ConsumerStatistics>()
        for (consumer in list) {
            val stats = getInboundRtpStats(consumer, true)
            if (stats != null) result.add(stats)
        }
        return result
    }

    /**
     * A null slot throws UninitializedPropertyAccessException, and a slot of another type throws
     * ClassCastException from the cast.
     */
    fun getMediaUtils(): RealtimeMediaController = freezeTrackers as RealtimeMediaController?
        ?: throw UninitializedPropertyAccessException("lateinit property mediaUtils has not been initialized")

    /**
     * In the SDK role this is the same PlatformUtils object that getPlatformUtils returns.
     */
    fun getPlatformPermissionsUtils(): PlatformUtils = frozenAudioIds as PlatformUtils?
        ?: throw UninitializedPropertyAccessException("lateinit property platformPermissionsUtils has not been initialized")

    fun getPlatformUtils(): PlatformUtils = peerInfos as PlatformUtils?
        ?: throw UninitializedPropertyAccessException("lateinit property platformUtils has not been initialized")

    /**
     * Parses with a null owner, so each inbound-rtp and outbound-rtp entry is resolved through the
     * ids registered by getInboundRtpStats and getOutboundRtpStats. Entries never registered set
     * the missing flags.
     */
    suspend fun getStatsSnapshot(transport: PeerTransport, producing: Boolean, consuming: Boolean): ProcessedStatsReport {
        val reports = requestStatsReport(transport)
        val parsed = parseStatsReport(
            reports as List<StatsReport>,
            listOf("transport", "candidate-pair", "inbound-rtp", "outbound-rtp", "remote-inbound-rtp"),
            null
        )
        val metrics = parsed.transport
        val transportId = transport.id
        val snapshot = TransportSnapshot(transportId, producing, consuming, metrics)
        // A single unregistered outbound or inbound entry turns the whole producer or consumer
        // list into null rather than a partial list.
        val producerStats = if (parsed.producerMissing) null else producerStatsFromReport(parsed)
        val consumerStats = if (!parsed.consumerMissing) consumerStatsFromReport(parsed) else null
        return ProcessedStatsReport(snapshot, producerStats, consumerStats)
    }

    fun producerStatsFromReport(parsed: TransportStats): ArrayList<ProducerStatistics> {
        val list = ArrayList<ProducerStatistics>()
        try {
            for ((key, value) in parsed.producerTracks) {
                val producerId = key.value
                val videoStats = value.videoIds.map { parsed.videoProducerStats[it]!! }
                val audioStats = value.audioIds.map { parsed.audioProducerStats[it]!! }
                list.add(ProducerStatistics(producerId, videoStats, audioStats))
            }
            return list
        } catch (e: Error) {
            Logger3.logMessage("getProducersStatsFromReport:  $e, $parsed")
            return list
        }
    }

    suspend fun getProducerStats(list: List<MediaProducer>): List<ProducerStatistics> {
        val result = ArrayList<ProducerStatistics>()
        for (producer in list) {
            val stats = getOutboundRtpStats(producer, true)
            if (stats != null) result.add(stats)
        }
        return result
    }

    /**
     * Checks ids in a fixed order and returns the first match, or null when none applies. The
     * array tests read consumerIds, spotlightState and frozenAudioIds as IntArray, so they need
     * the tint-role constructor.
     */
    fun getTintListForDrawable(context: Context, resId: Int): ColorStateList? {
        if (resId == R.drawable.abc_edit_text_material) return context.getColorStateList(R.color.abc_tint_edittext)
        if (resId == R.drawable.abc_switch_track_mtrl_alpha) return context.getColorStateList(R.color.abc_tint_switch_track)
        if (resId == R.drawable.abc_switch_thumb_material) {
            val states = arrayOfNulls<IntArray>(3)
            val colors = IntArray(3)
            val thumbColors = ThemeColorUtils.resolveColorStateList(context, R.attr.colorSwitchThumbNormal)
            // A stateful thumb list supplies its own disabled and default colors, with checked
            // taken from colorControlActivated. Otherwise the disabled and default colors are
            // resolved from the colorSwitchThumbNormal attribute. Both branches keep the order
            // disabled, checked, default, because the first matching state wins.
            if (thumbColors != null && thumbColors.isStateful) {
                states[0] = ThemeColorUtils.STATE_DISABLED
                colors[0] = thumbColors.getColorForState(states[0], 0)
                states[1] = ThemeColorUtils.STATE_CHECKED
                colors[1] = ThemeColorUtils.resolveColor(context, R.attr.colorControlActivated)
                states[2] = ThemeColorUtils.EMPTY_STATE
                colors[2] = thumbColors.defaultColor
            } else {
                states[0] = ThemeColorUtils.STATE_DISABLED
                colors[0] = ThemeColorUtils.resolveDisabledColor(context, R.attr.colorSwitchThumbNormal)
                states[1] = ThemeColorUtils.STATE_CHECKED
                colors[1] = ThemeColorUtils.resolveColor(context, R.attr.colorControlActivated)
                states[2] = ThemeColorUtils.EMPTY_STATE
                colors[2] = ThemeColorUtils.resolveColor(context, R.attr.colorSwitchThumbNormal)
            }
            return ColorStateList(states, colors)
        }
        if (resId == R.drawable.abc_btn_default_mtrl_shape) return createButtonTintList(
            context,
            ThemeColorUtils.resolveColor(context, R.attr.colorButtonNormal)
        )
        // Borderless buttons pass a base color of 0, so only their pressed and focused states show
        // a visible tint.
        if (resId == R.drawable.abc_btn_borderless_material) return createButtonTintList(
            context,
            0
        )
        if (resId == R.drawable.abc_btn_colored_material) return createButtonTintList(
            context,
            ThemeColorUtils.resolveColor(context, R.attr.colorAccent)
        )
        if (resId == R.drawable.abc_spinner_mtrl_am_alpha || resId == R.drawable.abc_spinner_textfield_background_material) return context.getColorStateList(
            R.color.abc_tint_spinner
        )
        if (containsInt(resId, consumerIds as IntArray)) return ThemeColorUtils.resolveColorStateList(context, R.attr.colorControlNormal)
        if (containsInt(resId, spotlightState as IntArray)) return context.getColorStateList(R.color.abc_tint_default)
        if (containsInt(resId, frozenAudioIds as IntArray)) return context.getColorStateList(R.color.abc_tint_btn_checkable)
        if (resId == R.drawable.abc_seekbar_thumb_material) return context.getColorStateList(R.color.abc_tint_seek_thumb)
        return null
    }

    /**
     * Runs the stats request on the transport's handler. A report becomes a one-element list, and
     * null becomes an empty list, for which parseStatsReport returns stats with no transport.
     */
    suspend fun requestStatsReport(transport: PeerTransport): List<Any> {
        val report = transport.runOnHandler(TransportStatsBlocks(transport, null, 2))
        if (report != null) {
            return listOf(report)
        }
        return emptyList()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
        // Iterates over a copy, so a reply that adds or removes requests in peerInfos cannot
        // disturb this loop.
        val iterator = HashSet(peerInfos as HashSet<*>).iterator()
        var handled = false
        while (iterator.hasNext()) {
            val pending = (iterator.next() as ProcessTextRequests).repliesByRequestCode
            if (pending.containsKey(requestCode)) {
                // -1 is Activity.RESULT_OK. Only then is the processed text read from the intent,
                // which must not be null. Any other result replies with null.
                val text = if (resultCode == -1) intent!!.getStringExtra("android.intent.extra.PROCESS_TEXT") else null
                (pending.remove(requestCode) as ProcessTextReply).reply(text)
                // Several request holders may share a code. Each is answered, and the method
                // reports true if any was.
                handled = true
            }
        }
        return handled
    }

    /**
     * Flattens all reports into one entry list and parses entries whose type is in types. Inbound
     * and outbound entries are attributed to ownerId when it is given, otherwise to the ids
     * registered for their entry id. Afterwards it links remote round-trip data to producers and
     * derives the transport metrics.
     */
    fun parseStatsReport(reports: List<StatsReport>, types: List<String>, ownerId: String?): TransportStats {
        val producerMap = producerIds as LinkedHashMap<String, ProducerId>
        val trackers = freezeTrackers as LinkedHashMap<ConsumerId, FreezeTracker>
        // Baseline packet count for new freeze trackers. A consumer whose first report shows 0
        // packets received matches it and is marked frozen at once.
        val zero = 0.0
        val parsed = TransportStats()
        val statMaps = reports.map { it.stats }
        val statValues = statMaps.map { it.values }
        val entries = ArrayList<StatsEntry>()
        for (values in statValues) {
            entries.addAll(values)
        }
        val videoProducers = parsed.videoProducerStats
        val audioProducers = parsed.audioProducerStats
        val remoteInbound = parsed.remoteInboundStats
        for (entry in entries) {
            val type = entry.type
            val trackId = entry.id
            val values = entry.values
            // Entries of types not requested are skipped, even if the report contains them.
            val wanted = types.firstOrNull { it == type }
            if (wanted != null) {
                when (type) {
                    "inbound-rtp" -> run inbound@{
                        // The owner id takes precedence. Without it, an entry id that was never
                        // registered yields null, and the entry is ignored without setting
                        // consumerMissing.
                        val consumerId = ownerId ?: (consumerIds as LinkedHashMap<String, ConsumerId>)[trackId]?.value
                        if (consumerId != null) {
                            // Creates the consumer's tracker on first sight, with both baselines
                            // at 0.0. The tracker then persists across calls in freezeTrackers.
                            if (trackers[ConsumerId(consumerId)] == null) {
                                val key = ConsumerId(consumerId)
                                val created = FreezeTracker()
                                created.lastVideoPackets = zero
                                created.lastAudioPackets = zero
                                trackers[key] = created
                            }
                            val tracker = trackers[ConsumerId(consumerId)]!!
                            val mediaType = values["mediaType"]
                            val kind = listOf("video", "audio").firstOrNull { mediaType == it }
                            if (kind != null) {
                                // Even with an owner id, an entry id that is not registered sets
                                // consumerMissing and stops parsing this entry.
                                if ((consumerIds as LinkedHashMap<String, ConsumerId>)[trackId] == null) {
                                    parsed.consumerMissing = true
                                    return@inbound
                                }
                                val key = ConsumerId(consumerId)
                                val tracks = parsed.consumerTracks
                                // Only the first inbound-rtp entry for a consumer in one call is
                                // parsed. Later entries for the same consumer find the key present
                                // and are skipped.
                                if (!tracks.containsKey(key)) {
                                    tracks[ConsumerId(consumerId)] = ConsumerTrackIds(ArrayList(), ArrayList())
                                    // Entries whose mediaType is neither video nor audio were
                                    // already dropped by the kind check. Here video falls through
                                    // to the branch after this block, and audio is parsed inside
                                    // it.
                                    if (mediaType != "video") {
                                        if (mediaType == "audio") {
                                            val packetsReceived = StatsParsing.readDouble("packetsReceived", values)
                                            val audio = AudioConsumerStats(
                                                StatsParsing.readDouble("audioLevel", values),
                                                StatsParsing.readDouble("concealedSamples", values),
                                                StatsParsing.readDouble("concealmentEvents", values),
                                                StatsParsing.readDouble("jitterBufferDelay", values),
                                                StatsParsing.readDouble("jitterBufferEmittedCount", values),
                                                StatsParsing.readDouble("totalAudioEnergy", values),
                                                StatsParsing.readDouble("totalSamplesDuration", values),
                                                StatsParsing.readDouble("totalSamplesReceived", values),
                                                StatsParsing.readDouble("bytesReceived", values),
                                                packetsReceived,
                                                StatsParsing.readDouble("packetsLost", values),
                                                StatsParsing.readDouble("jitter", values),
                                                StatsParsing.readDouble("nackCount", values)
                                            )
                                            parsed.audioConsumerStats[trackId] = audio
                                            tracks[ConsumerId(consumerId)]?.audioIds?.add(trackId)
                                            val frozenAudio = frozenAudioIds as LinkedHashSet<ConsumerId>
                                            // No new packets since the previous report means the track is frozen.
                                            if (tracker.lastAudioPackets == packetsReceived) {
                                                frozenAudio.add(ConsumerId(consumerId))
                                                Logger3.logInfo("audio frozen for consumer id: " + ConsumerId(consumerId))
                                                return@inbound
                                            }
                                            tracker.lastAudioPackets = packetsReceived
                                            if (frozenAudio.contains(ConsumerId(consumerId))) {
                                                Logger3.logInfo("audio working fine for consumer id: " + ConsumerId(consumerId))
                                                frozenAudio.remove(ConsumerId(consumerId))
                                            }
                                        }
                                        return@inbound
                                    }
                                    // A video entry whose decoder is "unknown" is not parsed and
                                    // gets no freeze check. The consumer still keeps its empty
                                    // entry in consumerTracks.
                                    val decoder = values["decoderImplementation"]
                                    if (decoder != "unknown") {
                                        val packetsReceived = StatsParsing.readDouble("packetsReceived", values)
                                        val video = VideoConsumerStats(
                                            StatsParsing.readDouble("framesDecoded", values),
                                            StatsParsing.readDouble("keyFramesDecoded", values),
                                            StatsParsing.readDouble("framesReceived", values),
                                            values["decoderImplementation"] as String?,
                                            StatsParsing.readDouble("frameHeight", values),
                                            StatsParsing.readDouble("frameWidth", values),
                                            StatsParsing.readDouble("droppedFrames", values),
                                            StatsParsing.readDouble("frameRateMean", values),
                                            StatsParsing.readDouble("framesDropped", values),
                                            StatsParsing.readDouble("framesPerSecond", values),
                                            StatsParsing.readDouble("firCount", values),
                                            StatsParsing.readDouble("bytesReceived", values),
                                            packetsReceived,
                                            StatsParsing.readDouble("packetsLost", values),
                                            StatsParsing.readDouble("jitter", values),
                                            StatsParsing.readDouble("nackCount", values)
                                        )
                                        parsed.videoConsumerStats[trackId] = video
                                        tracks[ConsumerId(consumerId)]?.videoIds?.add(trackId)
                                        val frozenVideo = spotlightState as LinkedHashSet<ConsumerId>
                                        // Same freeze rule as audio, tracked in the video set: an
                                        // unchanged packetsReceived marks the consumer frozen, and
                                        // new packets clear it.
                                        if (tracker.lastVideoPackets == packetsReceived) {
                                            frozenVideo.add(ConsumerId(consumerId))
                                            Logger3.logInfo("video frozen for consumer id: " + ConsumerId(consumerId))
                                            return@inbound
                                        }
                                        tracker.lastVideoPackets = packetsReceived
                                        if (frozenVideo.contains(ConsumerId(consumerId))) {
                                            Logger3.logInfo("video working fine for consumer id: " + ConsumerId(consumerId))
                                            frozenVideo.remove(ConsumerId(consumerId))
                                        }
                                    }
                                }
                            }
                        }
                    }
                    "outbound-rtp" -> run outbound@{
                        // An unresolved producer id ignores the entry without setting
                        // producerMissing. A resolved owner id whose entry id is unregistered sets
                        // producerMissing below.
                        val producerId = ownerId ?: producerMap[trackId]?.value
                        if (producerId != null) {
                            val mediaType = values["mediaType"]
                            val kind = listOf("video", "audio").firstOrNull { mediaType == it }
                            if (kind != null) {
                                if (producerMap[trackId] != null) {
                                    val key = ProducerId(producerId)
                                    val tracks = parsed.producerTracks
                                    // As with consumers, only the first outbound-rtp entry per
                                    // producer in one call is parsed.
                                    if (!tracks.containsKey(key)) {
                                        tracks[ProducerId(producerId)] = ProducerTrackIds(ArrayList(), ArrayList())
                                        if (mediaType == "video") {
                                            val decoder = values["decoderImplementation"]
                                            // An outbound video entry reporting an "unknown"
                                            // decoderImplementation is not parsed, and its
                                            // producer keeps empty track lists.
                                            if (decoder == "unknown") {
                                                return@outbound
                                            }
                                            val remote = RemoteInboundStats(
                                                StatsParsing.readDouble("jitter", values),
                                                StatsParsing.readDouble("fractionLost", values),
                                                StatsParsing.readDouble("roundTripTime", values),
                                                StatsParsing.readDouble("roundTripTimeMeasurements", values),
                                                StatsParsing.readDouble("totalRoundTripTime", values),
                                                StatsParsing.readDouble("packetsLost", values),
                                                values["localId"] as String?
                                            )
                                            videoProducers[trackId] = VideoProducerStats(
                                                StatsParsing.readDouble("hugeFramesSent", values),
                                                StatsParsing.readDouble("pliCount", values),
                                                StatsParsing.readDouble("qpSum", values),
                                                StatsParsing.readDouble("framesEncoded", values),
                                                StatsParsing.readDouble("framesSent", values),
                                                StatsParsing.readDouble("keyFramesEncoded", values),
                                                values["encoderImplementation"] as String?,
                                                values["qualityLimitationReason"] as String?,
                                                StatsParsing.readDouble("qualityLimitationResolutionChanges", values),
                                                StatsParsing.readDouble("totalEncodeTime", values),
                                                StatsParsing.readDouble("totalPacketSendDelay", values),
                                                StatsParsing.readDouble("frameHeight", values),
                                                StatsParsing.readDouble("frameWidth", values),
                                                StatsParsing.readDouble("droppedFrames", values),
                                                StatsParsing.readDouble("frameRateMean", values),
                                                StatsParsing.readDouble("framesDropped", values),
                                                StatsParsing.readDouble("framesPerSecond", values),
                                                StatsParsing.readDouble("firCount", values),
                                                StatsParsing.readDouble("bytesSent", values),
                                                StatsParsing.readDouble("packetsSent", values),
                                                StatsParsing.readDouble("retransmittedBytesSent", values),
                                                StatsParsing.readDouble("retransmittedPacketsSent", values),
                                                remote,
                                                StatsParsing.readDouble("nackCount", values)
                                            )
                                            // The video track id is also the key the loop after
                                            // parsing uses to attach remote-inbound data.
                                            tracks[ProducerId(producerId)]?.videoIds?.add(trackId)
                                            return@outbound
                                        }
                                        if (mediaType == "audio") {
                                            audioProducers[trackId] = AudioProducerStats(
                                                StatsParsing.readDouble("bytesSent", values),
                                                StatsParsing.readDouble("packetsSent", values),
                                                StatsParsing.readDouble("retransmittedBytesSent", values),
                                                StatsParsing.readDouble("retransmittedPacketsSent", values),
                                                StatsParsing.readDouble("nackCount", values)
                                            )
                                            tracks[ProducerId(producerId)]?.audioIds?.add(trackId)
                                        }
                                    }
                                    return@outbound
                                }
                                parsed.producerMissing = true
                            }
                        }
                    }
                    "remote-inbound-rtp" -> {
                        // remote-inbound-rtp entries are keyed by their localId, which names the
                        // outbound entry they report on. Entries without localId are built but not
                        // kept.
                        val localId = values["localId"] as String?
                        val remote = RemoteInboundStats(
                            StatsParsing.readDouble("jitter", values),
                            StatsParsing.readDouble("fractionLost", values),
                            StatsParsing.readDouble("roundTripTime", values),
                            StatsParsing.readDouble("roundTripTimeMeasurements", values),
                            StatsParsing.readDouble("totalRoundTripTime", values),
                            StatsParsing.readDouble("packetsLost", values),
                            localId
                        )
                        if (localId != null) {
                            remoteInbound[localId] = remote
                        }
                    }
                    "transport" -> {
                        // Unrecognized DTLS states or ICE roles are only logged. The values are
                        // still stored in the transport metrics.
                        val dtlsStates = listOf("closed", "connected", "connecting", "failed", "new")
                        val dtlsState = values["dtlsState"] as String?
                        if (dtlsStates.firstOrNull { dtlsState == it } == null) {
                            Logger3.logWarning("dtlsState not in identified state of list")
                        }
                        val iceRoles = listOf("controlled", "controlling", "unknown")
                        val iceRole = values["iceRole"] as String?
                        if (iceRoles.firstOrNull { iceRole == it } == null) {
                            Logger3.logWarning("iceRole not in identified state of list")
                        }
                        parsed.transport = TransportMetrics(
                            StatsParsing.readDouble("bytesReceived", values),
                            StatsParsing.readDouble("bytesSent", values),
                            StatsParsing.readDouble("roundTripTime", values),
                            StatsParsing.readDouble("totalRoundTripTime", values),
                            StatsParsing.readDouble("availableOutgoingBitrate", values),
                            StatsParsing.readDouble("availableIncomingBitrate", values),
                            values["dtlsCipher"] as String?,
                            dtlsState,
                            iceRole,
                            StatsParsing.readDouble("packetsReceived", values),
                            StatsParsing.readDouble("packetsSent", values)
                        )
                    }
                    "candidate-pair" -> {
                        // The nominated flag may come as a Boolean, as a String (true when it
                        // reads "true" in any letter case), or as an Int where 1 means true. Any
                        // other type counts as not nominated.
                        val nominated = values["nominated"]
                        val isNominated = when (nominated) {
                            is Boolean -> nominated
                            is String -> nominated.toBoolean()
                            is Int -> nominated == 1
                            else -> false
                        }
                        // Only a nominated pair is kept. If several are nominated, the last one in
                        // entry order wins.
                        if (nominated != null && isNominated) {
                            parsed.candidatePair = CandidatePairStats(
                                StatsParsing.readDouble("bytesReceived", values),
                                StatsParsing.readDouble("bytesSent", values),
                                StatsParsing.readDouble("currentRoundTripTime", values),
                                StatsParsing.readDouble("totalRoundTripTime", values),
                                StatsParsing.readDouble("availableOutgoingBitrate", values),
                                StatsParsing.readDouble("availableIncomingBitrate", values)
                            )
                        }
                    }
                }
            }
        }
        // Each producer stat gets the remote-inbound entry whose localId equals its outbound id,
        // or null when there is none.
        for ((key, value) in videoProducers) {
            value.remoteInbound = remoteInbound[key]
        }
        for ((key, value) in audioProducers) {
            value.remoteInbound = remoteInbound[key]
        }
        val pair = parsed.candidatePair
        // A nominated pair overrides the transport's total round trip, outgoing bitrate and round
        // trip. Without a transport entry, the transport is built from the pair, with the cipher,
        // DTLS, ICE and packet fields left null.
        if (pair != null) {
            val transport = parsed.transport
            if (transport != null) {
                transport.totalRoundTripTime = pair.totalRoundTripTime
                parsed.transport!!.availableOutgoingBitrate = parsed.candidatePair!!.availableOutgoingBitrate
                parsed.transport!!.roundTripTime = parsed.candidatePair!!.currentRoundTripTime
            } else {
                parsed.transport = TransportMetrics(
                    pair.bytesReceived,
                    pair.bytesSent,
                    parsed.candidatePair!!.currentRoundTripTime,
                    parsed.candidatePair!!.totalRoundTripTime,
                    parsed.candidatePair!!.availableOutgoingBitrate,
                    parsed.candidatePair!!.availableIncomingBitrate,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            }
        }
        // Worked example: remote entries with round trips 0.05 and 0.12 set the transport round
        // trip to 0.12, with the total taken from that same entry. With no remote entries, or none
        // with a round trip above 0, both values become 0.0. Ties keep the first entry seen.
        val transport = parsed.transport
        if (transport != null && transport.roundTripTime != null) {
            // Report the round trip of the slowest remote inbound stream.
            var totalRoundTrip = 0.0
            var roundTrip = 0.0
            for (remote in remoteInbound.values) {
                val rtt = remote.roundTripTime
                if (rtt != null && rtt > roundTrip) {
                    roundTrip = remote.roundTripTime!!
                    totalRoundTrip = remote.totalRoundTripTime!!
                }
            }
            parsed.transport!!.roundTripTime = roundTrip
            parsed.transport!!.totalRoundTripTime = totalRoundTrip
        }
        return parsed
    }

    /**
     * The stats call runs first to register the consumer's inbound ids. Its result is discarded.
     * The producer and peer ids stored afterwards are what consumerStatsFromReport reports. If the
     * stats call throws, nothing is recorded.
     */
    suspend fun trackInboundConsumer(consumer: MediaConsumer) {
        getInboundRtpStats(consumer, true)
        val peers = peerInfos as LinkedHashMap<ConsumerId, ConsumerPeerId>
        val consumerId = consumer.id
        peers[ConsumerId(consumerId)] = ConsumerPeerId(consumer.producerId, consumer.peerId)
    }

    /**
     * Called for its side effect: registering the producer's outbound-rtp ids. The stats it
     * returns are discarded.
     */
    suspend fun trackOutboundProducer(producer: MediaProducer) {
        getOutboundRtpStats(producer, true)
    }

    suspend fun spotlightActiveTabToPeer(peerId: String?, tabId: String?, tabType: ActiveTabType?) {
        // Users without the host spotlight permission get a log line and no message is sent.
        if (!(consumerIds as MeetingContext).self.permissions.host.canSpotlight) {
            Logger3.logMessage("Spotlight::spotlightActiveTabToPeer::user not authorised")
            return
        }
        try {
            // A null tabId or tabType throws NullPointerException here. It is caught below like
            // any send failure and only logged.
            sendSpotlightRequest(peerId, tabId!!, tabType!!)
        } catch (e: Exception) {
            Logger3.logError("Spotlight::spotlightActiveTabToPeer::failed", e)
        }
    }

    /**
     * Sends {"userId": own user id, "currentTab": {"id": tabId, "type": "screenshare" or
     * "plugin"}} under the "spotlight" event to the single listed peer. It returns whatever
     * emitToPeers returns.
     */
    suspend fun sendSpotlightRequest(peerId: String?, tabId: String, tabType: ActiveTabType): Any? {
        val payload = LinkedHashMap<String, JsonElement>()
        payload["userId"] = JsonPrimitive((consumerIds as MeetingContext).self.userId)
        val currentTab = LinkedHashMap<String, JsonElement>()
        currentTab["id"] = JsonPrimitive(tabId)
        // The wire value follows the enum's declaration order: ordinal 0 is screenshare and 1 is
        // plugin. Reordering the constants changes what is sent, and any further constant throws.
        val type = when (tabType.ordinal) {
            0 -> "screenshare"
            1 -> "plugin"
            else -> throw NoWhenBranchMatchedException()
        }
        currentTab["type"] = JsonPrimitive(type)
        payload["currentTab"] = JsonObject(currentTab)
        val body = JsonObject(payload)
        val socket = spotlightState as RoomSocketService
        return socket.client.emitToPeers("spotlight", listOf(peerId), body)
    }

    /**
     * Rebuilds the period→timeline map against a new timeline. With a non-empty period list, every
     * item is added, plus freezeTrackers if it is not in the list. With an empty list,
     * spotlightState, frozenAudioIds and freezeTrackers are added without duplicates. Periods the
     * timeline lacks keep their previous timeline through addTimelineForPeriod.
     */
    fun updateButtonSelection(timeline: PeriodTimeline) {
        val builder = OrderedImmutableMapBuilder<MediaPeriodId, PeriodTimeline>(4)
        if (!(consumerIds as ImmutableRandomAccessList<*>).isEmpty()) {
            var index = 0
            while (index < (consumerIds as ImmutableRandomAccessList<*>).size) {
                addTimelineForPeriod(builder, (consumerIds as ImmutableRandomAccessList<*>)[index] as MediaPeriodId?, timeline)
                index++
            }
            if (!(consumerIds as ImmutableRandomAccessList<*>).contains(freezeTrackers as MediaPeriodId?)) {
                addTimelineForPeriod(builder, freezeTrackers as MediaPeriodId?, timeline)
            }
        } else {
            addTimelineForPeriod(builder, spotlightState as MediaPeriodId?, timeline)
            // Items equal to one already added are skipped.
            if ((frozenAudioIds as MediaPeriodId?) != (spotlightState as MediaPeriodId?)) {
                addTimelineForPeriod(builder, frozenAudioIds as MediaPeriodId?, timeline)
            }
            if ((freezeTrackers as MediaPeriodId?) != (spotlightState as MediaPeriodId?) &&
                (freezeTrackers as MediaPeriodId?) != (frozenAudioIds as MediaPeriodId?)
            ) {
                addTimelineForPeriod(builder, freezeTrackers as MediaPeriodId?, timeline)
            }
        }
        // Assigned last, so every addTimelineForPeriod call above reads the previous map as its
        // fallback.
        peerInfos = builder.build()
    }
}
