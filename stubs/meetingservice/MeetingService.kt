// Stand-in for the meeting service (REST API, room socket and SFU signalling), test scope only:
// a ktor server on 127.0.0.1 on a free port that the client reaches through the galvario.service
// setting. It serves what ApiClient and the room socket send and read, computing each answer from
// the request and what it holds. Start it with MeetingService.start() (tests, the run command), point
// the client at it with pointClient(), read what it holds with rooms(), and close() it.
package meetingservice

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.host
import io.ktor.server.request.path
import io.ktor.server.request.receive
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import java.util.Base64
import java.util.UUID
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

class MeetingService private constructor() : AutoCloseable {
    val meetings = LinkedHashMap<String, Meeting>()
    val roomsByName = LinkedHashMap<String, Room>()
    /** What the client posted (events, entries, collector messages, logs), as "path body", in order. */
    val posted = ArrayList<String>()
    /** Room-socket event codes that the stand-in takes in and never answers (a service that hangs). */
    val unanswered: MutableSet<Int> = java.util.Collections.synchronizedSet(HashSet())
    private val socket = RoomSocket(this)
    private lateinit var server: EmbeddedServer<*, *>
    var port = 0
        private set

    /** The value of the galvario.service setting that points the client here. */
    val url: String get() = "http://127.0.0.1:$port"

    private fun serve() {
        server = embeddedServer(CIO, port = 0, host = "127.0.0.1") {
            install(WebSockets)
            routing {
                get("/v2/internals/participant-details") { withIdentity(call) { respond(call, HttpStatusCode.OK, participantDetails(it, call.request.host())) } }
                get("/iceservers") { withIdentity(call) { respond(call, HttpStatusCode.OK, iceServers(it)) } }
                get("/v2/meetings/{id}/active-livestream") { withIdentity(call) { notActive(call, "livestream") } }
                get("/v2/meetings/{id}/active-transcript") { withIdentity(call) { notActive(call, "transcript") } }
                // Events and entries (/v2/internals/...), collector messages and log uploads (gzip).
                post("{...}") {
                    val bytes = call.receive<ByteArray>()
                    val body = String(if (call.request.headers["Content-Encoding"] == "gzip") GZIPInputStream(bytes.inputStream()).readBytes() else bytes)
                    withIdentity(call) {
                        synchronized(this@MeetingService) { posted += "${call.request.path()} $body" }
                        respond(call, HttpStatusCode.OK, json(mapOf("success" to true)))
                    }
                }
                webSocket("/ws") { socket.serve(this, call.request.queryParameters) }
            }
        }.start(wait = false)
        port = runBlocking { server.engine.resolvedConnectors().first().port }
    }

    /** The peers of each room, by room name, as they stand now. */
    fun rooms(): Map<String, List<PeerView>> = synchronized(this) { roomsByName.mapValues { (_, room) -> room.peers.values.map { it.view() } } }

    /** Points the client at this stand-in: sets the galvario.service setting. */
    fun pointClient(): MeetingService = apply { System.setProperty(SETTING, url) }

    override fun close() {
        if (System.getProperty(SETTING) == url) System.clearProperty(SETTING)
        server.stop(0, 500)
    }

    fun room(name: String): Room = synchronized(this) { roomsByName.getOrPut(name) { Room(name) } }

    /** Who a participant token names: a JWT's meetingId/participantId/orgId/name claims, else one derived from the token in the default meeting. */
    class Identity(val meeting: Meeting, val participantId: String, val name: String)

    private fun identity(token: String): Identity {
        val claims = token.split('.').takeIf { it.size == 3 }?.let {
            runCatching { Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(it[1]))).jsonObject }.getOrNull()
        }
        fun claim(name: String) = (claims?.get(name) as? JsonPrimitive)?.content
        val participantId = claim("participantId") ?: UUID.nameUUIDFromBytes(token.toByteArray()).toString()
        val meetingId = claim("meetingId") ?: "default"
        val meeting = synchronized(this) { meetings.getOrPut(meetingId) { Meeting(meetingId, claim("orgId") ?: UUID.nameUUIDFromBytes(meetingId.toByteArray()).toString()) } }
        return Identity(meeting, participantId, claim("name") ?: "Participant ${participantId.take(4)}")
    }

    private suspend fun withIdentity(call: ApplicationCall, block: suspend (Identity) -> Unit) {
        val token = call.request.headers["Authorization"]?.removePrefix("Bearer ")?.trim()
        if (token.isNullOrEmpty()) {
            respond(call, HttpStatusCode.Unauthorized, error("Unauthorised: no participant token"))
        } else {
            block(identity(token))
        }
    }

    private suspend fun notActive(call: ApplicationCall, what: String) =
        respond(call, HttpStatusCode.NotFound, error("No active $what for meeting ${call.parameters["id"]}"))

    private fun participantDetails(who: Identity, host: String): JsonElement {
        val allowed = mapOf("permission" to "ALLOWED")
        val preset = mapOf(
            "name" to "participant", "role" to null, "hidden" to false, "viewType" to "GROUP_CALL", "waitingRoomType" to "NONE",
            "media" to mapOf("audio" to allowed, "video" to allowed, "screenshare" to mapOf("permission" to "NOT_ALLOWED")),
            "canChangeParticipantPermissions" to false, "acceptWaitingRequests" to false, "canLivestream" to false,
            "canSpotlight" to false, "canEditDisplayName" to true, "canKick" to false, "canMuteAudio" to false,
            "canMuteVideo" to false, "canPin" to false, "canRecord" to false, "canAccept" to false, "canAcceptStage" to false,
            "plugins" to mapOf("canClose" to false, "canStart" to false, "config" to emptyMap<String, Any>()),
            "polls" to mapOf("canCreate" to false, "canVote" to true, "canViewResults" to true),
            "chat" to mapOf(
                "publicChat" to mapOf("canSend" to true, "canSendText" to true, "canSendFiles" to false),
                "privateChat" to mapOf("canSend" to false, "canReceive" to false, "canSendText" to false, "canSendFiles" to false),
            ),
            "transcriptionEnabled" to false,
            "connectedMeetings" to mapOf("canAlterConnectedMeetings" to false, "canSwitchConnectedMeetings" to false, "canSwitchToParentMeeting" to false),
        )
        val meeting = mapOf(
            "id" to who.meeting.id, "type" to "GROUP_CALL", "title" to who.meeting.id,
            "media" to mapOf("video" to mapOf("quality" to "hd", "frameRate" to 30, "simulcast" to null)),
            "maxVideoStreams" to mapOf("mobile" to 6, "desktop" to 9),
        )
        return json(mapOf(
            "success" to true,
            "data" to mapOf(
                "participant" to mapOf("id" to who.participantId, "name" to who.name, "picture" to null, "clientSpecificId" to who.participantId, "customParticipantId" to null),
                "room" to mapOf("name" to who.meeting.id, "meeting" to meeting, "preset" to preset,
                    "ui" to mapOf("designTokens" to mapOf("colors" to emptyMap<String, Any>(), "borderRadius" to "rounded", "theme" to "dark"))),
                "session" to mapOf("id" to who.meeting.sessionId),
                "organization" to mapOf("id" to who.meeting.orgId),
                "socketEdge" to mapOf("domain" to host),
            ),
        ))
    }

    /** One TURN server on this host, with a username and credential made for the participant. */
    private fun iceServers(who: Identity) = json(mapOf("iceServers" to listOf(mapOf(
        "url" to "turn:127.0.0.1:$port?transport=udp", "urls" to "turn:127.0.0.1:$port?transport=udp",
        "username" to "${System.currentTimeMillis() / 1000 + 86400}:${who.participantId}",
        "credential" to Base64.getEncoder().encodeToString(java.security.MessageDigest.getInstance("SHA-1").digest("${who.meeting.id}/${who.participantId}".toByteArray())),
    ))))

    private fun error(message: String) = json(mapOf("error" to mapOf("message" to message)))

    private suspend fun respond(call: ApplicationCall, status: HttpStatusCode, body: JsonElement) =
        call.respondText(body.toString(), ContentType.Application.Json, status)

    companion object {
        /** The setting (a system property) that points the client's REST base and room socket at a service. */
        const val SETTING = "galvario.service"

        /** Starts a stand-in on 127.0.0.1 on a free port. */
        fun start(): MeetingService = MeetingService().apply { serve() }

        fun json(value: Any?): JsonElement = when (value) {
            null -> JsonNull
            is JsonElement -> value
            is Map<*, *> -> JsonObject(value.entries.associate { it.key as String to json(it.value) })
            is List<*> -> JsonArray(value.map { json(it) })
            is Boolean -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            else -> JsonPrimitive(value.toString())
        }

        /** Runs a stand-in until the process is stopped, printing its address: `galvario.service=<url>`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val service = start()
            println("$SETTING=${service.url}")
            Thread.currentThread().join()
        }
    }
}
