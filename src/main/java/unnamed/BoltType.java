package unnamed;

/** Kind of a data-channel RPC message named in its `_bolt` header. */
public enum BoltType {
    REQUEST,
    RESPONSE
}
