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
}
