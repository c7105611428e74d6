/*
 * Seek map for a fixed frame size that exposes that size and the data size, and converts a long
 * input linearly.
 */
package unnamed;

public final class ConstantBitrateSeekMap extends SeekMapBase implements SeekMap {
    public final int frameSize;
    public final long dataSize;

    public ConstantBitrateSeekMap(long j, long j2, int i, int i2, boolean z) {
        super(j, j2, i, i2, z);
        this.frameSize = i;
        this.dataSize = j == -1 ? -1L : j;
    }

    @Override
    public final long a(long j) {
        // Inputs below b clamp to 0. For example, j - b = 1000 and e = 128000 give 1000 * 8000000
        // / 128000 = 62500.
        return (Math.max(0L, j - this.b) * 8000000) / this.e;
    }

    @Override
    public final long d() {
        return this.dataSize;
    }

    @Override
    public final int j() {
        return this.frameSize;
    }
}
