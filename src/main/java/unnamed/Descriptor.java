package unnamed;

/**
 * A DVB subtitle descriptor entry: its language and four bytes of initialization data.
 */
public final class Descriptor {
    public final String language;
    public final byte[] initializationData;

    public Descriptor(String language, byte[] initializationData) {
        this.language = language;
        this.initializationData = initializationData;
    }
}
