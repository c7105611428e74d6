/*
 * Contract for protecting keys: load a key store, create a Cipher for a Context, turn a
 * SecretKeySpec into wrapped bytes, and turn wrapped bytes back into a Key.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public interface KeyWrapper {
    Cipher createCipher(Context context) throws Exception;

    void loadKeyStore() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException;

    Key unwrapKey(byte[] wrappedKey) throws Exception;

    byte[] wrapKey(SecretKeySpec secretKeySpec) throws Exception;
}
