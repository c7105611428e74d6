/*
 * Holds per-stream NAL parsing state: sps and pps tables, the current and previous slice headers,
 * and a byte buffer. finishSlice decides whether the finished unit counts as a keyframe and folds
 * that into auStarted.
 */
package unnamed;

import android.util.SparseArray;

public final class NalUnitParser {
    public int bufferLength;
    public int nalUnitType;
    public long nalUnitStartPosition;
    public long nalUnitTimeUs;
    public long sampleStartPosition;
    public long sampleTimeUs;
    public boolean auStarted;
    public boolean hasSps;
    public final NalSource source;
    public final boolean allowNonIdrKeyframes;
    public final boolean detectAccessUnits;
    public final SparseArray pps;
    public boolean sliceStarted;
    public final SparseArray sps;
    public SliceHeader currentSlice;
    public SliceHeader previousSlice;
    public byte[] nalBuffer;
    public final ScratchBuffer scratch;
    public boolean foundPrefix;

    public NalUnitParser(NalSource source, boolean allowNonIdrKeyframes, boolean detectAccessUnits) {
        this.source = source;
        this.allowNonIdrKeyframes = allowNonIdrKeyframes;
        this.detectAccessUnits = detectAccessUnits;
        this.sps = new SparseArray();
        this.pps = new SparseArray();
        this.currentSlice = new SliceHeader();
        this.previousSlice = new SliceHeader();
        // One 128-byte array backs both nalBuffer and the scratch reader, so they see the same
        // bytes.
        byte[] buffer = new byte[128];
        this.nalBuffer = buffer;
        this.scratch = new ScratchBuffer(buffer, 0, 0);
        this.foundPrefix = false;
        this.sliceStarted = false;
        // previousSlice starts with no header set and not valid.
        SliceHeader sliceHeader = this.previousSlice;
        sliceHeader.headerSet = false;
        sliceHeader.valid = false;
    }

    /**
     * Marks a keyframe when the unit type is 5, or when it is 1 and type 1 is accepted. With
     * allowNonIdrKeyframes set, acceptance needs a previous slice header whose type is 2 or 7;
     * without it, acceptance follows hasSps. Example: flag off, hasSps true and type 1 gives a
     * keyframe.
     */
    public final void finishSlice() {
        boolean isKeyframe = false;
        boolean acceptNonIdr = false;
        if (this.allowNonIdrKeyframes) {
            if (this.previousSlice.headerSet) {
                SliceHeader sliceHeader = this.previousSlice;
                int sliceType = sliceHeader.type;
                acceptNonIdr = sliceType == 7 || sliceType == 2;
            }
        } else {
            acceptNonIdr = this.hasSps;
        }
        boolean started = this.auStarted;
        int unitType = this.nalUnitType;
        if (unitType == 5 || (acceptNonIdr && unitType == 1)) {
            isKeyframe = true;
        }
        // The OR keeps auStarted true once it has been set; this method never clears it.
        this.auStarted = started | isKeyframe;
    }
}
