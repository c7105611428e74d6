/*
 * Value pair of a producer id and a peer id, with field-wise equality, hashing and a readable
 * string form.
 */
package unnamed;

public final class ConsumerPeerId {
    public final String peerId;
    public final String producerId;

    /**
     * Takes producerId before peerId, the reverse of the field declarations.
     */
    public ConsumerPeerId(String producerId, String peerId) {
        this.producerId = producerId;
        this.peerId = peerId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsumerPeerId)) {
            return false;
        }
        ConsumerPeerId consumerPeerId = (ConsumerPeerId) obj;
        if (!ObjectsUtil.equal(this.producerId, consumerPeerId.producerId)) {
            return false;
        }
        if (!ObjectsUtil.equal(this.peerId, consumerPeerId.peerId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String producer = this.producerId;
        int peerHash = 0;
        // Either id may be null and then hashes as 0, so both null gives 0 * 31 + 0 = 0. Only
        // producerId is scaled by 31, so swapping the two ids usually changes the hash.
        int hashCode = (producer == null ? 0 : producer.hashCode()) * 31;
        String peer = this.peerId;
        if (peer != null) {
            peerHash = peer.hashCode();
        }
        return hashCode + peerHash;
    }

    public final String toString() {
        return HashUtil.concatFields("ConsumerPeerIdValue(producerId=", this.producerId, ", peerId=", this.peerId, ")");
    }
}
