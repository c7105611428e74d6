package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A date-time format made of parts (ChannelEvent) one after another; its printer and parser join theirs. */
public class AccessorPairBase implements ChannelEvent {
    public final List list;

    public AccessorPairBase(List list) {
        this.list = list;
    }

    /** Prints every part in order. */
    public PrimaryBuilder primaryBuilder() {
        List formatters = new ArrayList(this.list.size());
        for (Object part : this.list) {
            formatters.add(((ChannelEvent) part).formatter());
        }
        return (container, out) -> {
            for (Object formatter : formatters) {
                ((PrimaryBuilder) formatter).format(container, out);
            }
        };
    }

    /** Parses every part in order. */
    public SecondaryBuilder secondaryBuilder() {
        SecondaryBuilder result = new SecondaryBuilder(new ArrayList(), new ArrayList());
        for (int i = this.list.size() - 1; i >= 0; i--) {
            result = ((ChannelEvent) this.list.get(i)).parser().append(result);
        }
        return result;
    }

    @Override
    public PrimaryBuilder formatter() {
        return primaryBuilder();
    }

    @Override
    public SecondaryBuilder parser() {
        return secondaryBuilder();
    }
}
