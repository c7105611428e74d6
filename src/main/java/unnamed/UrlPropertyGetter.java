/*
 * Deferred reader of one encoded part of a ktor Url, so that callers can pass a chosen part as a
 * Function0; the Url is read only when invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import io.ktor.http.Url;

public final class UrlPropertyGetter implements Function0 {
    public final int kind;
    public final Url url;

    public UrlPropertyGetter(Url url, int kind) {
        this.kind = kind;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        // kind picks the accessor. Every value outside 0–3 falls to encodedFragment.
        switch (kind) {
            case 0:
                return url.getEncodedQuery();
            case 1:
                return url.getEncodedUser();
            case 2:
                return url.getEncodedPassword();
            case 3:
                return url.getEncodedPathAndQuery();
            default:
                return url.getEncodedFragment();
        }
    }
}
