package unnamed;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.HttpRequestKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapts an SSE request callback so it can run as an Action.
 */
public final class SseRequestBlock implements Function1 {
    public final int variant;
    public final Function1 block;
    public final String firstText;
    public final Integer number;
    public final String secondText;
    public final String thirdText;

    public SseRequestBlock(String firstText, String secondText, Integer number, String thirdText, Function1 block, int variant) {
        this.variant = variant;
        this.firstText = firstText;
        this.secondText = secondText;
        this.number = number;
        this.thirdText = thirdText;
        this.block = block;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 calls g; every other variant calls m. Both receive the same captured values
        // plus the request builder.
        // Both set the url from scheme, host, port and path, then run the request block.
        HttpRequestBuilder builder = (HttpRequestBuilder) obj;
        HttpRequestKt.url(builder, this.firstText, this.secondText, this.number, this.thirdText, url -> Unit.INSTANCE);
        this.block.invoke(builder);
        return Unit.INSTANCE;
    }
}
