package unnamed;

/** The handle of a capturer that has not been set up. */
public final class DefaultCapturerHandle implements CapturerHandle {
}
