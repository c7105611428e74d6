package unnamed;

/** SDP m= line: media type, port, protocol and format list. */
public final class MediaLine extends SdpModel {
   public final long port;
   public final String mediaType;
   public final String protocol;
   public final String format;

   public MediaLine(long port, String mediaType, String protocol, String format) {
      this.port = port;
      this.mediaType = mediaType;
      this.protocol = protocol;
      this.format = format;
   }
}
