package unnamed;

/**
 * A non-negative int date-time field between minValue and maxValue (written with up to maxDigits
 * digits); mask marks the arguments left to their defaults.
 */
public final class Rule extends FieldInfo {
    public final Matcher accessor;
    public final int minValue;
    public final int maxValue;
    public final int maxDigits;
    public final String name;
    public final Integer defaultValue;

    public Rule(Matcher accessor, int minValue, int maxValue, String name, int mask) {
        this.accessor = accessor;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.name = (mask & 8) != 0 ? accessor.source.getName() : name;
        this.defaultValue = null;
        this.maxDigits = maxValue < 10 ? 1 : maxValue < 100 ? 2 : maxValue < 1000 ? 3 : String.valueOf(maxValue).length();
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
