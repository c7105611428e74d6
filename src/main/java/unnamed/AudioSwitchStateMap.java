package unnamed;

/**
 * Branch tables over the audio router's state codes (0 stopped, 1 started, 2 activated). VALUES
 * gives start's branch (1: stopped, so start); STOP gives stop's branch (0: started, 1:
 * activated, 2: already stopped).
 */
public final class AudioSwitchStateMap {
    public static final int[] VALUES = {1, 2, 3};
    public static final int[] STOP = {2, 0, 1};

    private AudioSwitchStateMap() {
    }
}
