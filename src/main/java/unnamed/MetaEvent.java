package unnamed;

/** The meeting's meta data changed. */
public final class MetaEvent {
}
