/*
 * An immutable value with five strings describing one connected meeting participant. Equality,
 * hashing and the text form all use every field. Two instances with the same five strings are
 * therefore interchangeable as map or set keys.
 */
package unnamed;

public final class ConnectedParticipant {
    public final String customParticipantId;
    public final String displayName;
    public final String displayPictureUrl;
    public final String id;
    public final String presetId;

    public ConnectedParticipant(String id, String customParticipantId, String presetId, String displayName, String displayPictureUrl) {
        this.id = id;
        this.customParticipantId = customParticipantId;
        this.presetId = presetId;
        this.displayName = displayName;
        this.displayPictureUrl = displayPictureUrl;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectedParticipant)) {
            return false;
        }
        ConnectedParticipant connectedParticipant = (ConnectedParticipant) obj;
        // Fields are compared with String.equals on this instance's values, so a null field here
        // throws NullPointerException instead of returning false.
        return this.id.equals(connectedParticipant.id) && this.customParticipantId.equals(connectedParticipant.customParticipantId) && this.presetId.equals(connectedParticipant.presetId) && this.displayName.equals(connectedParticipant.displayName) && this.displayPictureUrl.equals(connectedParticipant.displayPictureUrl);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash folds in id first, then customParticipantId, presetId and displayName, each
        // through mixHash with 31, and displayPictureUrl's hash is added last.
        return this.displayPictureUrl.hashCode() + HashUtil.mixHash(this.displayName, HashUtil.mixHash(this.presetId, HashUtil.mixHash(this.customParticipantId, this.id.hashCode() * 31, 31), 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // One StringBuilder is filled in three calls: the label with id and customParticipantId,
        // then presetId and displayName, and finally displayPictureUrl with the closing
        // parenthesis.
        StringBuilder builder = ParsingUtilsKt.build("RtkConnectedMeetingParticipant(id=", this.id, ", customParticipantId=", this.customParticipantId, ", presetId=");
        ParsingUtilsKt.appendStrings(builder, this.presetId, ", displayName=", this.displayName, ", displayPictureUrl=");
        return HashUtil.appendAndBuild(builder, this.displayPictureUrl, ")");
    }
}
