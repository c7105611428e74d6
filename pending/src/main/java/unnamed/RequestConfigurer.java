package unnamed;

import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.DefaultRequestKt;
import io.ktor.client.plugins.api.MonitoringEvent;
import io.ktor.client.plugins.sse.SSEConfig;
import io.ktor.client.plugins.websocket.BuildersKt;
import io.ktor.client.plugins.websocket.WebSockets;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.CodecsKt;

/**
 * The kind picks the type obj is cast to and which builder receives block. Passing the wrong type
 * throws ClassCastException.
 */
public final class RequestConfigurer implements Function1 {
    public final int kind;
    public final Function1 block;

    public RequestConfigurer(int kind, Function1 function1) {
        this.kind = kind;
        this.block = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.block;
        switch (this.kind) {
            case 0:
                return BuildersKt.k(function1, (WebSockets.Config) obj);
            case 1:
                return BuildersKt.q(function1, (HttpRequestBuilder) obj);
            case 2:
                return io.ktor.client.plugins.sse.BuildersKt.j(function1, (SSEConfig) obj);
            case 3:
                return CodecsKt.a(function1, (CodecConfig) obj);
            case 4:
                ClientBuilder clientBuilder = (ClientBuilder) obj;
                clientBuilder.getClass();
                if (function1 != null) {
                    // When block is non-null, it is launched on the global scope. invoke returns
                    // Unit without waiting for block to run; a null block does nothing.
                    CoroutineLauncher.launch$default(CoroutineScopes.global(), null, null, new BlockInvocation(function1, clientBuilder, null, 1), 3);
                }
                return unit;
            case 5:
                return DefaultRequestKt.a(function1, (DefaultRequest.DefaultRequestBuilder) obj);
            case 6:
                return MonitoringEvent.a(function1, obj);
            default:
                // Here block runs synchronously on the calling thread. Unlike kind 4, there is no
                // null check, so block must be set.
                function1.invoke((ClientBuilder) obj);
                return unit;
        }
    }
}
