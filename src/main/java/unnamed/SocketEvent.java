/*
 * The constants refer to the same objects as the SocketEventCode entries of the same name, so
 * SocketEvent.JOIN_ROOM and SocketEventCode.JOIN_ROOM are identical, and == holds between them.
 * The three nested classes carry no data and are told apart by type alone.
 */
package unnamed;

/**
 * An event of the room socket. The subclasses are the events that the socket controller passes on
 * (an RTC offer or answer, a producer opened); the constants name the socket's event codes.
 */
public class SocketEvent {
    /**
     * Only the codes listed here have a short name. Others, such as LEAVE_ROOM used by the socket
     * service and PEER_LEAVE_BROADCAST used by the peer-event flow, are read from SocketEventCode
     * directly.
     */
    public static final SocketEventCode AUDIO_ACTIVITY = SocketEventCode.AUDIO_ACTIVITY;
    public static final SocketEventCode BROADCAST_MESSAGE = SocketEventCode.BROADCAST_MESSAGE;
    public static final SocketEventCode BROADCAST_TO_PEERS = SocketEventCode.BROADCAST_TO_PEERS;
    public static final SocketEventCode CLOSE_CONSUMER = SocketEventCode.CLOSE_CONSUMER;
    public static final SocketEventCode CLOSE_PRODUCER = SocketEventCode.CLOSE_PRODUCER;
    public static final SocketEventCode CONNECTED_ROOMS_DELETED = SocketEventCode.CONNECTED_ROOMS_DELETED;
    public static final SocketEventCode CONNECTED_ROOMS_UPDATED = SocketEventCode.CONNECTED_ROOMS_UPDATED;
    public static final SocketEventCode CONSUME = SocketEventCode.CONSUME;
    public static final SocketEventCode CREATE_WEBRTC_TRANSPORT = SocketEventCode.CREATE_WEBRTC_TRANSPORT;
    public static final SocketEventCode DENY_STAGE_REQUEST = SocketEventCode.DENY_STAGE_REQUEST;
    public static final SocketEventCode ERRORED = SocketEventCode.ERRORED;
    public static final SocketEventCode GET_CONNECTED_ROOMS_DUMP = SocketEventCode.GET_CONNECTED_ROOMS_DUMP;
    public static final SocketEventCode GET_ROOM_INFO = SocketEventCode.GET_ROOM_INFO;
    public static final SocketEventCode GET_STAGE_PEERS = SocketEventCode.GET_STAGE_PEERS;
    public static final SocketEventCode GET_STAGE_REQUESTS = SocketEventCode.GET_STAGE_REQUESTS;
    public static final SocketEventCode GRANT_STAGE_REQUEST = SocketEventCode.GRANT_STAGE_REQUEST;
    public static final SocketEventCode JOIN_ROOM = SocketEventCode.JOIN_ROOM;
    public static final SocketEventCode MOVED_PEER = SocketEventCode.MOVED_PEER;
    public static final SocketEventCode PEER_STAGE_STATUS_UPDATE = SocketEventCode.PEER_STAGE_STATUS_UPDATE;
    public static final SocketEventCode PRODUCE = SocketEventCode.PRODUCE;
    public static final SocketEventCode RECORDING_PAUSED = SocketEventCode.RECORDING_PAUSED;
    public static final SocketEventCode RECORDING_STARTED = SocketEventCode.RECORDING_STARTED;
    public static final SocketEventCode RECORDING_STOPPED = SocketEventCode.RECORDING_STOPPED;
    public static final SocketEventCode RENEGOTIATE_SESSION_DESCRIPTION = SocketEventCode.RENEGOTIATE_SESSION_DESCRIPTION;
    public static final SocketEventCode RESPONSE = SocketEventCode.RESPONSE;
    public static final SocketEventCode ROOM_PEER_COUNT = SocketEventCode.ROOM_PEER_COUNT;
    public static final SocketEventCode STARTED = SocketEventCode.STARTED;
    public static final SocketEventCode STOPPED = SocketEventCode.STOPPED;
    public static final SocketEventCode TOGGLE_CONSUMER = SocketEventCode.TOGGLE_CONSUMER;
    public static final SocketEventCode TOGGLE_PRODUCER = SocketEventCode.TOGGLE_PRODUCER;
    public static final SocketEventCode TRANSCRIPT = SocketEventCode.TRANSCRIPT;
    public static final SocketEventCode TRANSFER_PEER = SocketEventCode.TRANSFER_PEER;

    /**
     * Carries no fields, so a receiver can only recognize it by its class, through instanceof or a
     * Kotlin when on the type.
     */
    public static final class OnRtcOffer extends SocketEvent {
    }

    /**
     * Like OnRtcOffer, a field-less marker. It is a separate class so that an answer and an offer
     * never satisfy the same type check.
     */
    public static final class OnRtcAnswer extends SocketEvent {
    }

    /**
     * Also a field-less marker. Because the nested classes extend SocketEvent they can reach the
     * code constants, but only as statics, not as per-event data.
     */
    public static final class OnProducerOpened extends SocketEvent {
    }
}
