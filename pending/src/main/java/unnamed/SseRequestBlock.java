package unnamed;

import io.ktor.client.plugins.sse.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;

/**
 * Adapts an SSE request callback so it can run as an Action.
 */
public final class SseRequestBlock implements Action {
    public final int variant;
    public final Action block;
    public final String firstText;
    public final Integer number;
    public final String secondText;
    public final String thirdText;

    public SseRequestBlock(String firstText, String secondText, Integer number, String thirdText, Action block, int variant) {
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
        switch (this.variant) {
            case 0:
                return BuildersKt.g(this.firstText, this.secondText, this.number, this.thirdText, this.block, (HttpRequestBuilder) obj);
            default:
                return BuildersKt.m(this.firstText, this.secondText, this.number, this.thirdText, this.block, (HttpRequestBuilder) obj);
        }
    }
}
