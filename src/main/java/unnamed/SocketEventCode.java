package unnamed;

/**
 * The room socket's event codes: each message on the socket carries one as its event; a request's
 * reply comes back under the request's code. [id] and [code] are the same number.
 */
public enum SocketEventCode {
    JOIN_ROOM(1),
    LEAVE_ROOM(2),
    GET_ROOM_INFO(3),
    GET_ROOM_PEERS_INFO(4),
    GET_ROOM_STAGE_STATE(5),
    ROOM_PEER_COUNT(6),
    RESPONSE(7),
    KICK(8),
    KICK_ALL(9),
    BROADCAST_MESSAGE(10),
    BROADCAST_TO_PEERS(11),
    GET_WAITING_ROOM_REQUESTS(12),
    WAITING_ROOM_REQUEST_ACCEPTED(13),
    WAITING_ROOM_REQUEST_REJECTED(14),
    PEER_STAGE_STATUS_UPDATE(15),
    GET_STAGE_REQUESTS(16),
    GET_STAGE_PEERS(17),
    GRANT_STAGE_REQUEST(18),
    DENY_STAGE_REQUEST(19),
    RECORDING_STARTED(20),
    RECORDING_STOPPED(21),
    RECORDING_PAUSED(22),
    STARTED(23),
    STOPPED(24),
    ERRORED(25),
    TRANSCRIPT(26),
    GET_CONNECTED_ROOMS_DUMP(27),
    TRANSFER_PEER(28),
    MOVED_PEER(29),
    CONNECTED_ROOMS_UPDATED(30),
    CONNECTED_ROOMS_DELETED(31),
    CREATE_WEBRTC_TRANSPORT(32),
    PRODUCE(33),
    CONSUME(34),
    TOGGLE_PRODUCER(35),
    TOGGLE_CONSUMER(36),
    CLOSE_PRODUCER(37),
    CLOSE_CONSUMER(38),
    RENEGOTIATE_SESSION_DESCRIPTION(39),
    AUDIO_ACTIVITY(40);

    public final int id;
    public final int code;

    SocketEventCode(int id) {
        this.id = id;
        this.code = id;
    }
}
