package unnamed;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;
import okhttp3.internal._UtilCommonKt;

/**
 * An HTTP/2 connection (okhttp Http2Connection) as its reader loop (Http2ReaderTask), its queued
 * writes (PendingTask, PingRunnable) and its streams' timeouts (PingTask) use it: the frame writer,
 * the writer queue, the push observer with the pushed stream ids still in progress, and the
 * degraded ping counters and pong deadline. Error codes are ErrorCode ordinals plus one.
 */
public final class Transport {
    public final String name;
    public final FrameWriter channel;
    public final TaskScheduler scheduler;
    public final JobKey jobKeys;
    public final Set<Integer> pendingSlots = new LinkedHashSet<>();
    public long pingCount;
    public long pongCount;
    public long pingDeadline;
    private boolean closed;

    public Transport(String name, FrameWriter channel, TaskScheduler scheduler, JobKey jobKeys) {
        this.name = name;
        this.channel = channel;
        this.scheduler = scheduler;
        this.jobKeys = jobKeys;
    }

    /**
     * Closes the connection once: a GOAWAY with connectionCode, then the writer, then the writer
     * queue. The streams are their callers' (streamCode and cause are what they close with).
     */
    public final void close(int connectionCode, int streamCode, IOException cause) {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        try {
            channel.goAway(0, connectionCode);
        } catch (IOException ignored) {
            // The peer may be gone already; the connection closes all the same.
        }
        _UtilCommonKt.closeQuietly(channel);
        scheduler.shutdown();
    }

    /** A failed write fails the whole connection with the given codes. */
    public final void reportError(int connectionCode, int streamCode, IOException e) {
        close(connectionCode, streamCode, e);
    }
}
