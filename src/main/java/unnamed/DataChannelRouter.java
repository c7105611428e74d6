/*
 * Reassembles chunked data-channel messages into DcMessage objects, then sorts them three ways.
 * Responses are routed to pending request consumers by their bolt request id. Handshake and
 * "_bolt" messages are answered with a pong. All other messages go back to the caller.
 * partialMessages and pendingRequests are shared state guarded by one ReentrantLock, and each map
 * access locks briefly. sendMessage and sendError run their work on the Main dispatcher.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.random.Random;

import kotlin.text.Charsets;

import kotlinx.coroutines.Dispatchers;
import kotlin.ranges.CharRange;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public final class DataChannelRouter {

    public final DataChannelHandler transport;
    /**
     * Maps a request id to the consumer awaiting its response. This class only reads from it.
     */
    public final LinkedHashMap pendingRequests;
    public final ReentrantLock lock;
    /**
     * Maps a message id to a list with one slot per chunk index, where null marks a chunk not yet
     * received.
     */
    public final LinkedHashMap partialMessages;

    public DataChannelRouter(DataChannelHandler transport) {
        RtkLogger logger = RtkLogger.INSTANCE;
        this.transport = transport;
        this.pendingRequests = new LinkedHashMap();
        this.lock = new ReentrantLock();
        this.partialMessages = new LinkedHashMap();
    }

    public final String getTransportId() {
        return this.transport.getId();
    }

    public final DcMessage onMessage(ChunkMessage chunkMessage) {
        RtkLogger logger = RtkLogger.INSTANCE;
        LinkedHashMap pendingRequests = this.pendingRequests;
        LinkedHashMap partialMessages = this.partialMessages;
        chunkMessage.getClass();
        int i = chunkMessage.totalChunks;
        String str = chunkMessage.id;
        int index = chunkMessage.index;
        // Malformed chunk headers are ignored. For example, totalChunks 3 with index 3 is
        // rejected.
        if (i <= 0 || index < 0 || index >= i) {
            return null;
        }
        ReentrantLock lock = this.lock;
        lock.lock();
        List chunks;
        try {
            Object obj = partialMessages.get(str);
            if (obj == null) {
                // The first chunk seen for an id sizes the list from its own totalChunks.
                List arrayList = new ArrayList(i);
                for (int i2 = 0; i2 < i; i2++) {
                    arrayList.add(null);
                }
                partialMessages.put(str, arrayList);
                obj = arrayList;
            }
            List list = (List) obj;
            // A chunk whose total differs from the first chunk's total is dropped, and the stored
            // slots are left unchanged.
            if (list.size() != i) {
                return null;
            }
            // A repeated index overwrites the earlier chunk.
            list.set(index, chunkMessage);
            chunks = CollectionUtil.snapshot(list);
        } finally {
            lock.unlock();
        }
        // The size check and the null scan below run after the lock is released, on the list taken
        // under the lock.
        if (chunks.size() != i) {
            return null;
        }
        // Wait until every chunk of the message has arrived
        Iterator iterator = chunks.iterator();
        while (iterator.hasNext()) {
            if ((ChunkMessage) iterator.next() == null) {
                return null;
            }
        }
        // The chunks are concatenated in index order with no separator to form the JSON text.
        String join = CollectionUtil.join(chunks, "", null, null, new HttpClientSetup(12), 30);
        lock.lock();
        try {
            // The entry is removed before decoding, so a corrupted message does not leave its
            // slots behind.
            partialMessages.remove(str);
        } finally {
            lock.unlock();
        }
        DcMessage decodeFromString;
        try {
            decodeFromString = (DcMessage) Json.Default.decodeFromString(DcMessage.Companion.serializer(), join);
        } catch (Exception e) {
            logger.logWarning("Incoming data channel message is corrupted", e);
            EmitConsumer emitConsumer;
            lock.lock();
            try {
                // On a decode failure, the lookup uses the chunk message id, not a bolt request
                // id, because no header could be parsed.
                emitConsumer = (EmitConsumer) pendingRequests.get(str);
            } finally {
                lock.unlock();
            }
            if (emitConsumer != null) {
                ((PendingResponse) emitConsumer).tryFail(new Exception(HashUtil.concat3("Response data for request ", str, " corrupted")));
            }
            return null;
        }
        String type = decodeFromString.type;
        // Messages other than "_bolt" and "handshake" count as responses only when their bolt
        // request id has a pending consumer.
        if (!ObjectsUtil.areEqual(type, "_bolt") && !ObjectsUtil.areEqual(type, "handshake")) {
            BoltHeader parseBolt = decodeFromString.parseBolt();
            if (parseBolt != null) {
                EmitConsumer emitConsumer;
                lock.lock();
                try {
                    emitConsumer = (EmitConsumer) pendingRequests.get(parseBolt.requestId);
                } finally {
                    lock.unlock();
                }
                if (emitConsumer != null) {
                    BoltHeader parseBolt2 = decodeFromString.parseBolt();
                    String requestId = parseBolt2 != null ? parseBolt2.requestId : null;
                    RtkLogger.log("Processing data channel response", LogLevel.Debug, MapsKt.mapOf(new Pair[] {new Pair("requestId", requestId == null ? "" : requestId), new Pair("response", decodeFromString.toString())}));
                    Map payload = decodeFromString.payload;
                    // The error text is the payload's "error" primitive. When that is missing, not
                    // a primitive or JSON null, the text falls back to "Error response for request
                    // <id>".
                    if (ObjectsUtil.areEqual(type, "error")) {
                        Object obj2 = payload.get("error");
                        JsonPrimitive primitive = obj2 instanceof JsonPrimitive ? (JsonPrimitive) obj2 : null;
                        String message = null;
                        if (primitive != null) {
                            SerialDescriptor descriptor = JsonPrimitives.DESCRIPTOR;
                            message = primitive instanceof JsonNull ? null : primitive.getContent();
                        }
                        if (message == null) {
                            BoltHeader parseBolt3 = decodeFromString.parseBolt();
                            message = HashUtil.concat2("Error response for request ", parseBolt3 != null ? parseBolt3.requestId : null);
                        }
                        ((PendingResponse) emitConsumer).tryFail(new Exception(message));
                        return null;
                    }
                    payload.getClass();
                    LinkedHashMap map = new LinkedHashMap(payload);
                    // The bolt header is stripped, so the completed message carries only the
                    // response fields.
                    map.remove("_bolt");
                    Map immutable = MapUtils.toImmutable(map);
                    type.getClass();
                    ((PendingResponse) emitConsumer).complete(new DcMessage(type, immutable));
                    return null;
                }
            }
            // Reached when there is no bolt header or no matching pending request.
            return decodeFromString;
        }
        BoltHeader parseBolt3 = decodeFromString.parseBolt();
        String requestId;
        // When the ping has no request id, an 8-character id is drawn from the 36 characters a–z
        // and 0–9.
        if (parseBolt3 == null || (requestId = parseBolt3.requestId) == null) {
            ArrayList concat = (ArrayList) CollectionsKt.plus((Iterable) new CharRange('a', 'z'), (Iterable) new CharRange('0', '9'));
            StringBuilder sb = new StringBuilder(8);
            for (int i3 = 0; i3 < 8; i3++) {
                Random.Default secureRandomSource = Random.Default;
                int size = concat.size();
                sb.append(((Character) concat.get(Random.Default.nextInt(size))).charValue());
            }
            requestId = sb.toString();
        }
        // The pong is tagged with the ping's request id, then encoded as UTF-8 JSON and sent over
        // the transport.
        DcMessage pong = TaskQueue.withId(requestId, new DcMessage("_bolt", Objects.requireNonNull(Collections.singletonMap("message", JsonPrimitives.of("pong")))));
        byte[] bytes = Json.Default.encodeToString(DcMessage.Companion.serializer(), pong).getBytes(Charsets.UTF_8);
        bytes.getClass();
        this.transport.send(bytes);
        return null;
    }

    public final Object sendMessage(String str, DcMessage dcMessage, Continuation continuation) {
        Object withContext = BuildersKt.withContext(Dispatchers.getMain(), new SuspendStepLambda(str, dcMessage, this, null, 3), continuation);
        // Returns the suspension marker while withContext is suspended, and Unit once it
        // completes.
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }

    public final Object sendError(String str, Exception exc, Continuation continuation) {
        Object withContext = BuildersKt.withContext(Dispatchers.getMain(), new SuspendStepLambda(exc, str, this, null, 4), continuation);
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }
}
