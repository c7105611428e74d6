package unnamed;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.HttpClientEngineConfig;
import io.ktor.client.engine.HttpClientEngineKt$config$1;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.websocket.Frame;
import io.ktor.websocket.WebSocketDeflateExtension;

import java.util.List;

/**
 * Forwards to one of six static targets, chosen by selector. Each target gets both functions and
 * the argument.
 */
public final class DispatchFunction implements Function1 {
    public final int selector;
    public final Function1 first;
    public final Function1 second;

    public DispatchFunction(Function1 first, Function1 second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        int selector = this.selector;
        Function1 second = this.second;
        Function1 first = this.first;
        switch (selector) {
            case 0 :
                return HttpClientConfig.c(first, second, obj);
            case 1 :
                return HttpClientConfig.e(first, second, (HttpClientEngineConfig) obj);
            case 2 :
                return HttpClientEngineKt$config$1.a(first, second, (HttpClientEngineConfig) obj);
            case 3 :
                return OkHttpConfig.d(first, second, (MessageAdapter2) obj);
            case 4 :
                return WebSocketDeflateExtension.Config.e(first, second, (Frame) obj);
            // Any selector outside 0 to 4 ends here and casts the argument to List. An argument of
            // the wrong type throws ClassCastException.
            default:
                return WebSocketDeflateExtension.Config.d(first, second, (List) obj);
        }
    }
}
