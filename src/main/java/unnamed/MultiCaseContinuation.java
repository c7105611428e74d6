/*
 * Runs eighteen small coroutine bodies through one SuspendLambda, with caseIndex picking the body:
 * audio level metering, call stats client setup, result callbacks, data channel sending with
 * chunking, track and consumer comparisons, meeting event fan-out, participant dispatch sets,
 * waitlist updates, screenshare stop, error recovery, store key removal, socket status handling
 * and data channel stream wiring. invoke calls create to build a new instance with the same case
 * index, then runs invokeSuspend on it at once with Unit.INSTANCE. receiver and obj hold the two
 * values a body works on, and each case casts them to its own types. A caller must therefore pair
 * each case index with objects of the matching types.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.random.Random;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;


import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import com.mireto.realtimekit.media.ScreenCaptureService;
import com.renronor.vad.webrtc.VadWebRTC;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import realtimekit.org.webrtc.ApplicationContextProvider;

/**
 * Several suspend lambda bodies merged into one class; {@code caseIndex} selects the body.
 */
public final class MultiCaseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Picks the body in create, invoke and invokeSuspend. Every index above 16 takes the default
     * branch, which treats receiver as a DataChannelHandler and obj as a ParticipantBinding.
     */
    public final int caseIndex;
    /**
     * Not final because create sets it after construction in cases 0, 4, 10, 11, 14, 15 and 17,
     * where it takes the first argument passed to invoke, such as the audio frame or the update.
     */
    public Object receiver;
    /**
     * The value captured when the lambda was built. create copies it into the new instance, and
     * invokeSuspend reads it as arg.
     */
    public final Object obj;

    /**
     * Full constructor: the arity of 2 passed to super matches the two invoke parameters. The
     * continuation is the completion that SuspendLambda keeps.
     */
    public MultiCaseContinuation(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.receiver = obj;
        this.obj = obj2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Two patterns are used. Cases 0, 4, 10, 11, 14, 15 and 17 carry arg forward and store the
        // new invoke argument as receiver. All other cases copy both captured values and ignore
        // the obj parameter.
        Object arg = this.obj;
        return switch (this.caseIndex) {
            case 0 -> {
                // The three-argument constructor leaves receiver null, so it has to be set on the
                // next line before invokeSuspend reads it as the float frame.
                MultiCaseContinuation continuation0 = new MultiCaseContinuation((AudioLevelTracker) arg, continuation, 0);
                continuation0.receiver = obj;
                yield continuation0;
            }
            case 1 ->
                new MultiCaseContinuation((MeetingController) this.receiver, (String) arg, continuation, 1);
            case 2 ->
                new MultiCaseContinuation((ActionResult) this.receiver, (Function1) arg, continuation, 2);
            case 3 ->
                new MultiCaseContinuation((DcMessage) this.receiver, (DataChannelRouter) arg, continuation, 3);
            case 4 -> {
                MultiCaseContinuation continuation4 = new MultiCaseContinuation((RemoteTrack) arg, continuation, 4);
                continuation4.receiver = obj;
                yield continuation4;
            }
            case 5 ->
                new MultiCaseContinuation((MeetingEventDispatcher) this.receiver, (MeetingEvent) arg, continuation, 5);
            case 6 ->
                new MultiCaseContinuation((ParticipantDispatchSet) this.receiver, (Participant) arg, continuation, 6);
            case 7 ->
                new MultiCaseContinuation((ParticipantDispatchSet) this.receiver, (ParticipantDispatchSet) arg, continuation, 7);
            case 8 ->
                new MultiCaseContinuation((Function1) this.receiver, (Participant) arg, continuation, 8);
            case 9 ->
                new MultiCaseContinuation((ParticipantDispatchSet) this.receiver, (Function1) arg, continuation, 9);
            case 10 -> {
                MultiCaseContinuation continuation10 = new MultiCaseContinuation((WaitlistController) arg, continuation, 10);
                continuation10.receiver = obj;
                yield continuation10;
            }
            case 11 -> {
                MultiCaseContinuation continuation11 = new MultiCaseContinuation((MetaController) arg, continuation, 11);
                continuation11.receiver = obj;
                yield continuation11;
            }
            case 12 ->
                new MultiCaseContinuation((ErrorHandler) this.receiver, (Exception) arg, continuation, 12);
            case 13 ->
                new MultiCaseContinuation((SelfParticipant) this.receiver, (ScreenshareRequest) arg, continuation, 13);
            case 14 -> {
                MultiCaseContinuation continuation14 = new MultiCaseContinuation((ArrayList) arg, continuation, 14);
                continuation14.receiver = obj;
                yield continuation14;
            }
            case 15 -> {
                MultiCaseContinuation continuation15 = new MultiCaseContinuation((List) arg, continuation, 15);
                continuation15.receiver = obj;
                yield continuation15;
            }
            case 16 ->
                new MultiCaseContinuation((SocketController) this.receiver, (SocketEvent) arg, continuation, 16);
            // Covers case 17 and any higher index, all wired as the data channel binding body.
            default -> {
                MultiCaseContinuation continuation17 = new MultiCaseContinuation((ParticipantBinding) arg, continuation, 17);
                continuation17.receiver = obj;
                yield continuation17;
            }
        };
    }

    /**
     * Cases 1, 4 and 14 return what invokeSuspend returns: the CallStatsClient for 1 and a Boolean
     * for 4 and 14. Every other case discards it and returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch runs the new instance's invokeSuspend directly on the calling thread. None
        // of the bodies return a suspension marker, so each one runs to completion before invoke
        // returns.
        return switch (this.caseIndex) {
            case 0 -> {
                ((MultiCaseContinuation) create((float[]) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 1 ->
                ((MultiCaseContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2, 3, 5, 6, 7, 8, 9, 12, 13, 16 -> {
                ((MultiCaseContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 4 ->
                ((MultiCaseContinuation) create((RemoteTrack) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10 -> {
                ((MultiCaseContinuation) create((WaitlistUpdate) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 11 -> {
                ((MultiCaseContinuation) create((ScreenshareController) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 14 ->
                ((MultiCaseContinuation) create((Map) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 15 -> {
                ((MultiCaseContinuation) create((StringStore) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
            default -> {
                ((MultiCaseContinuation) create((DataChannelHandler) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
        };
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // index does several jobs: it is the loop counter in cases 0, 3 and 10, and the source of
        // the Boolean in cases 4 and 14, where index != 0 gives false while it is still 0 and case
        // 14 sets it to 1 to return true. z starts true and is cleared when the frame is not
        // speech.
        int index = 0;
        boolean z = true;
        // Branches that reach ThrowHelpers.throwNoWhenBranchMatched() for an unrecognised subtype return this null instead of
        // Unit.INSTANCE.
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object arg = this.obj;
        switch (this.caseIndex) {
            case 0: {
                // Case 0 computes one audio level per frame. It takes the RMS of the frame,
                // removes the calibrated background, converts it to log10, scales it against the
                // running min and max to 0 to 10, and smooths it with a factor chosen by voice
                // activity.
                float[] fArr = (float[]) this.receiver;
                ResultKt.throwOnFailure(obj);
                AudioLevelTracker tracker = (AudioLevelTracker) arg;
                EnergyCalibrator calibrator = tracker.calibration;
                double silence = 0.0d;
                double sumOfSquares = 0.0d;
                for (float f : fArr) {
                    sumOfSquares += (double) (f * f);
                }
                // For the frame {0.5, -0.5}, the sum of squares is 0.5 and the mean is 0.25, so
                // rms is 0.5. An empty frame divides 0 by 0 and gives NaN.
                double rms = Math.sqrt(sumOfSquares / fArr.length);
                ArrayList samples = calibrator.samples;
                if (!calibrator.calibrated) {
                    // Quiet frames are collected to estimate the background energy
                    if (1e-05 <= rms && rms <= 0.01) {
                        samples.add(Double.valueOf(rms));
                        calibrator.remainingSamples--;
                    }
                    // This check also runs on frames outside the quiet range. Once
                    // remainingSamples reaches zero or below, calibration finishes on the next
                    // frame whatever its level, and the calibrated flag stops any further
                    // collection.
                    if (calibrator.remainingSamples <= 0) {
                        int size = samples.size();
                        int count = 0;
                        double sum = 0.0d;
                        while (index < size) {
                            Object sample = samples.get(index);
                            index++;
                            sum = ((Number) sample).doubleValue() + sum;
                            // The count is an int. The check throws when the increment wraps
                            // negative, which would only happen with more than Integer.MAX_VALUE
                            // samples.
                            if (++count < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                        double average;
                        // With no samples, the average is NaN. NaN < 1e-05 is false, so the floor
                        // below does not apply and NaN becomes the background energy.
                        if (count == 0) {
                            average = Double.NaN;
                        } else {
                            average = sum / count;
                        }
                        if (average < 1e-05) {
                            average = 1e-05;
                        }
                        calibrator.backgroundEnergy = average;
                        calibrator.calibrated = true;
                        SdkLogger logger = SdkLogger.INSTANCE;
                        LogUtil.debug("Calibrated Background Energy: " + average);
                    }
                }
                // When calibrated, the background is subtracted and the result is floored at
                // 1e-05. Otherwise only the floor applies. Example: rms 0.01 with background 0.002
                // gives 0.008, and log10 of that is about -2.097. A silent frame gives
                // log10(1e-05) = -5.
                double logLevel = Math.log10(calibrator.calibrated ? Math.max(rms - calibrator.backgroundEnergy, 1e-05) : rms < 1e-05 ? 1e-05 : rms);
                if (logLevel < calibrator.minLog) {
                    calibrator.minLog = logLevel;
                }
                if (logLevel > calibrator.maxLog) {
                    calibrator.maxLog = logLevel;
                }
                double max = calibrator.maxLog;
                double min = calibrator.minLog;
                // Maps the level onto 0 to 10 using the extremes seen so far. Example: min -5, max
                // -1 and a level of -2 give (3/4)*10 = 7.5. Before two different levels have been
                // seen, max equals min and the result is 0.
                double normalized = max == min ? 0.0d : (logLevel - min) / (max - min) * 10.0d;
                VadWebRTC vad = (VadWebRTC) tracker.vadHolder.vad;
                // A missing detector counts as no speech.
                if (vad == null || !vad.isSpeech(fArr)) {
                    z = false;
                }
                boolean wasSpeaking = tracker.wasSpeaking;
                double smoothing;
                // The first condition holds only when the tracker was speaking and this frame is
                // not. The new value then gets weight 0.9, so the level falls quickly when speech
                // stops. Speech uses 0.3, and continued silence uses 0.5.
                if (wasSpeaking != z && wasSpeaking) {
                    smoothing = 0.9d;
                } else if (z) {
                    smoothing = 0.3d;
                } else {
                    smoothing = 0.5d;
                }
                // Exponential smoothing. Example: normalized 6, previous 2 and speech give 6*0.3 +
                // 0.7*2 = 3.2.
                double smoothed = normalized * smoothing + (1.0d - smoothing) * tracker.smoothedLevel;
                if (smoothed < 1e-05) {
                    smoothed = 1e-05;
                }
                // Values floored to 1e-05 above are stored as 0.0. Only levels above 1e-05 are
                // kept as computed.
                tracker.smoothedLevel = !(smoothed <= 1e-05) ? smoothed : silence;
                tracker.speaking = z;
                tracker.wasSpeaking = z;
                return unit;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                // The random cookie pairs this begin with the end call below, so overlapping
                // traces with the same name can be told apart.
                int cookie = Random.Default.nextInt();
                AsyncTrace.begin(cookie, "initialiseCallStatsClient");
                MeetingController meetingController = (MeetingController) this.receiver;
                String str = (String) arg;
                ApiClient apiClient = meetingController._apiClient;
                // Throws if _apiClient was never set, so this case must run only after the
                // controller has been given its client.
                if (apiClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_apiClient");
                    throw null;
                }
                // PRODUCTION is chosen only for an exact match with one of the two host strings.
                // Every other value, including a different case or a subdomain, selects STAGING.
                Environment environment = !str.equals("alpha.example") && !str.equals("beta.example") ? Environment.STAGING : Environment.PRODUCTION;
                // A new scope is created on each run and passed to the client, so the client's
                // coroutines are not tied to the caller's scope.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(new CoroutineName("CallStatsScopeScope"));
                MergedLambda callback = new MergedLambda(11);
                SdkLogger logger = SdkLogger.INSTANCE;
                CallStatsClient callStatsClient = new CallStatsClient(callback, environment, apiClient, scope);
                AsyncTrace.end(cookie, "initialiseCallStatsClient");
                // This is the value invoke returns for case 1.
                return callStatsClient;
            }
            case 2: {
                Function1 callback = (Function1) arg;
                ResultKt.throwOnFailure(obj);
                ActionResult actionResult = (ActionResult) this.receiver;
                if (actionResult instanceof ActionSuccess) {
                    callback.invoke(null);
                } else {
                    // Success passes null to the callback and failure passes its error. Any other
                    // result type goes to ThrowHelpers.throwNoWhenBranchMatched() and returns null.
                    if (!(actionResult instanceof ActionFailure)) {
                        ThrowHelpers.throwNoWhenBranchMatched();
                        return result;
                    }
                    callback.invoke(((ActionFailure) actionResult).error);
                }
                result = unit;
                return result;
            }
            case 3: {
                // Case 3 serialises the message to JSON and sends it as UTF-8 bytes. Messages
                // longer than 16384 characters are split and each piece is wrapped in its own
                // ChunkMessage.
                DataChannelHandler handler = ((DataChannelRouter) arg).transport;
                ResultKt.throwOnFailure(obj);
                String strB = Json.Default.encodeToString((SerializationStrategy) DcMessage.Companion.serializer(), (DcMessage) this.receiver);
                int length = strB.length();
                LogLevel logLevel = LogLevel.Debug;
                // The limit is measured in UTF-16 characters, not bytes. Text with multi-byte
                // UTF-8 characters can therefore become more bytes than characters.
                if (length > 16384) {
                    // Each piece is 16184 characters, which is 200 below the threshold. Example: a
                    // 40000-character message splits into 16184, 16184 and 7632, giving three
                    // chunks with indexes 0 to 2, a count of 3 and one shared messageId.
                    ArrayList chunks = new ArrayList(StringsKt.chunked(strB, 16184));
                    int chunkCount = chunks.size();
                    // One id is shared by every chunk of this message, so the chunks can be
                    // grouped again on the receiving side.
                    String messageId = MeetingEvent.randomId().toString();
                    int size = chunks.size();
                    int position = 0;
                    while (position < size) {
                        Object chunkData = chunks.get(position);
                        position++;
                        int next = index + 1;
                        // index counts chunks from 0 and becomes the chunk position in the
                        // ChunkMessage. The check throws only if the counter wraps past
                        // Integer.MAX_VALUE.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String str2 = (String) chunkData;
                        ChunkMessage chunk = new ChunkMessage(chunkCount, index, messageId, str2);
                        String strB2 = Json.Default.encodeToString((SerializationStrategy) ChunkMessage.Companion.serializer(), chunk);
                        SdkLogger logger = SdkLogger.INSTANCE;
                        Map map = Collections.singletonMap("chunk", strB2);
                        SdkLogger.log("Sending data channel message chunk", logLevel, map);
                        byte[] bytes = strB2.getBytes(Charsets.UTF_8);
                        // The chunks are sent one after another on this thread, in the order the
                        // split produced them.
                        handler.sendBytes(bytes);
                        index = next;
                    }
                } else {
                    SdkLogger logger = SdkLogger.INSTANCE;
                    Map map = Collections.singletonMap("message", strB);
                    SdkLogger.log("Sending data channel message", logLevel, map);
                    byte[] bytes2 = strB.getBytes(Charsets.UTF_8);
                    handler.sendBytes(bytes2);
                }
                return unit;
            }
            case 4: {
                ResultKt.throwOnFailure(obj);
                RemoteTrack remoteTrack = (RemoteTrack) this.receiver;
                // Returns true only when the receiver is a LiveRemoteTrack whose index is not
                // greater than the argument track's index. Otherwise index is still 0, so the
                // result is false.
                return remoteTrack instanceof LiveRemoteTrack && remoteTrack.index <= ((RemoteTrack) arg).index ? true : index != 0;
            }
            case 5: {
                ResultKt.throwOnFailure(obj);
                // Case 5 selects, for each event type, the listener lists of meetingListeners,
                // participantListeners and livestreamListeners that belong to it. A non-empty
                // iterator leads to throwing what ListenerIteration.unexpectedListener returns, so
                // a branch finishes normally only when its lists are empty.
                MeetingEventDispatcher dispatcher = (MeetingEventDispatcher) this.receiver;
                MeetingEvent event = (MeetingEvent) arg;
                ArrayList livestreamListeners = (ArrayList) dispatcher.livestreamListeners;
                ArrayList participantListeners = (ArrayList) dispatcher.participantListeners;
                ArrayList meetingListeners = (ArrayList) dispatcher.meetingListeners;
                // The singleton events are compared with equals, and the event classes with
                // instanceof. The order matters only when an event matches more than one test, and
                // then the first matching branch wins.
                if (event.equals(MeetingEvents.INSTANCE)) {
                    Iterator iterator = ListenerIteration.iterate(meetingListeners);
                    if (iterator.hasNext()) {
                        throw ListenerIteration.unexpectedListener(iterator);
                    }
                } else if (event instanceof RoomJoinedEvent) {
                    Iterator iterator = ListenerIteration.iterate(participantListeners);
                    if (iterator.hasNext()) {
                        throw ListenerIteration.unexpectedListener(iterator);
                    }
                    Iterator iterator1 = ListenerIteration.iterate(participantListeners);
                    if (iterator1.hasNext()) {
                        throw ListenerIteration.unexpectedListener(iterator1);
                    }
                    Iterator iterator2 = ListenerIteration.iterate(meetingListeners);
                    if (iterator2.hasNext()) {
                        throw ListenerIteration.unexpectedListener(iterator2);
                    }
                } else if (event instanceof MeetingStateEvent) {
                    Iterator iterator = ListenerIteration.iterate(meetingListeners);
                    if (iterator.hasNext()) {
                        throw ListenerIteration.unexpectedListener(iterator);
                    }
                } else if (event.equals(MeetingEvents.START_VIDEO)) {
                    Iterator iterator = ListenerIteration.iterate(meetingListeners);
                    if (iterator.hasNext()) {
                        throw ListenerIteration.unexpectedListener(iterator);
                    }
                } else if (event.equals(MeetingEvents.AUDIO_STATE_CHANGED)) {
                    Iterator iterator = ListenerIteration.iterate(meetingListeners);
                    if (iterator.hasNext()) {
                        throw ListenerIteration.unexpectedListener(iterator);
                    }
                } else if (event.equals(MeetingEvents.STOP_SCREENSHARE)) {
                    Iterator iterator = ListenerIteration.iterate(meetingListeners);
                    if (iterator.hasNext()) {
                        throw ListenerIteration.unexpectedListener(iterator);
                    }
                    // This event also cancels the dispatcher's scope and clears the meeting and
                    // participant lists. The livestream list is left as it is.
                    CoroutineScopeKt.cancel((CoroutineScope) dispatcher.scope, null);
                    meetingListeners.clear();
                    participantListeners.clear();
                } else if (event instanceof ScreenshareStopEvent) {
                    Iterator iterator = ListenerIteration.iterate(meetingListeners);
                    if (iterator.hasNext()) {
                        throw ListenerIteration.unexpectedListener(iterator);
                    }
                } else if (event.equals(MeetingEvents.WAITLIST_STATUS_UPDATE)) {
                    Iterator iterator = ListenerIteration.iterate(meetingListeners);
                    if (iterator.hasNext()) {
                        throw ListenerIteration.unexpectedListener(iterator);
                    }
                } else if (event instanceof ParticipantsUpdatedEvent) {
                    Iterator iterator = ListenerIteration.iterate(meetingListeners);
                    if (iterator.hasNext()) {
                        throw ListenerIteration.unexpectedListener(iterator);
                    }
                    Iterator iterator1 = ListenerIteration.iterate(participantListeners);
                    if (iterator1.hasNext()) {
                        throw ListenerIteration.unexpectedListener(iterator1);
                    }
                } else if (event instanceof MediaPermissionEvent) {
                    Iterator iterator = ListenerIteration.iterate(meetingListeners);
                    if (iterator.hasNext()) {
                        throw ListenerIteration.unexpectedListener(iterator);
                    }
                } else if (event instanceof LivestreamStateEvent) {
                    LivestreamState streamState = ((LivestreamStateEvent) event).state;
                    // For STREAMING or IDLE, the livestream list is checked here and again just
                    // below. Every other state gets only the second check.
                    if (streamState == LivestreamState.STREAMING || streamState == LivestreamState.IDLE) {
                        Iterator iterator = ListenerIteration.iterate(livestreamListeners);
                        if (iterator.hasNext()) {
                            throw ListenerIteration.unexpectedListener(iterator);
                        }
                    }
                    Iterator iterator = ListenerIteration.iterate(livestreamListeners);
                    if (iterator.hasNext()) {
                        throw ListenerIteration.unexpectedListener(iterator);
                    }
                } else if (event instanceof LivestreamViewerEvent) {
                    Iterator iterator = ListenerIteration.iterate(livestreamListeners);
                    if (iterator.hasNext()) {
                        throw ListenerIteration.unexpectedListener(iterator);
                    }
                    Iterator iterator1 = ListenerIteration.iterate(livestreamListeners);
                    if (iterator1.hasNext()) {
                        throw ListenerIteration.unexpectedListener(iterator1);
                    }
                } else if (event instanceof LivestreamErrorEvent) {
                    Iterator iterator = ListenerIteration.iterate(livestreamListeners);
                    if (iterator.hasNext()) {
                        throw ListenerIteration.unexpectedListener(iterator);
                    }
                } else if (event instanceof ParticipantJoinEvent) {
                    Iterator iterator = ListenerIteration.iterate(participantListeners);
                    if (iterator.hasNext()) {
                        throw ListenerIteration.unexpectedListener(iterator);
                    }
                } else if (event instanceof ParticipantLeaveEvent) {
                    Iterator iterator = ListenerIteration.iterate(participantListeners);
                    if (iterator.hasNext()) {
                        throw ListenerIteration.unexpectedListener(iterator);
                    }
                } else if (event instanceof RecordingStateEvent) {
                    Iterator iterator = ListenerIteration.iterate(meetingListeners);
                    if (iterator.hasNext()) {
                        throw ListenerIteration.unexpectedListener(iterator);
                    }
                } else {
                    // Any event type not listed above goes to ThrowHelpers.throwNoWhenBranchMatched() and returns null.
                    if (!(event instanceof MeetingErrorEvent)) {
                        ThrowHelpers.throwNoWhenBranchMatched();
                        return result;
                    }
                    Iterator iterator = ListenerIteration.iterate(meetingListeners);
                    if (iterator.hasNext()) {
                        throw ListenerIteration.unexpectedListener(iterator);
                    }
                }
                result = unit;
                return result;
            }
            case 6: {
                ResultKt.throwOnFailure(obj);
                ((LinkedHashSet) ((ParticipantDispatchSet) this.receiver).directEntries).add((Participant) arg);
                return unit;
            }
            case 7: {
                ResultKt.throwOnFailure(obj);
                ParticipantDispatchSet target = (ParticipantDispatchSet) this.receiver;
                Set directEntries = (LinkedHashSet) target.directEntries;
                ParticipantDispatchSet source = (ParticipantDispatchSet) arg;
                // Merges both sets from the source into the target. The source is not changed, and
                // entries the two share appear once.
                directEntries.addAll((LinkedHashSet) source.directEntries);
                ((LinkedHashSet) target.mainThreadEntries).addAll((LinkedHashSet) source.mainThreadEntries);
                return unit;
            }
            case 8: {
                ResultKt.throwOnFailure(obj);
                ((Function1) this.receiver).invoke((Participant) arg);
                return unit;
            }
            case 9: {
                ResultKt.throwOnFailure(obj);
                ParticipantDispatchSet dispatchSet = (ParticipantDispatchSet) this.receiver;
                Iterator it = ((LinkedHashSet) dispatchSet.directEntries).iterator();
                Function1 callback = (Function1) arg;
                // Direct entries get the callback synchronously on the calling thread, in
                // insertion order, before any main-thread delivery is started.
                while (it.hasNext()) {
                    callback.invoke((Participant) it.next());
                }
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // A new main-dispatcher scope is created for each call. The launched jobs are not
                // children of the caller's scope, so cancelling the caller does not cancel them.
                CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                // These entries are delivered on the main dispatcher
                for (Participant participant : (LinkedHashSet<Participant>) dispatchSet.mainThreadEntries) {
                    // Each launch captures the callback and one participant as case 8. The jobs
                    // run later on the main thread, so this case returns before they finish.
                    BuildersKt.launch$default(mainScope, null, null, new MultiCaseContinuation(callback, participant, null, 8), 3, null);
                }
                return unit;
            }
            case 10: {
                WaitlistUpdate update = (WaitlistUpdate) this.receiver;
                ResultKt.throwOnFailure(obj);
                WaitlistController waitlistController = (WaitlistController) arg;
                // Case 10 handles two update types. WaitlistJoined is passed to the controller,
                // and WaitlistRemoved deletes the first waiting participant with the same id. Any
                // other type goes to ThrowHelpers.throwNoWhenBranchMatched() and returns null.
                if (!(update instanceof WaitlistJoined)) {
                    if (!(update instanceof WaitlistRemoved)) {
                        ThrowHelpers.throwNoWhenBranchMatched();
                        return result;
                    }
                    String participantId = ((WaitlistRemoved) update).participantId;
                    ArrayList waitlisted = waitlistController.waitlisted;
                    int size = waitlisted.size();
                    // A linear search that reuses result as its match variable. If no id matches,
                    // result stays null and nothing is removed or notified.
                    while (index < size) {
                        Object candidate = waitlisted.get(index);
                        index++;
                        if (Intrinsics.areEqual(((WaitingParticipant) candidate).id, participantId)) {
                            result = candidate;
                            break;
                        }
                    }
                    WaitingParticipant participant = (WaitingParticipant) result;
                    if (participant != null) {
                        // Only the first match is removed. Observers are notified only after an
                        // actual removal.
                        waitlisted.remove(participant);
                        waitlistController.notifyObservers(new ListenerCallback(18));
                    }
                } else {
                    waitlistController.onWaitlistJoined(((WaitlistJoined) update).participant);
                }
                result = unit;
                return result;
            }
            case 11: {
                ScreenshareController screenshareController = (ScreenshareController) this.receiver;
                ResultKt.throwOnFailure(obj);
                MetaController roomStateProvider = (MetaController) arg;
                // A stop event is emitted only when a controller was given and the meta controller
                // reports both an active screenshare and a current track. Otherwise nothing
                // happens.
                if (screenshareController != null && roomStateProvider.screenshareActive && roomStateProvider.screenshareTrack != null) {
                    roomStateProvider.eventBus.emit(new ScreenshareStopEvent());
                }
                return unit;
            }
            case 12: {
                ResultKt.throwOnFailure(obj);
                ErrorHandler errorRecoveryHandler = (ErrorHandler) this.receiver;
                ((Exception) arg).getMessage();
                // Case 12 schedules recovery for the session id held by the handler. The task is
                // built with the same controller and session id.
                VoiceSessionController voiceSessionController = errorRecoveryHandler.sessionController;
                long sessionId = errorRecoveryHandler.sessionId;
                voiceSessionController.scheduleRecovery(sessionId, new ConversationStateTask(voiceSessionController, sessionId, 1));
                return unit;
            }
            case 13: {
                ResultKt.throwOnFailure(obj);
                SelfParticipant selfParticipant = (SelfParticipant) this.receiver;
                SelfController appStore = selfParticipant.store;
                // Case 13 stops the capture service synchronously through the application context,
                // then launches two jobs: a store update in the store's scope and the stop job for
                // the request in the participant's scope. The two jobs run in different scopes, so
                // the order in which they run is not fixed.
                LogUtil.info(SdkLogger.INSTANCE, "RealtimeKitSelf.disableScreenshare");
                Context applicationContext = ApplicationContextProvider.getApplicationContext();
                applicationContext.stopService(new Intent(applicationContext, ScreenCaptureService.class));
                BuildersKt.launch$default(appStore.scope, null, null, new StoreLambda(appStore, null, 9), 3, null);
                CoroutineScope scope = selfParticipant.scope;
                ScreenshareRequest request = (ScreenshareRequest) arg;
                BuildersKt.launch$default(scope, null, null, new StopScreenshareJob(request, null, 2), 3, null);
                return unit;
            }
            case 14: {
                // Case 14 returns true when every consumer in the map has a state in the list with
                // the same producer id. An empty map also gives true.
                Map consumers = (Map) this.receiver;
                ResultKt.throwOnFailure(obj);
                Iterable values = consumers.values();
                // collectionSizeOrDefault uses 10 when values is not a Collection. The capacity is
                // raised to at least 16 either way.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(values, 10));
                int minCapacity = 16;
                int initialCapacity = capacity < 16 ? 16 : capacity;
                LinkedHashMap producerIds = new LinkedHashMap<>(initialCapacity);
                for (Consumer consumerInfo : (Iterable<Consumer>) values) {
                    String id = consumerInfo.id;
                    // Keys are wrapped in ConsumerId, so the lookup below matches on the wrapped
                    // id value. A repeated id keeps the last producer id put.
                    producerIds.put(new ConsumerId(id), consumerInfo.producerId);
                }
                ArrayList states = (ArrayList) arg;
                int stateCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(states, 10));
                int initialStateCapacity = stateCapacity >= 16 ? stateCapacity : minCapacity;
                LinkedHashMap statesById = new LinkedHashMap<>(initialStateCapacity);
                int size = states.size();
                int position = 0;
                while (position < size) {
                    Object state = states.get(position);
                    position++;
                    String id = ((ConsumerState) state).id;
                    // If the list holds two states with the same id, the later one replaces the
                    // earlier.
                    statesById.put(new ConsumerId(id), state);
                }
                // True when every known consumer has a state with the same producer id
                if (!producerIds.isEmpty()) {
                    Iterator iterator = producerIds.entrySet().iterator();
                    String value;
                    ConsumerState consumerState;
                    // The loop continues while producer ids match. A consumer with no state
                    // compares null with its producer id and ends the loop unless that producer id
                    // is also null, so it returns false through index being 0.
                    do {
                        if (!iterator.hasNext()) {
                            return true;
                        }
                        Map.Entry entry = (Map.Entry) iterator.next();
                        String id = ((ConsumerId) entry.getKey()).value;
                        value = (String) entry.getValue();
                        consumerState = (ConsumerState) statesById.get(new ConsumerId(id));
                    } while (Intrinsics.areEqual(consumerState != null ? consumerState.producerId : null, value));
                    return index != 0;
                }
                // The empty-map path sets index to 1 so the shared return expression gives true.
                index = 1;
                return index != 0;
            }
            case 15: {
                StringStore stringStore = (StringStore) this.receiver;
                ResultKt.throwOnFailure(obj);
                Iterable keys = (List) arg;
                // A null list clears every entry, while a list removes only the given keys. A key
                // that is not present changes nothing.
                if (keys != null) {
                    for (String key : (Iterable<String>) keys) {
                        StateKey stateKey = new StateKey(key);
                        // Called before each mutation, in both branches, so the write check runs
                        // before every change to entries.
                        stringStore.ensureWritable();
                        stringStore.entries.remove(stateKey);
                    }
                } else {
                    stringStore.ensureWritable();
                    stringStore.entries.clear();
                }
                return unit;
            }
            case 16: {
                ResultKt.throwOnFailure(obj);
                SocketController socketController = (SocketController) this.receiver;
                SocketEvent event = (SocketEvent) arg;
                SdkLogger logger = SdkLogger.INSTANCE;
                LogUtil.debug("SocketController::" + Reflection.getOrCreateKotlinClass(event.getClass()).getSimpleName());
                // Case 16 maps socket events to connection status updates. SocketConnecting and
                // any event type not listed only log, or do nothing.
                boolean connected = event instanceof SocketConnected;
                ConnectionStatus connectedState = ConnectionStatus.CONNECTED;
                if (connected) {
                    LogUtil.debug("SocketController Connection::SocketService Connected");
                    socketController.isConnecting = false;
                    // The old hasConnected is passed before it is set to true, so updateState can
                    // tell a first connection (false) from a later one (true). Reconnected follows
                    // the same steps.
                    socketController.updateState(connectedState, socketController.hasConnected, 0);
                    socketController.hasConnected = true;
                } else if (event instanceof SocketReconnected) {
                    LogUtil.debug("SocketController Connection::SocketService Reconnected");
                    socketController.isConnecting = false;
                    socketController.updateState(connectedState, socketController.hasConnected, 0);
                    socketController.hasConnected = true;
                } else if (event instanceof SocketConnecting) {
                    LogUtil.debug("SocketController Connection::SocketService Connecting");
                } else if (event instanceof SocketConnectFailed) {
                    LogUtil.error(logger, "SocketController Connection::SocketService ConnectFailed");
                    // A failed attempt marks the connection FAILED only if it has never connected.
                    // After an earlier success, the failure is only logged.
                    if (!socketController.hasConnected) {
                        socketController.updateState(ConnectionStatus.FAILED, false, 0);
                    }
                } else if (event instanceof SocketDisconnected) {
                    LogUtil.error(logger, "SocketController Connection::SocketService Disconnected");
                    // Close code 1000 is the WebSocket normal closure. It leads to DISCONNECTED
                    // without retrying, and any other code gives RECONNECTING with the configured
                    // autoReconnect flag.
                    if (((SocketDisconnected) event).code != 1000) {
                        boolean autoReconnect = socketController.config.autoReconnect;
                        socketController.updateState(ConnectionStatus.RECONNECTING, autoReconnect, 0);
                    } else {
                        socketController.updateState(ConnectionStatus.DISCONNECTED, false, 0);
                    }
                }
                return unit;
            }
            default: {
                DataChannelHandler dataChannelHandler = (DataChannelHandler) this.receiver;
                ResultKt.throwOnFailure(obj);
                // All four streams are handed to FlowKt.launchIn with the session's scope and share the same
                // session and handler.
                Flow messages = dataChannelHandler.messages;
                ParticipantBinding session = (ParticipantBinding) arg;
                DataChannelMessageLambda onMessage = new DataChannelMessageLambda(session, dataChannelHandler, null, 0);
                Flow onEachMessage = FlowKt.onEach(messages, onMessage);
                CoroutineScope scope = (CoroutineScope) session.scope;
                // launchIn starts collection and returns at once. Messages are handled in the
                // session scope until that scope is cancelled, so this case returns before any of
                // them arrive.
                FlowKt.launchIn(onEachMessage, scope);
                Flow binaryMessages = dataChannelHandler.binaryMessages;
                DataChannelMessageLambda onBinaryMessage = new DataChannelMessageLambda(session, dataChannelHandler, null, 1);
                FlowKt.launchIn(FlowKt.onEach(binaryMessages, onBinaryMessage), scope);
                Flow connectionStates = dataChannelHandler.connectionStates;
                DataChannelStateLambda onConnectionState = new DataChannelStateLambda(session, dataChannelHandler, null, 7);
                FlowKt.launchIn(FlowKt.onEach(connectionStates, onConnectionState), scope);
                Flow errors = dataChannelHandler.errors;
                DataChannelEventLambda onError = new DataChannelEventLambda(session, dataChannelHandler, null, 14);
                FlowKt.launchIn(FlowKt.onEach(errors, onError), scope);
                return unit;
            }
        }
    }

    /** The Kotlin callers' form: receiver, argument and case, with no completion yet. */
    public MultiCaseContinuation(Object obj, Object obj2, int i) {
        this(obj, obj2, null, i);
    }

    /**
     * Leaves receiver null. Only create uses this constructor, and it sets receiver right after
     * construction.
     */
    public MultiCaseContinuation(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.obj = obj;
    }
}
