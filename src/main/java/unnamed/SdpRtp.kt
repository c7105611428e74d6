package unnamed

/** The name RealtimeKitSfuClient's SDP parser gives to the SDP a=rtpmap model. */
typealias SdpRtp = SsrcAttribute
