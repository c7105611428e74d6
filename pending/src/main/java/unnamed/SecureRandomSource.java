/*
 * Random source whose overrides, apart from boundedLong, forward to the shared
 * RandomBase2.defaultRandom or to the object its getRandom returns, so every instance draws from
 * that one generator.
 */
package unnamed;

import java.io.Serializable;

public final class SecureRandomSource extends RandomBase2 implements Serializable {
    public SecureRandomSource() {
        super(0);
    }

    @Override
    public final int nextBits(int bitCount) {
        return RandomBase2.defaultRandom.nextBits(bitCount);
    }

    @Override
    public final void fillBytes(byte[] array) {
        // A null array fails here with NullPointerException before anything is delegated.
        array.getClass();
        RandomBase2.defaultRandom.getRandom().nextBytes(array);
    }

    @Override
    public final byte[] nextBytes(byte[] array, int size) {
        // Same null check; the array the caller passed is filled and handed back.
        array.getClass();
        RandomBase2.defaultRandom.nextBytes(array, size);
        return array;
    }

    @Override
    public final int nextInt3() {
        return RandomBase2.defaultRandom.nextInt3();
    }

    public final int nextInt(int until) {
        return RandomBase2.defaultRandom.getRandom().nextInt(until);
    }

    @Override
    public final long nextLong2() {
        return RandomBase2.defaultRandom.nextLong2();
    }

    @Override
    public final long boundedLong(long until) {
        throw null;
    }

    @Override
    public final long nextLong(long size) {
        return RandomBase2.defaultRandom.nextLong(size);
    }
}
