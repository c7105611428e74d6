/*
 * Supplies a value on demand, chosen by the kind fixed at construction: a constant false, nonces
 * and concurrent sets, serializers for string key-value pairs and some network models, and WebRTC
 * objects. Each invoke builds a fresh result except kinds 13 and 15. Those read and fill static
 * fields of WebRtcFactoryHolder, so the first call creates the EGL context or peer connection
 * factory and later calls from any instance return that same object. Any kind outside 0 to 15,
 * including a negative one, falls to the default branch and builds an audio device module.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.os.Build;

import io.ktor.client.plugins.cache.storage.UnlimitedCacheStorage;
import io.ktor.client.plugins.cache.storage.UnlimitedStorage;
import io.ktor.util.CryptoKt;
import io.ktor.util.StatelessHmacNonceManager;
import io.ktor.util.collections.ConcurrentSetKt;
import kotlinx.serialization.internal.StringSerializer;

import java.lang.annotation.Annotation;

import realtimekit.org.webrtc.ApplicationContextProvider;
import realtimekit.org.webrtc.Camera1Enumerator;
import realtimekit.org.webrtc.Camera2Enumerator;
import realtimekit.org.webrtc.EglBase;
import realtimekit.org.webrtc.PeerConnectionFactory;
import realtimekit.org.webrtc.audio.JavaAudioDeviceModule;

public final class DependencyProvider implements Function0 {
    /**
     * Selects the branch that invoke takes; being final, it never changes after construction.
     */
    public final int kind;

    public DependencyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        boolean useHardwareEffects;
        switch (this.kind) {
            case 0:
                return Boolean.FALSE;
            // Kinds 1 to 6 are ktor's own default lambdas: StatelessHmacNonceManager's nonce
            // generators, and the cache storages' entry sets.
            case 1:
                return CryptoKt.generateNonce();
            case 2:
                return CryptoKt.generateNonce();
            case 3:
                return ConcurrentSetKt.ConcurrentSet();
            case 4:
                return ConcurrentSetKt.ConcurrentSet();
            case 5:
                return ConcurrentSetKt.ConcurrentSet();
            case 6:
                return ConcurrentSetKt.ConcurrentSet();
            case 7:
                return new DefaultFactory(1);
            case 8:
                // Kinds 8 and 9 build the same thing: a key-value element serializer with String
                // on both the key and the value side.
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new KeyValueElementSerializer(stringSerializer, stringSerializer, 1);
            case 9:
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new KeyValueElementSerializer(serializer, serializer, 1);
            case 10:
                return CornerShape.Companion.serializer();
            case 11:
                return WaitingRoomConfig.Companion.serializer();
            case 12:
                // The names and annotations arrays are positional with AcceptPolicy.values().
                // Reordering the enum constants shifts which name and annotation each one gets.
                // Only the fourth constant has a null name and an annotation.
                return Serialization.createEnumSerializer("com.mireto.realtimekit.network.models.WaitingRoomType", AcceptPolicy.values(), new String[]{"SKIP", "ON_ACCEPT", "SKIP_ON_ACCEPT", null}, new Annotation[][]{null, null, null, new Annotation[]{new SerialNameAnnotation(1, new String[]{"SKIP_ON_PRIVILEGED_USER_ENTRY", "ON_PRIVILEGED_USER_ENTRY"})}});
            case 13:
                // The context is created only when none is stored yet and is then kept on
                // WebRtcFactoryHolder, so later calls return the stored one.
                EglBase eglBase = WebRtcFactoryHolder.eglBase;
                if (eglBase == null) {
                    eglBase = EglBase.create();
                    WebRtcFactoryHolder.eglBase = eglBase;
                }
                return eglBase;
            case 14:
                WebRtcFactoryHolder.INSTANCE.getClass();
                // Uses the Camera2 enumerator when the application context reports Camera2 support
                // and Camera1 otherwise; a new enumerator is built on every call.
                return Camera2Enumerator.isSupported(WebRtcFactoryHolder.getContext()) ? new Camera2Enumerator(WebRtcFactoryHolder.getContext()) : new Camera1Enumerator();
            case 15:
                PeerConnectionFactory peerConnectionFactory = WebRtcFactoryHolder.peerConnectionFactory;
                if (peerConnectionFactory == null) {
                    WebRtcFactoryHolder.INSTANCE.getClass();
                    // The factory is built only when none is stored yet, then cached on
                    // WebRtcFactoryHolder for later calls.
                    peerConnectionFactory = WebRtcFactoryHolder.createFactory$default(null, null, 15).createPeerConnectionFactory();
                    WebRtcFactoryHolder.peerConnectionFactory = peerConnectionFactory;
                }
                return peerConnectionFactory;
            default:
                // Hardware echo cancellation and noise suppression are switched on together and
                // only from SDK level 29. On SDK 28, for example, both stay off, and a new module
                // is created on every call.
                if (Build.VERSION.SDK_INT >= 29) {
                    useHardwareEffects = true;
                } else {
                    useHardwareEffects = false;
                }
                return JavaAudioDeviceModule.builder(ApplicationContextProvider.getApplicationContext()).setUseHardwareAcousticEchoCanceler(useHardwareEffects).setUseHardwareNoiseSuppressor(useHardwareEffects).setSamplesReadyCallback(AudioSamplesCallback.INSTANCE).setAudioSource(7).createAudioDeviceModule();
        }
    }
}
