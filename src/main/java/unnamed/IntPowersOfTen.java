package unnamed;

/** Numeric tables; c holds the powers of ten that fit in an int, by exponent. */
public final class IntPowersOfTen {
    public static final int[] c = DecimalConstants.POWERS_OF_TEN;

    private IntPowersOfTen() {
    }
}
