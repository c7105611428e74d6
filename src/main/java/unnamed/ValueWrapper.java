/*
 * Parser step that reads one unbroken run of ASCII digits and splits it among the digit rules in
 * consumers. It returns the index after the digits, or a ParseError. In this code value is used
 * only by equality and hashing.
 */
package unnamed;

import android.util.SparseBooleanArray;
import java.util.List;
import java.util.Objects;

public final class ValueWrapper implements ParserOperation {

    static {
        new SparseBooleanArray();
        Checks.check(!false);
        BufferFlags.toRadixString(0);
    }

    /**
     * equals and hashCode delegate to value and consumers.
     */
    public final Result value;

    /**
     * Date-time parse role: the digit rules (DigitSpanRule) that one run of ASCII digits is split between, in
     * order; a rule of no fixed length takes the digits the others leave.
     */
    public final List consumers;

    public ValueWrapper(Result result) {
        this.value = result;
        this.consumers = null;
    }

    public ValueWrapper(List consumers) {
        this.value = null;
        this.consumers = consumers;
    }

    @Override
    public Object consume(Object storage, CharSequence input, int startIndex) {
        // The minimum is each rule's fixed length, or 1 for a rule without one. expected collects
        // the rule names for the error text.
        int minLength = 0;
        StringBuilder expected = new StringBuilder();
        // consumers is null on instances built with the Result constructor, so consume needs the
        // List constructor.
        for (Object consumer : this.consumers) {
            Integer length = ((DigitSpanRule) consumer).fixedLength();
            minLength += length != null ? length : 1;
            expected.append(expected.length() == 0 ? "" : ", ").append(((DigitSpanRule) consumer).name);
        }
        int digitsInRow = 0;
        while (startIndex + digitsInRow < input.length() && input.charAt(startIndex + digitsInRow) >= '0'
                && input.charAt(startIndex + digitsInRow) <= '9') {
            digitsInRow++;
        }
        // A run that is too short fails at startIndex before any rule runs.
        if (digitsInRow < minLength) {
            int found = digitsInRow;
            return new ParseError(startIndex, () -> "Only found " + found + " digits in a row, but need to parse " + expected);
        }
        int index = startIndex;
        for (Object consumer : this.consumers) {
            DigitSpanRule rule = (DigitSpanRule) consumer;
            Integer fixed = rule.fixedLength();
            // A rule without a fixed length takes its counted 1 plus every surplus digit. For
            // rules of length 4 and of no fixed length, "2024123x" has 7 digits against a minimum
            // of 5, so the rules get "2024" and "123" and the method returns startIndex + 7.
            int length = fixed != null ? fixed : digitsInRow - minLength + 1;
            String digits = input.subSequence(index, index + length).toString();
            DigitRuleError error = rule.consume(storage, digits);
            if (error != null) {
                // The error points at the start of the failing rule's digits, and its message is
                // built only when asked for.
                return new ParseError(index, () -> "Can not interpret the string '" + digits + "' as " + rule.name + ": " + error.message());
            }
            index += length;
        }
        return index;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueWrapper)) {
            return false;
        }
        ValueWrapper valueWrapper = (ValueWrapper) obj;
        return Objects.equals(this.value, valueWrapper.value) && Objects.equals(this.consumers, valueWrapper.consumers);
    }

    public final int hashCode() {
        return Objects.hash(this.value, this.consumers);
    }
}
