package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The state a transport stream reader shares with its program map readers: the mode (0 multiple
 * programs, 1 single program, 2 HLS), the payload readers by PID, the track ids and PIDs seen, the
 * timestamp adjusters, the programs still to be read, the PCR PID, the shared data reader and the
 * output.
 */
public final class ProgramContext {
    public final int mode;
    public final PayloadReaderFactory readerFactory;
    public final ExtractorOutput output;
    public final SparseArray readers = new SparseArray();
    public final SparseBooleanArray trackedPids = new SparseBooleanArray();
    public final SparseBooleanArray seenPids = new SparseBooleanArray();
    public final List outputs = new ArrayList();
    public int pendingCount;
    public int pcrPid;
    public StreamListener dataListener;
    public boolean done;

    public ProgramContext(int mode, PayloadReaderFactory readerFactory, ExtractorOutput output, TrackOutput timestampAdjuster) {
        this.mode = mode;
        this.readerFactory = readerFactory;
        this.output = output;
        this.outputs.add(timestampAdjuster);
    }
}
