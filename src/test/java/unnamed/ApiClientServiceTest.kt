/*
 * Builds ApiClient for the host "example.invalid", a reserved name that resolves nowhere, while
 * MeetingService runs with the client pointed at it. The REST calls therefore reach the started
 * service. The test checks that participant details succeed, that the service reports one TURN
 * server over UDP on its own port, and that the service holds a single meeting keyed "default".
 */
package unnamed

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import meetingservice.MeetingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiClientServiceTest {
    @Test
    fun restCallsOfTheJoinPathReachTheServiceThatTheSettingNames() = runBlocking {
        MeetingService.start().pointClient().use { service ->
            val client = ApiClient("example.invalid", "participant-token", "meeting-1")

            val details = getOrThrow(client.getParticipantDetails())
            assertTrue(details.success)
            assertNull(details.error)
            val servers = client.getIceServers().iceServers
            assertEquals(1, servers.size)
            val url = (servers[0] as JsonObject)["url"]!!.jsonPrimitive.content
            assertEquals("turn:127.0.0.1:${service.port}?transport=udp", url)
            // The service's meetings map ends up with a single key, "default", not the meeting id
            // the client was given.
            assertEquals(setOf("default"), service.meetings.keys)
        }
    }
}
