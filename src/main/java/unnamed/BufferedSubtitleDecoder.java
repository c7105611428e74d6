/*
 * Keeps pools of subtitle input and output buffers and orders queued input for a subclass that
 * decodes data and builds subtitles. A caller takes the single current input buffer with
 * dequeueInputBuffer, fills it and hands it back through queueInputBuffer. If that buffer starts
 * before outputStartTimeUs it goes straight back to the pool; otherwise it gets a queue index and
 * joins a priority queue. dequeueOutputBuffer drains the queued buffers that are due by
 * positionUs, calls decode on each, and calls createSubtitle when isNewSubtitleDataAvailable says
 * so. flush returns every queued buffer and the current buffer to the pool.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

public abstract class BufferedSubtitleDecoder implements SubtitleDecoder {
    /**
     * Free input buffers. Ten are created up front, and each one comes back here after it is
     * dropped, decoded or flushed.
     */
    public final ArrayDeque availableInputBuffers;
    /**
     * Free output buffers. Only two are created, so dequeueOutputBuffer returns null while both
     * are out.
     */
    public final ArrayDeque availableOutputBuffers;
    /**
     * The buffer handed out by dequeueInputBuffer and not yet queued. At most one is out at a
     * time.
     */
    public SubtitleInputBuffer currentInputBuffer;
    /**
     * Counter stamped on each queued buffer. flush resets it to 0.
     */
    public long nextQueueIndex;
    public long outputStartTimeUs;
    public long positionUs;
    /**
     * No comparator is given, so the buffers' natural ordering decides which head
     * dequeueOutputBuffer looks at first.
     */
    public final PriorityQueue queuedInputBuffers;

    public BufferedSubtitleDecoder() {
        this.availableInputBuffers = new ArrayDeque();
        for (int i = 0; i < 10; i++) {
            this.availableInputBuffers.add(new SubtitleInputBuffer(1));
        }
        this.availableOutputBuffers = new ArrayDeque();
        for (int i2 = 0; i2 < 2; i2++) {
            SubtitleOutputBufferOwner owner = new SubtitleOutputBufferOwner(1, this);
            SubtitleOutputBuffer outputBuffer = new SubtitleOutputBuffer();
            outputBuffer.owner = owner;
            this.availableOutputBuffers.add(outputBuffer);
        }
        this.queuedInputBuffers = new PriorityQueue();
        // While this is TIME_UNSET, queueInputBuffer drops nothing as early. That changes once
        // setOutputStartTimeUs gives it a value.
        this.outputStartTimeUs = MediaTimeConversions.TIME_UNSET;
    }

    public abstract Subtitle createSubtitle();

    /**
     * Called with each due buffer that lacks flag 4. The buffer is cleared and pooled right after
     * the call, so implementations must not keep it.
     */
    public abstract void decode(SubtitleInputBuffer inputBuffer);

    /**
     * Checked after every decode. True makes dequeueOutputBuffer emit a subtitle for the buffer
     * just decoded.
     */
    public abstract boolean isNewSubtitleDataAvailable();

    @Override // unnamed.SubtitleDecoder
    public final void queueInputBuffer(DecoderInputBuffer inputBuffer) {
        // Only the buffer from the last dequeueInputBuffer may be queued; any other buffer fails
        // the check.
        Checks.checkArgument(inputBuffer == this.currentInputBuffer);
        SubtitleInputBuffer subtitleInputBuffer = (SubtitleInputBuffer) inputBuffer;
        long j = this.outputStartTimeUs;
        // Example: with outputStartTimeUs at 5000000, a buffer at 4000000 is cleared and returned
        // to the pool instead of being queued.
        if (j != MediaTimeConversions.TIME_UNSET && subtitleInputBuffer.timeUs < j) {
            subtitleInputBuffer.clear();
            this.availableInputBuffers.add(subtitleInputBuffer);
        } else {
            // The buffer gets the value before the increment, so the first buffer after a flush
            // gets 0 and the next gets 1.
            long j2 = this.nextQueueIndex;
            this.nextQueueIndex = 1 + j2;
            subtitleInputBuffer.queueIndex = j2;
            this.queuedInputBuffers.add(subtitleInputBuffer);
        }
        // Clearing this lets dequeueInputBuffer hand out another buffer.
        this.currentInputBuffer = null;
    }

    @Override // unnamed.SubtitleDecoder
    public final void setOutputStartTimeUs(long outputStartTimeUs) {
        this.outputStartTimeUs = outputStartTimeUs;
    }

    @Override // unnamed.SubtitleDecoder
    public final void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
    }

    @Override
    public final Object dequeueInputBuffer() {
        // Calling this twice without queueing the first buffer fails here.
        Checks.checkState(this.currentInputBuffer == null);
        // Returns null while all ten input buffers are queued or handed out.
        if (this.availableInputBuffers.isEmpty()) {
            return null;
        }
        SubtitleInputBuffer subtitleInputBuffer = (SubtitleInputBuffer) this.availableInputBuffers.pollFirst();
        this.currentInputBuffer = subtitleInputBuffer;
        return subtitleInputBuffer;
    }

    @Override
    public void flush() {
        this.nextQueueIndex = 0L;
        this.positionUs = 0L;
        // Drains the queue first and then recycles the current buffer. Every input buffer ends up
        // back in availableInputBuffers.
        while (true) {
            boolean isEmpty = this.queuedInputBuffers.isEmpty();
            ArrayDeque arrayDeque = this.availableInputBuffers;
            if (!isEmpty) {
                SubtitleInputBuffer subtitleInputBuffer = (SubtitleInputBuffer) this.queuedInputBuffers.poll();
                subtitleInputBuffer.clear();
                arrayDeque.add(subtitleInputBuffer);
            } else {
                SubtitleInputBuffer subtitleInputBuffer2 = this.currentInputBuffer;
                if (subtitleInputBuffer2 != null) {
                    subtitleInputBuffer2.clear();
                    arrayDeque.add(subtitleInputBuffer2);
                    this.currentInputBuffer = null;
                    return;
                }
                return;
            }
        }
    }

    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() {
        ArrayDeque arrayDeque = this.availableOutputBuffers;
        // With no free output buffer, nothing is decoded and queued input stays where it is.
        if (arrayDeque.isEmpty()) {
            return null;
        }
        while (!this.queuedInputBuffers.isEmpty()) {
            SubtitleInputBuffer subtitleInputBuffer = (SubtitleInputBuffer) this.queuedInputBuffers.peek();
            // Stops at the first buffer later than positionUs. Example: with positionUs at 2000, a
            // head at 3000 waits and a head at 2000 is processed.
            if (subtitleInputBuffer.timeUs > this.positionUs) {
                break;
            }
            SubtitleInputBuffer subtitleInputBuffer2 = (SubtitleInputBuffer) this.queuedInputBuffers.poll();
            // A buffer with flag 4 is not decoded. Its flag is passed on in an output buffer that
            // holds no subtitle.
            boolean zHasFlag = subtitleInputBuffer2.hasFlag(4);
            ArrayDeque arrayDeque2 = this.availableInputBuffers;
            if (zHasFlag) {
                SubtitleOutputBuffer subtitleOutputBuffer = (SubtitleOutputBuffer) arrayDeque.pollFirst();
                subtitleOutputBuffer.setFlags(4);
                subtitleInputBuffer2.clear();
                arrayDeque2.add(subtitleInputBuffer2);
                return subtitleOutputBuffer;
            }
            decode(subtitleInputBuffer2);
            if (isNewSubtitleDataAvailable()) {
                Subtitle subtitleCreateSubtitle = createSubtitle();
                SubtitleOutputBuffer subtitleOutputBuffer2 = (SubtitleOutputBuffer) arrayDeque.pollFirst();
                // The output takes the input buffer's time as both timeUs and startTimeUs.
                long j = subtitleInputBuffer2.timeUs;
                subtitleOutputBuffer2.timeUs = j;
                subtitleOutputBuffer2.subtitle = subtitleCreateSubtitle;
                subtitleOutputBuffer2.startTimeUs = j;
                subtitleInputBuffer2.clear();
                arrayDeque2.add(subtitleInputBuffer2);
                return subtitleOutputBuffer2;
            }
            // The buffer decoded without producing new data, so it is recycled and draining goes
            // on.
            subtitleInputBuffer2.clear();
            arrayDeque2.add(subtitleInputBuffer2);
        }
        // Reached when the queue is empty or its head lies beyond positionUs.
        return null;
    }

    @Override
    public void release() {
    }
}
