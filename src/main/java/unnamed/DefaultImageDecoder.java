/*
 * Decodes encoded image bytes into a Bitmap with Android's ImageDecoder, and logs and returns null
 * when decoding throws IOException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.util.Log;
import android.util.Size;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.IOException;
import java.nio.ByteBuffer;

public class DefaultImageDecoder implements BitmapDecoder {
    public final DecoderHandle handle;

    public DefaultImageDecoder(DecoderHandle decoderHandle) {
        handle = decoderHandle;
    }

    /**
     * Sets an sRGB target colour space and allocator 1 on the decoder. When a handle is present,
     * it then passes the image's pixel width and height, along with the handle's field a, to
     * FlutterJNI.b.
     */
    public static void configureDecoder(final DefaultImageDecoder defaultDecoder, ImageDecoder decoder, final ImageDecoder.ImageInfo info) {
        decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
        decoder.setAllocator(1);
        DecoderHandle handle2 = defaultDecoder.handle;
        if (handle2 != null) {
            Size size = info.getSize();
            int width = size.getWidth();
            int height = size.getHeight();

            FlutterJNI.b(handle2.a, width, height);
        }
    }

    @Override
    public Bitmap decode(ByteBuffer byteBuffer, DecodeOptions options) {
        ImageDecoder.Source createSource = ImageDecoder.createSource(byteBuffer);
        try {
            // HeaderListener receives this decoder instance, and any exception other than
            // IOException propagates to the caller.
            return ImageDecoder.decodeBitmap(createSource, new HeaderListener(this));
        } catch (IOException e) {
            Log.e("FlutterImageDecoderImplDefault", "Failed to decode image", e);
            return null;
        }
    }
}
