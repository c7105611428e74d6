package unnamed;

/** Companion object of PrivateChatPreset. */
public final class PrivateChatPresetCompanion {
}
