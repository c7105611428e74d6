package unnamed;

/** Direction of a media transport: it sends or it receives. */
public enum TransportDirection {
    SendOnly,
    RecvOnly
}
