/*
 * Finishes joining a media room after the connection is up, on both the fresh-join and rejoin
 * paths. Stage info and the room update are fetched together, then media setup starts in the
 * background while the local stage status and participant list are derived and passed to the
 * controller and the room listener. Afterwards the remote producers are rebuilt from the room
 * update and their consumption is launched. The joining flag is cleared on success and on every
 * failure. Cancellation is rethrown, while other errors are only logged on rejoin, or reported
 * through a failure event and the error callback on a fresh join.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlin.random.Random
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Common post-connection path for both fresh joins and rejoins.
 * Runs in parallel: stage-info deferred + room-update deferred, then applies the common tail.
 *
 * @param preJoinDeferred        awaited, when present, before the participants are handed to the controller.
 * @param reconnectTransports    true → transports are reconnected and consumers are recreated when the
 *                               producer ids changed.
 * @param meetingStartedDeferred awaited, when present, after the room was joined; a failure is only logged.
 * @param isRejoin               true for the media-rejoin path; a failure is then only logged.
 */
internal suspend fun MediaRoomController.completeJoinRoom(
    preJoinDeferred: Deferred<*>?,
    reconnectTransports: Boolean,
    meetingStartedDeferred: Deferred<LoadResult>?,
    isRejoin: Boolean,
): Unit = coroutineScope {

    try {
        val stageTraceId = Random.nextInt()
        val stageInfoDeferred = async { fetchStageInfo(stageTraceId) }
        val roomTraceId = Random.nextInt()
        val joinRoomDeferred = async { fetchRoomUpdate(roomTraceId) }

        // Both fetches must finish before anything else runs.
        val stageInfo = stageInfoDeferred.await()
        val roomUpdate = joinRoomDeferred.await()

        val mediaTraceId = Random.nextInt()
        // Media setup overlaps the rest of the join and is awaited only at the end, so the success
        // callback waits for it.
        val mediaDeferred = async { initMedia(mediaTraceId) }
        stateProvider().markRoomJoined()
        roomState.cancel()

        // The lists are checked in order, so a peer found in both onStage and requestedToJoin gets
        // ON_STAGE. Null stage info means OFF_STAGE.
        val stageStatus = if (stageInfo == null) {
            StageStatus.OFF_STAGE
        } else {
            val currentPeerId = stateProvider().localPeer.id
            when (currentPeerId) {
                in stageInfo.onStage -> StageStatus.ON_STAGE
                in stageInfo.acceptedToJoin -> StageStatus.ACCEPTED_TO_JOIN_STAGE
                in stageInfo.requestedToJoin -> StageStatus.REQUESTED_TO_JOIN_STAGE
                else -> StageStatus.OFF_STAGE
            }
        }

        val participants = roomUpdate.participants.map { CollectionUtil.toPeerItem(it, stageInfo) }

        // First peer in the pinned peer ids is the one to pin.
        val firstPeerId = roomUpdate.pinned?.peerIds?.firstOrNull()

        // The result is discarded. Only its completion gates the controller handoff.
        preJoinDeferred?.await()

        val handleTraceId = Random.nextInt()
        ResultUtils.beginSection(handleTraceId, "completeJoinRoom.handleRoomJoined")
        controller().handleRoomJoined(participants)
        ResultUtils.endSection(handleTraceId, "completeJoinRoom.handleRoomJoined")

        val pinTraceId = Random.nextInt()
        ResultUtils.beginSection(pinTraceId, "completeJoinRoom.onPinPeer")
        controller().onPinPeer(firstPeerId)
        ResultUtils.endSection(pinTraceId, "completeJoinRoom.onPinPeer")

        joining = false

        markStageActive()

        markClosing()

        if (reconnectTransports) {
            transportManager().reconnect()
        }

        val syncTraceId = Random.nextInt()
        // The state sync runs alongside the onRoomJoined listener and is awaited before the
        // selected peers are updated.
        val syncDeferred = async { syncRoomState(syncTraceId) }
        val roomJoinedTraceId = Random.nextInt()
        ResultUtils.beginSection(roomJoinedTraceId, "completeJoinRoom.onRoomJoined")
        roomListener.onRoomJoined(RoomJoinedInfo(participants, firstPeerId, stageStatus))
        ResultUtils.endSection(roomJoinedTraceId, "completeJoinRoom.onRoomJoined")
        syncDeferred.await()

        // A missing selectedPeers gives an empty id list and a null order.
        controller().updateSelectedPeers(
            roomUpdate.selectedPeers?.ids ?: emptyList(),
            roomUpdate.selectedPeers?.order,
        )

        val meeting = currentMeeting
        if (meeting != null) {
            roomEvents.post(
                SessionStartedEvent(stateProvider().localPeer, meeting, stateProvider().localPeer.preset)
            )
        }

        // A null deferred skips this step. A LoadFailure is logged but does not stop the join.
        val meetingStarted = meetingStartedDeferred?.await()
        if (meetingStarted is LoadFailure<*>) {
            LogUtil.error(
                "${getTag()}::joinRoom::failed to load meeting started timestamp",
                meetingStarted.error as Throwable,
            )
        }
        // A missing name or description is sent as an empty string.
        roomEvents.post(
            RoomJoinedEvent(
                roomState.roomId(),
                roomState.details.name ?: "",
                roomState.details.description ?: "",
                roomState.role().name,
                roomState.designToken,
            )
        )

        // Rebuild the known producers of every remote peer from the room update.
        peerRegistry().allPeers().forEach { it.producers.clear() }
        // Each producer id must be non-null. A null id throws here and ends in the generic catch
        // as a failed join. Any kind other than AUDIO is recorded as "video".
        for (participant in roomUpdate.participants) {
            for (producer in participant.producers) {
                addProducer(
                    RemoteProducer(
                        producer.id!!,
                        participant.peerId,
                        producer.source ?: "",
                        if (producer.kind == MediaKind.AUDIO) "audio" else "video",
                        producer.paused,
                        producer.screenShare,
                        producer.appData ?: "",
                    )
                )
            }
        }
        // This is read after the rebuild, so it holds every producer now in the registry.
        val producersToConsume = peerRegistry().allPeers().flatMap { it.producers.values }

        if (reconnectTransports) {
            // The check runs only when the transports were reconnected. Consumers are recreated
            // only if the producer set differs.
            if (!transportManager().hasSameProducers(producersToConsume)) {
                LogUtil.info("${getTag()}: recreating consumers for changed producer IDs")
                transportManager().recreateConsumers()
            }
        }

        LogUtil.info("${getTag()}: producersToConsume: $producersToConsume")
        // This is launched as a child, so coroutineScope does not return until consumption ends,
        // even though the success callback may already have run.
        launch { consumeProducers(producersToConsume) }

        val gridTraceId = Random.nextInt()
        ResultUtils.beginSection(gridTraceId, "completeJoinRoom.refreshGridParticipants")
        controller().refreshGridParticipants()
        ResultUtils.endSection(gridTraceId, "completeJoinRoom.refreshGridParticipants")

        mediaDeferred.await()

        LogUtil.info("${getTag()}: Join room completed")
        // The callback is cleared after one call, so a later join does not fire it again.
        val joinSuccessCallback = getJoinSuccessCallback()
        if (joinSuccessCallback != null) {
            joinSuccessCallback()
            clearJoinSuccessCallback()
        }
        } catch (e: CancellationException) {
            // structured concurrency cancellation — reset flag so future calls aren't blocked
            joining = false
            // Rethrowing lets the cancellation reach the caller's scope.
            throw e
        } catch (e: Exception) {
            joining = false
            // On a rejoin the error is only logged. On a fresh join a MeetingStartFailure is
            // posted and the error callback, if set, is called once and then cleared.
            if (isRejoin) {
                LogUtil.error("${getTag()}: media rejoin failed in completeJoinRoom", e)
            } else {
                LogUtil.error("${getTag()}: join room failed", e)
                val errorState = roomEvents
                errorState.post(MeetingStartFailure(MeetingStartResult()))
                val joinErrorCallback = getJoinErrorCallback()
                if (joinErrorCallback != null) {
                    joinErrorCallback(MeetingStartResult())
                    clearJoinErrorCallback()
                }
            }
        }
    }
