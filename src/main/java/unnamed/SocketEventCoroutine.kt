/*
 * Suspend helpers for the realtime socket layer: sending messages, draining a worker channel a
 * fixed number of times, forwarding RTC socket events to listeners, subscribing to room join and
 * leave events, and pinging an open websocket at a fixed interval. The largest function applies
 * stage socket events to local stage state: peer status updates, stage request lists, and grants
 * or denials. It decodes payloads through each message's ADAPTER, calls
 * StageController.updateStageStatus, and notifies stage, self and participant listeners. The
 * remaining helpers remove a consumer from a peer transport and refuse actions on a closed
 * transport.
 */
package unnamed

import kotlinx.coroutines.runBlocking

import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

import io.ktor.websocket.Frame

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger

suspend fun SocketEventSend(client: RealtimeKitSfuClient, message: SocketMessage) {
    client.socketService.send(message)
}

suspend fun SocketEventCollect(worker: ChannelWorker) {
    // Precondition: the shared counter must be positive on entry; at zero, decrementAndGet would
    // go to -1 and the equality test below would never end the loop.
    check((worker.remaining.value as AtomicInteger).get() > 0)
    // Receives and handles values until the remaining count reaches zero
    while (true) {
        // The worker's scope is checked before each receive, not only the caller's; a cancelled
        // scope ends the loop with CancellationException.
        worker.scope.coroutineContext.ensureActive()
        val block = worker.block
        val value = worker.channel.receive()
        block(value)
        // Example: with the counter at 3, three values are handled, and the third decrement
        // returns 0 and ends the function.
        if ((worker.remaining.value as AtomicInteger).decrementAndGet() == 0) {
            return
        }
    }
}

suspend fun SocketEventCoroutine(controller: SocketController, event: SocketEvent) {
    val emitter = controller.eventEmitter
    RtkLogger.logDebug("SocketController::New::" + event::class.simpleName)
    // Only these three event types reach the emitter, each with its own ListenerCall code; all
    // others are logged and ignored.
    when (event) {
        is SocketEvent.OnRtcOffer -> emitter.notifyListeners(ListenerCall(23))
        is SocketEvent.OnProducerOpened -> emitter.notifyListeners(ListenerCall(24))
        is SocketEvent.OnRtcAnswer -> emitter.notifyListeners(ListenerCall(25))
        else -> {}
    }
}

suspend fun SocketEventRoomListener(service: SocketService, scope: EventProducer) {
    // One listener instance serves both room events, and the same instance goes to the close
    // action.
    val listener = SocketEventListener2(2, service, scope)
    val socket = service.socket
    socket.on(SocketEventType.JOIN_ROOM.id, listener)
    socket.on(SocketEventType.LEAVE_ROOM.id, listener)
    val onClose = CleanupAction(11, service, listener)
    // Hands the scope and onClose to awaitClose, so the subscriptions stay registered for as long
    // as that call stays suspended.
    ChannelHelpers.awaitClose(scope, onClose)
}

suspend fun SocketEventPingLoop(scope: CoroutineScope, connection: WebSocketConnection) {
    // Returns at once if the scope is already inactive; otherwise the first ping waits a full
    // interval.
    if (!scope.isActive) return
    delay(connection.options.pingInterval)
    while (true) {
        // While the state is not OPEN, the loop does not exit; it keeps waiting and rechecking on
        // every interval.
        if (connection.state == CloseStatus.OPEN) {
            RtkLogger.logDebug("Sockrates: Sending client-initiated ping")
            // With no session, the send is skipped silently even when the state is OPEN.
            connection.session?.send(Frame.Text("2"))
        }
        // delay is cancelled only with the calling coroutine, so this check is what ties the loop
        // to the given scope.
        if (!scope.isActive) return
        delay(connection.options.pingInterval)
    }
}

suspend fun SocketEventStageStatus(stage: StageController, eventId: Int, payload: ByteArray?) {
    val participantController = stage.participantController
    val selfController = stage.selfController
    // ACCEPTED_TO_JOIN_STAGE is the default, kept for ordinal 2 and applied as-is for
    // GRANT_STAGE_REQUEST.
    var status = StageStatus.ACCEPTED_TO_JOIN_STAGE
    val offStage = StageStatus.OFF_STAGE
    // The branch is chosen by eventId: peer status update, stage request list, or grant or deny of
    // the own request; any other id changes nothing.
    if (eventId == SocketEventType.PEER_STAGE_STATUS_UPDATE.id) {
        RtkLogger.logInfo("StageController.handleStageSocketEvent::peer stage status update")
        if (payload == null) {
            RtkLogger.logError("StageController.handleStageSocketEvent::peer stage status update::payload is null")
        } else {
            // A decode failure is logged with its exception and ends the handler before any state
            // change.
            val update = try {
                PeerStatusUpdate.ADAPTER.decode(payload) as PeerStatusUpdate
            } catch (e: Exception) {
                RtkLogger.error(
                    "StageController.handle PEER_STAGE_STATUS_UPDATE socket event::failed to decode PeerStatusUpdate",
                    e,
                )
                return
            }
            val peerStatus = update.stageStatus
            val peerId = update.peerId
            if (peerStatus != null) {
                val onStage = StageStatus.ON_STAGE
                // Maps the received stage status to the local stage status
                status = when (peerStatus.ordinal) {
                    1 -> onStage
                    2 -> status
                    3 -> StageStatus.REQUESTED_TO_JOIN_STAGE
                    else -> offStage
                }
                val self = selfController.selfParticipant
                val scope = self.scope
                // Updates about the local participant change its own stage state; updates about
                // anyone else go through the participant controller.
                if (peerId == self.identity.id) {
                    val meetingType = stage.meetingType
                    // unchanged is computed before any update below, so it reflects the status the
                    // self participant held when the event arrived.
                    val unchanged = self.stageStatus == status
                    val webinar = MeetingType.WEBINAR
                    if (meetingType == webinar) {
                        // In a webinar, updateStageStatus is called before any task below runs;
                        // livestream calls it only on the off-stage path.
                        StageController.updateStageStatus(stage, status, 6)
                    }
                    if (status == onStage) {
                        // runBlocking blocks the current thread until StageTask finishes, even
                        // though this is a suspend function.
                        runBlocking(block = StageTask(stage, null, 0) as suspend CoroutineScope.() -> Any?)
                    } else if (status == offStage) {
                        if (meetingType == webinar) {
                            // The three listener launches and the media teardown happen only on a
                            // real change; the launches run on the participant's scope and are not
                            // awaited.
                            if (!unchanged) {
                                scope.launch(block = SuspendTask(self, StageListenerCall(0), null, 25) as suspend CoroutineScope.() -> Unit)
                                scope.launch(block = SuspendTask(self, StageListenerCall(1), null, 26) as suspend CoroutineScope.() -> Unit)
                                scope.launch(block = SuspendJob(self, StageListenerCall(2), null, 13) as suspend CoroutineScope.() -> Unit)
                                val mediaUtils = stage.mediaUtils
                                val audio = mediaUtils.audioTrack
                                // Audio is disabled through a cast to LocalMediaTrack and video
                                // through a safe call; both log lines are written even when a
                                // track is null.
                                if (audio != null) {
                                    (audio as LocalMediaTrack).setEnabled(false)
                                }
                                RtkLogger.logInfo("RealtimeKitCommonMediaUtils | audio stopped")
                                mediaUtils.videoTrack?.setEnabled(false)
                                RtkLogger.logInfo("RealtimeKitCommonMediaUtils | video stopped")
                            }
                            // This task runs on every webinar off-stage update, whether or not the
                            // status changed.
                            runBlocking(block = StageTask(stage, null, 1) as suspend CoroutineScope.() -> Any?)
                            if (!unchanged) {
                                stage.notifyListeners(StageListenerCall(9))
                            }
                        } else if (meetingType == MeetingType.LIVESTREAM && !unchanged) {
                            // previous is read before updateStageStatus, so comparing it
                            // afterwards shows whether that call changed the self status; only
                            // then are stage, self and participant listeners informed.
                            val previous = self.stageStatus
                            StageController.updateStageStatus(stage, offStage, 2)
                            runBlocking(block = StageTask(stage, null, 2) as suspend CoroutineScope.() -> Any?)
                            if (previous != self.stageStatus) {
                                stage.notifyListeners(StageListenerCall(10))
                                selfController.notifyListeners(ListenerCall(28))
                                participantController.refreshStage()
                            }
                            stage.notifyListeners(ListenerCall(29))
                        }
                    }
                } else {
                    // The participant update runs on the participant controller's context and
                    // blocks until it has a result; a null result skips all notifications.
                    val change = runBlocking(participantController.scope.coroutineContext, ParticipantTask(participantController, status, peerId, null, 3) as suspend CoroutineScope.() -> Any?) as StageChange?
                    if (change != null) {
                        val previous = change.previousStatus
                        stage.notifyListeners(StageListenerCall(4))
                        // The ordinal of the new status picks the follow-up; case 0 acts only if
                        // the peer was previously ON_STAGE, and ordinal 2 does nothing further.
                        when (status.ordinal) {
                            0 -> if (previous == onStage) {
                                runBlocking(block = StageTask(stage, null, 4) as suspend CoroutineScope.() -> Any?)
                            }
                            // Only hosts allowed to accept stage requests get this notice, and
                            // only when the peer came from OFF_STAGE.
                            1 -> if (previous == offStage && self.permissions.host.canAcceptStageRequests) {
                                stage.notifyListeners(StageListenerCall(5))
                            }
                            3 -> runBlocking(EmptyCoroutineContext, StageTask(stage, null, 3) as suspend CoroutineScope.() -> Any?)
                        }
                    }
                }
            } else {
                RtkLogger.logError("StageController.handle PEER_STAGE_STATUS_UPDATE socket event::stage status received is null")
            }
        }
    } else if (eventId == SocketEventType.GET_STAGE_REQUESTS.id) {
        // Participants without permission to accept stage requests ignore this event entirely.
        if (selfController.selfParticipant.permissions.host.canAcceptStageRequests) {
            RtkLogger.logInfo("StageController.handleStageSocketEvent::stage requests updated")
            // A null or undecodable payload becomes a default GetStageRequestsResponse, and the
            // request list is still updated from it.
            val response = if (payload != null) {
                try {
                    GetStageRequestsResponse.ADAPTER.decode(payload) as GetStageRequestsResponse
                } catch (e: Exception) {
                    // Unlike the peer-status branch, this branch does not log the exception.
                    RtkLogger.logError(
                        "StageController.handle GET_STAGE_REQUESTS socket event::failed to decode GetStageRequestsResponse",
                    )
                    GetStageRequestsResponse()
                }
            } else {
                GetStageRequestsResponse()
            }
            stage.updateStageRequests(response.stageRequests)
            stage.notifyListeners(StageListenerCall(6))
        }
    } else {
        val allowed = StageAccess.ALLOWED
        if (eventId == SocketEventType.GRANT_STAGE_REQUEST.id) {
            // Grant and deny apply only when own stage access is not already ALLOWED; a grant
            // applies ACCEPTED_TO_JOIN_STAGE and a deny applies OFF_STAGE.
            if (selfController.selfParticipant.permissions.stage.access != allowed) {
                StageController.updateStageStatus(stage, status, 6)
                stage.notifyListeners(StageListenerCall(7))
            }
        } else if (eventId == SocketEventType.DENY_STAGE_REQUEST.id &&
            selfController.selfParticipant.permissions.stage.access != allowed
        ) {
            StageController.updateStageStatus(stage, offStage, 6)
            stage.notifyListeners(StageListenerCall(8))
        }
    }
}

suspend fun SocketEventRemovePeer(holder: PeerTransport, event: Consumer) {
    val consumerId = event.id
    // The consumer is removed from the queue by its id and from the store by producer id; removing
    // an absent key from the map is a no-op.
    holder.queue.remove(ConsumerId2(consumerId))
    (holder.consumerStore.map as LinkedHashMap<Any?, Any?>).remove(event.producerId)
    // The update is emitted only when appData holds Boolean true under "e2ee"; null appData, a
    // missing key or a non-Boolean value skips it.
    if ((event.appData?.get("e2ee") as? Boolean) == true) {
        holder.events.emit(ArrayWrapper(E2eeUpdate() as Any))
    }
}

suspend fun SocketEventAwaitReady(transport: PeerTransport, action: suspend () -> Any?): Any? {
    // A closed transport throws IllegalStateException with message "closed" before action runs;
    // otherwise action's result is returned unchanged.
    val closed = transport.closeState.isClosed()
    if (closed) error("closed")
    return action()
}

suspend fun SocketEventDispatch(emitter: FlowCollector<Any?>, value: Any?) {
    // The value is emitted straight to the collector with no filtering.
    emitter.emit(value)
}
