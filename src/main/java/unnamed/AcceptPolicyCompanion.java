package unnamed;

/** Companion object of AcceptPolicy. */
public final class AcceptPolicyCompanion {
}
