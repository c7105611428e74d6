package unnamed;

/**
 * A byte range of a DASH resource: start, the uri (relative to the manifest's base) and length
 * (-1 for the rest).
 */
public final class qp1 {
    public final long start;
    public final String referenceUri;
    public final long length;

    public qp1(long start, String referenceUri, long length) {
        this.start = start;
        this.referenceUri = referenceUri == null ? "" : referenceUri;
        this.length = length;
    }
}
