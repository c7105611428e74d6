/*
 * Keeps a room's waiting-room list in sync with the server and announces each change. Construction
 * launches a flow built from the socket handler on a shared background dispatcher, collected by a
 * continuation that reads waitlisted. It also registers the accepted and rejected socket events
 * and installs an upstream delegate. Hosts fill the list through prefetchWaitlistIfHost and
 * updateWaitlist, and onWaitlistJoined adds single entries. Each change goes through
 * dispatchEvent.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector

class WaitlistController(
  private val fetcher: SfuSocketHandler,
  private val staticLocals: LockedTrackSet,
  @JvmField val parent: LockedTrackSet,
  roomContext: RoomContext,
  scopeHolder: CoroutineScope,
  @JvmField val eventSink: ParticipantController,
  private val dispatcher: TaskDispatcher
) : LockedTrackSet(7),
  RoomLifecycleCallbacks {

  @JvmField val scope: CoroutineScope = scopeHolder
  private val waitlist = ArrayList<ParticipantRecord>()
  /** The same list, as the waitlist-update handler (MultiCaseContinuation case 10) reads it. */
  @JvmField
  val waitlisted: ArrayList<ParticipantRecord> = waitlist
  private val config: SelfPermissions = roomContext.selfPermissions

  init {
    val upstream = LockedTrackSet(roomContext, parent, this, 13)
    ActionFlow(
      flow(
        StateMachineLambda(fetcher, null, 10) as suspend FlowCollector<Any?>.() -> Unit
      ).flowOn(BackgroundDispatchers.shared),
      MultiCaseContinuation(this, null, 10)
    ).launchIn(scopeHolder)
    val handler = staticLocals.handler as SocketEventHandler
    val socket = staticLocals.socket as SfuSocket
    // The socket handlers are only registered while no delegate has been attached yet
    if (staticLocals.delegate == null) {
      socket.register(WsChannelOp.WAITING_ROOM_REQUEST_ACCEPTED.eventName, handler)
      socket.register(WsChannelOp.WAITING_ROOM_REQUEST_REJECTED.eventName, handler)
    }
    // Only the first controller to reach these shared locals installs its upstream delegate. Later
    // controllers also skip the registrations above, because the delegate is already set.
    if (staticLocals.delegate == null) {
      staticLocals.delegate = upstream
    }
  }

  /**
   * Non-hosts make no request. On failure the exception is logged and the list stays unchanged.
   */
  suspend fun prefetchWaitlistIfHost() {
    if (config.permissions.isHost) {
      try {
        updateWaitlist(fetcher.getWaitlistedParticipants())
      } catch (e: Exception) {
        SdkLogger.logException("WaitlistController::prefetchWaitlistIfHost::failed to get waitlisted participants", e)
      }
    }
  }

  /**
   * Diffs by user id. For example, old [A,B] and new [B,C] removes A with event 17 and adds C with
   * event 19. B is kept as is and not refreshed from the new data.
   */
  fun updateWaitlist(newList: List<WaitlistedParticipant>) {
    val oldList = waitlist
    // Both sides are keyed by user id to find who left and who joined
    val oldMap = LinkedHashMap<String?, ParticipantRecord>().apply {
      oldList.forEach { put(it.userId, it) }
    }
    val newMap = LinkedHashMap<String, WaitlistedParticipant>().apply {
      newList.forEach { put(it.userId, it) }
    }

    oldMap.values.filter { !newMap.containsKey(it.userId) }.forEach { removed ->
      val existing = oldList.find { it.peerId == removed.peerId }
      existing?.let {
        waitlist.remove(it)
        dispatchEvent(ListenerCall(17))
      }
    }

    // New entries start as non-hosts with no permissions, and a null preset name becomes an empty
    // string.
    newMap.values.filter { !oldMap.containsKey(it.userId) }.forEach { added ->
      val record = ParticipantRecord(
        peerId = added.peerId,
        userId = added.userId,
        displayName = added.displayName,
        picture = added.picture,
        isHost = false,
        customParticipantId = added.customParticipantId,
        permissions = PermissionSet(false, false),
        preset = added.presetName ?: "",
        selfPermissions = config.permissions,
        eventSink = eventSink,
        executor = dispatcher
      )
      // Skips any peer id already listed, so an entry added through onWaitlistJoined is not
      // duplicated.
      if (waitlist.none { it.peerId == record.peerId }) {
        waitlist.add(record)
        dispatchEvent(ListenerCall(19))
      }
    }
  }

  /** A participant joined the waiting room: listed once per peer, with the join event (19). */
  fun onWaitlistJoined(participant: WaitingParticipant) {
    val record = participant as ParticipantRecord
    if (waitlist.none { it.peerId == record.peerId }) {
      waitlist.add(record)
      dispatchEvent(ListenerCall(19))
    }
  }

  /**
   * The participants and status arguments are ignored. For hosts it starts a job in the
   * controller's scope, and for others it does nothing.
   */
  override fun onWaitlistUpdated(participants: List<WaitlistedParticipant>, status: StageStatus) {
    if (config.permissions.isHost) {
      val context = scope.coroutineContext
      CoroutineUtils2.runInContext(context, StartJob(this, null, 6))
    }
  }

  /**
   * The base handling runs first, then the same controller is handed to eventSink to run once it
   * is active.
   */
  override fun dispatchEvent(action: EventAction) {
    super.dispatchEvent(action)
    eventSink.runWhenActive(DispatchFunction2(2, this))
  }
}
