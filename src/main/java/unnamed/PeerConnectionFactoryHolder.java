package unnamed;

import realtimekit.org.webrtc.PeerConnectionFactory;

/** Holds the one PeerConnectionFactory, built on first use. */
public final class PeerConnectionFactoryHolder {
    public static final PeerConnectionFactoryHolder INSTANCE = new PeerConnectionFactoryHolder();
    public static PeerConnectionFactory peerConnectionFactory;

    private PeerConnectionFactoryHolder() {
    }

    public static synchronized PeerConnectionFactory getFactory() {
        if (peerConnectionFactory == null) {
            peerConnectionFactory = PeerConnectionFactory.builder().createPeerConnectionFactory();
        }
        return peerConnectionFactory;
    }
}
