package unnamed;

/** The object a source hands its work to. */
public interface SourceDelegate {
}
