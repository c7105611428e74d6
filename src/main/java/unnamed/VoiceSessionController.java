/*
 * Bridges method calls from a host channel to a realtime voice transport, keeping one conversation
 * state machine on the main thread. Calls arriving off the main looper are reposted, and dispatch
 * then routes each call by its target name to a handler. Every asynchronous action goes through
 * beginRequest, which records one PendingRequest with a 45-second timeout; transport callbacks
 * finish it through completeRequest or failRequest, and a finish carrying a stale id is dropped.
 * checkNotBusy refuses new actions while a request is pending, so at most one is outstanding. The
 * participant token travels as a char array that is zero-filled on failure, retry and teardown,
 * and release ends the controller for good.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.galvario.MainActivity;

import java.util.Arrays;
import java.util.Objects;

import realtimekit.org.webrtc.EglBase;

public final class VoiceSessionController implements MethodCallHandler {
  /**
   * Codes sent back through the result sink; the invalid and unavailable codes reject a call at
   * once, while the failed codes also serve as the timeout code of each pending request.
   */
  private static final String CODE_INVALID_ARGUMENTS = "invalid_arguments";
  private static final String CODE_UNAVAILABLE = "unavailable";
  private static final String CODE_INVALID_STATE = "invalid_state";
  private static final String CODE_INIT_FAILED = "initialization_failed";
  private static final String CODE_JOIN_FAILED = "join_failed";
  private static final String CODE_LEAVE_FAILED = "leave_failed";
  private static final String CODE_AUDIO_FAILED = "audio_failed";

  /**
   * Upper bound on token length: a 16,385-character token is rejected before any state changes, as
   * is an empty one.
   */
  private static final int TOKEN_MAX_CHARS = 16_384;

  public final Activity activity;
  public final Handler mainHandler;

  /**
   * Current transport client; null until startSession builds one, and null again after a retry, a
   * release or a failed launch.
   */
  public TransportInit voiceConnection;
  /**
   * Reported by stateSnapshot; set to INITIALIZING, JOINING or LEAVING while the matching request
   * is in flight.
   */
  public ConversationState state;
  public Boolean microphoneMuted; // last known mute state; null when unknown
  public char[] tokenChars; // token kept for reconnecting on join; wiped on teardown
  public boolean audioPrepared; // when set, join reconnects with the stored token
  /**
   * The single outstanding request; while it is non-null, checkNotBusy rejects every mutating
   * call.
   */
  public PendingRequest pendingRequest;
  /**
   * Id source; beginRequest pre-increments it, so the first request gets id 1.
   */
  public long requestCounter;
  /**
   * Set once by release; afterwards dispatch answers unavailable and isCurrent is false for every
   * id.
   */
  public boolean released;

  public VoiceSessionController(MainActivity activity) {
    // The handler is bound to the main looper, so everything posted through it runs on the main
    // thread.
    this.activity = Objects.requireNonNull(activity);
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.state = ConversationState.IDLE;
  }

  /** Runs the call on the main thread. */
  @Override
  public final void handleCall(TransportInit call, MethodResultSink result) {
    Objects.requireNonNull(call);
    // Off the main thread the call is reposted and dispatch runs later, so the handlers and the
    // fields they change are reached from the main thread.
    if (!ObjectsUtil.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
      mainHandler.post(new DispatchTask(this, call, result, 4));
      return;
    }
    dispatch(call, result);
  }

  public final void dispatch(TransportInit call, MethodResultSink result) {
    // After release every call, including getState, gets the unavailable error.
    if (released) {
      result.error(CODE_UNAVAILABLE, "Live voice is unavailable on this device.", null);
      return;
    }
    // getState answers synchronously and skips the busy check, so it works even while a request is
    // pending.
    switch ((String) call.target) {
      case "initialize":
        handleInitialize(call, result);
        return;
      case "join":
        handleJoin(result);
        return;
      case "leave":
        handleLeave(result);
        return;
      case "setMicrophoneMuted":
        handleSetMicrophoneMuted(call, result);
        return;
      case "release":
        handleRelease(result);
        return;
      case "getState":
        result.success(stateSnapshot());
        return;
      default:
        result.notImplemented();
    }
  }

  /**
   * Returns false after reporting invalid_state, so the caller must return at once without
   * touching state.
   */
  public final boolean checkNotBusy(MethodResultSink result) {
    if (pendingRequest != null) {
      result.error(CODE_INVALID_STATE, "That voice action is not available right now.", null);
      return false;
    }
    return true;
  }

  private void handleInitialize(TransportInit call, MethodResultSink result) {
    if (!checkNotBusy(result)) {
      return;
    }
    String token = (String) call.argument("participantAuthToken");
    // A missing, empty or overlong token fails before the busy state is entered.
    if (token == null || token.length() == 0 || token.length() > TOKEN_MAX_CHARS) {
      result.error(CODE_INVALID_ARGUMENTS, "The voice session information is invalid.", null);
      return;
    }
    for (int i = 0; i < token.length(); i++) {
      char c = token.charAt(i);
      // Anything at or below the space character (0x20) or equal to DEL (0x7F) fails; for example
      // "ab cd" is rejected at index 2.
      if (c <= 0x20 || c == 0x7F) {
        // Reject whitespace and control characters.
        result.error(CODE_INVALID_ARGUMENTS, "The voice session information is invalid.", null);
        return;
      }
    }
    // The array copy can be zero-filled later, which a String cannot.
    char[] chars = token.toCharArray();
    state = ConversationState.INITIALIZING;
    // The request is opened before any transport work, so every later callback can be matched
    // against requestId.
    long requestId = beginRequest(result, CODE_INIT_FAILED, "The voice session could not be prepared.",
        new CancelTokenAction(8, chars, this));
    TransportInit transport = voiceConnection;
    // With no existing client a session starts directly; otherwise the old session is left first,
    // and a synchronous throw from leaveSession falls back to retrySession.
    if (transport == null) {
      startSession(requestId, chars);
      return;
    }
    try {
      transport.leaveSession(
          new ResumableTask(this, requestId, chars, 3),
          new RetryCallback(this, requestId, transport, chars));
    } catch (Exception exception) {
      retrySession(requestId, transport, chars);
    }
  }

  public final void startSession(long requestId, char[] chars) {
    // A timed-out, superseded or released request only wipes the token, so a late callback never
    // creates a client.
    if (!isCurrent(requestId)) {
      wipe(chars);
      return;
    }
    TransportInit transport;
    try {
      // If building the client throws, the token is wiped, state returns to IDLE and the request
      // fails with the init code.
      transport = new TransportInit(
          new RtcStatsController(activity, MediaUtils.DEFAULT_SCALING_TYPE, Objects.requireNonNull(EglBase.create())));
      LogSettings.diagnostics.level = 0;
      LogSettings.internalLogs.level = 0;
    } catch (Exception exception) {
      wipe(chars);
      state = ConversationState.IDLE;
      failRequest(requestId, CODE_INIT_FAILED, "The voice session could not be prepared.");
      return;
    }
    // Stored before the launch so the teardown paths can reach it; if the launch throws, it is
    // unset again and closed.
    voiceConnection = transport;
    try {
      BuildersKt.launch$default((CoroutineScope) transport.scope, null, null,
          new SessionCoroutine(
              new MeetingParams(new String(chars), false, false, "realtime.mireto.com"),
              transport,
              new ResumableTask(this, requestId, chars, 1),
              new RetryCallback(this, requestId, chars, transport),
              null, 3),
          3, null);
    } catch (Exception exception) {
      // A launch failure undoes the whole step: token wiped, client dropped and closed, state IDLE
      // and mute state unknown.
      wipe(chars);
      voiceConnection = null;
      state = ConversationState.IDLE;
      microphoneMuted = null;
      closeSession(transport);
      failRequest(requestId, CODE_INIT_FAILED, "The voice session could not be prepared.");
    }
  }

  private void handleJoin(MethodResultSink result) {
    if (!checkNotBusy(result)) {
      return;
    }
    // Joining while already JOINED succeeds with the current snapshot and opens no request.
    if (state == ConversationState.JOINED) {
      result.success(stateSnapshot());
      return;
    }
    // Join needs INITIALIZED and a client; calling it while IDLE or LEAVING, for example, reports
    // invalid_state.
    if (state != ConversationState.INITIALIZED || voiceConnection == null) {
      result.error(CODE_INVALID_STATE, "That voice action is not available right now.", null);
      return;
    }
    state = ConversationState.JOINING;
    long requestId = beginRequest(result, CODE_JOIN_FAILED, "The live conversation could not be joined.",
        new RequestCancel(this, 3));
    if (audioPrepared) {
      // Reconnect with the stored token before joining.
      TransportInit transport = voiceConnection;
      char[] chars = tokenChars;
      // Without both a client and a stored token the state falls back to IDLE and the request
      // fails; a throw during launch returns to INITIALIZED instead.
      if (transport != null && chars != null) {
        try {
          BuildersKt.launch$default((CoroutineScope) transport.scope, null, null,
              new SessionCoroutine(
                  new MeetingParams(new String(chars), false, false, "realtime.mireto.com"),
                  transport,
                  new ConversationStateTask(this, requestId, 4),
                  new ErrorHandler(this, requestId, 2),
                  null, 3),
              3, null);
          return;
        } catch (Exception exception) {
          state = ConversationState.INITIALIZED;
          failRequest(requestId, CODE_INIT_FAILED, "The voice session could not be prepared.");
          return;
        }
      }
      state = ConversationState.IDLE;
      failRequest(requestId, CODE_INIT_FAILED, "The voice session could not be prepared.");
      return;
    }
    // Without prepared audio the join starts directly on the existing client.
    joinSession(requestId);
  }

  public final void joinSession(long requestId) {
    TransportInit transport = voiceConnection;
    // With no client or a stale id nothing is launched, and the pending request is left to its
    // 45-second timeout.
    if (transport != null && isCurrent(requestId)) {
      try {
        BuildersKt.launch$default((CoroutineScope) transport.scope, null, null,
            new SessionCoroutine(
                transport,
                new JoinTask(this, requestId, transport),
                new ErrorHandler(this, requestId, 1),
                null, 4),
            3, null);
      } catch (Exception exception) {
        // A launch failure restores INITIALIZED and clears the mute state before failing the join.
        state = ConversationState.INITIALIZED;
        microphoneMuted = null;
        failRequest(requestId, CODE_JOIN_FAILED, "The live conversation could not be joined.");
      }
    }
  }

  private void handleLeave(MethodResultSink result) {
    if (!checkNotBusy(result)) {
      return;
    }
    if (state == ConversationState.IDLE || state == ConversationState.RELEASED
        || state == ConversationState.INITIALIZED) {
      // Nothing to leave: report the current state.
      result.success(stateSnapshot());
      return;
    }
    TransportInit transport = voiceConnection;
    // Any other state here, or a missing client, is refused rather than started.
    if (state != ConversationState.JOINED || transport == null) {
      result.error(CODE_INVALID_STATE, "That voice action is not available right now.", null);
      return;
    }
    // LEAVING marks the transition; if the launch throws synchronously, JOINED is restored.
    state = ConversationState.LEAVING;
    long requestId = beginRequest(result, CODE_LEAVE_FAILED, "The live conversation could not be left cleanly.",
        new RequestCancel(this, 1));
    try {
      BuildersKt.launch$default((CoroutineScope) transport.scope, null, null,
          new SuspendStepLambda(
              transport,
              new ConversationStateTask(this, requestId, 0),
              new ErrorHandler(this, requestId, 0),
              null, 10),
          3, null);
    } catch (Exception exception) {
      state = ConversationState.JOINED;
      failRequest(requestId, CODE_LEAVE_FAILED, "The live conversation could not be left cleanly.");
    }
  }

  private void handleSetMicrophoneMuted(TransportInit call, MethodResultSink result) {
    if (!checkNotBusy(result)) {
      return;
    }
    Boolean muted = (Boolean) call.argument("muted");
    // A missing muted argument is rejected before the state check.
    if (muted == null) {
      result.error(CODE_INVALID_ARGUMENTS, "The voice session information is invalid.", null);
      return;
    }
    TransportInit transport = voiceConnection;
    if (state != ConversationState.JOINED || transport == null) {
      result.error(CODE_INVALID_STATE, "That voice action is not available right now.", null);
      return;
    }
    if (ObjectsUtil.areEqual(microphoneMuted, muted)) {
      // Same-state mute: success with the current state and no platform round trip.
      result.success(stateSnapshot());
      return;
    }
    long requestId = beginRequest(result, CODE_AUDIO_FAILED, "The microphone setting could not be changed.",
        new RequestCancel(this, 0));
    ResultCallback callback = new ResultCallback(1, requestId, this, muted);
    // The value is unboxed once; the two branches differ only in the last argument passed to
    // AudioCoroutine.
    boolean desired = muted;
    MeetingController sdk = (MeetingController) transport.target;
    try {
      if (desired) {
        AiController controller = sdk.getSelfController().aiController;
        BuildersKt.launch$default(controller.scope, null, null, new AudioCoroutine(controller, callback, null, 25), 3, null);
      } else {
        AiController controller = sdk.getSelfController().aiController;
        BuildersKt.launch$default(controller.scope, null, null, new AudioCoroutine(controller, callback, null, 27), 3, null);
      }
    } catch (Exception exception) {
      // A synchronous throw fails the request at once and leaves microphoneMuted unchanged.
      failRequest(requestId, CODE_AUDIO_FAILED, "The microphone setting could not be changed.");
    }
  }

  private void handleRelease(MethodResultSink result) {
    if (!checkNotBusy(result)) {
      return;
    }
    TransportInit transport = voiceConnection;
    if (transport == null) {
      // No client: clean up locally and succeed.
      wipeToken();
      audioPrepared = false;
      state = ConversationState.RELEASED;
      microphoneMuted = null;
      result.success(stateSnapshot());
      return;
    }
    // The earlier state is kept so a synchronous throw can restore it, and it is also handed to
    // the result callback.
    ConversationState previous = state;
    state = ConversationState.LEAVING;
    long requestId = beginRequest(result, CODE_LEAVE_FAILED, "The voice session could not be released cleanly.",
        new RequestCancel(this, 2));
    try {
      transport.leaveSession(
          new ConversationStateTask(this, requestId, 8),
          new ResultCallback(2, requestId, this, previous));
    } catch (Exception exception) {
      state = previous;
      failRequest(requestId, CODE_LEAVE_FAILED, "The voice session could not be released cleanly.");
    }
  }

  public final void retrySession(long requestId, TransportInit transport, char[] chars) {
    // A stale id only wipes the token that was passed in; the current client is left alone.
    if (!isCurrent(requestId)) {
      wipe(chars);
      return;
    }
    // Tear down the old client before starting a new one.
    voiceConnection = null;
    wipeToken();
    // The stored token and audioPrepared belong to the old client and are reset along with it.
    audioPrepared = false;
    microphoneMuted = null;
    closeSession(transport);
    startSession(requestId, chars);
  }

  public final void failRequest(long requestId, String code, String message) {
    // Only the matching pending request is answered; a late callback after a timeout, or one from
    // an older id, is dropped silently.
    PendingRequest request = completePending(requestId);
    if (request != null) {
      request.result.error(code, message, null);
    }
  }

  public final void completeRequest(long requestId, JsonMap data) {
    PendingRequest request = completePending(requestId);
    if (request != null) {
      request.result.success(data);
    }
  }

  /**
   * Clears the slot and cancels the timeout before returning, so each result sink is answered at
   * most once.
   */
  private PendingRequest completePending(long requestId) {
    PendingRequest request = pendingRequest;
    if (request == null || request.requestId != requestId) {
      return null;
    }
    pendingRequest = null;
    mainHandler.removeCallbacks(request.timeout);
    return request;
  }

  public final long beginRequest(
      MethodResultSink result, String timeoutCode, String timeoutMessage, Function0 cancel) {
    // Overwrites pendingRequest without a check; every caller runs checkNotBusy first.
    long requestId = ++requestCounter;
    PendingRequest pending = new PendingRequest(
        requestId, result, new RequestTimeout(this, requestId, cancel, timeoutCode, timeoutMessage));
    pendingRequest = pending;
    // The timeout runnable carries the id, the cancel action and the failure code, and
    // completePending cancels it through removeCallbacks.
    mainHandler.postDelayed(pending.timeout, 45_000);
    return requestId;
  }

  public final void scheduleRequest(long requestId, Function0 task) {
    // Handler.post always queues the task, even on the main thread, so it runs after the current
    // dispatch returns.
    mainHandler.post(new AfterPending(this, requestId, task));
  }

  /** Queues a recovery step of a failed request on the main thread, as scheduleRequest does. */
  public final void scheduleRecovery(long requestId, Function0 task) {
    scheduleRequest(requestId, task);
  }

  public final boolean isCurrent(long requestId) {
    // If request 3 timed out and request 4 began, callbacks for 3 see false here while callbacks
    // for 4 see true.
    return !released && pendingRequest != null && pendingRequest.requestId == requestId;
  }

  private void wipe(char[] chars) {
    // A null array is accepted, so the teardown paths can call this without checking.
    if (chars != null) {
      Arrays.fill(chars, '\0');
    }
  }

  public final void wipeToken() {
    wipe(tokenChars);
    tokenChars = null;
  }

  public final JsonMap stateSnapshot() {
    // The state label is always present; microphoneMuted is added only when known, so a missing
    // key means the mute state is unknown.
    JsonMap snapshot = MapUtils.newMap();
    snapshot.put("state", state.label);
    Boolean muted = microphoneMuted;
    if (muted != null) {
      snapshot.put("microphoneMuted", muted);
    }
    return MapUtils.build(snapshot);
  }

  /**
   * Full teardown: invalidates and fails any pending request, releases the client and clears the
   * token.
   */
  public final void release() {
    // A second call returns at once.
    if (released) {
      return;
    }
    released = true;
    // The counter bump and the released flag together make isCurrent false for any id held by an
    // in-flight callback.
    requestCounter++;
    PendingRequest pending = pendingRequest;
    pendingRequest = null;
    // The pending caller gets the unavailable error, and its timeout is removed so it cannot fire
    // later.
    if (pending != null) {
      mainHandler.removeCallbacks(pending.timeout);
      pending.result.error(CODE_UNAVAILABLE, "Live voice is unavailable on this device.", null);
    }
    closeSession(voiceConnection);
    voiceConnection = null;
    wipeToken();
    audioPrepared = false;
    state = ConversationState.RELEASED;
    microphoneMuted = null;
  }

  public static void closeSession(TransportInit transport) {
    // A null transport is a no-op, so callers can pass voiceConnection without checking it first.
    if (transport == null) {
      return;
    }
    try {
      LogSettings.diagnostics.level = 0;
      LogSettings.internalLogs.level = 0;
      transport.leaveSession(new ErrorActionFactory(23), new CollectionUtilsCompanionTest(18));
    } catch (Exception exception) {
      // Best-effort cleanup; errors are intentionally ignored.
    }
  }
}
