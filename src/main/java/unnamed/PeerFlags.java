/*
 * An immutable pair of a recorder type string and a hidden-participant flag, compared, hashed and
 * printed by both fields.
 */
package unnamed;

public final class PeerFlags {
    public final boolean hiddenParticipant;
    public final String recorderType;

    public PeerFlags(String recorderType, boolean hiddenParticipant) {
        // A null recorderType throws at construction, which lets hashCode call
        // recorderType.hashCode() with no null check.
        recorderType.getClass();
        this.recorderType = recorderType;
        this.hiddenParticipant = hiddenParticipant;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeerFlags)) {
            return false;
        }
        PeerFlags peerFlags = (PeerFlags) obj;
        if (!ObjectsUtil.areEqual(this.recorderType, peerFlags.recorderType)) {
            return false;
        }
        return this.hiddenParticipant == peerFlags.hiddenParticipant;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: recorderType "a" with hiddenParticipant true gives 97 * 31 = 3007, plus 1231
        // for true, which is 4238.
        return Boolean.hashCode(this.hiddenParticipant) + (this.recorderType.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PeerFlags(recorderType=" + this.recorderType + ", hiddenParticipant=" + this.hiddenParticipant + ")";
    }
}
