/*
 * Keeps a meeting's participant lists and decides which remote peers fill the visible grid page.
 * Peers from eventSink and removals from stageState are collected in init on coroutineScope.
 * Joins, mutes and screen-share changes update participants or hiddenParticipants and launch
 * per-peer work on jobScope. computeVisiblePeers orders peers by stageState, with screen sharers
 * first and then the stage carousel, and fills the page slots. setPage compares that result with
 * the in-flight changes in pendingChanges and launches a GridTransition, which
 * executeGridTransition records and runs. selfParticipant is lateinit and is read on the join,
 * sync, pin, page and runWhenActive paths, so it must be set before those run.
 */
package unnamed

import kotlinx.coroutines.flow.onEach

import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flow

import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.ceil
import kotlinx.coroutines.coroutineScope

/**
 * layoutState decides paging. In WEBINAR rooms only participants that pass the webinar filter are
 * viewable, and no extra pages are counted. runWhenActive is overridden to run nothing while the
 * self participant's controls are inactive.
 */
class ParticipantController(
    val roomContext: ConsumerData,
    val speakerMap: TransportInit?,
    val peerFactory: PeerFactory,
    val scope: MediaRoomController,
    val coroutineScope: CoroutineScope,
    val consumerState: MeetingStateEmitter,
    val layoutState: RoomType,
    val eventSink: PeerSource,
    val groups: GroupRegistry
) : LockedTrackSet(7), RoomLifecycleCallbacks {

    /** Made with the meeting's type, whose room type of the same name it keeps. */
    constructor(
        roomContext: ConsumerData, speakerMap: TransportInit?, peerFactory: PeerFactory, scope: MediaRoomController,
        coroutineScope: CoroutineScope, consumerState: MeetingStateEmitter, meetingType: MeetingType, eventSink: PeerSource,
        groups: GroupRegistry
    ) : this(roomContext, speakerMap, peerFactory, scope, coroutineScope, consumerState, RoomType.valueOf(meetingType.name), eventSink, groups)

    lateinit var selfParticipant: SelfParticipant
    internal lateinit var waitlistController: WaitlistController
    @JvmField
    var pinnedPeerId: String? = null
    /**
     * Only the latest page update is kept: updatePage cancels the previous job before it launches
     * a new one.
     */
    var updateJob: Job? = null
    /**
     * Set just before updateJob is relaunched, so it holds the visible ids and flag of the most
     * recent updatePage call.
     */
    var pageStateUpdate: JobHolder? = null
    @JvmField
    val participants = ParticipantList(1)
    /**
     * Records of the page that setPage last chose, used to tell whether the set of visible ids
     * changed.
     */
    val previousPage = ParticipantList(0)
    val hiddenParticipants = ParticipantList(0)
    /**
     * Grid bookkeeping. added and removed hold peers whose activation or deactivation is in
     * flight; setPage treats active as the peers already on the grid, and current holds the ids it
     * last chose.
     */
    val pendingChanges = ConsumerState(8)
    /**
     * active holds screen-sharing peers given negative positions, current is the ordered stage
     * carousel, and added receives the carousel's first peer whenever it is republished.
     */
    val stageState = ConsumerState(13)
    var page: PageState = PageState(0, false, false)
    /**
     * Per-peer work runs here under a SupervisorJob, so one failing launch does not cancel the
     * others.
     */
    val jobScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    init {
        // Peers from the event source are read on Dispatchers.Default and handled on
        // coroutineScope; both collectors stop when coroutineScope is cancelled.
        val peerFlow = flow(SocketEventCoroutine(eventSink, null, 3)).flowOn(Dispatchers.Default)
        peerFlow.onEach(ParticipantControllerInit(this, null, 0) as suspend (Any?) -> Unit).launchIn(coroutineScope)
        (stageState.removed as StateChangeFlow).onEach(ParticipantControllerInit(this, null, 1) as suspend (Any?) -> Unit).launchIn(coroutineScope)
    }

    companion object {
        /**
         * Loads the room's peers and adds the ones not known yet either to the joined or to the hidden participants.
         */
        @JvmStatic
        suspend fun syncPeers(controller: ParticipantController) {
            val hidden = controller.hiddenParticipants
            val joined = controller.participants
            val peers = controller.eventSink.fetchPeers()
            // Ids of every known peer, joined or hidden. The set grows as peers are added, so a
            // peer listed twice by fetchPeers is added only once.
            val joinedIds = joined.mapEach(SyncFilter(10))
            val hiddenIds = hidden.map { it.peerId }
            val knownIds = (joinedIds + hiddenIds).toHashSet()
            var added = false
            for (peer in peers) {
                // Peers already known, and the self peer, are skipped; a peer for which
                // toParticipant returns null is skipped too.
                if (!PeerFilters.isKnownOrSelf(peer, controller.selfParticipant.identity.peerId, knownIds)) {
                    val participant = peer.toRemotePeer()
                        .toParticipant(controller.selfParticipant, controller, controller.peerFactory)
                        ?: continue
                    val peerId = participant.peerId
                    val flags = participant.flags
                    if (!flags.isHidden && !flags.isInvisible) {
                        joined.add(participant)
                        knownIds.add(peerId)
                        added = true
                        continue
                    }
                    hidden.add(participant)
                    knownIds.add(peerId)
                }
            }
            // Only a newly visible participant changes the page count; hidden additions do not
            // trigger updatePageState.
            if (added) {
                controller.updatePageState()
            }
        }

        @JvmStatic
        fun refreshPage(controller: ParticipantController, block: (Any?) -> Any?) {
            controller.updatePage(false)
        }
    }

    /**
     * Calculates the ids of the participants that should be visible on-screen based
     * on the current state.
     *
     * @return the ids of visible participants
     */
    fun computeVisiblePeers(): ArrayList<String> {
        // In a WEBINAR room only participants that pass the webinar filter can be shown; other
        // rooms use all joined participants.
        val participantsList: Iterable<*> = when (layoutState) {
            RoomType.WEBINAR -> participants.filterBy(SyncFilter(8))
            else -> participants
        }

        // All viewable participants:
        val availablePeers = (participantsList as Iterable<ParticipantRecord>).map { it.peerId }.toSet()

        // Release the pin if the pinned peer is no longer viewable:
        pinnedPeerId?.let { pinnedPeerId ->
            if (!availablePeers.contains(pinnedPeerId)) {
                this.pinnedPeerId = null
            }
        }

        // Viewable participants in order of sort "order":
        val sortedPeers = LinkedHashSet(
            (stageState.active as LinkedHashSet<String>).toList() +
                (stageState.current as OrderedPeers).toList()
        ).toList()

        // Calculate how many participants should be visible:
        val screenSlots = when (selfParticipant.stageStatus) {
            // An on-stage self participant takes one slot. With pageSize 6, an on-stage user
            // leaves 5 remote slots; otherwise there are 6.
            StageStatus.ON_STAGE -> roomContext.settings.layout.pageSize - 1
            else -> roomContext.settings.layout.pageSize
        }

        val localParticipantId = selfParticipant.identity.peerId

        // Put non-local viewable participants into grid in order of sort "order":
        val visibleParticipants = ArrayList<String>()
        // The first pass keeps stage order, so with 2 slots, sharers [a] and carousel [b, c] yield
        // [a, b]. Ids that are not viewable, or that equal the local id, are skipped.
        for (peer in sortedPeers) {
            if (visibleParticipants.size >= screenSlots) break
            if (peer != localParticipantId && availablePeers.contains(peer)) {
                visibleParticipants.add(peer)
            }
        }

        // If still some slots are left, fill with the rest:
        if (visibleParticipants.size < screenSlots) {
            val participants = visibleParticipants.toSet()
            for (peer in availablePeers) {
                if (visibleParticipants.size >= screenSlots) break
                if (peer != localParticipantId && !participants.contains(peer)) {
                    visibleParticipants.add(peer)
                }
            }
        }

        return visibleParticipants
    }

    /**
     * Launches [block] for the given peer on [jobScope].
     */
    fun launchForPeer(peerId: String, block: (Any?) -> Any?) {
        // Each call launches a separate job; calls for the same peer are neither merged nor
        // cancelled.
        jobScope.launch(block = SuspendBlock(this, peerId, block, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    /** launchForPeer under the name the unpin action (DispatchedTask kind 6) calls. */
    fun updatePeer(peerId: String, block: (Any?) -> Any?) = launchForPeer(peerId, block)

    /**
     * Adds/replaces participants on the stage grid per provided transition arguments.
     *
     * @param transition the peers to activate and to deactivate
     */
    suspend fun executeGridTransition(transition: GridTransition) {
        LogUtil.debug("ParticipantController::executeGridTransition=${transition.activate}::deactivate=${transition.deactivate}")

        // Remember the peers that are being activated or deactivated:
        transition.activate.forEach { (pendingChanges.added as LinkedHashSet<String>).add(it) }
        // Peers are marked pending before the work runs, so a setPage during the transition
        // neither activates them again nor deactivates them twice.
        transition.deactivate.forEach { (pendingChanges.removed as LinkedHashSet<String>).add(it) }
        // Cancellation is logged and swallowed, so a cancelled transition ends this call normally;
        // other exceptions are only logged. The peers recorded above are not removed from
        // pendingChanges here.
        try {
            coroutineScope(SuspendBlock(transition, this, null, 2))
        } catch (e: CancellationException) {
            LogUtil.debug("ParticipantController::executeGridTransition::cancelled")
        } catch (ex: Exception) {
            Logger3.error("ParticipantController::executeGridTransition::failed", ex)
        }
    }

    fun removeStaleParticipants(roomPeersList: List<RemotePeer>) {
        val joinedIds = participants.mapEach(SyncFilter(11))
        val hiddenIds = hiddenParticipants.map { it.peerId }
        val knownPeers = (joinedIds + hiddenIds).toHashSet()

        for (peer in roomPeersList) {
            if (peer.peerId != selfParticipant.identity.peerId) {
                knownPeers.contains(peer.peerId)
            }
        }
    }

    fun resendParticipant(xw: SessionPeer) {
        launchForPeer(xw.sessionPeerId(), SyncFilter(9))
    }

    fun onPeerAudioMuted(peerId: String) {
        // Only joined participants are searched, so a mute for a hidden peer is logged as not
        // found.
        val joinedParticipant = participants.findFirst(HasPeerId(peerId, 1)) as ParticipantRecord?

        if (joinedParticipant == null) {
            LogUtil.logTo(
                Logger3,
                "ParticipantController::onPeerAudioMuted::joinedParticipant with peerId $peerId not found"
            )
        } else {
            joinedParticipant.setAudioEnabled(false)
            // The record's audio flag is set first, so the resend is launched after the record
            // already holds the new state.
            resendParticipant(joinedParticipant)
        }

    }

    fun onPeerAudioUnmuted(peerId: String) {
        val joinedParticipant = participants.findFirst(HasPeerId(peerId, 0)) as ParticipantRecord?

        if (joinedParticipant == null) {
            LogUtil.logTo(
                Logger3,
                "ParticipantController::onPeerAudioUnmuted::joinedParticipant with peerId $peerId not found"
            )
        } else {
            joinedParticipant.setAudioEnabled(true)
            resendParticipant(joinedParticipant)
        }
    }

    fun onPeerJoined(roomPeerInfo: RemotePeer) {
        if (roomPeerInfo.peerId == selfParticipant.identity.peerId) {
            return // Skip local media peer
        }

        val joinedParticipant =
            roomPeerInfo.toParticipant(selfParticipant, this, peerFactory)
                ?: return

        val peerId = joinedParticipant.peerId
        val status = joinedParticipant.flags

        // Hidden or invisible peers never reach the grid; they are kept in hiddenParticipants, and
        // the page is not updated.
        if ((status.isHidden || status.isInvisible) && peerId != selfParticipant.identity.peerId) {
            hiddenParticipants.add(joinedParticipant)
            return
        }

        // Skip if peer already present in hidden pool:
        if (hiddenParticipants.any { it.peerId == peerId }) {
            LogUtil.debug("ParticipantController::onPeerJoined::skipped_hidden::$peerId")
            return
        }

        // If participant was already present, only its stage status is updated.
        // Otherwise, run general peer joined logic:
        val existingParticipant = participants.findFirst(HasPeerId2(joinedParticipant, 1)) as ParticipantRecord?
        if (existingParticipant == null) {
            participants.add(joinedParticipant)


            // If a grid transition has already asked to activate this peer, the join finishes that
            // activation on coroutineScope.
            if ((pendingChanges.added as LinkedHashSet<String>).toSet().contains(peerId)) { // Peer is being activated
                coroutineScope.launch(block = UpdateResultHandler(this, joinedParticipant, null, 17) as suspend CoroutineScope.() -> Unit)
            }
        } else {
            val mediaStatus = StageStatus.fromStage(roomPeerInfo.stage)
            val currentStage = existingParticipant.stageStatus

            // An existing peer only takes a stage change that is not OFF_STAGE, so rejoining off
            // stage keeps its current status.
            if (mediaStatus != StageStatus.OFF_STAGE && mediaStatus != currentStage) {
                existingParticipant.stageStatus = mediaStatus
                LogUtil.debug("ParticipantController::onPeerJoined::updated_stage_status::$peerId::$mediaStatus")
                coroutineScope.launch(block = ParticipantController4(this, null, 1) as suspend CoroutineScope.() -> Unit)
            }
            // TODO: [что если меняется локальный status?]
        }

        // Only a newly added participant changes the page count and triggers the list observers
        // and the follow-up job.
        if (existingParticipant == null) {
            updatePageState()
            runWhenActive(SyncFilter(joinedParticipant, 0))
            coroutineScope.launch(block = ParticipantController4(this, null, 2) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun onScreenSharingStarted(ax: ParticipantRecord) {
        ax.isScreenSharing = true
        runWhenActive(SyncFilter3(ax, 28))
        launchForPeer(ax.peerId, SyncFilter3(29))

        // The published list is rebuilt from participants each time, so it holds every current
        // sharer, not just this one.
        val sharingSinks = participants
            .filterBy(SyncFilter3(27))

        consumerState.publish(
            SessionUpdate(sharingSinks)
        )
    }


    fun onPeerScreenSharedEnded(screenParticipant: ParticipantRecord) {
        val screenSharingParticipant =
            participants.findFirst(HasPeerId2(screenParticipant, 0)) as ParticipantRecord?
        if (screenSharingParticipant == null) {
            LogUtil.logTo(
                Logger3,
                "ParticipantController::onPeerScreenSharedEnded::screenSharingParticipant with peerId ${screenParticipant.peerId} not found"
            )
            return
        }
        val peerId = screenSharingParticipant.peerId

        screenSharingParticipant.isScreenSharing = false
        runWhenActive(SyncFilter3(screenParticipant, 23))
        launchForPeer(peerId, SyncFilter3(24))

        val sharingSinks = participants
            .filterBy(SyncFilter3(27))

        consumerState.publish(
            SessionUpdate(sharingSinks)
        )

        val speakerMap = speakerMap
        if (speakerMap != null) {
            val peerEntries = speakerMap.peerEntries as HashMap<String, Any?>
            if (peerEntries[peerId] == null) {
                peerEntries.remove(peerId)
                return
            }
            throw NoWhenBranchMatchedException()
        }
    }

    fun onPinPeer(peerId: String?) {
        LogUtil.debug("ParticipantController::onPinPeer")

        // The unpin action runs for every id except a blank one, so any earlier pin is dropped
        // before a new one is set.
        val disableAction = DispatchedTaskStub(6, this)

        if (peerId == null) {
            disableAction.invoke()
            return
        }

        if (peerId.isBlank()) {
            LogUtil.warn("ParticipantController::onPinPeer::received blank peerId")
            return
        }


        disableAction.invoke()
        // runCatching also covers a selfParticipant that is not initialised yet; in that case the
        // id is treated as not the self peer.
        val isSelf = runCatching {
            peerId == selfParticipant.identity.peerId
        }.getOrDefault(false)

        // Pinning oneself leaves pinnedPeerId unset; the self participant's stage control is
        // launched instead.
        if (isSelf) {
            val controls = selfParticipant.controls
            controls.scope.launch(block = StageControlBlock(controls, null, 0) as suspend CoroutineScope.() -> Unit)
            return
        }

        // Set even when the peer is not joined yet; computeVisiblePeers clears it whenever the
        // peer is not viewable.
        pinnedPeerId = peerId

        (participants.findFirst(HasPeerId(peerId, 8)) as ParticipantRecord?)?.let { joinedParticipant ->
            launchForPeer(joinedParticipant.peerId, SyncFilter(12))
            runWhenActive(SyncFilter(joinedParticipant, 13))
        }


        // The pin job runs on coroutineScope, after the pinned peer's own update has been launched
        // on jobScope.
        coroutineScope.launch(block = PinPeerBlock(this, peerId, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    fun updateOrder(peerIds: List<String>, screenSharingPeerIds: List<String>?) {
        val peers = ArrayList<String>().also {
            it.addAll(peerIds)
        }
        val screenSharingPeers = ArrayList<String>().also {
            it.addAll(screenSharingPeerIds ?: emptyList())
        }

        val changeList = ArrayList<StageOrderChange>()
        // Positions start at 1, so peerIds [a, b] become a→1 and b→2, and sharers [s] become s→-1,
        // which applyStageChanges reads as a screen-sharing peer.
        peers.forEachIndexed { index, peer ->
            changeList.add(StageOrderChange(peer, index + 1))
        }
        // Screen-sharing peers get negative positions:
        val screenPeers = ArrayList<StageOrderChange>()
        screenSharingPeers.forEachIndexed { index, peer ->
            screenPeers.add(StageOrderChange(peer, -(index + 1)))
        }
        changeList.addAll(screenPeers)

        if (changeList.isNotEmpty()) {
            // applyImmediately is false, so only the stage order changes here and no follow-up job
            // is launched.
            applyStageChanges(changeList, applyImmediately = false)
        }
    }

    // Trigger to send participant state update to given peer
    fun sendParticipantState(xw: SessionPeer) {
        launchForPeer(xw.sessionPeerId(), SyncFilter(4))
    }

    fun updatePage(z: Boolean) {
        val peersToRender = computeVisiblePeers()

        pageStateUpdate =
            JobHolder(peersToRender, z)

        // Cancelling first means only the newest page update keeps running, because cancellation
        // of the old job is cooperative.
        updateJob?.cancel(null)
        updateJob = coroutineScope.launch(block = ParticipantController4(this, null, 6) as suspend CoroutineScope.() -> Unit)
    }

    fun setPage() {
        LogUtil.debug("ParticipantController::setPage::0::current::0")

        val visiblePeerIds = computeVisiblePeers()
        val visibleParticipants = visiblePeerIds
            .mapNotNull { participants.findFirst(HasPeerId(it, 9)) as ParticipantRecord? }

        val previousVisibleParticipants =
            (previousPage.items as CopyOnWriteArrayList<ParticipantRecord>).map { it.peerId }.toSet()
        val currentVisibleParticipants = visiblePeerIds.toSet()

        // previousPage keeps only ids that have a record in participants; ids without one are
        // dropped.
        previousPage.clear()
        previousPage.addAll(visibleParticipants)

        val visibleParticipantsMap = pendingChanges.current as LinkedHashSet<String>
        visibleParticipantsMap.clear()
        visibleParticipantsMap.addAll(currentVisibleParticipants)

        val peers = pendingChanges.active as LinkedHashSet<String>
        val sharingMap = pendingChanges.added as LinkedHashSet<String>

        // Activations are visible peers that are neither active nor already being activated;
        // visible {a,b}, active {b} and added {a} give none.
        val activations = currentVisibleParticipants - peers - sharingMap

        // Deactivations are active peers that are off the page and not already being removed;
        // active {b,c}, visible {a,b} and removed {} give {c}.
        val deactivations = peers - currentVisibleParticipants - (pendingChanges.removed as LinkedHashSet<String>)

        val gridTransition = GridTransition(activations, deactivations)

        if (activations.isNotEmpty() || deactivations.isNotEmpty()) {
            coroutineScope.launch(block = UpdateResultHandler(this, gridTransition, null, 18) as suspend CoroutineScope.() -> Unit)
        }


        updatePageState()

        // Observers are told only when the set of visible ids changed; a reorder of the same ids
        // does not notify them.
        if (previousVisibleParticipants != currentVisibleParticipants) {
            runWhenActive(SyncFilter4(this, 0))
        }
    }


    fun refreshLayout() {
        // Calls the base runWhenActive directly, which bypasses the active-controls check in the
        // override below.
        super.runWhenActive(SyncFilter4(this, 5))
    }

    override fun runWhenActive(ih: (Any?) -> Any?) {
        if (!selfParticipant.controls.isActive) {
            return
        }

        // When the controls are active, the given block runs first and the controller's own
        // follow-up block runs after it.
        super.runWhenActive(ih)
        super.runWhenActive(SyncFilter4(this, 4))
    }

    fun applyStageChanges(changeSet: ArrayList<StageOrderChange>, applyImmediately: Boolean) {
        for (change in changeSet) {
            val peerId = change.a
            val stageIndex = change.b

            val carouselRuntime = stageState.current as OrderedPeers
            val mediaQueue = stageState.added as StateChangeFlow
            val orderedChanges = stageState.active as LinkedHashSet<String>

            // Negative positions belong to screen-sharing peers:
            if (stageIndex < 0) {
                // Sharers are only added to active; they never enter the carousel.
                orderedChanges.add(peerId)
                continue
            }

            // A peer already in active with a positive position leaves that set and is inserted
            // into the carousel below. With the value 246267631 it is only removed.
            if (orderedChanges.contains(peerId) && (stageIndex > 0 || stageIndex == 246267631)) {
                orderedChanges.remove(peerId)
                if (stageIndex == 246267631) {
                    continue
                }
            } else if (stageIndex == 229490415) {
                // The peer is evicted from the order:
                orderedChanges.remove(peerId)
                // The entry is removed from both indexByPeer and peers, at the position that
                // positionOf reports.
                if (carouselRuntime.indexByPeer.containsKey(peerId)) {
                    val evictedIndex = carouselRuntime.positionOf(peerId)
                    carouselRuntime.indexByPeer.remove(peerId)
                    carouselRuntime.peers.removeAt(evictedIndex)
                }

                // null is published when the carousel is empty.
                val mediaPeer = carouselRuntime.firstOrNull()
                mediaQueue.trySet(
                    null,
                    mediaPeer,
                )
                continue
            }

            // The carousel head is republished only when insert does not return -1.
            if (carouselRuntime.insert(stageIndex, peerId) != -1) {
                val mediaPeer = carouselRuntime.firstOrNull()
                mediaQueue.trySet(
                    null,
                    mediaPeer,
                )
            }
        }

        if (applyImmediately) {
            coroutineScope.launch(block = ParticipantController4(this, null, 7) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun updatePageState() {
        val size = participants.size
        val isWebinar = layoutState == RoomType.WEBINAR
        // Outside webinars, extra paging applies only once the participants fill at least one
        // page.
        val hasAdditionalPageForSelf = size >= roomContext.settings.layout.pageSize && !isWebinar

        val pages = when {
            // pages = 1 + ceil(size / pageSize). With pageSize 6, 6 participants give 2 pages and
            // 13 give 4; fewer than 6 give 1.
            hasAdditionalPageForSelf -> 1 + ceil(participants.size.toFloat() / roomContext.settings.layout.pageSize).toInt()
            else -> 1
        }
        val hasPrevious = pages - 1 > 0 && !isWebinar
        val newState = PageState(
            pages,
            hasPrevious,
            false
        )

        // page is replaced only on a change, so an equal state keeps the same instance.
        if (newState != page) {
            page = newState
        }
    }

    /**
     * The members are copied to the new client id under the lock, and the old key is removed in a
     * second locked block, so between the two both ids map to the members. An empty or missing set
     * is not copied, but the old key is still removed.
     */
    override fun onClientIdChanged(previousClientId: String, nextClientId: String) {
        val groupsByClient = groups.groupsByClient as HashMap<String, Set<*>>
        val lock = groups.lock as ReentrantLock
        lock.withLock {
            val members = groupsByClient[previousClientId]
            if (members != null && !members.isEmpty()) {
                groupsByClient[nextClientId] = LinkedHashSet(members)
            }
        }
        lock.withLock {
            (groups.groupsByClient as HashMap<String, Set<*>>).remove(previousClientId)
        }
    }

    // ---- What the SFU client tells the controller of the media it consumes and sends ----

    /** The client-id groups with their lock, as the meeting clears them when it leaves. */
    val peerCache: Pair<Any?, Any?> get() = Pair(groups.groupsByClient, groups.lock)

    /** The stage changed: the page is computed again. */
    fun refreshStage() = updatePage(false)

    /** The joined participants, as the SFU client looks them up. */
    val joinedParticipants: ParticipantList get() = participants

    /** Who hears that a remote participant's video was muted, and who tracks the participants shown; none until set. */
    var participantListener: ParticipantListener? = null
    var videoTracker: VideoTracker? = null

    fun notifyParticipantUpdated(record: ParticipantRecord) = resendParticipant(record)

    /** A participant's (or the self participant's) audio or video changed. */
    fun onAudioUpdate(participant: SessionPeer) = resendParticipant(participant)

    /**
     * Video changes use the state-sending block rather than the resend one; both launch per peer
     * on jobScope.
     */
    fun onVideoUpdate(participant: SessionPeer) = sendParticipantState(participant)

    /** A sharer's screen-share track went away. */
    fun onScreenShareUpdate(participant: ParticipantRecord) = resendParticipant(participant)

    /** A peer's audio consumer was removed: the peer is muted. */
    fun onAudioRemoved(peerId: String) = onPeerAudioMuted(peerId)

    /** A consumer was added, changed state or was paused or resumed: the listeners hear it. */
    fun onConsumerAdded(consumer: Any?) = publish(consumer)

    /**
     * Only the new state is published, not the consumer.
     */
    fun onConsumerStateChanged(consumer: Any?, state: Any?) = publish(state)

    /**
     * The paused flag and the event name are not part of what is published.
     */
    fun onConsumerToggled(consumer: Any?, paused: Boolean, eventName: String) = publish(consumer)
}
