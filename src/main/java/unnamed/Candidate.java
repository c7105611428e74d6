/*
 * Holds one parsed ICE candidate line as immutable fields. The required parts, foundation through
 * type, are primitives and strings. The related address and port, the TCP type and the three
 * WebRTC extensions are nullable.
 */
package unnamed;

/** SDP a=candidate (RFC 8839) with the WebRTC extensions generation, network-id and network-cost. */
public final class Candidate extends SdpModel {
   public final String foundation;
   public final long component;
   public final String transport;
   public final long priority;
   public final String ip;
   public final long port;
   public final String type;
   public final String raddr;
   /**
    * Unlike component, priority and port, the boxed Long fields can hold null, so a candidate can
    * be built without these attributes.
    */
   public final Long rport;
   public final String tcptype;
   public final Long generation;
   public final Long networkId;
   public final Long networkCost;

   public Candidate(String foundation, long component, String transport, long priority, String ip, long port, String type, String raddr, Long rport, String tcptype, Long generation, Long networkId, Long networkCost) {
      this.foundation = foundation;
      this.component = component;
      this.transport = transport;
      this.priority = priority;
      this.ip = ip;
      this.port = port;
      this.type = type;
      this.raddr = raddr;
      this.rport = rport;
      this.tcptype = tcptype;
      this.generation = generation;
      this.networkId = networkId;
      this.networkCost = networkCost;
   }
}
