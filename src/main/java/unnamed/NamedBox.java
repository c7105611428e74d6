/*
 * A Box that carries a type name string and reports a fixed integer constant from getType.
 */
package unnamed;

public final class NamedBox implements Box {
    public final String typeName;

    public NamedBox(String typeName) {
        this.typeName = typeName;
    }

    @Override // unnamed.Box
    public final int getType() {
        return 1852994675;
    }
}
