/*
 * Immutable major and minor numbers plus an enabled flag, which the constructor takes last.
 */
package unnamed;

public final class FrameConfig {
    public final boolean isEnabled;
    public final int major;
    public final int minor;

    public FrameConfig(int major, int minor, boolean isEnabled) {
        this.major = major;
        this.isEnabled = isEnabled;
        this.minor = minor;
    }
}
