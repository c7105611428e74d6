package unnamed;

/** What a parse step expected at a position, as it is shown in the error message. */
public final class ExpectedType {
    public final String description;

    public ExpectedType(String description) {
        this.description = description;
    }
}
