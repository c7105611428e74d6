/*
 * Wraps AudioManager for a call. acquire records the mode, speakerphone and mute state before it
 * changes them, and release writes those values back and drops the focus request. Each acquire
 * should be followed later by a release; enableSpeakerphone is used between the two.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

/**
 * Takes the phone's audio for a call (focus, communication mode, speakerphone) and gives back the
 * mode, speakerphone and microphone state it found.
 */
public final class AudioDeviceSelector {
    public final AudioManager audioManager;
    private AudioFocusRequest focusRequest;
    private int savedMode;
    private boolean savedSpeakerphone;
    private boolean savedMicrophoneMute;

    public AudioDeviceSelector(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    public void acquire() {
        // These values must be read before the changes below, or release would restore the call
        // settings instead of the earlier ones.
        this.savedMode = this.audioManager.getMode();
        this.savedSpeakerphone = this.audioManager.isSpeakerphoneOn();
        this.savedMicrophoneMute = this.audioManager.isMicrophoneMute();
        this.focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).build();
        this.audioManager.requestAudioFocus(this.focusRequest);
        this.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        this.audioManager.setMicrophoneMute(false);
    }

    public void enableSpeakerphone(boolean on) {
        this.audioManager.setSpeakerphoneOn(on);
    }

    public void release() {
        this.audioManager.setMode(this.savedMode);
        this.audioManager.setSpeakerphoneOn(this.savedSpeakerphone);
        this.audioManager.setMicrophoneMute(this.savedMicrophoneMute);
        // Clearing the request makes a second release skip abandoning focus again.
        if (this.focusRequest != null) {
            this.audioManager.abandonAudioFocusRequest(this.focusRequest);
            this.focusRequest = null;
        }
    }
}
