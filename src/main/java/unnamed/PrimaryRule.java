package unnamed;

/** A date-time field of any type, read and written through its accessor; mask marks the arguments left to their defaults. */
public final class PrimaryRule extends FieldInfo {
    public final Matcher accessor;
    public final String name;
    public final Object defaultValue;

    public PrimaryRule(Matcher accessor, String name, int mask) {
        this.accessor = accessor;
        this.name = (mask & 2) != 0 ? accessor.source.getName() : name;
        this.defaultValue = null;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public FieldSpec getSpec() {
        return this.accessor;
    }

    @Override
    public Object getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public FieldKind getKind() {
        return null;
    }
}
