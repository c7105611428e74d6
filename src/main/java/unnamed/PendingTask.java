/*
 * Task on a named thread that does one action on a Transport, chosen by mode. Mode 0 writes the
 * range given by position and length through the channel. Mode 1 removes position from the pending
 * slots. Any other mode releases that range on the channel. Channel IOExceptions are reported to
 * the transport with the codes 2, 2. Each path returns -1.
 */
package unnamed;

import java.io.IOException;

public final class PendingTask extends Task {
    public final int mode;

    public final Transport owner;
    public final int position;
    public final int length;

    public PendingTask(String threadName, Transport owner, int position, int slot, int mode) {
        super(threadName, true);

        this.mode = mode;
        this.owner = owner;
        this.position = position;
        // The slot argument is stored as length and used as the range length in the channel calls.
        this.length = slot;
    }

    @Override
    public final long execute() {
        switch (mode) {
            case 0: {
                Transport owner = this.owner;
                int i = this.position;
                int slot = this.length;

                try {
                    // the called method throws IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    // The third argument is always true in this mode.
                    owner.channel.writeRange(i, slot, true);
                } catch (IOException ex) {
                    owner.reportError(2, 2, ex);
                }

                return - 1;
            }
            case 1: {
                JobKey jobKeys = this.owner.jobKeys;
                int length = this.length;

                jobKeys.getClass();

                if (length == 0) {
                    throw null;
                }

                // Holds the Transport's monitor while removing, so the removal is atomic with
                // other code that locks the same Transport.
                synchronized (this.owner) {
                    this.owner.pendingSlots.remove(position);
                }

                return - 1;
            }
        }

        Transport owner = this.owner;

        try {
            // the called method throws IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            int position = this.position;
            int length = this.length;

            if (length == 0) {
                throw null;
            }

            // A release failure is reported with the same codes as a write failure.
            owner.channel.release(position, length);
        } catch (IOException ex) {
            owner.reportError(2, 2, ex);
        }

        return - 1;
    }
}
