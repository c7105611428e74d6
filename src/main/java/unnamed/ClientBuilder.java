package unnamed;

/**
 * The client builder that RequestConfigurer hands to a configuration block (kind 4 launches the
 * block on the global scope, the default kind runs it at once).
 */
public final class ClientBuilder {
}
