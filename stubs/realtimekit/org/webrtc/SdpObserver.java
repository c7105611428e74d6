// Stand-in for native WebRTC's SdpObserver (no media flows): result callbacks of
// createOffer/createAnswer and setLocalDescription/setRemoteDescription.
package realtimekit.org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
