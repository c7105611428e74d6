package unnamed

// The names RealtimeKitSfuClient's and SfuEventHandler's SDP parsers give to the models that
// SessionDescription2 builds from the same lines (see SdpGrammar for the line each one matches).
typealias SdpFmtp = FmtpConfig
typealias SdpRtpMap = SsrcAttribute
typealias SdpRtcpFbTrrInt = RtpMap
typealias SdpRtcpFb = Fmtp
typealias SdpCrypto = Extmap
typealias SdpCandidate = Candidate
typealias SdpSsrc = Crypto
typealias SdpSsrcGroup = Msid
typealias SdpMsidSemantic = MidAttribute
typealias SdpGroup = Rid
typealias SdpRid = SctpMapEntry
typealias SdpImageAttrs = ImageAttr
typealias SdpImageAttr = ImageAttr
typealias SdpSimulcast = Simulcast
typealias SdpTsRefClock = RtcpRefClock
typealias SdpInvalid = UnknownAttribute
typealias SdpInvalidAttribute = UnknownAttribute
typealias SdpFingerprint = IceOptions
typealias SdpPtime = Ptime
typealias SdpMaxPtime = MaxPtime
typealias SdpSctpmap = SctpMap
typealias SdpSctpMap = SctpMap

/** The id of an a=extmap line. */
val RtcpFeedback.id: Long
    get() = value

/** The media sections of a parsed description. */
@Suppress("UNCHECKED_CAST")
val SessionDescription2.mediaSections: List<MediaSection>
    get() = mediaDescriptions as List<MediaSection>
typealias SdpMediaDescription = MediaDescription

/** An empty group as null, for optional text fields of the Kotlin SDP parsers. */
fun optionalString(value: String): String? = SdpValues.optionalString(value)

/** An empty group as null, any other as a number, for optional numeric fields of the Kotlin SDP parsers. */
fun optionalLong(value: String): Long? = SdpValues.optionalLong(value)
