package unnamed;

/**
 * One class for several roles; the Flutter messenger names it as the token of a task queue that
 * message handlers may run on, and the data channel marks its responses with it. As the media loaders' error policy, it picks what to exclude when a
 * load fails.
 */
public class TaskQueue {
    /** Capacity of the queue; 0 when the queue only serves as a token. */
    public final int capacity;

    public TaskQueue() {
        this(0);
    }

    public TaskQueue(int capacity) {
        this.capacity = capacity;
    }

    // ---- Media load error policy ----

    /** The least number of failed attempts before a load error is reported; MIN_VALUE leaves it to the loader. */
    public int minimumLoadableRetryCount = Integer.MIN_VALUE;

    public int minimumRetryCount(int dataType) {
        return minimumLoadableRetryCount;
    }

    /**
     * What to exclude after a failed load (loadErrorInfo: a ValueBuffer of kind 2, the error count
     * and the error): a failure the server answered with a bad status (2004) or a missing file
     * (2005) excludes the track for a minute when another track is left (type 2), else the location
     * for five minutes when another location is left (type 1); any other failure excludes nothing.
     */
    public static FallbackChoice selectFallback(FallbackInfo options, ValueBuffer loadErrorInfo) {
        Object error = loadErrorInfo.data;
        if (!(error instanceof CodedError)) {
            return null;
        }
        int reason = ((CodedError) error).reason;
        if (reason != 2004 && reason != 2005) {
            return null;
        }
        if (options.trackCount - options.excludedTrackCount > 1) {
            return new FallbackChoice(2, 60000L);
        }
        if (options.locationCount - options.excludedLocationCount > 1) {
            return new FallbackChoice(1, 300000L);
        }
        return null;
    }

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
