package unnamed;

/** A date-time format directive for one field: its printer, its parser and the field it works on. */
public interface LayoutSpec extends ChannelEvent {
    Processor createProcessor();

    Grammar createLayout();

    FieldInfo getSource();

    @Override
    default PrimaryBuilder formatter() {
        return createProcessor();
    }

    @Override
    default SecondaryBuilder parser() {
        return createLayout();
    }
}
