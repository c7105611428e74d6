package unnamed;

import kotlin.jvm.functions.Function0;

/** A failed parse step: where it failed, and its message, built only when asked for. */
public final class ParseError {
    public final int position;
    public final Function0 message;

    public ParseError(int position, Function0 message) {
        this.position = position;
        this.message = message;
    }

    public String message() {
        return String.valueOf(this.message.invoke());
    }
}
