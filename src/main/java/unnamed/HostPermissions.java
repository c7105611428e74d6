/*
 * Immutable set of seven host permission flags with value semantics: equals compares every flag,
 * hashCode combines all seven, and toString lists each flag by name.
 */
package unnamed;

public final class HostPermissions {
    public final boolean canAcceptRequests;
    public final boolean canAcceptStageRequests;
    public final boolean canKickParticipant;
    public final boolean canMuteAudio;
    public final boolean canMuteVideo;
    public final boolean canPinParticipant;
    public final boolean canTriggerRecording;

    /**
     * Arguments are positional and in a different order from the field declarations: kick, mute
     * audio, mute video, pin, recording, accept requests, accept stage requests. Swapping two
     * booleans still compiles, so callers must keep this order.
     */
    public HostPermissions(boolean canKickParticipant, boolean canMuteAudio, boolean canMuteVideo, boolean canPinParticipant, boolean canTriggerRecording, boolean canAcceptRequests, boolean canAcceptStageRequests) {
        this.canKickParticipant = canKickParticipant;
        this.canMuteAudio = canMuteAudio;
        this.canMuteVideo = canMuteVideo;
        this.canPinParticipant = canPinParticipant;
        this.canTriggerRecording = canTriggerRecording;
        this.canAcceptRequests = canAcceptRequests;
        this.canAcceptStageRequests = canAcceptStageRequests;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HostPermissions)) {
            return false;
        }
        HostPermissions hostPermissions = (HostPermissions) obj;
        // All seven flags must match; any single difference returns false.
        if (this.canKickParticipant != hostPermissions.canKickParticipant || this.canMuteAudio != hostPermissions.canMuteAudio || this.canMuteVideo != hostPermissions.canMuteVideo || this.canPinParticipant != hostPermissions.canPinParticipant || this.canTriggerRecording != hostPermissions.canTriggerRecording || this.canAcceptRequests != hostPermissions.canAcceptRequests || this.canAcceptStageRequests != hostPermissions.canAcceptStageRequests) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from canKickParticipant times 31, folds in the next five flags in constructor
        // order through hashCombine with 31, and adds canAcceptStageRequests last. A new flag must
        // go here and in equals so that equal objects keep equal hashes.
        return Boolean.hashCode(this.canAcceptStageRequests) + ParsingUtilsKt.hashCombine(ParsingUtilsKt.hashCombine(ParsingUtilsKt.hashCombine(ParsingUtilsKt.hashCombine(ParsingUtilsKt.hashCombine(Boolean.hashCode(this.canKickParticipant) * 31, 31, this.canMuteAudio), 31, this.canMuteVideo), 31, this.canPinParticipant), 31, this.canTriggerRecording), 31, this.canAcceptRequests);
    }

    public final String toString() {
        // Prints the flags in constructor order, e.g. HostPermissions(canKickParticipant=true,
        // canMuteAudio=false, ...).
        StringBuilder sb = new StringBuilder("HostPermissions(canKickParticipant=");
        sb.append(this.canKickParticipant);
        sb.append(", canMuteAudio=");
        sb.append(this.canMuteAudio);
        sb.append(", canMuteVideo=");
        sb.append(this.canMuteVideo);
        sb.append(", canPinParticipant=");
        sb.append(this.canPinParticipant);
        sb.append(", canTriggerRecording=");
        sb.append(this.canTriggerRecording);
        sb.append(", canAcceptRequests=");
        sb.append(this.canAcceptRequests);
        sb.append(", canAcceptStageRequests=");
        sb.append(this.canAcceptStageRequests);
        sb.append(")");
        return sb.toString();
    }
}
