/*
 * Reader state over a sample sink. It holds a main byte buffer of ConsumerUtils.DEFAULT_BYTES, a
 * 4-byte size buffer, start and completion flags, and a position and length.
 */
package unnamed;

public final class ByteStreamState extends StreamReaderBase {
    public final ByteArrayHolder primaryBuffer;
    public final ByteArrayHolder sizeBuffer;
    public boolean hasStarted;
    public boolean isComplete;
    public int position;
    public int length;

    public ByteStreamState(SampleSink sampleSink) {
        super(sampleSink);
        this.primaryBuffer = new ByteArrayHolder(ConsumerUtils.DEFAULT_BYTES);
        this.sizeBuffer = new ByteArrayHolder(4);
    }
}
