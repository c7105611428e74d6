/*
 * An immutable value describing a peer in a room: its ids, display name, stage status, preset,
 * picture, waitlist state and flags. equals, hashCode and toString all use the same ten fields in
 * the same order, so two instances that are equal also hash alike.
 */
package unnamed;

public final class RoomPeerInfo {
    public final String customParticipantId;
    public final String displayName;
    public final String displayPictureUrl;
    public final PeerFlags flags;
    public final String peerId;
    public final String presetId;
    public final String presetName;
    public final StageStatus stageStatus;
    public final String userId;
    public final boolean waitlisted;

    public RoomPeerInfo(String peerId, String userId, String displayName, StageStatus stageStatus, String customParticipantId, String presetId, String presetName, String displayPictureUrl, boolean waitlisted, PeerFlags peerFlags) {
        // peerId, userId and displayName must be non-null, since getClass throws on null; every
        // other field may be null.
        peerId.getClass();
        userId.getClass();
        displayName.getClass();
        this.peerId = peerId;
        this.userId = userId;
        this.displayName = displayName;
        this.stageStatus = stageStatus;
        this.customParticipantId = customParticipantId;
        this.presetId = presetId;
        this.presetName = presetName;
        this.displayPictureUrl = displayPictureUrl;
        this.waitlisted = waitlisted;
        this.flags = peerFlags;
    }

    /** The peer that joins the room: its ids, name and picture, off stage and not waitlisted. */
    public RoomPeerInfo(String peerId, String userId, String customParticipantId, String displayName, String displayPictureUrl) {
        // The parameter order differs from the full constructor: customParticipantId comes before
        // displayName here. Preset fields and flags are null, stage status is OFF_STAGE and
        // waitlisted is false.
        this(peerId, userId, displayName, StageStatus.OFF_STAGE, customParticipantId, null, null, displayPictureUrl, false, null);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomPeerInfo)) {
            return false;
        }
        RoomPeerInfo roomPeerInfo = (RoomPeerInfo) obj;
        if (!ObjectsUtil.e(this.peerId, roomPeerInfo.peerId)) {
            return false;
        }
        if (!ObjectsUtil.e(this.userId, roomPeerInfo.userId)) {
            return false;
        }
        if (!ObjectsUtil.e(this.displayName, roomPeerInfo.displayName)) {
            return false;
        }
        // Stage status is compared by reference, so only the same constant matches.
        if (this.stageStatus != roomPeerInfo.stageStatus) {
            return false;
        }
        if (!ObjectsUtil.e(this.customParticipantId, roomPeerInfo.customParticipantId)) {
            return false;
        }
        if (!ObjectsUtil.e(this.presetId, roomPeerInfo.presetId)) {
            return false;
        }
        if (!ObjectsUtil.e(this.presetName, roomPeerInfo.presetName)) {
            return false;
        }
        if (!ObjectsUtil.e(this.displayPictureUrl, roomPeerInfo.displayPictureUrl)) {
            return false;
        }
        // waitlisted is a primitive, so it is compared directly.
        if (this.waitlisted != roomPeerInfo.waitlisted) {
            return false;
        }
        if (!ObjectsUtil.e(this.flags, roomPeerInfo.flags)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // peerId is always non-null, so its hash is used without a null check. Each later field is
        // added and multiplied by 31, and null fields add 0.
        int hashCode = this.peerId.hashCode() * 31;
        String str = this.displayName;
        int b = HashUtil.b(this.userId, hashCode, 31);
        int b2 = HashUtil.b(str, b, 31);
        StageStatus stageStatus = this.stageStatus;
        int hashCode2 = (b2 + (stageStatus == null ? 0 : stageStatus.hashCode())) * 31;
        String str2 = this.customParticipantId;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.presetId;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.presetName;
        int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.displayPictureUrl;
        // The waitlisted flag is folded in through hashCombine with factor 31. The flags hash is
        // then added last without a further multiply.
        int hashCombine = ParsingUtilsKt.hashCombine((hashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31, 31, this.waitlisted);
        PeerFlags peerFlags = this.flags;
        return hashCombine + (peerFlags != null ? peerFlags.hashCode() : 0);
    }

    public final String toString() {
        // The output lists all ten fields in declaration order, such as RoomPeerInfo(peerId=p1,
        // userId=u1, ..., flags=null), and shows null fields as "null".
        StringBuilder m = ParsingUtilsKt.build("RoomPeerInfo(peerId=", this.peerId, ", userId=", this.userId, ", displayName=");
        m.append(this.displayName);
        m.append(", stageStatus=");
        m.append(this.stageStatus);
        m.append(", customParticipantId=");
        ParsingUtilsKt.appendStrings(m, this.customParticipantId, ", presetId=", this.presetId, ", presetName=");
        ParsingUtilsKt.appendStrings(m, this.presetName, ", displayPictureUrl=", this.displayPictureUrl, ", waitlisted=");
        m.append(this.waitlisted);
        m.append(", flags=");
        m.append(this.flags);
        m.append(")");
        return m.toString();
    }
}
