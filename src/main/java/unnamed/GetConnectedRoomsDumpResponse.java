/*
 * Immutable proto3 message pairing an optional parent meeting with a list of meetings, encoded by
 * the ADAPTER built once in the static block. equals and hashCode include the unknown fields, and
 * hashCode caches its result. toString prints only the parts that are set.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import com.squareup.wire.internal.Internal;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okio.ByteString;
import java.util.ArrayList;
import java.util.List;

public final class GetConnectedRoomsDumpResponse extends Message2 {
    public static final ListMessageAdapter ADAPTER;
    public final ConnectedMeeting parentMeeting;
    public final List meetings;

    static {
        KClass classRef = Reflection.getOrCreateKotlinClass(GetConnectedRoomsDumpResponse.class);
        ADAPTER = new ListMessageAdapter(FieldEncoding.LENGTH_DELIMITED, classRef, Syntax.PROTO_3, null);
    }

    public GetConnectedRoomsDumpResponse(ConnectedMeeting connectedMeeting, ArrayList arrayList, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.parentMeeting = connectedMeeting;
        // An unmodifiable copy is kept, so later changes to the caller's list do not alter this
        // message or its cached hash.
        this.meetings = Internal.immutableCopyOf("meetings", arrayList);
    }

    @Override // unnamed.Message2
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetConnectedRoomsDumpResponse)) {
            return false;
        }
        GetConnectedRoomsDumpResponse other = (GetConnectedRoomsDumpResponse) obj;
        return Intrinsics.areEqual(unknownFields(), other.unknownFields()) && Intrinsics.areEqual(this.parentMeeting, other.parentMeeting) && Intrinsics.areEqual(this.meetings, other.meetings);
    }

    @Override // unnamed.Message2
    public final int hashCode() {
        int i = this.hashCode;
        // A stored non-zero value is reused, and zero means the hash has not yet been computed.
        if (i != 0) {
            return i;
        }
        int hashCode = unknownFields().hashCode() * 37;
        ConnectedMeeting connectedMeeting = this.parentMeeting;
        // A null parent contributes 0. For example, an unknown-fields hash of 2 with no parent
        // gives (2 * 37 + 0) * 37 = 2738, and the list hash is then added to that.
        int withMeeting = (hashCode + (connectedMeeting != null ? connectedMeeting.hashCode() : 0)) * 37;
        int result = this.meetings.hashCode() + withMeeting;
        this.hashCode = result;
        return result;
    }

    @Override // unnamed.Message2
    public final String toString() {
        ArrayList arrayList = new ArrayList();
        ConnectedMeeting connectedMeeting = this.parentMeeting;
        if (connectedMeeting != null) {
            arrayList.add("parent_meeting=" + connectedMeeting);
        }
        // An empty meeting list is left out of the printed form, as is a null parent.
        if (!this.meetings.isEmpty()) {
            HashUtil.addEntry("meetings=", this.meetings, arrayList);
        }
        return CollectionsKt.joinToString(arrayList, ", ", "GetConnectedRoomsDumpResponse{", "}", -1, "...", null);
    }
}
