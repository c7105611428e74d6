/*
 * Describes a field by name, spec, default value and kind, which subclasses supply; toString
 * renders the name and the default value.
 */
package unnamed;

public abstract class FieldInfo {
    public abstract String getName();

    public abstract FieldSpec getSpec();

    public abstract Object getDefaultValue();

    public abstract FieldKind getKind();

    @Override
    public final String toString() {
        return "The field " + getName() + " (default value is " + getDefaultValue() + ")";
    }
}
