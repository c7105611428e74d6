package unnamed;

import java.util.LinkedHashSet;

/**
 * The participants a callback is handed to: directEntries get it at once, in insertion order;
 * mainThreadEntries get it on the main dispatcher, one launched job each.
 */
public final class ParticipantDispatchSet {
    public final LinkedHashSet directEntries = new LinkedHashSet();
    public final LinkedHashSet mainThreadEntries = new LinkedHashSet();
}
