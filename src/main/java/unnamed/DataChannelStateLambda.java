package unnamed;

import kotlin.coroutines.Continuation;

/** The data channel's state changes as its handler takes them: the kind-7 body of DataChannelMessageLambda. */
public final class DataChannelStateLambda extends DataChannelMessageLambda {
    public DataChannelStateLambda(ParticipantBinding session, DataChannelHandler channel, Continuation continuation, int kind) {
        super(session, channel, continuation, kind);
    }
}
