package unnamed;

import android.os.Message;

/**
 * A message being sent through an og2; a() gives the holder back to the pool once sent.
 */
public final class ng2 {
    public Message a;

    public void a() {
        a = null;
        og2.recycle(this);
    }
}
