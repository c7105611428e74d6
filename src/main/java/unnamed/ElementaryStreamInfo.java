package unnamed;

import java.util.List;

/**
 * What a program map table says of one elementary stream: its type, language, audio type, DVB
 * subtitle descriptors and the raw descriptor bytes.
 */
public final class ElementaryStreamInfo {
    public final int streamType;
    public final String language;
    public final int audioType;
    public final List descriptors;
    public final byte[] descriptorBytes;

    public ElementaryStreamInfo(int streamType, String language, int audioType, List descriptors, byte[] descriptorBytes) {
        this.streamType = streamType;
        this.language = language;
        this.audioType = audioType;
        this.descriptors = descriptors;
        this.descriptorBytes = descriptorBytes;
    }
}
