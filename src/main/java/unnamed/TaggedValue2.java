/*
 * RemoteTrack carrying an int tag and any value; type is passed to the superclass.
 */
package unnamed;

public final class TaggedValue2 extends RemoteTrack {
    public final int tag;
    public final Object value;

    public TaggedValue2(int tag, int type, Object value) {
        super(type);
        this.tag = tag;
        this.value = value;
    }
}
