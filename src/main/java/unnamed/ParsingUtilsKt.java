package unnamed;

/**
 * Shared steps of the models' generated hashCode.
 */
public final class ParsingUtilsKt {
    private ParsingUtilsKt() {
    }

    /**
     * One hash step for a boolean field: (hash + Boolean.hashCode(value)) * multiplier.
     */
    public static int hashCombine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /**
     * A builder already holding first, second and third, for a message to be continued.
     */
    public static StringBuilder concatToBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
