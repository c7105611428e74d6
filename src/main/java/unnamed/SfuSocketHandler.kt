/*
 * Wraps an SFU socket with typed calls: each method encodes its request through the request type's
 * ADAPTER, sends it under an event code, and, where the reply is used, decodes it with the
 * response type's ADAPTER. Calls that need an answer go through socket.request, whose reply may be
 * null; the others use socket.send. The media calls catch every exception, log it through
 * VibrantLogger, and return null or nothing. The room queries at the end each handle a missing or
 * undecodable reply their own way: an empty list, null, a thrown IllegalStateException, or a
 * propagated decode error.
 */
package unnamed

/**
 * Holds only the socket, so the handler keeps no state between calls and every method can be
 * called in any order.
 */
class SfuSocketHandler(@JvmField val socket: SfuSocket) {

    constructor(socket: SfuSocket, eventCodes: EventCodes) : this(socket)

    /**
     * Encoding and sending both sit inside the try, so any failure is only logged and the caller
     * gets no sign that the toggle never went out.
     */
    suspend fun toggleProducer(request: ToggleProducerRequest) {
        try {
            socket.send(
                EventCodes.code(SocketEvent.TOGGLE_PRODUCER),
                ToggleProducerRequest.ADAPTER.encode(request)
            )
        } catch (e: Exception) {
            VibrantLogger.instance.logException("SfuSocketHandler: Error on toggle producer", e)
        }
    }

    /**
     * Uses the same log-and-swallow handling as toggleProducer, under the consumer event code.
     */
    suspend fun toggleConsumer(request: ToggleConsumerRequest) {
        try {
            socket.send(
                EventCodes.code(SocketEvent.TOGGLE_CONSUMER),
                ToggleConsumerRequest.ADAPTER.encode(request)
            )
        } catch (e: Exception) {
            VibrantLogger.instance.logException("SfuSocketHandler: Error on toggle consumer", e)
        }
    }

    suspend fun createWebRtcTransport(request: CreateWebRtcTransportRequest): CreateTransportResponse? {
        return try {
            val result = socket.request(
                EventCodes.code(SocketEvent.CREATE_WEBRTC_TRANSPORT),
                CreateWebRtcTransportRequest.ADAPTER.encode(request)
            )

            // A null reply makes the !! throw, and the catch turns that into a logged null. A null
            // result can therefore mean a socket error, a missing reply or a payload that failed
            // to decode.
            CreateTransportResponse.ADAPTER.decode(result!!) as CreateTransportResponse
        } catch (e: Exception) {
            VibrantLogger.instance.logException("SfuSocketHandler: Error on create transport", e)
            null
        }
    }

    /**
     * Shares createWebRtcTransport's contract: a socket error, a missing reply or a decode failure
     * all return null after logging.
     */
    suspend fun closeProducer(request: CloseProducerRequest): CloseProducerResponse? {
        return try {
            val result = socket.request(
                EventCodes.code(SocketEvent.CLOSE_PRODUCER),
                CloseProducerRequest.ADAPTER.encode(request)
            )

            CloseProducerResponse.ADAPTER.decode(result!!)
        } catch (e: Exception) {
            VibrantLogger.instance.logException("SfuSocketHandler: Error on close producer", e)
            null
        }
    }

    /**
     * Fire-and-forget; closeConsumers routes here with the same request, so both share this error
     * handling.
     */
    suspend fun closeConsumer(request: ConsumerCloseRequest) {
        try {
            socket.send(
                EventCodes.code(SocketEvent.CLOSE_CONSUMER),
                ConsumerCloseRequest.ADAPTER.encode(request)
            )
        } catch (e: Exception) {
            VibrantLogger.instance.logException("SfuSocketHandler: Error on close consumer", e)
        }
    }

    /**
     * Connects a transport: the SFU answers the transport's local description, under the same
     * request as creating it, and names the transport.
     */
    suspend fun connectTransport(request: ConnectTransportRequest): CreateTransportResponse? = createWebRtcTransport(request)

    /** Closes the consumers the request names. */
    suspend fun closeConsumers(request: ConsumerCloseRequest) = closeConsumer(request)

    /**
     * Unlike the toggle calls, this waits for the SFU's ProducerResponse; any failure yields null
     * after logging.
     */
    suspend fun produce(request: ProducerCreateRequest): ProducerResponse? {
        return try {
            val result = socket.request(
                EventCodes.code(SocketEvent.PRODUCE),
                ProducerCreateRequest.ADAPTER.encode(request)
            )

            ProducerResponse.ADAPTER.decode(result!!)
        } catch (e: Exception) {
            VibrantLogger.instance.logException("SfuSocketHandler: Error on produce", e)
            null
        }
    }

    suspend fun consume(
        consumerRequests: ArrayList<ConsumerRequest>,
        producingUserId: String
    ): ConsumePeerResponse? {
        // Bundles every consumer request for one producing user into a single message with default
        // options, so one round trip covers all of them.
        val request =
            ConsumePeersRequest(consumerRequests, producingUserId, RequestOptions.DEFAULT)

        return try {
            val result = socket.request(
                EventCodes.code(SocketEvent.CONSUME),
                ConsumePeersRequest.ADAPTER.encode(request)
            )

            ConsumePeerResponse.ADAPTER.decode(result!!) as ConsumePeerResponse
        } catch (e: Exception) {
            VibrantLogger.instance.logException("SfuSocketHandler: Error on consume", e)
            null
        }
    }

    suspend fun renegotiateSessionDescription(request: SessionDescriptionRequest) {
        try {
            // The reply is awaited but discarded, so a failure shows up only in the log.
            socket.request(
                EventCodes.code(SocketEvent.RENEGOTIATE_SESSION_DESCRIPTION),
                SessionDescriptionRequest.ADAPTER.encode(request)
            )
        } catch (e: Exception) {
            VibrantLogger.instance.logException("SfuSocketHandler: Error on renegotiate session description", e)
        }
    }

    /**
     * Audio activity is sent without waiting for a reply, and failures are logged only.
     */
    suspend fun sendAudioActivity(activity: AudioActivity) {
        try {
            socket.send(
                EventCodes.code(SocketEvent.AUDIO_ACTIVITY),
                AudioActivity.ADAPTER.encode(activity)
            )
        } catch (e: Exception) {
            VibrantLogger.instance.logException("SfuSocketHandler: Error on sending audio activity", e)
        }
    }

    suspend fun getWaitlistedParticipants(): List<WaitlistedParticipant> {
        // A null reply and a decode error both map to an empty list. An exception thrown by
        // socket.request itself is outside the try and reaches the caller.
        val result =
            socket.request(eventCode = RoomEvent.GET_WAITING_ROOM_REQUESTS.code, body = null)
                ?: return emptyList()
        val waitingRoomRequest = try {
            GetWaitingRoomRequestsResponse.ADAPTER.decode(result)
        } catch (e: Exception) {
            VibrantLogger.instance.logWarning(
                "WaitlistHostSocketHandler::getWaitlistedParticipants::failed to decode GetWaitingRoomRequests",
                e
            )
            return emptyList()
        }

        // Copies each decoded request field by field, so the order follows the server's list.
        return waitingRoomRequest.requests.map {
            WaitlistedParticipant(
                it.requestId,
                it.userId,
                it.userName,
                it.profilePicture,
                it.role,
                it.timestamp
            )
        }
    }

    /** The room's other peers (empty when the socket gives no answer), for the participant controller's sync. */
    suspend fun fetchPeers(): List<SocketPeer> {
        // There is no try here, so a decode error propagates to the caller, unlike in
        // getWaitlistedParticipants.
        val response = socket.request(SocketEventCode.GET_ROOM_PEERS_INFO.id, null) ?: return emptyList()
        return RoomPeersInfoResponse.ADAPTER.decode(response).peers
    }

    suspend fun getRoomPeersInfo(): List<PeerInfo>? {
        val result =
            socket.request(
                eventCode = RoomEvent.GET_ROOM_PEERS_INFO.code,
                body = null
            )
        // A null reply and a decode failure both throw IllegalStateException, the latter wrapping
        // the decode exception. Otherwise each peer is converted by toPeerInfo.
        result?.let {
            val roomPeersInfoResponse = try {
                RoomPeersInfoResponse.ADAPTER.decode(result) as RoomPeersInfoResponse
            } catch (e: Exception) {
                throw IllegalStateException(
                    "RoomSocketHandler::getRoomPeersInfo::failed to decode RoomPeersInfoResponse",
                    e
                )
            }

            return roomPeersInfoResponse.peers.map { it.toPeerInfo() }
        } ?: run {
            error("RoomSocketHandler::getRoomPeersInfo::socket response is null")
        }
    }

    suspend fun getRoomStageState(): StageRoles? {
        val result =
            socket.request(
                eventCode = RoomEvent.GET_ROOM_STAGE_STATE.code,
                body = null
            )
        result?.let {
            val stageStateResponse = try {
                GetRoomStageStateResponse.ADAPTER.decode(result)
            } catch (e: Exception) {
                VibrantLogger.instance.logWarning("RoomSocketHandler::getRoomStageState::failed to decode GetRoomStageStateResponse")
                return null
            }

            // toSet drops duplicate ids, so a speaker list [a, a, b] becomes {a, b}. A null reply
            // or a decode failure instead logs a warning, without the exception, and returns null.
            return StageRoles(
                speaker = stageStateResponse.speaker.toSet(),
                cohosts = stageStateResponse.cohost.toSet(),
                listeners = stageStateResponse.listener.toSet()
            )
        } ?: run {
            VibrantLogger.instance.logWarning("RoomSocketHandler::getRoomStageState::socket response is null")
            return null
        }
    }

}
