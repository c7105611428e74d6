package unnamed;

/** Intermediate container that a date-time parser fills field by field before the value is built. */
public interface DecoderInput {
}
