package unnamed;

/**
 * One class for several roles: receives a track's format when a read gives the format instead of a
 * sample; as the SFU session's route table it holds the token that authenticates its requests; as
 * the plugins' socket handler it holds their socket and JSON; as the secure storage's key wrapper
 * it wraps keys with the RSA-OAEP key pair under its alias in the AndroidKeyStore.
 */
public final class ListenerRegistry implements KeyWrapper {
    public TrackFormat format;
    public TokenAuth authenticator;
    /** Id of the role an instance was made for by id (26: the parse-policy check), with its flag. */
    public int kind;
    /** Where the stream registry's call-stats pings are sent. */
    public LogSink logSink;
    public boolean flag;
    /** As the plugins' socket handler: the room socket service and the JSON its messages use. */
    public Object first;
    public Object second;

    /** As the plugins' socket handler: the room socket service ([first]). */
    public Object getSocketService() {
        return first;
    }

    public ListenerRegistry() {
    }

    public ListenerRegistry(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /** As the participant controller's groups: the members of each client's group, changed under lock. */
    public final java.util.HashMap<String, java.util.Set<?>> groupsByClient = new java.util.HashMap<>();
    public final java.util.concurrent.locks.ReentrantLock lock = new java.util.concurrent.locks.ReentrantLock();

    /** As the key wrapper: the app's context, the key pair's alias and the loaded keystore. */
    public android.content.Context context;
    public String keyAlias;
    public java.security.KeyStore keyStore;

    /** As the key wrapper: makes the locale the default one (key generation runs under English). */
    public void applyLocale(java.util.Locale locale) {
        java.util.Locale.setDefault(locale);
    }

    /** As the key wrapper: the spec of its RSA-OAEP key pair, the certificate valid from start to end. */
    public java.security.spec.AlgorithmParameterSpec createKeyPairSpec(java.util.Calendar start, java.util.Calendar end) {
        return DefaultKeyWrapper.keyPairSpec(keyAlias, start, end, android.security.keystore.KeyProperties.ENCRYPTION_PADDING_RSA_OAEP);
    }

    @Override
    public javax.crypto.Cipher createCipher(android.content.Context context) throws Exception {
        return javax.crypto.Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
    }

    @Override
    public void loadKeyStore() throws java.io.IOException, java.security.KeyStoreException,
            java.security.NoSuchAlgorithmException, java.security.cert.CertificateException {
        keyStore = DefaultKeyWrapper.openKeyStore();
    }

    @Override
    public java.security.Key unwrapKey(byte[] wrappedKey) throws Exception {
        if (keyStore == null) {
            loadKeyStore();
        }
        return DefaultKeyWrapper.unwrap(keyStore, keyAlias, createCipher(context), oaepParams(), wrappedKey);
    }

    @Override
    public byte[] wrapKey(javax.crypto.spec.SecretKeySpec secretKeySpec) throws Exception {
        if (keyStore == null) {
            loadKeyStore();
        }
        return DefaultKeyWrapper.wrap(keyStore, keyAlias, createCipher(context), oaepParams(), secretKeySpec);
    }

    /** OAEP with SHA-256 and MGF1 over SHA-1, as the AndroidKeyStore takes it. */
    private static javax.crypto.spec.OAEPParameterSpec oaepParams() {
        return new javax.crypto.spec.OAEPParameterSpec("SHA-256", "MGF1", java.security.spec.MGF1ParameterSpec.SHA1,
                javax.crypto.spec.PSource.PSpecified.DEFAULT);
    }
}
