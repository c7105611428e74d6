/*
 * Keeps the state of MeetingController.initMeetingSubmodules across suspension, holding its
 * working values in public fields between resumptions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransformContinuation extends ContinuationImpl {
    public int label;
    public ParticipantInfo consumerData;
    public RemoteProducer firstParams;
    public RemoteProducer secondParams;
    public java.util.ArrayList accumulator;
    public SfuSocketHandler input;
    public MeetingController pending;
    public int index;
    public Object result;
    public final MeetingController owner;

    public TransformContinuation(MeetingController meetingController, ContinuationImpl dgVar) {
        super(dgVar);
        this.owner = meetingController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value in result and sets the sign bit of label, then calls
        // initMeetingSubmodules again with this continuation and null for its other four
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return MeetingController.initMeetingSubmodules(this.owner, null, null, null, null, this);
    }
}
