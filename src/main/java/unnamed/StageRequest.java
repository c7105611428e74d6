/*
 * A protocol message holding a display name, user id and peer id, each a required non-null string,
 * plus unknown fields; ADAPTER handles the wire encoding. equals compares the unknown fields and
 * then each string in turn. hashCode caches a combination built with 37, and toString lists the
 * three fields with snake_case labels.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;
import kotlin.reflect.KClass;
import java.util.ArrayList;

public final class StageRequest extends Message2 {
    public static final StageRequestAdapter ADAPTER;

    static {
        final KClass kClass = Reflection.getOrCreateKotlinClass(StageRequest.class);
        ADAPTER = new StageRequestAdapter(FieldEncoding.LENGTH_DELIMITED, kClass, Syntax.PROTO_3, null);
    }

    public final String displayName;
    public final String userId;
    public final String peerId;
    /** The requesting participant's id: its peer id. */
    public final String participantId;

    public StageRequest(String displayName, String userId, String peerId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Each getClass() throws NullPointerException on null, so all three strings and
        // unknownFields are required.
        displayName.getClass();
        userId.getClass();
        peerId.getClass();
        unknownFields.getClass();
        this.displayName = displayName;
        this.userId = userId;
        this.peerId = peerId;
        this.participantId = peerId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof StageRequest)) {
            return false;
        }
        final ByteString unknownFields = unknownFields();
        final StageRequest that = (StageRequest) other;
        if (!ObjectsUtil.equals(unknownFields, that.unknownFields())) {
            return false;
        }
        // participantId is not compared, because it always holds the same value as peerId.
        if (!ObjectsUtil.equals(this.displayName, that.displayName)) {
            return false;
        }
        if (!ObjectsUtil.equals(this.userId, that.userId)) {
            return false;
        }
        if (!ObjectsUtil.equals(this.peerId, that.peerId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A cached 0 counts as not yet computed, so in that case the hash is rebuilt.
        int prevHash = this.hashCode;
        if (prevHash == 0) {
            int unknownFieldsHash = this.unknownFields().hashCode();
            // The seed is the unknown-fields hash times 37. Each combineHash step starts from the
            // previous result, and peerId's hash is added directly at the end.
            int displayNameHash = HashUtil.combineHash(this.displayName, unknownFieldsHash*37, 37);
            int userIdHash = HashUtil.combineHash(this.userId, displayNameHash, 37);
            prevHash = userIdHash + this.peerId.hashCode();
            this.hashCode = prevHash;
        }
        return prevHash;
    }

    @Override
    public final String toString() {
        final ArrayList list = new ArrayList<>();
        // Each value is passed with its label, and all three labels use snake_case.
        ParsingUtilsKt.addConcatenated(this.displayName, "display_name=", list);
        ParsingUtilsKt.addConcatenated(this.userId, "user_id=", list);
        ParsingUtilsKt.addConcatenated(this.peerId, "peer_id=", list);
        // A limit of -1 joins every entry.
        return CollectionsKt.joinToString(list, ", ", "StageRequest{", "}", -1, "...", null);
    }
}
