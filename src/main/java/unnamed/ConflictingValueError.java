package unnamed;

/** The field already holds another value than the one parsed. */
public final class ConflictingValueError implements ValidationError {
    public final Object conflicting;

    public ConflictingValueError(Object conflicting) {
        this.conflicting = conflicting;
    }

    @Override
    public String message() {
        return "attempted to overwrite the existing value '" + this.conflicting + "'";
    }
}
