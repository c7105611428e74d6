/*
 * OkHttp request body that streams either a file or an in-memory ByteString, as chosen by kind.
 * contentLength and writeTo both dispatch on kind, so the declared length follows the same source
 * that is written: the file's length or the ByteString's size. Both kinds report the same
 * mediaType.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.util.logging.Logger;
import kotlin.io.CloseableKt;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.ByteString;
import okio.Okio;
import okio.Source;

/**
 * Content is a File when kind is 0. Any other kind treats content as a ByteString and writes it
 * whole.
 */
public final class MediaBody extends RequestBody {
    public final int kind;
    public final MediaType mediaType;
    public final Object content;

    public MediaBody(MediaType mediaType, Object content, int kind) {
        this.kind = kind;
        this.mediaType = mediaType;
        this.content = content;
    }

    @Override
    public final long contentLength() {
        switch (this.kind) {
            case 0:
                // The file's length is read from the file system on each call.
                return ((File) this.content).length();
            default:
                return ((ByteString) this.content).size();
        }
    }

    @Override
    public final MediaType contentType() {
        switch (this.kind) {
            case 0:
                return this.mediaType;
            default:
                return this.mediaType;
        }
    }

    @Override
    public final void writeTo(BufferedSink sink) {
        try {
            switch (this.kind) {
                case 0: {
                    Logger logger = Logger.getLogger("okio.Okio");
                    File file = (File) this.content;
                    // FileInputStream throws FileNotFoundException for a missing or unreadable
                    // file, and that exception reaches the caller through the outer catch.
                    Source source = Okio.source(new FileInputStream(file));
                    try {
                        // writeAll drains the source into the sink until the source is exhausted.
                        sink.writeAll(source);
                    } catch (Throwable e) {
                        // Close the source without losing the original failure
                        try {
                            throw e;
                        } finally {
                            // closeFinally closes the source and attaches any close failure to e
                            // as suppressed, so e remains the exception that is thrown.
                            CloseableKt.closeFinally(source, e);
                        }
                    }
                    // On success the source is closed here; the failure path closes it in
                    // closeFinally instead.
                    source.close();
                    return;
                }
                default: {
                    // The ByteString is written whole in one call.
                    sink.write((ByteString) this.content);
                    return;
                }
            }
        } catch (Throwable e) {
            // sneakyThrow rethrows e unchanged, so an IOException escapes even though this
            // override declares no checked exception; the return type only lets the call read as a
            // throw.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
