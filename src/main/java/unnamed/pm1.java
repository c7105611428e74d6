package unnamed;

import java.util.HashMap;

/**
 * The text-processing plugin's side of activity results: o holds the replies (of0) of the
 * requests whose text-processing activity was started, by request code.
 */
public final class pm1 {
    public final HashMap<Integer, of0> o = new HashMap<>();
}
