package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class GetConnectedRoomsDumpResponse extends Message2 {
    public static final ListMessageAdapter ADAPTER;
    /**
     * parentMeeting may be null; meetings is used unguarded in hashCode and toString, so it must
     * not be null.
     */
    public final ConnectedMeeting parentMeeting;
    public final List meetings;

    static {
        ClassRef classRef = KClassLookup.classOf(GetConnectedRoomsDumpResponse.class);
        ADAPTER = new ListMessageAdapter(FieldEncodingType.LENGTH_DELIMITED, classRef, ProtoSyntax.PROTO_3, null);
    }

    public GetConnectedRoomsDumpResponse(ConnectedMeeting connectedMeeting, ArrayList arrayList, UnknownFields unknownFields) {
        super(ADAPTER, unknownFields);
        this.parentMeeting = connectedMeeting;
        this.meetings = MessageInternals.immutableCopyOf("meetings", arrayList);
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
        return Equality.areEqual(unknownFields(), other.unknownFields()) && Equality.areEqual(this.parentMeeting, other.parentMeeting) && Equality.areEqual(this.meetings, other.meetings);
    }

    @Override // unnamed.Message2
    public final int hashCode() {
        // 0 means not yet cached, so a response whose hash is 0 is recomputed each time.
        int i = this.cachedHashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = unknownFields().hashCode() * 37;
        ConnectedMeeting connectedMeeting = this.parentMeeting;
        // A null parentMeeting contributes 0: an unknown-fields hash of 5 with no parent gives (5
        // * 37 + 0) * 37 = 6845 before the meetings hash is added.
        int withMeeting = (hashCode + (connectedMeeting != null ? connectedMeeting.hashCode() : 0)) * 37;
        int result = this.meetings.hashCode() + withMeeting;
        this.cachedHashCode = result;
        return result;
    }

    @Override // unnamed.Message2
    public final String toString() {
        ArrayList arrayList = new ArrayList();
        ConnectedMeeting connectedMeeting = this.parentMeeting;
        // An absent parent and an empty meetings list are left out of the string.
        if (connectedMeeting != null) {
            arrayList.add("parent_meeting=" + connectedMeeting);
        }
        if (!this.meetings.isEmpty()) {
            HashUtil.addListField("meetings=", this.meetings, arrayList);
        }
        return CollectionJoins.joinToString(arrayList, ", ", "GetConnectedRoomsDumpResponse{", "}", null, 56);
    }
}
