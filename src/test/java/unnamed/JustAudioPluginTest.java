/*
 * Drives the audio plugin through the Flutter method channels of a Robolectric-built MainActivity,
 * sending each call through the engine's DartMessenger and recording the reply in an Answer. Calls
 * on the main channel create or dispose a player by id, and calls on the channel named after that
 * id control the player. Each test instance creates its own activity controller. tearDown destroys
 * it unless the test already did, so the plugin is detached after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.galvario.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class JustAudioPluginTest {
    private static final String CHANNEL = "com.ryanheise.just_audio.methods";

    /** What a call answered: its code ("success", an error code or "notImplemented") and value. */
    static final class Answer implements MethodResultSink {
        String code;
        Object value;

        @Override
        public void success(Object result) {
            code = "success";
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            code = errorCode;
            value = errorMessage;
        }

        @Override
        public void notImplemented() {
            code = "notImplemented";
        }
    }

    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
    private final DartMessenger messenger = controller.get().flutterEngine.messenger;

    /**
     * Set by a test that destroys the activity itself, so tearDown does not destroy it twice.
     */
    private boolean destroyed;

    @After
    public void tearDown() {
        if (!destroyed) {
            controller.destroy();
        }
    }

    /**
     * Idles the main looper so replies posted to it run before the check; a call that gets no
     * reply fails the test with the method's name.
     */
    private Answer call(String channel, String method, Map<String, Object> arguments) {
        Answer answer = new Answer();
        messenger.invokeMethod(channel, method, arguments, answer);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(method + " was not answered", answer.code);
        return answer;
    }

    /**
     * Keys and values must alternate, with each key a String; an odd count throws on the last key.
     */
    private static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Half a second of 8 kHz mono 16-bit silence. */
    private static File writeWav() throws Exception {
        // 4000 samples at 8000 Hz last half a second; at 2 bytes per 16-bit sample the data is
        // 8000 bytes after a 44-byte header.
        int samples = 4000;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the file length minus 8 (36 + 8000). The 16-byte format chunk gives PCM
        // (1), one channel, 8000 Hz, byte rate 16000 (8000 × 2), block align 2 and 16 bits.
        // allocate leaves the samples zero, hence silence.
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        File file = File.createTempFile("tone", ".wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        return file;
    }

    @Test
    public void startingTheActivityAttachesThePluginAndDestroyingDetachesIt() {
        // A player created under id p1 then answers on its own channel, CHANNEL + ".p1".
        assertEquals("success", call(CHANNEL, "init", args("id", "p1")).code);
        assertEquals("success", call(CHANNEL + ".p1", "pause", null).code);

        controller.destroy();
        // Set straight after destroy so tearDown skips a second destroy even if an assertion below
        // fails.
        destroyed = true;
        assertEquals("notImplemented", call(CHANNEL, "init", args("id", "p2")).code);
        assertEquals("notImplemented", call(CHANNEL + ".p1", "pause", null).code);
    }

    @Test
    public void playerReportsItsStateThroughLoadPlaySpeedPauseAndSeek() throws Exception {
        // The platform's MediaPlayer under Robolectric learns the file's length from the test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        String uri = android.net.Uri.fromFile(writeWav()).toString();
        call(CHANNEL, "init", args("id", "p1"));
        String player = CHANNEL + ".p1";

        Answer load = call(player, "load", args("audioSource", args("type", "progressive", "uri", uri)));
        assertEquals("success", load.code);
        Map<?, ?> state = (Map<?, ?>) load.value;
        assertEquals(3, state.get("processingState"));
        assertEquals(false, state.get("playing"));
        // The 500 ms given to the media-info provider comes back as 500_000, so durations are
        // reported in microseconds.
        assertEquals(500_000L, state.get("duration"));

        assertEquals(true, ((Map<?, ?>) call(player, "play", null).value).get("playing"));
        Answer speed = call(player, "setSpeed", args("speed", 1.5));
        assertEquals("success", speed.code);
        assertEquals(true, ((Map<?, ?>) speed.value).get("playing"));
        assertEquals(false, ((Map<?, ?>) call(player, "pause", null).value).get("playing"));

        // The seek position uses the same microsecond unit and is echoed back as updatePosition.
        Answer seek = call(player, "seek", args("position", 250_000L));
        assertEquals("success", seek.code);
        assertEquals(250_000L, ((Map<?, ?>) seek.value).get("updatePosition"));
    }

    @Test
    public void callForAnUnknownPlayerFails() {
        call(CHANNEL, "init", args("id", "p1"));
        // Disposing an id that was never created answers with an error. Disposing p1 succeeds, and
        // afterwards nothing answers on p1's channel.
        assertEquals("error", call(CHANNEL, "disposePlayer", args("id", "p9")).code);
        assertEquals("success", call(CHANNEL, "disposePlayer", args("id", "p1")).code);
        assertEquals("notImplemented", call(CHANNEL + ".p1", "play", null).code);
    }
}
