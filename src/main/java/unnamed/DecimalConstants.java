package unnamed;

/** Powers of ten that fit in an int, indexed by exponent (0 to 9). */
public final class DecimalConstants {
    public static final int[] POWERS_OF_TEN = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};

    private DecimalConstants() {
    }
}
