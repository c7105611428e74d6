package unnamed;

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
        // kind picks the accessor. Every value outside 0–3 falls to Url.e.
        switch (kind) {
            case 0:
                return Url.a(url);
            case 1:
                return Url.c(url);
            case 2:
                return Url.d(url);
            case 3:
                return Url.b(url);
            default:
                return Url.e(url);
        }
    }
}
