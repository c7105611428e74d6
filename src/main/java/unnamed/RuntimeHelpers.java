package unnamed;

/** What a cast to a type that the app doesn't hold does: it fails with a ClassCastException. */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static void failCast(Object value) {
        throw new ClassCastException(value == null ? "null" : value.getClass().getName());
    }
}
