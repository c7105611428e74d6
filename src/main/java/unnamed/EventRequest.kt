package unnamed

import kotlinx.serialization.json.JsonObject

/** One upload of log events (RtkLogger.flushPending), with the session they belong to. */
class EventRequest(val sessionInfo: SessionInfo, val events: List<JsonObject>)
