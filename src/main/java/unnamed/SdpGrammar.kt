/*
 * Gathers the SDP grammar under the member names of several SDP parsers. Each field refers to an
 * SdpAttributes member, so all spellings read the very same object, and each parse function
 * forwards to an SdpAttributes function. Because this is an object and the members carry
 * @JvmField, Java sees each field as a static field and needs no INSTANCE. The lower-case block is
 * set first and the other names copy it, so the order of declaration matters.
 */
package unnamed

/**
 * The name the Kotlin SDP parser (PeerTransport) gives to the SDP grammar, with its sdp-transform
 * member names. Each member is the SdpAttributes pattern or parse function for the same line, so the
 * two parsers share one grammar (SdpAttributes names some patterns after other attributes; the
 * comments there say which line each one matches).
 */
object SdpGrammar {
    /**
     * In this first run each field reads the SdpAttributes member named after its own line; for
     * example, name takes sessionNamePattern and description takes informationPattern.
     */
    @JvmField val version = SdpAttributes.versionPattern
    @JvmField val origin = SdpAttributes.originPattern
    @JvmField val name = SdpAttributes.sessionNamePattern
    @JvmField val description = SdpAttributes.informationPattern
    @JvmField val uri = SdpAttributes.uriPattern
    @JvmField val email = SdpAttributes.emailPattern
    @JvmField val phone = SdpAttributes.phonePattern
    @JvmField val timezones = SdpAttributes.timeZonePattern
    @JvmField val repeats = SdpAttributes.repeatTimesPattern
    @JvmField val timing = SdpAttributes.timingPattern
    @JvmField val connection = SdpAttributes.connectionPattern
    @JvmField val bandwidth = SdpAttributes.bandwidthPattern
    @JvmField val media = SdpAttributes.mediaPattern

    /**
     * From here the two names often differ: rtpMap takes ssrcPattern and rtcp takes
     * bundleGroupPattern. SdpSectionNames and SdpModelNames pair the same names the same way
     * (MediaSection.rtcp with bundleGroup, SdpRtpMap with SsrcAttribute), so a change here must be
     * made there too.
     */
    @JvmField val rtpMap = SdpAttributes.ssrcPattern
    @JvmField val fmtp = SdpAttributes.fmtpConfigPattern
    @JvmField val control = SdpAttributes.controlPattern
    @JvmField val rtcp = SdpAttributes.bundleGroupPattern
    @JvmField val rtcpFbTrrInt = SdpAttributes.rtpMapPattern
    @JvmField val rtcpFb = SdpAttributes.fmtpPattern
    @JvmField val ext = SdpAttributes.rtcpFeedbackPattern
    @JvmField val extmapAllowMixed = SdpAttributes.rtcpMuxPattern
    @JvmField val crypto = SdpAttributes.extmapPattern
    @JvmField val setup = SdpAttributes.setupPattern
    @JvmField val connectionType = SdpAttributes.connectionTypePattern
    @JvmField val mid = SdpAttributes.midPattern
    @JvmField val msid = SdpAttributes.msidPattern
    @JvmField val ptime = SdpAttributes.ptimePattern
    @JvmField val maxptime = SdpAttributes.maxPtimePattern
    /**
     * direction takes rawPattern, and MediaSection.direction likewise reads and writes
     * rawAttribute.
     */
    @JvmField val direction = SdpAttributes.rawPattern
    @JvmField val icelite = SdpAttributes.mediaGroupPattern
    @JvmField val iceUfrag = SdpAttributes.iceUfragPattern
    @JvmField val icePwd = SdpAttributes.icePwdPattern
    @JvmField val fingerprint = SdpAttributes.iceOptionsAttrPattern
    @JvmField val candidate = SdpAttributes.candidatePattern
    @JvmField val endOfCandidates = SdpAttributes.candidateHintPattern
    @JvmField val remoteCandidates = SdpAttributes.remoteCandidatesPattern
    @JvmField val iceOptions = SdpAttributes.iceOptionsPattern
    @JvmField val ssrc = SdpAttributes.cryptoPattern
    @JvmField val ssrcGroup = SdpAttributes.msidEntryPattern
    @JvmField val msidSemantic = SdpAttributes.midGroupPattern
    @JvmField val group = SdpAttributes.ridPattern
    @JvmField val rtcpMux = SdpAttributes.msidSemanticPattern
    @JvmField val rtcpRsize = SdpAttributes.rtcpSsrcPattern
    @JvmField val sctpmap = SdpAttributes.sctpMapPattern
    @JvmField val xGoogleFlag = SdpAttributes.googleFlagPattern
    @JvmField val rid = SdpAttributes.sctpMapEntryPattern
    @JvmField val imageattrs = SdpAttributes.imageAttrPattern
    @JvmField val simulcast = SdpAttributes.simulcastPattern
    @JvmField val simulcast03 = SdpAttributes.framerateStringPattern


    // The same grammar under the upper-case names RealtimeKitSfuClient's SDP parser uses.
    @JvmField val VERSION = version
    /**
     * Each upper-case field copies the lower-case field above it when the object is initialized.
     * Kotlin sets an object's properties in the order written, so this block has to stay below the
     * one it reads.
     */
    @JvmField val ORIGIN = origin
    @JvmField val NAME = name
    @JvmField val DESCRIPTION = description
    @JvmField val URI = uri
    @JvmField val EMAIL = email
    @JvmField val PHONE = phone
    @JvmField val TIMEZONES = timezones
    @JvmField val REPEATS = repeats
    @JvmField val TIMING = timing
    @JvmField val CONNECTION = connection
    @JvmField val BANDWIDTH = bandwidth
    @JvmField val MEDIA = media
    @JvmField val RTP = rtpMap
    @JvmField val FMTP = fmtp
    @JvmField val CONTROL = control
    @JvmField val RTCP = rtcp
    @JvmField val RTCP_FB_TRR_INT = rtcpFbTrrInt
    @JvmField val RTCP_FB = rtcpFb
    /**
     * EXTMAP takes ext, as extmap below does, so all three names read rtcpFeedbackPattern,
     * matching SdpExtmap being RtcpFeedback.
     */
    @JvmField val EXTMAP = ext
    @JvmField val EXTMAP_ALLOW_MIXED = extmapAllowMixed
    @JvmField val CRYPTO = crypto
    @JvmField val SETUP = setup
    @JvmField val CONNECTION_TYPE = connectionType
    @JvmField val MID = mid
    @JvmField val MSID = msid
    @JvmField val PTIME = ptime
    @JvmField val MAX_PTIME = maxptime
    @JvmField val DIRECTION = direction
    @JvmField val ICE_LITE = icelite
    @JvmField val ICE_UFRAG = iceUfrag
    @JvmField val ICE_PWD = icePwd
    @JvmField val FINGERPRINT = fingerprint
    @JvmField val CANDIDATE = candidate
    @JvmField val END_OF_CANDIDATES = endOfCandidates
    @JvmField val REMOTE_CANDIDATES = remoteCandidates
    @JvmField val ICE_OPTIONS = iceOptions
    @JvmField val SSRC = ssrc
    @JvmField val SSRC_GROUP = ssrcGroup
    @JvmField val MSID_SEMANTIC = msidSemantic
    @JvmField val GROUP = group
    @JvmField val RTCP_MUX = rtcpMux
    @JvmField val RTCP_RSIZE = rtcpRsize
    @JvmField val SCTPMAP = sctpmap
    @JvmField val X_GOOGLE_FLAG = xGoogleFlag
    @JvmField val RID = rid
    @JvmField val IMAGEATTRS = imageattrs
    @JvmField val SIMULCAST = simulcast
    @JvmField val SIMULCAST_03 = simulcast03

    // The names SfuEventHandler's SDP parser uses for five of them.
    @JvmField val sessionName = name
    /**
     * These copies read the first block too: information matches description, extmap matches ext
     * and imageattr matches imageattrs, so either spelling reaches one object.
     */
    @JvmField val information = description
    @JvmField val rtpmap = rtpMap
    @JvmField val extmap = ext
    @JvmField val iceLite = icelite
    @JvmField val imageattr = imageattrs

    /**
     * Each parse function passes its raw value to the SdpAttributes function beside it and returns
     * that result unchanged, with no check or conversion of its own.
     */
    fun parseFramerate(value: String): Framerate? = SdpAttributes.parseFramerate(value)
    /**
     * Here the names differ: parseSourceFilter calls parseRtcpReducedSize, and below,
     * parseBundleOnly calls parseMediaDirection and parseTsRefClock calls parseRtcpRefClock.
     * SdpSectionNames and SdpModelNames use the same pairs.
     */
    fun parseSourceFilter(value: String): RtcpReducedSize? = SdpAttributes.parseRtcpReducedSize(value)
    fun parseBundleOnly(value: String): String? = SdpAttributes.parseMediaDirection(value)
    fun parseLabel(value: String): String? = SdpAttributes.parseLabel(value)
    fun parseSctpPort(value: String): SctpPort? = SdpAttributes.parseSctpPort(value)
    fun parseMaxMessageSize(value: String): MaxMessageSize? = SdpAttributes.parseMaxMessageSize(value)
    fun parseTsRefClock(value: String): TsRefClock? = SdpAttributes.parseRtcpRefClock(value)
    fun parseMediaClock(value: String): MediaClock? = SdpAttributes.parseMediaClock(value)
    fun parseKeywords(value: String): String? = SdpAttributes.parseKeywords(value)
    fun parseContent(value: String): String? = SdpAttributes.parseContentName(value)
    /**
     * The four bfcp functions call parseExtra1, parseExtra2, parseExtra3 and parseSsrcGroupsExtra,
     * matching the bfcp fields of MediaSection in SdpSectionNames.
     */
    fun parseBfcpFloorCtrl(value: String): String? = SdpAttributes.parseExtra1(value)
    fun parseBfcpConfId(value: String): String? = SdpAttributes.parseExtra2(value)
    fun parseBfcpUserId(value: String): String? = SdpAttributes.parseExtra3(value)
    fun parseBfcpFloorId(value: String): SsrcGroupsExtra? = SdpAttributes.parseSsrcGroupsExtra(value)
    /**
     * parseInvalid calls parseUnknownAttribute, matching SdpInvalid being UnknownAttribute.
     */
    fun parseInvalid(value: String): String? = SdpAttributes.parseUnknownAttribute(value)
}
