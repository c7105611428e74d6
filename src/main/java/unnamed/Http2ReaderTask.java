/*
 * Runs as a no-argument function in one of three modes chosen by tag. Modes 0 and 1 invoke a
 * stored action and then resume a stored continuation with Unit. Any other mode, which the
 * constructor taking a Transport and FrameReader always selects, drives an HTTP/2 frame reader and
 * then closes the connection.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Unit;
import java.io.IOException;
import kotlin.jvm.functions.Function0;
import okhttp3.internal._UtilCommonKt;

public final class Http2ReaderTask implements Function0 {
    public final int tag;
    public final Object reader;
    public final Object connection;

    /**
     * Fixes tag at 2 so that invoke takes the frame-reading branch.
     */
    public Http2ReaderTask(Transport http2Connection, FrameReader reader) {
        this.tag = 2;
        this.connection = http2Connection;
        this.reader = reader;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        int mode = this.tag;
        Unit unit = Unit.INSTANCE;
        Object first = this.reader;
        Object second = this.connection;
        switch (mode) {
            case 0:
                ((Function0) first).invoke();
                ((ContinuationImpl) second).resumeWith(unit);
                return unit;
            case 1:
                ((Function0) first).invoke();
                ((ContinuationImpl) second).resumeWith(unit);
                return unit;
            default:
                Transport http2Connection = (Transport) second;
                FrameReader frameReader = (FrameReader) first;
                // read frames until the stream ends, then close the connection with the matching codes
                try {
                    // The first call asks for the opening SETTINGS frame. A false result throws an
                    // IOException, which the catch just below handles like any other read failure.
                    if (!frameReader.nextFrame(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    while (frameReader.nextFrame(false, this)) {
                    }
                } catch (IOException e) {
                    http2Connection.close(2, 2, e);
                    _UtilCommonKt.closeQuietly(frameReader);
                    return unit;
                } catch (Throwable e) {
                    // Errors other than IOException close the connection with a different code
                    // pair and are rethrown. On every exit the reader is closed quietly.
                    http2Connection.close(3, 3, null);
                    _UtilCommonKt.closeQuietly(frameReader);
                    throw e;
                }
                http2Connection.close(1, 9, null);
                _UtilCommonKt.closeQuietly(frameReader);
                return unit;
        }
    }

    public Http2ReaderTask(Function0 action, ContinuationImpl continuationImpl, int mode) {
        this.tag = mode;
        this.reader = action;
        this.connection = continuationImpl;
    }
}
