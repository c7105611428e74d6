package unnamed;

/** The meeting's event that a media transport's connection changed, as the meta controller emits it. */
public final class ResetAction {
}
