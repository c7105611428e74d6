package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ConnectedMeeting extends Message2 {
    public static final MessageAdapter ADAPTER;
    public final String id;
    public final String title;
    public final List participants;

    static {
        KClass kClass = Reflection.a(ConnectedMeeting.class);
        FieldEncoding fieldEncoding = FieldEncoding.LENGTH_DELIMITED;
        ADAPTER = new MessageAdapter(fieldEncoding, kClass, Syntax.PROTO_3, null);
    }

    public ConnectedMeeting(String str, String str2, List list, UnknownFields unknownFields) {
        // participants and unknownFields must be non-null, while id and title may be null.
        list.getClass();
        unknownFields.getClass();
        super(ADAPTER, unknownFields);
        this.id = str;
        this.title = str2;
        this.participants = qb1.W("participants", list);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConnectedMeeting)) {
            return false;
        }
        UnknownFields unknownFields = a();
        ConnectedMeeting connectedMeeting = (ConnectedMeeting) obj;
        // Unknown fields count toward equality, so two messages with the same fields can still
        // differ.
        if (!IntrinsicsKt.e(unknownFields, connectedMeeting.a())) {
            return false;
        }
        if (!IntrinsicsKt.e(this.id, connectedMeeting.id)) {
            return false;
        }
        if (!IntrinsicsKt.e(this.title, connectedMeeting.title)) {
            return false;
        }
        if (!IntrinsicsKt.e(this.participants, connectedMeeting.participants)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is cached in m, with 0 meaning not computed yet. A hash that really is 0 is
        // recomputed on every call.
        int i = this.m;
        if (i == 0) {
            int hashCode = a().hashCode() * 37;
            String str = this.id;
            int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 37;
            String str2 = this.title;
            // Fold in the same fields that equals compares, multiplying by 37 at each step.
            i = this.participants.hashCode() + ((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 37);
            this.m = i;
        }
        return i;
    }

    @Override
    public final String toString() {
        ArrayList arrayList = new ArrayList();
        String str = this.id;
        // Null strings and an empty participants list are left out of the dump.
        if (str != null) {
            ParsingUtilsKt.addConcatenated(str, "id=", arrayList);
        }
        String str2 = this.title;
        if (str2 != null) {
            ParsingUtilsKt.addConcatenated(str2, "title=", arrayList);
        }
        List list = this.participants;
        if (!list.isEmpty()) {
            HashUtil.addListEntry("participants=", list, arrayList);
        }
        return CollectionsKt.g0(arrayList, ", ", "ConnectedMeetingDump{", "}", null, 56);
    }
}
