package app.galvario

import android.content.pm.PackageManager
import android.os.Looper
import com.mireto.realtimekit.platform.RtkPermissionTrampolineActivity
import meetingservice.MeetingService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MethodResultSink
import java.io.File
import java.time.Duration
import java.util.Base64

/** The voice channel that MainActivity registers. */
const val VOICE_CHANNEL = "app.galvario/voice"

/** A participant token as the service issues them: a JWT naming the organisation, meeting and participant. */
fun participantToken(participantId: String) =
    listOf("""{"alg":"HS256"}""", """{"orgId":"org-1","meetingId":"meeting-1","participantId":"$participantId"}""", "sig")
        .joinToString(".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }

/**
 * Runs the main looper, its clock in step with real time, until [done] holds or [timeout] has passed.
 * The user grants what a permission prompt that the app opens asks for.
 */
fun MainActivity.runUntil(timeout: Duration, done: () -> Boolean) {
    val deadline = System.nanoTime() + timeout.toNanos()
    while (!done() && System.nanoTime() < deadline) {
        shadowOf(this).nextStartedActivity?.takeIf { it.component?.className == RtkPermissionTrampolineActivity::class.java.name }?.let {
            val asked = it.getStringArrayExtra("rtk_permissions")!!
            shadowOf(application).grantPermissions(*asked)
            Robolectric.buildActivity(RtkPermissionTrampolineActivity::class.java, it).setup().get()
                .onRequestPermissionsResult(112, asked, IntArray(asked.size) { PackageManager.PERMISSION_GRANTED })
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/**
 * Plays the Dart side of one voice call (`initialize <token>`, `join`, `setMicrophoneMuted true|false`,
 * `leave`, `release`, `getState`) and returns its reply: the state map, or `error <code>: <message>`.
 * The main looper runs, its clock in step with real time, until the reply comes (at most 60 s) and
 * half a second more, as the app runs on between a user's actions.
 */
fun MainActivity.callVoice(line: String): String {
    val words = line.trim().split(Regex("\\s+"), limit = 2)
    val argument = words.getOrElse(1) { "" }
    val arguments = when (words[0]) {
        "initialize" -> mapOf("participantAuthToken" to argument)
        "setMicrophoneMuted" -> mapOf("muted" to argument.toBoolean())
        else -> null
    }
    var reply: String? = null
    flutterEngine.messenger.invokeMethod(VOICE_CHANNEL, words[0], arguments, object : MethodResultSink {
        override fun success(result: Any?) { reply = result.toString() }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply = "error $errorCode: $errorMessage" }
        override fun notImplemented() { reply = "not implemented" }
    })
    runUntil(Duration.ofSeconds(60)) { reply != null }
    runUntil(Duration.ofMillis(500)) { false }
    return reply ?: "no reply"
}

/**
 * The app as a user runs it here (see README): MainActivity under Robolectric through create, start and
 * resume, against the meeting-service stand-in, sending each call of the file named by `-Dcalls` on the
 * voice channel and printing its reply; then the activity is destroyed. Not a test: `mvn test` runs it
 * only when it is named.
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {
    @Test
    fun run() {
        MeetingService.start().pointClient().use {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            for (line in File(System.getProperty("calls")).readLines().filter { it.isNotBlank() }) {
                println("> ${line.trim()}")
                println(controller.get().callVoice(line))
            }
            controller.pause().stop().destroy()
        }
    }
}
