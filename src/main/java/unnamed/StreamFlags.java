package unnamed;

/**
 * One class for several roles; as a transport-stream payload reader's setup argument, the output it declares its tracks on.
 */
public class StreamFlags {
    /** As the self participant's media flags: whether audio and video were asked for. */
    public boolean audio;
    public boolean video;

    public StreamFlags() {
    }

    public StreamFlags(boolean audio, boolean video) {
        this.audio = audio;
        this.video = video;
    }
}
