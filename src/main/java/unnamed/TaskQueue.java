package unnamed;

/**
 * One class for several roles; the Flutter messenger names it as the token of a task queue that
 * message handlers may run on, and the data channel marks its responses with it.
 */
public class TaskQueue {

    /**
     * The message with a `_bolt` header that makes it the response (version 1.0) to the data-channel
     * request with that id.
     */
    public static DcMessage withId(String requestId, DcMessage message) {
        java.util.LinkedHashMap<String, kotlinx.serialization.json.JsonElement> bolt = new java.util.LinkedHashMap<>();
        bolt.put("id", kotlinx.serialization.json.JsonElementKt.JsonPrimitive(requestId));
        bolt.put("type", kotlinx.serialization.json.JsonElementKt.JsonPrimitive(BoltType.RESPONSE.toString()));
        bolt.put("version", kotlinx.serialization.json.JsonElementKt.JsonPrimitive(1.0));
        java.util.LinkedHashMap payload = new java.util.LinkedHashMap(message.payload);
        payload.put("_bolt", new kotlinx.serialization.json.JsonObject(bolt));
        return new DcMessage(message.type, payload);
    }
}
