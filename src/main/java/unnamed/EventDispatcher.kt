/*
 * Handles spotlight-related socket events for one event kind fixed at construction, and sends
 * outgoing events under that kind. For the peer-joined kind, when this participant may spotlight,
 * it decodes the new peer and sends that peer the spotlight this user currently owns. For the two
 * broadcast kinds, it decodes a session message and parses its JSON payload. A valid "spotlight"
 * message then becomes an ActiveTab stored in controller.activeTab. Outgoing events get an id made
 * of the socket's client id plus a random suffix, and send failures are only logged.
 */
package unnamed

import kotlin.random.Random

class EventDispatcher(private val kind: Int) {

    public suspend fun handleSpotlight(data: ByteArray?, controller: SpotlightController) {
        if (data == null)
            return
        // Only the two broadcast kinds carry spotlight assertions; every other kind either takes
        // the peer-joined branch or returns right away.
        if (kind != SocketEvent.BROADCAST_MESSAGE.id && kind != SocketEvent.BROADCAST_TO_PEERS.id) {
            if (kind == controller.eventIds.eventId(PeerEvent.PEER_JOINED_BROADCAST)
                && controller.meeting.info.permissions.canSpotlight
            ) {
                // A decode failure and a null peer both end handling silently.
                val peer = try {
                    PeerJoinedMessage.ADAPTER.decode(data).peer
                } catch (e: Exception) {
                    null
                } ?: return
                val activeTab = controller.activeTab.value
                // send the current spotlight of this user to a newly joined peer
                if (activeTab != null && peer.id != controller.meeting.info.self.id
                    && activeTab.userId == controller.meeting.info.userId
                ) {
                    // The new peer receives the tab's id and type, with this user's ownership
                    // implied.
                    controller.sendSpotlightRequest(peer.id, activeTab.id, activeTab.type)
                }
            }
            return
        }
        // Bytes that do not decode as a SessionMessage are dropped without logging.
        val json = try {
            SessionMessage.ADAPTER.decode(data)
        } catch (e: Exception) {
            return
        }
        if (json.kind != "spotlight")
            return
        // The payload bytes are read as UTF-8 and must parse as a JSON object; anything else is
        // logged and ignored.
        val spotlight = try {
            ConfigStore.parse(json.payload.utf8()).toObject()
        } catch (e: Exception) {
            RtkLogger.exceptionWithData(
                "SpotlightController::invalid spotlight assertion received",
                mapOf("room_message" to json.toString()),
                e
            )
            return
        }
        try {
            // A missing userId is only warned about, and the tab is still built and applied.
            val userId = spotlight["userId"]?.toPrimitive()?.content ?: run {
                RtkLogger.warn("SpotlightController::handle spotlight assertion::userId not found")
                ""
            }

            // currentTab, its id and its type are required; a missing key throws to the catch
            // below, which logs and leaves activeTab unchanged.
            val currentTab = spotlight["currentTab"]?.toObject()
                ?: throw IllegalStateException("key currentTab not found")

            val tabId = currentTab["id"]?.toPrimitive()?.content
                ?: throw IllegalStateException("key id not found in currentTab object")
            val typeName = currentTab["type"]?.toPrimitive()?.content
                ?: throw IllegalStateException("key type not found in currentTab object")
            // Only "screenshare" and "plugin" map to a type; any other name, e.g. "whiteboard",
            // makes checkNotNull throw, caught below.
            val type = checkNotNull(
                when (typeName) {
                    "screenshare" -> ActiveTabType.SCREENSHARE
                    "plugin" -> ActiveTabType.PLUGIN
                    else -> null
                }
            ) { "invalid active tab type $typeName" }

            val activeTab = ActiveTab(tabId, type, userId)

            RtkLogger.log("Spotlight::assertion received", LogLevel.Info, mapOf("spotlight" to activeTab.toString()))

            // Assigning last means an assertion that fails any check never replaces the current
            // spotlight.
            controller.activeTab.value = activeTab
        } catch (t: Exception) {
            RtkLogger.exceptionWithData(
                "SpotlightController::handle spotlight assertion failed",
                mapOf("assertion" to spotlight.toString()),
                t
            )
        }
    }

    public suspend fun sendEvent(bytes: ByteArray, socket: SfuSocket) {
        // For example, client id "abc" yields an id like "abc-k3x9q".
        val id = "${socket.clientId}-${randomSuffix()}"

        val sd = socket.socket.sendMessage(kind, id, bytes)

        // Outcomes are only logged; the caller is not told whether the send succeeded.
        when (sd) {
            is MeetingStartFailure -> RtkLogger.error("SocketService::send event $kind::failed ${sd.reason}")
            is SocketFailure -> RtkLogger.error("SocketService::send event $kind::failed ${sd.error}")
            is SendSucceeded -> Unit
        }
    }

    /**
     * Draws five characters uniformly from 36 lowercase letters and digits, giving 36^5 =
     * 60,466,176 possible suffixes, with no check for repeats.
     */
    private fun randomSuffix(): String {
        val chars = "0123456789abcdefghijklmnopqrstuvwxyz"
        val size = 5
        val sb = StringBuilder()

        for (i in 0 until size) {
            sb.append(chars[Random.nextInt(chars.length)])
        }
        return sb.toString()
    }

}
