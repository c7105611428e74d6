package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A parser: steps run in order, then parsing goes on with one of the followedBy alternatives
 * (none left means the input must be used up).
 */
public class SecondaryBuilder {
    public final List<ParserOperation> operations;
    public final List<SecondaryBuilder> followedBy;

    public SecondaryBuilder(List operations, List followedBy) {
        this.operations = operations;
        this.followedBy = followedBy;
    }

    /** This parser followed by next: next is appended at the end of every alternative. */
    public SecondaryBuilder append(SecondaryBuilder next) {
        if (this.followedBy.isEmpty()) {
            List steps = new ArrayList(this.operations);
            steps.addAll(next.operations);
            return new SecondaryBuilder(steps, next.followedBy);
        }
        List branches = new ArrayList(this.followedBy.size());
        for (Object branch : this.followedBy) {
            branches.add(((SecondaryBuilder) branch).append(next));
        }
        return new SecondaryBuilder(this.operations, branches);
    }
}
