package unnamed;

import java.util.Map;

/**
 * One class for several roles. As a method call from the Flutter side, target is the method name
 * and arguments the call's arguments as sent (a map of named arguments, or null).
 */
public class TransportInit {
    public Object target;
    public Object arguments;
    /** As a sent track: the track handle and the RTP sender that sends it. */
    public Object track;
    public Object sender;

    /** As a media reader's setup data (kind 21) and a playlist item's event listener (kind 3): the kind and its flag. */
    public int kind;
    public boolean flag;

    public TransportInit(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /** As a playlist item's event listener: the playlist and the item it reports for. */
    public Object playlist;
    public Object item;

    public TransportInit(Object playlist, Object item, int kind, boolean flag) {
        this(kind, flag);
        this.playlist = playlist;
        this.item = item;
    }

    public TransportInit(String method, Object arguments) {
        this.target = method;
        this.arguments = arguments;
    }

    /** The named argument, or null when there are no arguments or no such key. */
    public Object argument(String key) {
        if (arguments == null) {
            return null;
        }
        return ((Map<?, ?>) arguments).get(key);
    }

    /** As the meeting client: what it holds for each peer, by peer id. */
    public final java.util.HashMap<String, Object> peerEntries = new java.util.HashMap<>();
}
