/*
 * Owns the local camera and microphone media for a realtime session. Constructing one also sets up
 * the process-wide WebRTC peer connection factory under a lock, once per process. The stream
 * getters reuse a stream only while its first track is a LocalStream; otherwise they launch a
 * StreamAcquirer. The track getters then take the first track of that stream and cache it in
 * videoTrack or audioTrack. dispose disables both tracks, disposes both streams and clears the
 * video track and both stream fields, so the next getter call starts acquisition again.
 * stopAudioSwitch stops audio routing separately.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import realtimekit.org.webrtc.EglBase;
import realtimekit.org.webrtc.Logging;
import realtimekit.org.webrtc.PeerConnectionFactory;
import realtimekit.org.webrtc.audio.JavaAudioDeviceModule;

public final class RealtimeMediaController {
   public AppContext cameraManager;
   public VideoTrackHolder videoTrack;
   public AudioRouter audioSwitch;
   public final RtcStatsController options;
   public final ArrayList listeners;
   public final LinkedHashMap trackMap;
   /**
    * Screen-share stream slot that starts null; dispose only warns when it is still set and leaves
    * its release to its owner.
    */
   public final ValueHolder2 screenShare;
   /**
    * Starts at 0 and is atomically incremented on every dispose call.
    */
   public final AtomicCounter2 disposeGuard;
   /**
    * Capture defaults set in the constructor are "hd" at 30 frames per second.
    */
   public String resolution;
   public int frameRate;
   public LocalStreamHolder videoStream;
   public AudioTrack audioTrack;
   public LocalStreamHolder audioStream;
   public boolean videoEnabled;
   public CameraDeviceInfo peerListener;

   public RealtimeMediaController(RtcStatsController options, MediaConfig config) {
      super();
      // options.consumerIds must hold an EglBase; the cast throws ClassCastException when it holds
      // any other object.
      EglBase eglBase = (EglBase) options.consumerIds;
      AtomicCounter2 guard = new AtomicCounter2();
      guard.setValue(0);
      this.disposeGuard = guard;
      ValueHolder2 screenShareHolder = new ValueHolder2();
      screenShareHolder.value = null;
      this.screenShare = screenShareHolder;
      this.videoEnabled = true;
      this.resolution = "hd";
      this.frameRate = 30;
      // The peer connection factory is set up once per process
      synchronized (WebRtcState.LOCK) {
         // Only the first controller in the process builds the factory; later ones keep the first
         // EGL base and only log a warning when theirs differs.
         if (WebRtcState.initialized) {
            if (WebRtcState.eglBase != eglBase) {
               LogUtil.warn(RtkLogger.INSTANCE, "Webrtc.init ignored a different EGL base or video processor after process initialization");
            }
         } else {
            WebRtcState.eglBase = eglBase;
            WebRtcFactoryHolder holder = WebRtcFactoryHolder.INSTANCE;
            // WebRTC native logging is routed to WebRtcLogger at error severity only.
            PeerConnectionFactory.InitializationOptions.Builder initBuilder = PeerConnectionFactory.InitializationOptions.builder(WebRtcFactoryHolder.getContext()).setInjectableLogger(WebRtcLogger.INSTANCE, Logging.Severity.LS_ERROR);
            PeerConnectionFactory.Builder factoryBuilder = WebRtcFactoryHolder.createBuilder$default(eglBase, initBuilder, 12).setAudioDeviceModule((JavaAudioDeviceModule) WebRtcState.audioDeviceModule.getValue());
            // Refuses to replace a factory that is already set, even though this process's init
            // flag is still false.
            if (WebRtcFactoryHolder.peerConnectionFactory != null) {
               throw new IllegalStateException("WebRtc.configurePeerConnectionFactory() must be called once only and before any access to MediaDevices.");
            }

            holder = WebRtcFactoryHolder.INSTANCE;
            WebRtcFactoryHolder.peerConnectionFactory = factoryBuilder.createPeerConnectionFactory();
            // The flag is set only after the factory exists, so if the check above throws, a later
            // controller can try again.
            WebRtcState.initialized = true;
         }
      }

      this.options = options;
      this.listeners = new ArrayList();
      this.trackMap = new LinkedHashMap();
   }

   /**
    * The result depends on getAudioStream: null when no audio stream is held yet, otherwise that
    * stream's first audio track, which is also cached in audioTrack.
    */
   public final AudioTrack createAudioTrack() {
      LogUtil.info(RtkLogger.INSTANCE, "RealtimeKitCommonMediaUtils::createAudioTrack");
      LocalStreamHolder stream = this.getAudioStream();
      AudioTrack track;
      if (stream != null) {
         track = (AudioTrack) CollectionsKt.firstOrNull(Operation.audioTracks(stream));
      } else {
         track = null;
      }

      this.audioTrack = track;
      return track;
   }

   /** The widest output of each camera (by id) once the SFU client has read it. */
   public final java.util.HashMap<String, Integer> maxWidthCache = new java.util.HashMap<>();

   /** The camera chosen for video (peerListener), null when none is. */
   public final CameraDeviceInfo getSelectedCamera() {
      return peerListener;
   }

   /** The cameras found (listeners), rebuilt when cameras are set up. */
   public final java.util.List<CameraDeviceInfo> getCameras() {
      return listeners;
   }

   /** The local video track to produce (getVideoTrack). */
   public final VideoTrackHolder videoSource() {
      return getVideoTrack();
   }

   /** The local audio track to produce (createAudioTrack). */
   public final AudioTrack audioSource() {
      return createAudioTrack();
   }

   /** The local audio track (createAudioTrack). */
   public final AudioTrack audioTrack() {
      return createAudioTrack();
   }

   /** The local audio track (createAudioTrack), as the media room shares it. */
   public final AudioTrack audio() {
      return createAudioTrack();
   }

   /** The local video track (getVideoTrack), as the media room shares it. */
   public final VideoTrackHolder video() {
      return getVideoTrack();
   }

   /** Releases the local media, as the meeting's media-release steps do. */
   public final void release() {
      dispose();
   }

   /** Releases the local media, as the self controller does when its waitlist entry is rejected. */
   public final void reset() {
      dispose();
   }

   /**
    * Tracks are disabled first, then streams are disposed. A throw at any step skips the remaining
    * steps and is logged, and the finally block still clears the fields.
    */
   public final void dispose() {
      if (this.screenShare.value != null) {
         LogUtil.warn(RtkLogger.INSTANCE, "RealtimeKitCommonMediaUtils | active screen-share stream remains at disposal; expected SFU session owner to release it");
      }

      AtomicCounter2 guard = this.disposeGuard;
      // Records the disposal in the guard counter before any release step runs.
      AtomicCounter2.UPDATER.incrementAndGet(guard);

      try {
         TrackWrapper video = this.videoTrack;
         if (video != null) {
            video.setTrackEnabled(false);
         }

         RtkLogger logger = RtkLogger.INSTANCE;
         LogUtil.info(logger, "RealtimeKitCommonMediaUtils | video stopped");
         AudioTrack audio = this.audioTrack;
         if (audio != null) {
            ((TrackWrapper) audio).setTrackEnabled(false);
         }

         LogUtil.info(logger, "RealtimeKitCommonMediaUtils | audio stopped");
         LocalStreamHolder video2 = this.videoStream;
         if (video2 != null) {
            video2.dispose();
         }

         LocalStreamHolder audio2 = this.audioStream;
         if (audio2 != null) {
            audio2.dispose();
         }
      } catch (Exception e) {
         RtkLogger.INSTANCE.logWarning("RealtimeKitCommonMediaUtils | dispose mediaStream release failed", e);
      } finally {
         // These are cleared even after a failure, so the getters acquire fresh media next time;
         // audioTrack is left as it is and is replaced by the next createAudioTrack call.
         this.videoTrack = null;
         this.videoStream = null;
         this.audioStream = null;
      }

      LogUtil.info(RtkLogger.INSTANCE, "RealtimeKitCommonMediaUtils | audio/video streams disposed");
   }

   /**
    * Reuses the held stream only when its first audio track unwraps to a LocalStream; a missing
    * stream, an empty stream or a non-local track triggers acquisition.
    */
   public final LocalStreamHolder getAudioStream() {
      LocalStreamHolder stream = this.audioStream;
      if (stream != null) {
         AudioTrack track = (AudioTrack) CollectionsKt.firstOrNull(Operation.audioTracks(stream));
         if ((track != null ? Coroutines.unwrap(track) : null) instanceof LocalStream) {
            RtkLogger logger = RtkLogger.INSTANCE;
            LogUtil.debug("RealtimeKitCommonMediaUtils::getAudioStream::stream_exists");
            return this.audioStream;
         }
      }

      RtkLogger logger = RtkLogger.INSTANCE;
      LogUtil.debug("RealtimeKitCommonMediaUtils::getAudioStream::getUserMedia");
      // Returns the field as it stands after the launch call, which may still be null or hold the
      // old stream.
      CoroutineUtils2.launchInScope(new StreamAcquirer(this, null, 0));
      return this.audioStream;
   }

   public final LocalStreamHolder getVideoStream() {
      LocalStreamHolder stream = this.videoStream;
      if (stream != null) {
         VideoTrackHolder track = (VideoTrackHolder) CollectionsKt.firstOrNull(Operation.videoTracks(stream));
         if ((track != null ? Coroutines.unwrap(track) : null) instanceof LocalStream) {
            RtkLogger logger = RtkLogger.INSTANCE;
            LogUtil.debug("RealtimeKitCommonMediaUtils::getVideoStream::getUserMedia::stream_exists");
            return this.videoStream;
         }
      }

      RtkLogger logger = RtkLogger.INSTANCE;
      LogUtil.debug("RealtimeKitCommonMediaUtils::getVideoStream::getUserMedia");
      // The Boolean result of running CameraListJob on the main dispatcher decides whether
      // acquisition is launched; when it is false, the current videoStream is returned untouched.
      CameraListJob job = new CameraListJob(2, null, 0);
      boolean isMainThread = (Boolean) CoroutineUtils2.runWithContext(Dispatchers.getMain(), job);
      if (isMainThread) {
         CoroutineUtils2.launchInScope(new StreamAcquirer(this, null, 1));
      }
      return this.videoStream;
   }

   /**
    * Keeps the cached track unless it is missing or unwraps to a PlaceholderTrack. Otherwise it
    * asks getVideoStream and caches that stream's first video track, which may overwrite the cache
    * with null.
    */
   public final VideoTrackHolder getVideoTrack() {
      VideoTrackHolder current = this.videoTrack;
      if (current != null && !(Coroutines.unwrap(current) instanceof PlaceholderTrack)) {
         return this.videoTrack;
      }

      LogUtil.info(RtkLogger.INSTANCE, "RealtimeKitCommonMediaUtils::createVideoTrack");
      LocalStreamHolder stream = this.getVideoStream();
      VideoTrackHolder track;
      if (stream != null) {
         track = (VideoTrackHolder) CollectionsKt.firstOrNull(Operation.videoTracks(stream));
      } else {
         track = null;
      }

      this.videoTrack = track;
      return track;
   }

   /**
    * Does nothing when no audio router is set. Otherwise a router whose state maps to 1 is stopped
    * first: its active device is stopped and its selector released. The state is then mapped again
    * to pick the follow-up: 0 resets, 1 repeats the stop and then resets, and 2 only touches the
    * listener.
    */
   public final void stopAudioSwitch() {
      AudioRouter current = this.audioSwitch;
      if (current != null) {
         if (HashUtil.stateOf(current.state) == 1) {
            current.state = 1;
            ActiveDevice activeDevice = current.getActiveDevice();
            if (activeDevice != null) {
               activeDevice.stop();
            }

            current.deviceSelector.release();
         }

         AudioRouter audioSwitch = this.audioSwitch;
         if (audioSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioSwitch");
            throw null;
         }

         int state = HashUtil.stateOf(audioSwitch.state);
         if (state == 0) {
            audioSwitch.reset();
            return;
         }

         if (state == 1) {
            if (HashUtil.stateOf(audioSwitch.state) == 1) {
               audioSwitch.state = 1;
               ActiveDevice activeDevice = audioSwitch.getActiveDevice();
               if (activeDevice != null) {
                  activeDevice.stop();
               }

               audioSwitch.deviceSelector.release();
            }

            audioSwitch.reset();
            return;
         }

         if (state == 2) {
            // getClass serves only as a null check here; a null listener throws
            // NullPointerException.
            audioSwitch.listener.getClass();
            return;
         }
      }
   }
}
