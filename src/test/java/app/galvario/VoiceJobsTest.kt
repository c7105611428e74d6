/*
 * Sends each voice method through MainActivity's channel to the started MeetingService and checks
 * two things. It checks the reply, which is a state map or an error code. It also checks what the
 * service sees: its joined peers and their producers. callVoice runs the main looper until a reply
 * comes, while send only posts the call. That is how a call can be left pending, or the looper
 * clock can be advanced by hand.
 */
package app.galvario

import android.os.Looper
import meetingservice.MeetingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.EventCodes
import unnamed.MethodResultSink
import unnamed.SocketEvent
import java.time.Duration

/** The voice channel's jobs, sent on MainActivity's channel through the client to the meeting-service stand-in. */
@RunWith(RobolectricTestRunner::class)
class VoiceJobsTest {
    /**
     * Declared before the activity so the service is running when the activity is set up.
     */
    private val service = MeetingService.start().pointClient()
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity get() = controller.get()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        service.close()
    }

    private val token = participantToken("p-1")

    /**
     * All joined peers across every room of the service, flattened into one list.
     */
    private fun peers() = service.rooms().values.flatten().filter { it.joined }

    /** Sends a call without waiting; its reply (the state map or the error code) lands in the returned cell. */
    private fun send(method: String, arguments: Any?): Array<String?> {
        // A one-element array lets the anonymous sink write the reply that the caller reads later.
        // The cell stays null until a reply arrives, and notImplemented leaves it null.
        val reply = arrayOfNulls<String>(1)
        activity.flutterEngine.messenger.invokeMethod(VOICE_CHANNEL, method, arguments, object : MethodResultSink {
            override fun success(result: Any?) { reply[0] = "$result" }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply[0] = errorCode }
            override fun notImplemented() {}
        })
        return reply
    }

    private fun joined() {
        assertEquals("{state=INITIALIZED}", activity.callVoice("initialize $token"))
        assertEquals("{state=JOINED, microphoneMuted=true}", activity.callVoice("join"))
    }

    @Test
    fun initializeChecksTheTokenThenPreparesTheClient() {
        // Three refused tokens: an empty one, one containing a space (callVoice splits with a
        // limit of 2, so "a b" arrives whole), and one 16,385 characters long.
        for (token in listOf("", "a b", "x".repeat(16_385))) {
            assertTrue(activity.callVoice("initialize $token").startsWith("error invalid_arguments"))
        }
        // The refused calls leave the session IDLE, so a valid initialize still succeeds
        // afterwards.
        assertEquals("{state=IDLE}", activity.callVoice("getState"))
        assertEquals("{state=INITIALIZED}", activity.callVoice("initialize $token"))
    }

    @Test
    fun joinEntersTheRoomWithTheMicrophoneMuted() {
        joined()
        // Joining muted creates no producer at the service.
        assertTrue(peers().single().producers.isEmpty())
    }

    @Test
    fun setMicrophoneMutedProducesPausesAndResumesTheMicrophone() {
        joined()
        // Unmuting creates the single audio producer. Muting then pauses that producer rather than
        // removing it, since awaitMicrophone expects exactly one audio producer every time.
        assertEquals("{state=JOINED, microphoneMuted=false}", activity.callVoice("setMicrophoneMuted false"))
        awaitMicrophone(paused = false)
        assertEquals("{state=JOINED, microphoneMuted=true}", activity.callVoice("setMicrophoneMuted true"))
        awaitMicrophone(paused = true)
        assertEquals("{state=JOINED, microphoneMuted=false}", activity.callVoice("setMicrophoneMuted false"))
        awaitMicrophone(paused = false)
    }

    /** The stand-in comes to hold the peer's one audio producer, paused or not. */
    private fun awaitMicrophone(paused: Boolean) {
        // Polls for up to 10 s. The assertion after it repeats the check so that a timeout fails
        // with the actual producer list.
        activity.runUntil(Duration.ofSeconds(10)) { peers().single().producers.map { it.kind to it.paused } == listOf("audio" to paused) }
        assertEquals(listOf("audio" to paused), peers().single().producers.map { it.kind to it.paused })
    }

    @Test
    fun leaveLeavesTheRoomAndJoinWorksAgain() {
        joined()
        assertEquals("{state=INITIALIZED}", activity.callVoice("leave"))
        // No waiting happens here: by the time leave replies, the service already lists no joined
        // peer.
        assertTrue(peers().isEmpty())
        assertEquals("{state=JOINED, microphoneMuted=true}", activity.callVoice("join"))
        assertEquals(1, peers().size)
    }

    @Test
    fun releaseEndsTheSession() {
        joined()
        assertEquals("{state=RELEASED}", activity.callVoice("release"))
        assertTrue(peers().isEmpty())
        // Once released, the session refuses further joins as invalid_state instead of rejoining.
        assertTrue(activity.callVoice("join").startsWith("error invalid_state"))
    }

    @Test
    fun aSecondCallWhileOneIsPendingIsRefused() {
        // send does not run the looper, so this initialize is still pending when the second one
        // arrives.
        send("initialize", mapOf("participantAuthToken" to token))
        assertTrue(activity.callVoice("initialize $token").startsWith("error invalid_state"))
    }

    @Test
    fun aRequestTheServiceNeverAnswersTimesOut() {
        assertEquals("{state=INITIALIZED}", activity.callVoice("initialize $token"))
        // The service stops answering JOIN_ROOM, so the join request gets no response.
        service.unanswered += EventCodes.code(SocketEvent.JOIN_ROOM)
        val reply = send("join", null)
        // Advances the looper clock 46 s in one step. The test expects the join to have failed
        // within that time, with join_failed as the error code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(46))
        assertEquals("join_failed", reply[0])
    }
}
