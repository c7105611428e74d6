package unnamed;

/** One stage-order change: a peer (a) and its position (b); negative positions are screen shares. */
public class vg1 {
    public final String a;
    public final int b;

    public vg1(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
