/*
 * Checks that LocalMediaStreamFactory refuses to build a microphone-only stream while RECORD_AUDIO
 * is denied. Once the permission is granted, the factory must build a stream with one audio track
 * and no video. WebRtcFactoryHolder gets the Robolectric application as its context before either
 * call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A local microphone stream is built only with the microphone permission. */
@RunWith(RobolectricTestRunner.class)
public class LocalMediaStreamTest {
    /**
     * Builder callback for createLocalStream. It sets a request whose first part is a TrackRequest
     * with every option null and whose second part is null. The assertions below show this gives
     * one audio track and no video. It returns Unit because a Kotlin lambda must.
     */
    private static Object micOnly(Object builder) {
        ((StreamRequestBuilder) builder).request = new StreamRequest(new TrackRequest(null, null, null, null), null);
        return kotlin.Unit.INSTANCE;
    }

    @Test
    public void microphoneStreamNeedsThePermission() {
        Application app = RuntimeEnvironment.getApplication();
        WebRtcFactoryHolder.context = app;

        Shadows.shadowOf(app).denyPermissions("android.permission.RECORD_AUDIO");
        assertThrows(PermissionDeniedException.class, () -> LocalMediaStreamFactory.INSTANCE.createLocalStream(LocalMediaStreamTest::micOnly));

        Shadows.shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        LocalStreamHolder stream = (LocalStreamHolder) LocalMediaStreamFactory.INSTANCE.createLocalStream(LocalMediaStreamTest::micOnly);
        // The audio count is checked through Operation's helpers and on the underlying stream, and
        // both must agree.
        assertEquals(1, Operation.audioTracks(stream).size());
        assertEquals(0, Operation.videoTracks(stream).size());
        assertEquals(1, stream.stream.audioTracks.size());
    }
}
