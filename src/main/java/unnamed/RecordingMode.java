/*
 * Three recording modes, with ordinals 0 for NONE, 1 for RECORDER and 2 for LIVESTREAMER.
 */
package unnamed;

public enum RecordingMode {
    NONE,
    RECORDER,
    LIVESTREAMER;
}
