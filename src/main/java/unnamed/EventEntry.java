package unnamed;

/**
 * A call-stats event entry; EventEntrySerializer writes each kind with its serial name as "type".
 */
public abstract class EventEntry {
}
