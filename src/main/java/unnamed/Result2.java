package unnamed;

/**
 * What a waiting socket request resumes with when its reply is an error reply: the error the reply
 * carried (null when it had none or could not be read). kind 0 is the only kind the room socket
 * makes.
 */
public final class Result2 {
    public final Object value;
    public final int kind;

    public Result2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
