package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Directive of the month number (or, through ViewEventNotice, the day of the month) of a date:
 * zero padding (ZERO) prints and expects two digits, NONE one or two.
 */
public class ViewEventPayload implements LayoutSpec {
    public final ViewEvent padding;
    public final Rule field;
    public final int minDigits;

    public ViewEventPayload(ViewEvent padding) {
        this(padding, ParserDefaults.secondaryRule);
    }

    protected ViewEventPayload(ViewEvent padding, Rule field) {
        this.padding = padding;
        this.field = field;
        this.minDigits = padding == ViewEvent.ZERO ? 2 : 1;
    }

    @Override
    public Processor createProcessor() {
        return (container, out) -> {
            String digits = String.valueOf(this.field.accessor.getterNotNull(container));
            for (int i = digits.length(); i < this.minDigits; i++) {
                out.append('0');
            }
            out.append(digits);
        };
    }

    @Override
    public Grammar createLayout() {
        IndexedValueRule rule = new IndexedValueRule(this.minDigits, 2, this.field.accessor, this.field.getName(), false);
        return new Grammar(List.of(new ValueWrapper(List.of(rule))), new ArrayList());
    }

    @Override
    public FieldInfo getSource() {
        return this.field;
    }
}
