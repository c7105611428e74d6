package unnamed;

import java.util.List;

/**
 * The timelines of a playlist's sources one after another, played in the shuffle order when
 * shuffling.
 */
public final class ConcatenatedTimeline extends Timeline {
    public final List holders;
    public final ItemRange shuffleOrder;

    public ConcatenatedTimeline(List holders, ItemRange shuffleOrder) {
        super(0);
        this.holders = holders;
        this.shuffleOrder = shuffleOrder;
    }

    @Override
    public int getPeriodCount() {
        int count = 0;
        for (Object holder : holders) {
            count += ((MediaSourceHolder) holder).mediaSource.content.timeline.getPeriodCount();
        }
        return count;
    }
}
