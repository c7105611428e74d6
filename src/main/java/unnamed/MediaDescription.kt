/*
 * Holds the parsed lines of one SDP media section as mutable fields. A line that appears once has
 * a nullable field that stays null until set. A line that can repeat has a list that starts empty
 * and can be appended to without a null check. The three properties at the end store nothing of
 * their own; they read and write name, description and mediaClk, so both spellings always share
 * one value.
 */
package unnamed

/** One m= section as RealtimeKitSfuClient's SDP parser reads it: every line it keeps, by sdp-transform name. */
class MediaDescription {
    /**
     * The m= line's port, media type, protocol and formats, or null when none was set.
     */
    var media: MediaLine? = null
    var version: Version? = null
    var origin: Origin? = null
    var name: String? = null
    var description: String? = null
    var uri: String? = null
    var email: String? = null
    var phone: String? = null
    var timezones: String? = null
    var repeats: String? = null
    var timing: Timing? = null
    var connection: Connection? = null
    /**
     * Each list is created with its object, so an empty list rather than null means no such line.
     */
    var bandwidths = ArrayList<Bandwidth>()
    var rtp = ArrayList<SsrcAttribute>()
    var fmtp = ArrayList<FmtpConfig>()
    var control: String? = null
    var rtcp: BundleGroup? = null
    var rtcpFbTrrInt = ArrayList<RtpMap>()
    var rtcpFb = ArrayList<Fmtp>()
    var extmaps = ArrayList<RtcpFeedback>()
    var extmapAllowMixed: String? = null
    var crypto = ArrayList<Extmap>()
    var setup: String? = null
    var connectionType: String? = null
    var mid: String? = null
    var msid: String? = null
    var ptime: Ptime? = null
    var maxptime: MaxPtime? = null
    var direction: String? = null
    var iceLite: String? = null
    var iceUfrag: String? = null
    var icePwd: String? = null
    var fingerprint: IceOptions? = null
    var candidates = ArrayList<Candidate>()
    var endOfCandidates: String? = null
    var remoteCandidates: String? = null
    var iceOptions: String? = null
    /**
     * The element types of these lists are used as declared, so check the type, not the name,
     * before adding to one.
     */
    var ssrcs = ArrayList<Crypto>()
    var ssrcGroups = ArrayList<Msid>()
    var msidSemantic: MidAttribute? = null
    var groups = ArrayList<Rid>()
    var rtcpMux: String? = null
    var rtcpRsize: String? = null
    var sctpmap: SctpMap? = null
    var xGoogleFlag: String? = null
    var rids = ArrayList<SctpMapEntry>()
    var imageattrs = ArrayList<ImageAttr>()
    var simulcast: Simulcast? = null
    var simulcast03: String? = null
    var framerate: Framerate? = null
    var sourceFilter: RtcpReducedSize? = null
    var bundleOnly: String? = null
    var label: String? = null
    var sctpPort: SctpPort? = null
    var maxMessageSize: MaxMessageSize? = null
    var tsRefClocks = ArrayList<RtcpRefClock>()
    var mediaClk: MediaClock? = null
    var keywords: String? = null
    var content: String? = null
    var bfcpFloorCtrl: String? = null
    var bfcpConfId: String? = null
    var bfcpUserId: String? = null
    var bfcpFloorId: SsrcGroupsExtra? = null
    /**
     * Collects UnknownAttribute entries, so these stay with the section next to the lines in the
     * typed fields.
     */
    var invalid = ArrayList<UnknownAttribute>()

    // The names SfuEventHandler's parser gives to three of the lines above.
    var sessionName: String?
        get() = name
        set(value) { name = value }
    /**
     * Backed by description, so writing information replaces description and the reverse.
     */
    var information: String?
        get() = description
        set(value) { description = value }
    /**
     * Backed by mediaClk, so both names always return the same MediaClock object.
     */
    var mediaClock: MediaClock?
        get() = mediaClk
        set(value) { mediaClk = value }
}
