/*
 * A Function1 over an HttpRequestBuilder that points the request at the stored url string, then
 * runs the stored block on the builder and returns Unit. kind picks the variant, and only kind 1
 * differs: it sets the ws protocol and a port first.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.UtilsKt;
import io.ktor.http.URLParserKt;
import io.ktor.http.URLProtocol;
import kotlin.Unit;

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
        // other value falls through to the last websocket helper.
        switch (kind) {
            // Kinds 0, 2 and 3, and any value not listed, run the same two steps, so they act the
            // same.
            case 0: {
                Function1 block = this.block;
                HttpRequestBuilder builder = (HttpRequestBuilder)requestBuilder;
                URLParserKt.takeFrom(builder.getUrl(), this.url);
                // The block runs after the url is applied, so it can still change any part of the
                // request, the url included.
                block.invoke(builder);
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 block = this.block;
                HttpRequestBuilder builder = (HttpRequestBuilder)requestBuilder;
                // Protocol and port are set before takeFrom, so a scheme or port written in url
                // can still replace them.
                builder.getUrl().setProtocol(URLProtocol.Companion.getWS());
                // The port is read from the builder by UtilsKt.getPort before url is applied.
                builder.getUrl().setPort(UtilsKt.getPort(builder));
                URLParserKt.takeFrom(builder.getUrl(), this.url);
                block.invoke(builder);
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 block = this.block;
                HttpRequestBuilder builder = (HttpRequestBuilder)requestBuilder;
                URLParserKt.takeFrom(builder.getUrl(), this.url);
                block.invoke(builder);
                return Unit.INSTANCE;
            }
            case 3: {
                Function1 block = this.block;
                HttpRequestBuilder builder = (HttpRequestBuilder)requestBuilder;
                URLParserKt.takeFrom(builder.getUrl(), this.url);
                block.invoke(builder);
                return Unit.INSTANCE;
            }
            default: {
                Function1 block = this.block;
                HttpRequestBuilder builder = (HttpRequestBuilder)requestBuilder;
                URLParserKt.takeFrom(builder.getUrl(), this.url);
                block.invoke(builder);
                return Unit.INSTANCE;
            }
        }
    }
}
