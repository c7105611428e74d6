package unnamed;

import java.util.HashMap;

/**
 * The text-processing plugin's side of activity results: repliesByRequestCode holds the replies (ProcessTextReply) of the
 * requests whose text-processing activity was started, by request code.
 */
public final class ProcessTextRequests {
    public final HashMap<Integer, ProcessTextReply> repliesByRequestCode = new HashMap<>();
}
