/*
 * Dialog button listener that cancels the CancellationSignal it was built with.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.CancellationSignal;

public final class CancellationClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final CancellationSignal signal;

    public CancellationClickListener(CancellationSignal signal, int id) {
        this.id = id;
        this.signal = signal;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int id = this.id;
        CancellationSignal cancellationSignal = this.signal;
        // Both branches call cancel, so the signal is cancelled for id 0 and for every other id
        // alike.
        switch (id) {
            case 0:
                cancellationSignal.cancel();
                break;
            default:
                cancellationSignal.cancel();
                break;
        }
    }
}
