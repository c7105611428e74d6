/*
 * A continuation frame for the client's closeConsumers suspend call. Its fields keep that call's
 * locals across suspension points. Resuming stores the result and enters closeConsumers again,
 * passing this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

public final class ResumableCall extends ContinuationImpl {
    public Boolean flag;
    public List items;
    public Object first;
    public Object second;
    public Object third;
    public String label;
    public int count;
    public int index;
    public Object result;
    public int state;
    public final RealtimeKitSfuClient client;

    public ResumableCall(RealtimeKitSfuClient client, ContinuationImpl continuation) {
        super(continuation);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of state marks the frame as resumed, so closeConsumers continues
        // from its saved state instead of starting over.
        this.state |= Integer.MIN_VALUE;
        return this.client.closeConsumers(null, null, this);
    }
}
