package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A part of a date-time format that is printed only when one of its offset fields is not zero
 * (onZero is printed instead), and that parsing may skip.
 */
public final class OptionalFormatStructure implements ChannelEvent {
    public final String onZero;
    public final AccessorPairBase format;

    public OptionalFormatStructure(String onZero, AccessorPairBase format) {
        this.onZero = onZero;
        this.format = format;
    }

    @Override
    public PrimaryBuilder formatter() {
        PrimaryBuilder inner = this.format.primaryBuilder();
        return (container, out) -> {
            for (Object part : this.format.list) {
                if (part instanceof OffsetField && !((OffsetField) part).isZero(container)) {
                    inner.format(container, out);
                    return;
                }
            }
            out.append(this.onZero);
        };
    }

    @Override
    public SecondaryBuilder parser() {
        List branches = new ArrayList(2);
        branches.add(this.format.secondaryBuilder());
        List skip = new ArrayList();
        if (!this.onZero.isEmpty()) {
            skip.add(new ExpectedType(this.onZero));
        }
        branches.add(new SecondaryBuilder(skip, new ArrayList()));
        return new SecondaryBuilder(new ArrayList(), branches);
    }
}
