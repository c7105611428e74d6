package unnamed;

import java.util.ArrayList;

/**
 * Learns the microphone's background energy from its first quiet frames, and keeps the lowest and
 * highest log levels seen, the range the speaking meter is scaled to.
 */
public final class EnergyCalibrator {
    public final ArrayList samples = new ArrayList();
    public int remainingSamples;
    public boolean calibrated;
    public double backgroundEnergy;
    public double minLog = Double.POSITIVE_INFINITY;
    public double maxLog = Double.NEGATIVE_INFINITY;

    public EnergyCalibrator(int quietFrames) {
        this.remainingSamples = quietFrames;
    }
}
