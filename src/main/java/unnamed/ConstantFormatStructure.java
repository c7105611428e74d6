package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Fixed text in a date-time format: printed as is, and expected verbatim when parsing. */
public final class ConstantFormatStructure implements ChannelEvent {
    public final String text;

    public ConstantFormatStructure(String text) {
        this.text = text;
    }

    @Override
    public PrimaryBuilder formatter() {
        return (container, out) -> out.append(this.text);
    }

    @Override
    public SecondaryBuilder parser() {
        return new SecondaryBuilder(List.of(new ExpectedType(this.text)), new ArrayList());
    }
}
