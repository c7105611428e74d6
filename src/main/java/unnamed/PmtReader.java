/*
 * Parses program-map sections into per-stream payload readers. consume reads the section header
 * and PCR PID, then walks each elementary-stream entry and its descriptors to resolve a stream
 * type. It keeps one reader per PID, or per type in mode 2, and registers the readers in the
 * shared ProgramContext. It ends tracks once no programs remain pending. The Object fields change
 * type with the constructor: consume needs the ProgramContext constructor, and hasTrackAt and
 * isSameTrack need the StreamInfo[] one.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PmtReader implements SectionPayloadReader {

    public final Object streamDescriptors;
    public final Object payloadReaders;
    public final Object context;
    public final int pid;
    public final Object pidTracker;

    /**
     * Five bytes of scratch space fit the largest fixed-size header that consume reads, the 5-byte
     * stream entry.
     */
    public PmtReader(ProgramContext context, int pid) {
        this.payloadReaders = new SparseArray();
        this.pidTracker = new SparseIntArray();
        this.context = context;
        this.streamDescriptors = new ParsableBitArray(new byte[5], 5);
        this.pid = pid;
    }

    /**
     * index must be below pid, which the StreamInfo[] constructor sets to the array length.
     */
    public boolean hasTrackAt(int index) {
        return ((StreamInfo[]) this.streamDescriptors)[index] != null;
    }

    public boolean isSameTrack(PmtReader other, int index) {
        if (other == null) {
            return false;
        }
        return BufferFlags.areEqual(((StreamInfo[]) this.streamDescriptors)[index], ((StreamInfo[]) other.streamDescriptors)[index]) && BufferFlags.areEqual(((PayloadReaderEntry[]) this.payloadReaders)[index], ((PayloadReaderEntry[]) other.payloadReaders)[index]);
    }

    @Override
    public void init(TrackOutput trackOutput, ExtractorOutput extractorOutput, SectionHeader header) {
    }

    public PmtReader(DecodeOptions decodeOptions, AppContext appContext, byte[] bytes, PayloadReaderSlot[] slots, int count) {
        this.streamDescriptors = decodeOptions;
        this.payloadReaders = appContext;
        this.pidTracker = bytes;
        this.context = slots;
        this.pid = count;
    }

    public PmtReader(StreamInfo[] streamInfos, PayloadReaderEntry[] entries, PidState pidState, ProgramInfo programInfo) {
        // Both arrays must have the same length. entries is copied with clone, but streamInfos is
        // kept as passed.
        Checks.require(streamInfos.length == entries.length);
        this.streamDescriptors = streamInfos;
        this.payloadReaders = (PayloadReaderEntry[]) entries.clone();
        this.pidTracker = pidState;
        this.context = programInfo;
        this.pid = streamInfos.length;
    }

    @Override
    public void consume(ByteArrayHolder data) {
        SparseArray payloadReaders = (SparseArray) this.payloadReaders;
        SparseIntArray pidTracker = (SparseIntArray) this.pidTracker;
        ParsableBitArray parsableBitArray = (ParsableBitArray) this.streamDescriptors;
        ProgramContext programContext = (ProgramContext) this.context;
        SparseArray readers = programContext.readers;
        SparseBooleanArray trackedPids = programContext.trackedPids;
        PayloadReaderFactory payloadReaderFactory = programContext.readerFactory;
        List outputs = programContext.outputs;
        int mode = programContext.mode;
        // Only sections whose first byte is 2 are parsed; any other section returns without
        // changes.
        if (data.readUnsignedByte() != 2) {
            return;
        }
        TrackOutput trackOutput;
        // Modes 1 and 2, or a single pending program, write into the first output. Otherwise each
        // further program gets its own TrackOutput, copied from the first and appended to outputs.
        if (mode == 1 || mode == 2 || programContext.pendingCount == 1) {
            trackOutput = (TrackOutput) outputs.get(0);
        } else {
            trackOutput = new TrackOutput(((TrackOutput) outputs.get(0)).copyState());
            outputs.add(trackOutput);
        }
        if ((data.readUnsignedByte() & 128) == 0) {
            return;
        }
        data.skipBytes(1);
        int programNumber = data.readUnsignedShort();
        data.skipBytes(3);
        // The scratch bytes are rewound for each field: 3 bits are skipped, then a 13-bit PID (0
        // to 8191) is stored as pcrPid. The following 12-bit length is skipped unread.
        data.readBytes((byte[]) parsableBitArray.data, 0, 2);
        parsableBitArray.setBytePosition(0);
        parsableBitArray.skipBits(3);
        programContext.pcrPid = parsableBitArray.readBits(13);
        data.readBytes((byte[]) parsableBitArray.data, 0, 2);
        parsableBitArray.setBytePosition(0);
        parsableBitArray.skipBits(4);
        data.skipBytes(parsableBitArray.readBits(12));
        // Mode 2 creates the type-21 reader once and reuses it for every later type-21 stream. If
        // the factory returns null, dataListener stays null and creation is tried again on the
        // next section.
        if (mode == 2 && programContext.dataListener == null) {
            StreamListener payloadReader = payloadReaderFactory.createPayloadReader(21, new ElementaryStreamInfo(21, null, 0, null, BufferFlags.EMPTY));
            programContext.dataListener = payloadReader;
            if (payloadReader != null) {
                payloadReader.onHeaders(trackOutput, programContext.output, new SectionHeader(programNumber, 21, 8192));
            }
        }
        // Both collections are cleared for each section and always written together, so they hold
        // the same keys.
        payloadReaders.clear();
        pidTracker.clear();
        int bytesLeft = data.bytesLeft();
        while (bytesLeft > 0) {
            // Each 5-byte entry header holds an 8-bit stream type, a 13-bit elementary PID and a
            // 12-bit descriptor length, with 3 and 4 bits skipped between them.
            data.readBytes((byte[]) parsableBitArray.data, 0, 5);
            parsableBitArray.setBytePosition(0);
            int streamType = parsableBitArray.readBits(8);
            parsableBitArray.skipBits(3);
            int elementaryPid = parsableBitArray.readBits(13);
            parsableBitArray.skipBits(4);
            int infoLength = parsableBitArray.readBits(12);
            int infoStart = data.position;
            int infoEnd = infoStart + infoLength;
            int descriptorStreamType = -1;
            String language = null;
            ArrayList descriptors = null;
            int audioType = 0;
            while (data.position < infoEnd) {
                int tag = data.readUnsignedByte();
                int length = data.readUnsignedByte();
                int descriptorEnd = data.position + length;
                // A descriptor whose length runs past the entry's descriptor area stops descriptor
                // parsing for this entry. setPosition below still lands on infoEnd.
                if (descriptorEnd > infoEnd) {
                    break;
                }
                if (tag == 5) {
                    // registration descriptor: the format identifier selects the stream type
                    long formatIdentifier = data.readUnsignedInt();
                    // An identifier that matches none of the four constants leaves
                    // descriptorStreamType as it was.
                    if (formatIdentifier == 1094921523L) {
                        descriptorStreamType = 129;
                    } else if (formatIdentifier == 1161904947L) {
                        descriptorStreamType = 135;
                    } else if (formatIdentifier != 1094921524L) {
                        if (formatIdentifier == 1212503619L) {
                            descriptorStreamType = 36;
                        }
                    } else {
                        descriptorStreamType = 172;
                    }
                } else if (tag == 106) {
                    descriptorStreamType = 129;
                } else if (tag == 122) {
                    descriptorStreamType = 135;
                } else if (tag == 127) {
                    // extension descriptor
                    int extensionTag = data.readUnsignedByte();
                    if (extensionTag != 21) {
                        if (extensionTag == 14) {
                            descriptorStreamType = 136;
                        } else if (extensionTag == 33) {
                            descriptorStreamType = 139;
                        }
                    } else {
                        descriptorStreamType = 172;
                    }
                } else if (tag == 123) {
                    descriptorStreamType = 138;
                } else if (tag == 10) {
                    language = data.readString(3, Charsets.DEFAULT).trim();
                    audioType = data.readUnsignedByte();
                } else if (tag == 89) {
                    descriptors = new ArrayList();
                    // Repeated 8-byte records until the descriptor ends: a 3-character language,
                    // one skipped byte and 4 bytes of initialization data.
                    while (data.position < descriptorEnd) {
                        String descriptorLanguage = data.readString(3, Charsets.DEFAULT).trim();
                        data.readUnsignedByte();
                        byte[] initializationData = new byte[4];
                        data.readBytes(initializationData, 0, 4);
                        descriptors.add(new Descriptor(descriptorLanguage, initializationData));
                    }
                    descriptorStreamType = 89;
                } else if (tag == 111) {
                    descriptorStreamType = 257;
                }
                // Skips whatever part of the descriptor the branch did not read, so unknown tags
                // are passed over by their length.
                data.skipBytes(descriptorEnd - data.position);
            }
            data.setPosition(infoEnd);
            ElementaryStreamInfo elementaryStreamInfo = new ElementaryStreamInfo(descriptorStreamType, language, audioType, descriptors, Arrays.copyOfRange((byte[]) data.data, infoStart, infoEnd));
            // Stream types 5 and 6 take their type from the descriptors, and stay -1 when none
            // matched. Other stream types are used directly.
            int resolvedType = streamType == 6 || streamType == 5 ? descriptorStreamType : streamType;
            // Each entry uses its 5-byte header plus its descriptors. For example, an infoLength
            // of 6 takes 11 bytes off bytesLeft.
            bytesLeft -= infoLength + 5;
            // Mode 2 keys by resolved type, and other modes key by PID. A key already tracked by
            // an earlier section gets no new reader.
            int trackId = mode == 2 ? resolvedType : elementaryPid;
            if (!trackedPids.get(trackId)) {
                StreamListener payloadReader = (mode != 2 || resolvedType != 21) ? payloadReaderFactory.createPayloadReader(resolvedType, elementaryStreamInfo) : programContext.dataListener;
                // In mode 2 the lowest PID per type wins. 8192 exceeds any 13-bit PID, so the
                // first entry is always stored; PIDs 300 then 200 for one type leave 200. In other
                // modes a later entry with the same PID replaces the earlier one.
                if (mode != 2 || elementaryPid < pidTracker.get(trackId, 8192)) {
                    pidTracker.put(trackId, elementaryPid);
                    payloadReaders.put(trackId, payloadReader);
                }
            }
        }
        int size = pidTracker.size();
        // Index i names the same key in both collections, because they hold identical keys and
        // these sparse collections keep their keys sorted.
        for (int index = 0; index < size; index++) {
            int trackId = pidTracker.keyAt(index);
            int elementaryPid = pidTracker.valueAt(index);
            trackedPids.put(trackId, true);
            programContext.seenPids.put(elementaryPid, true);
            StreamListener streamListener = (StreamListener) payloadReaders.valueAt(index);
            if (streamListener != null) {
                // The shared type-21 reader already got onHeaders when it was created, so here it
                // is only registered.
                if (streamListener != programContext.dataListener) {
                    streamListener.onHeaders(trackOutput, programContext.output, new SectionHeader(programNumber, trackId, 8192));
                }
                readers.put(elementaryPid, streamListener);
            }
        }
        if (mode != 2) {
            // Outside mode 2, this.pid is removed from the reader map. Mode 1 finishes after one
            // section; other modes count pendingCount down to 0 before ending tracks.
            readers.remove(this.pid);
            programContext.pendingCount = mode == 1 ? 0 : programContext.pendingCount - 1;
            if (programContext.pendingCount == 0) {
                programContext.output.endTracks();
                programContext.done = true;
                return;
            }
            return;
        }
        // In mode 2 tracks end after the first complete section, and done prevents a second
        // endTracks call.
        if (programContext.done) {
            return;
        }
        programContext.output.endTracks();
        programContext.pendingCount = 0;
        programContext.done = true;
    }
}
