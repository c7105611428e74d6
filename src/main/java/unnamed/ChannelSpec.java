package unnamed;

/**
 * The channel description a ChannelConfig carries.
 */
public final class ChannelSpec {
}
