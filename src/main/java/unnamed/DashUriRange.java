package unnamed;

/**
 * A byte range of a DASH resource: start, the uri (relative to the manifest's base) and length
 * (-1 for the rest).
 */
public final class DashUriRange {
    public final long start;
    public final String referenceUri;
    public final long length;

    public DashUriRange(long start, String referenceUri, long length) {
        this.start = start;
        this.referenceUri = referenceUri == null ? "" : referenceUri;
        this.length = length;
    }
}
