package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The full TransportInit with its meeting-client role, which can only compile together with the
 * meeting client's pending files; src/main/java/unnamed/TransportInit.java holds the other roles
 * until then, and this file replaces it when the cluster comes into the build.
 *
 * One class for several roles. As a method call from the Flutter side, target is the method name
 * and arguments the call's arguments as sent (a map of named arguments, or null).
 */
public class TransportInit {
    public Object target;
    public Object arguments;
    /** As a sent track: the track handle and the RTP sender that sends it. */
    public Object track;
    public Object sender;

    /** As a media reader's setup data (kind 21) and a playlist item's event listener (kind 3): the kind and its flag. */
    public int kind;
    public boolean flag;

    public TransportInit(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /** As a playlist item's event listener: the playlist and the item it reports for. */
    public Object playlist;
    public Object item;

    public TransportInit(Object playlist, Object item, int kind, boolean flag) {
        this(kind, flag);
        this.playlist = playlist;
        this.item = item;
    }

    public TransportInit(String method, Object arguments) {
        this.target = method;
        this.arguments = arguments;
    }

    /** The named argument, or null when there are no arguments or no such key. */
    public Object argument(String key) {
        if (arguments == null) {
            return null;
        }
        return ((Map<?, ?>) arguments).get(key);
    }

    /** As the meeting client (kept by the voice controller): where its calls run. */
    public CoroutineScope scope;
    /** As the HTTP engine's settings: the OkHttp client the engine reuses. */
    public Object client;

    /**
     * As the meeting client the voice controller creates from its options (activity, renderer
     * options, EGL context): target is the MeetingController that does the work.
     */
    public TransportInit(RtcStatsController options) {
        this.target = new MeetingController(options);
        this.scope = CoroutineScopeKt.MainScope();
        // The options' video utils are this client (the meeting's controllers and the media room reach it there).
        options.videoUtils = this;
    }

    /** As the options' video utils: forgets what it holds for each peer (the media room is left). */
    public void release() {
        peerEntries.clear();
    }

    /** As the options' video utils at the room's teardown: stops what it holds for each peer. */
    public void stop() {
        peerEntries.clear();
    }

    /** The meeting controller, as the meeting client's Kotlin callers read it. */
    public Object getController() {
        return target;
    }

    /** Leaves the room and releases the client; one of the two callbacks reports how that went. */
    public void leaveSession(Function0 onReleased, Function1 onFailure) {
        BuildersKt.launch$default(scope, null, null, new SuspendStepLambda(this, onReleased, onFailure, null, 11), 3, null);
    }

    /** As the meeting client: what it holds for each peer, by peer id. */
    public final java.util.HashMap<String, Object> peerEntries = new java.util.HashMap<>();
}
