package unnamed;

import java.util.Arrays;

/**
 * Changes the speed, pitch and sample rate of interleaved 16-bit audio. Speed changes find the
 * pitch period of the input (the lag with the least average difference) and drop or repeat whole
 * periods, cross-fading at the seams; rate changes resample by linear interpolation. Frames go in
 * through inputShorts/inputFrames and come out through outputShorts/outputFrames.
 */
public final class Sonic {
    private static final int MIN_PITCH_HZ = 65;
    private static final int MAX_PITCH_HZ = 400;
    private static final int AMDF_RATE = 4000;

    public final int inputSampleRate;
    public final int channels;
    public final float speed;
    public final float pitch;
    public final float rate;
    private final int minPeriod;
    private final int maxPeriod;
    /** The frames a period search needs: two of the longest periods. */
    public final int overlapLength;
    private final short[] downSampled;

    public short[] inputShorts;
    public int inputFrames;
    public short[] outputShorts;
    public int outputFrames;
    /** Frames waiting for the rate change. */
    private short[] pitchShorts;
    public int pendingFrames;
    /** Input frames still to be copied as they are after a period was dropped or repeated. */
    public int tailFrames;
    public int previousPeriod;
    /** The least difference found at the previous period search. */
    public int speedPeriod;
    public int minDiff;
    public int maxDiff;
    /** Resampling positions, in input and output frames. */
    public int rateOverlap;
    public int pitchOverlap;

    public Sonic(int inputSampleRate, int channels, float speed, float pitch, int outputSampleRate) {
        this.inputSampleRate = inputSampleRate;
        this.channels = channels;
        this.speed = speed;
        this.pitch = pitch;
        this.rate = (float) inputSampleRate / outputSampleRate;
        this.minPeriod = inputSampleRate / MAX_PITCH_HZ;
        this.maxPeriod = inputSampleRate / MIN_PITCH_HZ;
        this.overlapLength = 2 * maxPeriod;
        this.downSampled = new short[overlapLength];
        this.inputShorts = new short[overlapLength * channels];
        this.outputShorts = new short[overlapLength * channels];
        this.pitchShorts = new short[overlapLength * channels];
    }

    /** The buffer, or a larger copy of it, with room for extra frames after the first frames. */
    public short[] resize(short[] buffer, int frames, int extra) {
        int capacity = buffer.length / channels;
        if (frames + extra <= capacity) {
            return buffer;
        }
        return Arrays.copyOf(buffer, (capacity * 3 / 2 + extra) * channels);
    }

    /** Processes what input there is into output. */
    public void processStream() {
        int outputBefore = outputFrames;
        float stretch = speed / pitch;
        float resample = rate * pitch;
        if (stretch > 1.00001f || stretch < 0.99999f) {
            changeSpeed(stretch);
        } else {
            appendOutput(inputShorts, 0, inputFrames);
            inputFrames = 0;
        }
        if (resample != 1.0f) {
            changeRate(resample, outputBefore);
        }
    }

    private void appendOutput(short[] source, int frame, int count) {
        outputShorts = resize(outputShorts, outputFrames, count);
        System.arraycopy(source, frame * channels, outputShorts, outputFrames * channels, count * channels);
        outputFrames += count;
    }

    private void changeSpeed(float stretch) {
        if (inputFrames < overlapLength) {
            return;
        }
        int position = 0;
        do {
            if (tailFrames > 0) {
                int count = Math.min(overlapLength, tailFrames);
                appendOutput(inputShorts, position, count);
                tailFrames -= count;
                position += count;
            } else {
                int period = findPeriod(position);
                if (stretch > 1.0f) {
                    position += period + dropPeriod(position, stretch, period);
                } else {
                    position += repeatPeriod(position, stretch, period);
                }
            }
        } while (position + overlapLength <= inputFrames);
        int left = inputFrames - position;
        System.arraycopy(inputShorts, position * channels, inputShorts, 0, left * channels);
        inputFrames = left;
    }

    /** Speeds up: two periods become one cross-faded one. Returns the frames written. */
    private int dropPeriod(int position, float stretch, int period) {
        int count;
        if (stretch >= 2.0f) {
            count = (int) (period / (stretch - 1.0f));
        } else {
            count = period;
            tailFrames = (int) (period * (2.0f - stretch) / (stretch - 1.0f));
        }
        outputShorts = resize(outputShorts, outputFrames, count);
        crossFade(count, outputFrames, position, position + period);
        outputFrames += count;
        return count;
    }

    /** Slows down: a period is written, then a cross-fade back into it. Returns the extra frames. */
    private int repeatPeriod(int position, float stretch, int period) {
        int count;
        if (stretch < 0.5f) {
            count = (int) (period * stretch / (1.0f - stretch));
        } else {
            count = period;
            tailFrames = (int) (period * (2.0f * stretch - 1.0f) / (1.0f - stretch));
        }
        outputShorts = resize(outputShorts, outputFrames, period + count);
        System.arraycopy(inputShorts, position * channels, outputShorts, outputFrames * channels, period * channels);
        crossFade(count, outputFrames + period, position + period, position);
        outputFrames += period + count;
        return count;
    }

    /** Writes count frames at output frame at, fading the input at fadeOut down and at fadeIn up. */
    private void crossFade(int count, int at, int fadeOut, int fadeIn) {
        for (int c = 0; c < channels; c++) {
            int o = at * channels + c;
            int down = fadeOut * channels + c;
            int up = fadeIn * channels + c;
            for (int t = 0; t < count; t++) {
                outputShorts[o] = (short) ((inputShorts[down] * (count - t) + inputShorts[up] * t) / count);
                o += channels;
                down += channels;
                up += channels;
            }
        }
    }

    private int findPeriod(int position) {
        int skip = inputSampleRate > AMDF_RATE ? inputSampleRate / AMDF_RATE : 1;
        int period;
        if (channels == 1 && skip == 1) {
            period = searchPeriod(inputShorts, position, minPeriod, maxPeriod);
        } else {
            downSample(position, skip);
            period = searchPeriod(downSampled, 0, minPeriod / skip, maxPeriod / skip);
            if (skip != 1) {
                period *= skip;
                int low = Math.max(period - skip * 4, minPeriod);
                int high = Math.min(period + skip * 4, maxPeriod);
                if (channels == 1) {
                    period = searchPeriod(inputShorts, position, low, high);
                } else {
                    downSample(position, 1);
                    period = searchPeriod(downSampled, 0, low, high);
                }
            }
        }
        int chosen = keepPreviousPeriod() ? previousPeriod : period;
        speedPeriod = minDiff;
        previousPeriod = period;
        return chosen;
    }

    /** Averages the channels and every skip frames into downSampled. */
    private void downSample(int position, int skip) {
        int values = overlapLength / skip;
        int perValue = channels * skip;
        int start = position * channels;
        for (int i = 0; i < values; i++) {
            int sum = 0;
            for (int j = 0; j < perValue; j++) {
                sum += inputShorts[start + i * perValue + j];
            }
            downSampled[i] = (short) (sum / perValue);
        }
    }

    /** The lag in [low, high] with the least average absolute difference; sets minDiff and maxDiff. */
    private int searchPeriod(short[] samples, int position, int low, int high) {
        int best = 0;
        int worst = 255;
        int leastDiff = 1;
        int mostDiff = 0;
        int start = position * channels;
        for (int period = low; period <= high; period++) {
            int diff = 0;
            for (int i = 0; i < period; i++) {
                diff += Math.abs(samples[start + i] - samples[start + period + i]);
            }
            if (diff * best < leastDiff * period) {
                leastDiff = diff;
                best = period;
            }
            if (diff * worst > mostDiff * period) {
                mostDiff = diff;
                worst = period;
            }
        }
        minDiff = leastDiff / best;
        maxDiff = mostDiff / worst;
        return best;
    }

    /** Whether the previous period fits better than the one just found (an unclear match). */
    private boolean keepPreviousPeriod() {
        if (minDiff == 0 || previousPeriod == 0) {
            return false;
        }
        if (maxDiff > minDiff * 3) {
            return false;
        }
        return minDiff * 2 > speedPeriod * 3;
    }

    private void changeRate(float resample, int outputBefore) {
        if (outputFrames == outputBefore) {
            return;
        }
        int newRate = (int) (inputSampleRate / resample);
        int oldRate = inputSampleRate;
        while (newRate > 16384 || oldRate > 16384) {
            newRate /= 2;
            oldRate /= 2;
        }
        int moved = outputFrames - outputBefore;
        pitchShorts = resize(pitchShorts, pendingFrames, moved);
        System.arraycopy(outputShorts, outputBefore * channels, pitchShorts, pendingFrames * channels, moved * channels);
        outputFrames = outputBefore;
        pendingFrames += moved;
        int position = 0;
        for (; position < pendingFrames - 1; position++) {
            while ((rateOverlap + 1) * newRate > pitchOverlap * oldRate) {
                outputShorts = resize(outputShorts, outputFrames, 1);
                for (int c = 0; c < channels; c++) {
                    outputShorts[outputFrames * channels + c] = interpolate(position * channels + c, oldRate, newRate);
                }
                pitchOverlap++;
                outputFrames++;
            }
            rateOverlap++;
            if (rateOverlap == oldRate) {
                rateOverlap = 0;
                pitchOverlap = 0;
            }
        }
        if (position > 0) {
            System.arraycopy(pitchShorts, position * channels, pitchShorts, 0, (pendingFrames - position) * channels);
            pendingFrames -= position;
        }
    }

    private short interpolate(int index, int oldRate, int newRate) {
        short left = pitchShorts[index];
        short right = pitchShorts[index + channels];
        int at = pitchOverlap * oldRate;
        int leftAt = rateOverlap * newRate;
        int rightAt = (rateOverlap + 1) * newRate;
        int ratio = rightAt - at;
        int width = rightAt - leftAt;
        return (short) ((ratio * left + (width - ratio) * right) / width);
    }
}
