package unnamed;

/** Carries one value (an event payload or a shared singleton) through a flow. */
public class BaseHandle {
    public final Object value;

    public BaseHandle(Object value) {
        this.value = value;
    }

    /** The value, under the name the transport coroutines read it. */
    public Object getPayload() {
        return value;
    }
}
