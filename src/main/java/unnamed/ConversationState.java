package unnamed;

/** State of the live-voice session; label is the text the voice channel reports. */
public enum ConversationState {
    IDLE("IDLE"),
    INITIALIZING("INITIALIZING"),
    INITIALIZED("INITIALIZED"),
    JOINING("JOINING"),
    JOINED("JOINED"),
    LEAVING("LEAVING"),
    RELEASED("RELEASED");

    public final String label;

    ConversationState(String label) {
        this.label = label;
    }
}
