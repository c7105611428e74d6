/*
 * Describes a grid of rows by cols fed from the shared GridDefaults source, and builds both a
 * GridProcessor and a Grammar layout from it. createProcessor passes a getter reference on the
 * source's ValueHolder, along with the dimensions and the indices list. createLayout nests a
 * GetterSpec for the same dimensions and source inside two wrapped layers. Equality and hashing
 * use only rowKey and colKey, which copy rows and cols.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import java.util.List;

public final class GridLayoutSpec implements LayoutSpec {
    public final FieldInfo source;
    public final int rows;
    public final int cols;
    public final List indices;
    public final int rowKey;
    public final int colKey;
    public static final List defaults;

    public GridLayoutSpec(int rows, int cols) {
        super();
        this.source = GridDefaults.source;
        this.rows = rows;
        this.cols = cols;
        this.indices = defaults;
        this.rowKey = this.rows;
        this.colKey = this.cols;
    }

    @Override
    public Processor createProcessor() {
        ValueHolder holder = this.source.getSpec();
        GetterRef getter = new GetterRef(1, holder, ValueHolder.class, "getterNotNull", "getterNotNull(Ljava/lang/Object;)Ljava/lang/Object;", 0, 0);
        return new GridProcessor(getter, this.rows, this.cols, this.indices);
    }

    @Override
    public Grammar createLayout() {
        FieldInfo source = this.source;
        return new Grammar(ConsumerUtils.wrap(new ValueWrapper(ConsumerUtils.wrap(new GetterSpec(this.rows, this.cols, source.getSpec(), source.getName())))), EmptyList.INSTANCE);
    }

    @Override
    public FieldInfo getSource() {
        return this.source;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof GridLayoutSpec) {
            GridLayoutSpec spec = (GridLayoutSpec)other;
            return this.rowKey == spec.rowKey && this.colKey == spec.colKey;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Example: rows 2 and cols 3 hash to 2*31+3 = 65.
        return this.rowKey * 31 + this.colKey;
    }

    static {
        // Every instance's indices points to this one nine-entry list of zeros.
        defaults = ArraysKt.asList(new Integer[]{0, 0, 0, 0, 0, 0, 0, 0, 0});
        ArraysKt.asList(new Integer[]{2, 1, 0, 2, 1, 0, 2, 1, 0});
    }
}
