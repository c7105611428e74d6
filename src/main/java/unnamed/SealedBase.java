package unnamed;

/** Base of a closed family of variants. */
public abstract class SealedBase {
}
