/*
 * Bundles many unrelated deferred actions behind one Function0: kind picks the action, and payload
 * is the object it acts on, cast to the type that action expects. Results come straight back from
 * invoke, actions with nothing to return give Unit, and kinds 10 and 11 return the payload itself.
 * Any throwable raised inside, including a ClassCastException from a mismatched payload, is passed
 * out unchanged through rethrow.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import com.squareup.wire.ProtoReader;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import android.content.Context;
import android.media.projection.MediaProjectionManager;

import com.mireto.realtimekit.media.ScreenCaptureActivity;

import io.ktor.http.parsing.ParserDslKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

import realtimekit.org.webrtc.CameraEnumerator;
import realtimekit.org.webrtc.CameraVideoCapturer;

public final class DispatchedTask
implements Function0 {
    /**
     * Selects the branch in invoke; 0 through 12 have their own cases and any other value runs the
     * camera selection.
     */
    public final int kind;
    /**
     * Input for the chosen branch; its runtime type must match what that branch casts it to.
     */
    public final Object payload;

    public DispatchedTask(int n, Object object) {
        this.kind = n;
        this.payload = object;
    }

    @Override
    public final Object invoke() {
        try {
            int n = this.kind;
            Object object2 = Unit.INSTANCE;
            CameraVideoCapturer capturer = null;
            Object object3 = this.payload;
            switch (n) {
                case 0: {
                    Object[] objects = (Object[])object3;
                    return new ArrayView(objects);
                }
                case 1: {
                    ((CompletionHandle)object3).complete(null);
                    return object2;
                }
                case 2:
                    return FileChannelsKt.a((File)object3);
                case 3:
                    return FileChannelsKt.b((ChannelSource)object3);
                case 4:
                    return ((ClassifierHolder)object3).classifier.findJavaDeclaration();
                case 5:
                    return ParserDslKt.maybe((Function1)object3).invoke();
                case 6: {
                    // Acts on the self participant's audio state: when it reads true, launches
                    // StartPresenceLambda in mode 1, whose body sets audioEnabled to false;
                    // otherwise clears any pinned peer.
                    ParticipantController participantController = (ParticipantController)object3;
                    Object audioState;
                    // Any throwable from reading the state is caught and wrapped in FailureResult
                    // instead of escaping.
                    try {
                        audioState = participantController.getSelfParticipant().audioEnabled;
                    }
                    catch (Throwable throwable) {
                        audioState = new FailureResult(throwable);
                    }
                    Boolean fallback = Boolean.FALSE;
                    // A FailureResult is read as false, so a failed read takes the unpin path.
                    if ((Boolean)(audioState instanceof FailureResult ? fallback : audioState)) {
                        SelfController selfController = participantController.getSelfParticipant().controller;
                        BuildersKt.launch$default(selfController.scope, null, null, new StartPresenceLambda(selfController, null, 1), 3, null);
                    } else {
                        String pinnedPeerId = participantController.pinnedPeerId;
                        // With no pinned peer there is nothing to undo, and Unit is returned.
                        if (pinnedPeerId != null) {
                            LogUtil.d("ParticipantController::setCurrentPeerAsNotPinned::".concat(pinnedPeerId));
                            ParticipantList participants = participantController.participants;
                            ReentrantLock lock = participants.lock;
                            lock.lock();
                            Iterable snapshot;
                            // toList copies the items while the lock is held, so the search below
                            // works on a snapshot and the controller calls after it run without
                            // the lock.
                            try {
                                snapshot = CollectionsKt.toList((ArrayList)participants.items);
                            }
                            finally {
                                lock.unlock();
                            }
                            Iterator iterator = snapshot.iterator();
                            Object found;
                            // Linear search for the record whose id equals the pinned id; found
                            // ends as null if none matches.
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                            } while (!ObjectsUtil.areEqual(((ParticipantRecord)found).id, pinnedPeerId));
                            ParticipantRecord record = (ParticipantRecord)found;
                            // The pinned id is cleared either way, but only a record still in the
                            // list gets updatePeer and postAction.
                            if (record != null) {
                                participantController.pinnedPeerId = null;
                                participantController.updatePeer(record.id, new PeerCallback(25));
                                participantController.postAction(new PeerCallback(record, 26));
                                return object2;
                            }
                            participantController.pinnedPeerId = null;
                            return object2;
                        }
                    }
                    return object2;
                }
                case 7: {
                    // Builds an open polymorphic descriptor with no element descriptors,
                    // configured by DispatchFunction2 with this serializer, then ties it to the
                    // serializer's base class through withContext.
                    PolymorphicSerializer holder = (PolymorphicSerializer)object3;
                    SerialDescriptor descriptor = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0], new DispatchFunction2(25, holder));
                    KClass callbacks = holder.getBaseClass();
                    return ContextAwareKt.withContext(descriptor, callbacks);
                }
                case 8: {
                    ProtoWriter writer = (ProtoWriter)object3;
                    // getValue on the Lazy creates the ProtoSource on first use and returns the
                    // same one afterwards, while each call gets a new ProtoReader over it.
                    return new ProtoReader((ProtoSource)((Lazy)writer.lazy).getValue());
                }
                case 9: {
                    Context context = (ScreenCaptureActivity)object3;
                    // The system service is looked up by name and cast, with the activity serving
                    // as the Context.
                    Object systemService = context.getSystemService("media_projection");
                    return (MediaProjectionManager)systemService;
                }
                // Kind 10 leaves the payload untouched, so it is returned as the result.
                case 10:
                    break;
                case 11: {
                    SerialDescriptorImpl descriptor = (SerialDescriptorImpl)object3;
                    // Replaces the payload with the descriptor's hash, so kind 11 returns that
                    // Integer.
                    object3 = descriptor.hashCode();
                    break;
                }
                case 12:
                    // Only the first element is read; an empty list makes ArrayList.get throw
                    // IndexOutOfBoundsException.
                    return ((MediaSelection)((ArrayList)object3).get(0)).getPolicy();
                default: {
                    VideoSourceAdapter cameraController = (VideoSourceAdapter)object3;
                    CameraEnumerator enumerator = cameraController.enumerator;
                    TrackRequest settings = cameraController.request;
                    ConstraintValue facingState = settings.facingMode;
                    FacingMode facing = facingState != null ? (FacingMode)CommonUtils.resolve(facingState) : null;
                    FacingMode environment = FacingMode.Environment;
                    // Only an explicit Environment gives false; any other value, including null
                    // for an unset facing mode, gives true and looks for a front camera.
                    boolean frontFacing = facing != environment;
                    String[] deviceNames = enumerator.getDeviceNames();
                    int length = deviceNames.length;
                    int i = 0;
                    String deviceName;
                    // Picks the first camera whose facing matches the requested one.
                    while (true) {
                        if (i >= length) {
                            deviceName = null;
                            break;
                        }
                        deviceName = deviceNames[i];
                        if (enumerator.isFrontFacing(deviceName) == frontFacing) {
                            break;
                        }
                        i++;
                    }
                    if (deviceName == null) {
                        // No device has the wanted facing, so the request settings go into the
                        // thrown error.
                        throw CameraErrors.noMatchingCamera(settings);
                    }
                    // The chosen device and the facing it resolved to, User or Environment, are
                    // written back into captureFormat before any capturer exists, and the name
                    // used below is read back from that stored copy.
                    String selectedName = (cameraController.captureFormat = CaptureSettings.copy(cameraController.captureFormat, deviceName, frontFacing ? FacingMode.User : environment, null, null, null, 16343)).deviceName;
                    if (selectedName != null) {
                        capturer = enumerator.createCapturer(selectedName, new CameraEventsHandler(cameraController));
                    } else {
                        // If the stored name is null, Failures.raise is called and capturer is
                        // still null when returned.
                        Failures.raise("Required value was null.");
                    }
                    return capturer;
                }
            }
            // Reached only by kinds 10 and 11, which break out of the switch.
            return object3;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable leaves unchanged whether checked
        // or not; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
