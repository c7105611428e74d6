/*
 * Describes one ICE server with its urls and credentials. The TLS policy is always secure and the
 * hostname always empty, because the only constructor sets them and the fields are final.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class IceServer {
    public final String password;
    public final String hostname;
    public final List urls;
    public final String username;
    public final TlsCertPolicy tlsCertPolicy;

    /**
     * username and password are required; urls is stored as given and must be non-null for
     * hashCode to work.
     */
    public IceServer(String username, String password, List urls) {
        Objects.requireNonNull(username);
        Objects.requireNonNull(password);

        this.urls = urls;

        this.username = username;
        this.password = password;
        // Since policy and hostname are fixed, equals can tell instances apart only by urls,
        // username and password.
        this.tlsCertPolicy = TlsCertPolicy.TlsCertPolicySecure;
        this.hostname = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IceServer)) {
            return false;
        }
        IceServer icessevver = (IceServer) obj;
        if (ObjectsUtil.areEqual(this.urls, icessevver.urls) && ObjectsUtil.areEqual(this.username, icessevver.username) && ObjectsUtil.areEqual(this.password, icessevver.password) && this.tlsCertPolicy == icessevver.tlsCertPolicy && ObjectsUtil.areEqual(this.hostname, icessevver.hostname)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int iHashCode = this.urls.hashCode() * 31;
        // An enum's hashCode is identity-based, so this hash can change between runs of the
        // process.
        int iHashCode2 = ((this.password.hashCode() + ((this.username.hashCode() + iHashCode) * 31)) * 31) + this.tlsCertPolicy.hashCode();
        // The trailing null-valued fields contribute 0, leaving a factor of 31 * 31
        return (this.hostname.hashCode() + (iHashCode2 * 31)) * 961;
    }

    @Override
    public String toString() {
        // The two TLS lists are printed as literal null because this class has no fields for them.
        return "IceServer(urls=" + this.urls + ", username=" + this.username + ", password=" + this.password + ", tlsCertPolicy=" + this.tlsCertPolicy + ", hostname=" + this.hostname + ", tlsAlpnProtocols=null, tlsEllipticCurves=null)";
    }
}
