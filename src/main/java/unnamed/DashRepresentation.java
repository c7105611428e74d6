package unnamed;

/**
 * A DASH representation: its format l.
 */
public class DashRepresentation {
    public final RepresentationFormat l;

    public DashRepresentation(RepresentationFormat format) {
        this.l = format;
    }
}
