/*
 * Abstract JSON value type serialized through JsonElementSerializer, with a shared Companion.
 */
package unnamed;

@Serializable2(with = JsonElementSerializer.class)
public abstract class JsonElement {
    public static final JsonElementCompanion Companion = new JsonElementCompanion();
}
