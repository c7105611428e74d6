package unnamed;

import android.media.MediaCodecInfo;

/**
 * What ValueBuffer serves besides DataWriter: the text writer's plain and quoted writes (which
 * DataWriter names write and writeQuoted), and the platform codec list (count, info by index,
 * feature checks).
 */
public interface LongSink extends DataWriter {
    void writeKey(String text);

    void writeString(String text);

    @Override
    default void write(String text) {
        writeKey(text);
    }

    @Override
    default void writeQuoted(String text) {
        writeString(text);
    }

    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isFeatureSupported(String feature, String mime, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isReady();
}
