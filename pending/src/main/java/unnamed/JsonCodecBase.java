/*
 * Converts between JSON text and values. Decoding reads the string through a StringTokenReader
 * with a StructDecoder in OBJ mode, then checks the end of input. Encoding writes through
 * CommonUtils.encode into a TextBuilder whose char array is borrowed from the shared
 * CharPools.CHARS pool. parseToJsonElement is decodeFromString with the tree serializer. DEFAULT
 * is one codec built from fixed settings and the empty module.
 */
package unnamed;

public abstract class JsonCodecBase implements StringCodec {
    public static final DefaultJsonCodec DEFAULT;
    public final JsonSettings settings;
    public final SerializerModule module;
    public final Subtitle cache;

    static {
        JsonSettings jsonSettings = new JsonSettings(false, false, false, false, false, true, "    ", "type", false, true, DiscriminatorMode.POLYMORPHIC);
        DEFAULT = new DefaultJsonCodec(jsonSettings, EmptyModules.EMPTY);
    }

    public JsonCodecBase(JsonSettings jsonSettings, SerializerModule serializerModule) {
        this.settings = jsonSettings;
        this.module = serializerModule;
        this.cache = new Subtitle(23);
    }

    public final Object decodeFromString(ValueSerializer serializer, String str) {
        serializer.getClass();
        str.getClass();
        TokenReader reader = new StringTokenReader(str);
        TypeDescriptor descriptor = serializer.getDescriptor();
        StructMode mode = StructMode.OBJ;
        Object result = new StructDecoder(this, mode, reader, descriptor, null).decodeValue(serializer);
        // Checked only after the value is decoded, so any text left after it is examined rather
        // than ignored.
        reader.expectEndOfInput();
        return result;
    }

    public final String encodeToString(ValueSerializer serializer, Object obj) {
        serializer.getClass();
        TextBuilder builder = new TextBuilder(0);
        CharArrayPool pool = CharPools.CHARS;
        // A 128-char array is taken from the pool here, and each exit path below returns it.
        builder.chars = pool.take(128);
        String result;
        try {
            CommonUtils.encode(this, builder, serializer, obj);
            result = builder.toString();
        } catch (Throwable th) {
            CharArrayPool pool2 = CharPools.CHARS;
            char[] data2 = (char[]) builder.chars;
            pool2.getClass();
            data2.getClass();
            pool2.release(data2);
            throw th;
        }
        // Released only after toString, because the result is built from the builder's chars.
        char[] data = (char[]) builder.chars;
        pool.getClass();
        data.getClass();
        pool.release(data);
        return result;
    }

    public final JsonTree parseToJsonElement(String string) {
        string.getClass();
        return (JsonTree) decodeFromString(JsonTreeSerializer.INSTANCE, string);
    }
}
