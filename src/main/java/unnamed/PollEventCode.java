package unnamed;

/** The room socket's poll events, under the name the poll event handler uses. */
public final class PollEventCode {
    public static final SocketEventCode CREATE_POLL = SocketEventCode.CREATE_POLL;
    public static final SocketEventCode UPDATE_POLL = SocketEventCode.UPDATE_POLL;
    public static final SocketEventCode VOTE_POLL = SocketEventCode.VOTE_POLL;

    private PollEventCode() {
    }
}
