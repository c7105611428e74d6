/*
 * Immutable protobuf message describing a livestream, with nine required strings, an optional
 * manual-ingest flag and the bytes of unrecognised fields. One adapter is built in the static
 * block and handed, together with the unknown bytes, to the base message by every constructor
 * call. equals and hashCode cover all fields plus the unknown bytes. hashCode caches its result in
 * the inherited hashCode field. toString lists the fields in constructor order and leaves out the
 * unknown bytes.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okio.ByteString;
import java.util.ArrayList;

public final class LiveStreamingEvent extends Message2 {
    public static final LiveStreamingEventAdapter ADAPTER;
    public final String errMessage;
    public final String livestreamId;
    public final Boolean manualIngest;
    public final String meetingId;
    public final String name;
    public final String orgId;
    public final String playbackUrl;
    public final String roomName;
    public final String roomUuid;
    public final String status;

    static {
        // Kotlin class handle for this type; the adapter is built with length-delimited encoding
        // and proto3 syntax.
        KClass type = Reflection.getOrCreateKotlinClass(LiveStreamingEvent.class);
        ADAPTER = new LiveStreamingEventAdapter(FieldEncoding.LENGTH_DELIMITED, type, Syntax.PROTO_3, null);
    }

    /**
     * Parameter order is not field declaration order: livestreamId comes first, and manualIngest
     * comes last before the unknown bytes.
     */
    public LiveStreamingEvent(String livestreamId, String errMessage, String name, String meetingId, String playbackUrl, String orgId, String roomName, String roomUuid, String status, Boolean manualIngest, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Each getClass call throws NullPointerException on a null argument, so all nine strings
        // and the unknown bytes are required; manualIngest is not checked and may be null.
        livestreamId.getClass();
        errMessage.getClass();
        name.getClass();
        meetingId.getClass();
        playbackUrl.getClass();
        orgId.getClass();
        roomName.getClass();
        roomUuid.getClass();
        status.getClass();
        unknownFields.getClass();
        this.livestreamId = livestreamId;
        this.errMessage = errMessage;
        this.name = name;
        this.meetingId = meetingId;
        this.playbackUrl = playbackUrl;
        this.orgId = orgId;
        this.roomName = roomName;
        this.roomUuid = roomUuid;
        this.status = status;
        this.manualIngest = manualIngest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LiveStreamingEvent)) {
            return false;
        }
        LiveStreamingEvent liveStreamingEvent = (LiveStreamingEvent) obj;
        // Unknown bytes are compared first, then each declared field in constructor order;
        // areEqual treats two nulls as equal, which matters for the optional flag.
        return Intrinsics.areEqual(unknownFields(), liveStreamingEvent.unknownFields()) && Intrinsics.areEqual(this.livestreamId, liveStreamingEvent.livestreamId) && Intrinsics.areEqual(this.errMessage, liveStreamingEvent.errMessage) && Intrinsics.areEqual(this.name, liveStreamingEvent.name) && Intrinsics.areEqual(this.meetingId, liveStreamingEvent.meetingId) && Intrinsics.areEqual(this.playbackUrl, liveStreamingEvent.playbackUrl) && Intrinsics.areEqual(this.orgId, liveStreamingEvent.orgId) && Intrinsics.areEqual(this.roomName, liveStreamingEvent.roomName) && Intrinsics.areEqual(this.roomUuid, liveStreamingEvent.roomUuid) && Intrinsics.areEqual(this.status, liveStreamingEvent.status) && Intrinsics.areEqual(this.manualIngest, liveStreamingEvent.manualIngest);
    }

    @Override
    public final int hashCode() {
        int hashCode;
        // The cached value is 0 until computed; a result that happens to be 0 is simply recomputed
        // on each call and gives the same answer.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The fold starts from the unknown bytes' hash times 37, and each combineHash step takes
        // the running value and one string, with the same constant 37.
        int hashCode2 = unknownFields().hashCode() * 37;
        int b = HashUtil.combineHash(this.livestreamId, hashCode2, 37);
        int b2 = HashUtil.combineHash(this.errMessage, b, 37);
        int b3 = HashUtil.combineHash(this.name, b2, 37);
        int b4 = HashUtil.combineHash(this.meetingId, b3, 37);
        int b5 = HashUtil.combineHash(this.playbackUrl, b4, 37);
        int b6 = HashUtil.combineHash(this.orgId, b5, 37);
        int b7 = HashUtil.combineHash(this.roomName, b6, 37);
        int b8 = HashUtil.combineHash(this.roomUuid, b7, 37);
        int b9 = HashUtil.combineHash(this.status, b8, 37);
        Boolean bool = this.manualIngest;
        // A null flag adds 0 to the final sum.
        if (bool != null) {
            hashCode = bool.hashCode();
        } else {
            hashCode = 0;
        }
        int i2 = b9 + hashCode;
        // The value is stored only after the full computation, so a reader sees either 0 or the
        // finished value.
        this.hashCode = i2;
        return i2;
    }

    @Override
    public final String toString() {
        ArrayList arrayList = new ArrayList();
        // Entries use the snake_case proto field names; the final join puts comma-space between
        // them inside LiveStreamingEvent{...}.
        ParsingUtilsKt.addConcatenated(this.livestreamId, "livestream_id=", arrayList);
        ParsingUtilsKt.addConcatenated(this.errMessage, "err_message=", arrayList);
        ParsingUtilsKt.addConcatenated(this.name, "name=", arrayList);
        ParsingUtilsKt.addConcatenated(this.meetingId, "meeting_id=", arrayList);
        ParsingUtilsKt.addConcatenated(this.playbackUrl, "playback_url=", arrayList);
        ParsingUtilsKt.addConcatenated(this.orgId, "org_id=", arrayList);
        ParsingUtilsKt.addConcatenated(this.roomName, "room_name=", arrayList);
        ParsingUtilsKt.addConcatenated(this.roomUuid, "room_uuid=", arrayList);
        ParsingUtilsKt.addConcatenated(this.status, "status=", arrayList);
        // The flag entry is omitted entirely when null rather than printed as null.
        Boolean bool = this.manualIngest;
        if (bool != null) {
            HashUtil.addEntry("manual_ingest=", bool, arrayList);
        }
        // A limit of -1 means no truncation, so the ellipsis argument never takes effect.
        return CollectionsKt.joinToString(arrayList, ", ", "LiveStreamingEvent{", "}", -1, "...", null);
    }
}
