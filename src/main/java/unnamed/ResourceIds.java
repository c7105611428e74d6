package unnamed;

/** Resource id values: DEFAULT is no resource. */
public final class ResourceIds {
    public static final int DEFAULT = 0;

    private ResourceIds() {
    }
}
