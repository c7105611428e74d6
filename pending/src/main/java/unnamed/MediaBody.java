package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.util.logging.Logger;

/**
 * Content is a File when kind is 0. Any other kind treats content as UnknownFields and writes it
 * whole.
 */
public final class MediaBody extends RequestBody {
    public final int kind;
    public final MimeType mediaType;
    public final Object content;

    public MediaBody(MimeType mediaType, Object content, int kind) {
        this.kind = kind;
        this.mediaType = mediaType;
        this.content = content;
    }

    @Override
    public final long contentLength() {
        switch (this.kind) {
            case 0:
                // File.length() returns 0 for a missing file, so the reported length can disagree
                // with writeTo, which then fails opening it.
                return ((File) this.content).length();
            default:
                return ((UnknownFields) this.content).size();
        }
    }

    @Override
    public final MimeType contentType() {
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
                    Logger logger = OkioLogging.LOGGER;
                    File file = (File) this.content;
                    // A new stream is opened on every call, so the file body can be written more
                    // than once.
                    InputStreamSource source = new InputStreamSource(new FileInputStream(file), Timeout.NONE);
                    try {
                        ((RealBufferedSink) sink).writeAll(source);
                    } catch (Throwable e) {
                        // Close the source without losing the original failure
                        try {
                            throw e;
                        } finally {
                            IoUtils.closeFinally(source, e);
                        }
                    }
                    // Reached only on success; the failure path closes the source itself.
                    source.close();
                    return;
                }
                default: {
                    ((RealBufferedSink) sink).write((UnknownFields) this.content);
                    return;
                }
            }
        } catch (Throwable e) {
            // Checked exceptions such as IOException reach the caller unchanged, not wrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
