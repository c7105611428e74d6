/*
 * Adds camera and microphone to a shared track set once, then runs a completion callback. Under
 * the set's lock it adds each source whose flag is true, releases the lock, calls onComplete, and
 * only then sets publishState.value to true. Once that flag is set, later calls do nothing. Both
 * $r8$classId branches run the same steps.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class PublishTrackLambda implements Function0 {
    public final int $r8$classId;
    /**
     * Shared flag; while it is true, invoke does nothing.
     */
    public final BooleanHolder publishState;
    /**
     * Its lock guards its tracks. The code casts them to ReentrantLock and LinkedHashSet.
     */
    public final LockedTrackSet trackSet;
    public final Function0 onComplete;
    public final boolean publishCamera;
    public final boolean publishMicrophone;

    public PublishTrackLambda(
            BooleanHolder publishState,
            LockedTrackSet trackSet,
            Function0 onComplete,
            boolean publishCamera,
            boolean publishMicrophone,
            int classId
    ) {
        this.$r8$classId = classId;
        this.publishState = publishState;
        this.trackSet = trackSet;
        this.onComplete = onComplete;
        this.publishCamera = publishCamera;
        this.publishMicrophone = publishMicrophone;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        Object value = Unit.INSTANCE;
        LockedTrackSet trackSet;
        TrackSource microphone;
        ReentrantLock lock;
        Set tracks;
        Function0 onComplete;
        switch (this.$r8$classId) {
            case 0:
                // The whole step is skipped when an earlier call has already set the flag.
                if (!this.publishState.value) {
                    trackSet = this.trackSet;
                    lock = (ReentrantLock) trackSet.lock;
                    tracks = (LinkedHashSet) trackSet.tracks;
                    // The lock is held only while the set is changed, and the finally block
                    // releases it even if an add throws.
                    lock.lock();
                    try {
                        if (this.publishCamera) {
                            tracks.add(TrackSource.CAMERA);
                        }
                        if (this.publishMicrophone) {
                            microphone = TrackSource.MICROPHONE;
                            tracks.add(microphone);
                        }
                    } finally {
                        lock.unlock();
                    }

                    // onComplete runs outside the lock.
                    onComplete = this.onComplete;

                    onComplete.invoke();
                    // The flag is set only after onComplete returns. If onComplete throws, the
                    // flag stays false and a later call repeats the adds, which does no harm
                    // because a set ignores duplicates.
                    this.publishState.value = true;
                }
                return value;
            // Any other classId follows the same steps as case 0.
            default:
                if (!this.publishState.value) {
                    trackSet = this.trackSet;
                    lock = (ReentrantLock) trackSet.lock;
                    tracks = (LinkedHashSet) trackSet.tracks;

                    lock.lock();
                    try {
                        if (this.publishCamera) {
                            tracks.add(TrackSource.CAMERA);
                        }
                        if (this.publishMicrophone) {
                            microphone = TrackSource.MICROPHONE;
                            tracks.add(microphone);
                        }
                    } finally {
                        lock.unlock();
                    }

                    onComplete = this.onComplete;

                    onComplete.invoke();
                    this.publishState.value = true;
                }
                return value;
        }
    }
}
