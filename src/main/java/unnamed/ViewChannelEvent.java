package unnamed;

/** A format part that is one field directive: printed and parsed as the directive does. */
public final class ViewChannelEvent implements ChannelEvent {
    public final LayoutSpec directive;

    public ViewChannelEvent(LayoutSpec directive) {
        this.directive = directive;
    }

    @Override
    public PrimaryBuilder formatter() {
        return this.directive.createProcessor();
    }

    @Override
    public SecondaryBuilder parser() {
        return this.directive.createLayout();
    }
}
