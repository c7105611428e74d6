/*
 * A plain mutable record of a byte count, packet count, start and end times, an active flag, a
 * retry count and an address, with no behavior.
 */
package unnamed;

public final class ConnectionStats {
    public long bytesSent;
    public int packetCount;
    public long startTime;
    public long endTime;
    public boolean isActive;
    public int retryCount;
    public String address;
}
