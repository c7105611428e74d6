package unnamed;

/** One stage-order change: a peer (a) and its position (b); negative positions are screen shares. */
public class StageOrderChange {
    public final String a;
    public final int b;

    public StageOrderChange(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
