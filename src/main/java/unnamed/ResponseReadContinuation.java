/*
 * Holds the resume state for ApiClient.getIceServers: the saved response, the latest result and
 * the label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.ktor.client.statement.HttpResponse;

public final class ResponseReadContinuation extends ContinuationImpl {
    public HttpResponse response;
    public Object result;
    public int label;
    public final ApiClient client;

    public ResponseReadContinuation(ApiClient apiClient, ContinuationImpl continuationImpl2) {
        super(continuationImpl2);
        this.client = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Stores the result and sets the sign bit of label before handing this object back to
        // getIceServers.
        this.label |= Integer.MIN_VALUE;
        return this.client.getIceServers(this);
    }
}
