package unnamed;

/** A media track as handed around by the transports. */
public interface TrackHandle {
}
