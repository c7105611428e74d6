package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import realtimekit.org.webrtc.DataChannel;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * One data channel of the SFU transport: its id, what arrives on it (text and binary messages,
 * connection states, errors, emitted by the transport that owns it), and what is sent on it
 * (sent, which that transport writes out).
 */
public final class DataChannelHandler {
    public final String id;
    public final MutableSharedFlow messages = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
    public final MutableSharedFlow binaryMessages = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
    public final MutableSharedFlow connectionStates = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    public final MutableSharedFlow errors = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);
    public final MutableSharedFlow sent = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);

    /** The WebRTC channel it carries, or null for a channel known only by id. */
    public final DataChannel dataChannel;

    public DataChannelHandler(String id) {
        this.id = id;
        this.dataChannel = null;
    }

    /** The handler of a WebRTC data channel: its label is the id. */
    public DataChannelHandler(DataChannel dataChannel) {
        this.id = dataChannel.label();
        this.dataChannel = dataChannel;
    }

    public final String label() {
        return id;
    }

    public final String getId() {
        return id;
    }

    /** Sends the bytes on the channel. */
    public final void send(byte[] bytes) {
        sent.tryEmit(bytes);
    }

    public final void sendBytes(byte[] bytes) {
        send(bytes);
    }
}
