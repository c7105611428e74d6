/*
 * Maps one upload of events to JSON and back. Encoding writes the session's fields under
 * "sessionInfo" next to the events array, and decoding rebuilds both. A missing sessionInfo is
 * read as an empty object, and a missing or non-array events member gives an empty list.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/** One upload of log events (RtkLogger.flushPending), with the session they belong to. */
class EventRequest(val sessionInfo: SessionInfo, val events: List<JsonObject>) {
    companion object {
        // JSON: {"sessionInfo": {<SessionInfo's properties by name>}, "events": [...]}.
        private val serializer = JsonModelSerializer<EventRequest>("EventRequest", { r ->
            val s = r.sessionInfo
            buildJsonObject {
                putJsonObject("sessionInfo") {
                    put("sdkName", s.sdkName)
                    put("sdkVersion", s.sdkVersion)
                    put("organizationId", s.organizationId)
                    put("projectId", s.projectId)
                    put("correlationId", s.correlationId)
                    put("publicIP", s.publicIP)
                    put("privateIP", s.privateIP)
                    put("userName", s.userName)
                    put("appId", s.appId)
                    put("platform", s.platform)
                    put("deviceInfo", s.deviceInfo)
                    put("deviceType", s.deviceType)
                    put("timeStamp", s.timeStamp)
                    put("meetingId", s.meetingId)
                }
                // The event objects go into the array unchanged and in list order.
                put("events", JsonArray(r.events))
            }
        }) { o ->
            val s = JsonModelSerializer.obj(o, "sessionInfo") ?: JsonObject(emptyMap())
            fun f(key: String) = JsonModelSerializer.string(s, key)
            // publicIP becomes true only when the stored string is exactly "true"; any other text
            // or a missing key gives false. An element of events that is not an object makes
            // jsonObject throw, which fails the whole decode.
            EventRequest(
                SessionInfo(
                    f("sdkName"), f("sdkVersion"), f("organizationId"), f("projectId"), f("correlationId"),
                    f("publicIP") == "true", f("privateIP"), f("userName"), f("appId"), f("platform"),
                    f("deviceInfo"), f("deviceType"), f("timeStamp"), f("meetingId")
                ),
                (o["events"] as? JsonArray)?.map { it.jsonObject } ?: emptyList()
            )
        }

        fun serializer(): KSerializer<EventRequest> = serializer
    }
}
