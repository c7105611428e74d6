/*
 * Changes speed, pitch and sample rate of audio held as 16-bit samples by feeding bytes into a
 * Sonic instance and copying its processed frames out. configure only records pending formats.
 * flush makes them current and either builds a new Sonic or zeroes the old one's counters, so
 * configure must be followed by flush before input arrives. queueInput appends frames and runs
 * processStream. getOutput copies ready frames into a reusable direct buffer, and queueEndOfStream
 * pads the input with silence to push out the tail. reset restores every field to its unconfigured
 * default.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class SonicAudioProcessor implements AudioProcessor {
    /**
     * Byte counts since the last flush or reset.
     */
    public long totalInputBytes;
    public long totalOutputBytes;
    public boolean endOfStreamQueued;
    public float speed;
    public float pitch;
    public AudioFormat pendingInputFormat;
    public AudioFormat pendingOutputFormat;
    public AudioFormat inputFormat;
    public AudioFormat outputFormat;
    public ByteBuffer outputBuffer;
    public ShortBuffer outputShortBuffer;
    public ByteBuffer pendingOutput;
    /**
     * -1 means the output rate stays equal to the input rate.
     */
    public int sampleRateOverride;
    /**
     * Set by configure so the next flush builds a new Sonic.
     */
    public boolean sonicNeedsRecreate;
    public Sonic sonic;

    @Override // unnamed.AudioProcessor
    public final boolean isActive() {
        // Active only when configured and when speed or pitch differs from 1 by at least 0.0001,
        // or the output rate differs from the input rate. Example: speed 1.00005 with equal rates
        // is inactive.
        return this.pendingOutputFormat.sampleRate != -1 && (Math.abs(this.speed - 1.0f) >= 1.0E-4f || Math.abs(this.pitch - 1.0f) >= 1.0E-4f || this.pendingOutputFormat.sampleRate != this.pendingInputFormat.sampleRate);
    }

    @Override // unnamed.AudioProcessor
    public final boolean isEnded() {
        Sonic sonic;
        // Ended once end of stream was queued and no output frames remain. The byte count is
        // frames times channels times 2 bytes per sample.
        return this.endOfStreamQueued && ((sonic = this.sonic) == null || sonic.outputFrames * sonic.channels * 2 == 0);
    }

    @Override // unnamed.AudioProcessor
    public final ByteBuffer getOutput() {
        Sonic sonic = this.sonic;
        if (sonic != null) {
            int channels = sonic.channels;
            // Example: 100 stereo frames give 100 * 2 * 2 = 400 bytes.
            int outputSize = sonic.outputFrames * channels * 2;
            if (outputSize > 0) {
                // The direct buffer is replaced only when it is too small; otherwise both views
                // are cleared and reused.
                if (this.outputBuffer.capacity() < outputSize) {
                    ByteBuffer order = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
                    this.outputBuffer = order;
                    this.outputShortBuffer = order.asShortBuffer();
                } else {
                    ((Buffer) this.outputBuffer).clear();
                    ((Buffer) this.outputShortBuffer).clear();
                }
                ShortBuffer shortBuffer = this.outputShortBuffer;
                // Copies as many whole frames as fit, and no more than Sonic holds.
                int framesToRead = Math.min(shortBuffer.remaining() / channels, sonic.outputFrames);
                short[] sArr = sonic.outputShorts;
                int samplesToRead = framesToRead * channels;
                shortBuffer.put(sArr, 0, samplesToRead);
                sonic.outputFrames -= framesToRead;
                short[] sArr2 = sonic.outputShorts;
                // Move the frames that did not fit to the front of the output buffer.
                System.arraycopy(sArr2, samplesToRead, sArr2, 0, sonic.outputFrames * channels);
                this.totalOutputBytes += outputSize;
                ((Buffer) this.outputBuffer).limit(outputSize);
                // The filled buffer becomes the output this call hands back.
                this.pendingOutput = this.outputBuffer;
            }
        }
        ByteBuffer byteBuffer = this.pendingOutput;
        // Output is handed out once: the next call returns EMPTY_BUFFER unless Sonic has produced
        // more.
        this.pendingOutput = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override // unnamed.AudioProcessor
    public final AudioFormat configure(AudioFormat audioFormat) throws AudioProcessingException {
        // Any encoding other than 2 is rejected with AudioProcessingException.
        if (audioFormat.encoding != 2) {
            throw new AudioProcessingException(audioFormat);
        }
        int i = this.sampleRateOverride;
        if (i == -1) {
            i = audioFormat.sampleRate;
        }
        this.pendingInputFormat = audioFormat;
        // Output keeps the input's channel count and uses encoding 2. Its rate comes from
        // sampleRateOverride when that is set.
        this.pendingOutputFormat = new AudioFormat(i, audioFormat.channelCount, 2);
        this.sonicNeedsRecreate = true;
        return this.pendingOutputFormat;
    }

    @Override // unnamed.AudioProcessor
    public final void queueEndOfStream() {
        Sonic sonic = this.sonic;
        if (sonic != null) {
            int inputFrames = sonic.inputFrames;
            float speed = sonic.speed;
            float pitch = sonic.pitch;
            float rate = sonic.rate * pitch;
            // Expected output frames are the current output plus the remaining input divided by
            // speed / pitch, plus pending frames, all divided by rate times pitch and rounded.
            // Example: 1000 input frames, speed 2, pitch 1, rate 1 and nothing pending give 1000 /
            // 2 + 0.5, truncated to 500.
            int expectedOutputFrames = sonic.outputFrames + (int) ((inputFrames / (speed / pitch) + sonic.pendingFrames) / rate + 0.5f);
            // Pad the input with silence so that all buffered frames are processed.
            short[] sArr = sonic.inputShorts;
            // Twice the overlap length, in silent frames, is appended.
            int silenceFrames = sonic.overlapLength * 2;
            sonic.inputShorts = sonic.resize(sArr, inputFrames, silenceFrames + inputFrames);
            for (int i = 0; i < silenceFrames * sonic.channels; i++) {
                sonic.inputShorts[(sonic.channels * inputFrames) + i] = 0;
            }
            sonic.inputFrames = silenceFrames + sonic.inputFrames;
            sonic.processStream();
            // Caps the output at the expected count so the added silence does not lengthen the
            // audio.
            if (sonic.outputFrames > expectedOutputFrames) {
                sonic.outputFrames = expectedOutputFrames;
            }
            // Clears the input-side counters so the padding is not processed again.
            sonic.inputFrames = 0;
            sonic.tailFrames = 0;
            sonic.pendingFrames = 0;
        }
        this.endOfStreamQueued = true;
    }

    @Override // unnamed.AudioProcessor
    public final void queueInput(ByteBuffer byteBuffer) {
        // Empty buffers are ignored.
        if (byteBuffer.hasRemaining()) {
            Sonic sonic = this.sonic;
            // getClass() throws NullPointerException if no Sonic exists yet, which happens when no
            // flush ran under an active configuration.
            sonic.getClass();
            ShortBuffer asShortBuffer = byteBuffer.asShortBuffer();
            int remaining = byteBuffer.remaining();
            this.totalInputBytes += remaining;
            int remaining2 = asShortBuffer.remaining();
            int channels = sonic.channels;
            // Counts whole frames only. Example: 7 shorts on 2 channels give 3 frames.
            int frames = remaining2 / channels;
            // Grows the input array so the new frames fit after the existing ones.
            sonic.inputShorts = sonic.resize(sonic.inputShorts, sonic.inputFrames, frames);
            asShortBuffer.get(sonic.inputShorts, sonic.inputFrames * channels, frames * channels * 2 / 2);
            sonic.inputFrames += frames;
            sonic.processStream();
            ((Buffer) byteBuffer).position(byteBuffer.position() + remaining);
        }
    }

    @Override // unnamed.AudioProcessor
    public final void flush() {
        // An inactive configuration keeps the current formats and Sonic, and only the counters
        // below are cleared.
        if (isActive()) {
            this.inputFormat = this.pendingInputFormat;
            this.outputFormat = this.pendingOutputFormat;
            // A new Sonic is built after configure; otherwise the existing one is reused with its
            // buffered state zeroed.
            if (this.sonicNeedsRecreate) {
                AudioFormat audioFormat = this.inputFormat;
                this.sonic = new Sonic(audioFormat.sampleRate, audioFormat.channelCount, this.speed, this.pitch, this.outputFormat.sampleRate);
            } else {
                Sonic sonic = this.sonic;
                if (sonic != null) {
                    sonic.inputFrames = 0;
                    sonic.outputFrames = 0;
                    sonic.pendingFrames = 0;
                    sonic.previousPeriod = 0;
                    sonic.speedPeriod = 0;
                    sonic.tailFrames = 0;
                    sonic.minDiff = 0;
                    sonic.rateOverlap = 0;
                    sonic.maxDiff = 0;
                    sonic.pitchOverlap = 0;
                }
            }
        }
        this.pendingOutput = AudioProcessor.EMPTY_BUFFER;
        this.totalInputBytes = 0L;
        this.totalOutputBytes = 0L;
        this.endOfStreamQueued = false;
    }

    @Override // unnamed.AudioProcessor
    public final void reset() {
        // Returns to neutral speed and pitch with NOT_SET formats, so configure and flush are
        // needed again before use.
        this.speed = 1.0f;
        this.pitch = 1.0f;
        this.pendingInputFormat = AudioFormat.NOT_SET;
        this.pendingOutputFormat = AudioFormat.NOT_SET;
        this.inputFormat = AudioFormat.NOT_SET;
        this.outputFormat = AudioFormat.NOT_SET;
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        this.outputShortBuffer = this.outputBuffer.asShortBuffer();
        this.pendingOutput = AudioProcessor.EMPTY_BUFFER;
        this.sampleRateOverride = -1;
        this.sonicNeedsRecreate = false;
        this.sonic = null;
        this.totalInputBytes = 0L;
        this.totalOutputBytes = 0L;
        this.endOfStreamQueued = false;
    }
}
