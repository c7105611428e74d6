package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Decodes an encoded image for the engine.
 */
public interface BitmapDecoder {
    Bitmap decode(ByteBuffer byteBuffer, DecodeOptions options);
}
