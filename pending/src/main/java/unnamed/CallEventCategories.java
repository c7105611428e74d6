package unnamed;

import java.util.Map;

/**
 * Maps each CallEventType to its severity. Only CALL_JOIN, TRANSPORT_CONNECTED, PING_STAT,
 * DISCONNECT and RECONNECT_ATTEMPT are MAJOR_EVENT; every other listed type is MINOR_EVENT.
 */
public abstract class CallEventCategories {

    /**
     * A lookup of a type that is not listed gives null rather than a default severity, so a new
     * event type needs an entry here.
     */
    public static final Map CATEGORY_BY_EVENT;

    static {
        // A type listed twice would produce a duplicate key in the map, so each type should appear
        // exactly once.
        CallEventEntry[] entries = new CallEventEntry[] { new CallEventEntry(CallEventType.PRECALL_TEST_BEGIN, CallEventSeverity.MINOR_EVENT),
                new CallEventEntry(CallEventType.PRECALL_TEST_COMPLETE, CallEventSeverity.MINOR_EVENT),
                new CallEventEntry(CallEventType.CALL_JOIN, CallEventSeverity.MAJOR_EVENT), new CallEventEntry(CallEventType.NET_QUALITY_TEST_BEGIN, CallEventSeverity.MINOR_EVENT),
                new CallEventEntry(CallEventType.NET_QUALITY_TEST_END, CallEventSeverity.MINOR_EVENT),
                new CallEventEntry(CallEventType.WEBSOCKET_CONNECTED, CallEventSeverity.MINOR_EVENT),
                new CallEventEntry(CallEventType.TRANSPORT_CONNECTED, CallEventSeverity.MAJOR_EVENT),
                new CallEventEntry(CallEventType.AUDIO_ON, CallEventSeverity.MINOR_EVENT), new CallEventEntry(CallEventType.AUDIO_OFF, CallEventSeverity.MINOR_EVENT),
                new CallEventEntry(CallEventType.VIDEO_ON, CallEventSeverity.MINOR_EVENT), new CallEventEntry(CallEventType.VIDEO_OFF, CallEventSeverity.MINOR_EVENT),
                new CallEventEntry(CallEventType.PARTICIPANT_ROLE, CallEventSeverity.MINOR_EVENT), new CallEventEntry(CallEventType.PING_STAT, CallEventSeverity.MAJOR_EVENT),
                new CallEventEntry(CallEventType.DISCONNECT, CallEventSeverity.MAJOR_EVENT), new CallEventEntry(CallEventType.RECONNECT_ATTEMPT, CallEventSeverity.MAJOR_EVENT),
                new CallEventEntry(CallEventType.SCREENSHARE_START_REQUESTED, CallEventSeverity.MINOR_EVENT), new CallEventEntry(CallEventType.SCREENSHARE_STARTED, CallEventSeverity.MINOR_EVENT),
                new CallEventEntry(CallEventType.SCREENSHARE_STOPPED, CallEventSeverity.MINOR_EVENT), new CallEventEntry(CallEventType.TAB_CHANGE, CallEventSeverity.MINOR_EVENT),
                new CallEventEntry(CallEventType.BROWSER_BACKGROUNDED, CallEventSeverity.MINOR_EVENT), new CallEventEntry(CallEventType.BROWSER_FOREGROUNDED, CallEventSeverity.MINOR_EVENT),
                new CallEventEntry(CallEventType.DOMINANT_SPEAKER, CallEventSeverity.MINOR_EVENT), new CallEventEntry(CallEventType.AUDIO_DEVICES_UPDATES, CallEventSeverity.MINOR_EVENT),
                new CallEventEntry(CallEventType.VIDEO_DEVICES_UPDATES, CallEventSeverity.MINOR_EVENT), new CallEventEntry(CallEventType.SPEAKER_DEVICES_UPDATES, CallEventSeverity.MINOR_EVENT),
                new CallEventEntry(CallEventType.SELECTED_MICROPHONE_UPDATE, CallEventSeverity.MINOR_EVENT),
                new CallEventEntry(CallEventType.SELECTED_CAMERA_UPDATE, CallEventSeverity.MINOR_EVENT),
                new CallEventEntry(CallEventType.SELECTED_SPEAKER_UPDATE, CallEventSeverity.MINOR_EVENT), new CallEventEntry(CallEventType.MEDIA_PERMISSION, CallEventSeverity.MINOR_EVENT),
                new CallEventEntry(CallEventType.LEGACY_SWITCH, CallEventSeverity.MINOR_EVENT), new CallEventEntry(CallEventType.AUDIO_PLAY_FAILED, CallEventSeverity.MINOR_EVENT),
                new CallEventEntry(CallEventType.VIDEO_PLAY_FAILED, CallEventSeverity.MINOR_EVENT), new CallEventEntry(CallEventType.AUDIO_TRACK_MUTED, CallEventSeverity.MINOR_EVENT),
                new CallEventEntry(CallEventType.VIDEO_TRACK_MUTED, CallEventSeverity.MINOR_EVENT) };
        CATEGORY_BY_EVENT = MapUtils.ofEntries(entries);
    }
}
