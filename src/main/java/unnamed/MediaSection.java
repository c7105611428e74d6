/*
 * Holds one m= section of a parsed session description as public mutable fields with no logic of
 * their own: repeatable attributes go into untyped lists, and single attributes go into one field
 * each. Nothing here checks or copies a value, so a caller that changes a list changes the section
 * itself.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One m= section of a SessionDescription2: its media line and the lines that follow it up to the
 * next m= line. The parser creates every list; the other fields stay null until a line sets them.
 */
public final class MediaSection extends SdpModel {
   public MediaLine mediaLine;
   /**
    * Every list has Object as its element type, so code that reads one must cast each entry to the
    * attribute type it expects.
    */
   public ArrayList<Object> bandwidths;
   public ArrayList<Object> ssrcs;
   public ArrayList<Object> fmtpConfigs;
   public ArrayList<Object> rtpMaps;
   public ArrayList<Object> fmtps;
   public ArrayList<Object> rtcpFeedbacks;
   public ArrayList<Object> extmaps;
   public ArrayList<Object> candidates;
   public ArrayList<Object> cryptos;
   public ArrayList<Object> msids;
   public ArrayList<Object> rids;
   public ArrayList<Object> sctpMaps;
   public ArrayList<Object> imageAttrs;
   public ArrayList<Object> rtcpRefClocks;
   public ArrayList<Object> unknownAttributes;
   public Version version;
   public Origin origin;
   public String sessionName;
   public String information;
   public String uri;
   public String email;
   public String phone;
   public String timeZone;
   public String repeatTimes;
   public Timing timing;
   public Connection connection;
   public String control;
   public BundleGroup bundleGroup;
   public String rtcpMux;
   public String setup;
   public String connectionType;
   public String mid;
   public String msid;
   public Ptime ptime;
   public MaxPtime maxPtime;
   public String rawAttribute;
   public String mediaGroup;
   public String iceUfrag;
   public String icePwd;
   /**
    * The typed iceOptionsAttr and the string iceOptions are separate fields, and setting one
    * leaves the other untouched.
    */
   public IceOptions iceOptionsAttr;
   public String candidateHint;
   public String remoteCandidates;
   public String iceOptions;
   public MidAttribute midGroup;
   public String msidSemantic;
   public String rtcpSsrc;
   public SctpMap sctpMap;
   public String googleFlag;
   /**
    * The same holds for simulcast and simulcastString: each is set on its own.
    */
   public Simulcast simulcast;
   public String simulcastString;
   public Framerate framerate;
   public RtcpReducedSize rtcpReducedSize;
   public String mediaDirection;
   public String label;
   public SctpPort sctpPort;
   public MaxMessageSize maxMessageSize;
   public MediaClock mediaClock;
   public String keywords;
   public String contentName;
   public String extra1;
   public String extra2;
   public String extra3;
   public SsrcGroupsExtra ssrcGroupsExtra;
}
