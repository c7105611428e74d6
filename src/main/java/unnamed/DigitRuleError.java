package unnamed;

/** Why a run of digits could not be stored. */
public interface DigitRuleError {
    String message();
}
