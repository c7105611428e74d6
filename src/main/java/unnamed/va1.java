package unnamed;

/** Parse rule for a run of digits of one field: length is the fixed digit count, or null when it varies. */
public abstract class va1 {
    public final Integer length;
    public final String name;

    public va1(Integer length, String name) {
        this.length = length;
        this.name = name;
    }

    /** Stores the number that digits spell into storage; gives the error, or null on success. */
    public abstract wa1 a(Object storage, String digits);

    public Integer b() {
        return this.length;
    }
}
