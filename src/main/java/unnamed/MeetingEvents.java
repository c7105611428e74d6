/*
 * A fixed set of meeting events that carry no data, each a single shared instance whose toString
 * returns its event name. The private constructor keeps the set closed.
 */
package unnamed;

/** The meeting events that carry no data, one instance each. */
public final class MeetingEvents extends MeetingEvent {
    /**
     * Named INSTANCE, yet it carries the meetingInit event.
     */
    public static final MeetingEvents INSTANCE = new MeetingEvents("meetingInit");
    public static final MeetingEvents START_VIDEO = new MeetingEvents("startVideo");
    public static final MeetingEvents AUDIO_STATE_CHANGED = new MeetingEvents("audioStateChanged");
    public static final MeetingEvents STOP_SCREENSHARE = new MeetingEvents("stopScreenshare");
    public static final MeetingEvents WAITLIST_STATUS_UPDATE = new MeetingEvents("waitlistStatusUpdate");

    public final String name;

    private MeetingEvents(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
