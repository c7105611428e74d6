/*
 * Classifies call events by severity, using a fixed table built once when the class loads and read
 * through CATEGORY_BY_EVENT. Of the 34 listed CallEventType values, five are MAJOR_EVENT
 * (CALL_JOIN, TRANSPORT_CONNECTED, PING_STAT, DISCONNECT, RECONNECT_ATTEMPT) and the other 29 are
 * MINOR_EVENT.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

public abstract class CallEventCategories {

    /**
     * Raw Map from CallEventType to CallEventSeverity. A lookup for a type that is not in the
     * table yields null rather than a default severity.
     */
    public static final Map CATEGORY_BY_EVENT;

    static {
        // Each type appears once. With Kotlin's mapOf a repeated key keeps only its last pair, so
        // listing a type twice would silently drop the earlier severity.
        Pair[] entries = new Pair[] { new Pair(CallEventType.PRECALL_TEST_BEGIN, CallEventSeverity.MINOR_EVENT),
                new Pair(CallEventType.PRECALL_TEST_COMPLETE, CallEventSeverity.MINOR_EVENT),
                new Pair(CallEventType.CALL_JOIN, CallEventSeverity.MAJOR_EVENT), new Pair(CallEventType.NET_QUALITY_TEST_BEGIN, CallEventSeverity.MINOR_EVENT),
                new Pair(CallEventType.NET_QUALITY_TEST_END, CallEventSeverity.MINOR_EVENT),
                new Pair(CallEventType.WEBSOCKET_CONNECTED, CallEventSeverity.MINOR_EVENT),
                new Pair(CallEventType.TRANSPORT_CONNECTED, CallEventSeverity.MAJOR_EVENT),
                new Pair(CallEventType.AUDIO_ON, CallEventSeverity.MINOR_EVENT), new Pair(CallEventType.AUDIO_OFF, CallEventSeverity.MINOR_EVENT),
                new Pair(CallEventType.VIDEO_ON, CallEventSeverity.MINOR_EVENT), new Pair(CallEventType.VIDEO_OFF, CallEventSeverity.MINOR_EVENT),
                new Pair(CallEventType.PARTICIPANT_ROLE, CallEventSeverity.MINOR_EVENT), new Pair(CallEventType.PING_STAT, CallEventSeverity.MAJOR_EVENT),
                new Pair(CallEventType.DISCONNECT, CallEventSeverity.MAJOR_EVENT), new Pair(CallEventType.RECONNECT_ATTEMPT, CallEventSeverity.MAJOR_EVENT),
                new Pair(CallEventType.SCREENSHARE_START_REQUESTED, CallEventSeverity.MINOR_EVENT), new Pair(CallEventType.SCREENSHARE_STARTED, CallEventSeverity.MINOR_EVENT),
                new Pair(CallEventType.SCREENSHARE_STOPPED, CallEventSeverity.MINOR_EVENT), new Pair(CallEventType.TAB_CHANGE, CallEventSeverity.MINOR_EVENT),
                new Pair(CallEventType.BROWSER_BACKGROUNDED, CallEventSeverity.MINOR_EVENT), new Pair(CallEventType.BROWSER_FOREGROUNDED, CallEventSeverity.MINOR_EVENT),
                new Pair(CallEventType.DOMINANT_SPEAKER, CallEventSeverity.MINOR_EVENT), new Pair(CallEventType.AUDIO_DEVICES_UPDATES, CallEventSeverity.MINOR_EVENT),
                new Pair(CallEventType.VIDEO_DEVICES_UPDATES, CallEventSeverity.MINOR_EVENT), new Pair(CallEventType.SPEAKER_DEVICES_UPDATES, CallEventSeverity.MINOR_EVENT),
                new Pair(CallEventType.SELECTED_MICROPHONE_UPDATE, CallEventSeverity.MINOR_EVENT),
                new Pair(CallEventType.SELECTED_CAMERA_UPDATE, CallEventSeverity.MINOR_EVENT),
                new Pair(CallEventType.SELECTED_SPEAKER_UPDATE, CallEventSeverity.MINOR_EVENT), new Pair(CallEventType.MEDIA_PERMISSION, CallEventSeverity.MINOR_EVENT),
                new Pair(CallEventType.LEGACY_SWITCH, CallEventSeverity.MINOR_EVENT), new Pair(CallEventType.AUDIO_PLAY_FAILED, CallEventSeverity.MINOR_EVENT),
                new Pair(CallEventType.VIDEO_PLAY_FAILED, CallEventSeverity.MINOR_EVENT), new Pair(CallEventType.AUDIO_TRACK_MUTED, CallEventSeverity.MINOR_EVENT),
                new Pair(CallEventType.VIDEO_TRACK_MUTED, CallEventSeverity.MINOR_EVENT) };
        // mapOf over a non-empty array yields an insertion-ordered map, so iteration follows the
        // order of the pairs above. The table is complete before the static initializer ends, so
        // no reader can see it half built.
        CATEGORY_BY_EVENT = MapsKt.mapOf(entries);
    }
}
