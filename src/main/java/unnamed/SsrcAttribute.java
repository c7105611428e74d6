package unnamed;

/** SDP a=rtpmap: payload type, codec name, clock rate and encoding parameters (channels). */
public final class SsrcAttribute extends SdpModel {
   public final long payload;
   public final String codec;
   public final Long rate;
   public final String encoding;

   public SsrcAttribute(long payload, String codec, Long rate, String encoding) {
      this.payload = payload;
      this.codec = codec;
      this.rate = rate;
      this.encoding = encoding;
   }
}
