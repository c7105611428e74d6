package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** Builder of a UTC-offset format: each call appends one part to list. */
public class StructWriter implements FormatBuilder {
    public final List list = new ArrayList();

    /** The sign and the whole hours of the offset. */
    public void hours() {
        this.list.add(new OffsetField(0));
    }

    /** The minutes of the offset's hour. */
    public void start() {
        this.list.add(new OffsetField(1));
    }

    /** The seconds of the offset's minute. */
    public void secondsOfMinute() {
        this.list.add(new OffsetField(2));
    }

    public void chars(String text) {
        this.list.add(new ConstantFormatStructure(text));
    }

    /** Parts that block appends, printed only when a field among them is not zero. */
    public void optional(Function1 block) {
        StructWriter inner = new StructWriter();
        block.invoke(inner);
        this.list.add(new OptionalFormatStructure("", new AccessorPairBase(inner.list)));
    }

    /** The builder that the parts are appended to: this one. */
    @Override
    public StructWriter getActualBuilder() {
        return this;
    }

    /** Appends one part of the format. */
    public void add(Object part) {
        this.list.add(part);
    }

    /** A new builder of the same kind, with no parts. */
    @Override
    public StructWriter createEmpty() {
        return new StructWriter();
    }

    public CachedAccessorPair build() {
        return new CachedAccessorPair(new ArrayList(this.list));
    }
}
