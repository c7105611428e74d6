package unnamed;

import kotlinx.datetime.Instant;

/** A call-stats entry whose event and time its sender reads and sets (restamped when it is sent). */
public abstract class BaseMediaMessage extends EventEntry {
    public abstract CallEventType getAudioState();

    public abstract void setState(Instant state);
}
