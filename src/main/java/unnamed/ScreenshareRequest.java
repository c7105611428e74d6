package unnamed;

/** The self's screen share as the media side holds it: the SFU client that sends it. */
public final class ScreenshareRequest {
    public final RealtimeKitSfuClient sfuClient;

    public ScreenshareRequest(RealtimeKitSfuClient sfuClient) {
        this.sfuClient = sfuClient;
    }
}
