package unnamed;

/** Thrown when a date-time parser finds no alternative that matches the whole input. */
public class ParseException extends IllegalArgumentException {
    public ParseException(String message) {
        super(message);
    }
}
