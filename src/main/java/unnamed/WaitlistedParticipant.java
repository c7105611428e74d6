/*
 * An immutable record of a participant waiting to be let in: peer and user ids, display name, and
 * an optional picture, custom participant id and preset name. equals, hashCode and toString use
 * all six fields in declaration order.
 */
package unnamed;

public final class WaitlistedParticipant {
    public final String customParticipantId;
    public final String displayName;
    public final String peerId;
    public final String picture;
    public final String presetName;
    public final String userId;

    public WaitlistedParticipant(String peerId, String userId, String displayName, String picture, String customParticipantId, String presetName) {
        // peerId, userId and displayName must be non-null, since getClass throws on null; the
        // other three may be null.
        peerId.getClass();
        userId.getClass();
        displayName.getClass();
        this.peerId = peerId;
        this.userId = userId;
        this.displayName = displayName;
        this.picture = picture;
        this.customParticipantId = customParticipantId;
        this.presetName = presetName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaitlistedParticipant)) {
            return false;
        }
        WaitlistedParticipant waitlistedParticipant = (WaitlistedParticipant) obj;
        // Fields are compared in declaration order through ObjectsUtil.e, and the first mismatch
        // returns false.
        if (!ObjectsUtil.e(this.peerId, waitlistedParticipant.peerId)) {
            return false;
        }
        if (!ObjectsUtil.e(this.userId, waitlistedParticipant.userId)) {
            return false;
        }
        if (!ObjectsUtil.e(this.displayName, waitlistedParticipant.displayName)) {
            return false;
        }
        if (!ObjectsUtil.e(this.picture, waitlistedParticipant.picture)) {
            return false;
        }
        if (!ObjectsUtil.e(this.customParticipantId, waitlistedParticipant.customParticipantId)) {
            return false;
        }
        if (!ObjectsUtil.e(this.presetName, waitlistedParticipant.presetName)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // peerId is non-null, so its hash is used directly. Each later field is added and then
        // multiplied by 31.
        int hashCode = this.peerId.hashCode() * 31;
        String str = this.displayName;
        int b = HashUtil.b(this.userId, hashCode, 31);
        int b2 = HashUtil.b(str, b, 31);
        String str2 = this.picture;
        int i = 0;
        // Null picture, custom id and preset name add 0. With all three null the result is the
        // userId and displayName mix times 31 twice.
        int hashCode2 = (b2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.customParticipantId;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.presetName;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    public final String toString() {
        // The output lists all six fields, showing null ones as "null", such as
        // WaitlistedParticipant(peerId=p1, userId=u1, displayName=Ann, picture=null, ...).
        StringBuilder m = ParsingUtilsKt.build("WaitlistedParticipant(peerId=", this.peerId, ", userId=", this.userId, ", displayName=");
        ParsingUtilsKt.appendStrings(m, this.displayName, ", picture=", this.picture, ", customParticipantId=");
        m.append(this.customParticipantId);
        m.append(", presetName=");
        m.append(this.presetName);
        m.append(")");
        return m.toString();
    }
}
