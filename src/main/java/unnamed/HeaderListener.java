/*
 * Passes each ImageDecoder header callback to DefaultImageDecoder.configureDecoder, which gets the
 * decoder and the image info before the pixels are decoded.
 */
package unnamed;

import android.graphics.ImageDecoder;

/**
 * Configures each decode once its header is read.
 */
public final class HeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final DefaultImageDecoder defaultDecoder;

    public HeaderListener(DefaultImageDecoder defaultDecoder) {
        this.defaultDecoder = defaultDecoder;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // Only the decoder and info are passed; the source is not.
        DefaultImageDecoder.configureDecoder(defaultDecoder, decoder, info);
    }
}
