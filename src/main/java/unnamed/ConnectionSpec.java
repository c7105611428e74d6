package unnamed;

import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

import kotlin.comparisons.ComparisonsKt;
import okhttp3.internal._UtilCommonKt;

/**
 * A TLS connection spec: whether it is TLS at all, whether it uses TLS extensions, and the cipher
 * suites and TLS versions it allows (null allows whatever the socket enables).
 */
public final class ConnectionSpec {
    public final boolean isTls;
    public final boolean supportsTlsExtensions;
    public final String[] cipherSuiteNames;
    public final String[] tlsVersionNames;

    public ConnectionSpec(boolean isTls, boolean supportsTlsExtensions, String[] cipherSuiteNames, String[] tlsVersionNames) {
        this.isTls = isTls;
        this.supportsTlsExtensions = supportsTlsExtensions;
        this.cipherSuiteNames = cipherSuiteNames;
        this.tlsVersionNames = tlsVersionNames;
    }

    public final List cipherSuites() {
        return this.cipherSuiteNames == null ? null : Arrays.asList(this.cipherSuiteNames);
    }

    public final List tlsVersions() {
        return this.tlsVersionNames == null ? null : Arrays.asList(this.tlsVersionNames);
    }

    /**
     * A socket fits when the spec is TLS and the socket enables at least one of its TLS versions
     * and one of its cipher suites.
     */
    public final boolean isCompatible(SSLSocket socket) {
        if (!this.isTls) {
            return false;
        }
        if (this.tlsVersionNames != null && !_UtilCommonKt.hasIntersection(this.tlsVersionNames, socket.getEnabledProtocols(), ComparisonsKt.naturalOrder())) {
            return false;
        }
        return this.cipherSuiteNames == null || _UtilCommonKt.hasIntersection(this.cipherSuiteNames, socket.getEnabledCipherSuites(), CipherSuiteComparator.ORDER);
    }

    @Override
    public final String toString() {
        if (!this.isTls) {
            return "ConnectionSpec()";
        }
        return "ConnectionSpec(cipherSuites=" + cipherSuites() + ", tlsVersions=" + tlsVersions() + ", supportsTlsExtensions=" + this.supportsTlsExtensions + ')';
    }
}
