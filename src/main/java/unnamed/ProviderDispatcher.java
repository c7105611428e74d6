/*
 * Groups small platform helpers with behaviour picked by the variant number: static accessors for
 * Insets sides, unchecked casts to biometric and codec types, and one-line exception throwers.
 * createKeyWrapper returns a keystore-backed key holder for variant 15 and a DefaultKeyWrapper
 * otherwise. apply maps a stream-related input according to the variant, and score ranks codec
 * entries by name.
 */
package unnamed;

import android.content.Context;
import android.graphics.Insets;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.media.MediaCodecInfo;

import java.io.IOException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Calendar;
import java.util.Locale;
import java.util.NoSuchElementException;

public final class ProviderDispatcher implements CodecRanker, ValueMapper {
    public final int variant;

    /**
     * The transformer argument is ignored; this instance always behaves as variant 2.
     */
    public ProviderDispatcher(StreamTransformer transformer) {
        this.variant = 2;
    }

    public ProviderDispatcher(int i) {
        this.variant = i;
    }

    public static int insetsLeft(Insets insets) {
        return insets.left;
    }

    public static BiometricManager asBiometricManager(Object o) {
        return (BiometricManager) o;
    }

    public static BiometricPrompt.AuthenticationResult asAuthenticationResult(Object o) {
        return (BiometricPrompt.AuthenticationResult) o;
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint asPerformancePoint(Object o) {
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint) o;
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwIllegalStateWithValue(Object o, String s) {
        String message = new StringBuilder(s).append(o).toString();
        throw new IllegalStateException(message);
    }

    public static void throwRuntime(String s) {
        throw new RuntimeException(s);
    }

    public static void throwIllegalArgumentWithValueAndChar(String s, int i, Object o) {
        // The message is s, then o, then i as a single char: s "bad ", o 5 and i 41 give "bad 5)".
        String message = new StringBuilder(s).append(o).append((char) i).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static int insetsTop(Insets insets) {
        return insets.top;
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalStateWithDetail(Object o, String s) {
        String message = new StringBuilder(s).append(o).toString().toString();
        throw new IllegalStateException(message);
    }

    // Throws the checked IOException without declaring it.
    public static void throwIOException(String s) {
        try {
            throw new IOException(s);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its declared RuntimeException type only lets this line be
            // written as a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    public static int insetsRight(Insets insets) {
        return insets.right;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwIllegalArgumentWithValue(Object o, String s) {
        String message = new StringBuilder(s).append(o).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static int insetsBottom(Insets insets) {
        return insets.bottom;
    }

    public KeyWrapper createKeyWrapper(Context context, StorageOptions options) throws Exception {
        // Every variant except 15 takes this branch.
        if (this.variant != 15) {
            return new DefaultKeyWrapper(context, options);
        }
        ListenerRegistry registry = new ListenerRegistry();
        registry.context = context;
        StringBuilder sb = new StringBuilder();
        sb.append(context.getPackageName());
        sb.append(".FlutterSecureStoragePluginKeyOAEP");
        String suffix = options.aliasSuffix;
        // A null aliasSuffix adds nothing; the suffix "a" adds ".a" after the fixed name, so each
        // suffix gets its own keystore alias.
        sb.append(suffix != null ? ".".concat(suffix) : "");
        String alias = sb.toString();
        registry.keyAlias = alias;
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // AndroidKeyStore must be loaded, here with no parameter, before getKey and getCertificate
        // can be used.
        keyStore.load(null);
        Key key = keyStore.getKey(alias, null);
        Certificate certificate = keyStore.getCertificate(alias);
        // Generate an RSA key pair valid for 25 years when the alias has no usable entry.
        if (key == null || certificate == null) {
            // The default locale is switched to English for key generation and restored in the
            // finally block, even if generation throws.
            Locale previousLocale = Locale.getDefault();
            try {
                registry.applyLocale(Locale.ENGLISH);
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                // Field 1 is Calendar.YEAR, so the validity period ends 25 years after start.
                end.add(1, 25);
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                keyPairGenerator.initialize(registry.createKeyPairSpec(start, end));
                // The keystore keeps the generated pair under the alias, so the return value is
                // not needed.
                keyPairGenerator.generateKeyPair();
            } finally {
                registry.applyLocale(previousLocale);
            }
        }
        return registry;
    }

    @Override
    public Object apply(Object input) {
        // An input of the wrong type for the chosen variant throws ClassCastException.
        switch (this.variant) {
            case 2:
                return (Upstream) input;
            case 7:
                {
                    ObservableNode node = (ObservableNode) input;
                    node.refresh();
                    // The node is refreshed first so that the transformed entries come from its
                    // current state.
                    return StreamFactory.wrap(ListOps.transform(node.state.entries, new EntryConverter()));
                }
            case 22:
                return ((StreamPair) input).first;
            case 23:
                return ((StreamPair) input).second;
            default:
                return (Upstream) input;
        }
    }

    @Override
    public int score(Object o) {
        CodecEntry entry = (CodecEntry) o;
        switch (this.variant) {
            case 19:
                // Variant 19 scores 1 for names starting with OMX.google or c2.android, -1 for one
                // named raw audio decoder when DeviceInfo.sdkInt is below 26, and 0 otherwise;
                // other variants give 1 only for OMX.google names.
                return entry.name.startsWith("OMX.google") || entry.name.startsWith("c2.android")
                        ? 1
                        : DeviceInfo.sdkInt < 26 && entry.name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0;
            default:
                return entry.name.startsWith("OMX.google") ? 1 : 0;
        }
    }

    /**
     * Erasure removes the cast to T, so any Throwable, checked or not, is rethrown without a
     * throws clause at the call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
