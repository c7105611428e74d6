/*
 * Runs one of five meeting setup or teardown steps as a Kotlin coroutine body, chosen by
 * lambdaKind and working on a shared MeetingController. Kind 0 prepares the SFU client: a WebRTC
 * factory, token auth, a fresh supervisor job and, where permissions and settings allow, local
 * video and audio tracks. Kind 1 prepares local media: an audio router, a camera list with facing
 * and lens type, a front camera choice, video constraints and an active audio switch. Kinds 2, 3
 * and 4 each release the media utilities. invoke builds a new instance through create and runs its
 * body.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.time.Duration;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.SizeF;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SfuInitSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Selects the branch in create, invoke and invokeSuspend; 0 to 3 are distinct cases, and every
    * other value behaves as 4.
    */
   public final int lambdaKind;
   public final MeetingController client;

   public SfuInitSuspendLambda(MeetingController client, Continuation continuation, int lambdaKind) {
      super(2, continuation);
      this.lambdaKind = lambdaKind;
      this.client = client;
   }

   /**
    * Ignores value and returns a new instance bound to completion, with the same controller and
    * kind; any kind outside 0..3 becomes 4.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      int lambdaKind = this.lambdaKind;
      MeetingController client = this.client;
      switch (lambdaKind) {
      case 0:
         return new SfuInitSuspendLambda(client, completion, 0);
      case 1:
         return new SfuInitSuspendLambda(client, completion, 1);
      case 2:
         return new SfuInitSuspendLambda(client, completion, 2);
      case 3:
         return new SfuInitSuspendLambda(client, completion, 3);
      default:
         return new SfuInitSuspendLambda(client, completion, 4);
      }
   }

   /**
    * Each case runs a new instance's body at once with Unit and returns Unit, discarding the value
    * the body returns.
    */
   @Override
   public final Object invoke(Object scope, Object continuation) {
      int lambdaKind = this.lambdaKind;
      Unit unit = Unit.INSTANCE;
      CoroutineScope owner = (CoroutineScope) scope;
      Continuation completion = (Continuation) continuation;
      switch (lambdaKind) {
      case 0:
         ((SfuInitSuspendLambda) create(owner, completion)).invokeSuspend(unit);
         return unit;
      case 1:
         ((SfuInitSuspendLambda) create(owner, completion)).invokeSuspend(unit);
         return unit;
      case 2:
         ((SfuInitSuspendLambda) create(owner, completion)).invokeSuspend(unit);
         return unit;
      case 3:
         ((SfuInitSuspendLambda) create(owner, completion)).invokeSuspend(unit);
         return unit;
      default:
         ((SfuInitSuspendLambda) create(owner, completion)).invokeSuspend(unit);
         return unit;
      }
   }

   /**
    * Every branch first rethrows a failure carried in result and then runs with no suspension
    * points; any throwable, checked ones included, leaves through sneakyThrow unchanged.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      try {
         int lambdaKind = this.lambdaKind;
         Unit unit = Unit.INSTANCE;
         MeetingController client = this.client;
         switch (lambdaKind) {
         case 0: {
            ResultKt.throwOnFailure(result);
            RealtimeKitSfuClient sfuClient = client._sfuUtils;
            // _sfuUtils must have been set before kind 0 runs, or this throws as an uninitialized
            // property.
            if (sfuClient == null) {
               ObjectsUtil.throwUninitialized("_sfuUtils");
               throw null;
            }

            PermissionChecker permissions = sfuClient.permissions;
            SelfController appStore = sfuClient.appStore;
            RtcStatsController deviceManager = sfuClient.deviceManager;
            deviceManager.getMediaUtils();
            deviceManager.getPlatformUtils();
            CoroutineScope producerScope = sfuClient.producerScope;
            RtkLogger logger = RtkLogger.INSTANCE;
            sfuClient.webRtcFactory = new WebRtcFactory(producerScope);
            StreamRegistry sessionManager = sfuClient.sessionManager;
            MetaController roomStateProvider = sfuClient.roomStateProvider;
            String authToken = roomStateProvider.authToken;
            TokenAuth tokenAuth = new TokenAuth(authToken);
            // A failure while installing the token authenticator is only logged, so setup
            // continues without it.
            try {
               ListenerRegistry routeTable = sessionManager.routeTable;
               routeTable.authenticator = tokenAuth;
            } catch (Exception e) {
               RtkLogger.INSTANCE.logException("Exception while authenticating", e);
            }

            Duration.Companion durationCompanion = Duration.Companion;
            long timeout = DurationKt.toDuration(7, DurationUnit.SECONDS);
            // The old supervisor is cancelled before a new one is launched on the event sink with
            // the 7-second timeout; mask 3 takes the defaults for context and start mode.
            sessionManager.supervisor.cancel(null);
            sessionManager.supervisor = BuildersKt.launch$default(sessionManager.eventSink, null, null, new ChatPinnedMessageCoroutine(timeout, sessionManager, null), 3, null);
            MeetingMediaConfig mediaPermissions = roomStateProvider.config.mediaPermissions;
            // Video needs camera permission, video allowed by the self store, the config's video
            // flag and a room type other than AUDIO_ROOM; if any is missing, this only logs.
            if (permissions.isGranted(TrackSource.CAMERA)) {
               boolean videoAllowed = appStore.isVideoAllowed();
               SelfParticipant roomState = appStore.roomState;
               if (videoAllowed && mediaPermissions.video && roomStateProvider.getRoomType() != RoomType.AUDIO_ROOM) {
                  LogUtil.info(RtkLogger.INSTANCE, "RealtimeKitSfuClient: init: creating video track");
                  VideoQuality videoQuality = roomState.preset.media.video;
                  RealtimeMediaController mediaUtils = deviceManager.getMediaUtils();
                  String quality = videoQuality.quality;
                  int frameRate = videoQuality.frameRate;
                  // Resolution and frame rate are set on the media utils before getVideoTrack is
                  // called, and videoEnabled is marked true afterwards.
                  mediaUtils.resolution = quality;
                  mediaUtils.frameRate = frameRate;
                  LogUtil.debug("LocalMediaHandler::video_constraints::quality=" + quality + " frameRate=" + frameRate);
                  sfuClient.videoTrack = deviceManager.getMediaUtils().getVideoTrack();
                  roomState.videoEnabled = true;
               } else {
                  LogUtil.info(RtkLogger.INSTANCE, "RealtimeKitSfuClient: init with no camera");
               }
            } else {
               LogUtil.info(RtkLogger.INSTANCE, "RealtimeKitSfuClient: init with no camera");
            }

            // Audio needs microphone permission, audio allowed by the self store and the config's
            // audio flag; on success audioEnabled is set on the self room state.
            if (permissions.isGranted(TrackSource.MICROPHONE) && appStore.isAudioAllowed() && mediaPermissions.audio) {
               LogUtil.info(RtkLogger.INSTANCE, "RealtimeKitSfuClient: init: creating audio track");
               sfuClient.audioTrackHolder = deviceManager.getMediaUtils().createAudioTrack();
               appStore.roomState.audioEnabled = true;
            } else {
               LogUtil.info(RtkLogger.INSTANCE, "RealtimeKitSfuClient: init with no microphone");
            }

            return unit;
         }
         case 1: {
            ResultKt.throwOnFailure(result);
            RealtimeMediaController mediaController = client.meetingInfo.getMediaUtils();
            SelfController selfController = client._selfController;
            // Kind 1 needs _selfController to be set, just as kind 0 needs _sfuUtils.
            if (selfController == null) {
               ObjectsUtil.throwUninitialized("_selfController");
               throw null;
            }

            Object defaultOptions = AudioRouter.DEFAULT_OPTIONS;
            RtcStatsController options = mediaController.options;
            Application application = options.getPlatformUtils().activity.getApplication();
            // The audio router gets these four device classes in this order and is built on the
            // activity's application.
            List deviceTypes = ListUtil.listOf(new Class[]{BluetoothAudioDevice.class, WiredHeadset.class, EarpieceDevice.class, SpeakerphoneDevice.class});
            mediaController.audioSwitch = new AudioRouter(application, deviceTypes);
            Application application1 = options.getPlatformUtils().activity.getApplication();
            mediaController.cameraManager = new AppContext(Objects.requireNonNull(application1));
            ArrayList devices = mediaController.listeners;
            // Clearing first means a rerun replaces the camera list instead of appending
            // duplicates.
            devices.clear();
            AppContext cameraManagerHolder = mediaController.cameraManager;
            if (cameraManagerHolder == null) {
               ObjectsUtil.throwUninitialized("cameraManager");
               throw null;
            }

            ArrayList cameraInfos = new ArrayList<>();
            CameraManager systemCameraManager = (CameraManager) cameraManagerHolder.systemService;
            String[] cameraIdList = systemCameraManager.getCameraIdList();
            int length = cameraIdList.length;
            int index = 0;
            CameraFacing facing;
            while (true) {
               // facing is reset to FRONT at the top of every pass, so once the loop exits it
               // holds FRONT, which the selection below searches for.
               facing = CameraFacing.FRONT;
               if (index >= length) {
                  break;
               }

               String cameraId = cameraIdList[index];
               CameraCharacteristics characteristics = systemCameraManager.getCameraCharacteristics(cameraId);
               float[] focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
               LensType lensType = LensType.UNKNOWN;
               // Lens type stays UNKNOWN unless both a first focal length and a physical sensor
               // size are reported.
               if (focalLengths != null && focalLengths.length != 0) {
                  float focalLength = focalLengths[0];
                  SizeF sensorSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
                  if (sensorSize != null) {
                     // horizontal field of view in degrees
                     double fieldOfView = Math.atan(sensorSize.getWidth() / (focalLength * 2.0)) * 2.0 * 180.0 / 3.141592653589793;
                     // A sensor width of 6.4 and a focal length of 4.0 give atan(0.8), about 38.7
                     // degrees, doubled to 77.3, which is over 60 but not over 90, so WIDE.
                     lensType = fieldOfView > 90.0 ? LensType.ULTRA_WIDE
                           : fieldOfView > 60.0 ? LensType.WIDE : fieldOfView > 30.0 ? LensType.NORMAL : LensType.TELEPHOTO;
                  }
               }

               Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
               int facingValue;
               if (lensFacing != null) {
                  facingValue = lensFacing;
               } else {
                  facingValue = -1;
               }

               // Android's LENS_FACING values map 0 to FRONT, 1 to REAR and 2 to EXTERNAL; a
               // missing value becomes -1 and, like any other value, UNKNOWN.
               if (facingValue != 0) {
                  if (facingValue != 1) {
                     if (facingValue != 2) {
                        facing = CameraFacing.UNKNOWN;
                     } else {
                        facing = CameraFacing.EXTERNAL;
                     }
                  } else {
                     facing = CameraFacing.REAR;
                  }
               }

               // Each camera id becomes one CameraDeviceInfo, so list order follows
               // getCameraIdList.
               cameraInfos.add(new CameraDeviceInfo(Objects.requireNonNull(cameraId), facing, lensType));
               index++;
            }

            devices.addAll(cameraInfos);
            RtkLogger logger = RtkLogger.INSTANCE;
            ArrayList facings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(devices, 10));
            int size = devices.size();
            int position = 0;
            while (position < size) {
               Object device = devices.get(position);
               position++;
               facings.add(((CameraDeviceInfo) device).facing);
            }

            LogUtil.info(logger, "LocalMediaHandler::video_devices::" + facings);
            // select the first front-facing camera, if any
            int count = devices.size();
            int searchIndex = 0;
            Object selected;
            do {
               if (searchIndex >= count) {
                  selected = null;
                  break;
               }

               selected = devices.get(searchIndex);
               searchIndex++;
            } while (((CameraDeviceInfo) selected).facing != facing);

            // Takes the first front camera in list order; when there is none, or the list is
            // empty, peerListener becomes null.
            mediaController.peerListener = (CameraDeviceInfo) selected;
            // Video constraints come from the self controller's preset and are stored on the media
            // controller before the audio switch is touched.
            VideoQuality videoQuality = selectedControllerVideo(selfController);
            String quality = mediaController.resolution = videoQuality.quality;
            int frameRate = mediaController.frameRate = videoQuality.frameRate;
            RtkLogger logger1 = RtkLogger.INSTANCE;
            LogUtil.debug("LocalMediaHandler::video_constraints::quality=" + quality + " frameRate=" + frameRate);
            AudioRouter audioSwitch = mediaController.audioSwitch;
            if (audioSwitch == null) {
               ObjectsUtil.throwUninitialized("audioSwitch");
               throw null;
            }

            // The device-change callback is set before the switch is started and activated below.
            audioSwitch.onDeviceChanged = new SwitchFunction(selfController, mediaController);
            int state = audioSwitch.state;
            // Only a state that maps to case 1 starts the switch: it moves to state 1, clears the
            // selected device and registers headset and lifecycle listeners; any other state
            // starts nothing.
            switch (AudioSwitchStateMap.VALUES[HashUtil.ordinalOf(state)]) {
            case 1: {
               audioSwitch.state = 1;
               audioSwitch.selectDevice(null);
               HeadsetManager headsetManager = audioSwitch.getHeadsetManager();
               if (headsetManager != null) {
                  headsetManager.start(audioSwitch.headsetListener);
               }

               WiredHeadsetReceiver receiver = audioSwitch.headsetReceiver;
               WiredDeviceListener wiredListener = audioSwitch.wiredListener;
               receiver.listener = wiredListener;
               // The receiver gets its wired listener before it is registered for headset plug
               // broadcasts.
               receiver.context.registerReceiver(receiver, new IntentFilter("android.intent.action.HEADSET_PLUG"));
               // The application context must be an Application, or the cast below throws.
               Context applicationContext = audioSwitch.context.getApplicationContext();
               ((Application) applicationContext).registerActivityLifecycleCallbacks(audioSwitch.lifecycleCallbacks);
               break;
            }
            default: {
               audioSwitch.logger.getClass();
               break;
            }
            }

            AudioRouter audioSwitch1 = mediaController.audioSwitch;
            if (audioSwitch1 == null) {
               ObjectsUtil.throwUninitialized("audioSwitch");
               throw null;
            }

            // activate runs in both branches, whether or not the switch was started above.
            audioSwitch1.activate();
            return unit;
         }
         // Kinds 2 and 3 and every default kind do the same thing: release the media utilities.
         case 2:
            ResultKt.throwOnFailure(result);
            client.meetingInfo.getMediaUtils().release();
            return unit;
         case 3:
            ResultKt.throwOnFailure(result);
            client.meetingInfo.getMediaUtils().release();
            return unit;
         default:
            ResultKt.throwOnFailure(result);
            client.meetingInfo.getMediaUtils().release();
            return unit;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Reads the video quality from the preset in the self controller's room state; a null link on
    * the way throws.
    */
   private static VideoQuality selectedControllerVideo(SelfController selfController) {
      return selfController.roomState.preset.media.video;
   }

   // rethrows checked exceptions (such as camera access failures) unchanged
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
