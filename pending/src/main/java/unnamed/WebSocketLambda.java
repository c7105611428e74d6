package unnamed;

import io.ktor.client.plugins.websocket.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.HttpMethod;

/**
 * One class serves two request-builder callbacks. $r8$classId 0 calls BuildersKt.j; any other
 * value calls BuildersKt.a. Both get the same captured method, host, port, path and block.
 */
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
        switch(this.$r8$classId) {
            case 0:
                return BuildersKt.j(this.method, this.host, this.port, this.path, this.block, (HttpRequestBuilder) obj);
            default:
                return BuildersKt.a(this.method, this.host, this.port, this.path, this.block, (HttpRequestBuilder) obj);
        }
    }
}
