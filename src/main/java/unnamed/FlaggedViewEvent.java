package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Directive of the year of a date (isYearOfEra: the year of the era rather than the ISO year). Zero
 * padding prints at least four digits; a year of more than four digits gets a '+' and a negative
 * one a '-'. Parsing takes an optional sign and then the digits.
 */
public final class FlaggedViewEvent implements LayoutSpec {
    public final ViewEvent padding;
    public final boolean isYearOfEra;
    public final int minDigits;

    public FlaggedViewEvent(ViewEvent padding, boolean isYearOfEra) {
        this.padding = padding;
        this.isYearOfEra = isYearOfEra;
        this.minDigits = padding == ViewEvent.ZERO ? 4 : 1;
    }

    @Override
    public Processor createProcessor() {
        return (container, out) -> {
            int year = (Integer) ParserDefaults.primaryRule.accessor.getterNotNull(container);
            String digits = String.valueOf(Math.abs(year));
            if (year < 0) {
                out.append('-');
            } else if (digits.length() > 4) {
                out.append('+');
            }
            for (int i = digits.length(); i < this.minDigits; i++) {
                out.append('0');
            }
            out.append(digits);
        };
    }

    @Override
    public Grammar createLayout() {
        PrimaryRule field = ParserDefaults.primaryRule;
        List branches = new ArrayList(3);
        branches.add(new SecondaryBuilder(List.of(new ExpectedType("-"), digits(field, true)), new ArrayList()));
        branches.add(new SecondaryBuilder(List.of(new ExpectedType("+"), digits(field, false)), new ArrayList()));
        branches.add(new SecondaryBuilder(List.of(digits(field, false)), new ArrayList()));
        return new Grammar(new ArrayList(), branches);
    }

    private ValueWrapper digits(PrimaryRule field, boolean negative) {
        return new ValueWrapper(List.of(new IndexedValueRule(this.minDigits, null, field.accessor, field.getName(), negative)));
    }

    @Override
    public FieldInfo getSource() {
        return ParserDefaults.primaryRule;
    }
}
