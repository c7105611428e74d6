package unnamed;

import io.ktor.client.plugins.sse.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;

/**
 * One class serves several request-builder lambdas. kind picks the target, and url and block are
 * passed on unchanged together with the builder.
 */
public final class RequestBuilderAction implements Function1 {
    public final int kind;
    public final String url;
    public final Function1 block;

    public RequestBuilderAction(String url, Function1 block, int kind) {
        super();
        this.kind = kind;
        this.url = url;
        this.block = block;
    }

    @Override
    public final Object invoke(Object requestBuilder) {
        // Kinds 0 and 3 go to the sse BuildersKt and kinds 1 and 2 go to the websocket one. Any
        // other value falls through to n.
        switch (kind) {
            case 0: {
                Function1 block = this.block;
                HttpRequestBuilder builder = (HttpRequestBuilder)requestBuilder;
                return BuildersKt.a(this.url, block, builder);
            }
            case 1: {
                Function1 block = this.block;
                HttpRequestBuilder builder = (HttpRequestBuilder)requestBuilder;
                return io.ktor.client.plugins.websocket.BuildersKt.i(this.url, block, builder);
            }
            case 2: {
                Function1 block = this.block;
                HttpRequestBuilder builder = (HttpRequestBuilder)requestBuilder;
                return io.ktor.client.plugins.websocket.BuildersKt.c(this.url, block, builder);
            }
            case 3: {
                Function1 block = this.block;
                HttpRequestBuilder builder = (HttpRequestBuilder)requestBuilder;
                return BuildersKt.k(this.url, block, builder);
            }
            default: {
                Function1 block = this.block;
                HttpRequestBuilder builder = (HttpRequestBuilder)requestBuilder;
                return io.ktor.client.plugins.websocket.BuildersKt.n(this.url, block, builder);
            }
        }
    }
}
