package unnamed;

import java.io.IOException;

/**
 * Receives the end of an exchange's streams: whether the response and the request are done, and
 * the failure that ended them, if any.
 */
public interface StreamCloser {
    void complete(boolean responseDone, boolean requestDone, IOException e);
}
