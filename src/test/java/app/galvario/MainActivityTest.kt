/*
 * Checks that MainActivity's voice channel answers calls while the activity lives and stops
 * handling them once it is destroyed. While the activity lives, `getState` reports IDLE and an
 * `initialize` with no token is refused. After destroy, the same messenger answers the channel
 * with notImplemented.
 */
package app.galvario

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun registeredChannelAnswersUntilTheActivityIsDestroyed() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        assertEquals("{state=IDLE}", activity.callVoice("getState"))
        // callVoice finds no second word on this line, so it sends `participantAuthToken` as an
        // empty string, and the refusal comes from the token check.
        assertTrue(activity.callVoice("initialize").startsWith("error invalid_arguments"))
        // The messenger is taken while the activity lives, so the later call goes to the same
        // messenger the activity registered its handler on.
        val messenger = activity.flutterEngine.messenger
        controller.pause().stop().destroy()
        var reply: String? = null
        // No looper runs between this call and the assertion, so the test relies on the reply
        // being delivered during invokeMethod itself.
        messenger.invokeMethod(VOICE_CHANNEL, "getState", null, object : unnamed.MethodResultSink {
            override fun success(result: Any?) { reply = "success" }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply = errorCode }
            override fun notImplemented() { reply = "not implemented" }
        })
        assertEquals("not implemented", reply)
    }
}
