package unnamed;

/** The empty date-time container that parsing a date-time starts from (copied before use). */
public final class DecoderInputs {
    public static final DecoderInput DEFAULT = new PairInput(new IncompleteDate(null, null, null, null),
            new IncompleteTime(null, null, null, null));

    private DecoderInputs() {
    }
}
