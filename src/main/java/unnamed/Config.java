package unnamed;

/**
 * The settings a FlagUtils entry may be configured with.
 */
public final class Config {
}
