package unnamed;

/** s: whether two objects are equal, both null counting as equal. */
public final class co {
    private co() {
    }

    public static boolean s(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
