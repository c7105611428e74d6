package unnamed;

import java.util.List;

/** Parser of one directive of a date-time format. */
public final class Grammar extends SecondaryBuilder {
    public Grammar(List operations, List followedBy) {
        super(operations, followedBy);
    }
}
