package unnamed;

/** Why a run of digits was not stored into its field. */
public interface ValidationError extends DigitRuleError {
}
