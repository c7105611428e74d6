// Stand-in for the hooks that appcompat's drawable manager installs in its resource manager; the
// stand-in's loader tints nothing of its own, so the hooks hold nothing.
package unnamed;

public final class DrawableManagerHooks {
}
