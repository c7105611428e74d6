package unnamed;

import kotlin.jvm.functions.Function1;
import io.ktor.client.engine.HttpClientEngineConfig;
import io.ktor.websocket.Frame;

import java.util.List;
import kotlin.Unit;
import okhttp3.OkHttpClient;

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
                // HttpClientConfig.install: the previous config block (if any), then the new one.
                if (first != null) {
                    first.invoke(obj);
                }
                second.invoke(obj);
                return Unit.INSTANCE;
            case 1 :
                // HttpClientConfig.engine: the old engine block, then the new one.
                first.invoke((HttpClientEngineConfig) obj);
                second.invoke((HttpClientEngineConfig) obj);
                return Unit.INSTANCE;
            case 2 :
                // HttpClientEngineFactory.config: the factory's block, then the nested one.
                first.invoke((HttpClientEngineConfig) obj);
                second.invoke((HttpClientEngineConfig) obj);
                return Unit.INSTANCE;
            case 3 :
                // OkHttpConfig.config: the earlier OkHttpClient.Builder block, then the new one.
                first.invoke((OkHttpClient.Builder) obj);
                second.invoke((OkHttpClient.Builder) obj);
                return Unit.INSTANCE;
            case 4 :
                // WebSocketDeflateExtension.Config.compressIf: both conditions must hold.
                return (Boolean) first.invoke((Frame) obj) && (Boolean) second.invoke((Frame) obj);
            // Any selector outside 0 to 4 ends here and casts the argument to List. An argument of
            // the wrong type throws ClassCastException.
            default:
                // WebSocketDeflateExtension.Config.configureProtocols: the old block, then the new one.
                first.invoke((List) obj);
                second.invoke((List) obj);
                return Unit.INSTANCE;
        }
    }
}
