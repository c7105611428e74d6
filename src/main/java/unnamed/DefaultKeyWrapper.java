/*
 * Keeps one RSA key pair per alias in the Android keystore and uses it to wrap and unwrap AES
 * secret keys. The constructor loads the keystore and generates the pair when the private key or
 * its certificate is missing. Wrapping encrypts with the certificate's public key and unwrapping
 * uses the private key, each through a new PKCS#1 cipher. The static helpers take the keystore and
 * alias as arguments, so they do not depend on this instance's fields.
 */
package unnamed;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

/**
 * The secure storage's key wrapper with an RSA (PKCS#1) key pair in the AndroidKeyStore under
 * "&lt;pkg&gt;.FlutterSecureStoragePluginKey[.suffix]", made on first use; also the keystore steps
 * that every RSA key wrapper shares.
 */
public final class DefaultKeyWrapper implements KeyWrapper {
    public final Context context;
    public final String keyAlias;
    /**
     * Set by loadKeyStore in the constructor; wrapKey and unwrapKey read it, so it must be loaded
     * before either is called.
     */
    public KeyStore keyStore;

    public DefaultKeyWrapper(Context context, StorageOptions options) throws Exception {
        this.context = context;
        // A null aliasSuffix leaves the base alias unchanged; a suffix "x" is appended as ".x".
        this.keyAlias = context.getPackageName() + ".FlutterSecureStoragePluginKey"
                + (options.aliasSuffix != null ? "." + options.aliasSuffix : "");
        loadKeyStore();
        // A missing half of the pair causes regeneration, so a key left without its certificate is
        // replaced here instead of failing later in wrap.
        if (keyStore.getKey(keyAlias, null) == null || keyStore.getCertificate(keyAlias) == null) {
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            // The certificate is valid from now until 25 years from now.
            end.add(Calendar.YEAR, 25);
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            generator.initialize(keyPairSpec(keyAlias, start, end, KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1));
            // The pair is stored in the keystore under the alias from the spec, and later calls
            // look it up by that alias, so the returned pair is not kept.
            generator.generateKeyPair();
        }
    }

    @Override
    public Cipher createCipher(Context context) throws Exception {
        // Each wrap or unwrap gets its own Cipher, and the helper's init sets the mode every time.
        return Cipher.getInstance("RSA/ECB/PKCS1Padding");
    }

    @Override
    public void loadKeyStore() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        keyStore = openKeyStore();
    }

    @Override
    public Key unwrapKey(byte[] wrappedKey) throws Exception {
        return unwrap(keyStore, keyAlias, createCipher(context), null, wrappedKey);
    }

    @Override
    public byte[] wrapKey(SecretKeySpec secretKeySpec) throws Exception {
        return wrap(keyStore, keyAlias, createCipher(context), null, secretKeySpec);
    }

    /** The AndroidKeyStore, loaded. */
    static KeyStore openKeyStore() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The AndroidKeyStore takes no stream or password, and it must be loaded before any key or
        // certificate lookup.
        keyStore.load(null);
        return keyStore;
    }

    /** A spec for an RSA encrypt/decrypt key pair under the alias, its certificate valid from start to end. */
    static KeyGenParameterSpec keyPairSpec(String alias, Calendar start, Calendar end, String padding) {
        // The padding passed in has to match the transformation in createCipher, which is PKCS#1
        // here; a mismatch would stop the key from being used with that cipher.
        return new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setCertificateSubject(new X500Principal("CN=" + alias))
                .setCertificateSerialNumber(BigInteger.ONE)
                .setCertificateNotBefore(start.getTime())
                .setCertificateNotAfter(end.getTime())
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                .setEncryptionPaddings(padding)
                .build();
    }

    /** Wraps the key with the public key of the alias's certificate. */
    static byte[] wrap(KeyStore keyStore, String alias, Cipher cipher, AlgorithmParameterSpec params, SecretKeySpec key)
            throws Exception {
        Certificate certificate = keyStore.getCertificate(alias);
        // A missing certificate raises a KeyStoreException naming the alias rather than failing
        // inside getPublicKey.
        if (certificate == null) {
            throw new KeyStoreException("No certificate under " + alias);
        }
        cipher.init(Cipher.WRAP_MODE, certificate.getPublicKey(), params);
        return cipher.wrap(key);
    }

    /** Unwraps an AES key with the private key of the alias. */
    static Key unwrap(KeyStore keyStore, String alias, Cipher cipher, AlgorithmParameterSpec params, byte[] wrappedKey)
            throws Exception {
        Key privateKey = keyStore.getKey(alias, null);
        if (privateKey == null) {
            throw new KeyStoreException("No key under " + alias);
        }
        cipher.init(Cipher.UNWRAP_MODE, privateKey, params);
        // The unwrapped bytes are returned as an AES secret key, so only wrapped AES keys come
        // back usable.
        return cipher.unwrap(wrappedKey, "AES", Cipher.SECRET_KEY);
    }
}
