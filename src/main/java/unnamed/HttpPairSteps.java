package unnamed;

import io.ktor.http.HeadersBuilder;
import io.ktor.http.HttpHeaders;
import io.ktor.http.URLBuilder;
import java.util.List;
import kotlin.Unit;
import okhttp3.Request;

/** The HTTP client's steps run for each (name, values) pair of a header or query list. */
public final class HttpPairSteps {
    private HttpPairSteps() {
    }

    /** Copies a decoded response's header, except Content-Encoding and Content-Length, which decoding changes. */
    public static Unit copyDecodedHeader(HeadersBuilder headers, String name, List values) {
        if (!name.equalsIgnoreCase(HttpHeaders.INSTANCE.getContentEncoding()) && !name.equalsIgnoreCase(HttpHeaders.INSTANCE.getContentLength())) {
            headers.appendAll(name, values);
        }
        return Unit.INSTANCE;
    }

    /** Adds a header to the OkHttp request being built. */
    public static Unit addRequestHeader(Request.Builder builder, String name, String value) {
        builder.addHeader(name, value);
        return Unit.INSTANCE;
    }

    /** Appends a query parameter's values to the URL being built. */
    public static Unit appendQueryParameter(URLBuilder url, String name, List values) {
        url.getEncodedParameters().appendAll(name, values);
        return Unit.INSTANCE;
    }
}
