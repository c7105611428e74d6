/*
 * Holds a stream's remote-inbound stats as seven nullable values and, on construction, checks that
 * the serializer saw each of them.
 */
package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * The remote side's view of an outbound stream (its remote-inbound-rtp stats).
 */
public final class RemoteData {
    public final Double jitter;
    public final Double fractionLost;
    public final Double roundTripTime;
    public final Double roundTripTimeMeasurements;
    public final Double totalRoundTripTime;
    public final Double packetsLost;
    public final String localId;

    public RemoteData(int seen, Double jitter, Double fractionLost, Double roundTripTime, Double roundTripTimeMeasurements,
            Double totalRoundTripTime, Double packetsLost, String localId) {
        // 127 sets bits 0 to 6, one per field in declaration order, and a missing bit throws a
        // missing-field exception; e.g. seen 63 (no localId) gives 63 & 127 = 63.
        if (127 != (seen & 127)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 127, RemoteDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.jitter = jitter;
        this.fractionLost = fractionLost;
        this.roundTripTime = roundTripTime;
        this.roundTripTimeMeasurements = roundTripTimeMeasurements;
        this.totalRoundTripTime = totalRoundTripTime;
        this.packetsLost = packetsLost;
        this.localId = localId;
    }

    /** Built from a remote-inbound-rtp stats entry. */
    public RemoteData(Double jitter, Double fractionLost, Double roundTripTime, Double roundTripTimeMeasurements,
            Double totalRoundTripTime, Double packetsLost, String localId) {
        // Callers that pass all seven values, nulls included, count every field as present.
        this(127, jitter, fractionLost, roundTripTime, roundTripTimeMeasurements, totalRoundTripTime, packetsLost, localId);
    }
}
