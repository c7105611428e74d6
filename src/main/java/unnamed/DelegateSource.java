package unnamed;

/** A source that works through a SourceDelegate. */
public interface DelegateSource {
}
