/*
 * Adapts WebRTC callback interfaces to a Kotlin Continuation by resuming it with the callback
 * result. Variant 0 reacts only to SDP creation, other variants react only to setting a
 * description, and stats delivery resumes the continuation for every variant. A continuation can
 * be resumed only once, so each instance serves a single operation.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.Objects;

import realtimekit.org.webrtc.RTCStatsCollectorCallback;
import realtimekit.org.webrtc.RTCStatsReport;
import realtimekit.org.webrtc.SdpObserver;
import realtimekit.org.webrtc.SessionDescription;

public final class SdpContinuationObserver implements SdpObserver, RTCStatsCollectorCallback {
    public final int variant;
    public final Continuation continuation;

    public SdpContinuationObserver(Continuation continuation, int variant) {
        this.variant = variant;
        this.continuation = continuation;
    }

    private final void reportCreateFailure(String error) {
    }

    private final void reportSetFailure(String error) {
    }

    private final void yetAnotherOnCreateFailureback() {
    }

    @Override
    public void onCreateFailure(String s) {
        switch (this.variant) {
            case 0:
                Continuation handle = this.continuation;
                // The error text is appended to "Creating SDP failed: " and surfaces in the
                // suspended caller as a RuntimeException.
                handle.resumeWith(ResultKt.createFailure(new RuntimeException(HashUtil.concat("Creating SDP failed: ", s))));
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreateSuccess(SessionDescription s) {
        int i = this.variant;
        Continuation handle = this.continuation;
        // Throws NullPointerException on a null description for every variant, before the switch.
        s.getClass();
        switch (i) {
            case 0:
                handle.resumeWith(Results.wrap(s));
                break;
            default:
                break;
        }
    }

    @Override
    public void onSetFailure(String s) {
        switch (this.variant) {
            case 0:
                // Variant 0 ignores set callbacks and keeps its continuation for the create
                // result.
                break;
            default:
                Continuation handle = this.continuation;
                handle.resumeWith(ResultKt.createFailure(new RuntimeException(HashUtil.concat("Setting SDP failed: ", s))));
                break;
        }
    }

    @Override
    public void onSetSuccess() {
        // Mirrors onSetFailure: only non-zero variants resume here.
        switch (this.variant) {
            case 0:
                break;
            default:
                Continuation handle = this.continuation;
                // Set success carries no value, so the continuation is resumed with Unit.INSTANCE.
                handle.resumeWith(Unit.INSTANCE);
                break;
        }
    }

    @Override
    public void onStatsDelivered(RTCStatsReport s) {
        switch (this.variant) {
            case 1:
                Continuation handle = this.continuation;
                // All three branches do the same thing; requireNonNull turns a null report into a
                // NullPointerException instead of a resume.
                handle.resumeWith(Objects.requireNonNull(s));
                break;
            case 2:
                Continuation handle2 = this.continuation;
                handle2.resumeWith(Objects.requireNonNull(s));
                break;
            default:
                Continuation handle3 = this.continuation;
                handle3.resumeWith(Objects.requireNonNull(s));
                break;
        }
    }
}
