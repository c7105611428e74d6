/*
 * Callbacks for an OkHttp WebSocket's life: opening, text and binary messages, the closing
 * handshake, the final close and failures. Subclasses must handle every event, since none has a
 * default body.
 */
package unnamed;

import okhttp3.Response;
import okhttp3.WebSocket;
import okio.ByteString;

public abstract class WebSocketListener {
    public abstract void onClosed(WebSocket connection, int code, String reason);

    public abstract void onClosing(WebSocket connection, int code, String reason);

    public abstract void onFailure(WebSocket connection, Throwable throwable, Response response);

    public abstract void onMessage(WebSocket connection, String text);

    public abstract void onMessage(WebSocket connection, ByteString bytes);

    public abstract void onOpen(WebSocket connection, Response response);
}
