package unnamed;

/** A decoder the platform offers, by its codec name, as the decoder ranking reads it. */
public final class CodecEntry {
    public final String name;

    public CodecEntry(String name) {
        this.name = name;
    }
}
