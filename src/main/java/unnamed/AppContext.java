package unnamed;

/**
 * One class for several roles; the context a decoding pass runs in; the camera service of the
 * media controller (built on the application); the window information of the device (on its backend).
 */
public class AppContext {
    /** The role an instance was made for, where it was made for one by id (17: the shared default); else 0. */
    public int kind;

    public AppContext() {
    }

    public AppContext(int kind) {
        this.kind = kind;
    }

    /** The camera role: the application's CameraManager. */
    public Object systemService;

    public AppContext(android.content.Context context) {
        this.systemService = context.getSystemService(android.content.Context.CAMERA_SERVICE);
    }

    /** The CameraManager, as the SFU client reads it. */
    public Object getManager() {
        return systemService;
    }

    /** The window-information role: the backend that reports the device's window features. */
    public DeviceInfoBackend backend;

    public AppContext(DeviceInfoBackend backend) {
        this.backend = backend;
    }

    /** The room controller's participants role: the peers that joined the room. */
    public java.util.List<Participant> joinedPeers = new java.util.ArrayList<>();

    /** The participants role on the participant controller's list: its records are the joined peers. */
    public AppContext(ParticipantList participants) {
        this.joinedPeers = participants.items;
    }

    public java.util.List<Participant> joined() {
        return joinedPeers;
    }

    /** The joined peers, as the media room's broadcast handlers read them. */
    public java.util.List<Participant> getList() {
        return joinedPeers;
    }

    /** The joined peers, as the join completion rebuilds their producers. */
    public java.util.List<Participant> allPeers() {
        return joinedPeers;
    }
}
