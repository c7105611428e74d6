package unnamed;

/**
 * One encoding of a DASH adaptation set.
 */
public final class Representation {
}
