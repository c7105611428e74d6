/*
 * Checks the text in description against the input one character at a time, starting at position.
 * On a full match it returns the position just after the text. Otherwise it returns a ParseError
 * at the starting position.
 */
package unnamed;

/** Parse step that expects fixed text (description) at the position. */
public final class ExpectedType implements ParserOperation {
    public final String description;

    public ExpectedType(String description) {
        this.description = description;
    }

    @Override
    public Object consume(Object container, CharSequence input, int position) {
        String text = input.toString();
        for (int i = 0; i < this.description.length(); i++) {
            // Running out of input is reported as a separate error from a wrong character, before
            // charAt could read past the end.
            if (position + i >= text.length()) {
                return new ParseError(position, () -> "Unexpected end of input: yet to parse '" + this.description + "'");
            }
            if (text.charAt(position + i) != this.description.charAt(i)) {
                return new ParseError(position, new MismatchMessageProvider(this, text, position, i));
            }
        }
        // Example: description "-" at position 0 of "-2024" matches, so the result is 1.
        return position + this.description.length();
    }
}
