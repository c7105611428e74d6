/*
 * Configures an HTTP request builder: sets the method, points the URL at host, port and path with
 * the ws scheme, then lets block apply the caller's settings.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.HttpRequestKt;
import io.ktor.http.HttpMethod;
import kotlin.Unit;

public final class WebSocketLambda implements Function1 {
    public final int $r8$classId;
    public final HttpMethod method;
    public final String host;
    public final Integer port;
    public final String path;
    public final Function1 block;

    public WebSocketLambda(HttpMethod method, String host, Integer port, String path, Function1 block, int classId) {
        this.$r8$classId = classId;
        this.method = method;
        this.host = host;
        this.port = port;
        this.path = path;
        this.block = block;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both variants (webSocket and webSocketSession) build the same "ws" request.
        HttpRequestBuilder builder = (HttpRequestBuilder) obj;
        builder.setMethod(this.method);
        // The URL lambda adds nothing, so the URL holds only the values passed here.
        HttpRequestKt.url(builder, "ws", this.host, this.port, this.path, url -> Unit.INSTANCE);
        // block runs last, so it can change the method or URL set above.
        this.block.invoke(builder);
        return Unit.INSTANCE;
    }
}
