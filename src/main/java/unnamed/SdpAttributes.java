/*
 * Holds the regular expressions for SDP line values and a= attributes, plus helpers that parse
 * some attributes into model objects and methods that write models back as text. The public
 * patterns are exposed to other classes, while the private ones are read only by this class's
 * parse methods, which return null when their pattern does not match. Each format method writes
 * the fixed keywords and spaces its matching pattern expects, and drops an optional part when its
 * model field is null.
 */
package unnamed;

/**
 * The SDP grammar used by SessionDescription2 (RFC 8866 lines and the a= attributes WebRTC uses),
 * in the order the parser tries them. Each pattern must match the whole value after "x=" (or after
 * "a="); a value that no attribute pattern matches is kept verbatim as an unknown attribute. The
 * format methods write a parsed attribute back, without its "a=" prefix.
 */
public final class SdpAttributes {
   private SdpAttributes() {
   }

   public static final SdpPattern versionPattern = new SdpPattern("(\\d+)");
   public static final SdpPattern originPattern = new SdpPattern("(\\S*) (\\d+) (\\d+) (\\S*) IP(\\d) (\\S*)");
   /**
    * These single-group patterns accept any text, so any value matches.
    */
   public static final SdpPattern sessionNamePattern = new SdpPattern("(.*)");
   public static final SdpPattern informationPattern = new SdpPattern("(.*)");
   public static final SdpPattern uriPattern = new SdpPattern("(.*)");
   public static final SdpPattern emailPattern = new SdpPattern("(.*)");
   public static final SdpPattern phonePattern = new SdpPattern("(.*)");
   public static final SdpPattern timeZonePattern = new SdpPattern("(.*)");
   public static final SdpPattern repeatTimesPattern = new SdpPattern("(.*)");
   public static final SdpPattern timingPattern = new SdpPattern("(\\d+) (\\d+)");
   public static final SdpPattern connectionPattern = new SdpPattern("IN IP(\\d) (\\S*)");
   /**
    * The value digits may be empty, so "AS:" still matches.
    */
   public static final SdpPattern bandwidthPattern = new SdpPattern("(TIAS|AS|CT|RR|RS):(\\d*)");
   /**
    * Groups: media type, port, protocol and an optional rest holding the formats.
    */
   public static final SdpPattern mediaPattern = new SdpPattern("(\\w*) (\\d+) ([\\w/]*)(?: (.*))?");

   /**
    * Groups: payload type, codec, optional clock rate, and encoding parameters that can appear
    * only after a rate.
    */
   public static final SdpPattern ssrcPattern = new SdpPattern("rtpmap:(\\d+) ([\\w\\-.]*)(?:/(\\d+)(?:/(\\S*))?)?");
   public static final SdpPattern fmtpConfigPattern = new SdpPattern("fmtp:(\\d+) (.*)");
   public static final SdpPattern controlPattern = new SdpPattern("control:(.*)");
   /**
    * The net type, IP version and address are optional, but only as a set of three.
    */
   public static final SdpPattern bundleGroupPattern = new SdpPattern("rtcp:(\\d+)(?: (\\S*) IP(\\d) (\\S*))?");
   public static final SdpPattern rtpMapPattern = new SdpPattern("rtcp-fb:(\\*|\\d+) trr-int (\\d+)");
   /**
    * This pattern would also accept "rtcp-fb:96 trr-int 100", reading type trr-int and subtype
    * 100, so the trr-int pattern above must be tried first.
    */
   public static final SdpPattern fmtpPattern = new SdpPattern("rtcp-fb:(\\*|\\d+) ([\\w\\-]*)(?: ([\\w\\-]*))?");
   /**
    * Groups: id, optional /direction, optional encrypt URN, extension URI and optional attributes.
    */
   public static final SdpPattern rtcpFeedbackPattern = new SdpPattern("extmap:(\\d+)(?:/(\\w+))?(?: (urn:ietf:params:rtp-hdrext:encrypt))? (\\S*)(?: (\\S*))?");
   public static final SdpPattern rtcpMuxPattern = new SdpPattern("(extmap-allow-mixed)");
   /**
    * Groups: tag, suite, key parameters and optional session parameters.
    */
   public static final SdpPattern extmapPattern = new SdpPattern("crypto:(\\d+) ([\\w_]*) (\\S*)(?: (\\S*))?");
   public static final SdpPattern setupPattern = new SdpPattern("setup:(\\w*)");
   public static final SdpPattern connectionTypePattern = new SdpPattern("connection:(new|existing)");
   public static final SdpPattern midPattern = new SdpPattern("mid:(\\S*)");
   public static final SdpPattern msidPattern = new SdpPattern("msid:(.*)");
   public static final SdpPattern ptimePattern = new SdpPattern("ptime:(\\d+)");
   public static final SdpPattern maxPtimePattern = new SdpPattern("maxptime:(\\d+)");
   public static final SdpPattern rawPattern = new SdpPattern("(sendrecv|recvonly|sendonly|inactive)");
   public static final SdpPattern mediaGroupPattern = new SdpPattern("(ice-lite)");
   public static final SdpPattern iceUfragPattern = new SdpPattern("ice-ufrag:(\\S*)");
   public static final SdpPattern icePwdPattern = new SdpPattern("ice-pwd:(\\S*)");
   public static final SdpPattern iceOptionsAttrPattern = new SdpPattern("fingerprint:(\\S*) (\\S*)");
   /**
    * Fixed fields come first; after them, raddr and rport appear only as a pair, followed by
    * tcptype, generation, network-id and network-cost, each optional but only in that order.
    */
   public static final SdpPattern candidatePattern = new SdpPattern("candidate:(\\S*) (\\d+) (\\S*) (\\d+) (\\S*) (\\d+) typ (\\S*)"
         + "(?: raddr (\\S*) rport (\\d+))?(?: tcptype (\\S*))?(?: generation (\\d+))?(?: network-id (\\d+))?(?: network-cost (\\d+))?");
   public static final SdpPattern candidateHintPattern = new SdpPattern("(end-of-candidates)");
   public static final SdpPattern remoteCandidatesPattern = new SdpPattern("remote-candidates:(.*)");
   public static final SdpPattern iceOptionsPattern = new SdpPattern("ice-options:(.*)");
   /**
    * Groups: ssrc id, attribute name and an optional value after a colon.
    */
   public static final SdpPattern cryptoPattern = new SdpPattern("ssrc:(\\d+) ([\\w\\-]*)(?::(.*))?");
   public static final SdpPattern msidEntryPattern = new SdpPattern("ssrc-group:([!#$%&'*+\\-.\\w]*) (.*)");
   /**
    * Needs a space after the colon, which formatMidGroup writes.
    */
   public static final SdpPattern midGroupPattern = new SdpPattern("msid-semantic: (\\w*)(?: (.*))?");
   public static final SdpPattern ridPattern = new SdpPattern("group:(\\w*) (.*)");
   public static final SdpPattern msidSemanticPattern = new SdpPattern("(rtcp-mux)");
   public static final SdpPattern rtcpSsrcPattern = new SdpPattern("(rtcp-rsize)");
   public static final SdpPattern sctpMapPattern = new SdpPattern("sctpmap:(.*)");
   public static final SdpPattern googleFlagPattern = new SdpPattern("x-google-flag:(\\S*)");
   public static final SdpPattern sctpMapEntryPattern = new SdpPattern("rid:([\\w\\-]+) (send|recv)(?: (.*))?");
   public static final SdpPattern imageAttrPattern = new SdpPattern("imageattr:(.*)");
   public static final SdpPattern simulcastPattern = new SdpPattern("simulcast:(send|recv) ([\\w\\-~;,]+)(?: (send|recv) ([\\w\\-~;,]+))?");
   /**
    * Needs at least one whitespace character after the colon, which the pattern above does not
    * allow, and keeps the rest as one group.
    */
   public static final SdpPattern framerateStringPattern = new SdpPattern("simulcast:\\s+(.+)");
   private static final SdpPattern frameratePattern = new SdpPattern("framerate:(\\d+)");
   private static final SdpPattern sourceFilterPattern = new SdpPattern("source-filter: (excl|incl) (\\S*) (IP4|IP6|\\*) (\\S*) (.*)");
   private static final SdpPattern bundleOnlyPattern = new SdpPattern("(bundle-only)");
   private static final SdpPattern labelPattern = new SdpPattern("label:(.+)");
   private static final SdpPattern sctpPortPattern = new SdpPattern("sctp-port:(\\d+)");
   private static final SdpPattern maxMessageSizePattern = new SdpPattern("max-message-size:(\\d+)");
   private static final SdpPattern tsRefClockPattern = new SdpPattern("ts-refclk:(.+)");
   private static final SdpPattern mediaClockPattern = new SdpPattern("mediaclk:(.+)");
   private static final SdpPattern keywordsPattern = new SdpPattern("keywds:(.+)");
   private static final SdpPattern contentPattern = new SdpPattern("content:(.+)");
   /**
    * The group includes the keyword, so its parse method returns the whole value, such as
    * "floorctrl:c-s", unchanged.
    */
   private static final SdpPattern floorCtrlPattern = new SdpPattern("(floorctrl:.*)");
   private static final SdpPattern confIdPattern = new SdpPattern("(confid:.*)");
   private static final SdpPattern userIdPattern = new SdpPattern("(userid:.*)");
   private static final SdpPattern floorIdPattern = new SdpPattern("floorid:(\\S+) mstrm:(.+)");

   /**
    * Returns the text of the first capture group, or null when the value does not match.
    */
   private static String group1(SdpPattern pattern, String value) {
      AttributeMatch match = pattern.match(value);
      return match == null ? null : match.groups().get(1);
   }

   /**
    * Digits beyond the long range, such as twenty nines, make Long.valueOf throw
    * NumberFormatException instead of returning null.
    */
   private static Long number1(SdpPattern pattern, String value) {
      String group = group1(pattern, value);
      return group == null ? null : Long.valueOf(group);
   }

   public static Framerate parseFramerate(String value) {
      Long rate = number1(frameratePattern, value);
      return rate == null ? null : new Framerate(rate);
   }

   public static RtcpReducedSize parseRtcpReducedSize(String value) {
      AttributeMatch m = sourceFilterPattern.match(value);
      return m == null ? null : new RtcpReducedSize(m.groups().get(1), m.groups().get(2), m.groups().get(3), m.groups().get(4), m.groups().get(5));
   }

   public static String parseMediaDirection(String value) {
      // Returns "bundle-only" when the value is exactly that, and null otherwise.
      return group1(bundleOnlyPattern, value);
   }

   public static String parseLabel(String value) {
      return group1(labelPattern, value);
   }

   public static SctpPort parseSctpPort(String value) {
      Long port = number1(sctpPortPattern, value);
      return port == null ? null : new SctpPort(port);
   }

   public static MaxMessageSize parseMaxMessageSize(String value) {
      Long size = number1(maxMessageSizePattern, value);
      return size == null ? null : new MaxMessageSize(size);
   }

   public static RtcpRefClock parseRtcpRefClock(String value) {
      String clock = group1(tsRefClockPattern, value);
      return clock == null ? null : new RtcpRefClock(clock);
   }

   public static MediaClock parseMediaClock(String value) {
      String clock = group1(mediaClockPattern, value);
      return clock == null ? null : new MediaClock(clock);
   }

   public static String parseKeywords(String value) {
      return group1(keywordsPattern, value);
   }

   public static String parseContentName(String value) {
      return group1(contentPattern, value);
   }

   public static String parseExtra1(String value) {
      return group1(floorCtrlPattern, value);
   }

   public static String parseExtra2(String value) {
      return group1(confIdPattern, value);
   }

   public static String parseExtra3(String value) {
      return group1(userIdPattern, value);
   }

   public static SsrcGroupsExtra parseSsrcGroupsExtra(String value) {
      // Groups: the floor id and the text after mstrm.
      AttributeMatch m = floorIdPattern.match(value);
      return m == null ? null : new SsrcGroupsExtra(m.groups().get(1), m.groups().get(2));
   }

   /** The last resort: every remaining value is kept as it is. */
   public static String parseUnknownAttribute(String value) {
      return value;
   }

   private static String opt(String prefix, Object value) {
      // For example, opt("/", 2) gives "/2" and opt("/", null) gives "".
      return value == null ? "" : prefix + value;
   }

   public static String formatOrigin(Origin o) {
      // Writes an o= value; ipVer 4 comes out as "IP4".
      return o.username + " " + o.sessionId + " " + o.sessionVersion + " " + o.netType + " IP" + o.ipVer + " " + o.address;
   }

   public static String formatConnection(Connection c) {
      return "IN IP" + c.version + " " + c.ip;
   }

   public static String formatSsrc(SsrcAttribute a) {
      // The encoding is written only when there is a rate, mirroring the pattern's nesting;
      // payload 111, codec opus, rate 48000 and encoding 2 give "rtpmap:111 opus/48000/2".
      return "rtpmap:" + a.payload + " " + a.codec + (a.rate == null ? "" : "/" + a.rate + opt("/", a.encoding));
   }

   public static String formatFmtpConfig(FmtpConfig f) {
      return "fmtp:" + f.payloadType + " " + f.config;
   }

   public static String formatBundleGroup(BundleGroup r) {
      // The net type, IP version and address go out only when address is non-null.
      return "rtcp:" + r.port + (r.address == null ? "" : " " + r.netType + " IP" + r.ipVer + " " + r.address);
   }

   public static String formatRtpMap(RtpMap r) {
      return "rtcp-fb:" + r.payload + " trr-int " + r.value;
   }

   public static String formatFmtp(Fmtp f) {
      return "rtcp-fb:" + f.payload + " " + f.type + opt(" ", f.subtype);
   }

   public static String formatRtcpFeedback(RtcpFeedback e) {
      // For example, value 1 with no direction, encrypt URI or config, and uri
      // urn:ietf:params:rtp-hdrext:sdes:mid, gives "extmap:1 urn:ietf:params:rtp-hdrext:sdes:mid".
      return "extmap:" + e.value + opt("/", e.direction) + opt(" ", e.encryptUri) + " " + e.uri + opt(" ", e.config);
   }

   public static String formatExtmap(Extmap c) {
      return "crypto:" + c.id + " " + c.suite + " " + c.config + opt(" ", c.sessionConfig);
   }

   public static String formatIceOptions(IceOptions f) {
      return "fingerprint:" + f.type + " " + f.hash;
   }

   public static String formatCandidate(Candidate c) {
      // raddr and rport are written together, keyed on raddr alone; the other optional items
      // follow in the pattern's order, so a host candidate with generation 0 ends "typ host
      // generation 0".
      return "candidate:" + c.foundation + " " + c.component + " " + c.transport + " " + c.priority + " " + c.ip + " " + c.port
            + " typ " + c.type + (c.raddr == null ? "" : " raddr " + c.raddr + " rport " + c.rport) + opt(" tcptype ", c.tcptype)
            + opt(" generation ", c.generation) + opt(" network-id ", c.networkId) + opt(" network-cost ", c.networkCost);
   }

   public static String formatCrypto(Crypto s) {
      // A null attribute becomes empty text, which leaves "ssrc:<id> " with a trailing space.
      return "ssrc:" + s.id + " " + (s.attribute == null ? "" : s.attribute) + opt(":", s.value);
   }

   public static String formatMsid(Msid g) {
      return "ssrc-group:" + g.semantics + " " + g.ssrcs;
   }

   public static String formatMidGroup(MidAttribute m) {
      // The token is dropped when it is null or empty; semantic WMS with token "" gives
      // "msid-semantic: WMS".
      return "msid-semantic: " + m.semantic + (m.token == null || m.token.isEmpty() ? "" : " " + m.token);
   }

   public static String formatRid(Rid g) {
      return "group:" + g.type + " " + g.mids;
   }

   public static String formatSctpMap(SctpMapEntry r) {
      return "rid:" + r.id + " " + r.direction + opt(" ", r.params);
   }

   public static String formatSimulcast(Simulcast s) {
      // The second direction and list are written only when dir2 is non-null.
      return "simulcast:" + s.dir1 + " " + s.list1 + (s.dir2 == null ? "" : " " + s.dir2 + " " + s.list2);
   }

   public static String formatRtcpReducedSize(RtcpReducedSize f) {
      return "source-filter: " + f.filterMode + " " + f.netType + " " + f.addressTypes + " " + f.destAddress + " " + f.srcList;
   }

   public static String formatSsrcGroupsExtra(SsrcGroupsExtra f) {
      return "floorid:" + f.id + " mstrm:" + f.mStream;
   }
}
