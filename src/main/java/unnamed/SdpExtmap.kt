package unnamed

/** The name RealtimeKitSfuClient's SDP parser gives to the SDP a=extmap model. */
typealias SdpExtmap = RtcpFeedback
