package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * One class for several roles. As a media loader it holds its fatal error and the current load's
 * errors. As the meeting client's event base (kind 7) it keeps a lock-guarded set of listeners.
 * As the audio plugin's handler (constructed with a context and the
 * engine's messenger) it answers the plugin channel's calls that create a player for an id and
 * dispose one or all players; each player has a channel of its own.
 */
public class LockedTrackSet implements MethodCallHandler, PermissionChecker, TaskDispatcher {

    // ---- Media loader role: what a progressive period's loader reports of its loads ----

    /** An error that ended loading for good (an IOException), or null. */
    public Object fatalError;
    /** The current load's errors (an ErrorInfo), or null while it has none. */
    public Object errorInfo;

    // ---- Audio plugin role: the handler of "com.ryanheise.just_audio.methods" ----

    public Context audioContext;
    public ChannelMessenger audioMessenger;
    /** The players by id. */
    public Map<String, Player> players;

    public LockedTrackSet(Context context, ChannelMessenger messenger) {
        this.audioContext = context;
        this.audioMessenger = messenger;
        this.players = new HashMap<>();
    }

    /** init (id), disposePlayer (id), disposeAllPlayers. */
    @Override
    public void handleCall(TransportInit call, MethodResultSink result) {
        String id = (String) call.argument("id");
        switch ((String) call.target) {
            case "init":
                if (players.containsKey(id)) {
                    result.error("error", "Platform player " + id + " already exists", null);
                    return;
                }
                players.put(id, new Player(audioContext, audioMessenger, id));
                result.success(null);
                return;
            case "disposePlayer":
                Player player = players.remove(id);
                if (player == null) {
                    result.error("error", "No player with id " + id, null);
                    return;
                }
                player.dispose();
                result.success(new HashMap<String, Object>());
                return;
            case "disposeAllPlayers":
                dispose();
                result.success(new HashMap<String, Object>());
                return;
            default:
                result.notImplemented();
        }
    }

    /** Disposes every player. */
    public void dispose() {
        for (Player player : new ArrayList<>(players.values())) {
            player.dispose();
        }
        players.clear();
    }

    // ---- Media transport config role (PeerTransport's config) ----

    /** The transport's id at the SFU, null until the SFU gives one. */
    public String m;
    /** Where the transport's signalling requests go out (its connect request, for one). */
    public MutableSharedFlow<Object> n;

    // ---- Event base role (kind 7): the listeners of a meeting-client controller ----

    public int kind;
    public final ReentrantLock lock = new ReentrantLock();
    public final ArrayList listeners = new ArrayList();
    /**
     * Permission role: the device sources (TrackSource, also named DevicePermission) granted and
     * published, changed under lock.
     */
    public final LinkedHashSet tracks = new LinkedHashSet();

    /**
     * A lock-guarded set of listeners, the event base that the meeting client's controllers
     * extend; dispatch hands each listener to an action, publish hands an event to each listener
     * that takes one.
     */
    public LockedTrackSet(int kind) {
        this.kind = kind;
    }

    /** As the stream registry's ping helper: the registry's metadata, task queue and scope. */
    public ListenerRegistry metadata;
    public TaskQueue taskQueue;
    public kotlinx.coroutines.CoroutineScope scope;

    public LockedTrackSet(ListenerRegistry metadata, TaskQueue taskQueue, kotlinx.coroutines.CoroutineScope scope) {
        this.metadata = metadata;
        this.taskQueue = taskQueue;
        this.scope = scope;
    }

    /**
     * Stamps a call-stats message with the time it is sent (a BaseMediaMessage's state) and queues
     * it in items for the call-stats upload.
     */
    /** dispatch under the name the SFU client records its call events with. */
    public final void record(Object message, Object time) {
        dispatch(message, time);
    }

    public final void dispatch(Object message, Object time) {
        if (message instanceof BaseMediaMessage && time instanceof kotlinx.datetime.Instant) {
            ((BaseMediaMessage) message).setState((kotlinx.datetime.Instant) time);
        }
        lock.lock();
        try {
            items.add(message);
        } finally {
            lock.unlock();
        }
    }

    // ---- Waitlist role (kind 13): the self participant, its event emitter and the waitlist
    // controller; the waitlist's socket holder keeps that entry as its first (its delegate) ----

    public Object first;
    public Object second;
    public Object third;

    public LockedTrackSet(Object first, Object second, Object third, int kind) {
        this(kind);
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // ---- Room-node client role (kind 7): the room socket, its event codes, the JSON codec, the
    // meeting's state and the REST client; the room controller joins the room node through it ----

    public SfuSocket roomSocket;
    public EventCodes roomNodeEvents;
    public Object json;
    /** The meeting's state (a MetaController). */
    public Object meta;
    public ApiClient apiClient;

    public LockedTrackSet(SfuSocket roomSocket, EventCodes roomNodeEvents, Object json, Object meta, ApiClient apiClient) {
        this(7);
        this.roomSocket = roomSocket;
        this.roomNodeEvents = roomNodeEvents;
        this.json = json;
        this.meta = meta;
        this.apiClient = apiClient;
    }

    /** As the waitlist's socket holder: the handler that hears the host's decisions on its room socket. */
    public Object handler;

    public Object getDelegate() {
        return first;
    }

    public void setDelegate(Object delegate) {
        this.first = delegate;
    }

    /** Drops an entry (a waitlist entry that was settled) from this set's listeners. */
    public final void removeEntry(Object entry) {
        removeListener(entry);
    }

    /** addListener under the name the meeting's init subscribes to participant events with. */
    public final void subscribe(Object listener) {
        addListener(listener);
    }

    public final void addListener(Object listener) {
        lock.lock();
        try {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        } finally {
            lock.unlock();
        }
    }

    /** Whether the source has been granted (added to tracks). */
    public final boolean hasPermission(TrackSource permission) {
        lock.lock();
        try {
            return tracks.contains(permission);
        } finally {
            lock.unlock();
        }
    }

    /** hasPermission, as a permission checker. */
    @Override
    public final boolean isGranted(TrackSource source) {
        return hasPermission(source);
    }

    public final void removeListener(Object listener) {
        lock.lock();
        try {
            listeners.remove(listener);
        } finally {
            lock.unlock();
        }
    }

    /** The listeners at this moment; actions run outside the lock on this copy. */
    public final List snapshot() {
        lock.lock();
        try {
            return new ArrayList(listeners);
        } finally {
            lock.unlock();
        }
    }

    /** Runs the action on each listener (a RoomEventListener where the action is typed so). */
    public final void dispatch(Function1<? super RoomEventListener, ?> action) {
        for (Object listener : snapshot()) {
            ((Function1) action).invoke(listener);
        }
    }

    public final void notifyListeners(Function1<? super RoomEventListener, ?> action) {
        dispatch(action);
    }

    public final void postAction(Function1<? super RoomEventListener, ?> action) {
        dispatch(action);
    }

    /** Runs the action on each listener; the participant controller drops it while it is inactive. */
    public void runWhenActive(Function1<Object, Object> action) {
        dispatch((Function1) action);
    }

    /** A listener notification, to each listener; a controller may follow it with its own. */
    public void postAction(ListenerAction action) {
        dispatch((Function1) action);
    }

    // ---- Permission role: the platform's permission helper, and the sources the user denied ----

    public Object platformPermissions;
    /** The activity that asks the user (RtkPermissionTrampolineActivity is started from it). */
    public android.app.Activity permissionActivity;
    public final ReentrantLock permissionLock = lock;
    public final LinkedHashSet deniedPermissions = new LinkedHashSet();

    public static void requestPermissions(LockedTrackSet controller, boolean audio, boolean video, kotlin.jvm.functions.Function0 onGranted, kotlin.jvm.functions.Function0 onDenied) {
        controller.requestPermissions(audio, video, onGranted, onDenied);
    }

    /**
     * Asks the user for the microphone (audio) and camera (video) through
     * RtkPermissionTrampolineActivity. Each source granted joins tracks, each refused joins
     * deniedPermissions; onGranted runs when every asked source was granted, else onDenied.
     * Sources already granted are not asked again; without an activity nothing can be asked.
     */
    public void requestPermissions(boolean audio, boolean video, kotlin.jvm.functions.Function0 onGranted, kotlin.jvm.functions.Function0 onDenied) {
        ArrayList<String> asked = new ArrayList<>();
        if (audio && !hasPermission(TrackSource.MICROPHONE)) {
            asked.add(android.Manifest.permission.RECORD_AUDIO);
        }
        if (video && !hasPermission(TrackSource.CAMERA)) {
            asked.add(android.Manifest.permission.CAMERA);
        }
        if (asked.isEmpty()) {
            onGranted.invoke();
            return;
        }
        android.app.Activity activity = permissionActivity;
        if (activity == null) {
            onDenied.invoke();
            return;
        }
        com.mireto.realtimekit.platform.RtkPermissionTrampolineActivity.pendingCallback.set((kotlin.jvm.functions.Function2<String[], int[], Object>) (names, results) -> {
            boolean all = names.length == asked.size();
            lock.lock();
            try {
                for (int i = 0; i < names.length; i++) {
                    TrackSource source = android.Manifest.permission.CAMERA.equals(names[i]) ? TrackSource.CAMERA : TrackSource.MICROPHONE;
                    if (i < results.length && results[i] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                        tracks.add(source);
                        deniedPermissions.remove(source);
                    } else {
                        deniedPermissions.add(source);
                        all = false;
                    }
                }
            } finally {
                lock.unlock();
            }
            (all ? onGranted : onDenied).invoke();
            return kotlin.Unit.INSTANCE;
        });
        activity.startActivity(new android.content.Intent(activity, com.mireto.realtimekit.platform.RtkPermissionTrampolineActivity.class)
                .putExtra("rtk_permissions", asked.toArray(new String[0])));
    }

    /** As the meeting's event emitter (kind 6): the meeting's state, which each listener also hears. */
    public Object meetingState;

    public void updateState(Object state) {
        this.meetingState = state;
        publish(state);
    }

    /** addListener under the name the plugins controller registers with. */
    public final void register(Object listener) {
        addListener(listener);
    }

    public final void notifyObservers(Function1<? super RoomEventListener, ?> action) {
        dispatch(action);
    }

    public final void publishUpdate(Function1<? super RoomEventListener, ?> action) {
        dispatch(action);
    }

    /** dispatch under the name the waitlist calls; the waitlist overrides it to forward events. */
    public void dispatchEvent(EventAction action) {
        dispatch(action);
    }

    // ---- Locked list role (kind 1): items guarded by lock, such as the chat's messages ----

    public java.util.List items = new ArrayList();

    public final void clear() {
        lock.lock();
        try {
            items.clear();
        } finally {
            lock.unlock();
        }
    }

    public final void addAll(java.util.Collection values) {
        lock.lock();
        try {
            items.addAll(values);
        } finally {
            lock.unlock();
        }
    }

    public final boolean isEmpty() {
        lock.lock();
        try {
            return items.isEmpty();
        } finally {
            lock.unlock();
        }
    }

    public final void removeAllListeners() {
        lock.lock();
        try {
            listeners.clear();
        } finally {
            lock.unlock();
        }
    }

    /** Hands the event to each listener that is a function of one argument. */
    /** Publishes the event to the listeners (the name the screenshare-stop body calls). */
    public final void emit(Object event) {
        publish(event);
    }

    public final void publish(Object event) {
        for (Object listener : snapshot()) {
            if (listener instanceof Function1) {
                ((Function1) listener).invoke(event);
            }
        }
    }

    /**
     * As the connected-meetings controller: asks the room socket for the dump of the connected
     * rooms, which its GET_CONNECTED_ROOMS_DUMP listener takes in (a suspend call: continuation last).
     */
    public final Object loadConnectedRooms(kotlin.coroutines.Continuation continuation) {
        return ((ConnectedMeetingsController) this).requestConnectedRoomsDump(continuation);
    }

    /** Moves the listeners registered on a placeholder set to this one. */
    public final void takeListenersFrom(LockedTrackSet other) {
        for (Object listener : other.snapshot()) {
            addListener(listener);
        }
        other.removeAllListeners();
    }

    /**
     * One audio player on the channel "com.ryanheise.just_audio.methods.<id>", playing through
     * MediaPlayer. Each call answers with the player's state: processingState (0 idle, 1 loading,
     * 2 buffering, 3 ready, 4 completed), playing, updatePosition and duration (microseconds).
     */
    public static final class Player implements MethodCallHandler, MediaPlayer.OnPreparedListener,
            MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
        public final Context context;
        public final String id;
        public final PluginMethodChannel channel;
        public MediaPlayer mediaPlayer;
        public int processingState;
        public boolean playing;
        public float speed = 1.0f;
        /** The calls that answer once the player has prepared, or finished seeking. */
        private MethodResultSink loadResult;
        private MethodResultSink seekResult;
        private long initialPosition;

        public Player(Context context, ChannelMessenger messenger, String id) {
            this.context = context;
            this.id = id;
            this.channel = new PluginMethodChannel(messenger, "com.ryanheise.just_audio.methods." + id, 1);
            channel.setHandler(this);
        }

        @Override
        public void handleCall(TransportInit call, MethodResultSink result) {
            switch ((String) call.target) {
                case "load":
                    load(call, result);
                    return;
                case "play":
                    if (mediaPlayer == null) {
                        result.error("error", "Nothing loaded", null);
                        return;
                    }
                    if (processingState == 4) {
                        mediaPlayer.seekTo(0);
                        processingState = 3;
                    }
                    mediaPlayer.start();
                    if (speed != 1.0f) {
                        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
                    }
                    playing = true;
                    break;
                case "pause":
                    if (playing) {
                        mediaPlayer.pause();
                    }
                    playing = false;
                    break;
                case "stop":
                    release();
                    break;
                case "seek":
                    if (mediaPlayer == null) {
                        result.error("error", "Nothing loaded", null);
                        return;
                    }
                    Number position = (Number) call.argument("position");
                    seekResult = result;
                    mediaPlayer.seekTo(position == null ? 0 : (int) (position.longValue() / 1000));
                    return;
                case "setVolume":
                    float volume = ((Number) call.argument("volume")).floatValue();
                    if (mediaPlayer != null) {
                        mediaPlayer.setVolume(volume, volume);
                    }
                    break;
                case "setSpeed":
                    speed = ((Number) call.argument("speed")).floatValue();
                    // Setting a speed starts a paused MediaPlayer, so a paused player takes it on play.
                    if (playing) {
                        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
                    }
                    break;
                default:
                    result.notImplemented();
                    return;
            }
            result.success(state());
        }

        /** audioSource (a map with the source's uri), initialPosition (microseconds, may be null). */
        private void load(TransportInit call, MethodResultSink result) {
            Map<?, ?> source = (Map<?, ?>) call.argument("audioSource");
            Object uri = source == null ? null : source.get("uri");
            if (uri == null) {
                result.error("error", "Unsupported audio source", null);
                return;
            }
            release();
            Number initial = (Number) call.argument("initialPosition");
            initialPosition = initial == null ? 0 : initial.longValue() / 1000;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            try {
                mediaPlayer.setDataSource(context, Uri.parse((String) uri));
            } catch (Exception e) {
                release();
                result.error("error", e.getMessage(), null);
                return;
            }
            processingState = 1;
            loadResult = result;
            mediaPlayer.prepareAsync();
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            processingState = 3;
            if (initialPosition > 0) {
                mp.seekTo((int) initialPosition);
            }
            MethodResultSink result = loadResult;
            loadResult = null;
            answer(result);
        }

        @Override
        public void onSeekComplete(MediaPlayer mp) {
            if (processingState == 4) {
                processingState = 3;
            }
            MethodResultSink result = seekResult;
            seekResult = null;
            answer(result);
        }

        /** Answers a call that waited on the player, if one did. */
        private void answer(MethodResultSink result) {
            if (result != null) {
                result.success(state());
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            processingState = 4;
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            MethodResultSink result = loadResult;
            loadResult = null;
            release();
            if (result != null) {
                result.error(String.valueOf(what), "MediaPlayer error " + what + ", " + extra, null);
            }
            return true;
        }

        /** The state the player reports. */
        public Map<String, Object> state() {
            Map<String, Object> state = new HashMap<>();
            boolean ready = processingState >= 2;
            state.put("processingState", processingState);
            state.put("playing", playing);
            state.put("updatePosition", ready ? mediaPlayer.getCurrentPosition() * 1000L : 0L);
            state.put("duration", ready ? mediaPlayer.getDuration() * 1000L : null);
            return state;
        }

        /** Frees the MediaPlayer; the player goes back to idle. */
        private void release() {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            processingState = 0;
            playing = false;
            MethodResultSink load = loadResult;
            MethodResultSink seek = seekResult;
            loadResult = null;
            seekResult = null;
            answer(load);
            answer(seek);
        }

        public void dispose() {
            release();
            channel.setHandler(null);
        }
    }
}
