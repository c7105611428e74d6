package unnamed;

/**
 * A DASH representation made of several segments.
 */
public class MultiSegmentRepresentation extends DashRepresentation {
    public MultiSegmentRepresentation(RepresentationFormat format) {
        super(format);
    }
}
