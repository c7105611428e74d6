/*
 * Serves RandomBase2's random methods from the java.util.Random that a subclass supplies through
 * getRandom.
 */
package unnamed;

import java.util.Random;

public abstract class RandomBase extends RandomBase2 {
    @Override
    public final int nextBits(int bitCount) {
        // Returns the top bitCount bits of one int, e.g. 0..255 for 8. The mask (-bitCount) >> 31
        // is zero when bitCount is 0, which cancels the full int that >>> 32 would otherwise
        // leave.
        return getRandom().nextInt() >>> (32 - bitCount) & (-bitCount) >> 31;
    }

    @Override
    public final void fillBytes(byte[] array) {
        getRandom().nextBytes(array);
    }

    @Override
    public final int nextInt3() {
        return getRandom().nextInt();
    }

    @Override
    public final long nextLong2() {
        return getRandom().nextLong();
    }

    public abstract Random getRandom();

    public RandomBase() {
        super(0);
    }
}
