/*
 * A final JsonCodecBase subclass that passes its config and module to the base constructor.
 */
package unnamed;

public final class JsonCodec extends JsonCodecBase {

    public JsonCodec(JsonConfig configuration, JsonModule serializersModule) {
        super(configuration, serializersModule);
    }
}
