package unnamed;

import java.util.LinkedHashMap;

/** What a Consumer is built from: its ids, the received track, pause state, app data, handler and the producer it consumes. */
public final class Options {
    public final String id;
    public final String localId;
    public final TrackHandle track;
    public final boolean paused;
    public final LinkedHashMap appData;
    public final ParticipantBinding handler;
    public final String producerId;
    public final Long ssrc;
    public final String peerId;
    public final String transportId;
    /** Set by the consume answer's form only. */
    public MediaKind kind;
    public String type;
    public String label;

    public Options(String id, String localId, TrackHandle track, boolean paused, LinkedHashMap appData, ParticipantBinding handler,
            String producerId, Long ssrc, String peerId, String transportId) {
        this.id = id;
        this.localId = localId;
        this.track = track;
        this.paused = paused;
        this.appData = appData;
        this.handler = handler;
        this.producerId = producerId;
        this.ssrc = ssrc;
        this.peerId = peerId;
        this.transportId = transportId;
    }

    /**
     * The consumer creator's form (ConsumerParams): the consume request's ids, producing peer,
     * label, the track's details, pause state, type and app data, then the local id, the handler,
     * the track and its SSRC. Label, details and type are not kept; the transport id is not known.
     */
    public Options(String id, String producerId, String peerId, String label, Object details, boolean paused, String type,
            java.util.Map appData, String localId, ParticipantBinding handler, TrackHandle track, Long ssrc) {
        this(id, localId, track, paused, new LinkedHashMap(appData), handler, producerId, ssrc, peerId, null);
    }

    /**
     * The consume answer's form: a consumer the server described (its id, producer, kind,
     * screen-share flag, pause state, RTP parameters, type, producing peer, label), the producer's
     * key and its app data; its track is not known yet.
     */
    public Options(String id, String producerId, MediaKind kind, boolean screenShare, boolean paused, Object rtpParameters,
            String type, String peerId, String label, String producerKey, java.util.Map appData) {
        this(id, null, null, paused, new LinkedHashMap(appData), null, producerId, null, peerId, null);
        this.kind = kind;
        this.type = type;
        this.label = label;
    }
}
