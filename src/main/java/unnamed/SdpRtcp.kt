package unnamed

/** The name RealtimeKitSfuClient's SDP parser gives to the SDP a=rtcp model. */
typealias SdpRtcp = BundleGroup
