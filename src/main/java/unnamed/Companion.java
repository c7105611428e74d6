package unnamed;

/**
 * Companion object of IceServersWrapper and ParticipantPluginPreset; their serializers are the
 * INSTANCE of IceServersWrapperSerializer and ParticipantPluginPresetSerializer.
 */
public final class Companion {
}
