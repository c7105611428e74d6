/*
 * Single-method contract that takes an OkHttp interceptor chain and returns its Response, possibly
 * throwing IOException.
 */
package unnamed;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public interface ChainInterceptor {
    Response intercept(Interceptor.Chain chain) throws IOException;
}
