package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * A TLS socket adapter for one security provider: whether the provider is present, whether a
 * socket is its own, its ALPN setup and the protocol that was selected.
 */
public interface PlatformAdapter {
    boolean isSupported(SSLSocket sslSocket);

    String getSelectedProtocol(SSLSocket sslSocket);

    boolean isAvailable();

    void configureSocket(SSLSocket sslSocket, String hostname, List list);
}
