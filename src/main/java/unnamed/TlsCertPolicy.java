package unnamed;

/** TLS certificate policy of an ICE server: check the certificate, or don't. */
public enum TlsCertPolicy {
    TlsCertPolicySecure,
    TlsCertPolicyInsecureNoCheck
}
