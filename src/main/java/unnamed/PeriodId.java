package unnamed;

/**
 * Which period of the timeline a stream belongs to.
 */
public final class PeriodId {
}
