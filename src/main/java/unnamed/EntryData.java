package unnamed;

/** Payload of a prioritised entry. */
public interface EntryData {
}
