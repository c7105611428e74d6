/*
 * Audio device value for a wired headset. Its name is fixed at construction, so any two instances
 * are equal and share one hash code.
 */
package unnamed;

public final class WiredHeadset extends AudioDeviceBase {
    public final String name;

    public WiredHeadset() {
        this.name = "Wired Headset";
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof WiredHeadset) && this.name.equals(((WiredHeadset) obj).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return HashUtil.format("WiredHeadset(name=", this.name, ")");
    }
}
