/*
 * Holds the settings of one ICE server as final fields; the short constructor uses the Secure
 * policy and an empty hostname.
 */
package unnamed;

import java.util.List;

/** One ICE (STUN/TURN) server: its urls, credentials, TLS certificate policy and hostname. */
public final class IceServerConfig {
    public enum TlsCertPolicy {
        Secure,
        InsecureNoCheck
    }

    public final List<String> urls;
    public final String username;
    public final String password;
    public final TlsCertPolicy tlsCertPolicy;
    public final String hostname;

    public IceServerConfig(String username, String password, List<String> urls) {
        this(username, password, urls, TlsCertPolicy.Secure, "");
    }

    public IceServerConfig(String username, String password, List<String> urls, TlsCertPolicy tlsCertPolicy, String hostname) {
        this.username = username;
        this.password = password;
        // The list is stored as given, not copied, so later changes to it show through.
        this.urls = urls;
        this.tlsCertPolicy = tlsCertPolicy;
        this.hostname = hostname;
    }
}
