package unnamed;

/**
 * Factory handle for the Conscrypt socket adapter, published as ConscryptPlatform.FACTORY.
 */
public final class ConscryptAdapterFactory {
}
