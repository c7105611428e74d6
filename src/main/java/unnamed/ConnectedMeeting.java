/*
 * Holds a Wire proto3 message with an id, a title and a participants list, together with the
 * unknown fields it carries. Every instance hands the single static ADAPTER to the superclass.
 * equals, hashCode and toString all read the same three fields plus the unknown fields.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import com.squareup.wire.internal.Internal;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;
import kotlin.reflect.KClass;
import java.util.ArrayList;
import java.util.List;

public final class ConnectedMeeting extends Message2 {
    public static final MessageAdapter ADAPTER;
    public final String id;
    public final String title;
    public final List participants;

    static {
        KClass kClass = Reflection.getOrCreateKotlinClass(ConnectedMeeting.class);
        FieldEncoding fieldEncoding = FieldEncoding.LENGTH_DELIMITED;
        ADAPTER = new MessageAdapter(fieldEncoding, kClass, Syntax.PROTO_3, null);
    }

    public ConnectedMeeting(String str, String str2, List list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // These getClass() calls only force a NullPointerException, so list and unknownFields must
        // be non-null while id and title may be null.
        list.getClass();
        unknownFields.getClass();
        this.id = str;
        this.title = str2;
        // The list is stored through Wire's immutableCopyOf, so the message's list cannot be
        // altered through this field.
        this.participants = Internal.immutableCopyOf("participants", list);
    }

    /** A meeting built here rather than decoded: no unknown fields. */
    public ConnectedMeeting(String id, String title, List participants) {
        this(id, title, participants, ByteString.EMPTY);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConnectedMeeting)) {
            return false;
        }
        // Unknown fields are compared first, so two meetings with equal id, title and participants
        // still differ if their unknown bytes differ. Intrinsics.areEqual treats two nulls as
        // equal.
        ByteString unknownFields = unknownFields();
        ConnectedMeeting connectedMeeting = (ConnectedMeeting) obj;
        if (!Intrinsics.areEqual(unknownFields, connectedMeeting.unknownFields())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, connectedMeeting.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, connectedMeeting.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.participants, connectedMeeting.participants)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a hash that really is 0 is recomputed on every call. Example with unknown-field hash 1,
        // id hash 2, title hash 3 and participants hash 4: first 37, then (37+2)*37 = 1443, then 4
        // + (1443+3)*37 = 53506.
        int i = this.hashCode;
        if (i == 0) {
            int hashCode = unknownFields().hashCode() * 37;
            String str = this.id;
            int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 37;
            String str2 = this.title;
            i = this.participants.hashCode() + ((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 37);
            this.hashCode = i;
        }
        return i;
    }

    @Override
    public final String toString() {
        // A null id or title and an empty participants list are left out, and a limit of -1 means
        // joinToString never truncates.
        ArrayList arrayList = new ArrayList();
        String str = this.id;
        if (str != null) {
            ParsingUtilsKt.addConcatenated(str, "id=", arrayList);
        }
        String str2 = this.title;
        if (str2 != null) {
            ParsingUtilsKt.addConcatenated(str2, "title=", arrayList);
        }
        List list = this.participants;
        if (!list.isEmpty()) {
            HashUtil.addEntry("participants=", list, arrayList);
        }
        return CollectionsKt.joinToString(arrayList, ", ", "ConnectedMeetingDump{", "}", -1, "...", null);
    }
}
