/*
 * Pairs a payload type number with its format-parameter string, and builds equals, hashCode and
 * toString on both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FmtpConfig {
    public final String config;
    public final long payloadType;

    public FmtpConfig(long j, String config) {
        this.payloadType = j;
        this.config = config;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FmtpConfig)) {
            return false;
        }
        FmtpConfig fmtpConfig = (FmtpConfig) other;
        // The payload type is compared first; config then goes through Intrinsics.areEqual, which
        // treats two nulls as equal.
        if (this.payloadType != fmtpConfig.payloadType) {
            return false;
        }
        return Intrinsics.areEqual(this.config, fmtpConfig.config);
    }

    @Override
    public final int hashCode() {
        // Example: payloadType 96 gives Long.hashCode 96, times 31 is 2976, and config.hashCode()
        // is added to that.
        return this.config.hashCode() + (Long.hashCode(this.payloadType) * 31);
    }

    @Override
    public final String toString() {
        return "SdpFmtp(payload=" + this.payloadType + ", config=" + this.config + ")";
    }
}
