/*
 * Platform adapter that applies only to Conscrypt-backed SSL sockets. It reports availability from
 * ConscryptAvailability, enables session tickets, offers ALPN protocols and reads back the
 * negotiated application protocol. Sockets from any other provider are left unchanged, and
 * getSelectedProtocol returns null for them.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;
import okhttp3.internal.platform.Platform;

public final class ConscryptPlatform implements PlatformAdapter {
    public static final ConscryptAdapterFactory FACTORY = new ConscryptAdapterFactory();

    @Override
    public final boolean isSupported(SSLSocket sslSocket) {
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        if (isSupported(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public final boolean isAvailable() {
        boolean available = ConscryptAvailability.AVAILABLE;
        return ConscryptAvailability.AVAILABLE;
    }

    @Override
    public final void configureSocket(SSLSocket sslSocket, String hostname, List list) {
        // Enables session tickets and offers the ALPN names that Platform derives from the given
        // protocol list.
        if (isSupported(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            Platform.Companion protocolConfig = Platform.Companion;
            Conscrypt.setApplicationProtocols(sslSocket, (String[]) Platform.Companion.alpnProtocolNames(list).toArray(new String[0]));
        }
    }
}
