package unnamed;

import java.util.List;

/** What a new send transceiver carries: its stream ids and send encodings. */
public final class TransceiverSpec {
    public final List<MediaStreamInfo> streams;
    public final List<EncodingConfig> encodings;

    public TransceiverSpec(List<MediaStreamInfo> streams, List<EncodingConfig> encodings) {
        this.streams = streams;
        this.encodings = encodings;
    }
}
