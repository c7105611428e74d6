/*
 * Adapts a stored block to a one-argument callback, with kind choosing how the argument is cast or
 * prepared before block runs. Most kinds cast the argument to a ktor or client configuration type
 * and pass it on. Kind 1 first switches a request URL to wss, kind 3 feeds a buffer to block one
 * byte at a time, and kind 4 runs block later in a coroutine. Any kind above 6 or below 0 casts to
 * ClientBuilder.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.api.MonitoringEvent;
import io.ktor.client.plugins.sse.SSEConfig;
import io.ktor.client.plugins.websocket.WebSockets;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.URLProtocol;
import io.ktor.utils.io.core.BufferKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.io.Buffer;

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
                // A wrong argument type fails the cast with ClassCastException before block runs.
                function1.invoke((WebSockets.Config) obj);
                return unit;
            case 1:
                // wss: secure websocket protocol on its default port, then the request block.
                HttpRequestBuilder builder = (HttpRequestBuilder) obj;
                builder.getUrl().setProtocol(URLProtocol.Companion.getWSS());
                // The port is read after the protocol is set, so it becomes the wss default, 443,
                // whatever port the URL held before.
                builder.getUrl().setPort(builder.getUrl().getProtocol().getDefaultPort());
                function1.invoke(builder);
                return unit;
            case 2:
                function1.invoke((SSEConfig) obj);
                return unit;
            case 3:
                // Hands every readable byte of the buffer to block.
                Buffer buffer = (Buffer) obj;
                while (BufferKt.canRead(buffer)) {
                    function1.invoke(buffer.readByte());
                }
                // Unlike the other kinds, this branch returns true rather than Unit once the
                // buffer is drained.
                return true;
            case 4:
                ClientBuilder clientBuilder = (ClientBuilder) obj;
                clientBuilder.getClass();
                // A null block is skipped. Otherwise block is launched in GlobalScope, so invoke
                // returns before block runs and the coroutine is not tied to any caller's
                // lifetime.
                if (function1 != null) {
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlockInvocation(function1, clientBuilder, null, 1));
                }
                return unit;
            case 5:
                function1.invoke((DefaultRequest.DefaultRequestBuilder) obj);
                return unit;
            case 6:
                // MonitoringEvent.install: the handler receives the event's parameter.
                function1.invoke(obj);
                return unit;
            default:
                function1.invoke((ClientBuilder) obj);
                return unit;
        }
    }
}
