package unnamed;

/** Directive of the day of the month of a date, padded as ViewEventPayload pads. */
public final class ViewEventNotice extends ViewEventPayload {
    public ViewEventNotice(ViewEvent padding) {
        super(padding, ParserDefaults.tertiaryRule);
    }
}
