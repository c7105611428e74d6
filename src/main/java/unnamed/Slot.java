package unnamed;

/**
 * One entry of a slot map.
 */
public final class Slot {
}
