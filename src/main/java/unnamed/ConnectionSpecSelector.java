/*
 * Picks, per TLS connection attempt, the next connection spec from an ordered list that is
 * compatible with a socket, then configures the socket from it. nextModeIndex keeps the search
 * position between calls, so a retry resumes after the spec chosen last time, and
 * tlsFallbackPossible tells whether a later spec could still fit. The socket's enabled cipher
 * suites and protocols are narrowed to the spec's, with TLS_FALLBACK_SCSV added when isFallback is
 * true. If no spec fits from the current position, UnknownServiceException is thrown.
 */
package unnamed;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import okhttp3.internal._UtilCommonKt;

public final class ConnectionSpecSelector {

    public final List connectionSpecs;

    public int nextModeIndex;

    public boolean isFallback;

    public boolean tlsFallbackPossible;

    public ConnectionSpecSelector(List list) {
        // getClass dereferences the list, so a null list fails here with NullPointerException.
        list.getClass();
        this.connectionSpecs = list;
    }

    public final ConnectionSpec configureSecureSocket(SSLSocket socket) throws UnknownServiceException {
        String[] enabledCipherSuites;
        String[] enabledProtocols;
        int i = this.nextModeIndex;
        List list = this.connectionSpecs;
        int size = list.size();
        ConnectionSpec connectionSpec = null;
        // Example: with specs [A, B, C] and nextModeIndex 0, if A is incompatible and B
        // compatible, B is picked and nextModeIndex becomes 2. An empty list, or an index already
        // at the end, leaves connectionSpec null.
        while (i < size) {
            ConnectionSpec candidate = (ConnectionSpec)list.get(i);
            if (candidate.isCompatible(socket)) {
                connectionSpec = candidate;
                this.nextModeIndex = i + 1;
                break;
            }
            i++;
        }
        if (connectionSpec != null) {
            boolean fallbackPossible = false;
            int remainingSize = list.size();
            // A compatible spec after the chosen one gives a retry something to fall back to; with
            // B chosen, only C is checked.
            for (int j = this.nextModeIndex; j < remainingSize; j++) {
                if (((ConnectionSpec)list.get(j)).isCompatible(socket)) {
                    fallbackPossible = true;
                    break;
                }
            }
            this.tlsFallbackPossible = fallbackPossible;
            boolean fallback = this.isFallback;
            String[] tlsVersions = connectionSpec.tlsVersionNames;
            String[] cipherSuites = connectionSpec.cipherSuiteNames;
            // A null array in the spec places no restriction, so the socket's enabled values are
            // kept unchanged.
            if (cipherSuites != null) {
                String[] socketCipherSuites = socket.getEnabledCipherSuites();
                socketCipherSuites.getClass();
                enabledCipherSuites = _UtilCommonKt.intersect(socketCipherSuites, cipherSuites, CipherSuiteComparator.ORDER);
            }
            else {
                enabledCipherSuites = socket.getEnabledCipherSuites();
            }
            if (tlsVersions != null) {
                String[] socketProtocols = socket.getEnabledProtocols();
                socketProtocols.getClass();
                enabledProtocols = _UtilCommonKt.intersect(socketProtocols, tlsVersions, ComparisonsKt.naturalOrder());
            }
            else {
                enabledProtocols = socket.getEnabledProtocols();
            }
            String[] supportedCipherSuites = socket.getSupportedCipherSuites();
            supportedCipherSuites.getClass();
            Comparator<String> comparator = CipherSuiteComparator.ORDER;
            byte[] bytes = _UtilCommonKt.EMPTY_BYTE_ARRAY;
            int length = supportedCipherSuites.length;
            int fallbackIndex = 0;
            // Linear search using the cipher suite comparator; fallbackIndex becomes -1 when the
            // socket does not support TLS_FALLBACK_SCSV.
            while (true) {
                if (fallbackIndex >= length) {
                    fallbackIndex = -1;
                    break;
                } else if (comparator.compare(supportedCipherSuites[fallbackIndex], "TLS_FALLBACK_SCSV") == 0) {
                    break;
                }
                else {
                    fallbackIndex++;
                }
            }
            // The suite is added only on fallback attempts the socket supports; copyOf grows the
            // array by one, and the last slot takes the socket's own spelling of the name.
            if (fallback && fallbackIndex != -1) {
                enabledCipherSuites.getClass();
                String fallbackSuite = supportedCipherSuites[fallbackIndex];
                fallbackSuite.getClass();
                enabledCipherSuites = Arrays.copyOf(enabledCipherSuites, enabledCipherSuites.length + 1);
                enabledCipherSuites[enabledCipherSuites.length - 1] = fallbackSuite;
            }
            ConnectionSpecBuilder connectionSpecBuilder = new ConnectionSpecBuilder(0);
            connectionSpecBuilder.tls = connectionSpec.isTls;
            connectionSpecBuilder.cipherSuites = cipherSuites;
            connectionSpecBuilder.tlsVersions = tlsVersions;
            connectionSpecBuilder.supportsTlsExtensions = connectionSpec.supportsTlsExtensions;
            enabledCipherSuites.getClass();
            connectionSpecBuilder.cipherSuites(Arrays.copyOf(enabledCipherSuites, enabledCipherSuites.length));
            enabledProtocols.getClass();
            connectionSpecBuilder.tlsVersions(Arrays.copyOf(enabledProtocols, enabledProtocols.length));
            ConnectionSpec appliedSpec = connectionSpecBuilder.build();
            // Only non-null lists reach the socket, so a spec without that restriction leaves the
            // socket setting untouched.
            if (appliedSpec.tlsVersions() != null) {
                socket.setEnabledProtocols(appliedSpec.tlsVersionNames);
            }
            if (appliedSpec.cipherSuites() != null) {
                socket.setEnabledCipherSuites(appliedSpec.cipherSuiteNames);
            }
            // Returns the spec as listed, not the narrowed copy applied to the socket.
            return connectionSpec;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Unable to find acceptable protocols. isFallback=");
        sb.append(this.isFallback);
        sb.append(", modes=");
        sb.append(list);
        sb.append(", supported protocols=");
        String[] socketProtocols = socket.getEnabledProtocols();
        socketProtocols.getClass();
        sb.append(Arrays.toString(socketProtocols));
        throw new UnknownServiceException(sb.toString());
    }
}
