/*
 * Bundles an ICE server list with four transport policies as final fields fixed at construction.
 * The one-argument constructor supplies set policy values and delegates to the five-argument one.
 */
package unnamed;

import java.util.List;

/** What a PeerConnectionWrapper builds its RTCConfiguration from. */
public final class ConnectionConfig {
    /**
     * Which ICE candidate types may be used, from none, through relay-only and no-host, to all.
     */
    public enum IceTransportsType {
        None,
        Relay,
        NoHost,
        All
    }

    public enum RtcpMuxPolicy {
        Negotiate,
        Require
    }

    public enum ContinualGatheringPolicy {
        GatherOnce,
        GatherContinually
    }

    public final List<IceServerConfig> iceServers;
    public final BundlePolicy bundlePolicy;
    public final IceTransportsType iceTransportsType;
    public final RtcpMuxPolicy rtcpMuxPolicy;
    public final ContinualGatheringPolicy continualGatheringPolicy;

    /** The SFU client's transports: the given ICE servers, one bundled transport, all candidate types, RTCP mux required. */
    public ConnectionConfig(List<IceServerConfig> iceServers) {
        // It also picks continual gathering, so ICE candidates keep being gathered after the first
        // round instead of once.
        this(iceServers, BundlePolicy.MaxBundle, IceTransportsType.All, RtcpMuxPolicy.Require, ContinualGatheringPolicy.GatherContinually);
    }

    public ConnectionConfig(List<IceServerConfig> iceServers, BundlePolicy bundlePolicy, IceTransportsType iceTransportsType,
            RtcpMuxPolicy rtcpMuxPolicy, ContinualGatheringPolicy continualGatheringPolicy) {
        this.iceServers = iceServers;
        this.bundlePolicy = bundlePolicy;
        this.iceTransportsType = iceTransportsType;
        this.rtcpMuxPolicy = rtcpMuxPolicy;
        this.continualGatheringPolicy = continualGatheringPolicy;
    }
}
