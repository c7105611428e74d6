package unnamed;

import okhttp3.internal.http2.PushObserver;

/** The push observer of an HTTP/2 connection (Transport.jobKeys): it decides on server pushes. */
public interface JobKey extends PushObserver {
}
