package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The clock of the listener code: makes the handlers it posts to.
 */
public class mg2 {
    public og2 a(Looper looper, Handler.Callback callback) {
        return new og2(new Handler(looper, callback));
    }
}
