/*
 * Parses an SDP text into a mutable object model and writes it back out as text. The constructor
 * splits the input on CRLF, checks that each line has the form letter, '=', value, and dispatches
 * on the letter; for a= lines it tries a fixed chain of SdpAttributes patterns and keeps the first
 * that matches. A value goes into the session fields of this class until an m= line has been
 * parsed, and from then on into the last MediaSection of mediaDescriptions, so line order decides
 * ownership. toSdp writes the same fields in its own fixed order, session block first and then
 * each media section, and equals and hashCode cover the parsed fields.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * All fields are public and most are mutable, so callers can edit the model between parsing and
 * toSdp. The list fields are final references, but their contents change freely, and toSdp reads
 * whatever they hold at call time.
 */
public final class SessionDescription2 {
   /**
    * Session-level lists collect every repeat of an attribute that may occur many times, in input
    * order and with duplicates kept. They only ever receive lines seen before the first m= line,
    * and toSdp writes them back in list order.
    */
   public final ArrayList bandwidths;
   public final ArrayList ssrcs;
   /**
    * Receives the FmtpConfig entries matched by fmtpConfigPattern before the first m= line. toSdp
    * writes this list back through formatFmtpConfig, while media sections keep the same kind of
    * entry in their fmtpConfigs list.
    */
   public final ArrayList ssrcGroups;
   public final ArrayList rtpMaps;
   public final ArrayList fmtps;
   public final ArrayList rtcpFeedbacks;
   public final ArrayList extmaps;
   public final ArrayList candidates;
   public final ArrayList cryptos;
   public final ArrayList msids;
   public final ArrayList rids;
   public final ArrayList sctpMaps;
   public final ArrayList imageAttrs;
   public final ArrayList rtcpRefClocks;

   /**
    * Holds a= lines that no earlier pattern in the chain claimed and that parseUnknownAttribute
    * accepted. toSdp writes them after all other session attributes, so their position in the
    * output can differ from the input.
    */
   public final ArrayList unknownAttributes;
   /**
    * One MediaSection per successfully parsed m= line, in input order. Its last element is the
    * target for every later line, which is why the constructor looks it up again for each line
    * instead of caching it.
    */
   public ArrayList mediaDescriptions;
   /**
    * Set to version 0 in the constructor before parsing, so toSdp writes a v= line even when the
    * input had none; a v= line before any m= line replaces the default.
    */
   public Version version;
   /**
    * The single-valued session fields stay null until a matching line appears before the first m=
    * line. A repeat overwrites the earlier value, so the last one wins, and toSdp writes nothing
    * for a field that is null.
    */
   public String uri;
   public Timing timing;
   public String sessionName;
   public String repeatTimes;
   public Connection connection;
   public String control;
   public BundleGroup bundleGroup;
   public String rtcpMux;
   public String setup;
   public String connectionType;
   public Ptime ptime;
   public MaxPtime maxPtime;
   /**
    * toSdp writes this value after a bare "a=" with no attribute name added, so a round trip
    * reproduces the line only as far as rawPattern's first group captured it. mediaGroup,
    * candidateHint, msidSemantic, rtcpSsrc, rtcpMux, mediaDirection and the extra fields are
    * written the same way.
    */
   public String rawAttribute;
   public String mediaGroup;
   public String iceUfrag;
   public String icePwd;
   /**
    * Holds the IceOptions object built from two groups of iceOptionsAttrPattern, while iceOptions
    * below holds the plain string from iceOptionsPattern; a line goes to at most one of them, and
    * the object form is tried first.
    */
   public IceOptions iceOptionsAttr;
   public String candidateHint;
   public String remoteCandidates;
   public String iceOptions;
   /**
    * Receives the MidAttribute built from midGroupPattern. Plain strings matched earlier by
    * midPattern are kept only on media sections and never reach this field.
    */
   public MidAttribute mid;
   public String msidSemantic;
   public String rtcpSsrc;
   public SctpMap sctpMap;
   public String googleFlag;
   public Simulcast simulcast;
   /**
    * Holds the text captured by framerateStringPattern; toSdp writes it back after "a=simulcast:".
    * In a media section the same text goes to simulcastString instead.
    */
   public String framerate;
   /**
    * Holds the Framerate returned by SdpAttributes.parseFramerate, written back as "a=framerate:"
    * plus its value; a media section keeps it in its framerate field.
    */
   public Framerate rtcpFb;
   public RtcpReducedSize rtcpReducedSize;
   public String mediaDirection;
   public String label;
   public SctpPort sctpPort;
   public MaxMessageSize maxMessageSize;
   public MediaClock mediaClock;
   public String keywords;
   public String contentName;
   /**
    * Filled by parseExtra1, parseExtra2 and parseExtra3 in that order, and written back after a
    * bare "a=". A line that parseExtra1 accepts never reaches the other two.
    */
   public String extra1;
   public String extra2;
   public String extra3;
   public SsrcGroupsExtra ssrcGroupsExtra;
   /**
    * Set from an o= line seen before any m= line; an o= line inside a media section is stored on
    * that section instead.
    */
   public Origin originInfo;
   public String information;
   public String email;
   public String phone;
   public String timeZone;

   /**
    * Parses sdp eagerly. Empty input or a line without '=' in second place aborts construction,
    * while lines that simply fail their pattern, or carry an unhandled type letter, are dropped
    * without any error.
    */
   public SessionDescription2(String sdp) {
      // Dereferences sdp so that a null argument fails here with NullPointerException before any
      // parsing work starts.
      sdp.getClass();
      // Every list is created before the loop because the parse steps append to them directly
      // without null checks.
      bandwidths = new ArrayList();
      ssrcs = new ArrayList();
      ssrcGroups = new ArrayList();
      rtpMaps = new ArrayList();
      fmtps = new ArrayList();
      rtcpFeedbacks = new ArrayList();
      extmaps = new ArrayList();
      candidates = new ArrayList();
      cryptos = new ArrayList();
      msids = new ArrayList();
      rids = new ArrayList();
      sctpMaps = new ArrayList();
      imageAttrs = new ArrayList();
      rtcpRefClocks = new ArrayList();

      unknownAttributes = new ArrayList();
      mediaDescriptions = new ArrayList();

      // Default version set before parsing; only a successfully matched v= line outside any media
      // section replaces it.
      version = new Version(0L);

      // Splits on CRLF pairs only. Input that uses bare LF stays a single piece, which is then
      // handled as one long line of whatever type its first letter names. The limit of 0 puts no
      // cap on the number of pieces.
      Iterable lines = StringsKt.split(sdp, new String[]{"\r\n"}, false, 0);
      ArrayList filteredLines = new ArrayList<>();

      // Drops empty pieces, such as the one after a trailing CRLF or between two consecutive
      // CRLFs, so blank lines never reach the format check and never abort parsing.
      for (Object element : lines) {
         if (((String) element).length() > 0) {
            filteredLines.add(element);
         }
      }

      // The empty string, or input made only of CRLFs, leaves no lines and is rejected here. The
      // throw null after fail is reached only if fail returns, and then raises
      // NullPointerException, so construction never completes on empty input.
      if (filteredLines.isEmpty()) {
         CoroutineUtils.fail("Invalid empty SDP");
         throw null;
      }

      Iterator lineIterator = filteredLines.iterator();

      // Lines are handled strictly in order because each one's target depends on how many m= lines
      // came before it.
      while (lineIterator.hasNext()) {
         String line = (String) lineIterator.next();
         // Accepts a line only when its second character is '='. For "a=rtcp-mux" the type is 'a'
         // and the value "rtcp-mux"; "x" or "ab=1" falls to the else branch and aborts the whole
         // parse, while "k=abc" passes here and is then ignored by the switch.
         if (line.length() >= 2 && line.charAt(1) == '=') {
            char lineType = (char) line.charAt(0);
            // The value drops the type letter and '='; a line such as "s=" yields an empty value,
            // which the pattern for that type may or may not accept.
            String lineValue = line.substring(2);
            // values go to the latest media section, or to the session before the first m= line
            MediaSection lastMediaSection = (MediaSection) CollectionsKt.lastOrNull(mediaDescriptions);
             // There is no default case, so any type letter not listed below passes the format
             // check and is skipped. Each case ends in break on every path, so no line falls
             // through into the next case.
             switch (lineType) {
                 case 'a':
                     // Attribute lines are tried against a fixed chain of patterns; the first
                     // match is stored and the break leaves the switch, so later patterns never
                     // see that line. Moving a block changes which kind claims a line that more
                     // than one pattern accepts.
                     SsrcAttribute ssrcAttr = null;
                     AttributeMatch ssrcMatch = SdpAttributes.ssrcPattern.match(lineValue);
                     String ssrcId;
                     String ssrcAttrName;
                     String ssrcAttrValue;
                     if (ssrcMatch == null) {
                         ssrcId = null;
                         ssrcAttrName = null;
                         ssrcAttrValue = null;
                     } else {

                         // Group 1 goes through Long.parseLong, so a non-decimal or out-of-range
                         // value throws NumberFormatException and aborts the constructor; group 3
                         // goes through SdpValues.parseFlag and group 4 through
                         // SdpValues.emptyToNull.
                         ssrcId = (String) ssrcMatch.groups().get(1);
                         ssrcAttrName = (String) ssrcMatch.groups().get(2);
                         ssrcAttrValue = (String) ssrcMatch.groups().get(3);
                         String ssrcAttrType = (String) ssrcMatch.groups().get(4);
                         ssrcAttr = new SsrcAttribute(Long.parseLong(ssrcId), ssrcAttrName, SdpValues.parseFlag(ssrcAttrValue), SdpValues.emptyToNull(ssrcAttrType));

                     }
                     if (ssrcAttr != null) {
                         (lastMediaSection != null ? lastMediaSection.ssrcs : ssrcs).add(ssrcAttr);
                         break;
                     }

                     FmtpConfig fmtpConfigAttr = null;
                     AttributeMatch fmtpConfigMatch = SdpAttributes.fmtpConfigPattern.match(lineValue);
                     String fmtpFormat;
                     String fmtpKey;
                     if (fmtpConfigMatch == null) {
                         fmtpFormat = null;
                         fmtpKey = null;
                     } else {
                         fmtpFormat = (String) fmtpConfigMatch.groups().get(1);
                         fmtpKey = (String) fmtpConfigMatch.groups().get(2);
                         // Group 1 must parse as a long, and group 2 is kept as captured text.
                         fmtpConfigAttr = new FmtpConfig(Long.parseLong(fmtpFormat), fmtpKey);
                     }

                     if (fmtpConfigAttr != null) {
                         (lastMediaSection != null ? lastMediaSection.fmtpConfigs : ssrcGroups).add(fmtpConfigAttr);
                         break;
                     }

                     String controlValue = null;
                     AttributeMatch controlMatch = SdpAttributes.controlPattern.match(lineValue);
                     if (controlMatch == null) {
                     } else {
                         controlValue = (String) controlMatch.groups().get(1);

                         // Calling getClass on the captured group throws NullPointerException if
                         // the group came back null, so a match is expected to capture group 1.
                         // The same check follows every single-string attribute below.
                         controlValue.getClass();
                     }

                     // Single-valued: a second matching control line in the same scope overwrites
                     // the first, and toSdp writes it back after "a=control:".
                     if (controlValue != null) {
                         if (lastMediaSection != null) {
                             lastMediaSection.control = controlValue;
                         } else {
                             control = controlValue;
                         }
                         break;
                     }
                     // BundleGroup is tested here but stored only in the else branch at the end of
                     // this case. Every later pattern runs only when this one fails, so a
                     // bundle-group match takes precedence over all of them.
                     BundleGroup bundleGroupValue = null;
                     AttributeMatch bundleGroupMatch = SdpAttributes.bundleGroupPattern.match(lineValue);
                     if (bundleGroupMatch == null) {
                     } else {
                         String semantic      = (String) bundleGroupMatch.groups().get(1);
                         String groupMid1      = (String) bundleGroupMatch.groups().get(2);
                         String multiplexValue      = (String) bundleGroupMatch.groups().get(3);
                         String groupMid2 = (String) bundleGroupMatch.groups().get(4);
                         // Group 1 must parse as a long; groups 2 and 4 go through emptyToNull and
                         // group 3 through parseFlag.
                         bundleGroupValue = new BundleGroup(Long.parseLong(semantic), SdpValues.emptyToNull(groupMid1), SdpValues.parseFlag(multiplexValue), SdpValues.emptyToNull(groupMid2));
                     }

                     if (bundleGroupValue == null) {
                         RtpMap rtpMap = null;
                         AttributeMatch rtpMatch = SdpAttributes.rtpMapPattern.match(lineValue);
                         String codec;
                         String clockRate;
                         if (rtpMatch == null) {
                             codec = null;
                             clockRate = null;
                         } else {
                             codec = (String) rtpMatch.groups().get(1);
                             clockRate = (String) rtpMatch.groups().get(2);
                             // RtpMap receives group 2 parsed as a long first and group 1 as text
                             // second, so group 2 is the one that must be numeric.
                             rtpMap = new RtpMap(Long.parseLong(clockRate), codec);
                         }

                         // The media branch breaks early so the entry is never also added to the
                         // session list.
                         if (rtpMap != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.rtpMaps.add(rtpMap);
                                 break;
                             }

                             rtpMaps.add(rtpMap);
                             break;
                         }
                         Fmtp fmtpValue = null;
                         AttributeMatch fmtpMatch = SdpAttributes.fmtpPattern.match(lineValue);
                         String fmtpValueFormat;
                         String fmtpValueKey;
                         String fmtpValueParams;
                         if (fmtpMatch == null) {
                             fmtpValueFormat = null;
                             fmtpValueKey = null;
                             fmtpValueParams = null;
                         } else {
                             fmtpValueFormat = (String) fmtpMatch.groups().get(1);
                             fmtpValueKey = (String) fmtpMatch.groups().get(2);
                             fmtpValueParams = (String) fmtpMatch.groups().get(3);
                             // Both groups 1 and 2 are kept as text with no parseLong, so unlike
                             // most entries this block cannot throw NumberFormatException; group 3
                             // goes through emptyToNull.
                             fmtpValue = new Fmtp(fmtpValueFormat, fmtpValueKey, SdpValues.emptyToNull(fmtpValueParams));
                         }

                         if (fmtpValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.fmtps.add(fmtpValue);
                                 break;
                             }

                             fmtps.add(fmtpValue);
                             break;
                         }

                         // Five groups: group 1 must parse as a long, group 4 is kept as captured,
                         // and groups 2, 3 and 5 go through emptyToNull.
                         RtcpFeedback rtcpFeedbackAttr = null;
                         AttributeMatch rtcpFeedbackMatch = SdpAttributes.rtcpFeedbackPattern.match(lineValue);
                         String rtcpFeedbackPayload;
                         String rtcpFeedbackParam;
                         String rtcpFeedbackSubParam;
                         String rtcpFeedbackType;
                         String rtcpFeedbackExtra;
                         if (rtcpFeedbackMatch == null) {
                             rtcpFeedbackPayload = null;
                             rtcpFeedbackParam = null;
                             rtcpFeedbackSubParam = null;
                             rtcpFeedbackType = null;
                             rtcpFeedbackExtra = null;
                         } else {
                             rtcpFeedbackPayload = (String) rtcpFeedbackMatch.groups().get(1);
                             rtcpFeedbackParam = (String) rtcpFeedbackMatch.groups().get(2);
                             rtcpFeedbackSubParam = (String) rtcpFeedbackMatch.groups().get(3);
                             rtcpFeedbackType = (String) rtcpFeedbackMatch.groups().get(4);
                             rtcpFeedbackExtra = (String) rtcpFeedbackMatch.groups().get(5);
                             rtcpFeedbackAttr = new RtcpFeedback(Long.parseLong(rtcpFeedbackPayload), SdpValues.emptyToNull(rtcpFeedbackParam), SdpValues.emptyToNull(rtcpFeedbackSubParam), rtcpFeedbackType, SdpValues.emptyToNull(rtcpFeedbackExtra));
                         }

                         if (rtcpFeedbackAttr != null) {
                             (lastMediaSection != null ? lastMediaSection.rtcpFeedbacks : rtcpFeedbacks).add(rtcpFeedbackAttr);
                             break;
                         }

                         // The captured text is later written back after a bare "a=", so it stands
                         // for the whole attribute text as the pattern captured it.
                         String rtcpMuxValue = null;
                         AttributeMatch rtcpMuxMatch = SdpAttributes.rtcpMuxPattern.match(lineValue);
                         if (rtcpMuxMatch == null) {
                         } else {
                             rtcpMuxValue = (String) rtcpMuxMatch.groups().get(1);

                             rtcpMuxValue.getClass();
                         }

                         if (rtcpMuxValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.rtcpMux = rtcpMuxValue;
                             } else {
                                 rtcpMux = rtcpMuxValue;
                             }
                             break;
                         }
                         // Group 1 must parse as a long, groups 2 and 3 are kept as text and group
                         // 4 goes through emptyToNull; repeats are appended, not overwritten.
                         Extmap extmapAttr = null;
                         AttributeMatch extmapMatch = SdpAttributes.extmapPattern.match(lineValue);
                         String extmapValue;
                         String extmapDirection;
                         String extmapUri;
                         String extmapAttributes;
                         if (extmapMatch == null) {
                             extmapValue = null;
                             extmapDirection = null;
                             extmapUri = null;
                             extmapAttributes = null;
                         } else {
                             extmapValue = (String) extmapMatch.groups().get(1);
                             extmapDirection = (String) extmapMatch.groups().get(2);
                             extmapUri = (String) extmapMatch.groups().get(3);
                             extmapAttributes = (String) extmapMatch.groups().get(4);
                             extmapAttr = new Extmap(Long.parseLong(extmapValue), extmapDirection, extmapUri, SdpValues.emptyToNull(extmapAttributes));
                         }

                         if (extmapAttr != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.extmaps.add(extmapAttr);
                                 break;
                             }

                             extmaps.add(extmapAttr);
                             break;
                         }
                         // Single value per scope; toSdp rebuilds the line by putting "a=setup:"
                         // in front of the stored text.
                         String setupValue = null;
                         AttributeMatch setupMatch = SdpAttributes.setupPattern.match(lineValue);
                         if (setupMatch == null) {
                         } else {
                             setupValue = (String) setupMatch.groups().get(1);

                             setupValue.getClass();
                         }

                         if (setupValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.setup = setupValue;
                             } else {
                                 setup = setupValue;
                             }
                             break;
                         }
                         // Single value per scope; toSdp rebuilds the line by putting
                         // "a=connection:" in front of the stored text.
                         String connectionTypeValue = null;
                         AttributeMatch connectionTypeMatch = SdpAttributes.connectionTypePattern.match(lineValue);
                         if (connectionTypeMatch == null) {
                         } else {
                             connectionTypeValue = (String) connectionTypeMatch.groups().get(1);

                             connectionTypeValue.getClass();
                         }

                         if (connectionTypeValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.connectionType = connectionTypeValue;
                             } else {
                                 connectionType = connectionTypeValue;
                             }
                             break;
                         }

                         // Tried before midGroupPattern, so a line both patterns accept is stored
                         // here as a plain string and never becomes a MidAttribute.
                         String midValue = null;
                         AttributeMatch midMatch = SdpAttributes.midPattern.match(lineValue);
                         if (midMatch == null) {
                         } else {
                             midValue = (String) midMatch.groups().get(1);

                             midValue.getClass();
                         }

                         // only kept inside a media section
                         if (midValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.mid = midValue;
                             }
                             // Breaks even when no media section exists yet, so a session-level
                             // match is consumed and discarded instead of being offered to the
                             // later patterns.
                             break;
                         }

                         // Tried before msidEntryPattern, so a line both accept becomes the
                         // section's single msid string rather than an entry in its msids list.
                         String msidValue = null;
                         AttributeMatch msidMatch = SdpAttributes.msidPattern.match(lineValue);
                         if (msidMatch == null) {
                         } else {
                             msidValue = (String) msidMatch.groups().get(1);

                             msidValue.getClass();
                         }

                         // only kept inside a media section
                         if (msidValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.msid = msidValue;
                             }
                             // As with mid, a match before the first m= line is consumed and
                             // discarded rather than passed on down the chain.
                             break;
                         }

                         Ptime ptimeValue = null;
                         AttributeMatch ptimeMatch = SdpAttributes.ptimePattern.match(lineValue);
                         if (ptimeMatch == null) {
                         } else {
                             // The captured text must be a decimal that fits in a long, otherwise
                             // NumberFormatException ends the parse.
                             long ptimeRaw = Long.parseLong((String) ptimeMatch.groups().get(1));
                             ptimeValue = new Ptime(ptimeRaw);
                         }

                         if (ptimeValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.ptime = ptimeValue;
                             } else {
                                 ptime = ptimeValue;
                             }
                             break;
                         }

                         MaxPtime maxPtimeValue = null;
                         AttributeMatch maxPtimeMatch = SdpAttributes.maxPtimePattern.match(lineValue);
                         if (maxPtimeMatch == null) {
                         } else {
                             // Parsed the same way as ptime and stored in its own field; toSdp
                             // writes it as "a=maxptime:" plus the value.
                             long maxPtimeRaw = Long.parseLong((String) maxPtimeMatch.groups().get(1));
                             maxPtimeValue = new MaxPtime(maxPtimeRaw);
                         }

                         if (maxPtimeValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.maxPtime = maxPtimeValue;
                             } else {
                                 maxPtime = maxPtimeValue;
                             }
                             break;
                         }

                         // Matched before mediaGroupPattern and everything after it, so rawPattern
                         // claims every line it accepts even if a later pattern would describe it
                         // more precisely.
                         String rawValue = null;
                         AttributeMatch rawMatch = SdpAttributes.rawPattern.match(lineValue);
                         if (rawMatch == null) {
                         } else {
                             rawValue = (String) rawMatch.groups().get(1);

                             rawValue.getClass();
                         }

                         if (rawValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.rawAttribute = rawValue;
                             } else {
                                 rawAttribute = rawValue;
                             }
                             break;
                         }

                         // Written back after a bare "a=", like rawAttribute, so the stored text
                         // stands for the whole attribute.
                         String mediaGroupValue = null;
                         AttributeMatch mediaGroupMatch = SdpAttributes.mediaGroupPattern.match(lineValue);
                         if (mediaGroupMatch == null) {
                         } else {
                             mediaGroupValue = (String) mediaGroupMatch.groups().get(1);

                             mediaGroupValue.getClass();
                         }

                         if (mediaGroupValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.mediaGroup = mediaGroupValue;
                             } else {
                                 mediaGroup = mediaGroupValue;
                             }
                             break;
                         }

                         // Single value per scope; toSdp rebuilds the line by putting
                         // "a=ice-ufrag:" in front of the stored text.
                         String iceUfragValue = null;
                         AttributeMatch iceUfragMatch = SdpAttributes.iceUfragPattern.match(lineValue);
                         if (iceUfragMatch == null) {
                         } else {
                             iceUfragValue = (String) iceUfragMatch.groups().get(1);

                             iceUfragValue.getClass();
                         }

                         if (iceUfragValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.iceUfrag = iceUfragValue;
                             } else {
                                 iceUfrag = iceUfragValue;
                             }
                             break;
                         }

                         // Single value per scope; toSdp rebuilds the line by putting "a=ice-pwd:"
                         // in front of the stored text.
                         String icePwdValue = null;
                         AttributeMatch icePwdMatch = SdpAttributes.icePwdPattern.match(lineValue);
                         if (icePwdMatch == null) {
                         } else {
                             icePwdValue = (String) icePwdMatch.groups().get(1);

                             icePwdValue.getClass();
                         }

                         if (icePwdValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.icePwd = icePwdValue;
                             } else {
                                 icePwd = icePwdValue;
                             }
                             break;
                         }

                         // Two patterns feed ICE options: iceOptionsAttrPattern here yields an
                         // IceOptions object from two text groups, and iceOptionsPattern further
                         // down yields a plain string; a line this one accepts never reaches the
                         // second.
                         IceOptions iceOptionsValue = null;
                         AttributeMatch iceOptionsMatch = SdpAttributes.iceOptionsAttrPattern.match(lineValue);
                         if (iceOptionsMatch == null) {
                         } else {
                             String iceOptionsKey = (String) iceOptionsMatch.groups().get(1);
                             String iceOptionsData = (String) iceOptionsMatch.groups().get(2);
                             iceOptionsValue = new IceOptions(iceOptionsKey, iceOptionsData);
                         }

                         if (iceOptionsValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.iceOptionsAttr = iceOptionsValue;
                             } else {
                                 iceOptionsAttr = iceOptionsValue;
                             }
                             break;
                         }
                         // Thirteen groups. Groups 2, 4 and 6 must parse as longs, groups 1, 3, 5
                         // and 7 stay text, groups 8 and 10 go through emptyToNull, and groups 9,
                         // 11, 12 and 13 go through parseFlag.
                         Candidate candidateAttr = null;
                         AttributeMatch candidateMatch = SdpAttributes.candidatePattern.match(lineValue);
                         if (candidateMatch == null) {
                         } else {
                             String candidateFoundation = (String) candidateMatch.groups().get(1);
                             String candidateComponent = (String) candidateMatch.groups().get(2);
                             String candidateTransport = (String) candidateMatch.groups().get(3);
                             String candidatePriority = (String) candidateMatch.groups().get(4);
                             String candidateAddress = (String) candidateMatch.groups().get(5);
                             String candidatePort = (String) candidateMatch.groups().get(6);
                             String candidateType = (String) candidateMatch.groups().get(7);
                             String candidateRelatedAddress = (String) candidateMatch.groups().get(8);
                             String candidateRelatedPort = (String) candidateMatch.groups().get(9);
                             String candidateTcpType = (String) candidateMatch.groups().get(10);
                             String candidateGeneration = (String) candidateMatch.groups().get(11);
                             String candidateNetworkId = (String) candidateMatch.groups().get(12);
                             String candidateNetworkCost = (String) candidateMatch.groups().get(13);
                             candidateAttr = new Candidate(candidateFoundation, Long.parseLong(candidateComponent), candidateTransport,
                                     Long.parseLong(candidatePriority), candidateAddress, Long.parseLong(candidatePort),
                                     candidateType, SdpValues.emptyToNull(candidateRelatedAddress), SdpValues.parseFlag(candidateRelatedPort),
                                     SdpValues.emptyToNull(candidateTcpType), SdpValues.parseFlag(candidateGeneration),
                                     SdpValues.parseFlag(candidateNetworkId), SdpValues.parseFlag(candidateNetworkCost));
                         }

                         // Candidates accumulate in input order, so a section with three candidate
                         // lines writes all three back in that order.
                         if (candidateAttr != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.candidates.add(candidateAttr);
                                 break;
                             }
                             candidates.add(candidateAttr);
                             break;
                         }

                         // Written back after a bare "a=", so the stored text stands for the whole
                         // attribute.
                         String candidateHintValue = null;
                         AttributeMatch candidateHintMatch = SdpAttributes.candidateHintPattern.match(lineValue);
                         if (candidateHintMatch == null) {

                         } else {
                             candidateHintValue = (String) candidateHintMatch.groups().get(1);

                             candidateHintValue.getClass();
                         }

                         if (candidateHintValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.candidateHint = candidateHintValue;
                             } else {
                                 candidateHint = candidateHintValue;
                             }
                             break;
                         }


                         // Single value per scope; toSdp writes it back after
                         // "a=remote-candidates:".
                         String remoteCandidatesValue = null;
                         AttributeMatch remoteCandidatesMatch = SdpAttributes.remoteCandidatesPattern.match(lineValue);
                         if (remoteCandidatesMatch == null) {

                         } else {
                             remoteCandidatesValue = (String) remoteCandidatesMatch.groups().get(1);

                             remoteCandidatesValue.getClass();
                         }

                         if (remoteCandidatesValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.remoteCandidates = remoteCandidatesValue;
                             } else {
                                 remoteCandidates = remoteCandidatesValue;
                             }
                             break;
                         }

                         // Reached only when iceOptionsAttrPattern did not match; toSdp writes the
                         // string after "a=ice-options:".
                         String iceOptionsValueString = null;
                         AttributeMatch iceOptionsStringMatch = SdpAttributes.iceOptionsPattern.match(lineValue);
                         if (iceOptionsStringMatch == null) {

                         } else {
                             iceOptionsValueString = (String) iceOptionsStringMatch.groups().get(1);

                             iceOptionsValueString.getClass();
                         }

                         if (iceOptionsValueString != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.iceOptions = iceOptionsValueString;
                             } else {
                                 iceOptions = iceOptionsValueString;
                             }
                             break;
                         }


                         // Group 1 is kept as text and groups 2 and 3 go through emptyToNull;
                         // every matching line is appended to the crypto list.
                         Crypto cryptoAttr = null;
                         AttributeMatch cryptoMatch = SdpAttributes.cryptoPattern.match(lineValue);
                         String cryptoNumber;
                         String cryptoInfo;
                         String cryptoExtra;
                         if (cryptoMatch == null) {
                             cryptoNumber = null;
                             cryptoInfo = null;
                             cryptoExtra = null;
                         } else {
                             cryptoNumber = (String) cryptoMatch.groups().get(1);
                             cryptoInfo = (String) cryptoMatch.groups().get(2);
                             cryptoExtra = (String) cryptoMatch.groups().get(3);
                             cryptoAttr = new Crypto(cryptoNumber, SdpValues.emptyToNull(cryptoInfo), SdpValues.emptyToNull(cryptoExtra));
                         }

                         if (cryptoAttr != null) {
                             (lastMediaSection != null ? lastMediaSection.cryptos : cryptos).add(cryptoAttr);
                             break;
                         }

                         // Repeated matches become Msid entries in a list, separate from the
                         // single msid string that msidPattern claims earlier in the chain.
                         Msid msidEntryAttr = null;
                         AttributeMatch msidEntryMatch = SdpAttributes.msidEntryPattern.match(lineValue);
                         String user;
                         String session;
                         if (msidEntryMatch == null) {
                             user = null;
                             session = null;
                         } else {
                             user = (String) msidEntryMatch.groups().get(1);
                             session = (String) msidEntryMatch.groups().get(2);
                             msidEntryAttr = new Msid(user, session);
                         }

                         if (msidEntryAttr != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.msids.add(msidEntryAttr);
                                 break;
                             }
                             msids.add(msidEntryAttr);
                             break;
                         }

                         // Reached only when midPattern failed. In a media section the result goes
                         // to midGroup; before any m= line it goes to the session field mid.
                         MidAttribute midGroupAttr = null;
                         AttributeMatch midGroupMatch = SdpAttributes.midGroupPattern.match(lineValue);
                         String midType;
                         String midValueGroup;
                         if (midGroupMatch == null) {
                             midType = null;
                             midValueGroup = null;
                         } else {
                             midType = (String) midGroupMatch.groups().get(1);
                             midValueGroup = (String) midGroupMatch.groups().get(2);
                             midGroupAttr = new MidAttribute(midType, midValueGroup);
                         }

                         if (midGroupAttr != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.midGroup = midGroupAttr;
                                 break;
                             }
                             mid = midGroupAttr;
                             break;
                         }

                         // Two text groups; matching lines are appended to the rid list of the
                         // current scope.
                         Rid ridAttr = null;
                         AttributeMatch ridMatch = SdpAttributes.ridPattern.match(lineValue);
                         String direction;
                         String info;
                         if (ridMatch == null) {
                             direction = null;
                             info = null;
                         } else {
                             direction = (String) ridMatch.groups().get(1);
                             info = (String) ridMatch.groups().get(2);
                             ridAttr = new Rid(direction, info);
                         }

                         if (ridAttr != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.rids.add(ridAttr);
                                 break;
                             }
                             rids.add(ridAttr);
                             break;
                         }


                         // Written back after a bare "a=", so the stored text stands for the whole
                         // attribute.
                         String msidSemanticValue = null;
                         AttributeMatch msidSemanticMatch = SdpAttributes.msidSemanticPattern.match(lineValue);
                         if (msidSemanticMatch == null) {

                         } else {
                             msidSemanticValue = (String) msidSemanticMatch.groups().get(1);

                             msidSemanticValue.getClass();
                         }

                         if (msidSemanticValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.msidSemantic = msidSemanticValue;
                             } else {
                                 msidSemantic = msidSemanticValue;
                             }
                             break;
                         }

                         // Written back after a bare "a=", like msidSemantic.
                         String rtcpSsrcValue = null;
                         AttributeMatch rtcpSsrcMatch = SdpAttributes.rtcpSsrcPattern.match(lineValue);
                         if (rtcpSsrcMatch == null) {

                         } else {
                             rtcpSsrcValue = (String) rtcpSsrcMatch.groups().get(1);

                             rtcpSsrcValue.getClass();
                         }

                         if (rtcpSsrcValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.rtcpSsrc = rtcpSsrcValue;
                             } else {
                                 rtcpSsrc = rtcpSsrcValue;
                             }
                             break;
                         }


                         // SctpMap wraps one captured string. A line that fails here may still
                         // match sctpMapEntryPattern further down and be appended to the sctpMaps
                         // list instead.
                         SctpMap sctpMapValue = null;
                         AttributeMatch sctpMapMatch = SdpAttributes.sctpMapPattern.match(lineValue);
                         if (sctpMapMatch == null) {
                         } else {
                             String sctpValue = (String) sctpMapMatch.groups().get(1);
                             sctpMapValue = new SctpMap(sctpValue);
                         }

                         if (sctpMapValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.sctpMap = sctpMapValue;
                             } else {
                                 sctpMap = sctpMapValue;
                             }
                             break;
                         }

                         // Single value per scope; toSdp writes it back after "a=x-google-flag:".
                         String googleFlagValue = null;
                         AttributeMatch googleFlagMatch = SdpAttributes.googleFlagPattern.match(lineValue);
                         if (googleFlagMatch == null) {

                         } else {


                             googleFlagValue = (String) googleFlagMatch.groups().get(1);

                             googleFlagValue.getClass();
                         }


                         if (googleFlagValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.googleFlag = googleFlagValue;
                             } else {
                                 googleFlag = googleFlagValue;
                             }
                             break;
                         }

                         // Groups 1 and 2 are kept even when empty, while an empty group 3 becomes
                         // null before the SctpMapEntry is built.
                         SctpMapEntry sctpMapEntryValue = null;
                         AttributeMatch sctpMapEntryMatch = SdpAttributes.sctpMapEntryPattern.match(lineValue);
                         String portNumber;
                         String streamId;
                         String unknownField;
                         if (sctpMapEntryMatch == null) {
                             portNumber = null;
                             streamId = null;
                             unknownField = null;
                         } else {
                             portNumber = (String) sctpMapEntryMatch.groups().get(1);
                             streamId = (String) sctpMapEntryMatch.groups().get(2);
                             unknownField = (String) sctpMapEntryMatch.groups().get(3);
                             // An empty third group becomes null so that toSdp's formatSctpMap
                             // sees no value rather than an empty string.
                             if (unknownField.length() == 0) {
                                 unknownField = null;
                             }
                             sctpMapEntryValue = new SctpMapEntry(portNumber, streamId, unknownField);
                         }

                         if (sctpMapEntryValue != null) {
                             (lastMediaSection != null ? lastMediaSection.sctpMaps : sctpMaps).add(sctpMapEntryValue);
                             break;
                         }

                         // Wraps group 1 unchanged; toSdp writes each entry as "a=imageattr:" plus
                         // that text, in list order.
                         ImageAttr imageAttrValue = null;
                         AttributeMatch imageAttrMatch = SdpAttributes.imageAttrPattern.match(lineValue);
                         if (imageAttrMatch == null) {

                         } else {

                             String imageAttrString = (String) imageAttrMatch.groups().get(1);
                             imageAttrValue = new ImageAttr(imageAttrString);
                         }
                         if (imageAttrValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.imageAttrs.add(imageAttrValue);
                                 break;
                             }
                             imageAttrs.add(imageAttrValue);
                             break;
                         }

                         // Four text groups; groups 1 and 2 are kept even when empty, while empty
                         // groups 3 and 4 become null below.
                         Simulcast simulcastValue = null;
                         AttributeMatch simulcastMatch = SdpAttributes.simulcastPattern.match(lineValue);
                         String ssrc1;
                         String ssrc2;
                         String ssrc3;
                         if (simulcastMatch == null) {
                             ssrc1 = null;
                             ssrc2 = null;
                             ssrc3 = null;
                         } else {
                             ssrc1 = (String) simulcastMatch.groups().get(1);
                             ssrc2 = (String) simulcastMatch.groups().get(2);
                             ssrc3 = (String) simulcastMatch.groups().get(3);
                             String extraSsrc = (String) simulcastMatch.groups().get(4);
                             if (ssrc3.length() == 0) {
                                 ssrc3 = null;
                             }

                             if (extraSsrc.length() == 0) {
                                 extraSsrc = null;
                             }
                             simulcastValue = new Simulcast(ssrc1, ssrc2, ssrc3, extraSsrc);
                         }

                         if (simulcastValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.simulcast = simulcastValue;
                                 break;
                             }
                             simulcast = simulcastValue;
                             break;
                         }

                         // In a media section this text goes to simulcastString and at session
                         // level to framerate; both are written back after "a=simulcast:".
                         String framerateValue = null;
                         AttributeMatch framerateMatch = SdpAttributes.framerateStringPattern.match(lineValue);
                         if (framerateMatch == null) {

                         } else {
                             framerateValue = (String) framerateMatch.groups().get(1);

                             framerateValue.getClass();
                         }

                         if (framerateValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.simulcastString = framerateValue;
                             } else {
                                 framerate = framerateValue;
                             }
                             break;
                         }

                         // From here on each SdpAttributes helper returns the parsed value, or
                         // null for no match, instead of an AttributeMatch; first match still
                         // wins. At session level the Framerate is stored in rtcpFb.
                         Framerate rtcpFbValue = null;
                         rtcpFbValue = SdpAttributes.parseFramerate(lineValue);
                         if (rtcpFbValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.framerate = rtcpFbValue;
                                 break;
                             }
                             rtcpFb = rtcpFbValue;
                             break;
                         }

                         // Single value per scope; toSdp writes it back through
                         // formatRtcpReducedSize.
                         RtcpReducedSize rtcpReducedSizeValue = null;
                         rtcpReducedSizeValue = SdpAttributes.parseRtcpReducedSize(lineValue);
                         if (rtcpReducedSizeValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.rtcpReducedSize = rtcpReducedSizeValue;
                                 break;
                             }
                             rtcpReducedSize = rtcpReducedSizeValue;
                             break;
                         }

                         // Written back after a bare "a=", so the stored text stands for the whole
                         // attribute.
                         String mediaDirectionValue = null;
                         mediaDirectionValue = SdpAttributes.parseMediaDirection(lineValue);

                         if (mediaDirectionValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.mediaDirection = mediaDirectionValue;
                                 break;
                             }
                             mediaDirection = mediaDirectionValue;
                             break;
                         }

                         // Single value per scope; toSdp writes it back after "a=label:".
                         String labelValue = null;
                         labelValue = SdpAttributes.parseLabel(lineValue);
                         if (labelValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.label = labelValue;
                                 break;
                             }
                             label = labelValue;
                             break;
                         }

                         // Single value per scope; toSdp writes "a=sctp-port:" plus the wrapped
                         // value.
                         SctpPort sctpPort1 = null;
                         sctpPort1 = SdpAttributes.parseSctpPort(lineValue);
                         if (sctpPort1 != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.sctpPort = sctpPort1;
                                 break;
                             }
                             sctpPort = sctpPort1;
                             break;
                         }

                         // Single value per scope; toSdp writes "a=max-message-size:" plus the
                         // wrapped value.
                         MaxMessageSize maxMessageSize1 = null;
                         maxMessageSize1 = SdpAttributes.parseMaxMessageSize(lineValue);
                         if (maxMessageSize1 != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.maxMessageSize = maxMessageSize1;
                                 break;
                             }
                             maxMessageSize = maxMessageSize1;
                             break;
                         }

                         // Repeats accumulate in a list; toSdp writes each as "a=ts-refclk:" plus
                         // its value.
                         RtcpRefClock rtcpRefClock = null;
                         rtcpRefClock = SdpAttributes.parseRtcpRefClock(lineValue);
                         if (rtcpRefClock != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.rtcpRefClocks.add(rtcpRefClock);
                                 break;
                             }
                             rtcpRefClocks.add(rtcpRefClock);
                             break;
                         }

                         // Single value per scope; toSdp writes "a=mediaclk:" plus the wrapped
                         // value.
                         MediaClock mediaClockValue = null;
                         mediaClockValue = SdpAttributes.parseMediaClock(lineValue);
                         if (mediaClockValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.mediaClock = mediaClockValue;
                                 break;
                             }
                             mediaClock = mediaClockValue;
                             break;
                         }

                         // Single value per scope; toSdp writes it back after "a=keywds:".
                         String keywordsValue = null;
                         keywordsValue = SdpAttributes.parseKeywords(lineValue);
                         if (keywordsValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.keywords = keywordsValue;
                                 break;
                             }
                             keywords = keywordsValue;
                             break;
                         }

                         // Single value per scope; toSdp writes it back after "a=content:".
                         String contentNameValue = null;
                         contentNameValue = SdpAttributes.parseContentName(lineValue);

                         if (contentNameValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.contentName = contentNameValue;
                                 break;
                             }
                             contentName = contentNameValue;
                             break;
                         }

                         // The three extra helpers are tried in order; whichever accepts first
                         // stores the line, and later ones never see it.
                         String extra1Value = null;
                         extra1Value = SdpAttributes.parseExtra1(lineValue);
                         if (extra1Value != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.extra1 = extra1Value;
                                 break;
                             }
                             extra1 = extra1Value;
                             break;
                         }

                         String extra2Value = null;
                         extra2Value = SdpAttributes.parseExtra2(lineValue);
                         if (extra2Value != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.extra2 = extra2Value;
                                 break;
                             }
                             extra2 = extra2Value;
                             break;
                         }

                         String extra3Value = null;
                         extra3Value = SdpAttributes.parseExtra3(lineValue);
                         if (extra3Value != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.extra3 = extra3Value;
                                 break;
                             }
                             extra3 = extra3Value;
                             break;
                         }


                         // Single value per scope; toSdp writes it back through
                         // formatSsrcGroupsExtra.
                         SsrcGroupsExtra ssrcGroupsExtraValue = null;

                         ssrcGroupsExtraValue = SdpAttributes.parseSsrcGroupsExtra(lineValue);
                         if (ssrcGroupsExtraValue != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.ssrcGroupsExtra = ssrcGroupsExtraValue;
                                 break;
                             }
                             ssrcGroupsExtra = ssrcGroupsExtraValue;
                             break;
                         }

                         // Last step of the chain: if parseUnknownAttribute also returns null, the
                         // line is dropped without error and leaves no trace in the model.
                         String unknownAttribute = null;
                         unknownAttribute = SdpAttributes.parseUnknownAttribute(lineValue);
                         if (unknownAttribute != null) {
                             if (lastMediaSection != null) {
                                 lastMediaSection.unknownAttributes.add(new UnknownAttribute(unknownAttribute));
                                 break;
                             }

                             unknownAttributes.add(new UnknownAttribute(unknownAttribute));
                             break;
                         } else break;
                     } else {

                         // Reached only when bundleGroupPattern matched at the top of this chain;
                         // a later bundle line in the same scope overwrites this value.
                         if (lastMediaSection != null) {
                             lastMediaSection.bundleGroup = bundleGroupValue;
                         } else {
                             bundleGroup = bundleGroupValue;
                         }
                         break;

                     }

                    // Bandwidth lines keep type and value as text and append to the section or
                    // session list; a b= line that fails the pattern is ignored.
                    case 'b':
                        Bandwidth bandwidthValue = null;
                        AttributeMatch bandwidthMatch = SdpAttributes.bandwidthPattern.match(lineValue);
                        String type;
                        String value;
                        if (bandwidthMatch == null) {
                            type = null;
                            value = null;
                        } else {
                            type = (String) bandwidthMatch.groups().get(1);
                            value = (String) bandwidthMatch.groups().get(2);
                            bandwidthValue = new Bandwidth(type, value);
                        }

                        if (bandwidthValue != null) {
                            if (lastMediaSection != null) {
                                lastMediaSection.bandwidths.add(bandwidthValue);
                                break;
                            }

                            bandwidths.add(bandwidthValue);
                        }

                        break;

                    // Group 1 goes through parseLong and group 2 stays text. A c= line after an m=
                    // line sets that section's connection and leaves the session connection
                    // untouched.
                    case 'c':

                        Connection connectionValue = null;
                        AttributeMatch connectionMatch = SdpAttributes.connectionPattern.match(lineValue);
                        String countStr;
                        if (connectionMatch == null) {
                            countStr = null;
                        } else {
                            countStr = (String) connectionMatch.groups().get(1);
                            String data = (String) connectionMatch.groups().get(2);
                            connectionValue = new Connection(Long.parseLong(countStr), data);
                        }

                        if (connectionValue != null) {
                            if (lastMediaSection != null) {
                                lastMediaSection.connection = connectionValue;
                                break;
                            }

                            connection = connectionValue;
                        }

                        break;


                    // A matching m= line opens a new MediaSection that receives every following
                    // line. An m= line that fails the pattern is ignored, so its attributes attach
                    // to the previous section, or to the session if there is none.
                    case 'm':
                        MediaLine mediaLine = null;
                        AttributeMatch mediaMatch = SdpAttributes.mediaPattern.match(lineValue);
                        String name;
                        String port;
                        String protocol;
                        String format;
                        if (mediaMatch == null) {
                            name = null;
                            port = null;
                            protocol = null;
                            format = null;
                        } else {
                            name = (String) mediaMatch.groups().get(1);
                            port = (String) mediaMatch.groups().get(2);
                            protocol = (String) mediaMatch.groups().get(3);
                            format = (String) mediaMatch.groups().get(4);
                            // Only group 2 goes through parseLong; MediaLine takes that number
                            // first and then groups 1, 3 and 4 as text.
                            mediaLine = new MediaLine(Long.parseLong(port), name, protocol, format);
                        }

                        if (mediaLine != null) {
                            // Every list that the parse loop and toSdp use on a MediaSection is
                            // assigned here before the section is published, because later lines
                            // append to them without null checks.
                            MediaSection mediaSection = new MediaSection();
                            mediaSection.bandwidths = new ArrayList();
                            mediaSection.ssrcs = new ArrayList();
                            mediaSection.fmtpConfigs= new ArrayList();
                            mediaSection.rtpMaps = new ArrayList();
                            mediaSection.fmtps = new ArrayList();
                            mediaSection.rtcpFeedbacks = new ArrayList();
                            mediaSection.extmaps = new ArrayList();
                            mediaSection.candidates = new ArrayList();
                            mediaSection.cryptos = new ArrayList();
                            mediaSection.msids = new ArrayList();
                            mediaSection.rids = new ArrayList();
                            mediaSection.sctpMaps = new ArrayList();
                            mediaSection.imageAttrs = new ArrayList();
                            mediaSection.rtcpRefClocks = new ArrayList();
                            mediaSection.unknownAttributes = new ArrayList();
                            mediaSection.mediaLine = mediaLine;
                            // Adding the section is what makes lastOrNull return it for the next
                            // line, switching all further values from the session to this section.
                            mediaDescriptions.add(mediaSection);
                            break;
                        }

                        break;

                    // Groups 2, 3 and 5 go through parseLong and the rest stay text; a non-decimal
                    // value in any of those three aborts the parse.
                    case 'o':
                        Origin originValue = null;
                        AttributeMatch originMatch = SdpAttributes.originPattern.match(lineValue);
                        String originUsername;
                        String originSessionId;
                        String originSessionVersion;
                        String originNetType;
                        String originAddressType;
                        String originUnicastAddress;
                        if (originMatch == null) {
                            originUsername = null;
                            originSessionId = null;
                            originSessionVersion = null;
                            originNetType = null;
                            originAddressType = null;
                            originUnicastAddress = null;
                        } else {
                            originUsername = (String) originMatch.groups().get(1);
                            originSessionId = (String) originMatch.groups().get(2);
                            originSessionVersion = (String) originMatch.groups().get(3);
                            originNetType = (String) originMatch.groups().get(4);
                            originAddressType = (String) originMatch.groups().get(5);
                            originUnicastAddress = (String) originMatch.groups().get(6);
                            originValue = new Origin(originUsername, Long.parseLong(originSessionId), Long.parseLong(originSessionVersion), originNetType, Long.parseLong(originAddressType), originUnicastAddress);
                        }

                        if (originValue != null) {
                            if (lastMediaSection != null) {
                                lastMediaSection.origin = originValue;
                            } else {
                                originInfo = originValue;
                            }
                            break;
                        }
                        break;

                    // Single value per scope; the captured text is written back after "p=".
                    case 'p':
                        String phoneValue = null;
                        AttributeMatch phoneMatch = SdpAttributes.phonePattern.match(lineValue);
                        if (phoneMatch == null) {

                        } else {
                            phoneValue = (String) phoneMatch.groups().get(1);

                            phoneValue.getClass();
                        }

                        if (phoneValue != null) {
                            if (lastMediaSection != null) {
                                lastMediaSection.phone = phoneValue;
                            } else {
                                phone = phoneValue;
                            }
                            break;
                        }
                        break;


                    // Single value per scope; the captured text is written back after "r=".
                    case 'r':
                        String repeatTimesValue = null;
                        AttributeMatch repeatTimesMatch = SdpAttributes.repeatTimesPattern.match(lineValue);
                        if (repeatTimesMatch == null) {

                        } else {
                            repeatTimesValue = (String) repeatTimesMatch.groups().get(1);

                            repeatTimesValue.getClass();
                        }

                        if (repeatTimesValue != null) {
                            if (lastMediaSection != null) {
                                lastMediaSection.repeatTimes = repeatTimesValue;
                            } else {
                                repeatTimes = repeatTimesValue;
                            }
                            break;
                        }
                        break;

                    // Single value per scope; an s= line after an m= line is stored on that
                    // section rather than on the session.
                    case 's':
                        String sessionNameValue = null;
                        AttributeMatch sessionNameMatch = SdpAttributes.sessionNamePattern.match(lineValue);
                        if (sessionNameMatch == null) {

                        } else {
                            sessionNameValue = (String) sessionNameMatch.groups().get(1);

                            sessionNameValue.getClass();
                        }

                        if (sessionNameValue != null) {
                            if (lastMediaSection != null) {
                                lastMediaSection.sessionName = sessionNameValue;
                            } else {
                                sessionName = sessionNameValue;
                            }
                            break;
                        }
                        break;

                    // Both groups must parse as longs. The Timing is written back as start and
                    // stop separated by one space, so "t=0 0" reproduces exactly.
                    case 't':
                        Timing timingValue = null;
                        AttributeMatch timingMatch = SdpAttributes.timingPattern.match(lineValue);
                        String startTime;
                        String stopTime;
                        if (timingMatch == null) {
                            startTime = null;
                            stopTime = null;
                        } else {
                            startTime = (String) timingMatch.groups().get(1);
                            stopTime = (String) timingMatch.groups().get(2);
                            timingValue = new Timing(Long.parseLong(startTime), Long.parseLong(stopTime));
                        }

                        if (timingValue != null) {
                            if (lastMediaSection != null) {
                                lastMediaSection.timing = timingValue;
                            } else {
                                timing = timingValue;
                            }
                            break;
                        }
                        break;

                    // Single value per scope; the captured text is written back after "u=".
                    case 'u':
                        String uriValue = null;
                        AttributeMatch uriMatch = SdpAttributes.uriPattern.match(lineValue);
                        if (uriMatch == null) {
                        } else {
                            uriValue = (String) uriMatch.groups().get(1);

                            uriValue.getClass();
                        }

                        if (uriValue != null) {
                            if (lastMediaSection != null) {
                                lastMediaSection.uri = uriValue;
                            } else {
                                uri = uriValue;
                            }
                            break;
                        }
                        break;

                    // A v= line after the first m= line sets that section's version and leaves the
                    // session default of 0 in place.
                    case 'v':
                        Version versionValue = null;
                        AttributeMatch versionMatch = SdpAttributes.versionPattern.match(lineValue);
                        if (versionMatch == null) {
                        } else {
                            String versionString = (String) versionMatch.groups().get(1);
                            versionValue = new Version(Long.parseLong(versionString));
                        }

                        if (versionValue != null) {
                            if (lastMediaSection != null) {
                                lastMediaSection.version = versionValue;
                            } else {
                                version = versionValue;
                            }
                            break;
                        }
                        break;

                    // Single value per scope; the captured text is written back after "e=".
                    case 'e':
                        String emailValue = null;
                        AttributeMatch emailMatch = SdpAttributes.emailPattern.match(lineValue);
                        if (emailMatch == null) {

                        } else {
                            emailValue = (String) emailMatch.groups().get(1);

                            emailValue.getClass();
                        }

                        if (emailValue != null) {
                            if (lastMediaSection != null) {
                                lastMediaSection.email = emailValue;
                            } else {
                                email = emailValue;
                            }
                            break;
                        }

                        break;

                    // Single value per scope; the captured text is written back after "i=".
                    case 'i':
                        String infoValue = null;
                        AttributeMatch infoMatch = SdpAttributes.informationPattern.match(lineValue);
                        if (infoMatch == null) {
                        } else {
                            infoValue = (String) infoMatch.groups().get(1);

                            infoValue.getClass();
                        }

                        if (infoValue != null) {
                            if (lastMediaSection != null) {
                                lastMediaSection.information = infoValue;
                            } else {
                                information = infoValue;
                            }
                            break;
                        }

                        break;

                    // Single value per scope; the captured text is written back after "z=".
                    case 'z':

                        String zoneValue = null;
                        AttributeMatch zoneMatch = SdpAttributes.timeZonePattern.match(lineValue);
                        if (zoneMatch == null) {
                        } else {
                            zoneValue = (String) zoneMatch.groups().get(1);

                            zoneValue.getClass();
                        }

                        if (zoneValue != null) {
                            if (lastMediaSection != null) {
                                lastMediaSection.timeZone = zoneValue;
                            } else {
                                timeZone = zoneValue;
                            }
                            break;
                        }
                        break;


                }
            } else {
                // A line shorter than two characters or without '=' in second place aborts the
                // whole parse, and the message does not name the line. As with empty input, throw
                // null is reached only if fail returns.
                StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("Invalid SDP line");
                CoroutineUtils.fail(messageBuilder.toString());
                throw null;
            }
        }

    }

    /**
     * Compares the media sections first and then every session field; strings use a null-aware
     * equals and other values ObjectsUtil.equal. The class is final, so instanceof also rules out
     * subclasses, and a null argument returns false.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SessionDescription2)) {
            return false;
        }
        return ObjectsUtil.equal(mediaDescriptions, ((SessionDescription2)other).mediaDescriptions) && ObjectsUtil.equal(version, ((SessionDescription2)other).version) && ObjectsUtil.equal(originInfo, ((SessionDescription2)other).originInfo) && (sessionName == null ? ((SessionDescription2)other).sessionName == null : sessionName.equals(((SessionDescription2)other).sessionName)) && (information == null ? ((SessionDescription2)other).information == null : information.equals(((SessionDescription2)other).information)) && (uri == null ? ((SessionDescription2)other).uri == null : uri.equals(((SessionDescription2)other).uri)) && (email == null ? ((SessionDescription2)other).email == null : email.equals(((SessionDescription2)other).email)) && (phone == null ? ((SessionDescription2)other).phone == null : phone.equals(((SessionDescription2)other).phone)) && (timeZone == null ? ((SessionDescription2)other).timeZone == null : timeZone.equals(((SessionDescription2)other).timeZone)) && (repeatTimes == null ? ((SessionDescription2)other).repeatTimes == null : repeatTimes.equals(((SessionDescription2)other).repeatTimes)) && ObjectsUtil.equal(timing, ((SessionDescription2)other).timing) && ObjectsUtil.equal(connection, ((SessionDescription2)other).connection) && ObjectsUtil.equal(bandwidths, ((SessionDescription2)other).bandwidths) && ObjectsUtil.equal(ssrcs, ((SessionDescription2)other).ssrcs) && ObjectsUtil.equal(ssrcGroups, ((SessionDescription2)other).ssrcGroups) && (control == null ? ((SessionDescription2)other).control == null : control.equals(((SessionDescription2)other).control)) && ObjectsUtil.equal(bundleGroup, ((SessionDescription2)other).bundleGroup) && ObjectsUtil.equal(rtpMaps, ((SessionDescription2)other).rtpMaps) && ObjectsUtil.equal(fmtps, ((SessionDescription2)other).fmtps) && ObjectsUtil.equal(rtcpFeedbacks, ((SessionDescription2)other).rtcpFeedbacks) && (rtcpMux == null ? ((SessionDescription2)other).rtcpMux == null : rtcpMux.equals(((SessionDescription2)other).rtcpMux)) && ObjectsUtil.equal(extmaps, ((SessionDescription2)other).extmaps) && (setup == null ? ((SessionDescription2)other).setup == null : setup.equals(((SessionDescription2)other).setup)) && (connectionType == null ? ((SessionDescription2)other).connectionType == null : connectionType.equals(((SessionDescription2)other).connectionType)) && ObjectsUtil.equal(ptime, ((SessionDescription2)other).ptime) && ObjectsUtil.equal(maxPtime, ((SessionDescription2)other).maxPtime) && (rawAttribute == null ? ((SessionDescription2)other).rawAttribute == null : rawAttribute.equals(((SessionDescription2)other).rawAttribute)) && (mediaGroup == null ? ((SessionDescription2)other).mediaGroup == null : mediaGroup.equals(((SessionDescription2)other).mediaGroup)) && (iceUfrag == null ? ((SessionDescription2)other).iceUfrag == null : iceUfrag.equals(((SessionDescription2)other).iceUfrag)) && (icePwd == null ? ((SessionDescription2)other).icePwd == null : icePwd.equals(((SessionDescription2)other).icePwd)) && ObjectsUtil.equal(iceOptionsAttr, ((SessionDescription2)other).iceOptionsAttr) && ObjectsUtil.equal(candidates, ((SessionDescription2)other).candidates) && (candidateHint == null ? ((SessionDescription2)other).candidateHint == null : candidateHint.equals(((SessionDescription2)other).candidateHint)) && (remoteCandidates == null ? ((SessionDescription2)other).remoteCandidates == null : remoteCandidates.equals(((SessionDescription2)other).remoteCandidates)) && (iceOptions == null ? ((SessionDescription2)other).iceOptions == null : iceOptions.equals(((SessionDescription2)other).iceOptions)) && ObjectsUtil.equal(cryptos, ((SessionDescription2)other).cryptos) && ObjectsUtil.equal(msids, ((SessionDescription2)other).msids) && ObjectsUtil.equal(mid, ((SessionDescription2)other).mid) && ObjectsUtil.equal(rids, ((SessionDescription2)other).rids) && (msidSemantic == null ? ((SessionDescription2)other).msidSemantic == null : msidSemantic.equals(((SessionDescription2)other).msidSemantic)) && (rtcpSsrc == null ? ((SessionDescription2)other).rtcpSsrc == null : rtcpSsrc.equals(((SessionDescription2)other).rtcpSsrc)) && ObjectsUtil.equal(sctpMap, ((SessionDescription2)other).sctpMap) && (googleFlag == null ? ((SessionDescription2)other).googleFlag == null : googleFlag.equals(((SessionDescription2)other).googleFlag)) && ObjectsUtil.equal(sctpMaps, ((SessionDescription2)other).sctpMaps) && ObjectsUtil.equal(imageAttrs, ((SessionDescription2)other).imageAttrs) && ObjectsUtil.equal(simulcast, ((SessionDescription2)other).simulcast) && (framerate == null ? ((SessionDescription2)other).framerate == null : framerate.equals(((SessionDescription2)other).framerate)) && ObjectsUtil.equal(rtcpFb, ((SessionDescription2)other).rtcpFb) && ObjectsUtil.equal(rtcpReducedSize, ((SessionDescription2)other).rtcpReducedSize) && (mediaDirection == null ? ((SessionDescription2)other).mediaDirection == null : mediaDirection.equals(((SessionDescription2)other).mediaDirection)) && (label == null ? ((SessionDescription2)other).label == null : label.equals(((SessionDescription2)other).label)) && ObjectsUtil.equal(sctpPort, ((SessionDescription2)other).sctpPort) && ObjectsUtil.equal(maxMessageSize, ((SessionDescription2)other).maxMessageSize) && ObjectsUtil.equal(rtcpRefClocks, ((SessionDescription2)other).rtcpRefClocks) && ObjectsUtil.equal(mediaClock, ((SessionDescription2)other).mediaClock) && (keywords == null ? ((SessionDescription2)other).keywords == null : keywords.equals(((SessionDescription2)other).keywords)) && (contentName == null ? ((SessionDescription2)other).contentName == null : contentName.equals(((SessionDescription2)other).contentName)) && (extra1 == null ? ((SessionDescription2)other).extra1 == null : extra1.equals(((SessionDescription2)other).extra1)) && (extra2 == null ? ((SessionDescription2)other).extra2 == null : extra2.equals(((SessionDescription2)other).extra2)) && (extra3 == null ? ((SessionDescription2)other).extra3 == null : extra3.equals(((SessionDescription2)other).extra3)) && ObjectsUtil.equal(ssrcGroupsExtra, ((SessionDescription2)other).ssrcGroupsExtra) && ObjectsUtil.equal(unknownAttributes, ((SessionDescription2)other).unknownAttributes);
    }

    /**
     * Folds the fields into result one by one in a fixed order. For Version, Ptime, MaxPtime,
     * Framerate, SctpPort and MaxMessageSize only the wrapped long is hashed, and for SctpMap and
     * MediaClock only their value field, so wrappers holding equal values contribute equally.
     */
    @Override
    public final int hashCode() {
        int result = (version != null ? Long.hashCode(version.value) : 0) * 31;
        result = (result + (originInfo != null ? originInfo.hashCode() : 0)) * 31;
        result = (result + (sessionName != null ? sessionName.hashCode() : 0)) * 31;
        result = (result + (information != null ? information.hashCode() : 0)) * 31;
        result = (result + (uri != null ? uri.hashCode() : 0)) * 31;
        result = (result + (email != null ? email.hashCode() : 0)) * 31;
        result = (result + (phone != null ? phone.hashCode() : 0)) * 31;
        result = (result + (timeZone != null ? timeZone.hashCode() : 0)) * 31;
        result = (result + (repeatTimes != null ? repeatTimes.hashCode() : 0)) * 31;
        result = (result + (timing != null ? timing.hashCode() : 0)) * 31;
        result = (result + (connection != null ? connection.hashCode() : 0)) * 31;
        // List fields are folded through HashUtil.hashCombine with the running result and a
        // multiplier; changing the order or multipliers changes hash values but not equality.
        result = HashUtil.hashCombine(bandwidths, result, 961);
        result = HashUtil.hashCombine(ssrcs, result, 31);
        result = HashUtil.hashCombine(ssrcGroups, result, 31);
        result = (result + (control != null ? control.hashCode() : 0)) * 31;
        result = (result + (bundleGroup != null ? bundleGroup.hashCode() : 0)) * 31;
        result = HashUtil.hashCombine(rtpMaps, result, 31);
        result = HashUtil.hashCombine(fmtps, result, 31);
        result = HashUtil.hashCombine(rtcpFeedbacks, result, 31);
        result = (result + (rtcpMux != null ? rtcpMux.hashCode() : 0)) * 31;
        result = HashUtil.hashCombine(extmaps, result, 31);
        result = (result + (setup != null ? setup.hashCode() : 0)) * 31;
        result = (result + (connectionType != null ? connectionType.hashCode() : 0)) * 29791;
        result = (result + (ptime != null ? Long.hashCode(ptime.value) : 0)) * 31;
        result = (result + (maxPtime != null ? Long.hashCode(maxPtime.value) : 0)) * 31;
        result = (result + (rawAttribute != null ? rawAttribute.hashCode() : 0)) * 31;
        result = (result + (mediaGroup != null ? mediaGroup.hashCode() : 0)) * 31;
        result = (result + (iceUfrag != null ? iceUfrag.hashCode() : 0)) * 31;
        result = (result + (icePwd != null ? icePwd.hashCode() : 0)) * 31;
        result = (result + (iceOptionsAttr != null ? iceOptionsAttr.hashCode() : 0)) * 31;
        result = HashUtil.hashCombine(candidates, result, 31);
        result = (result + (candidateHint != null ? candidateHint.hashCode() : 0)) * 31;
        result = (result + (remoteCandidates != null ? remoteCandidates.hashCode() : 0)) * 31;
        result = (result + (iceOptions != null ? iceOptions.hashCode() : 0)) * 31;
        result = HashUtil.hashCombine(cryptos, result, 31);
        result = HashUtil.hashCombine(msids, result, 31);
        result = (result + (mid != null ? mid.hashCode() : 0)) * 31;
        result = HashUtil.hashCombine(rids, result, 31);
        result = (result + (msidSemantic != null ? msidSemantic.hashCode() : 0)) * 31;
        result = (result + (rtcpSsrc != null ? rtcpSsrc.hashCode() : 0)) * 31;
        result = (result + (sctpMap != null ? sctpMap.value.hashCode() : 0)) * 31;
        result = (result + (googleFlag != null ? googleFlag.hashCode() : 0)) * 31;
        result = HashUtil.hashCombine(sctpMaps, result, 31);
        result = HashUtil.hashCombine(imageAttrs, result, 31);
        result = (result + (simulcast != null ? simulcast.hashCode() : 0)) * 31;
        result = (result + (framerate != null ? framerate.hashCode() : 0)) * 31;
        result = (result + (rtcpFb != null ? Long.hashCode(rtcpFb.value) : 0)) * 31;
        result = (result + (rtcpReducedSize != null ? rtcpReducedSize.hashCode() : 0)) * 31;
        result = (result + (mediaDirection != null ? mediaDirection.hashCode() : 0)) * 31;
        result = (result + (label != null ? label.hashCode() : 0)) * 31;
        result = (result + (sctpPort != null ? Long.hashCode(sctpPort.value) : 0)) * 31;
        result = (result + (maxMessageSize != null ? Long.hashCode(maxMessageSize.value) : 0)) * 31;
        result = HashUtil.hashCombine(rtcpRefClocks, result, 31);
        result = (result + (mediaClock != null ? mediaClock.value.hashCode() : 0)) * 31;
        result = (result + (keywords != null ? keywords.hashCode() : 0)) * 31;
        result = (result + (contentName != null ? contentName.hashCode() : 0)) * 31;
        result = (result + (extra1 != null ? extra1.hashCode() : 0)) * 31;
        result = (result + (extra2 != null ? extra2.hashCode() : 0)) * 31;
        result = (result + (extra3 != null ? extra3.hashCode() : 0)) * 31;
        result = (result + (ssrcGroupsExtra != null ? ssrcGroupsExtra.hashCode() : 0)) * 31;
        result = HashUtil.hashCombine(unknownAttributes, result, 31);
        // The media sections' list hash is added last with no further multiplier, so two
        // descriptions that differ only in their sections still get different inputs to the sum.
        return mediaDescriptions.hashCode() + result;
    }

    /**
     * Builds the text from the current field values rather than the original input, in this
     * method's fixed order: input with a=ice-pwd before a=ice-ufrag comes out with ice-ufrag
     * first. Null fields and empty lists produce no lines.
     */
    public final String toSdp() {
        List parts = new ArrayList();

        Object version = this.version;
        if (version != null) {
            SdpPattern pattern = SdpAttributes.versionPattern;
            // The version field is non-null after construction unless a caller sets it to null, so
            // output normally starts with a v= line.
            parts.add("v=" + ((Version)version).value);
        }
        Origin originInfo = this.originInfo;
        if (originInfo != null) {
            // The Origin is turned back into text by formatOrigin rather than by concatenation
            // here.
            parts.add("o=" + SdpAttributes.formatOrigin(originInfo));
        }

        String sessionName = this.sessionName;
        if (sessionName != null) {
            SdpPattern pattern = SdpAttributes.versionPattern;
            parts.add("s=" + sessionName);
        }

        String information = this.information;
        if (information != null) {
            SdpPattern pattern = SdpAttributes.versionPattern;
            parts.add("i=" + information);
        }

        String uri = this.uri;
        if (uri != null) {
            SdpPattern pattern = SdpAttributes.versionPattern;
            parts.add("u=" + uri);
        }

        String email = this.email;
        if (email != null) {
            SdpPattern pattern = SdpAttributes.versionPattern;
            parts.add("e=" + email);
        }

        String phone = this.phone;
        if (phone != null) {
            SdpPattern pattern = SdpAttributes.versionPattern;
            parts.add("p=" + phone);
        }

        String zone = this.timeZone;
        if (zone != null) {
            SdpPattern pattern = SdpAttributes.versionPattern;
            parts.add("z=" + zone);
        }

        String repeat = this.repeatTimes;
        if (repeat != null) {
            SdpPattern pattern = SdpAttributes.versionPattern;
            parts.add("r=" + repeat);
        }

        Object mediaType = this.timing;
        if (mediaType != null) {
            SdpPattern pattern = SdpAttributes.versionPattern;
            // Start and stop times are joined by one space, so Timing(0, 0) gives "t=0 0".
            parts.add("t=" + ((Timing)mediaType).startTime + " " + ((Timing)mediaType).stopTime);
        }

        Object mediaPort = this.connection;
        if (mediaPort!=null) {
            // Connection text comes from formatConnection, the counterpart of the c= parse step.
            parts.add("c=" + SdpAttributes.formatConnection(((Connection)mediaPort)));
        }

        // Each bandwidth becomes type, colon, value, so type "AS" and value "30" give "b=AS:30".
        for (Object item : bandwidths) {

            SdpPattern pattern = SdpAttributes.versionPattern;
            parts.add("b=" + ((Bandwidth)item).type + ":" + ((Bandwidth)item).value);
        }

        for (Object item : ssrcs) {
            parts.add("a=" + SdpAttributes.formatSsrc((SsrcAttribute)item));
        }

        // The ssrcGroups list holds FmtpConfig entries, so it is written through formatFmtpConfig.
        for (Object item : ssrcGroups) {
            parts.add("a=" + SdpAttributes.formatFmtpConfig((FmtpConfig)item));
        }

        String control = this.control;
        if (control != null) {
            SdpPattern pattern = SdpAttributes.versionPattern;
            parts.add("a=control:" + control);
        }

        Object bundleGroup = this.bundleGroup;
        if (bundleGroup != null) {
            parts.add("a=" + SdpAttributes.formatBundleGroup((BundleGroup) bundleGroup));
        }

        for (Object item : rtpMaps) {
            parts.add("a=" + SdpAttributes.formatRtpMap((RtpMap) item));
        }

        for (Object item : fmtps) {
            parts.add("a=" + SdpAttributes.formatFmtp((Fmtp) item));
        }

        for (Object item : rtcpFeedbacks) {
            parts.add("a=" + SdpAttributes.formatRtcpFeedback((RtcpFeedback) item));
        }

        String rtcpMux = this.rtcpMux;
        if (rtcpMux != null) {
            SdpPattern pattern = SdpAttributes.versionPattern;
            // Written after a bare "a=", so the stored text must already hold the attribute name
            // for the output to parse back the same way.
            parts.add("a=" + rtcpMux);
        }

        for (Object item : extmaps) {
            parts.add("a=" + SdpAttributes.formatExtmap((Extmap) item));
        }

        String setup = this.setup;
        if (setup != null) {
            SdpPattern pattern = SdpAttributes.versionPattern;
            parts.add("a=setup:" + setup);
    }

    String connType = this.connectionType;
    if (connType != null) {
        SdpPattern pattern = SdpAttributes.versionPattern;
         parts.add("a=connection:" + connType);
       }

       Ptime ptime = this.ptime;
       if (ptime != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=ptime:" + ptime.value);
       }

       MaxPtime maxPtime = this.maxPtime;
       if (maxPtime != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=maxptime:" + maxPtime.value);
       }

       String raw = this.rawAttribute;
       if (raw != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=" + raw);
       }

       String group = this.mediaGroup;
       if (group != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=" + group);
       }

       String ufrag = this.iceUfrag;
       if (ufrag != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=ice-ufrag:" + ufrag);
       }

       String pwd = this.icePwd;
       if (pwd != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=ice-pwd:" + pwd);
       }

       IceOptions iceOpt = this.iceOptionsAttr;
       if (iceOpt != null) {
          // The object form of ICE options is written through formatIceOptions, while the plain
          // iceOptions string below gets an "a=ice-options:" prefix.
          parts.add("a=" + SdpAttributes.formatIceOptions(iceOpt));
       }

       for (Object item : candidates) {
          parts.add("a=" + SdpAttributes.formatCandidate((Candidate) item));
       }

       String candidateHint = this.candidateHint;
       if (candidateHint != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=" + candidateHint);
       }

       String remoteCands = this.remoteCandidates;
       if (remoteCands != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=remote-candidates:" + remoteCands);
       }

       String iceOptions = this.iceOptions;
       if (iceOptions != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=ice-options:" + iceOptions);
       }

       for (Object crypto : cryptos) {
          parts.add("a=" + SdpAttributes.formatCrypto((Crypto) crypto));
       }

       for (Object msid : msids) {
          parts.add("a=" + SdpAttributes.formatMsid((Msid) msid));
       }

       MidAttribute mid = this.mid;
       if (mid != null) {
          // The session MidAttribute comes from midGroupPattern and is written through
          // formatMidGroup.
          parts.add("a=" + SdpAttributes.formatMidGroup(mid));
       }

       for (Object rid : rids) {
          parts.add("a=" + SdpAttributes.formatRid((Rid) rid));
       }

       String msidSem = this.msidSemantic;
       if (msidSem != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=" + msidSem);
       }

       String rtcpSsrcStr = this.rtcpSsrc;
       if (rtcpSsrcStr != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=" + rtcpSsrcStr);
       }

       SctpMap sctpMap = this.sctpMap;
       if (sctpMap != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=sctpmap:" + sctpMap.value);
       }

       String googleFlag = this.googleFlag;
       if (googleFlag != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=x-google-flag:" + googleFlag);
       }

       for (Object sctp : sctpMaps) {
          parts.add("a=" + SdpAttributes.formatSctpMap((SctpMapEntry) sctp));
       }

       for (Object img : imageAttrs) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=imageattr:" + ((ImageAttr)img).value);
       }

       Simulcast simulcast = this.simulcast;
       if (simulcast != null) {
          parts.add("a=" + SdpAttributes.formatSimulcast(simulcast));
       }

       String simulcastRaw = this.framerate;
       if (simulcastRaw != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          // The framerate string field is written with an "a=simulcast:" prefix, matching where
          // the parse step stored text from framerateStringPattern.
          parts.add("a=simulcast:" + simulcastRaw);
       }

       Framerate frameRate = this.rtcpFb;
       if (frameRate != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          // The rtcpFb field holds a Framerate, so its value is written with an "a=framerate:"
          // prefix.
          parts.add("a=framerate:" + frameRate.value);
       }

       RtcpReducedSize rtcpReduced = this.rtcpReducedSize;
       if (rtcpReduced != null) {
          parts.add("a=" + SdpAttributes.formatRtcpReducedSize(rtcpReduced));
       }

       String mediaDir = this.mediaDirection;
       if (mediaDir != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=" + mediaDir);
       }

       String label = this.label;
       if (label != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=label:" + label);
       }

       SctpPort sctpPort = this.sctpPort;
       if (sctpPort != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=sctp-port:" + sctpPort.value);
       }

       MaxMessageSize maxMsgSize = this.maxMessageSize;
       if (maxMsgSize != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=max-message-size:" + maxMsgSize.value);
       }

       for (Object ref : rtcpRefClocks) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=ts-refclk:" + ((RtcpRefClock)ref).value);
       }

       MediaClock mediaClock = this.mediaClock;
       if (mediaClock != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=mediaclk:" + mediaClock.value);
       }

       String keywords = this.keywords;
       if (keywords != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=keywds:" + keywords);
       }

       String content = this.contentName;
       if (content != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=content:" + content);
       }

       String extra1 = this.extra1;
       if (extra1 != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=" + extra1);
       }

       String extra2 = this.extra2;
       if (extra2 != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=" + extra2);
       }

       String extra3 = this.extra3;
       if (extra3 != null) {
          SdpPattern pattern = SdpAttributes.versionPattern;
          parts.add("a=" + extra3);
       }

       Object ssrcGroups = this.ssrcGroupsExtra;
       if (ssrcGroups != null) {
          parts.add("a=" + SdpAttributes.formatSsrcGroupsExtra((SsrcGroupsExtra)ssrcGroups));
       }


        // Unknown attributes come after every known session attribute and before the first m=
        // line, whatever their original position.
        for (Object element : unknownAttributes) {
            SdpPattern pattern = SdpAttributes.versionPattern;
            parts.add("a=" + ((UnknownAttribute)element).value);
         }

        // Each section opens with its m= line from the MediaLine fields joined by single spaces:
        // type "audio", port 9, protocol "RTP/AVP" and format "0" give "m=audio 9 RTP/AVP 0".
        for (Object section : mediaDescriptions) {
           SdpPattern pattern = SdpAttributes.versionPattern;
           Object mediaLine = ((MediaSection)section).mediaLine;
           parts.add("m=" + ((MediaLine)mediaLine).mediaType + " " + ((MediaLine)mediaLine).port + " " + ((MediaLine)mediaLine).protocol + " " + ((MediaLine)mediaLine).format);
            // Session-type fields captured after this section's m= line are written right after
            // it, in the same order used for the session block.
            Object VersionSection = ((MediaSection)section).version;
         if (VersionSection != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
            parts.add("v=" + ((Version) VersionSection).value);
         }

            Object originSection = ((MediaSection)section).origin;
          if (originSection != null) {
             parts.add("o=" + SdpAttributes.formatOrigin((Origin)originSection));
          }

            Object sessionNameSection = ((MediaSection)section).sessionName;
          if (sessionNameSection != null) {
             SdpPattern pattern1 = SdpAttributes.versionPattern;
             parts.add("s=" + sessionNameSection);
          }

            String infoSection = ((MediaSection)section).information;
          if (infoSection != null) {
             SdpPattern pattern1 = SdpAttributes.versionPattern;
             parts.add("i=" + infoSection);
          }

            String uriSection = ((MediaSection)section).uri;
          if (uriSection != null) {
             SdpPattern pattern1 = SdpAttributes.versionPattern;
             parts.add("u=" + uriSection);
          }

            String emailSection = ((MediaSection)section).email;
          if (emailSection != null) {
             SdpPattern pattern1 = SdpAttributes.versionPattern;
             parts.add("e=" + emailSection);
          }

            String phoneSection = ((MediaSection)section).phone;
          if (phoneSection != null) {
             SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("p=" + phoneSection);
         }

            String zoneSection = ((MediaSection)section).timeZone;
          if (zoneSection != null) {
             SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("z=" + zoneSection);
         }

            String repeatSection = ((MediaSection)section).repeatTimes;
         if (repeatSection != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("r=" + repeatSection);
         }

            Timing timingSection = ((MediaSection)section).timing;
         if (timingSection != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("t=" + timingSection.startTime + " " + timingSection.stopTime);
         }

            // A section-level connection is written here, after that section's m= line, so it
            // reparses into the same section.
            Connection connectionSection = ((MediaSection)section).connection;
         if (connectionSection != null) {
              parts.add("c=" + SdpAttributes.formatConnection(connectionSection));
         }

            ArrayList bandwidthSection = ((MediaSection)section).bandwidths;
         Iterator bandwidthIterator = bandwidthSection.iterator();

         while(bandwidthIterator.hasNext()) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
            Object bandwidth = bandwidthIterator.next();
            parts.add("b=" + ((Bandwidth)bandwidth).type + ":" + ((Bandwidth)bandwidth).value);
         }

            Iterator ssrcSection = ((MediaSection)section).ssrcs.iterator();

         while(ssrcSection.hasNext()) {
            Object ssrcElement = ssrcSection.next();
            parts.add("a=" + SdpAttributes.formatSsrc((SsrcAttribute)ssrcElement));
         }

            // Section FmtpConfig entries live in fmtpConfigs and are written through
            // formatFmtpConfig, just as the session list is.
            Iterator fmtpSection = ((MediaSection)section).fmtpConfigs.iterator();

         while(fmtpSection.hasNext()) {
            Object fmtpConfig = fmtpSection.next();
            parts.add("a=" + SdpAttributes.formatFmtpConfig((FmtpConfig)fmtpConfig));
         }

          String controlMedia = ((MediaSection)section).control;
         if (controlMedia != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=control:" + controlMedia);
         }

            Object bundleMediaSection = ((MediaSection)section).bundleGroup;
          if (bundleMediaSection != null) {
              parts.add("a=" + SdpAttributes.formatBundleGroup((BundleGroup)bundleMediaSection));
         }

            Iterator rtpMapsSection = ((MediaSection)section).rtpMaps.iterator();

         while(rtpMapsSection.hasNext()) {
            Object rtpMap = rtpMapsSection.next();
              parts.add("a=" + SdpAttributes.formatRtpMap((RtpMap)rtpMap));
         }

            Iterator fmtpsSection = ((MediaSection)section).fmtps.iterator();

         while(fmtpsSection.hasNext()) {
            Object fmtp = fmtpsSection.next();
              parts.add("a=" + SdpAttributes.formatFmtp((Fmtp)fmtp));
         }

            Iterator rtcpFeedbacksSection = ((MediaSection)section).rtcpFeedbacks.iterator();

         while(rtcpFeedbacksSection.hasNext()) {
            Object rtcpFeedback = rtcpFeedbacksSection.next();
              parts.add("a=" + SdpAttributes.formatRtcpFeedback((RtcpFeedback)rtcpFeedback));
         }

            String rtcpMuxSection = ((MediaSection)section).rtcpMux;
         if (rtcpMuxSection != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
            parts.add("a=" + rtcpMuxSection);
         }

            Iterator extmapsSection = ((MediaSection)section).extmaps.iterator();

         while(extmapsSection.hasNext()) {
            Object extmap = extmapsSection.next();
              parts.add("a=" + SdpAttributes.formatExtmap((Extmap)extmap));
         }

            String setupSection = ((MediaSection)section).setup;
         if (setupSection != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=setup:" + setupSection);
         }

            String connectTypeMedia = ((MediaSection)section).connectionType;
         if (connectTypeMedia != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=connection:" + connectTypeMedia);
         }

            // The plain mid string is written with an "a=mid:" prefix; the MidAttribute from
            // midGroupPattern is written separately further down.
            String midMedia = ((MediaSection)section).mid;
         if (midMedia != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=mid:" + midMedia);
         }

            // The single msid string is written with an "a=msid:" prefix; list entries from
            // msidEntryPattern follow through formatMsid.
            String msidMedia = ((MediaSection)section).msid;
         if (msidMedia != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=msid:" + msidMedia);
         }

            Object ptimeMedia = ((MediaSection)section).ptime;
         if (ptimeMedia != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=ptime:" + ((Ptime)ptimeMedia).value);
         }

            Object maxPtimeMedia = ((MediaSection)section).maxPtime;
         if (maxPtimeMedia != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=maxptime:" + ((MaxPtime)maxPtimeMedia).value);
         }

            String rawAttributeMedia = ((MediaSection)section).rawAttribute;
         if (rawAttributeMedia != null) {
              parts.add("a=" + rawAttributeMedia);
         }

            String mediaGroupMedia = ((MediaSection)section).mediaGroup;
         if (mediaGroupMedia != null) {
              parts.add("a=" + mediaGroupMedia);
         }

            String iceUfragMedia = ((MediaSection)section).iceUfrag;
         if (iceUfragMedia != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
            parts.add("a=ice-ufrag:" + iceUfragMedia);
         }

            String icePwdMedia = ((MediaSection)section).icePwd;
         if (icePwdMedia != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=ice-pwd:" + icePwdMedia);
         }

            Object iceOptionsAttrMedia = ((MediaSection)section).iceOptionsAttr;
         if (iceOptionsAttrMedia != null) {
              parts.add("a=" + SdpAttributes.formatIceOptions((IceOptions)iceOptionsAttrMedia));
         }

            Iterator candidatesMedia = ((MediaSection)section).candidates.iterator();

         while(candidatesMedia.hasNext()) {
            Object candidate = candidatesMedia.next();
              parts.add("a=" + SdpAttributes.formatCandidate((Candidate)candidate));
         }

            String candidateHintMedia = ((MediaSection)section).candidateHint;
         if (candidateHintMedia != null) {
              parts.add("a=" + candidateHintMedia);
         }

            String remoteCandidatesMedia = ((MediaSection)section).remoteCandidates;
         if (remoteCandidatesMedia != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=remote-candidates:" + remoteCandidatesMedia);
         }

            String iceOptionsMedia = ((MediaSection)section).iceOptions;
         if (iceOptionsMedia != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=ice-options:" + iceOptionsMedia);
         }

            Iterator cryptosMedia = ((MediaSection)section).cryptos.iterator();

         while(cryptosMedia.hasNext()) {
            Object crypto = cryptosMedia.next();
              parts.add("a=" + SdpAttributes.formatCrypto((Crypto)crypto));
         }

            Iterator msidsMedia = ((MediaSection)section).msids.iterator();

         while(msidsMedia.hasNext()) {
            Object msid = msidsMedia.next();
              parts.add("a=" + SdpAttributes.formatMsid((Msid)msid));
         }

            // The midGroup field holds the MidAttribute matched by midGroupPattern and is written
            // through formatMidGroup.
            MidAttribute midAttribute = ((MediaSection)section).midGroup;
         if (midAttribute != null) {
              parts.add("a=" + SdpAttributes.formatMidGroup(midAttribute));
         }

            Iterator ridsMedia = ((MediaSection)section).rids.iterator();

         while(ridsMedia.hasNext()) {
            Object rid = ridsMedia.next();
              parts.add("a=" + SdpAttributes.formatRid((Rid)rid));
         }

            String msidSemanticMedia = ((MediaSection)section).msidSemantic;
         if (msidSemanticMedia != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=" + msidSemanticMedia);
         }

            String rtcpSsrcMedia = ((MediaSection)section).rtcpSsrc;
         if (rtcpSsrcMedia != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=" + rtcpSsrcMedia);
         }

            Object sctpMapMedia = ((MediaSection)section).sctpMap;
         if (sctpMapMedia != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=sctpmap:" + ((SctpMap)sctpMapMedia).value);
         }

            String googleFlagMedia = ((MediaSection)section).googleFlag;
         if (googleFlagMedia != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=x-google-flag:" + googleFlagMedia);
         }

            Iterator sctpMapsMedia = ((MediaSection)section).sctpMaps.iterator();

         while(sctpMapsMedia.hasNext()) {
            Object sctpMapEntry = sctpMapsMedia.next();
              parts.add("a=" + SdpAttributes.formatSctpMap((SctpMapEntry)sctpMapEntry));
         }

            Iterator imageAttrsMedia = ((MediaSection)section).imageAttrs.iterator();

         while(imageAttrsMedia.hasNext()) {
            Object imageAttr = imageAttrsMedia.next();
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=imageattr:" + ((ImageAttr)imageAttr).value);
         }

            Object simulcastMedia = ((MediaSection)section).simulcast;
         if (simulcastMedia != null) {
              parts.add("a=" + SdpAttributes.formatSimulcast((Simulcast)simulcastMedia));
         }

            // simulcastString holds text from framerateStringPattern and is written with an
            // "a=simulcast:" prefix.
            String simulcastRawMedia = ((MediaSection)section).simulcastString;
         if (simulcastRawMedia != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=simulcast:" + simulcastRawMedia);
         }

            // The section framerate field holds the Framerate from parseFramerate and is written
            // with an "a=framerate:" prefix.
            Object framerateMedia = ((MediaSection)section).framerate;
         if (framerateMedia != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=framerate:" + ((Framerate)framerateMedia).value);
         }

            Object rtcpReducedMedia = ((MediaSection)section).rtcpReducedSize;
         if (rtcpReducedMedia != null) {
              parts.add("a=" + SdpAttributes.formatRtcpReducedSize((RtcpReducedSize)rtcpReducedMedia));
         }

            String mediaDirMedia = ((MediaSection)section).mediaDirection;
         if (mediaDirMedia != null) {
              parts.add("a=" + mediaDirMedia);
         }

            String labelMedia = ((MediaSection)section).label;
         if (labelMedia != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=label:" + labelMedia);
         }

            Object sctpPortMedia = ((MediaSection)section).sctpPort;
         if (sctpPortMedia != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=sctp-port:" + ((SctpPort)sctpPortMedia).value);
         }

            Object maxMsgSizeMedia = ((MediaSection)section).maxMessageSize;
         if (maxMsgSizeMedia != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=max-message-size:" + ((MaxMessageSize)maxMsgSizeMedia).value);
         }

            Iterator refsMedia = ((MediaSection)section).rtcpRefClocks.iterator();

         while(refsMedia.hasNext()) {
            Object ref = refsMedia.next();
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=ts-refclk:" + ((RtcpRefClock)ref).value);
         }

            Object mediaClockMedia = ((MediaSection)section).mediaClock;
         if (mediaClockMedia != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=mediaclk:" + ((MediaClock)mediaClockMedia).value);
         }

            String keywordsMedia = ((MediaSection)section).keywords;
         if (keywordsMedia != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=keywds:" + keywordsMedia);
         }

            String contentMedia = ((MediaSection)section).contentName;
         if (contentMedia != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=content:" + contentMedia);
         }

            String extra1Media = ((MediaSection)section).extra1;
         if (extra1Media != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=" + extra1Media);
         }

            String extra2Media = ((MediaSection)section).extra2;
         if (extra2Media != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=" + extra2Media);
         }

            String extra3Media = ((MediaSection)section).extra3;
         if (extra3Media != null) {
            SdpPattern pattern1 = SdpAttributes.versionPattern;
              parts.add("a=" + extra3Media);
         }

            Object ssrcGroupsMedia = ((MediaSection)section).ssrcGroupsExtra;
         if (ssrcGroupsMedia != null) {
              parts.add("a=" + SdpAttributes.formatSsrcGroupsExtra((SsrcGroupsExtra)ssrcGroupsMedia));
         }

            // Unknown attributes close each section, after all of its known attributes and before
            // the next m= line.
            Iterator unknownAttrsMedia = ((MediaSection)section).unknownAttributes.iterator();

          while(unknownAttrsMedia.hasNext()) {
              SdpPattern pattern1 = SdpAttributes.versionPattern;
              Object unknownAttr = unknownAttrsMedia.next();
              parts.add("a=" + ((UnknownAttribute)unknownAttr).value);
          }
       }

       // All collected lines are joined with CRLF by CollectionUtil.joinToString, so the output
       // uses the same line break that the constructor splits on.
       return CollectionUtil.joinToString(parts, "\r\n", null, "\r\n", null, 58);
   }


}
