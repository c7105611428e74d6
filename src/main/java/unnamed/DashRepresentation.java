package unnamed;

/**
 * A DASH representation and its format.
 */
public class DashRepresentation {
    public final RepresentationFormat format;

    public DashRepresentation(RepresentationFormat format) {
        this.format = format;
    }
}
