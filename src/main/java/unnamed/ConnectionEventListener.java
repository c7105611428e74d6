/*
 * Callback contract for connection events, each given an index, a ConnectionKey and
 * ConnectionData. Add, update, remove and failure callbacks also receive ConnectionInfo; connect
 * and disconnect do not.
 */
package unnamed;

import java.io.IOException;

public interface ConnectionEventListener {
    /**
     * Failure also carries the IOException and the cancelled flag.
     */
    public void onFailure(int index, ConnectionKey key, ConnectionInfo info, ConnectionData data, IOException error, boolean cancelled);

    public void onConnected(int index, ConnectionKey key, ConnectionData data);

    public void onDisconnected(int index, ConnectionKey key, ConnectionData data);

    public void onAdded(int index, ConnectionKey key, ConnectionInfo info, ConnectionData data);

    public void onUpdated(int index, ConnectionKey key, ConnectionInfo info, ConnectionData data);

    public void onRemoved(int index, ConnectionKey key, ConnectionInfo info, ConnectionData data);
}
