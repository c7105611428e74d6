/*
 * Prints and parses one two-digit part of a UTC offset, reading and writing it through an
 * OffsetFields container picked by kind. format writes the sign only for kind 0, then the absolute
 * value padded to two digits. consume reads the same shape back and returns the next position or a
 * ParseError. formatter returns the object itself, and parser wraps it as the only step of a
 * parser with no alternatives.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A two-digit field of a UTC offset in a format: kind 0 the sign and whole hours, 1 the minutes of
 * the hour, 2 the seconds of the minute. It prints the field of an OffsetFields container and parses
 * it back into one.
 */
public final class OffsetField implements ChannelEvent, PrimaryBuilder, ParserOperation {
    public final int kind;

    public OffsetField(int kind) {
        this.kind = kind;
    }

    public String getName() {
        switch (this.kind) {
            case 0:
                return "offsetHours";
            case 1:
                return "offsetMinutesOfHour";
            default:
                return "offsetSecondsOfMinute";
        }
    }

    private Integer get(OffsetFields fields) {
        switch (this.kind) {
            case 0:
                return fields.getHours();
            case 1:
                return fields.getMinutes();
            default:
                return fields.getSeconds();
        }
    }

    private void set(OffsetFields fields, Integer value) {
        switch (this.kind) {
            case 0:
                fields.setHours(value);
                return;
            case 1:
                fields.setMinutes(value);
                return;
            default:
                fields.setSeconds(value);
        }
    }

    /** Whether the field is unset or 0, so an optional part holding it may be left out. */
    public boolean isZero(Object container) {
        Integer value = get((OffsetFields) container);
        return value == null || value == 0;
    }

    @Override
    public void format(Object container, StringBuilder out) {
        OffsetFields fields = (OffsetFields) container;
        if (this.kind == 0) {
            // A null sign prints '+', because only Boolean.TRUE counts as negative.
            out.append(Boolean.TRUE.equals(fields.isNegative()) ? '-' : '+');
        }
        Integer value = get(fields);
        // The sign is kept apart from the number, so only the magnitude is printed, and an unset
        // value prints 00; for example, 5 hours with negative true prints "-05". Values of 100 or
        // more print all their digits.
        int number = value != null ? Math.abs(value) : 0;
        if (number < 10) {
            out.append('0');
        }
        out.append(number);
    }

    @Override
    public Object consume(Object container, CharSequence input, int position) {
        OffsetFields fields = (OffsetFields) container;
        int index = position;
        if (this.kind == 0) {
            // At the end of input, sign becomes the char 0, which fails the check below and gives
            // a ParseError rather than an index exception.
            char sign = index < input.length() ? input.charAt(index) : 0;
            if (sign != '+' && sign != '-') {
                return new ParseError(position, () -> "Expected a sign ('+' or '-') for " + getName());
            }
            Boolean negative = sign == '-';
            // A sign that is already set must agree with this one, so reading the same sign again
            // is allowed.
            if (fields.isNegative() != null && !fields.isNegative().equals(negative)) {
                return new ParseError(position, () -> "attempted to overwrite the existing value '" + fields.isNegative() + "'");
            }
            fields.setNegative(negative);
            index++;
        }
        int start = index;
        // The length check runs first so that neither charAt call goes past the end; for kind 0,
        // start is the position after the sign.
        if (index + 2 > input.length() || !Character.isDigit(input.charAt(index)) || !Character.isDigit(input.charAt(index + 1))) {
            return new ParseError(start, () -> "Expected two digits for " + getName());
        }
        // For example, input "+05:30" at position 0 with kind 0 sets negative to false, reads
        // 0*10+5 = 5 hours and returns 3.
        Integer value = (input.charAt(index) - '0') * 10 + (input.charAt(index + 1) - '0');
        Integer previous = get(fields);
        // A field that already holds a different value makes the step fail; an equal value passes.
        if (previous != null && !previous.equals(value)) {
            return new ParseError(start, () -> "attempted to overwrite the existing value '" + previous + "'");
        }
        set(fields, value);
        return index + 2;
    }

    @Override
    public PrimaryBuilder formatter() {
        return this;
    }

    @Override
    public SecondaryBuilder parser() {
        // A single step and no alternatives, so the result parses only this field.
        List steps = new ArrayList(1);
        steps.add(this);
        return new SecondaryBuilder(steps, new ArrayList());
    }
}
