package unnamed;

/** The `_bolt` header of a data-channel message: request id, type, version and send time. */
public final class BoltHeader {
    public final String requestId;
    public final BoltType type;
    public final double version;
    public final Long timestamp;

    public BoltHeader(String requestId, BoltType type, double version, Long timestamp) {
        this.requestId = requestId;
        this.type = type;
        this.version = version;
        this.timestamp = timestamp;
    }

    /** The request id, as the SFU event handler reads it. */
    public final String getId() {
        return requestId;
    }

    @Override
    public String toString() {
        return "BoltHeader(requestId=" + requestId + ", type=" + type + ", version=" + version + ", timestamp=" + timestamp + ')';
    }
}
