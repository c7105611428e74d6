package unnamed;

import java.util.HashMap;

/**
 * The text-processing plugin's side of activity results: o holds the replies (ProcessTextReply) of the
 * requests whose text-processing activity was started, by request code.
 */
public final class ProcessTextRequests {
    public final HashMap<Integer, ProcessTextReply> o = new HashMap<>();
}
