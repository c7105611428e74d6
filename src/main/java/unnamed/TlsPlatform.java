package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * A TLS platform: configures a socket's ALPN protocols before the handshake and reads back the
 * protocol the peer selected. The base platform does neither.
 */
public abstract class TlsPlatform {
   public void configureProtocols(SSLSocket sslSocket, String hostname, List protocols) {
   }

   public String selectedProtocol(SSLSocket sslSocket) {
      return null;
   }
}
