package unnamed;

import kotlin.coroutines.Continuation;

/** The data channel's errors as its handler takes them: the kind-14 body of DataChannelMessageLambda. */
public final class DataChannelEventLambda extends DataChannelMessageLambda {
    public DataChannelEventLambda(ParticipantBinding session, DataChannelHandler channel, Continuation continuation, int kind) {
        super(session, channel, continuation, kind);
    }
}
