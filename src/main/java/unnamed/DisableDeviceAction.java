/*
 * A coroutine body that turns off one of the SFU client's local devices. Mode 0 removes the camera
 * producer; mode 1 removes the microphone producer, then stops and clears the audio level monitor.
 * create makes a fresh instance carrying the same client and mode, and invoke runs that instance
 * at once with Unit. Neither branch suspends, so each call finishes and returns Unit.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DisableDeviceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the camera; any other value selects the microphone.
     */
    public final int mode;
    public final RealtimeKitSfuClient client;

    public DisableDeviceAction(RealtimeKitSfuClient client, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.client = client;
    }

    @Override
    public final Continuation create(Object existingValue, Continuation continuation) {
        int mode = this.mode;
        RealtimeKitSfuClient client = this.client;
        switch (mode) {
            case 0: return new DisableDeviceAction(client, continuation, 0);
            // Any mode other than 0 becomes 1 in the new instance.
            default: return new DisableDeviceAction(client, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object existingValue1, Object existingValue2) {
        switch (this.mode) {
            case 0: {
                Unit unit = Unit.INSTANCE;
                ((DisableDeviceAction) create((CoroutineScope) existingValue1, (Continuation) existingValue2)).invokeSuspend(unit);
                return unit;
            }
            default: {
                Unit unit = Unit.INSTANCE;
                ((DisableDeviceAction) create((CoroutineScope) existingValue1, (Continuation) existingValue2)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object overwriteValue) {
        switch (this.mode) {
            case 0: {
                // A failed resume result is rethrown here before any device is touched.
                ResultKt.throwOnFailure(overwriteValue);
                RealtimeKitSfuClient client = this.client;
                LogUtil.debug(RtkLogger.INSTANCE, "RealtimeKitSfuClient::disableCam::");
                client.removeProducer(MediaSourceType.CAM, null);
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(overwriteValue);
                RealtimeKitSfuClient client2 = this.client;
                LogUtil.debug(RtkLogger.INSTANCE, "RealtimeKitSfuClient::disableMic::");
                // The microphone producer is removed first; then its speaking monitor is stopped
                // and cleared.
                client2.removeProducer(MediaSourceType.MIC, null);
                AudioLevelMonitor sessionHolder = client2.audioLevelMonitor();
                if (sessionHolder != null) {
                    sessionHolder.stop();
                }
                // The reference is cleared even when no monitor was present.
                client2.getAudioLevelMonitorRef().value = null;
                return Unit.INSTANCE;
            }
        }
    }
}
