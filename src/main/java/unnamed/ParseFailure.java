/*
 * A ParseException subtype that carries only a message.
 */
package unnamed;

public final class ParseFailure extends ParseException {

    public ParseFailure(String message) {
        super(message);
    }
}
