// Stand-in for native WebRTC's audio.AudioDeviceModule (no media flows): the audio input/output
// device of a PeerConnectionFactory.
package realtimekit.org.webrtc.audio;

public interface AudioDeviceModule {
    void release();

    void setSpeakerMute(boolean mute);

    void setMicrophoneMute(boolean mute);
}
