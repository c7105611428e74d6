package unnamed;

/** What a camera capturer hands out about its running capture; DefaultCapturerHandle until then. */
public interface CapturerHandle {
}
