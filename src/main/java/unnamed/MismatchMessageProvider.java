/*
 * Builds the text "Expected … but got …" from the expected type's description and a slice of the
 * input, only when invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MismatchMessageProvider extends Lambda implements Function0 {

    public final ExpectedType expected;
    public final String input;
    public final int start;
    public final int length;

    public MismatchMessageProvider(ExpectedType expected, String input, int start, int length) {
        super(0);
        this.expected = expected;
        this.input = input;
        this.start = start;
        this.length = length;
    }

    public final Object invoke() {
        String description = this.expected.description;
        var length = this.length;
        var start = this.start;
        // The slice ends at start + length + 1 exclusive, so it holds length + 1 characters. For
        // example, start 2 and length 3 give indices 2 through 5.
        return "Expected " + description + " but got " + this.input.subSequence(start, length + start + 1).toString();
    }
}
