/*
 * Wraps the preset JSON object and reads it lazily. Every property is a getter that looks its key
 * up on each access, so nothing is cached, and each call to media, chat or the three permission
 * groups builds a new wrapper or data object. Plain values come from the inherited string, flag
 * and bool readers. Nested groups wrap a child object in a plain JsonView and read its flags in
 * the order the permission class's constructor takes them.
 */
package unnamed

import kotlinx.serialization.json.JsonObject

/** The participant's preset as the service sends it. */
class PresetDetails(json: JsonObject) : JsonView(json) {
    val hidden: Boolean? get() = flag("hidden")
    val role: String? get() = string("role")
    /**
     * A null from string turns into the empty string, so viewType and waitingRoomType are never
     * null.
     */
    val viewType: String get() = string("viewType") ?: ""
    val waitingRoomType: String get() = string("waitingRoomType") ?: ""
    val media: PresetMedia get() = PresetMedia(child("media"))
    val canChangeParticipantPermissions: Boolean get() = bool("canChangeParticipantPermissions")
    val acceptWaitingRequests: Boolean get() = bool("acceptWaitingRequests")
    val canLivestream: Boolean? get() = flag("canLivestream")
    val canSpotlight: Boolean? get() = flag("canSpotlight")
    val canEditDisplayName: Boolean get() = bool("canEditDisplayName")
    val canKick: Boolean get() = bool("canKick")
    val canMuteAudio: Boolean get() = bool("canMuteAudio")
    val canMuteVideo: Boolean get() = bool("canMuteVideo")
    val canPin: Boolean get() = bool("canPin")
    val canRecord: Boolean get() = bool("canRecord")
    val canAccept: Boolean get() = bool("canAccept")
    val canAcceptStage: Boolean get() = bool("canAcceptStage")
    val transcriptionEnabled: Boolean get() = bool("transcriptionEnabled")
    val plugins: PluginsPermissions
        get() = JsonView(child("plugins")).let { PluginsPermissions(it.bool("canClose"), it.bool("canStart"), it.obj("config")) }
    val polls: PollsPermissions
        get() = JsonView(child("polls")).let { PollsPermissions(it.bool("canCreate"), it.bool("canVote"), it.bool("canViewResults")) }
    val chat: ChatSettings get() = ChatSettings(child("chat"))
    val connectedMeetings: ConnectedMeetingsPermissions
        get() = JsonView(child("connectedMeetings")).let {
            ConnectedMeetingsPermissions(it.bool("canAlterConnectedMeetings"), it.bool("canSwitchConnectedMeetings"), it.bool("canSwitchToParentMeeting"))
        }
}
