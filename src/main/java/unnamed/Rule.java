/*
 * Holds an int field's accessor, its bounds and its name. When mask bit 8 is set, the name is
 * taken from the accessor's source instead.
 */
package unnamed;

/**
 * A non-negative int date-time field between minValue and maxValue; mask marks the arguments left
 * to their defaults.
 */
public final class Rule extends FieldInfo {
    public final Matcher accessor;
    public final int minValue;
    public final int maxValue;
    public final String name;
    public final Integer defaultValue;

    public Rule(Matcher accessor, int minValue, int maxValue, String name, int mask) {
        this.accessor = accessor;
        this.minValue = minValue;
        this.maxValue = maxValue;
        // For example, mask 8 ignores name and uses accessor.source.getName(), while mask 0 keeps
        // name as given.
        this.name = (mask & 8) != 0 ? accessor.source.getName() : name;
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
        // defaultValue is set only to null, so this returns null.
        return this.defaultValue;
    }

    @Override
    public FieldKind getKind() {
        return null;
    }
}
