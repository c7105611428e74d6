package unnamed;

/** Options of the secure storage: the suffix of its key alias (null for none). */
public final class StorageOptions {
    public final String aliasSuffix;

    public StorageOptions(String aliasSuffix) {
        this.aliasSuffix = aliasSuffix;
    }
}
