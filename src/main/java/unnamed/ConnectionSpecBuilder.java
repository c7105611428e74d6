/*
 * Gathers a spec's settings in public fields, checks cipher suites and TLS versions as they are
 * set, and build passes every field to ConnectionSpec as it stands.
 */
package unnamed;

/**
 * Builds a ConnectionSpec. The caller sets tls and supportsTlsExtensions directly; cipher suites
 * and TLS versions are copied in.
 */
public final class ConnectionSpecBuilder {
    public boolean tls;
    public String[] cipherSuites;
    public String[] tlsVersions;
    public boolean supportsTlsExtensions;

    public ConnectionSpecBuilder(int unused) {
    }

    public final ConnectionSpecBuilder cipherSuites(String... cipherSuites) {
        // tls has to be set true before this call, because the check reads it now; calling
        // cipherSuites on a fresh builder throws.
        if (!this.tls) {
            throw new IllegalArgumentException("no cipher suites for cleartext connections");
        }
        if (cipherSuites.length == 0) {
            throw new IllegalArgumentException("At least one cipher suite is required");
        }
        // A copy, so later writes to the caller's array don't change the spec.
        this.cipherSuites = cipherSuites.clone();
        return this;
    }

    public final ConnectionSpecBuilder tlsVersions(String... tlsVersions) {
        if (!this.tls) {
            throw new IllegalArgumentException("no TLS versions for cleartext connections");
        }
        if (tlsVersions.length == 0) {
            throw new IllegalArgumentException("At least one TLS version is required");
        }
        this.tlsVersions = tlsVersions.clone();
        return this;
    }

    /**
     * A list that was never set stays null, and the spec reads null as allowing whatever the
     * socket enables.
     */
    public final ConnectionSpec build() {
        return new ConnectionSpec(this.tls, this.supportsTlsExtensions, this.cipherSuites, this.tlsVersions);
    }
}
