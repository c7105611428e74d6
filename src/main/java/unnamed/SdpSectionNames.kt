/*
 * Adds the sdp-transform names to MediaSection as extension properties. Each getter returns, and
 * each setter assigns, one existing field of MediaSection, so both names see one value and writing
 * through either changes it for both. Nothing is stored here, and no value is copied or converted.
 */
package unnamed

import java.util.ArrayList

// The sdp-transform names the Kotlin SDP parser (PeerTransport) gives to MediaSection fields that
// SessionDescription2 names otherwise; each reads and writes the field that holds the same line.

var MediaSection.media: MediaLine?
    get() = mediaLine
    set(value) { mediaLine = value }
/**
 * name and description map to sessionName and information, the same pairs SdpGrammar uses for the
 * patterns of these lines.
 */
var MediaSection.name: String?
    get() = sessionName
    set(value) { sessionName = value }
var MediaSection.description: String?
    get() = information
    set(value) { information = value }
var MediaSection.timezones: String?
    get() = timeZone
    set(value) { timeZone = value }
var MediaSection.repeats: String?
    get() = repeatTimes
    set(value) { repeatTimes = value }
/**
 * rtcp maps to bundleGroup, as SdpGrammar.rtcp takes bundleGroupPattern and SdpRtcp is
 * BundleGroup; keep the three in step when changing one.
 */
var MediaSection.rtcp: BundleGroup?
    get() = bundleGroup
    set(value) { bundleGroup = value }
var MediaSection.maxptime: MaxPtime?
    get() = maxPtime
    set(value) { maxPtime = value }
var MediaSection.direction: String?
    get() = rawAttribute
    set(value) { rawAttribute = value }
var MediaSection.icelite: String?
    get() = mediaGroup
    set(value) { mediaGroup = value }
var MediaSection.fingerprint: IceOptions?
    get() = iceOptionsAttr
    set(value) { iceOptionsAttr = value }
var MediaSection.endOfCandidates: String?
    get() = candidateHint
    set(value) { candidateHint = value }
var MediaSection.rtcpRsize: String?
    get() = rtcpSsrc
    set(value) { rtcpSsrc = value }
var MediaSection.sctpmap: SctpMap?
    get() = sctpMap
    set(value) { sctpMap = value }
var MediaSection.xGoogleFlag: String?
    get() = googleFlag
    set(value) { googleFlag = value }
var MediaSection.simulcast03: String?
    get() = simulcastString
    set(value) { simulcastString = value }
/**
 * The names from here to bfcpFloorId follow SdpGrammar's parse functions: sourceFilter holds
 * rtcpReducedSize, bundleOnly holds mediaDirection, content holds contentName, and the bfcp names
 * hold extra1, extra2, extra3 and ssrcGroupsExtra.
 */
var MediaSection.sourceFilter: RtcpReducedSize?
    get() = rtcpReducedSize
    set(value) { rtcpReducedSize = value }
var MediaSection.bundleOnly: String?
    get() = mediaDirection
    set(value) { mediaDirection = value }
var MediaSection.content: String?
    get() = contentName
    set(value) { contentName = value }
var MediaSection.bfcpFloorCtrl: String?
    get() = extra1
    set(value) { extra1 = value }
var MediaSection.bfcpConfId: String?
    get() = extra2
    set(value) { extra2 = value }
var MediaSection.bfcpUserId: String?
    get() = extra3
    set(value) { extra3 = value }
var MediaSection.bfcpFloorId: SsrcGroupsExtra?
    get() = ssrcGroupsExtra
    set(value) { ssrcGroupsExtra = value }

/**
 * The list properties return the field's own list, cast to ArrayList<Any?> without a copy, so
 * adding through extensions adds to rtcpFeedbacks, and the setter stores the given list itself.
 */
@Suppress("UNCHECKED_CAST")
var MediaSection.extensions: ArrayList<Any?>
    get() = rtcpFeedbacks as ArrayList<Any?>
    set(value) { rtcpFeedbacks = value }
@Suppress("UNCHECKED_CAST")
var MediaSection.ssrcGroups: ArrayList<Any?>
    get() = msids as ArrayList<Any?>
    set(value) { msids = value }
@Suppress("UNCHECKED_CAST")
var MediaSection.tsRefClocks: ArrayList<Any?>
    get() = rtcpRefClocks as ArrayList<Any?>
    set(value) { rtcpRefClocks = value }
@Suppress("UNCHECKED_CAST")
var MediaSection.invalid: ArrayList<Any?>
    get() = unknownAttributes as ArrayList<Any?>
    set(value) { unknownAttributes = value }

/** The media type of the m= line ("audio", "video", "application"). */
val MediaLine.type: String
    get() = mediaType

// The names PeerTransport's parser gives to the lists and fields that SessionDescription2 fills
// from the same lines.
@Suppress("UNCHECKED_CAST")
var MediaSection.rtcpFbTrrInts: ArrayList<Any?>
    get() = rtpMaps as ArrayList<Any?>
    set(value) { rtpMaps = value }
@Suppress("UNCHECKED_CAST")
var MediaSection.rtcpFbs: ArrayList<Any?>
    get() = fmtps as ArrayList<Any?>
    set(value) { fmtps = value }
@Suppress("UNCHECKED_CAST")
var MediaSection.groups: ArrayList<Any?>
    get() = rids as ArrayList<Any?>
    set(value) { rids = value }
/**
 * extmapAllowMixed maps to rtcpMux, as SdpGrammar.extmapAllowMixed takes rtcpMuxPattern.
 */
var MediaSection.extmapAllowMixed: String?
    get() = rtcpMux
    set(value) { rtcpMux = value }
